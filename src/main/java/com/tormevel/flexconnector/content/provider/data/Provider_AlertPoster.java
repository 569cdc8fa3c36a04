/*
 * Exposes the COM_poster table, which holds an id, a data string and an active flag, through a
 * content provider, and loads rows into it in bulk. onCreate registers a helper on the shared
 * connect.db at version 331 with BaseContentProvider. bulkInsert writes all rows with one reused
 * insert-or-replace statement inside one transaction, so either every row is stored or none is.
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

public class Provider_AlertPoster extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.alertposter";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd."+CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd."+CONTENT_AUTHORITY;

	public class Constants 
	{
        public static final String TABLE = "COM_poster";

        public static final String C_DATA = "data";
		public static final String C_ACTIVE = "active";

        public static final String TABLE_CREATE =
                    "create table IF NOT EXISTS  " + TABLE + " (" +
                	"_id int primary key, "
                    + C_DATA + " string, "
                	+ C_ACTIVE + " int"
                    + ")";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}	
	
	@Override
	public boolean onCreate() {
		super.init(Provider_AlertPoster.class.getSimpleName(), new UsergroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the URI names the whole table, which gets the directory
		// MIME type.
		if (getId(uri) < 0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}


	class UsergroupDbHelper extends Helper_DB {

		public UsergroupDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] bulkToInsert) {
			db.beginTransaction();
			try {
	    		
	    		// Three columns and three placeholders; both counts must change together.
	    		String sql = "insert or replace into "+ Constants.TABLE+" (" +
   		    			 "_id," +
   		    			 Constants.C_DATA + "," +
   		    			 Constants.C_ACTIVE + ") " +
   		    			 "values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";

	    		SQLiteStatement   stmt_records = db.compileStatement(sql);
	    		for (ContentValues val: bulkToInsert) 
	    		{
	    			// A missing or non-Integer _id throws, which rolls back the whole batch and
	    			// returns -1.
	    			stmt_records.bindLong(1, (Integer)val.get("_id"));
	    			int i=2;
	    			// i moves to 3 whether or not data is present, so active always binds to slot
	    			// 3; an absent value stays NULL.
	    			if (val.get(Constants.C_DATA)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_DATA));i++;
	    			if (val.get(Constants.C_ACTIVE)!=null) stmt_records.bindLong(i, (long)(Integer)val.get(Constants.C_ACTIVE));
	    			stmt_records.executeInsert();
	    			// Resetting the bindings keeps one row's values from leaking into the next
	    			// row.
	    			stmt_records.clearBindings();
	    		}
	    		// Skipped when any row throws, so endTransaction discards the partial batch.
	    		db.setTransactionSuccessful();
	    	}catch(Exception e) {
	    		if (e.getMessage()==null)  return -1;
	    		e.getMessage();
	    		return -1;
	    	}
			finally {
	    		db.endTransaction();
	    	}
		    // Returns the number of input rows, 0 for an empty array.
		    return bulkToInsert.length;
		}
	}
}
