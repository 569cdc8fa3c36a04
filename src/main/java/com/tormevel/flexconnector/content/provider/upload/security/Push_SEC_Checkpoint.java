package com.tormevel.flexconnector.content.provider.upload.security;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

/**
 * This ContentProvider will provide all the methods for handling the table associated with this class.<br>
 * The table associated with this class is UP_SEC_checkpoint.
 */
public class Push_SEC_Checkpoint extends BaseContentProvider {

	// ########## Constants ##########

	/**
	 * Database table constants for this particular content provider.
	 */
	public class Constants {

		// C represents Column name, kept in lower case
		public static final String C_PATROLID = "patrolid";
		public static final String C_CPID = "cpid";
		public static final String C_EX_TIME = "ex_time";
		public static final String C_TIME = "time";
		public static final String C_LAT = "lat";
		public static final String C_LON = "lon";
		public static final String C_SERVERID = "serverid";
		public static final String TABLE = "UP_SEC_checkpoint";
		/**
		 * lat and lon are varchar and are bound as strings, so coordinates are kept as the given
		 * text; the other columns are int.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				C_PATROLID + " int, " +
				C_CPID + " int, " +
				C_EX_TIME + " int, " +
				C_TIME + " int, " +
				C_LAT + " varchar, " +
				C_LON + " varchar, " +
				C_SERVERID + " int " +
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sec_checkpoint";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	// ########## Methods ##########

	@Override
	public boolean onCreate() {
		super.init( Push_SEC_Checkpoint.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE );
		return true;
	}

	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		return (id < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	/**
	 * Database helper class for this particular content provider.
	 */
	class EquipmentProjectTransderDbHelper extends Helper_DB {

		// ########## Constructors ##########

		public EquipmentProjectTransderDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		// ########## Methods ##########

		/**
		 * Implementation of InsertList - Inserts ContentValues[] records in to the respective
		 * SQLite table or table.<br><br>
		 * Developer Note:<br>The numRecords integer value <i>must be equal to the number of columns
		 * (excluding the _id column)</i>
		 * in the table.
		 */
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] cvArray) {
			int c = 0;
			// The whole array is written in one transaction; a failure on any row discards the
			// rows already inserted.
			db.beginTransaction();
			try {

				// Instead of the using the columns and string value concatenations,
				// we will use the compiled sqlite statement object and bindings.

				int numRecords = 7;
				// Seven placeholders for seven columns in this order; numRecords and the bind
				// sequence must change with this list.
				String sql = "insert or replace into " + Constants.TABLE + " ("+ Constants.C_PATROLID+","+Constants.C_CPID+","+Constants.C_EX_TIME+","+Constants.C_TIME+","+Constants.C_LAT+","+Constants.C_LON+","+Constants.C_SERVERID+") values (" + util_String.implode(",", util_String.repeat("?", numRecords)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				// Now loop through the values array.

				for (ContentValues cv : cvArray) {
					int cvPosition = 1;
					if( cv.get(Constants.C_PATROLID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_PATROLID));
					cvPosition ++;
					if( cv.get(Constants.C_CPID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_CPID));
					cvPosition ++;
					// ex_time and time are cast to Integer, so they must fit in 32 bits and be
					// stored as Integer, not Long; otherwise ClassCastException aborts the batch
					// with -1.
					if( cv.get(Constants.C_EX_TIME) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_EX_TIME));
					cvPosition ++;
					if( cv.get(Constants.C_TIME) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_TIME));
					cvPosition ++;
					// lat and lon must be Strings; a Double value throws ClassCastException.
					if( cv.get(Constants.C_LAT) != null )
						insert.bindString(cvPosition, (String)cv.get(Constants.C_LAT));
					cvPosition ++;
					if( cv.get(Constants.C_LON) != null )
						insert.bindString(cvPosition, (String)cv.get(Constants.C_LON));
					cvPosition ++;
					// serverid always binds to position 7, whatever fields above were missing,
					// since the position advances unconditionally.
					if( cv.get(Constants.C_SERVERID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_SERVERID));

					insert.executeInsert();
					// Clearing resets all seven positions to NULL before the next row, so absent
					// fields are not copied forward.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				return ((e.getMessage() == null) ? -1 : -1);
			} finally {
				db.endTransaction();
			}
			// Returns the input count; a null cvArray fails in the loop and returns -1 instead.
			c = cvArray.length;
			return c;
		}
	}
}
