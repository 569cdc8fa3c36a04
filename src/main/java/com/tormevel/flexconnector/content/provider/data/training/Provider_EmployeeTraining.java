/*
 * Exposes a table of employee training rows, each holding an employee id, a module id, completion
 * and expiry times, a validity flag and certificate fields, as a content provider that onCreate
 * sets up with a name, the nested helper and the table name. getType picks a MIME type from the id
 * the base class reads from a URI, and bulkInsert upserts a whole array through one compiled
 * statement in one transaction.
 */
package com.tormevel.flexconnector.content.provider.data.training;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_EmployeeTraining extends BaseContentProvider {
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.employeetr";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {

		super.init(Provider_EmployeeTraining.class.getSimpleName(),
				new EmployeeProjectHistoryDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		if (this.getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	public class Constants {
		/**
		 * Constants.TABLE is declared further down, but as a compile-time constant read through
		 * its qualified name it is already known when this string is built.
		 */
		public final static String TABLE_CREATE = "create table IF NOT EXISTS "
				+ Constants.TABLE + " (_id int primary key, "
				+ Constants.C_EID + " int, " + Constants.C_MID
				+ " int, " + Constants.C_DATECOMPLETED + " long, "
				+ Constants.C_DATEEXPIRY + " long, " + Constants.C_VALID
				+ " int, " + Constants.C_CERTNO + " string, " + Constants.C_CERTIFICATE
				+ " string, " + Constants.C_MODULENAME + " string)";
		public final static String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ Constants.TABLE;
		public final static String TABLE = "DATA_EP_employeetraining";
		public final static String C_EID = "employeeid";
		public final static String C_MID = "moduleid";
		public final static String C_DATECOMPLETED = "datecompleted";
		public final static String C_DATEEXPIRY = "dateexpiry";
		public final static String C_VALID = "valid";
		public final static String C_CERTNO = "certno";
		public final static String C_CERTIFICATE = "certfile";
		public final static String C_MODULENAME = "modulename";
	}

	class EmployeeProjectHistoryDbHelper extends Helper_DB {

		public EmployeeProjectHistoryDbHelper(Context context) {
			// Each helper in these providers passes the same file name, connect.db, and the same
			// version number, so they all open one database file.
			super(context, "connect.db", null,
					331);

		}

		

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// Nine columns give nine placeholders, and the binds below follow this order
				// exactly: certno lands at 7, certfile at 8 and modulename at 9.
				String cols = "_id,employeeid,moduleid,datecompleted,dateexpiry,valid,certno,certfile,modulename";

				int columns = cols.split(",").length;
				String qms = util_String.implode(",",
						util_String.repeat("?", columns));

				String str = "insert or replace into " + Constants.TABLE
						+ " (" + cols + ") values (" + qms + ")";

				SQLiteStatement stat = db.compileStatement(str);

				for (ContentValues cv : values) {
					int index = 1;
					// _id must be present as an Integer; a missing key fails unboxing and a Long
					// fails the cast, and either exception ends the batch with -1.
					stat.bindLong(index++, (Integer) cv.get("_id"));
					if (cv.get("employeeid") != null)
						stat.bindLong(index, (Integer) cv.get("employeeid"));
					index++;
					if (cv.get("moduleid") != null)
						stat.bindLong(index, (Integer) cv.get("moduleid"));
					index++;

					if (cv.get("datecompleted") != null)
						stat.bindLong(index, (Long) cv.get("datecompleted"));
					index++;
					if (cv.get("dateexpiry") != null)
						stat.bindLong(index, (Long) cv.get("dateexpiry"));
					index++;
					if (cv.get("valid") != null)
						stat.bindLong(index, (Integer) cv.get("valid"));
					index++;
					if (cv.get("certno") != null)
						stat.bindString(index, (String) cv.get("certno"));
					index++;
					if (cv.get("certfile") != null)
						stat.bindString(index, (String) cv.get("certfile"));
					index++;
					if (cv.get("modulename") != null)
						stat.bindString(index, (String) cv.get("modulename"));

					stat.executeInsert();
					// Resets every slot to NULL so a key missing from the next row does not reuse
					// this row's value.
					stat.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() != null)
					ex.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}// try
			// On success the result is the number of input rows, replaced ones included; an empty
			// array commits nothing and returns 0.
			return values.length;
		}// bulk
	}

}
