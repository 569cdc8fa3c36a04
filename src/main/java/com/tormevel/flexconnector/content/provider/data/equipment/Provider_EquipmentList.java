/*
 * Gives content-provider access to the equipment list table in the shared connect.db SQLite
 * database, and hands its helper and table name to BaseContentProvider through init in onCreate.
 * The nested helper's bulkInsert writes an array of ContentValues inside one transaction. It uses
 * a single compiled insert-or-replace statement and binds each row's 32 columns by position.
 * Constants holds the table name, its create and drop SQL, column-adding ALTER statements,
 * sync-table updates, and the column names used by both the SQL and the binding code. getType
 * picks the directory or item MIME type from the id that getId reads from the URI.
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

public class Provider_EquipmentList extends BaseContentProvider {

	// Database helper for the equipment list table.
	class EquipmentListDbHelper extends Helper_DB {

		// Helper's constructor
		public EquipmentListDbHelper(Context context) {
			// Uses the same database file name and version number as the cost, cost-type and
			// project-history providers, so they all open one database file; the version is passed
			// to Helper_DB as it stands.
			super(context,

			"connect.db", null,

			331);
		}

		/**
		 * Returns values.length when every row is written and committed. Returns -1 when any
		 * exception occurs, and endTransaction then rolls back every row of the call, not just the
		 * failing one. An empty array commits nothing and returns 0; a null array throws inside
		 * the try and returns -1.
		 */
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// Stays -1 unless the loop and the commit both finish.
			int ret = -1;
			// Opening the transaction before compiling and looping makes the whole batch atomic
			// and avoids a separate commit per row.
			db.beginTransaction();

			try {
				// Names are listed in bind order, so each name's bind index is its suffix plus
				// one: c0 (_id) is index 1 and c31 (barcode) is index 32.
				String c0 = "_id";
				String c1 = Constants.C_NAME;
				String c2 = Constants.C_CATEGORY;
				String c3 = Constants.C_SERIALNO;
				String c4 = Constants.C_DESCRIPTION;
				String c5 = Constants.C_LOCATION;
				String c6 = Constants.C_PROJECTID;
				String c7 = Constants.C_ASSIGNEDTO;
				String c8 = Constants.C_OWNER;
				String c9 = Constants.C_ACTUALOWNER;
				String c10 = Constants.C_COMMISSIONDATE;
				String c11 = Constants.C_DECOMMISSIONDATE;
				String c12 = Constants.C_TAGID;
				String c13 = Constants.C_PICTURE;
				String c14 = Constants.C_OPERATORMANUAL;
				String c15 = Constants.C_SLADOC;
				String c16 = Constants.C_LASTUPDATED;
				String c17 = Constants.C_ENDOFLIFE;
				String c18 = Constants.C_MAKE;
				String c19 = Constants.C_MODEL;
				String c20 = Constants.C_ODO;
				String c21 = Constants.C_NOTES;
				String c22 = Constants.C_ACTIVE;
				String c23 = Constants.C_ASSETNO;
				String c24 = Constants.C_LAT;
				String c25 = Constants.C_LON;
				String c26 = Constants.C_PARENT;
				String c27 = Constants.C_CHILD;
				String c28 = Constants.C_PARENTID;
				String c29 = Constants.C_MANUFACTUREDATE;
				String c30 = Constants.C_VENDOR;
				String c31 = Constants.C_BARCODE;

				// Compile the insert statement into a program
				// set the bindings...
				// 1-n

				String sql = "insert or replace into " + Constants.TABLE
						+ " (" + c0 +","+ c1 + " , " + c2 + " , " + c3 + " , " + c4
						+ " , " + c5 + ", " + c6 + " , " + c7 + ", " + c8 + " , "
						+ c9 + " , " + c10 + " , " + c11 + " , " + c12 + ", "
						+ c13 + ", " + c14 + ", " + c15 + ", " + c16 + ", " + c17
						+ ", " + c18 + ", " + c19 + ", " + c20 + ", " + c21 + ", "
						+ c22 + ", " + c23 + ", " + c24 + ", " + c25 + ", " + c26 + ", " + c27 + ", " + c28 + ", " + c29 + ", " + c30 + ", " + c31 +") values ("

						+ util_String.implode(",", util_String.repeat("?", 32)) + ")";

				// Compiled once and reused for every row. Its placeholder count, 32, must equal
				// the columns c0 to c31, so a new column means changing the column list, that
				// count, TABLE_CREATE and the binding sequence together. Because this is insert or
				// replace, a row whose _id already exists is replaced whole, so any column the new
				// values leave out becomes NULL rather than keeping its old value.
				SQLiteStatement insert = db.compileStatement(sql);

				// Loop through the bulk data
				int col = 1;
				// Each ContentValues is one row; a failure on any row leaves the loop and goes to
				// the catch block.
				for (ContentValues value : values) {
					// Restarts binding at the first placeholder for each row.
					col = 1;

					// _id is bound without a null check and must be an Integer: a missing key
					// fails on unboxing, and a Long or String fails the cast, either of which
					// aborts the whole batch.
					insert.bindLong(col, (Integer) value.get("_id"));
					// col advances after every column whether or not a value was bound, so
					// positions stay aligned with the column list; for example _id 7, name "Pump"
					// and no category bind index 1 to 7 and index 2 to "Pump", leave index 3
					// unbound and continue at index 4 for serialno.
					col++;

					// An absent or null value leaves its placeholder unbound, which SQLite writes
					// as NULL.
					if (value.get(Constants.C_NAME) != null)
						insert.bindString(col, (String) value.get(Constants.C_NAME));
					col++;

					// Integer columns such as category must arrive as Integer objects; the cast
					// does not convert a Long or a String.
					if (value.get(Constants.C_CATEGORY) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_CATEGORY));
					col++;

					if (value.get(Constants.C_SERIALNO) != null)
						insert.bindString(col, (String) value.get(Constants.C_SERIALNO));
					col++;

					if (value.get(Constants.C_DESCRIPTION) != null)
						insert.bindString(col, (String) value.get(Constants.C_DESCRIPTION));
					col++;

					if (value.get(Constants.C_LOCATION) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_LOCATION));
					col++;

					if (value.get(Constants.C_PROJECTID) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_PROJECTID));
					col++;

					if (value.get(Constants.C_ASSIGNEDTO) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_ASSIGNEDTO));
					col++;

					if (value.get(Constants.C_OWNER) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_OWNER));
					col++;

					if (value.get(Constants.C_ACTUALOWNER) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_ACTUALOWNER));
					col++;

					// The date columns are cast to Long, so callers must put long values for them,
					// unlike the Integer id columns.
					if (value.get(Constants.C_COMMISSIONDATE) != null)
						insert.bindLong(col, (Long) value.get(Constants.C_COMMISSIONDATE));
					col++;

					if (value.get(Constants.C_DECOMMISSIONDATE) != null)
						insert.bindLong(col, (Long) value.get(Constants.C_DECOMMISSIONDATE));
					col++;

					if (value.get(Constants.C_TAGID) != null)
						insert.bindString(col, (String) value.get(Constants.C_TAGID));
					col++;

					if (value.get(Constants.C_PICTURE) != null)
						insert.bindString(col, (String) value.get(Constants.C_PICTURE));
					col++;

					if (value.get(Constants.C_OPERATORMANUAL) != null)
						insert.bindString(col,
								(String) value.get(Constants.C_OPERATORMANUAL));
					col++;

					if (value.get(Constants.C_SLADOC) != null)
						insert.bindString(col, (String) value.get(Constants.C_SLADOC));
					col++;

					if (value.get(Constants.C_LASTUPDATED) != null)
						insert.bindLong(col, (Long) value.get(Constants.C_LASTUPDATED));
					col++;

					if (value.get(Constants.C_ENDOFLIFE) != null)
						insert.bindLong(col, (Long) value.get(Constants.C_ENDOFLIFE));
					col++;

					if (value.get(Constants.C_MAKE) != null)
						insert.bindString(col, (String) value.get(Constants.C_MAKE));
					col++;

					if (value.get(Constants.C_MODEL) != null)
						insert.bindString(col, (String) value.get(Constants.C_MODEL));
					col++;

					if (value.get(Constants.C_ODO) != null)
						insert.bindString(col, (String) value.get(Constants.C_ODO));
					col++;

					if (value.get(Constants.C_NOTES) != null)
						insert.bindString(col, (String) value.get(Constants.C_NOTES));
					col++;

					if (value.get(Constants.C_ACTIVE) != null)
						insert.bindLong(col, (Integer) value.get(Constants.C_ACTIVE));
					col++;

					if (value.get(Constants.C_ASSETNO) != null)
						insert.bindString(col, (String) value.get(Constants.C_ASSETNO));
					col++;

					// Latitude and longitude must arrive as Double objects.
					if (value.get(Constants.C_LAT) != null)
						insert.bindDouble(col, (Double) value.get(Constants.C_LAT));
					col++;

					if (value.get(Constants.C_LON) != null)
						insert.bindDouble(col, (Double) value.get(Constants.C_LON));
					col++;

                    if (value.get(Constants.C_PARENT) != null)
                        insert.bindLong(col, (Integer) value.get(Constants.C_PARENT));
                    col++;

                    if (value.get(Constants.C_CHILD) != null)
                        insert.bindLong(col, (Integer) value.get(Constants.C_CHILD));
                    col++;

                    if (value.get(Constants.C_PARENTID) != null)
                        insert.bindLong(col, (Integer) value.get(Constants.C_PARENTID));
                    col++;

                    if (value.get(Constants.C_MANUFACTUREDATE) != null)
                        insert.bindLong(col, (Long) value.get(Constants.C_MANUFACTUREDATE));
                    col++;

                    if (value.get(Constants.C_VENDOR) != null)
                        insert.bindLong(col, (Integer) value.get(Constants.C_VENDOR));
                    col++;

                    // barcode is the last of the 32 columns, so col is not advanced afterwards.
                    if (value.get(Constants.C_BARCODE) != null)
                        insert.bindString(col, (String) value.get(Constants.C_BARCODE));

					insert.executeInsert();

					// Clearing resets every placeholder to NULL, so a value bound for the previous
					// row cannot carry into a row that lacks that column.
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

			// Reached only on the commit path; the count is the array length.
			ret = values.length;
			// Return success
			return ret;
		}
	}

	// Authority for this content provider
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipmentlist";

	// MIME type for multiple records
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	// MIME type for single record
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	/**
	 * Each column constant is used both in TABLE_CREATE and as a ContentValues key in bulkInsert,
	 * so renaming one changes the SQL and the expected key together.
	 */
	public class Constants {
		public static final String TABLE = "DATA_EQ_list";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Creates all 32 columns, including the six that the ALTER statements below add, so a
		 * newly created table needs none of them; IF NOT EXISTS leaves an existing table as it is.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " (" + "_id" + " int primary key, "
				+ Constants.C_NAME + " string, " + Constants.C_CATEGORY
				+ " int, " + Constants.C_SERIALNO + " varchar(50), "
				+ Constants.C_DESCRIPTION + " string, " + Constants.C_LOCATION
				+ " int, " + Constants.C_PROJECTID + " int, "
				+ Constants.C_ASSIGNEDTO + " int, " + Constants.C_OWNER
				+ " int, " + Constants.C_ACTUALOWNER + " int, "
				+ Constants.C_COMMISSIONDATE + " long, "
				+ Constants.C_DECOMMISSIONDATE + " long, " + Constants.C_TAGID
				+ " string, " + Constants.C_PICTURE + " string, "
				+ Constants.C_OPERATORMANUAL + " string, " + Constants.C_SLADOC
				+ " string, " + Constants.C_LASTUPDATED + " long, "
				+ Constants.C_ENDOFLIFE + " long, " + Constants.C_MAKE
				+ " string, " + Constants.C_MODEL + " string, " + Constants.C_ODO
				+ " string, " + Constants.C_NOTES + " string, "
				+ Constants.C_ACTIVE + " int, " + Constants.C_ASSETNO + " varchar(50) ," + Constants.C_LAT + " double ," + Constants.C_LON + " double," + Constants.C_PARENT + " int," + Constants.C_CHILD + " int," + Constants.C_PARENTID + " int," + Constants.C_MANUFACTUREDATE + " long," + Constants.C_VENDOR + " int," + Constants.C_BARCODE + " string)";
		// Update statements...
		public static final String TABLE_UPGRADE_248_1 = "ALTER TABLE "
				+ TABLE + " ADD " + Constants.C_PARENT + " int ";

		public static final String TABLE_UPGRADE_248_2 = "ALTER TABLE "
					+ TABLE + " ADD " + Constants.C_CHILD + " int ";

		public static final String TABLE_UPGRADE_248_3 = "ALTER TABLE "
						+ TABLE + " ADD " + Constants.C_PARENTID + " int ";
		public static final String TABLE_UPGRADE_253 = "ALTER TABLE "
				+ TABLE + " ADD " + Constants.C_MANUFACTUREDATE + " long ";
		public static final String TABLE_UPGRADE_278 = "ALTER TABLE "
				+ TABLE + " ADD " + Constants.C_VENDOR + " int ";
		public static final String TABLE_UPGRADE_321_1 = "ALTER TABLE "
				+ TABLE + " ADD " + Constants.C_BARCODE + " string ";

		/**
		 * These statements change the lastsync and nextsync fields of the equipmentlist row in
		 * SYS_syncitems, not this table; the 278 and 321 pairs are the same SQL.
		 */
		public static final String TABLE_UPGRAD278_2 = "UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentlist'";

		public static final String TABLE_UPGRAD278_3 = "UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentlist'";

		public static final String TABLE_UPGRADE_321_2 = "UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentlist'";

		public static final String TABLE_UPGRADE_321_3 = "UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentlist'";

		public static final String C_NAME = "name";
		public static final String C_CATEGORY = "category";
		public static final String C_SERIALNO = "serialno";
		public static final String C_DESCRIPTION = "description";
		public static final String C_LOCATION = "location";
		public static final String C_PROJECTID = "projectid";
		public static final String C_ASSIGNEDTO = "assignedto";
		public static final String C_OWNER = "owner";
		public static final String C_ACTUALOWNER = "actualowner";
		public static final String C_COMMISSIONDATE = "commissiondate";
		public static final String C_DECOMMISSIONDATE = "decommissiondate";
		public static final String C_TAGID = "tagid";
		public static final String C_PICTURE = "picture";
		public static final String C_OPERATORMANUAL = "operatormanual";
		public static final String C_SLADOC = "sladoc";
		public static final String C_LASTUPDATED = "lastupdated";
		public static final String C_ENDOFLIFE = "endoflife";
		public static final String C_MAKE = "make";
		public static final String C_MODEL = "model";
		public static final String C_ODO = "odo";
		public static final String C_NOTES = "notes";
		public static final String C_ACTIVE = "active";
		public static final String C_ASSETNO = "assetno";
		public static final String C_LAT = "lat";
		public static final String C_LON = "lon";
        public static final String C_PARENT = "parent";
        public static final String C_CHILD = "child";
        public static final String C_PARENTID = "parentid";
        public static final String C_MANUFACTUREDATE = "manufacturedate";
		public static final String C_VENDOR = "vendor";
		public static final String C_BARCODE = "barcode";
	}

	/**
	 * Any negative id from getId selects the directory MIME type; zero or above selects the
	 * single-record type.
	 */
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
	 * Returns true after the class's simple name, a new helper and the table name are handed to
	 * the base class init.
	 */
	@Override
	public boolean onCreate() {
		// Request initialization from base content provider
		super.init(Provider_EquipmentList.class.getSimpleName(),
				new EquipmentListDbHelper(getContext()),
				Constants.TABLE);

		// Return success
		return true;
	}
}
