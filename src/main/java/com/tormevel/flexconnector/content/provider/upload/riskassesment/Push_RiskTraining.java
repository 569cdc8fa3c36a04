/*
 * Keeps rows of four integer columns in the UP_RR_training SQLite table behind a content provider.
 * onCreate hands BaseContentProvider a tag, an RDbHelper and the table name through init, and
 * getType chooses a MIME type from the URI's id. RDbHelper's bulkInsert writes a whole
 * ContentValues array through one compiled insert-or-replace statement in a single transaction,
 * returning the number of rows or -1 once everything has been rolled back.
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

public class Push_RiskTraining extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_rr_training";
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
		// getId below zero gives the directory MIME type; any other value gives the single-item
		// type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	public class Constants {
		public final static String TABLE = "UP_RR_training";

		/**
		 * C_RISKID refers to the rrid column, so values for it go under the key "rrid".
		 */
		public static final String C_RISKID = "rrid";
		public static final String C_MASTERID = "masterid";
		public static final String C_SUBMITTED = "submitted";
		public static final String C_LRISKID = "lriskid";

		/**
		 * Upgrades an older table by adding lriskid; a table built from TABLE_CREATE already has
		 * it.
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
				// Columns and placeholders are matched by position, so this order must agree with
				// the four bind steps in the loop.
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

					// A missing or null value is left unbound and stored as NULL, but it still
					// uses up its position.
					if (value.get(Constants.C_RISKID) != null) {
						// The cast accepts only Integer; other stored types throw, and the catch
						// discards the batch.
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
					// Clears this row's values so a later row that omits a key writes NULL rather
					// than a stale value.
					insert.clearBindings();
					numInserted++;
				}
				// endTransaction in finally commits only when this mark is set, so a failure at
				// any row leaves the table unchanged, and an empty array commits nothing and
				// returns 0.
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
