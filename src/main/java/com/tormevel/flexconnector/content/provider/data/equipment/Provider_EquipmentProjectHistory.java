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
 * Content provider over DATA_EQ_projecthistory: one row per _id holding equipmentid, projectid,
 * startdate and enddate.
 */
public class Provider_EquipmentProjectHistory extends BaseContentProvider {
	// Database helper for the project history table.
		class DbHelper extends Helper_DB {

			// Helper's constructor
			public DbHelper(Context context) {
				// Same database file and version as the other equipment providers; keep them in
				// step.
				super(context,

				"connect.db", null,

				331);
			}
			
			/**
			 * Follows the same contract as the other equipment bulk inserts: one transaction,
			 * values.length on success, -1 with the whole batch rolled back on any exception, and
			 * 0 for an empty array. A replaced _id leaves absent columns NULL.
			 */
			@Override
			public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
				int ret = -1;
				db.beginTransaction();

				try {

					// cN binds at position N + 1, and the 5 placeholders below must match these
					// five columns.
					String  c0 = "_id",
							c1 = Constants.C_EQID,
							c2 = Constants.C_PID,
							c3 = Constants.C_START,
							c4 = Constants.C_END;

					String sql = "insert or replace into "
							+ Constants.TABLE
							+ " (" + c0 + "," 
							+ c1 + "," 
							+ c2 + "," 
							+ c3 + "," 
							+ c4 + ") values ("
							+ util_String.implode(",",
									util_String.repeat("?", 5)) + ")";

					SQLiteStatement insert = db.compileStatement(sql);

					// Loop through the bulk data
					int col = 1;
					for (ContentValues value : values) {
						col = 1;
						
						// _id must be present and an Integer, otherwise the whole batch fails.
						insert.bindLong(col, (Integer) value.get("_id"));
						col++;					

						if (value.get(Constants.C_EQID) != null)
							insert.bindLong(col,
									(Integer) value.get(Constants.C_EQID));
						col++;
						
						if (value.get(Constants.C_PID) != null)
							insert.bindLong(col,
									(Integer) value.get(Constants.C_PID));
						col++;
						
						// startdate and enddate take Long only; an Integer value throws.
						if (value.get(Constants.C_START) != null)
							insert.bindLong(col,
									(Long) value.get(Constants.C_START));
						col++;
						
						// Last column, so col is not advanced.
						if (value.get(Constants.C_END) != null)
							insert.bindLong(col,
									(Long) value.get(Constants.C_END));
						
						insert.executeInsert();
						// Clears the slots so that a null field in the next row binds NULL rather
						// than this row's value.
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
		public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_projecthistory";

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
			public static final String TABLE = "DATA_EQ_projecthistory";
			public static final String TABLE_CREATE = "create table IF NOT EXISTS "
					+ TABLE + " (" + "_id" + " int primary key, "
					+ Constants.C_EQID + " int, "
					+ Constants.C_PID + " int, "
					+ Constants.C_START + " long, "
					+ Constants.C_END + " long "
					+ ")";
			public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
					+ TABLE;

			// Column names
			public static final String C_EQID = "equipmentid";
			public static final String C_PID = "projectid";
			public static final String C_START = "startdate";
			public static final String C_END = "enddate";
			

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
			super.init(
					Provider_EquipmentProjectHistory.class.getSimpleName(),
					new DbHelper(getContext()), Constants.TABLE);

			// Return success
			return true;
		}

}
