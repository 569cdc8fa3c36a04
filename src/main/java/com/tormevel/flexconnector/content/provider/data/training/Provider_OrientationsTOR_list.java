/*
 * Exposes a list table whose rows hold a text type, a project id, a text extra field, a duration,
 * an expiry and an active flag, as a content provider that onCreate configures with a name, the
 * nested helper and the table name. The helper upserts arrays of rows by _id through one compiled
 * statement inside one transaction.
 */
package com.tormevel.flexconnector.content.provider.data.training;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_OrientationsTOR_list extends BaseContentProvider {
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.orientations_list";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {

		super.init(Provider_OrientationsTOR_list.class.getSimpleName(),
				new OrientationDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		if (this.getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	public class Constants {
		/**
		 * type is a string column here, unlike the numeric type column of the orientations table,
		 * so its value is bound with bindString below.
		 */
		public final static String TABLE_CREATE = "create table IF NOT EXISTS "
				+ Constants.TABLE
				+ " (_id int primary key, "
				+ Constants.C_TYPE
				+ " string, "
				+ Constants.C_PROJECTID
				+ " int, "
				+ Constants.C_EXTRA
				+ " string, "
				+ Constants.C_DURATION
				+ " int, "
				+ Constants.C_EXPIRY
				+ " int, "
				+ Constants.C_ACTIVE
				+ " int)";
		public final static String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ Constants.TABLE;
		public final static String TABLE = "STD_TOR_list";
		public final static String C_TYPE = "type";
		public final static String C_PROJECTID = "projectid";
		public final static String C_EXTRA = "extra";
		public final static String C_DURATION = "duration";
		public final static String C_EXPIRY = "expiry";
		public final static String C_ACTIVE = "active";
	}

	class OrientationDbHelper extends Helper_DB {

		public OrientationDbHelper(Context context) {
			// Same file name and version as the other helpers, so this table lives in the shared
			// connect.db.
			super(context, "connect.db", null,
					331);

		}

		

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// Seven columns and seven placeholders; the spaces around the commas survive the
				// split, but SQL ignores them.
				String cols = "_id,type , projectid , extra , duration , expiry , active";

				int columns = cols.split(",").length;
				String qms = util_String.implode(",",
						util_String.repeat("?", columns));

				String str = "insert or replace into " + Constants.TABLE
						+ " (" + cols + ") values (" + qms + ")";

				SQLiteStatement stat = db.compileStatement(str);

				for (ContentValues cv : values) {
					int index = 1;
					stat.bindLong(index++, (Integer) cv.get("_id"));
					if (cv.get("type") != null)
						stat.bindString(index, (String) cv.get("type"));
					index++;
					if (cv.get("projectid") != null)
						stat.bindLong(index, (Integer) cv.get("projectid"));
					index++;
					if (cv.get("extra") != null)
						stat.bindString(index, (String) cv.get("extra"));
					index++;
					if (cv.get("duration") != null)
						stat.bindLong(index, (Integer) cv.get("duration"));
					index++;
					// expiry is cast to Integer like duration and active, so callers must box it
					// as an Integer, not a Long.
					if (cv.get("expiry") != null)
						stat.bindLong(index, (Integer) cv.get("expiry"));
					index++;
					if (cv.get("active") != null)
						stat.bindLong(index, (Integer) cv.get("active"));

					stat.executeInsert();
					// Clearing bindings returns every slot to NULL before the next row.
					stat.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() != null)
					ex.getMessage();
				// finally rolls back everything inserted before the failure, so -1 means no row of
				// this batch was kept.
				return -1;
			} finally {
				db.endTransaction();
			}// try
			// An empty array commits an empty transaction and returns 0.
			return values.length;
		}// bulk
	}

}
