/*
 * Keeps the UP_SEC_photo SQLite table behind a content provider and fills it in batches. onCreate
 * registers a tag, a helper and the table name with the base provider, and getType chooses the
 * MIME type from the id the base class reads from the URI. The nested helper's bulkInsert writes
 * every ContentValues row inside one transaction with a single compiled four-column statement, and
 * it returns the row count or -1.
 */
package com.tormevel.flexconnector.content.provider.upload.security;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_SEC_Photo extends BaseContentProvider {

	/**
	 * MIME type indicating a single record
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_sec_photo";

	/**
	 * MIME type indicating multiple detail of records
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_sec_photo";

	/**
	 * name access of content provider
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sec_photo";

	/**
	 * URI for this Content Provider
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
    public boolean onCreate(){
        super.init(Push_SEC_Photo.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	/**
	 * Both TABLE_CREATE and the insert SQL in bulkInsert use these names.
	 */
	public class Constants {
		public static final String TABLE = "UP_SEC_photo";
		public static final String C_PATROLID = "patrolid";
		public static final String C_DATA = "data";
		public static final String C_THUMB = "thumb";
		public static final String C_FILETYPE = "filetype";


		/**
		 * IF NOT EXISTS makes a repeat run harmless; _ID is auto-assigned and never bound by
		 * bulkInsert.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " ("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_PATROLID + " int, "
				+ C_DATA + " string, "
				+ C_THUMB + " string, "
				+ C_FILETYPE + " string "
				+ ")";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	@Override
	public String getType(Uri uri) {
		// A negative id such as -1 gives the multiple-records type, and 0 or more gives the
		// single-record type.
		if (getId(uri) < 0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context context) {
			// These are the same arguments the other upload helpers in this package pass.
			super(context, "connect.db", null, 331);

		}

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] rows) {
            // ASSIGN A SQL STATEMENT THAT WE CAN COMPILE AND REUSE,
            // FOR MAXIMUM SPEED.
			db.beginTransaction();
			try {
				// The four placeholders must match the four columns listed, in the same order as
				// the binds below.
				final String sql = "insert or replace into " + Constants.TABLE + " ("
								+ Constants.C_PATROLID + ","
								+ Constants.C_DATA + ","
								+ Constants.C_THUMB + ","
								+ Constants.C_FILETYPE
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 4)) + ")";

				SQLiteStatement statement = db.compileStatement(sql);
				int bind;

				for (ContentValues values : rows) {
					// Indices start at 1; advancing after each optional bind keeps thumb at 3 even
					// when data is absent.
					bind = 1;

					// patrolid must be an Integer; any other type fails the cast and makes the
					// call return -1.
					if (values.get(Constants.C_PATROLID) != null) {
						statement.bindLong(bind,
								(int) values.get(Constants.C_PATROLID));
					}
                    bind++;
                    // data, thumb and filetype must be String values.
                    if (values.get(Constants.C_DATA) != null) {
                        statement.bindString(bind, (String) values.get(Constants.C_DATA));
                    }

                    bind++;
                    if (values.get(Constants.C_THUMB) != null) {
                        statement.bindString(bind, (String) values.get(Constants.C_THUMB));
                    }

                    bind++;
                    if (values.get(Constants.C_FILETYPE) != null) {
                        statement.bindString(bind, (String) values.get(Constants.C_FILETYPE));
                    }

					// The database statement is finished for this row -- execute
					// it!
					statement.executeInsert();
					// Without clearing, a key missing from the next row would reuse this row's
					// value instead of NULL.
					statement.clearBindings();
				};

				// Only reached when every row succeeded; otherwise endTransaction in finally rolls
				// the batch back.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if(e.getMessage() != null)
					e.getMessage();
				return -1;
			}finally {
				db.endTransaction();
			}

            // An empty array returns 0 after committing nothing.
            return rows.length;
        }
    }
}
