/*
 * Serves the DATA_EQ_inspection_certificate table, one row per certificate file with an inspection
 * id, a file name and an active flag. onCreate gives the base provider a DbHelper and the table
 * name. getType distinguishes single-row from collection URIs by the sign of getId's result.
 * DbHelper.bulkInsert replaces or adds rows by _id, inside one transaction for the whole array.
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

public class Provider_Equipment_InspectionCertificates extends BaseContentProvider {
	/*
	 * Define the contract between the content provider and the content user
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_inspectioncertificates";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_inspectioncertificates";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_inspectioncertificates";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public class Constants{
		public static final String TABLE = "DATA_EQ_inspection_certificate";
		public static final String C_IID = "inspectionid";
		public static final String C_FILENAME = "filename";
		public static final String C_ACTIVE = "active";
		/**
		 * The primary key is _id, so bulkInsert's insert or replace matches rows by _id alone.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, "+C_IID+" int, "+C_FILENAME+" string, "+C_ACTIVE+" int )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
	}

	@Override
	public boolean onCreate() {
		// Registration with the base provider uses the class's simple name, a fresh DbHelper and
		// this table.
		super.init(Provider_Equipment_InspectionCertificates.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A URI for which getId returns below zero is treated as a collection; any other id is
		// treated as one row.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


	class DbHelper extends Helper_DB {

		public DbHelper(Context context) {
			// Uses the same connect.db name, null argument and 331 as the other equipment helpers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			int ret = -1;
			db.beginTransaction();
			try {
				// Four columns in a fixed order; the placeholder count passed to repeat and the
				// bind positions below follow this order.
				String cols = Constants.TABLE + " (_id," + Constants.C_IID + "," + Constants.C_FILENAME + "," + Constants.C_ACTIVE + ")";

				String sql = "insert or replace into " + cols + " values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues cv : values) {
					// Skipped fields still advance count, so a row without a filename leaves
					// position 3 NULL and puts active at 4.
					int count = 1;

					// _id must be a non-null Integer; otherwise the exception aborts the batch,
					// rolls back the batch and yields -1.
					insert.bindLong(count++, ((Integer) cv.get("_id")).intValue());
					if (cv.get(Constants.C_IID) != null) {
						insert.bindLong(count++, ((Integer) cv.get(Constants.C_IID)).intValue());
					}else{
						count++;
					}
					if (cv.get(Constants.C_FILENAME) != null) {
						// A filename must be stored as a String, and inspectionid and active as
						// Integer, or the cast throws.
						insert.bindString(count++, (String) cv.get(Constants.C_FILENAME));
					}else{
						count++;
					}
					if (cv.get(Constants.C_ACTIVE) != null) {
						insert.bindLong(count++, ((Integer) cv.get(Constants.C_ACTIVE)).intValue());
					}else{
						count++;
					}
					insert.executeInsert();
					// Resetting the bindings stops an earlier row's values leaking into a later
					// row that omits them.
					insert.clearBindings();
				}

					db.setTransactionSuccessful();
					// Marks the transaction for commit and returns the number of rows; an empty
					// array commits nothing and returns 0.
					ret = values.length;
			} catch (Exception e) {
				// Both paths return -1. The unmarked transaction is rolled back in finally, so a
				// failure on any row discards the rows before it too.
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
