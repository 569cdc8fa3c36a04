/*
 * Keeps six-column records in the UP_RiskItem SQLite table and serves them through a content
 * provider, with details held as text and the other columns as integers. onCreate registers a tag,
 * the helper and the table name with BaseContentProvider through init, and getType chooses a MIME
 * type from the URI's id. bulkInsert binds each ContentValues row into one reused
 * insert-or-replace statement inside a single transaction, returning the row count or -1 after a
 * rollback.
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

public class Push_RiskItem extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_RiskItem";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Push_RiskItem.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// getId is supplied by the base class; below zero means the directory type, otherwise the
		// single-item type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	public class Constants {
		public final static String TABLE = "UP_RiskItem";
		public static final String C_RISKITEMID = "riskitemid";
		public static final String C_RISKID = "riskid";
		public static final String C_TYPE = "type";
		public static final String C_DETAILS = "details";
		public static final String C_SUBMITTED = "submitted";
		public static final String C_LRISKID = "lriskid";
		/**
		 * Brings an older table up to the current shape by adding lriskid, which TABLE_CREATE
		 * already defines for new tables.
		 */
		public final static String UPGRATE_309 = "ALTER TABLE " + TABLE + " ADD " + C_LRISKID + " int ";
		public final static String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_RISKITEMID + " int, "
				+ C_RISKID + " int, "
				+ C_TYPE + " int, "
				+ C_DETAILS + " string, "
				+ C_SUBMITTED + " int, "
				+ C_LRISKID + " int )";

		public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context context) {
			// Opens connect.db at version 331 through Helper_DB, the same file and version the
			// other upload providers here use.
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
				// The six placeholders are bound by position, so the column list order here must
				// match the bindIndex steps below; _id is omitted and assigned by SQLite.
				sql = "insert or replace into "
						+ Constants.TABLE
						+ " ("
						+ Constants.C_RISKITEMID + ","
						+ Constants.C_RISKID + ","
						+ Constants.C_TYPE + ","
						+ Constants.C_DETAILS + ","
						+ Constants.C_SUBMITTED + ","
						+ Constants.C_LRISKID

						+ ") values (" + util_String.implode(",", util_String.repeat("?", 6))
						+ ")";

				insert = db.compileStatement(sql);

				for (ContentValues value : values) {
					int bindIndex = 1;

					// Absent keys are skipped but still consume a position, leaving that column
					// NULL for this row.
					if (value.get(Constants.C_RISKITEMID) != null) {

						// Only an Integer unboxes through this cast; any other stored type throws
						// and sends the whole batch to the catch.
						insert.bindLong(bindIndex, (int) value.get(Constants.C_RISKITEMID));
					}
					bindIndex++;

					if (value.get(Constants.C_RISKID) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_RISKID));
					}
					bindIndex++;

					if (value.get(Constants.C_TYPE) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_TYPE));
					}
					bindIndex++;

					if (value.get(Constants.C_DETAILS) != null) {
						// details is bound as text; a non-String value fails the cast the same way
						// the integer columns do.
						insert.bindString(bindIndex, (String) value.get(Constants.C_DETAILS));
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
					// Without this, a slot left unbound in the next row would keep this row's
					// value.
					insert.clearBindings();
					numInserted++;
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Both branches return -1, and the finally block still ends the transaction
				// without the success mark, undoing every insert of this call.
				if (e.getMessage() == null) {
					return -1;
				} else {

					e.getMessage();
					return -1;
				}
			} finally {
				db.endTransaction();
			}

			return numInserted;

		}

	}
}
