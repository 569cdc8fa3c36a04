/*
 * Stores toolbox talk records in the DATA_SUB_toolboxtalks table behind a content provider whose
 * general handling comes from BaseContentProvider, set up by the init call in onCreate. The nested
 * helper's bulkInsert writes an array of ContentValues in one transaction through a single
 * insert-or-replace statement that is reused for each row. A column change must be made in
 * Constants, TABLE_CREATE, the insert column list, noColumns and the binding sequence together.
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

public class Provider_SubToolboxTalks extends BaseContentProvider {


	/*-- DATA SUB TOOLBOX TALKS --*/
	public class Constants {
		public static final String TABLE = "DATA_SUB_toolboxtalks";
		public static final String C_EID = "subemployeeid";
		public static final String C_CID = "courseid";
		public static final String C_PID = "projectid";
		public static final String C_MAN_TOPIC = "man_topic";
		public static final String C_DATECOMPLETED = "datecompleted";
		public static final String C_PRESENTER = "presenter";
		public static final String C_COMPLETED = "completed";

		/**
		 * Only _id is a key, so a row that arrives with an existing _id replaces the stored one.
		 * The other columns accept NULL for values that are absent.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " (_id int primary key, " + C_EID
				+ " int, " + C_CID + " int, " + C_PID + " int, "
				+ C_MAN_TOPIC + " string, " + C_DATECOMPLETED + " long, " + C_PRESENTER + " string, " + C_COMPLETED + " int)";


		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ TABLE;

	}
	/*-- DATA SUB TOOLBOX TALKS --*/



	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subtoolboxtalks";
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
		init(Provider_SubToolboxTalks.class.getSimpleName(),
				new EmployeeProjectHistoryDbHelper(getContext()),
				Constants.TABLE);
		return true;
	}


	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the URI names no single row, so the directory type is
		// returned; an id of zero or more gives the single-item type.
		return (this.getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}


	class EmployeeProjectHistoryDbHelper extends Helper_DB {

		public EmployeeProjectHistoryDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

			// Rows are kept only if setTransactionSuccessful is reached, so a failure on any row
			// discards the whole batch.
			db.beginTransaction();

			try {

				// Sets the placeholder count, which must equal the eight listed columns and the
				// eight positions bound for each row.
				int noColumns = 8;
				String query = "insert or replace into "
						+ Constants.TABLE
						+ " ("
						+ "_id"
						+ ","

						+ Constants.C_EID
						+ ","

						+ Constants.C_CID
						+ ","

						+ Constants.C_PID

						+ ","

						+ Constants.C_MAN_TOPIC

						+ ","

						+ Constants.C_DATECOMPLETED

						+ ","

						+ Constants.C_PRESENTER

						+ ","

						+ Constants.C_COMPLETED

						+ ") values ("
						+ util_String.implode(",",
						util_String.repeat("?", noColumns)) + ")";

				SQLiteStatement stmt = db.compileStatement(query);

				// Positions are 1-based and follow the column list, from _id at 1 through
				// completed at 8. An absent value still advances i so later values keep their
				// slots; a row without man_topic leaves position 5 unbound, and that column is
				// inserted as NULL.
				for (ContentValues value : values) {

					// increase i to set next column
					int i = 1;
					// 0
					stmt.bindLong(i++,
							((Integer) value.get("_id")).longValue());
					// 1
					if (value.get(Constants.C_EID) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_EID)).longValue());
					else
						i++;
					// 2
					if (value.get(Constants.C_CID) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_CID)).longValue());
					else
						i++;
					// 3
					if (value.get(Constants.C_PID) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_PID)).longValue());
					else
						i++;
					// 4
					if (value.get(Constants.C_MAN_TOPIC) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_MAN_TOPIC));
					else
						i++;
					// 5
					if (value.get(Constants.C_DATECOMPLETED) != null)
						stmt.bindLong(i++, (Long) value.get(Constants.C_DATECOMPLETED));
					else
						i++;
					// 6
					if (value.get(Constants.C_PRESENTER) != null)
						stmt.bindString(
								i++,
								value.getAsString(Constants.C_PRESENTER));
					else
						i++;
					//7
					if (value.get(Constants.C_COMPLETED) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_COMPLETED)).longValue());
					else
						i++;

					stmt.executeInsert();
					// Clearing stops a value from the previous row from filling a slot that this
					// row skips.
					stmt.clearBindings();

				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any exception ends up here, such as a missing _id or a value stored as a
				// different boxed type than the cast expects. The method returns -1, and
				// endTransaction in the finally block rolls the batch back.
				if (e.getMessage() == null)
					return -1;
				return -1;
			} finally {
				db.endTransaction();
			}

			// On success this is the number of rows given; an empty array commits nothing and
			// returns 0.
			return values.length;
		}

	}
}
