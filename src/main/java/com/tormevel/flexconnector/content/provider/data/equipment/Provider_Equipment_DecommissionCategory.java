/*
 * Exposes the STD_EQ_decomCategory table through a content provider and loads rows into it in
 * batches. onCreate passes the base provider a tag, a DbHelper and the table name. getType picks a
 * single-row or multi-row MIME type from the id that getId reads from the URI. DbHelper.bulkInsert
 * writes an array of ContentValues inside one transaction, using the column names kept in
 * Constants.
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

public class Provider_Equipment_DecommissionCategory extends BaseContentProvider {

	/*
	 * Define the contract between the content provider and the content user
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_decomissioncategory";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_decomissioncategory";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_decomissioncategory";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public class Constants{
		public static final String TABLE = "STD_EQ_decomCategory";
		public static final String C_NAME = "name";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, "+C_NAME+" string, "+C_DISPLAYORDER+" int, "+C_ACTIVE+" int )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
	}

	@Override
	public boolean onCreate() {
		// The simple class name, a new DbHelper and the table name are passed to the base
		// provider's init; returning true tells Android the provider loaded.
		super.init(Provider_Equipment_DecommissionCategory.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the URI names no single row, so the collection type is
		// returned; zero or above gives the single-row type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


	class DbHelper extends Helper_DB {

		public DbHelper(Context context) {
			// Each DbHelper in these providers passes the same file name connect.db, a null third
			// argument and 331.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			int ret = -1;
			db.beginTransaction();
			try {
				// The column order here is the bind order below, and the four columns must match
				// the four placeholders.
				String cols = Constants.TABLE + " (_id," + Constants.C_NAME + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + ")";

				// With insert or replace, a row whose _id already exists is overwritten as a whole
				// row, not merged.
				String sql = "insert or replace into " + cols + " values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues cv : values) {
					// Bind positions start at 1. Each column advances count whether it is bound or
					// skipped, so later values keep their slots: with no name, position 2 stays
					// unbound and displayorder still goes to 3.
					int count = 1;

					// _id must be present as an Integer. A missing value throws
					// NullPointerException and a Long throws ClassCastException, and the catch
					// below turns either into -1.
					insert.bindLong(count++, ((Integer) cv.get("_id")).intValue());
					if (cv.get(Constants.C_NAME) != null) {
						insert.bindString(count++, (String) cv.get(Constants.C_NAME));
					}else{
						count++;
					}
					if (cv.get(Constants.C_DISPLAYORDER) != null) {
						insert.bindLong(count++, ((Integer) cv.get(Constants.C_DISPLAYORDER)).intValue());
					}else{
						count++;
					}
					if (cv.get(Constants.C_ACTIVE) != null) {
						insert.bindLong(count++, ((Integer) cv.get(Constants.C_ACTIVE)).intValue());
					}else{
						count++;
					}
					insert.executeInsert();
					// Clearing resets all parameters to NULL so that a column skipped in the next
					// row does not reuse this row's value. Any unbound column is stored as NULL.
					insert.clearBindings();
				}

					db.setTransactionSuccessful();
					// The count is set only after every row has been inserted; an empty array
					// returns 0.
					ret = values.length;
			} catch (Exception e) {
				// Either branch returns -1. The transaction was never marked successful, so
				// endTransaction in finally rolls back every row of the batch, including rows
				// inserted before the failure.
				if (e.getMessage() == null) {
					ret = -1;
				} else {
					e.getMessage();
					ret = -1;
				}
			} finally {
				db.endTransaction();
			}

			return ret;
		}

	}

}
