/*
 * Exposes the UP_LW_ALARM upload table through a content provider. onCreate registers the nested
 * helper and the table with the base provider. The helper's bulkInsert writes each batch of
 * recordid and trigger_time pairs through one compiled two-parameter statement inside one
 * transaction.
 */
package com.tormevel.flexconnector.content.provider.upload.lw;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_LW_ALARM extends BaseContentProvider {
	public class Constants {
		public static final String TABLE = "UP_LW_ALARM";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		public static final String C_RECORDID = "recordid";
		public static final String C_TRIGGER_TIME = "trigger_time";
		/**
		 * bulkInsert binds only recordid and trigger_time; SQLite fills _id for each insert.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS UP_LW_ALARM (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_RECORDID + " int, "
				+ C_TRIGGER_TIME + " lon "
				+ ")";
	}

	@Override
	public boolean onCreate() {
		super.init(Push_LW_ALARM.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// On an exception the method returns -1 without marking the transaction successful, so
			// no row of the batch is kept. For an empty array it returns 0.
			db.beginTransaction();
			try {

				String sql = "insert or replace into " + Constants.TABLE + " ("
						+ Constants.C_RECORDID
						+ "," + Constants.C_TRIGGER_TIME
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 2)) // one placeholder per column
						+ ")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values) {
					if (cv.get(Constants.C_RECORDID) != null)
						insert.bindLong(1, Long.valueOf((int)cv.get(Constants.C_RECORDID)));
					// trigger_time goes through an (int) cast before widening to long, so it must
					// be stored as an Integer; a Long value throws and fails the batch. An absent
					// key leaves the parameter NULL.
					if (cv.get(Constants.C_TRIGGER_TIME) != null)
						insert.bindLong(2, Long.valueOf((int)cv.get(Constants.C_TRIGGER_TIME)));
					insert.executeInsert();
					// Parameters stay bound between executions, so without this a row lacking a
					// key would repeat the previous row's value.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() != null) {
					ex.getMessage();
				}
				return -1;
			} finally {
				db.endTransaction();
			}
			return values.length;
		}
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_lw_alarm";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	// For Multiple entries the mime type should be this...
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	// For a single entry the mime type should be this
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

	@Override
	public String getType(Uri uri) {
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
}
