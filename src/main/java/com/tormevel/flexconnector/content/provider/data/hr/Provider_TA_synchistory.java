/*
 * Keeps a log of sync runs behind a content provider, each row holding a name, date, result code,
 * record count, direction and next-sync time. onCreate gives the base provider a helper on the
 * shared connect.db file. getType chooses a MIME type from the id the base class reads from the
 * URI. Rows are added through bulkInsert, which binds each ContentValues to one compiled statement
 * inside one transaction and never binds _id, so each row gets a fresh key.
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

public class Provider_TA_synchistory extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.TA_synchistory";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.TA_synchistoryrecords";
	/**
	 * This type and the multi-record type both use the directory base type; only the subtype
	 * differs.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.TA_synchistory";
	/** URI referencing data managed by this provider. */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public class Constants {
		public static final String TABLE = "TA_synchistory";
		public static final String C_NAME = "name";
		public static final String C_DATE = "date"; 
		public static final String C_RESULT = "result";
		public static final String C_RECORDS = "records";
		public static final String C_DIRECTION = "direction";
		/**
		 * Declared long, like date; bulkInsert expects a Long value for both.
		 */
		public static final String C_NEXT_SYNC = "nextSync";
		/** SQL statement to create SQLite table. */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + "_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT " + " , " + C_NAME + " String , "  + C_DATE + " long, "
				+ C_RESULT + " int, " + C_RECORDS + " int, "+ C_DIRECTION + " int, "+ C_NEXT_SYNC +" long" + ")";

		/** SQL statement to drop SQLite table. */
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public boolean onCreate() {
		super.init(Provider_TA_synchistory.class.getSimpleName(),
				new SyncHistoryDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id selects the multi-record type; zero or more gives the single-record type.
		return (getId(uri) < 0) ? Provider_TA_synchistory.MULTIPLE_RECORDS_MIME_TYPE
				: Provider_TA_synchistory.SINGLE_RECORD_MIME_TYPE;
	}

	/**
	 * Database helper backing this provider.
	 * 
	 */
	class SyncHistoryDbHelper extends Helper_DB {

		public SyncHistoryDbHelper(Context context) {
			// Uses the same database file name and version as the other providers' helpers.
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
			// One transaction covers the whole array, so a failure on any row leaves none of them
			// stored.
			db.beginTransaction();
			try {
				// _id is left out so that it is assigned automatically
				String sql = "insert or replace into " + Constants.TABLE + " (" 
						+ Constants.C_NAME + "," + Constants.C_DATE + "," + Constants.C_RESULT + "," + Constants.C_RECORDS + "," 
						+ Constants.C_DIRECTION + "," + Constants.C_NEXT_SYNC + ") values (?, ?, ?, ?, ?, ?)";
				// _id is absent from the column list, so the AUTOINCREMENT key assigns a new value
				// for each inserted row.
				final SQLiteStatement sqLiteStatement = db.compileStatement(sql);
				for (ContentValues values : valuesList) {
					// Indexes 1 to 6 follow the column order in the SQL; an absent value skips its
					// index and leaves that column NULL.
					int i = 1;					
					if (values.get(Constants.C_NAME) != null)
						sqLiteStatement.bindString(i++, (String) values.get(Constants.C_NAME));
					else
						i++;
					// Date and next sync must be Longs, and result, records and direction must be
					// Integers; any other boxed type throws ClassCastException and the batch rolls
					// back.
					if (values.get(Constants.C_DATE) != null)
						sqLiteStatement.bindLong(i++,  (long) values.get(Constants.C_DATE));
					else
						i++;
					if (values.get(Constants.C_RESULT) != null)
						sqLiteStatement.bindLong(i++, (int) values.get(Constants.C_RESULT));
					else
						i++;
					if (values.get(Constants.C_RECORDS) != null)
						sqLiteStatement.bindLong(i++, (int)  values.get(Constants.C_RECORDS));
					else
						i++;
					if (values.get(Constants.C_DIRECTION) != null)
						sqLiteStatement.bindLong(i++, (int) values.get(Constants.C_DIRECTION));
					else
						i++;
					// This is the last parameter, so nothing needs skipping when it is absent.
					if (values.get(Constants.C_NEXT_SYNC) != null)
						sqLiteStatement.bindLong(i++, (long) values.get(Constants.C_NEXT_SYNC));
					sqLiteStatement.executeInsert();
					// Clearing stops this row's values from filling the next row's skipped
					// columns.
					sqLiteStatement.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch(Exception ex)
			{
				// Both branches yield -1, returned after the finally block ends the transaction
				// without a commit.
				return (ex.getMessage() == null) ? -1 : -1;
			}finally {
				db.endTransaction();
			}
			// Returns the input length on success, or 0 for an empty array.
			return valuesList.length;
		}
	}
}
