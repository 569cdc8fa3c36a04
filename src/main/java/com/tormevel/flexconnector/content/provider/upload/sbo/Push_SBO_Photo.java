package com.tormevel.flexconnector.content.provider.upload.sbo;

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
 * The table associated with this class is UP_SBO_photo.
 */
public class Push_SBO_Photo extends BaseContentProvider {

	// ########## Constants ##########

	/**
	 * Database table constants for this particular content provider.
	 */
	public class Constants {

		// C represents Column name, kept in lower case
		public static final String C_AID = "aid";
		public static final String C_DATA = "data";
		public static final String C_THUMB = "thumb";
		public static final String C_FILETYPE = "filetype";
		public static final String TABLE = "UP_SBO_photo";
		/**
		 * SQLite gives the declared type "string" numeric affinity, so text that reads as a number
		 * may be stored as a number.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				C_AID + " int, " +
				C_DATA + " string, " +
				C_THUMB + " string, " +
				C_FILETYPE + " string " +
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sbo_photo";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	// ########## Methods ##########

	@Override
	public boolean onCreate() {
		super.init( Push_SBO_Photo.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE );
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
			db.beginTransaction();
			try {

				// Instead of the using the columns and string value concatenations,
				// we will use the compiled sqlite statement object and bindings.

				int numRecords = 4;
				// numRecords must equal the four named columns, so there is one "?" per column;
				// adding a column means changing both.
				String sql = "insert or replace into " + Constants.TABLE + " ("+ Constants.C_AID+","+Constants.C_DATA+","+Constants.C_THUMB+","+Constants.C_FILETYPE+") values (" + util_String.implode(",", util_String.repeat("?", numRecords)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				// Now loop through the values array.

				for (ContentValues cv : cvArray) {
					int cvPosition = 1;
					// The value must be an Integer; any other type throws ClassCastException and
					// the whole batch ends with -1.
					if( cv.get(Constants.C_AID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_AID));
					// The position advances even when a value is missing, so later values still
					// land on their own column's placeholder; the skipped column is stored as
					// NULL.
					cvPosition ++;
					if( cv.get(Constants.C_DATA) != null )
						insert.bindString(cvPosition, (String)cv.get(Constants.C_DATA));
					cvPosition ++;
					if( cv.get(Constants.C_THUMB) != null )
						insert.bindString(cvPosition, (String)cv.get(Constants.C_THUMB));
					cvPosition ++;
					if( cv.get(Constants.C_FILETYPE) != null )
						insert.bindString(cvPosition, (String)cv.get(Constants.C_FILETYPE));

					insert.executeInsert();
					// Without clearing, a value missing from the next row would reuse this row's
					// binding.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any exception returns -1 before setTransactionSuccessful, so the finally block
				// rolls back every row of the batch.
				return ((e.getMessage() == null) ? -1 : -1);
			} finally {
				db.endTransaction();
			}
			// Reports the number of input rows; an empty array writes nothing and returns 0.
			c = cvArray.length;
			return c;
		}
	}
}
