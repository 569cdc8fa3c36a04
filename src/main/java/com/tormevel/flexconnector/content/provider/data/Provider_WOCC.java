/*
 * Backs a content provider for DATA_WO_cc, whose rows link a woid to a company string and a person
 * id stored in the eid column, with read and active flags. onCreate passes a name, a new helper
 * and the table to the base provider's init. getType returns the item or directory MIME type
 * depending on the id from getId. The helper's bulkInsert writes an array of rows by _id through
 * one compiled insert-or-replace statement inside a single transaction.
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

public class Provider_WOCC extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.wocc";

	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	/**
	 * For this authority the item type reads
	 * vnd.android.cursor.item/vnd.com.tormevel.flexconnector.wocc.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "DATA_WO_cc";

		// Columns
		public static final String C_WOID = "woid";

		public static final String C_COMPANY = "company";

		public static final String C_PERSONID = "eid";

		public static final String C_READ = "read";

		public static final String C_ACTIVE = "active";

		/**
		 * C_PERSONID maps to the column eid, so the bulk insert below reads the key eid, not a key
		 * named after the constant.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE
				+ " (_id int primary key, "
				+ C_WOID
				+ " int, "
				+ C_COMPANY
				+ " string, "
				+ C_PERSONID
				+ " int, "
				+ C_READ
				+ " int, "
				+ C_ACTIVE
				+ " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public boolean onCreate() {

		super.init(Provider_WOCC.class.getSimpleName(),
				new WorkOrderCommentDbHelper(getContext()),
				Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id yields the multiple-records type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}

	class WorkOrderCommentDbHelper extends Helper_DB {

		public WorkOrderCommentDbHelper(Context context) {
			// Uses the same file name and number as the helpers in the other providers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into "
						+ Constants.TABLE
						+ " (_id,woid,company,eid,read,active) values (";
				// Six placeholders for _id, woid, company, eid, read and active, bound in that
				// order.
				sql += util_String.implode(",",
						util_String.repeat("?", 6));
				sql += ")";

				SQLiteStatement statement = db.compileStatement(sql);
				int index = 0;
				for (ContentValues values : valuesArray) {
					// Each row needs _id as an Integer; if it is missing or of another type, the
					// exception ends the batch with -1.
					index = 1;
					statement.bindLong(index++, (Integer) values
							.get(BaseColumns._ID));
					if (values.get("woid") != null) {
						statement.bindLong(index,
								(Integer) values.get("woid"));
					}
					index++;
					// company is the only value bound as a string, matching its string column; the
					// others must be Integers.
					if (values.get("company") != null) {
						statement.bindString(index, (String) values
								.get("company"));
					}
					// The index moves on even when company is absent, so eid stays at position 4.
					index++;
					if (values.get("eid") != null) {
						statement.bindLong(index,
								(Integer) values.get("eid"));
					}
					index++;
					if (values.get("read") != null) {
						statement.bindLong(index,
								(Integer) values.get("read"));
					}
					index++;
					if (values.get("active") != null) {
						statement.bindLong(index,
								(Integer) values.get("active"));
					}
					statement.executeInsert();
					// Resetting the bindings means a key absent from the next row is written as
					// NULL rather than repeating this row's value.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
				// An empty array returns 0 after committing nothing.
				return valuesArray.length;
			} catch (Exception e) {
				// Either branch returns -1, and the batch is rolled back because the success mark
				// was never set.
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
