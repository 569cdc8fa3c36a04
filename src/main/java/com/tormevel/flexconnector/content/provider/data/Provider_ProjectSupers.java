/*
 * Backs a content provider for the DATA_PP_supers table, where each _id row holds a name, employee
 * id, project id and active flag. onCreate gives the base provider a class name, a new database
 * helper and the table name. getType picks a MIME type from the id the base class reads out of the
 * URI. The helper's bulkInsert writes a whole array of rows in one transaction with one compiled
 * statement, binding each row's values by position.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_ProjectSupers extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.projectsupers";

	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	/**
	 * For this authority the item type reads
	 * vnd.android.cursor.item/vnd.com.tormevel.flexconnector.projectsupers; the directory type
	 * below differs only in its cursor.dir prefix.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "DATA_PP_supers";

		public static final String C_NAME = "name";

		public static final String C_EID = "employeeid";

		public static final String C_PID = "projectid";

		public static final String C_ACTIVE = "active";

		/**
		 * _id is declared int primary key rather than integer primary key, so it is a unique
		 * column separate from SQLite's rowid, and that uniqueness is what insert or replace keys
		 * on.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE
				+ " (_id int primary key, "
				+ C_NAME
				+ " string, "
				+ C_EID
				+ " int, "
				+ C_PID
				+ " int, "
				+ C_ACTIVE
				+ " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	@Override
	public boolean onCreate() {

		super.init(Provider_ProjectSupers.class.getSimpleName(),
				new DepartmentDbHelper(getContext()),
				Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the whole table; any other value means one row.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}
	
	class DepartmentDbHelper extends Helper_DB {

		public DepartmentDbHelper(Context context) {
			// Uses the same database file name and number as the helpers in the other providers of
			// this package.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into "
						+ Constants.TABLE
						+ " (_id,name,employeeid,projectid,active) values (";
				// The placeholder count must equal the five columns named above, because values
				// are bound by position 1 to 5.
				sql += util_String.implode(",",
						util_String.repeat("?", 5));
				sql += ")";

				SQLiteStatement statement = db.compileStatement(sql);
				int index = 0;
				for (ContentValues values : valuesArray) {
					// Position 1 is _id, which every row must carry as an Integer: a missing or
					// Long value makes the unboxing or cast throw, and the whole batch goes to the
					// catch.
					index = 1;
					statement.bindLong(index++, (Integer) values
							.get(BaseColumns._ID));
					if (values.get("name") != null) {
						statement.bindString(index, (String) values
								.get("name"));
					}
					// The index advances even when a value is absent, so later columns keep their
					// fixed positions.
					index++;
					if (values.get("employeeid") != null) {
						statement.bindLong(index, (Integer) values
								.get("employeeid"));
					}
					index++;
					if (values.get("projectid") != null) {
						statement.bindLong(index, (Integer) values
								.get("projectid"));
					}
					index++;
					if (values.get("active") != null) {
						statement.bindLong(index, (Integer) values
								.get("active"));
					}
					statement.executeInsert();
					// Clearing prevents a key left out of the next row from inheriting this row's
					// value; the unbound parameter is then written as NULL, replacing any stored
					// value.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
				return valuesArray.length;
			} catch (Exception e) {
			} finally {
				// Without the success mark, after any exception, this rolls back every row of the
				// batch, and the method returns -1.
				db.endTransaction();
			}
			return -1;
		}

	}
}
