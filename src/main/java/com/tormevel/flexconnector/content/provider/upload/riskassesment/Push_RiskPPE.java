/*
 * Keeps records of rrid, ppeid, a text name and lriskid in the UP_RR_PPE SQLite table behind a
 * content provider. onCreate gives BaseContentProvider a tag, the helper and the table name
 * through init, and getType maps the URI's id to a directory or single-item MIME type. bulkInsert
 * writes a whole ContentValues array with one compiled insert-or-replace statement inside a
 * transaction, so partial batches are never kept.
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

public class Push_RiskPPE extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_RR_PPE";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Push_RiskPPE.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId gives the directory type; zero or above gives the single-item
		// type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	public class Constants {
		public final static String TABLE = "UP_RR_PPE";
		public static final String C_RRID = "rrid";
		public static final String C_PPEID = "ppeid";
		public static final String C_NAME = "name";
		public static final String C_LRISKID = "lriskid";

		/**
		 * The two ALTER statements each add one column to a table that predates it: this one adds
		 * name as text, the next adds lriskid; TABLE_CREATE already has both.
		 */
		public final static String UPGRATE_304 = "ALTER TABLE " + TABLE + " ADD " + C_NAME + " string ";
		public final static String UPGRATE_309 = "ALTER TABLE " + TABLE + " ADD " + C_LRISKID + " int ";

        public final static String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
														+ " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
														+ C_RRID + " int, "
														+ C_PPEID + " int, "
														+ C_NAME + " string, "
														+ C_LRISKID + " int )";

        public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context context) {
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
				// Four placeholders follow rrid, ppeid, name and lriskid in that order, and the
				// bindIndex steps below rely on it.
				sql = "insert or replace into "
						+ Constants.TABLE
						+ " ("

						+ Constants.C_RRID + ","
						+ Constants.C_PPEID + ","
						+ Constants.C_NAME + ","
						+ Constants.C_LRISKID + ") values ("
						+ util_String.implode(",", util_String.repeat("?", 4))
						+ ")";

				insert = db.compileStatement(sql);

				for (ContentValues value : values) {
					int bindIndex = 1;

					// A null or missing value is not bound, so the column gets NULL; bindIndex
					// still moves on to keep positions aligned.
					if (value.get(Constants.C_RRID) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_RRID));
					}
					bindIndex++;

					if (value.get(Constants.C_PPEID) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_PPEID));
					}
					bindIndex++;

					if (value.get(Constants.C_NAME) != null) {
						// name is bound as text and must be a String; the integer columns need
						// Integer values, and any mismatch throws into the catch.
						insert.bindString(bindIndex, (String) value.get(Constants.C_NAME));
					}
					bindIndex++;

					if (value.get(Constants.C_LRISKID) != null) {
						insert.bindLong(bindIndex, (int) value.get(Constants.C_LRISKID));
					}
					insert.executeInsert();
					// Clears all four slots before the next row so no earlier value is reused.
					insert.clearBindings();
					numInserted++;
				}
				// Marks the batch for commit; if an exception skipped this, endTransaction rolls
				// back and the method returns -1, while an empty array commits nothing and returns
				// 0.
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
