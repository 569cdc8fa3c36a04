/*
 * Exposes the UP_LW upload table through a content provider. onCreate gives the base provider the
 * nested helper and the table name. The helper's bulkInsert writes a batch of ContentValues with
 * one compiled ten-parameter statement inside a single transaction. Three columns are bound as
 * text and the other seven as integers, and Constants supplies every column name for both the
 * insert and TABLE_CREATE.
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

public class Push_LW extends BaseContentProvider {
	
	public class Constants {
		public static final String TABLE = "UP_LW";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		public static final String C_DATE = "date";
		public static final String C_EMPLOYEEID = "employeeid";
		public static final String C_PROJECTID = "projectid";
		public static final String C_LAT = "lat";
		public static final String C_LON = "lon";
		public static final String C_TYPE = "type";
		public static final String C_START_TIME = "starttime";
		public static final String C_END_TIME = "endtime";
		public static final String C_SERVER_ID = "serverid";
		public static final String C_ACTION_TIME = "actiontime";
		/**
		 * Binding does not follow this column order. bulkInsert binds by its own list, where date
		 * is parameter 1 and actiontime is parameter 10.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS UP_LW (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_DATE + " lon, " 
				+ C_EMPLOYEEID + " int, "
				+ C_PROJECTID + " int, "
				+ C_LAT + " varchar, " // string
				+ C_LON + " varchar, " // string
				+ C_TYPE + " varchar, " // string
				+ C_START_TIME + " long, "
				+ C_END_TIME + " long, "
				+ C_SERVER_ID + " int, "
				+ C_ACTION_TIME + " int "
				+ ")";
	}


	@Override
	public boolean onCreate() {
		// Pairs the UP_LW table with the helper nested below. The helper uses the same database
		// name and version as the other providers here.
		super.init(Push_LW.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// Rows commit together. Any exception returns -1 before setTransactionSuccessful, so
			// endTransaction rolls back the rows already inserted. An empty array commits nothing
			// and returns 0.
			db.beginTransaction();
			try {

				String sql = "insert or replace into "
						+ Constants.TABLE
						+ " ("
						+ Constants.C_DATE
						+ "," + Constants.C_EMPLOYEEID
						+ "," + Constants.C_PROJECTID
						+ "," + Constants.C_LAT
						+ "," + Constants.C_LON
						+ "," + Constants.C_TYPE
						+ "," + Constants.C_START_TIME
						+ "," + Constants.C_END_TIME
						+ "," + Constants.C_SERVER_ID
						+ "," + Constants.C_ACTION_TIME
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 10)) // one placeholder per column
						+ ")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values) {
					// date, employeeid, projectid, starttime, endtime, serverid and actiontime all
					// pass through an (int) cast, so each must be stored as an Integer. A Long
					// throws ClassCastException and fails the batch.
					if (cv.get(Constants.C_DATE) != null)
						insert.bindLong(1, Long.valueOf((int)cv.get(Constants.C_DATE)));
					if (cv.get(Constants.C_EMPLOYEEID) != null)
						insert.bindLong(2, Long.valueOf((int)cv.get(Constants.C_EMPLOYEEID)));
					if (cv.get(Constants.C_PROJECTID) != null)
						insert.bindLong(3, Long.valueOf((int)cv.get(Constants.C_PROJECTID)));
					// lat, lon and type are bound as text and must be stored as String; a number
					// stored there fails the cast the same way.
					if (cv.get(Constants.C_LAT) != null)
						insert.bindString(4, (String) cv.get(Constants.C_LAT));
					if (cv.get(Constants.C_LON) != null)
						insert.bindString(5, (String) cv.get(Constants.C_LON));
					if (cv.get(Constants.C_TYPE) != null)
						insert.bindString(6, (String) cv.get(Constants.C_TYPE));
					if (cv.get(Constants.C_START_TIME) != null)
						insert.bindLong(7, Long.valueOf((int)cv.get(Constants.C_START_TIME)));
					if (cv.get(Constants.C_END_TIME) != null)
						insert.bindLong(8, Long.valueOf((int)cv.get(Constants.C_END_TIME)));
					if (cv.get(Constants.C_SERVER_ID) != null)
						insert.bindLong(9, Long.valueOf((int)cv.get(Constants.C_SERVER_ID)));
					if (cv.get(Constants.C_ACTION_TIME) != null)
						insert.bindLong(10, Long.valueOf((int)cv.get(Constants.C_ACTION_TIME)));
					insert.executeInsert();
					// Resets all ten parameters to NULL, so a key left out of one row does not
					// reuse the value from the row before.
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

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_lw";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	// For Multiple entries the mime type should be this...
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	// For a single entry the mime type should be this
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

	@Override
	public String getType(Uri uri) {
		// A negative getId result gives the directory MIME type; any other result gives the item
		// type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
}
