/*
 * Exposes the STD_SYS_option table of id, name and value rows through a content provider and loads
 * it in bulk. onCreate registers a helper on the shared connect.db at version 331 with
 * BaseContentProvider. bulkInsert writes each row with one reused insert-or-replace statement in a
 * single transaction. On failure it passes a message and the exception to L.e and returns -1; on
 * success it passes the row count to L.d and returns that count.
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
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Provider_FlexOption extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.flex_options";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd."+CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd."+CONTENT_AUTHORITY;

	public class Constants {
        public static final String TABLE = "STD_SYS_option";

		public static final String C_NAME = "name";
		public static final String C_VALUE = "value";

        /**
         * _id is the primary key, so loading an option with an existing _id replaces its name and
         * value.
         */
        public static final String TABLE_CREATE =
                    "create table IF NOT EXISTS  " + TABLE + " (" +
                	"_id int primary key, "
                    + C_NAME + " string, "
                	+ C_VALUE + " String"
                + ") ";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}	
	
	@Override
	public boolean onCreate() {
		super.init(Provider_FlexOption.class.getSimpleName(), new UsergroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the directory MIME type; any other id selects the
		// single-item type.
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
		public int bulkInsert(final SQLiteDatabase db, final ContentValues[] bulkToInsert) {
	    	db.beginTransaction();
	    	try {

	    		// Three columns need three placeholders; both numbers must change together.
	    		String sql = "insert or replace into "+ Constants.TABLE+" (" +
	    			 "_id," +
	    			 Constants.C_NAME + "," +
	    			 Constants.C_VALUE + ") " +
	    			 "values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";

	    		SQLiteStatement stmt_records = db.compileStatement(sql);
	    		for (ContentValues val: bulkToInsert) 
	    		{
	                // _id must be an Integer. If it is null or another type, the batch fails and
	                // returns -1.
	                stmt_records.bindLong(1, (Integer)val.get("_id"));
	                int i=2;
                    // i reaches 3 even when name is absent, so value always binds to slot 3.
                    // Missing values are stored as NULL.
                    if (val.get(Constants.C_NAME)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_NAME));i++;
                    if (val.get(Constants.C_VALUE)!=null) stmt_records.bindString(i, (String)val.get(Constants.C_VALUE));
	                stmt_records.executeInsert();
	                // Clearing prevents one option's name or value from being reused by the next
	                // row.
	                stmt_records.clearBindings();
	            }
	            // Skipped on any exception, so endTransaction rolls the batch back.
	            db.setTransactionSuccessful();
	        } catch (Exception e) {
                // Falls back to a fixed text when the exception carries no message, so L.e always
                // receives a non-null message.
                String message = e.getMessage()==null ? "bulkInsert failed" : e.getMessage();
                L.e(Provider_FlexOption.this.TAG,message,e);
                return -1;
	        }finally{
	            db.endTransaction();  
	        }

            // For three rows the message reads "Ending bulkinsert :3rows", and the same count is
            // returned.
            L.d(Provider_FlexOption.this.TAG,"Ending bulkinsert :"+ bulkToInsert.length+ "rows");
            return bulkToInsert.length;
	}
	}

}
