/*
 * Exposes a table of mandatory training rows, each holding a project id, a module id, a
 * description, a group id and an active flag, as a content provider that onCreate configures with
 * a name, the nested helper and the table name. The helper stores arrays of rows by upsert in a
 * single transaction, so a failing row leaves the table as it was.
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

public class Provider_ManditoryTraining extends BaseContentProvider {
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.manditory_training";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {

		super.init(Provider_ManditoryTraining.class.getSimpleName(),
				new DbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Only the sign of getId matters here: below zero gives the multi-row type.
		if (this.getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	public class Constants {
		public final static String TABLE_CREATE = "create table IF NOT EXISTS "
				+ Constants.TABLE
				+ " (_id int primary key, "
				+ Constants.C_PID
				+ " int, "
				+ Constants.C_MID
				+ " string, "
				+ Constants.C_DESCRIPTION
				+ " string, "
				+ Constants.C_GROUPID
				+ " int, "
				+ Constants.C_ACTIVE + " int)";
		public final static String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ Constants.TABLE;
		public final static String TABLE = "STD_TM_manditory";

		public final static String C_PID = "projectid";
		public final static String C_MID = "moduleid";
		public final static String C_DESCRIPTION = "description";
		public final static String C_GROUPID = "groupid";
		public final static String C_ACTIVE = "active";

	}

	class DbHelper extends Helper_DB {

		public DbHelper(Context context) {
			super(context, "connect.db", null,
					331);

		}

		

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// Six columns, six placeholders: _id 1, projectid 2, moduleid 3, description 4,
				// groupid 5, active 6.
				String cols = "_id,projectid,moduleid,description,groupid,active";

				int columns = cols.split(",").length;
				String qms = util_String.implode(",",
						util_String.repeat("?", columns));

				// With insert or replace, a row sharing an existing _id replaces it, so the same
				// batch can be applied twice without a constraint failure.
				String str = "insert or replace into " + Constants.TABLE
						+ " (" + cols + ") values (" + qms + ")";

				SQLiteStatement stat = db.compileStatement(str);

				for (ContentValues cv : values) {
					int index = 1;
					stat.bindLong(index++, (Integer) cv.get("_id"));
					if (cv.get("projectid") != null)
						stat.bindLong(index, (Integer) cv.get("projectid"));
					// The index moves on even when projectid is missing, so that slot stays NULL
					// while moduleid still reaches position 3.
					index++;
					if (cv.get("moduleid") != null)
						stat.bindString(index, (String) cv.get("moduleid"));
					index++;
					if (cv.get("description") != null)
						stat.bindString(index, (String) cv.get("description"));
					index++;
					if (cv.get("groupid") != null)
						stat.bindLong(index, (Integer) cv.get("groupid"));
					index++;
					if (cv.get("active") != null)
						stat.bindLong(index, (Integer) cv.get("active"));

					stat.executeInsert();
					stat.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() != null)
					ex.getMessage();
				// Callers see only -1, and finally rolls back every row written before the
				// failure.
				return -1;
			} finally {
				db.endTransaction();
			}// try
			return values.length;
		}// bulk
	}

}
