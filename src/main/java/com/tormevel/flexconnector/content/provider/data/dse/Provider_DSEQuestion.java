/*
 * Serves the question table through a content provider. onCreate hands BaseContentProvider a
 * helper on connect.db and the table name, and getType chooses the MIME type from the URI's id.
 * The helper's bulkInsert loads a batch of question rows inside one transaction. Column names in
 * Constants drive both the create statement and the ten-column insert, so they must stay in step.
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

public class Provider_DSEQuestion extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.dse_question";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_DSEQuestion.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	public class Constants {
		// Table Name
		public static final String TABLE = "STD_DSE_question";

		// Columns
		public static final String C_SECTIONID = "sectionid";
		public static final String C_REFERENCE = "reference";
		public static final String C_QUESTION = "question";
		public static final String C_DISPLAYORDER = "do";
		public static final String C_ACTIVE = "active";
		public static final String C_PARENTID = "parentid";
		public static final String C_HASCHILDREN = "hasChildren";
		public static final String C_CHILDTRIGGER = "childTrigger";
		public static final String C_PROCESS = "process";

		// Table Create Statement
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (_id int primary key, " + C_SECTIONID
				+ " int, " + C_REFERENCE + " varchar, " + C_QUESTION + " string, " + C_DISPLAYORDER + " int, " + C_ACTIVE
				+ " int,"
				+ C_PARENTID + " int," + C_HASCHILDREN + " int," + C_CHILDTRIGGER + " int," + C_PROCESS + " string)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public String getType(Uri uri) {
		// A getId result below zero means the URI names the whole table, and any other result
		// means it names one row.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EmployeeGroupDbHelper extends Helper_DB {
		public EmployeeGroupDbHelper(Context context) {
			// This is the same database name and version as the other DSE providers here, so these
			// tables share one file.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			int result = -1;
			db.beginTransaction();
			try {

				// Rows are keyed by _id, and insert or replace swaps out an existing question
				// completely. A field absent now is stored as NULL even if it had a value before.
				// Ten placeholders match the ten columns named here.
				String sql = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_SECTIONID + ","
						+ Constants.C_REFERENCE + "," + Constants.C_QUESTION + "," + Constants.C_DISPLAYORDER + ","
						+ Constants.C_ACTIVE + "," + Constants.C_PARENTID + "," + Constants.C_HASCHILDREN + ","
						+ Constants.C_CHILDTRIGGER + "," + Constants.C_PROCESS
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 10)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values2 : values) {
					int i = 1;
					// _id is required. If it is absent or not an Integer, the cast or unboxing
					// throws and the whole batch fails with -1.
					insert.bindLong(i, (Integer) values2.get("_id"));

					i++;
					// Each optional field is skipped when absent, which leaves its placeholder
					// NULL. i is incremented regardless, so positions stay aligned with the column
					// list.
					if (values2.get(Constants.C_SECTIONID) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_SECTIONID));
					}

					i++;
					if (values2.get(Constants.C_REFERENCE) != null) {
						// Text columns go through bindString, so reference, question and process
						// must be Strings in the ContentValues or the cast throws.
						insert.bindString(i, (String) values2.get(Constants.C_REFERENCE));
					}

					i++;
					if (values2.get(Constants.C_QUESTION) != null) {
						insert.bindString(i, (String) values2.get(Constants.C_QUESTION));

					}

					i++;
					if (values2.get(Constants.C_DISPLAYORDER) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_DISPLAYORDER));
					}

					i++;
					if (values2.get(Constants.C_ACTIVE) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_ACTIVE));
					}

					i++;
					if (values2.get(Constants.C_PARENTID) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_PARENTID));
					}

					i++;
					if (values2.get(Constants.C_HASCHILDREN) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_HASCHILDREN));
					}

					i++;
					if (values2.get(Constants.C_CHILDTRIGGER) != null) {
						insert.bindLong(i, (Integer) values2.get(Constants.C_CHILDTRIGGER));
					}

					i++;
					if (values2.get(Constants.C_PROCESS) != null) {
						insert.bindString(i, (String) values2.get(Constants.C_PROCESS));
					}

					insert.executeInsert();
					// Clearing bindings before the next row stops an absent field from inheriting
					// the value bound for the previous question.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
				// The count returned is the array length, which is 0 for an empty batch.
				result = values.length;

			} catch (Exception e) {
				if (e.getMessage() == null)
					return -1;
				String message = e.getMessage();
				// Returning from the catch still runs finally. Without setTransactionSuccessful
				// the transaction is rolled back, so a failure on any row leaves none of the batch
				// stored.
				return -1;
			} finally {
				db.endTransaction();
			}
			return result;
		}
	}
}
