/*
 * Keeps outgoing profile pictures in the UP_profilepicture table of the shared connect.db database
 * behind a content provider. bulkInsert binds uid, filetype and filedata as text for each value
 * set. It writes the batch in one transaction and rolls all of it back on any failure.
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

public class Push_ProfilePicture extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_profilepicture";
	public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE	= "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE		= "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "UP_profilepicture";

		public static final String C_UID = "uid";
        public static final String C_TYPE = "filetype";
        public static final String C_DATA = "filedata";


		/**
		 * SQLite gives the declared type string NUMERIC affinity, so a uid bound as text such as
		 * "42" is stored as the integer 42. _id is never supplied by the insert, so each value set
		 * adds a row.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" ("
				+BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+Constants.C_UID+" string, "
				+Constants.C_TYPE+" string, "
				+Constants.C_DATA+" string"
				+")";

		public static final String TABLE_DROP	= "DROP TABLE IF EXISTS " + Constants.TABLE;
	}

	@Override
	public boolean onCreate() {
		super.init(Push_ProfilePicture.class.getSimpleName(), new EmployeeProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the collection MIME type; any other id selects the
		// single-record type.
		if (getId(uri)<0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}
	
	class EmployeeProjectTransderDbHelper extends Helper_DB {
		public EmployeeProjectTransderDbHelper(Context context) {
			// Opens the same connect.db at version 331 as the other upload helpers.
			super(context, "connect.db", null, 331);
		}
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			
			try {
				
                // Three placeholders, one per listed column, and the bind steps below must keep
                // the same order.
                String values = "(" + util_String.implode(",", util_String.repeat("?", 3)) + ")";

                String sql = "insert or replace into " + Constants.TABLE + " (" +
                        Constants.C_UID + "," + Constants.C_TYPE + "," + Constants.C_DATA +
                        ") values " + values;
				SQLiteStatement insert = db.compileStatement(sql);
				int col;

               for (ContentValues values_ : valuesArray) {
						// every column keeps its position; missing values stay unbound (NULL)
						col = 0;
						 col++;
						 // Each of the three values must be held as a String; a number in any of
						 // them throws ClassCastException and fails the batch.
						 if (values_.get(Constants.C_UID)!=null)
                            insert.bindString(col, (String)values_.get(Constants.C_UID));

                         col++;
                         if (values_.get(Constants.C_TYPE)!=null)
                            insert.bindString(col, (String)values_.get(Constants.C_TYPE));

                         col++;
                         if (values_.get(Constants.C_DATA)!=null)
                            insert.bindString(col, (String)values_.get(Constants.C_DATA));

					insert.executeInsert();
					// Unbound columns would otherwise keep the last value bound. A row without
					// filedata would then repeat the previous picture's data.
					insert.clearBindings();
				}
				
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// On any exception, including a null array, nothing is committed: the finally
				// block ends the transaction without success and the caller gets -1.
				if (e.getMessage()==null) return (-1);
				return (-1);
			} finally {
				db.endTransaction();
			}
			// This returns the number of value sets, so an empty array gives 0.
			return valuesArray.length;
		}
	}
}
