/*
 * Exposes a table whose rows hold a type, a presenter, a project id, a date, an owner and a
 * status, all numeric, as a content provider that onCreate sets up with a name, the nested helper
 * and the table name. Bulk writes go through the helper, which upserts the array by _id in one
 * transaction.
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

public class Provider_Orientations extends BaseContentProvider {
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.orientations";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {

		super.init(Provider_Orientations.class.getSimpleName(),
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
		 * All seven columns are declared numeric here, matching the bindLong calls in bulkInsert.
		 */
		public final static String TABLE_CREATE = "create table IF NOT EXISTS "
				+ Constants.TABLE
				+ " (_id int primary key, "
				+ Constants.C_TYPE
				+ " int, "
				+ Constants.C_PRESENTER
				+ " int, "
				+ Constants.C_PROJECTID
				+ " int, "
				+ Constants.C_DATE
				+ " long, "
				+ Constants.C_OWNER
				+ " int, "
				+ Constants.C_STATUS
				+ " int)";
		public final static String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ Constants.TABLE;
		public final static String TABLE = "DATA_TOR_orienations";
		public final static String C_TYPE = "type";
		public final static String C_PRESENTER = "presenter";
		public final static String C_PROJECTID = "projectid";
		public final static String C_DATE = "date";
		public final static String C_OWNER = "owner";
		public final static String C_STATUS = "status";
	}

	class OrientationDbHelper extends Helper_DB {

		public OrientationDbHelper(Context context) {
			super(context, "connect.db", null,
					331);

		}

		

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// Seven columns once split on commas; the binds follow this order, so type is 2,
				// presenter 3, projectid 4, date 5, owner 6 and status 7.
				String cols = "_id,type , presenter , projectid , date , owner , status";

				int columns = cols.split(",").length;
				String qms = util_String.implode(",",
						util_String.repeat("?", columns));

				String str = "insert or replace into " + Constants.TABLE
						+ " (" + cols + ") values (" + qms + ")";

				SQLiteStatement stat = db.compileStatement(str);

				for (ContentValues cv : values) {
					int index = 1;
					// _id is required and must be an Integer; without it unboxing throws and the
					// batch rolls back.
					stat.bindLong(index++, (Integer) cv.get("_id"));
					if (cv.get("type") != null)
						stat.bindLong(index, (Integer) cv.get("type"));
					index++;
					if (cv.get("presenter") != null)
						stat.bindLong(index, (Integer) cv.get("presenter"));
					index++;
					if (cv.get("projectid") != null)
						stat.bindLong(index, (Integer) cv.get("projectid"));
					index++;
					// Only date is cast to Long; every other column here expects an Integer, and a
					// mismatch ends the batch with -1.
					if (cv.get("date") != null)
						stat.bindLong(index, (Long) cv.get("date"));
					index++;
					if (cv.get("owner") != null)
						stat.bindLong(index, (Integer) cv.get("owner"));
					index++;
					// The last slot needs no index++ after it, since no position follows 7.
					if (cv.get("status") != null)
						stat.bindLong(index, (Integer) cv.get("status"));

					stat.executeInsert();
					// Clearing every slot before the next row means a missing key is stored as
					// NULL, not as the previous row's value.
					stat.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() != null)
					ex.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}// try
			// The return counts input rows, so replaced rows count the same as new ones.
			return values.length;
		}// bulk
	}

}
