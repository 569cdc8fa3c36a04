/*
 * Exposes the DATA_TA_roster table through a content provider. Each row has a text key, employee
 * id, project id, week, year, one text value per weekday and a real hours total. onCreate gives
 * the base provider a helper on the shared connect.db file. getType picks a MIME type from the id
 * the base class reads out of the URI. Bulk loads go through the helper's bulkInsert, which writes
 * every row with one compiled insert-or-replace statement inside one transaction, so a failing
 * batch is rolled back whole.
 */
package com.tormevel.flexconnector.content.provider.data.hr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

/**
 * Provider for TA roster data.
 * 
 */
public class Provider_TARoster extends BaseContentProvider {
	/**
	 * CONTENT_URI below is built from this authority.
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.ta_roster";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.ta_roster";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.ta_roster";
	/** URI referencing data managed by this provider. */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * The _id key is declared TEXT here, and bulkInsert reads it as a String.
	 */
	public class Constants {
		/** Name of underlying SQLite database table. */
		public static final String TABLE = "DATA_TA_roster";
		public static final String C_TOTALHOURS = "hours";
		/** Type: <code>INTEGER</code>. */
		public static final String C_EID = "employeeid";
		public static final String C_PID = "projectid";
		public static final String C_WEEK = "week";
		public static final String C_YEAR = "year";
		/**
		 * Each weekday column is declared string and bound as text.
		 */
		public static final String C_MON  = "mon";
		public static final String C_TUE = "tue";
		public static final String C_WED = "wed";
		public static final String C_THU = "thu";
		public static final String C_FRI = "fri";
		public static final String C_SAT = "sat";
		public static final String C_SUN = "sun";
		/** SQL statement to create SQLite table. */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + "_id"
				+ " TEXT primary key, " + C_EID + " int, " + C_PID + " int, " + C_WEEK + " int, " + C_YEAR + " int, "
				+ C_MON + " string, " + C_TUE + " string, " + C_WED + " string, " + C_THU + " string, " + C_FRI + " string, "
				+ C_SAT + " string, "+ C_SUN + " string, "	+ C_TOTALHOURS + " real)";
		/** SQL statement to drop SQLite table. */
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public boolean onCreate() {
		// The tag passed to the base provider is the class's simple name.
		super.init(Provider_TARoster.class.getSimpleName(),
				new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from the base class selects the directory type; zero or more gives the
		// item type.
		return (getId(uri) < 0) ? Provider_TARoster.MULTIPLE_RECORDS_MIME_TYPE
				: Provider_TARoster.SINGLE_RECORD_MIME_TYPE;
	}

	class EmployeeGroupDbHelper extends Helper_DB {

		public EmployeeGroupDbHelper(Context context) {
			// Opens connect.db at version 331, the same name and version the other providers here
			// pass, so their tables share one database file.
			super(context, "connect.db", null, 331);
		}

		/**
		 * Inserts an array of ContentValues into the {@link Constants#TABLE}
		 * table in a single transaction.
		 * 
		 * @param db SQLite database.
		 * @param valuesList Array of {@link ContentValues} to insert.
		 * @return The number of values inserted, or -1 on failure.
		 */
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesList) {
			// If setTransactionSuccessful is not reached, endTransaction in the finally block
			// rolls back every row of the batch.
			db.beginTransaction();
			try {
				// Thirteen columns and thirteen placeholders; the bindings below must follow this
				// column order, and insert or replace overwrites any row with the same _id.
				String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + ","
						+ Constants.C_EID + "," + Constants.C_PID + "," + Constants.C_WEEK + "," + 
						Constants.C_YEAR + "," + Constants.C_MON + "," + Constants.C_TUE + "," + Constants.C_WED + "," + Constants.C_THU + "," + Constants.C_FRI + "," + Constants.C_SAT + "," + Constants.C_SUN + "," 
						+ Constants.C_TOTALHOURS + ") values (" + util_String.implode(",", util_String.repeat("?", 13 )) + ")";
				SQLiteStatement sqLiteStatement = db.compileStatement(sql);
				for (ContentValues values : valuesList) {
					// The index is 1-based and advances once per column whether or not a value is
					// bound.
					int i = 1;
					// _id must be a String; a missing key yields null, which Android's bindString
					// rejects with an exception that aborts the batch.
					sqLiteStatement.bindString(i++, (String) values.get("_id"));
					// The value must be an Integer, since the cast chain unboxes it before
					// widening; a Long throws ClassCastException. When absent, the index is
					// skipped and SQLite stores NULL.
					if (values.get(Constants.C_EID) != null)
						sqLiteStatement.bindLong(i++, (Long) (long) (int) (Integer) values.get(Constants.C_EID));
					else
						i++;
					// Project id, week and year follow the same rule: an Integer is required, and
					// NULL is stored when absent.
					if (values.get(Constants.C_PID) != null)
						sqLiteStatement.bindLong(i++, Long.valueOf((int) values.get(Constants.C_PID)));
					else
						i++;
					if (values.get(Constants.C_WEEK) != null)
						sqLiteStatement.bindLong(i++, Long.valueOf((int) values.get(Constants.C_WEEK)));
					else
						i++;
					if (values.get(Constants.C_YEAR) != null)
						sqLiteStatement.bindLong(i++, Long.valueOf((int) values.get(Constants.C_YEAR)));
					else
						i++;
					// Weekday values must be Strings. For example, a row with only mon and fri
					// binds indexes 6 and 10 and leaves 7 to 9, 11 and 12 NULL.
					if (values.get(Constants.C_MON) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_MON));
					else
						i++;	
					if (values.get(Constants.C_TUE) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_TUE));
					else
						i++;
					if (values.get(Constants.C_WED) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_WED));
					else
						i++;
					if (values.get(Constants.C_THU) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_THU));
					else
						i++;			
					if (values.get(Constants.C_FRI) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_FRI));
					else
						i++;	
					if (values.get(Constants.C_SAT) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_SAT));
					else
						i++;	
					if (values.get(Constants.C_SUN) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_SUN));
					else
						i++;	
					// This is the last parameter, so no skip is needed. The value must be a
					// Double, because any other boxed type fails the cast and rolls back the
					// batch.
					if (values.get(Constants.C_TOTALHOURS) != null)
						sqLiteStatement.bindDouble(i++, Double.valueOf((double) values.get(Constants.C_TOTALHOURS)));
					sqLiteStatement.executeInsert();
					// Clearing keeps this row's values out of the next row's skipped columns.
					sqLiteStatement.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch(Exception ex)
			{
				// Falls back to a fixed text when the exception has no message.
				L.e("bulkInsert:", ex.getMessage() == null ? "bulkInsert failed" : ex.getMessage(), ex);
				// The finally block still runs, so the transaction is rolled back before -1 is
				// returned.
				return -1;
			}finally {
				db.endTransaction();
			}
			L.d(Provider_TARoster.this.TAG, "Ending bulkinsert :" + valuesList.length + "rows");
			// Returns the input count, which includes replaced rows; an empty array returns 0.
			return valuesList.length;
		}
	}
}
