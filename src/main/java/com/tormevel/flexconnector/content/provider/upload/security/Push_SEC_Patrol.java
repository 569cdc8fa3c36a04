/*
 * Keeps the UP_SEC_patrol SQLite table behind a content provider and fills it in batches. onCreate
 * gives the base provider a tag, a new helper and the table name. getType picks the single or
 * multiple record MIME type from the id the base class reads from the URI. The nested helper's
 * bulkInsert writes an array of ContentValues rows in one transaction through one compiled
 * statement. Constants holds the column names that both TABLE_CREATE and the insert SQL use, so
 * the schema and the insert share one column order.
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

public class Push_SEC_Patrol extends BaseContentProvider {

	/**
	 * MIME type indicating a single record
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_sec_patrol";

	/**
	 * MIME type indicating multiple detail of records
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_sec_patrol";

	/**
	 * name access of content provider
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sec_patrol";

	/**
	 * URI for this Content Provider
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
    public boolean onCreate(){
        // The simple class name, a fresh helper and the table name go to the base class, and
        // creation always reports success.
        super.init(Push_SEC_Patrol.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	/**
	 * Renaming a constant here changes both the created schema and the column list in bulkInsert.
	 */
	public class Constants {
		public static final String TABLE = "UP_SEC_patrol";
		public static final String C_PID = "projectid";
		public static final String C_TYPEID = "typeid";
		public static final String C_START = "start";
		public static final String C_END = "end";
        public static final String C_EX_START = "ex_start";
        public static final String C_EX_END = "ex_end";
		public static final String C_COMPANY = "company";
		public static final String C_EMPLOYEEID = "employeeid";
        public static final String C_SAVE = "savestep";
        public static final String C_COMMENTS = "comments";
		public static final String C_SIGNATURE = "signature";
		public static final String C_SUB = "submitted";


		/**
		 * IF NOT EXISTS makes this a no-op on an existing table; _ID is auto-assigned and
		 * bulkInsert never writes it.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE + " ("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_PID + " int, "
				+ C_TYPEID + " int, "
				+ C_START + " long, "
				+ C_END + " long, "
				+ C_EX_START + " long, "
				+ C_EX_END + " long, "
				+ C_COMPANY + " int,"
				+ C_EMPLOYEEID + " int,"
				+ C_SAVE + " string,"
				+ C_COMMENTS + " string,"
				+ C_SIGNATURE + " string,"
				+ C_SUB + " int "
				+ ")";
		/**
		 * IF EXISTS keeps the drop from failing when the table is absent.
		 */
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	@Override
	public String getType(Uri uri) {
		// Any negative id gives the multiple-records type; for example -1 gives the dir type and 5
		// gives the item type.
		if (getId(uri) < 0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context context) {
			// These are the same constructor arguments the other upload helpers in this package
			// pass.
			super(context, "connect.db", null, 331);

		}

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] rows) {
            // ASSIGN A SQL STATEMENT THAT WE CAN COMPILE AND REUSE,
            // FOR MAXIMUM SPEED.
			db.beginTransaction();
			try {
				// The placeholder count of 12 must match the twelve listed columns; adding a
				// column means changing the list, the count and the bind sequence together.
				final String sql = "insert or replace into " + Constants.TABLE + " ("
								+ Constants.C_PID + ","
								+ Constants.C_TYPEID + ","
								+ Constants.C_START + ","
								+ Constants.C_END + ","
                                + Constants.C_EX_START + ","
                                + Constants.C_EX_END + ","
								+ Constants.C_COMPANY + ","
								+ Constants.C_EMPLOYEEID + ","
                                + Constants.C_SAVE + ","
                                + Constants.C_COMMENTS + ","
								+ Constants.C_SIGNATURE + ","
								+ Constants.C_SUB
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 12)) + ")";

				// The statement is compiled once and reused for every row, so only the bindings
				// change per iteration.
				SQLiteStatement statement = db.compileStatement(sql);
				int bind;

				for (ContentValues values : rows) {
					// SQLiteStatement parameter indices start at 1, and the index is reset for
					// each row.
					bind = 1;

					// The cast needs an Integer value; a Long would throw ClassCastException, and
					// the batch would then return -1.
					if (values.get(Constants.C_PID) != null) {
						statement.bindLong(bind,
								(int) values.get(Constants.C_PID));
					}
					// The index advances even when nothing was bound, so later columns keep their
					// positions; with no typeid, start still binds at 3.
					bind++;
					if (values.get(Constants.C_TYPEID) != null) {
						statement.bindLong(bind,
								(int) values.get(Constants.C_TYPEID));
					}
					bind++;
                    // The four time columns are cast to long, so callers must supply Long values
                    // for them.
                    if (values.get(Constants.C_START) != null) {
                        statement.bindLong(bind,
                                (long) values.get(Constants.C_START));
                    }
                    bind++;
                    if (values.get(Constants.C_END) != null) {
                        statement.bindLong(bind,
                                (long) values.get(Constants.C_END));
                    }
					bind++;
                    if (values.get(Constants.C_EX_START) != null) {
                        statement.bindLong(bind,
                                (long) values.get(Constants.C_EX_START));
                    }
                    bind++;
                    if (values.get(Constants.C_EX_END) != null) {
                        statement.bindLong(bind,
                                (long) values.get(Constants.C_EX_END));
                    }
					bind++;
                    if (values.get(Constants.C_COMPANY) != null) {
                        statement.bindLong(bind,
                                (int) values.get(Constants.C_COMPANY));
                    }
                    bind++;
                    if (values.get(Constants.C_EMPLOYEEID) != null) {
                        statement.bindLong(bind,
                                (int) values.get(Constants.C_EMPLOYEEID));
                    }
					bind++;

                    // Text columns require String values.
                    if (values.get(Constants.C_SAVE) != null) {
                        statement.bindString(bind, (String) values.get(Constants.C_SAVE));
                    }
					bind++;

                    if (values.get(Constants.C_COMMENTS) != null) {
                        statement.bindString(bind, (String) values.get(Constants.C_COMMENTS));
                    }
					bind++;
                    if (values.get(Constants.C_SIGNATURE) != null) {
                        statement.bindString(bind, (String) values.get(Constants.C_SIGNATURE));
                    }
					bind++;
                    if (values.get(Constants.C_SUB) != null) {
                        statement.bindLong(bind,
                                (int)values.get(Constants.C_SUB));
                    }

					// The database statement is finished for this row -- execute
					// it!
					statement.executeInsert();
					// Clearing resets every parameter to NULL, so a key missing from the next row
					// is stored as NULL instead of repeating this row's value.
					statement.clearBindings();
				};

				// If an exception skips this line, endTransaction in finally rolls back every row
				// of the batch.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if(e.getMessage() != null)
					e.getMessage();
				// The finally block still runs and ends the transaction without success, so no row
				// of this batch is kept.
				return -1;
			}finally {
				db.endTransaction();
			}

            // This is reached only after a commit; an empty array commits nothing and returns 0.
            return rows.length;
        }
    }
}
