/*
 * Stores outgoing FLRA attachment rows in the UP_FLRA_attachment table of the shared connect.db
 * database and serves them through a content provider. onCreate hands BaseContentProvider a tag,
 * the helper below and the table name. bulkInsert writes a whole batch through one compiled
 * statement in one transaction, so a batch is kept whole or not at all.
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

public class Push_FLRA_attachment extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_flra_attachment";
	public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE	= "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE		= "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "UP_FLRA_attachment";

		public static final String C_FID = "fid";
        public static final String C_DATA = "data";
        public static final String C_THUMB = "thumb";
        public static final String C_FILETYPE = "filetype";


		/**
		 * _id is the only key, and the insert below never supplies it. So insert or replace adds
		 * one new row per value set rather than replacing an existing row.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" ("
				+BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+Constants.C_FID+" int, "
				+Constants.C_DATA+" string, "
				+Constants.C_THUMB+" string, "
				+Constants.C_FILETYPE+" string "
				+")";

		public static final String TABLE_DROP	= "DROP TABLE IF EXISTS " + Constants.TABLE;
	}

	@Override
	public boolean onCreate() {
		super.init(Push_FLRA_attachment.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// A negative id from getId is answered as the whole table, and any other id as a single
		// row.
		if (getId(uri)<0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) {
			// Every helper in these upload providers opens connect.db at version 331.
			super(context, "connect.db", null, 331);
		}
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();

			try {

                // The 4 given to repeat has to match the four columns named in the insert and the
                // four bind steps in the loop.
                String values = "(" + util_String.implode(",", util_String.repeat("?", 4)) + ")";

                String sql = "insert or replace into " + Constants.TABLE + " (" +
                        Constants.C_FID + "," + Constants.C_DATA + "," + Constants.C_THUMB + "," + Constants.C_FILETYPE +
                        ") values " + values;
				SQLiteStatement insert = db.compileStatement(sql);
				int col;

               for (ContentValues values_ : valuesArray) {
						// every column keeps its position; missing values stay unbound (NULL)
						col = 0;
						 col++;
						 // fid must be held as an Integer; a Long or a String throws
						 // ClassCastException and fails the whole batch.
						 if (values_.get(Constants.C_FID)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_FID));

                         col++;
                         if (values_.get(Constants.C_DATA)!=null)
                            insert.bindString(col, (String)values_.get(Constants.C_DATA));

                         col++;
                         if (values_.get(Constants.C_THUMB)!=null)
                            insert.bindString(col, (String)values_.get(Constants.C_THUMB));

                         col++;
                         if (values_.get(Constants.C_FILETYPE)!=null)
                            insert.bindString(col, (String)values_.get(Constants.C_FILETYPE));

					insert.executeInsert();
					// This is needed because absent values are skipped rather than bound. Without
					// clearing, a row lacking thumb would store the previous row's thumb.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any exception, including one from a null array, skips setTransactionSuccessful.
				// The finally block then rolls back every row of this call, and the caller gets
				// -1.
				if (e.getMessage()==null) return (-1);
				return (-1);
			} finally {
				db.endTransaction();
			}
			// This counts value sets, not changed rows; an empty array commits nothing and returns
			// 0.
			return valuesArray.length;
		}
	}
}
