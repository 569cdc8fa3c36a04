/*
 * Gives content-provider access to the equipment costs table in the shared connect.db database.
 * The nested helper's bulkInsert writes an array of ContentValues in one transaction, through a
 * compiled insert-or-replace statement with 12 positional bindings. It returns the row count, or
 * -1 on any exception. Constants supplies the table name, its create and drop SQL, and the column
 * names shared by the SQL and the binding code. onCreate hands the helper and table name to
 * BaseContentProvider.init.
 */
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

public class Provider_Equipment_Costs extends BaseContentProvider {

	// Database helper for the equipment costs table.
	class DbHelper extends Helper_DB {

		// Helper's constructor
		public DbHelper(Context context) {
			super(context,

			"connect.db", null,

			331);
		}

		/**
		 * One exception on any row rolls back the whole batch and returns -1; an empty array
		 * commits nothing and returns 0.
		 */
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			int ret = -1;
			db.beginTransaction();

			try {

				// Names are listed in bind order, so c0 is placeholder 1 and c11 (active) is
				// placeholder 12.
				String c0 = "_id",
						c1 = Constants.C_EQID,
						c2 = Constants.C_CATEGORY,
						c3 = Constants.C_COSTID,
						c4 = Constants.C_DATE,
						c5 = Constants.C_PID,
						c6 = Constants.C_SOURCE,
						c7 = Constants.C_SOURCEID,
						c8 = Constants.C_UNITPRICE,
						c9 = Constants.C_QUANTITY,
						c10 = Constants.C_COST,
						c11 = Constants.C_ACTIVE;

				// Twelve placeholders match c0 to c11, so a new column needs this count, the
				// column list, TABLE_CREATE and the binding sequence changed together; insert or
				// replace rewrites a row with the same _id, so an omitted column becomes NULL.
				String sql = "insert or replace into " + Constants.TABLE
						+ " (" + c0 + "," + c1 + "," + c2 + "," + c3 + "," + c4
						+ "," + c5 + "," + c6 + "," + c7 + "," + c8 + "," + c9
						+ "," + c10 + "," + c11
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 12))
						+ ")";

				SQLiteStatement insert = db.compileStatement(sql);

				// Loop through the bulk data
				int col = 1;
				for (ContentValues value : values) {
					col = 1;

					// _id must be present as an Integer; if it is missing or of another type, it
					// throws and fails the batch.
					insert.bindLong(col, (Integer) value.get("_id"));
					// col advances after each column even when nothing is bound; for example a row
					// with no categoryid still binds costid at 4 and date at 5.
					col++;

					if (value.get(Constants.C_EQID) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_EQID));
					col++;

					if (value.get(Constants.C_CATEGORY) != null)
						insert.bindLong(col,
								(Integer) value.get(Constants.C_CATEGORY));
					col++;

					if (value.get(Constants.C_COSTID) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_COSTID));
					col++;

					// date is cast to Long, while the other numeric columns are cast to Integer,
					// so callers must supply a long for it.
					if (value.get(Constants.C_DATE) != null)
						insert.bindLong(col, (Long) value.get(Constants.C_DATE));
					col++;

					if (value.get(Constants.C_PID) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_PID));
					col++;

					if (value.get(Constants.C_SOURCE) != null)
						insert.bindString(col,
								(String) value.get(Constants.C_SOURCE));
					col++;

					if (value.get(Constants.C_SOURCEID) != null)
						insert.bindLong(col,
								(Integer) value.get(Constants.C_SOURCEID));
					col++;

					// unitprice and cost are read and bound as String values, so callers must
					// store them as strings in the ContentValues.
					if (value.get(Constants.C_UNITPRICE) != null)
						insert.bindString(col,
								(String) value.get(Constants.C_UNITPRICE));
					col++;

					if (value.get(Constants.C_QUANTITY) != null)
						insert.bindLong(col,
								(Integer) value.get(Constants.C_QUANTITY));
					col++;

					if (value.get(Constants.C_COST) != null)
						insert.bindString(col,
								(String) value.get(Constants.C_COST));
					col++;

					// active is the last column, so col is not advanced.
					if (value.get(Constants.C_ACTIVE) != null)
						insert.bindLong(col,
								(Integer) value.get(Constants.C_ACTIVE));

					insert.executeInsert();
					// Sets every placeholder back to NULL before the next row, so columns left
					// unbound in that row are written as NULL.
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
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_costs";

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
		public static final String TABLE = "DATA_EQ_costs";
		/**
		 * The trailing numbers match the c0 to c11 suffixes in bulkInsert, one less than each bind
		 * position; IF NOT EXISTS leaves an existing table untouched.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " (" + "_id" + " int primary key, " + // 0
				Constants.C_EQID + " string, " + // 1
				Constants.C_CATEGORY + " int, " + // 2
				Constants.C_COSTID + " int, " + // 3
				Constants.C_DATE + " int, " + // 4
				Constants.C_PID + " int, " + // 5
				Constants.C_SOURCE + " int, " + // 6
				Constants.C_SOURCEID + " int, " + // 7
				Constants.C_UNITPRICE + " int, " + // 8
				Constants.C_QUANTITY + " int, " + // 9
				Constants.C_COST + " int, " + // 10
				Constants.C_ACTIVE + " int " + // 11
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ TABLE;

		// Column names
		public static final String C_EQID = "equipmentid";
		public static final String C_CATEGORY = "categoryid";
		public static final String C_COSTID = "costid";
		public static final String C_DATE = "date";
		public static final String C_PID = "projectid";
		public static final String C_SOURCE = "source";
		public static final String C_SOURCEID = "sourceid";
		public static final String C_UNITPRICE = "unitprice";
		public static final String C_QUANTITY = "quantity";
		public static final String C_COST = "cost";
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

	/**
	 * Returns true after init receives the class's simple name, a new helper and the table name.
	 */
	@Override
	public boolean onCreate() {
		// Request initialization from base content provider
		super.init(Provider_Equipment_Costs.class.getSimpleName(),
				new DbHelper(getContext()), Constants.TABLE);

		// Return success
		return true;
	}
}
