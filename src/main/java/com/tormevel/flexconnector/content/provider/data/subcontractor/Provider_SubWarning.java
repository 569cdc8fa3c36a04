/*
 * Keeps subcontractor warning records in the DATA_SUB_warnings table behind a content provider
 * that gets its general behaviour from BaseContentProvider through init in onCreate. Its nested
 * helper adds bulkInsert, which binds each ContentValues row to one compiled insert-or-replace
 * statement inside a single transaction and reports either the row count or -1.
 */
package com.tormevel.flexconnector.content.provider.data.subcontractor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_SubWarning extends BaseContentProvider {

	/*-- DATA SUB WARNINGS --*/
	public class Constants {
		public static final String TABLE = "DATA_SUB_warnings";
		public static final String C_SUBID = "subid";
		public static final String C_DATE = "date";
		public static final String C_DETAILS = "details";
		public static final String C_OWNER = "owner";
		public static final String C_ACTIVE = "active";

		/**
		 * date is stored as a long, and owner and active as ints, which matches the bindLong calls
		 * that bulkInsert makes for them.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " (_id int primary key, " + C_SUBID + " int, " + C_DATE + " long, " + C_DETAILS + " string, "
				+ C_OWNER + " int, "  + C_ACTIVE + " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ TABLE;

	}
	/*-- DATA SUB WARNINGS --*/

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subwarning";
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	@Override
	public boolean onCreate() {
		init(Provider_SubWarning.class.getSimpleName(), new EmployeeProjectHistoryDbHelper(getContext()), Constants.TABLE);
		return true;
	}


	@Override
	public String getType(Uri uri) {
		// Returns the single-item type when getId gives zero or more, and the directory type for a
		// negative id.
		return (this.getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


	class EmployeeProjectHistoryDbHelper extends Helper_DB {

		public EmployeeProjectHistoryDbHelper(Context context) {
			// Shares the connect.db file and version with the other helpers in this package, so
			// this table lives in the same database as theirs.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

			db.beginTransaction();

			try {

				// Must equal the six columns listed below and the six positions bound for each
				// row.
				int noColumns = 6;
				String query = "insert or replace into "
						+ Constants.TABLE
						+ " ("
						+ "_id"
						+ ","
						+ Constants.C_SUBID
						+ ","
						+ Constants.C_DATE
						+ ","
						+ Constants.C_DETAILS
						+ ","
						+ Constants.C_OWNER
						+ ","
						+ Constants.C_ACTIVE
						+ ") values ("
						+ util_String.implode(",", util_String.repeat(
												  "?",
												  noColumns)) + ")";

				SQLiteStatement stmt = db.compileStatement(query);

				// Positions run _id 1, subid 2, date 3, details 4, owner 5 and active 6. date must
				// arrive as a Long and the int columns as Integer, because the casts throw
				// otherwise. A row with no details skips position 4, and NULL is stored there.
				for (ContentValues value : values) {

					// increase i to set next column
					int i = 1;
					// 0
					stmt.bindLong(i++, ((Integer) value.get("_id")).longValue());
					// 1
					if (value.get(Constants.C_SUBID) != null)
						stmt.bindLong(i++, ((Integer) value.get(Constants.C_SUBID)).longValue());
					else
						i++;

					// 2
					if (value.get(Constants.C_DATE) != null)
						stmt.bindLong(i++, (Long) value.get(Constants.C_DATE));
					else
						i++;
					// 3
					if (value.get(Constants.C_DETAILS) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_DETAILS));
					else
						i++;

					// 4
					if (value.get(Constants.C_OWNER) != null)
						stmt.bindLong(i++, ((Integer) value.get(Constants.C_OWNER)).longValue());
					else
						i++;

					// 5
					if (value.get(Constants.C_ACTIVE) != null)
						stmt.bindLong(i++, ((Integer) value.get(Constants.C_ACTIVE)).longValue());
					else
						i++;

					stmt.executeInsert();
					// Without clearing, a value bound for the previous row would fill any slot
					// that this row skips.
					stmt.clearBindings();

				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				// A failure on any row returns -1. The finally block then ends the transaction
				// without marking it successful, so no row of the batch is kept.
				if (e.getMessage() == null)
					return -1;
				return -1;
			} finally {
				db.endTransaction();
			}

			// On success every row was written, so the count equals the array length; an empty
			// array gives 0.
			return values.length;
		}

	}
}
