/*
 * Stores subcontractor employee records, including username, password and usergroup, in the
 * DATA_SUB_employee table behind a content provider whose general behaviour comes from
 * BaseContentProvider, set up by init in onCreate. The nested helper's bulkInsert binds each
 * ContentValues row to one compiled insert-or-replace statement in a single transaction and
 * returns the row count or -1. Constants also carries ALTER statements that add those three
 * columns to a table created without them. TABLE_CREATE and TABLE_DROP spell the table name out
 * instead of using TABLE, so renaming the table means editing them as well.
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

/**
 * Content Provider for Sub Contractors employees
 */
public class Provider_Subemployee extends BaseContentProvider {

	/*-- Employees constants --*/
	public class Constants {
		public static final String TABLE = "DATA_SUB_employee";
		public static final String C_SUBID = "subid";
		public static final String C_FIRSTNAME = "firstname";
		public static final String C_SURNAME = "surname";
		public static final String C_DOB = "dob";
		public static final String C_JOBTITLE = "jobtitle";
		public static final String C_PROFILEPIC = "profilepic";
		public static final String C_STATDATE = "startdate";
		public static final String C_SUPERVISOR = "supervisor";
		public static final String C_P_SUPER = "p_super";
		/**
		 * C_PHONE holds telephone and C_MEDICAL holds publicmedical, so ContentValues keys must be
		 * these column names, not the constant names.
		 */
		public static final String C_PHONE = "telephone";
		public static final String C_EMAIL = "email";
		public static final String C_ICE = "ice";
		public static final String C_ICENUMBER = "icenumber";
		public static final String C_MEDICAL = "publicmedical";
		public static final String C_TA_STATUS = "ta_status";
		public static final String C_STATUS = "status";
		public static final String C_USERNAME = "username";
		public static final String C_PASSWORD = "password";
		public static final String C_USERGROUP = "usergroup";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS DATA_SUB_employee";

		/**
		 * This statement already includes username, password and usergroup, so a table it creates
		 * needs none of the ALTER statements below.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS DATA_SUB_employee (_id int primary key, subid int, firstname string, surname string, dob long, jobtitle string, profilepic string, " +
				"startdate long, supervisor int, p_super int, telephone string, email string, ice string, icenumber string, publicmedical string, ta_status int, status int,username string,password string,usergroup int)";

		/**
		 * Each ALTER adds one column to an existing table. SQLite rejects adding a column that
		 * already exists, so these suit only a table that was created without the three columns.
		 */
		public static final String TABLE_UPGRADE_163_1 = "ALTER TABLE "
				+ TABLE + " ADD username string ";
		public static final String TABLE_UPGRADE_163_2 = "ALTER TABLE "
				+ TABLE + " ADD password string ";
		public static final String TABLE_UPGRADE_163_3 = "ALTER TABLE "
				+ TABLE + " ADD usergroup int ";
	}
	/*-- Employees --*/


	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subemployees";
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	/**
	 * Hands the class name, a new helper and TABLE to the base class's init; returning true
	 * reports that the provider has loaded.
	 */
	@Override
	public boolean onCreate() {
		init(Provider_Subemployee.class.getSimpleName(),
				new SubcontractorDbHelper(getContext()), Constants.TABLE);
		return true;
	}


	@Override
	public String getType(Uri uri) {
		// Returns the directory type for a negative id from getId and the single-item type
		// otherwise.
		return (this.getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}


	class SubcontractorDbHelper extends Helper_DB {

		/**
		 * Opens the shared connect.db at the same version that the other helpers in this package
		 * use.
		 */
		public SubcontractorDbHelper(Context context) {
			// Context context, String name, CursorFactory factory, int version
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

			// The batch is committed only if every row inserts; any failure leaves none of it
			// written.
			db.beginTransaction();

			try {

				// Must equal the 20 names in the column list and the 20 bindings made for each
				// row. The spaces around the commas in that list make no difference to SQLite.
				int noColumns = 20;
				String query = "insert or replace into "
						+ Constants.TABLE
						+ " ("
						+ "_id"
						+ ","
						+ Constants.C_SUBID
						+ " , "
						+ Constants.C_FIRSTNAME
						+ " , "
						+ Constants.C_SURNAME
						+ " , "
						+ Constants.C_DOB
						+ " , "
						+ Constants.C_JOBTITLE
						+ " , "
						+ Constants.C_PROFILEPIC
						+ ", "
						+ Constants.C_STATDATE
						+ " , "
						+ Constants.C_SUPERVISOR
						+ ", "
						+ Constants.C_P_SUPER
						+ " , "
						+ Constants.C_PHONE
						+ " , "
						+ Constants.C_EMAIL
						+ " , "
						+ Constants.C_ICE
						+ " , "
						+ Constants.C_ICENUMBER
						+ ", "
						+ Constants.C_MEDICAL
						+ ", "
						+ Constants.C_TA_STATUS
						+ ", "
						+ Constants.C_STATUS
						+ ", "
						+ Constants.C_USERNAME

						+ ", "
						+ Constants.C_PASSWORD

						+ ", "
						+ Constants.C_USERGROUP
						+ ") values ("
						+ util_String.implode(",",
						util_String.repeat("?", noColumns)) + ")";

				SQLiteStatement stmt = db.compileStatement(query);

				// Positions follow the column list and are 1-based: _id 1, subid 2, firstname 3,
				// surname 4, dob 5, jobtitle 6, profilepic 7, startdate 8, supervisor 9, p_super
				// 10, telephone 11, email 12, ice 13, icenumber 14, publicmedical 15, ta_status
				// 16, status 17, username 18, password 19, usergroup 20. An absent value advances
				// i anyway, so a row without dob leaves position 5 NULL and jobtitle still lands
				// at 6.
				for (ContentValues value : values) {

					// increase i to set next column
					int i = 1;
					// id
					stmt.bindLong(i++,
							((Integer) value.get("_id")).longValue());
					// sub id
					if (value.get(Constants.C_SUBID) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_SUBID)).longValue());
					else
						i++;
					// first name
					if (value.get(Constants.C_FIRSTNAME) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_FIRSTNAME));
					else
						i++;
					// surname
					if (value.get(Constants.C_SURNAME) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_SURNAME));
					else
						i++;
					// dob
					if (value.get(Constants.C_DOB) != null)
						stmt.bindLong(
								i++,
								(Long) value.get(Constants.C_DOB));
					else
						i++;
					// jobtitle
					if (value.get(Constants.C_JOBTITLE) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_JOBTITLE));
					else
						i++;
					// profilepic
					if (value.get(Constants.C_PROFILEPIC) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_PROFILEPIC));
					else
						i++;
					// startdate
					if (value.get(Constants.C_STATDATE) != null)
						stmt.bindLong(
								i++,
								(Long) value.get(Constants.C_STATDATE));
					else
						i++;
					// supervisor
					if (value.get(Constants.C_SUPERVISOR) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_SUPERVISOR)).longValue());
					else
						i++;
					// private supervisor
					if (value.get(Constants.C_P_SUPER) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_P_SUPER)).longValue());
					else
						i++;
					// phone number
					if (value.get(Constants.C_PHONE) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_PHONE));
					else
						i++;
					// email
					if (value.get(Constants.C_EMAIL) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_EMAIL));
					else
						i++;
					// ice
					if (value.get(Constants.C_ICE) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_ICE));
					else
						i++;
					// icenumber
					if (value.get(Constants.C_ICENUMBER) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_ICENUMBER));
					else
						i++;
					// publicmedical
					if (value.get(Constants.C_MEDICAL) != null)
						stmt.bindString(i++,
								(String) value.get(Constants.C_MEDICAL));
					else
						i++;
					// ta_status
					if (value.get(Constants.C_TA_STATUS) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_TA_STATUS)).longValue());
					else
						i++;
					// status
					if (value.get(Constants.C_STATUS) != null)
						stmt.bindLong(
								i++,
								((Integer) value.get(Constants.C_STATUS)).longValue());
					else
						i++;

                    /* Username */
					if (value.get(Constants.C_USERNAME) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_USERNAME));
					else
						i++;

                    /* Password */
					if (value.get(Constants.C_PASSWORD) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_PASSWORD));
					else
						i++;

                    /* Usergroup */
					if (value.get(Constants.C_USERGROUP) != null)
						stmt.bindLong(i++, ((Integer) value.get(Constants.C_USERGROUP)).longValue());
					else
						i++;

					stmt.executeInsert();
					// Clearing resets all positions to NULL so that skipped slots do not keep the
					// previous row's values.
					stmt.clearBindings();

				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				// This is also reached when dob or startdate is stored as anything but a Long, or
				// an int column as anything but an Integer, because the casts throw. A missing _id
				// also ends here. The method returns -1, and the finally block rolls back the
				// batch.
				if (e.getMessage() == null)
					return -1;
				return -1;
			} finally {
				db.endTransaction();
			}

			// On success this is the count of rows given; an empty array gives 0.
			return values.length;
		}

	}
}
