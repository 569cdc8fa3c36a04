/*
 * Keeps the UP_SEC_wo SQLite table behind a content provider and fills it in batches. onCreate
 * gives the base provider a tag, a new helper and the table name, and getType picks the single or
 * multiple record MIME type from the id the base class reads from the URI. The helper's bulkInsert
 * binds eleven columns per ContentValues row into one compiled statement inside a single
 * transaction. It returns the row count on success and -1 after any exception. Constants supplies
 * the names for both the schema and the insert, so their column order matches.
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

public class Push_SEC_WorkOrder extends BaseContentProvider {

	/**
	 * MIME type indicating a single record
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_sec_wo";

	/**
	 * MIME type indicating multiple detail of records
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_sec_wo";

	/**
	 * name access of content provider
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sec_wo";

	/**
	 * URI for this Content Provider
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
    public boolean onCreate(){
        super.init(Push_SEC_WorkOrder.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	/**
	 * Renaming a constant here changes both the table schema and the insert column list.
	 */
	public class Constants {
		public static final String TABLE = "UP_SEC_wo";
		public static final String C_SOURCEID = "sourceid";
		public static final String C_NAME = "name";
		public static final String C_CAT = "category";
		public static final String C_DESCRIPTION = "description";
		public static final String C_STARTDATE = "startdate";
		public static final String C_CREATOR = "creator";
		public static final String C_COMPANYID = "companyid";
		public static final String C_OWNER = "owner";
		public static final String C_PRIORITY = "priority";
		public static final String C_STATUS = "status";
		/**
		 * The column name is used exactly as written in both TABLE_CREATE and the insert, so any
		 * query must use the same spelling.
		 */
		public static final String C_SUBMITTED = "suibmitted";


		/**
		 * IF NOT EXISTS makes a repeat run a no-op; _ID is auto-assigned and bulkInsert never
		 * writes it.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " ("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_SOURCEID + " string, "
				+ C_NAME + " string, "
				+ C_CAT + " int, "
				+ C_DESCRIPTION + " string, "
				+ C_STARTDATE + " long, "
				+ C_CREATOR + " int, "
				+ C_COMPANYID + " int,"
				+ C_OWNER + " int, "
				+ C_PRIORITY + " int, "
				+ C_STATUS + " int, "
				+ C_SUBMITTED + " int "
				+ ")";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	@Override
	public String getType(Uri uri) {
		// A negative id such as -1 gives the multiple-records type, and an id of 0 or more gives
		// the single-record type.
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
				// The placeholder count of 11 must equal the eleven listed columns; a change to
				// the columns needs the list, the count and the binds updated together.
				final String sql = "insert or replace into " + Constants.TABLE + " ("
								+ Constants.C_SOURCEID + ","
								+ Constants.C_NAME + ","
								+ Constants.C_CAT + ","
								+ Constants.C_DESCRIPTION + ","
								+ Constants.C_STARTDATE + ","
								+ Constants.C_CREATOR + ","
								+ Constants.C_COMPANYID + ","
								+ Constants.C_OWNER + ","
                                + Constants.C_PRIORITY + ","
                                + Constants.C_STATUS + ","
								+ Constants.C_SUBMITTED
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 11)) + ")";

				// The statement is compiled once and rebound per row.
				SQLiteStatement statement = db.compileStatement(sql);
				int bind;

				for (ContentValues values : rows) {
					// Parameter indices start at 1 and are reset for each row.
					bind = 1;

					// sourceid and name must be Strings, because the casts reject other types and
					// the catch then returns -1.
					if (values.get(Constants.C_SOURCEID) != null) {
						statement.bindString(bind,
								(String) values.get(Constants.C_SOURCEID));
					}
                    // The index moves on even when a value is absent, so category still binds at 3
                    // without a name.
                    bind++;
                    if (values.get(Constants.C_NAME) != null) {
                        statement.bindString(bind,
                                (String) values.get(Constants.C_NAME));
                    }
					bind++;
                    // The int columns need Integer values; a Long here throws ClassCastException.
                    if (values.get(Constants.C_CAT) != null) {
                        statement.bindLong(bind, (int) values.get(Constants.C_CAT));
                    }
                    bind++;
                    if (values.get(Constants.C_DESCRIPTION) != null) {
                        statement.bindString(bind, (String) values.get(Constants.C_DESCRIPTION));
                    }
                    bind++;
                    // startdate is the only column cast to long, so it needs a Long value.
                    if (values.get(Constants.C_STARTDATE) != null) {
                        statement.bindLong(bind, (long) values.get(Constants.C_STARTDATE));
                    }
                    bind++;
                    if (values.get(Constants.C_CREATOR) != null) {
                        statement.bindLong(bind, (int) values.get(Constants.C_CREATOR));
                    }
                    bind++;
                    if (values.get(Constants.C_COMPANYID) != null) {
                        statement.bindLong(bind, (int) values.get(Constants.C_COMPANYID));
                    }
                    bind++;
                    if (values.get(Constants.C_OWNER) != null) {
                        statement.bindLong(bind, (int) values.get(Constants.C_OWNER));
                    }
                    bind++;
                    if (values.get(Constants.C_PRIORITY) != null) {
                        statement.bindLong(bind, (int) values.get(Constants.C_PRIORITY));
                    }
                    bind++;
                    if (values.get(Constants.C_STATUS) != null) {
                        statement.bindLong(bind, (int) values.get(Constants.C_STATUS));
                    }
                    bind++;
                    if (values.get(Constants.C_SUBMITTED) != null) {
                        statement.bindLong(bind, (int) values.get(Constants.C_SUBMITTED));
                    }

					// The database statement is finished for this row -- execute
					// it!
					statement.executeInsert();
					// Clearing sets all parameters to NULL, so absent keys in the next row are
					// stored as NULL and do not carry over from this row.
					statement.clearBindings();
				};

				// If an exception skips this line, endTransaction in finally rolls the batch back.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if(e.getMessage() != null)
					e.getMessage();
				// -1 reports that the batch failed after the rollback; the caller cannot tell
				// which row caused it.
				return -1;
			}finally {
				db.endTransaction();
			}

            // This is reached only after a commit; an empty array returns 0.
            return rows.length;
        }
    }
}
