/*
 * Stores outgoing diary entries in the UP_SUB_diary table of the shared connect.db database behind
 * a content provider. onCreate gives BaseContentProvider a tag, the helper below and the table
 * name, and getType chooses a MIME type from the id in the uri. bulkInsert compiles one
 * five-column insert and runs it for each value set inside one transaction, so a batch is stored
 * whole or not at all.
 */
package com.tormevel.flexconnector.content.provider.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_SUB_Diary extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sub_diary";
	public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE	= "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE		= "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "UP_SUB_diary";

		public static final String C_SUBID = "subid";
        public static final String C_PID = "pid";
        public static final String C_DETAILS = "details";
        public static final String C_DATE = "date";
        public static final String C_BY = "by";


		/**
		 * The insert never supplies _id, the only key, so insert or replace appends one row per
		 * value set. The date column is filled from a Java long.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" ("
				+BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+Constants.C_SUBID +" int, "
				+Constants.C_PID+" int, "
				+Constants.C_DETAILS+" string, "
				+Constants.C_DATE+" long, "
				+Constants.C_BY+" int)";

		public static final String TABLE_DROP	= "DROP TABLE IF EXISTS " + Constants.TABLE;
	}

	@Override
	public boolean onCreate() {
		super.init(Push_SUB_Diary.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// getId below zero marks a uri for the whole table; any other value marks one entry.
		if (getId(uri)<0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}
	
	class DbHelper extends Helper_DB {
		public DbHelper(Context context) {
			// Opens connect.db at version 331, matching every other upload helper.
			super(context, "connect.db", null, 331);
		}
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			
			try {
				
                // The 5 must equal the columns named in the insert and the bind steps in the loop,
                // which follow the order subid, pid, details, date, by.
                String values = "(" + util_String.implode(",", util_String.repeat("?", 5)) + ")";

                String sql = "insert or replace into " + Constants.TABLE + " (" +
                        Constants.C_SUBID + "," + Constants.C_PID + "," + Constants.C_DETAILS + "," +Constants.C_DATE + "," +Constants.C_BY +
                        ") values " + values;
				SQLiteStatement insert = db.compileStatement(sql);
				int col;

               for (ContentValues values_ : valuesArray) {
						// every column keeps its position; missing values stay unbound (NULL)
						col = 0;
						 col++;
						 if (values_.get(Constants.C_SUBID)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_SUBID));

                         col++;
                         if (values_.get(Constants.C_PID)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_PID));

                         col++;
                         if (values_.get(Constants.C_DETAILS)!=null)
                            insert.bindString(col, (String)values_.get(Constants.C_DETAILS));

                         col++;
                         // date must be held as a Long, details as a String, and subid, pid and by
                         // as Integer. A mismatch throws ClassCastException and fails the batch.
                         if (values_.get(Constants.C_DATE)!=null)
                            insert.bindLong(col, (long)values_.get(Constants.C_DATE));

                         col++;
                         if (values_.get(Constants.C_BY)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_BY));

					insert.executeInsert();
					// Skipped values are never bound, so without clearing, an entry missing
					// details would store the previous entry's details.
					insert.clearBindings();
				}
				
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// On any exception, including a null array, the finally block ends the transaction
				// unmarked, so every entry of the call is rolled back and the caller gets -1.
				if (e.getMessage()==null) return (-1);
				return (-1);
			} finally {
				db.endTransaction();
			}
			// This counts value sets, not changed rows, so an empty array returns 0.
			return valuesArray.length;
		}
	}
}
