/*
 * Exposes an attendance table whose rows hold a course id, an employee id, a project id, a text
 * topic, a date and a completion flag, as a content provider set up in onCreate. The nested
 * helper's bulkInsert writes an array of these rows through one compiled insert-or-replace
 * statement inside one transaction, and reports the row count, or -1 after rolling the batch back.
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

public class Provider_OrientationAttendance extends BaseContentProvider {
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.orientationattendance";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {

		super.init(Provider_OrientationAttendance.class.getSimpleName(),
				new OrientationAttendanceDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// getId comes from the base class; any negative value maps to the directory MIME type.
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
				+ Constants.C_COURSEID
				+ " int, "
				+ Constants.C_EMPLOYEEID
				+ " int, "
				+ Constants.C_PROJECTID
				+ " int, "
				+ Constants.C_MANTOPIC
				+ " String, "
				+ Constants.C_DATE
				+ " long, "
				+ Constants.C_COMPLETED + " int)";
		public final static String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ Constants.TABLE;
		public final static String TABLE = "DATA_TOR_attendance";

		public final static String C_COURSEID = "courseid";
		public final static String C_EMPLOYEEID = "employeeid";
		public final static String C_PROJECTID = "projectid";
		public final static String C_MANTOPIC = "man_topic";
		public final static String C_DATE = "date";
		public final static String C_COMPLETED = "completed";
	}

	class OrientationAttendanceDbHelper extends Helper_DB {

		public OrientationAttendanceDbHelper(Context context) {
			// The database file name and version number match the other helpers in these
			// providers.
			super(context, "connect.db", null,
					331);

		}

		

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// The spaces around the commas do not change the count: splitting on "," yields 7
				// parts, so 7 placeholders are built, and SQL ignores the whitespace in the column
				// list.
				String cols = "_id,courseid , employeeid , projectid , man_topic , date , completed";

				int columns = cols.split(",").length;
				String qms = util_String.implode(",",
						util_String.repeat("?", columns));

				String str = "insert or replace into " + Constants.TABLE
						+ " (" + cols + ") values (" + qms + ")";

				SQLiteStatement stat = db.compileStatement(str);

				for (ContentValues cv : values) {
					int index = 1;
					// Position 1 always gets _id, so every row must carry an Integer _id or the
					// batch fails.
					stat.bindLong(index++, (Integer) cv.get("_id"));
					if (cv.get("courseid") != null)
						stat.bindLong(index, (Integer) cv.get("courseid"));
					index++;
					if (cv.get("employeeid") != null)
						stat.bindLong(index, (Integer) cv.get("employeeid"));
					index++;
					if (cv.get("projectid") != null)
						stat.bindLong(index, (Integer) cv.get("projectid"));
					index++;
					if (cv.get("man_topic") != null)
						stat.bindString(index, (String) cv.get("man_topic"));
					index++;
					if (cv.get("date") != null)
						stat.bindLong(index, (Long) cv.get("date"));
					index++;
					if (cv.get("completed") != null)
						stat.bindLong(index, (Integer) cv.get("completed"));

					stat.executeInsert();
					// Without this, a row lacking a key would keep the previous row's value for
					// that slot.
					stat.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() != null)
					ex.getMessage();
				return -1;
			} finally {
				// Runs on both paths: it commits when setTransactionSuccessful was reached and
				// rolls back otherwise.
				db.endTransaction();
			}// try
			return values.length;
		}// bulk
	}

}
