/*
 * Serves the assessment table through a content provider. onCreate hands BaseContentProvider a
 * database helper and the table name, and getType picks a collection or single-record MIME type.
 * The nested helper's bulkInsert writes a batch of rows in one transaction. The Constants names
 * feed both the create statement and the insert statement, so a renamed column must match in both.
 */
package com.tormevel.flexconnector.content.provider.data.dse;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_DSEAssessment extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.dse_assessment";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_DSEAssessment.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	public class Constants {
		// Table Name
		public static final String TABLE = "DATA_DSE_assessment";

		// Columns
		public static final String C_PROJECT = "projectid";
		public static final String C_EMPLOYEEID = "employeeid";
		public static final String C_AUDITOR = "auditor";
		public static final String C_DATE = "date";
		public static final String C_SCORE = "score";
		public static final String C_STATUS = "status";

		// Table Create Statement
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (_id int primary key, " + C_PROJECT
				+ " int, " + C_EMPLOYEEID + " int, " + C_AUDITOR + " int, " + C_DATE + " int, " + C_SCORE + " int, " + C_STATUS
				+ " int)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the collection type, and zero or more means one record.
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

				// Insert or replace overwrites any row with the same _id, so fields missing from
				// the new values are stored as NULL. The 7 placeholders must match the seven
				// listed columns.
				String sql = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_PROJECT + ","
						+ Constants.C_EMPLOYEEID + "," + Constants.C_AUDITOR + "," + Constants.C_DATE + "," + Constants.C_SCORE
						+ "," + Constants.C_STATUS
						+ ") values (" + util_String.implode(",", util_String.repeat("?", 7)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values2 : values) {
					int i = 1;
					// A missing _id, or one not stored as an Integer, throws here. The catch then
					// returns -1 and the batch is rolled back.
					insert.bindLong(i, (Integer) values2.get("_id"));

					i++;
					// Optional fields are bound only when present, and i still advances so later
					// fields keep their positions.
					if (values2.get(Constants.C_PROJECT) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_PROJECT));
					}

					i++;
					if (values2.get(Constants.C_EMPLOYEEID) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_EMPLOYEEID));
					}

					i++;
					if (values2.get(Constants.C_AUDITOR) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_AUDITOR));
					}

					i++;
					if (values2.get(Constants.C_DATE) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_DATE));
					}

					i++;
					if (values2.get(Constants.C_SCORE) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_SCORE));
					}

					i++;
					if (values2.get(Constants.C_STATUS) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_STATUS));
					}

					insert.executeInsert();
					// Resetting every placeholder to NULL keeps a row that lacks a field from
					// reusing the previous row's value.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
				// An empty array commits nothing and returns 0.
				result = values.length;

			} catch (Exception e) {
				if (e.getMessage() == null)
					return -1;
				String message = e.getMessage();
				// The finally block still runs, and because setTransactionSuccessful was not
				// reached, endTransaction discards every row already inserted in this batch.
				return -1;
			} finally {
				db.endTransaction();
			}

			return result;
		}
	}
}
