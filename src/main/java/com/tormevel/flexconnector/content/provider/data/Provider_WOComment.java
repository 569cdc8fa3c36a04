/*
 * Backs a content provider for DATA_WO_comment, where each _id row holds a woid, comment text,
 * company, poster, date and active flag. onCreate hands a name, a new helper and the table to the
 * base provider's init, and getType chooses the item or directory MIME type from getId. The
 * helper's bulkInsert replaces rows by _id in one transaction with one compiled statement and
 * returns the number of rows or -1.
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

public class Provider_WOComment extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.wocomment";

	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "DATA_WO_comment";

		// Columns
		public static final String C_WOID = "woid";

		public static final String C_COMMENT = "comment";

		public static final String C_COMPANY = "company";

		public static final String C_POSTER = "poster";

		public static final String C_DATE = "date";

		public static final String C_ACTIVE = "active";

		/**
		 * Here company is an int column, and date is declared long, so the insert binds date from
		 * a Long value.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE
				+ " (_id int primary key, "
				+ C_WOID
				+ " int, "
				+ C_COMMENT
				+ " string, "
				+ C_COMPANY
				+ " int, "
				+ C_POSTER
				+ " int, "
				+ C_DATE
				+ " long, "
				+ C_ACTIVE + " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public boolean onCreate() {

		super.init(Provider_WOComment.class.getSimpleName(),
				new WorkOrderCommentDbHelper(getContext()),
				Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Any non-negative id is treated as a single record.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}

	class WorkOrderCommentDbHelper extends Helper_DB {

		public WorkOrderCommentDbHelper(Context context) {
			// Uses the same file name and number as the other providers' helpers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into "
						+ Constants.TABLE
						+ " (_id,woid,comment,company,poster,date,active) values (";
				// Seven placeholders for the seven listed columns; position 6 is date.
				sql += util_String.implode(",",
						util_String.repeat("?", 7));
				sql += ")";

				SQLiteStatement statement = db.compileStatement(sql);
				int index = 0;
				for (ContentValues values : valuesArray) {
					// Each row must carry _id as an Integer, or the unboxing or cast throws and
					// the batch fails with -1.
					index = 1;
					statement.bindLong(index++, (Integer) values
							.get(BaseColumns._ID));
					if (values.get("woid") != null) {
						statement.bindLong(index,
								(Integer) values.get("woid"));
					}
					// The index advances even when woid is absent, so comment stays at position 3.
					index++;
					if (values.get("comment") != null) {
						statement.bindString(index, (String) values
								.get("comment"));
					}
					index++;
					// company must be supplied as an Integer, unlike the string company in the cc
					// table.
					if (values.get("company") != null) {
						statement.bindLong(index,
								(Integer) values.get("company"));
					}
					index++;
					if (values.get("poster") != null) {
						statement.bindLong(index,
								(Integer) values.get("poster"));
					}
					index++;
					if (values.get("date") != null) {
						// date is the only value cast to Long; an Integer stored under date makes
						// this cast throw.
						statement.bindLong(index,
								(Long) values.get("date"));
					}
					index++;
					if (values.get("active") != null) {
						statement.bindLong(index,
								(Integer) values.get("active"));
					}
					statement.executeInsert();
					// Clearing makes missing keys in the next row bind as NULL instead of
					// repeating this row's values.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
				// For an empty array the loop never runs and 0 is returned.
				return valuesArray.length;
			} catch (Exception e) {
				// Both branches give -1, and the finally block ends the transaction unmarked,
				// rolling back all rows of the batch.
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
