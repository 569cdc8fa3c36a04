/*
 * Serves the section table through a content provider. onCreate gives BaseContentProvider a helper
 * and the table name, and getType chooses the MIME type. The helper's bulkInsert writes a batch of
 * sections in one transaction. On any failure it passes a message and the exception to L.e and
 * returns -1.
 */
package com.tormevel.flexconnector.content.provider.data.dse;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Provider_DSESection extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.dse_section";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_DSESection.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	public class Constants {
		// Table Name
		public static final String TABLE = "STD_DSE_section";

		// Columns
		public static final String C_NAME = "name";
		public static final String C_MAN = "man";
		public static final String C_DISPLAYORDER = "do";
		public static final String C_ACTIVE = "active";

		// Table Create Statement
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (_id int primary key, " + C_NAME
				+ " string, " + C_MAN + " string, " + C_DISPLAYORDER + " int, " + C_ACTIVE + " int)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	@Override
	public String getType(Uri uri) {
		// Negative getId results give the directory type, and all others give the item type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EmployeeGroupDbHelper extends Helper_DB {
		public EmployeeGroupDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			int result = -1;

			db.beginTransaction();
			try {

				// Five placeholders line up with _id and the four listed columns. Insert or
				// replace overwrites a section with the same _id, and fields the new values lack
				// become NULL.
				String sql = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_NAME + ","
						+ Constants.C_MAN + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 5)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values2 : values) {
					int i = 1;
					// A missing or non-Integer _id throws here and sends the batch to the catch
					// block.
					insert.bindLong(i, (Integer) values2.get("_id"));
					i++;
					// Optional columns are bound only if present, and i advances either way so
					// each value lands on its own placeholder.
					if (values2.get(Constants.C_NAME) != null) {
						insert.bindString(i, (String) values2.get(Constants.C_NAME));
					}
					i++;
					if (values2.get(Constants.C_MAN) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_MAN));
					}
					i++;
					if (values2.get(Constants.C_DISPLAYORDER) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_DISPLAYORDER));
					}
					i++;
					if (values2.get(Constants.C_ACTIVE) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_ACTIVE));
					}
					insert.executeInsert();
					// Clearing all bindings stops a row without some field from reusing the
					// previous section's value.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
				result = values.length;

			} catch (Exception e) {
				String message = null;
				if (e.getMessage() != null) {
					message  = e.getMessage();
				} else {
					// This fallback text is used when the exception carries no message.
					message = "bulkInsert failed";
				}

				L.e("SYNC bulkInsert:",message,e);
				// finally still ends the transaction. Because setTransactionSuccessful was
				// skipped, every section inserted so far in this batch is rolled back.
				return -1;
			} finally {
				db.endTransaction();
			}
			return result;
		}
	}
}
