/*
 * Exposes the COM_alert table through a content provider and loads alert rows into it in bulk.
 * onCreate hands BaseContentProvider its own class name, a helper that opens connect.db at version
 * 331, and the table name; the inherited provider code works from those three values. The helper's
 * bulkInsert compiles one insert-or-replace statement and reuses it for every row inside a single
 * transaction. A batch is therefore stored whole or not at all, and a row whose _id already exists
 * replaces the stored one.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Alert extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.alerts";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd."+CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd."+CONTENT_AUTHORITY;

	
	/**
	 * Table name and column keys. Each key is both a column name in TABLE_CREATE and the
	 * ContentValues key that bulkInsert reads for that column.
	 */
	public class Constants 
	{
        public static final String TABLE = "COM_alert";

		public static final String C_TITLE = "title";
		public static final String C_DESCRIPTION = "description";
		public static final String C_EXPIRY= "expiry";
		public static final String C_CATNAME = "catname";
		public static final String C_BACKGROUND = "background";
		public static final String C_IMAGE = "image";
		public static final String C_PROJECTID = "projectid";
		public static final String C_ACTIVE = "active";

        /**
         * _id is the primary key, which is what lets the insert or replace in bulkInsert overwrite
         * an earlier row with the same _id instead of adding a duplicate.
         */
        public static final String TABLE_CREATE =
                    "create table IF NOT EXISTS  " + TABLE + " (" +
                	"_id int primary key, "
                    + C_TITLE + " string, "
                    + C_DESCRIPTION + " String, "
                    + C_EXPIRY + " long, "
                    + C_CATNAME + " string, "
                    + C_BACKGROUND + " string, "
                    + C_IMAGE + " string, "
                    + C_PROJECTID + " int, "
                	+ C_ACTIVE + " int"
                    + ")";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}	
	
	
	
	@Override
	public boolean onCreate() {
		super.init(Provider_Alert.class.getSimpleName(), new UsergroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// getId comes from BaseContentProvider. A negative id marks a URI that names the whole
		// table, and zero or more names a single row.
		if (getId(uri) < 0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}


	class UsergroupDbHelper extends Helper_DB {

		public UsergroupDbHelper(Context context) {
			// Each helper in these providers passes the same file name and version 331, so they
			// all open one shared database file.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] bulkToInsert) {
			db.beginTransaction();
			try {
	    		
	    		// Nine columns are listed and nine placeholders are generated. The two counts must
	    		// change together when a column is added, or compileStatement fails.
	    		String sql = "insert or replace into "+ Constants.TABLE+" (" +
   		    			 "_id," +
   		    			 Constants.C_TITLE + "," +
   		    			 Constants.C_DESCRIPTION + "," +
   		    			 Constants.C_EXPIRY + "," +
   		    			 Constants.C_CATNAME + "," +
   		    			 Constants.C_BACKGROUND + "," +
   		    			 Constants.C_IMAGE + "," +
   		    			 Constants.C_PROJECTID + "," +
   		    			 Constants.C_ACTIVE + ") " +
   		    			 "values (" + util_String.implode(",", util_String.repeat("?", 9)) + ")";

	    		SQLiteStatement   stmt_records = db.compileStatement(sql);
	    		for (ContentValues val: bulkToInsert) 
	    		{
	    			// _id must be present as an Integer. If it is missing or of another type, the
	    			// unboxing or the cast throws, the catch returns -1, and the whole batch is
	    			// rolled back.
	    			stmt_records.bindLong(1, (Integer)val.get("_id"));
	    			// i++ sits after each if, not inside it, so every column keeps a fixed slot:
	    			// title 2, description 3, expiry 4, up to active 9. When a value is absent its
	    			// slot is left unbound and is written as NULL.
	    			int i=2;
	    			if (val.get(Constants.C_TITLE)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_TITLE));i++;
	    			if (val.get(Constants.C_DESCRIPTION)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_DESCRIPTION));i++;
	    			// expiry must be a Long, and projectid and active must be Integers. A value of
	    			// any other type throws ClassCastException and fails the batch.
	    			if (val.get(Constants.C_EXPIRY)!=null) stmt_records.bindLong(i, (Long)val.get(Constants.C_EXPIRY));i++;
	    			if (val.get(Constants.C_CATNAME)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_CATNAME));i++;
	    			if (val.get(Constants.C_BACKGROUND)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_BACKGROUND));i++;
	    			if (val.get(Constants.C_IMAGE)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_IMAGE));i++;
	    			if (val.get(Constants.C_PROJECTID)!=null) stmt_records.bindLong(i, (long)(Integer)val.get(Constants.C_PROJECTID));i++;
	    			if (val.get(Constants.C_ACTIVE)!=null) stmt_records.bindLong(i, (long)(Integer)val.get(Constants.C_ACTIVE));
	    			stmt_records.executeInsert();
	    			// Clearing resets every placeholder to NULL, so a column missing from this row
	    			// does not carry over the previous row's value.
	    			stmt_records.clearBindings();
	    		}
	    		// This is reached only after every row has been inserted. An exception skips it,
	    		// so endTransaction rolls back the rows already written.
	    		db.setTransactionSuccessful();
	    	}catch(Exception e) {
	    		if (e.getMessage()==null)  return -1;
	    		e.getMessage();
	    		return -1;
	    	}
			finally {
	    		db.endTransaction();
	    	}
		    // Returns the input length, which is 0 for an empty array. A row that replaced an
		    // existing _id is counted the same as a new one.
		    return bulkToInsert.length;
		}
	}
}
