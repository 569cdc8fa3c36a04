package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

/**
 * Content provider over STD_EQ_costtypes: one row per _id holding name, displayorder and active.
 */
public class Provider_Equipment_CostTypes extends BaseContentProvider {
	// Database helper for the cost types table.
	class DbHelper extends Helper_DB {
		
		// Helper's constructor
		public DbHelper(Context context) {
			// Same database file and version as the other equipment providers; keep them in step.
			super(context,

					"connect.db", null,

					331);
		}

		/**
		 * One transaction for the batch. Returns values.length on success, or -1 with everything
		 * rolled back on any exception; an empty array returns 0. Replacing an existing _id leaves
		 * absent columns NULL.
		 */
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			int ret = -1;
			db.beginTransaction();

			try {

				// c0..c3 bind at positions 1..4, which match the 4 placeholders.
				String c0 = "_id", c1 = Constants.C_NAME, c2 = Constants.C_DISPLAYORDER, c3 = Constants.C_ACTIVE;

				String sql = "insert or replace into " + Constants.TABLE
						+ " (" + c0 + "," + c1 + "," + c2 + "," + c3
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 4))
						+ ")";

				SQLiteStatement insert = db.compileStatement(sql);

				// Loop through the bulk data
				int col = 1;
				for (ContentValues value : values) {
					col = 1;

					// _id must be present and an Integer, otherwise the whole batch fails.
					insert.bindLong(col, (Integer) value.get("_id"));
					col++;

					if (value.get(Constants.C_NAME) != null)
						insert.bindString(col,
								(String) value.get(Constants.C_NAME));
					col++;

					if (value.get(Constants.C_DISPLAYORDER) != null)
						insert.bindLong(col,
								(Integer) value.get(Constants.C_DISPLAYORDER));
					col++;

					// Last column, so col is not advanced; a new column needs a col++ here and one
					// more placeholder.
					if (value.get(Constants.C_ACTIVE) != null)
						insert.bindLong(col,
								(Integer) value.get(Constants.C_ACTIVE));

					insert.executeInsert();
					// Clears the slots so that a null field in the next row binds NULL rather than
					// this row's value.
					insert.clearBindings();
				}

				// Set the transaction as successful
				db.setTransactionSuccessful();

			} catch (Exception ex) {
				// an exception occurred

				// Get the message, if there is one
				String emess = ex.getMessage();
				if (emess == null) {
				} else {
				}

				// Return failure
				return ret;
			} finally {
				// Finish the transaction, rollback if necessary
				db.endTransaction();
			}

			ret = values.length;
			// Return success
			return ret;
		}
	}

	// Authority for this content provider
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_cost_types";

	// MIME type for multiple records
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	// MIME type for single record
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	// Content URI for this authority
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	// Table and column names
	public class Constants {

		// Table and associated information
		public static final String TABLE = "STD_EQ_costtypes";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " (" + "_id" + " int primary key, "
				+ Constants.C_NAME + " string, "
				+ Constants.C_DISPLAYORDER + " int, "
				+ Constants.C_ACTIVE	+ " int "
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ TABLE;

		// Column names
		public static final String C_NAME = "name";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";

	}

	// Return a MIME type based on the incoming uri
	@Override
	public String getType(Uri uri) {

		// Get the id from the url
		long id = getId(uri);

		// Return MIME type for multiple records if the id < 0
		if (id < 0)
			return MULTIPLE_RECORDS_MIME_TYPE;

		// Return MIME type for single records...
		else
			return SINGLE_RECORD_MIME_TYPE;
	}

	@Override
	public boolean onCreate() {
		// Request initialization from base content provider
		super.init(Provider_Equipment_CostTypes.class.getSimpleName(),
				new DbHelper(getContext()), Constants.TABLE);

		// Return success
		return true;
	}
}
