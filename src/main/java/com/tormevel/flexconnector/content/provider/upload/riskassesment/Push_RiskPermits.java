/*
 * Keeps rows of four integer columns in the UP_RR_permits SQLite table behind a content provider.
 * onCreate hands BaseContentProvider a tag, an RDbHelper and the table name through init, and
 * getType picks a MIME type from the URI's id. RDbHelper's bulkInsert binds every ContentValues
 * entry into one reused insert-or-replace statement inside a single transaction and returns how
 * many rows it wrote, or -1 after rolling them all back.
 */
package com.tormevel.flexconnector.content.provider.upload.riskassesment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_RiskPermits extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_rr_permits";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Push_RiskAccounability.class.getSimpleName(), new RDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Below zero from getId means the directory type, otherwise the single-item type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	public class Constants {
		public final static String TABLE = "UP_RR_permits";

		/**
		 * C_RISKID names the rrid column, so callers must store that value under the key "rrid".
		 */
		public static final String C_RISKID = "rrid";
		public static final String C_MASTERID = "masterid";
		public static final String C_SUBMITTED = "submitted";
		public static final String C_LRISKID = "lriskid";

		/**
		 * Adds lriskid to a table made without it; TABLE_CREATE already includes the column.
		 */
		public final static String UPGRATE_309 = "ALTER TABLE " + TABLE + " ADD " + C_LRISKID + " int ";

		public final static String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ C_RISKID + " int, "
						+ C_MASTERID + " int, "
						+ C_SUBMITTED + " int, "
						+ C_LRISKID + " int )";

		public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	class RDbHelper extends Helper_DB {

		public RDbHelper(Context context) {
			super(context, "connect.db", null,
					331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			String sql;
			int numInserted = 0;
			SQLiteStatement insert = null;
			db.beginTransaction();

			try {
				// The placeholder count and column order must stay in step with the four bind
				// steps below; _id is omitted so SQLite assigns it.
				sql = "insert or replace into "
						+ Constants.TABLE
						+ " ("

						+ Constants.C_RISKID + ","
						+ Constants.C_MASTERID + ","
						+ Constants.C_SUBMITTED + ","
						+ Constants.C_LRISKID + ") values ("
						+ util_String.implode(",", util_String.repeat("?", 4))
						+ ")";

				insert = db.compileStatement(sql);

				for (ContentValues value : values) {
					int bindIndex = 1;

					// Unset keys leave their slot NULL, and bindIndex advances regardless so later
					// columns stay in place.
					if (value.get(Constants.C_RISKID) != null) {
						// Only an Integer survives this cast; any other type throws and the catch
						// undoes the whole batch.
						insert.bindLong(bindIndex, (int) value.get(Constants.C_RISKID));
					}
					bindIndex++;

					if (value.get(Constants.C_MASTERID) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_MASTERID));
					}
					bindIndex++;

					if (value.get(Constants.C_SUBMITTED) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_SUBMITTED));
					}
					bindIndex++;

					if (value.get(Constants.C_LRISKID) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_LRISKID));
					}
					insert.executeInsert();
					// Resets every slot so the next row cannot inherit a value it omits.
					insert.clearBindings();
					numInserted++;
				}
				// Reached only when every row inserted; endTransaction in finally commits on that
				// mark and rolls back without it, so an empty array returns 0.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if (e.getMessage()
						== null) {
					return -1;
				} else

				{

					e.getMessage();
					return -1;
				}
			} finally

			{
				db.endTransaction();
			}

			return numInserted;

		}

	}
}
