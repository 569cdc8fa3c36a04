package com.tormevel.flexconnector.content.provider.data.hr;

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
 * Provider for TA shift data.
 * 
 */
public class Provider_TAShift extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.tashift";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.tashift";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.tashift";
	/** URI referencing data managed by this provider. */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	
	public class Constants {
		/** Name of underlying SQLite database table. */
		public static final String TABLE = "STD_TA_shifts";
		public static final String C_NAME = "name";
		public static final String C_ACTIVE = "active";
		/** SQL statement to create SQLite table. */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + "_id"
				+ " int primary key, " + C_NAME + " string, "+ C_ACTIVE +" int)";
		/** SQL statement to drop SQLite table. */ 
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}
 
	@Override
	public boolean onCreate() {
		super.init(Provider_TAShift.class.getSimpleName(),
				new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return (getId(uri) < 0) ? Provider_TAShift.MULTIPLE_RECORDS_MIME_TYPE
				: Provider_TAShift.SINGLE_RECORD_MIME_TYPE;
	}

	class EmployeeGroupDbHelper extends Helper_DB {

		public EmployeeGroupDbHelper(Context context) {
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
			int inserted = -1;
			db.beginTransaction();
			try {
				// The bind order below follows this column list, with three placeholders for three
				// columns. A repeated _id replaces the earlier row.
				String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + ","
						+ Constants.C_NAME + "," + Constants.C_ACTIVE+ ") values (" +  util_String.implode(",", util_String.repeat("?", 3)) + ")";
				SQLiteStatement sqLiteStatement = db.compileStatement(sql);
				for (ContentValues values : valuesList) {
					int i = 1;
					// _id must be a non-null Integer; null or another type throws and fails the
					// batch.
					sqLiteStatement.bindLong(i++, Long.valueOf((int) values.get("_id")));
					// An absent name or active value skips its index and is stored as NULL.
					if (values.get(Constants.C_NAME) != null)
						sqLiteStatement.bindString(i++, (String)  values.get(Constants.C_NAME));
					else
						i++;
					if (values.get(Constants.C_ACTIVE) != null)
						sqLiteStatement.bindLong(i++, Long.valueOf((int) values.get(Constants.C_ACTIVE)));
					else
						i++;
					sqLiteStatement.executeInsert();
					// Clears this row's values so that a column skipped in the next row does not
					// reuse them.
					sqLiteStatement.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch(Exception ex)
			{
				// Both branches give -1 because inserted never changes. endTransaction then rolls
				// back every row of the batch.
				return (ex.getMessage() == null) ? -1 : inserted;
			}finally {
				db.endTransaction();
			}
			return valuesList.length;
		}
	}
}
