/*
 * Backs a content provider for STD_PP_subprojectpermissions, whose rows pair a project id with an
 * employee id under an _id. onCreate registers a name, a helper and the table with the base
 * provider. getType reports a single-row or multi-row MIME type from the id that getId reads. The
 * helper's bulkInsert replaces rows by _id in one transaction and reports how many it wrote, or
 * -1.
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

public class Provider_SUBProjectPermissions extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subprojectpermissions";

	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;
	
	public class Constants {
		public static final String TABLE = "STD_PP_subprojectpermissions";

		public static final String C_PID = "projectid";

		public static final String C_EID = "employeeid";

		/**
		 * Every column is declared int, so every value is bound with bindLong below.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE
				+ " (_id int primary key, "
				+ C_PID
				+ " int, "
				+ C_EID
				+ " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public boolean onCreate() {

		super.init(Provider_SUBProjectPermissions.class.getSimpleName(),
				new UsergroupDbHelper(getContext()),
				Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id selects the directory type; zero or more selects the item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}
	
	class UsergroupDbHelper extends Helper_DB {

		public UsergroupDbHelper(Context context) {
			// Uses the same file name and number as the sibling providers' helpers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into "
						+ Constants.TABLE
						+ " (_id,projectid,employeeid) values (";
				// Three placeholders match the three named columns, which are bound in that order.
				sql += util_String.implode(",",
						util_String.repeat("?", 3));
				sql += ")";

				SQLiteStatement statement = db.compileStatement(sql);
				int index = 0;
				for (ContentValues values : valuesArray) {
					// _id must be present as an Integer in each row; otherwise the unboxing or
					// cast throws and the batch ends in -1.
					index = 1;
					statement.bindLong(index++, (Integer) values
							.get(BaseColumns._ID));
					if (values.get("projectid") != null) {
						statement.bindLong(index, (Integer) values
								.get("projectid"));
					}
					// Advancing regardless of presence keeps employeeid at position 3 even when
					// projectid is missing.
					index++;
					if (values.get("employeeid") != null) {
						statement.bindLong(index, (Integer) values
								.get("employeeid"));
					}

					statement.executeInsert();
					// Without this reset, a row lacking projectid or employeeid would reuse the
					// previous row's value.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
				// For an empty array nothing is inserted and the count is 0.
				return valuesArray.length;
			} catch (Exception e) {
				// Whether or not the exception carries a message, the method returns -1, and the
				// finally block runs first, ending the transaction without the success mark, which
				// discards all rows of the batch.
				if (e.getMessage() == null) {
					return -1;
				}
				e.getMessage();
			} finally {
				db.endTransaction();
			}
			return -1;
		}

	}
}
