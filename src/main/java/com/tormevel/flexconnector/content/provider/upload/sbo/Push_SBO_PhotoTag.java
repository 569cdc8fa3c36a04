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
 * The table associated with this class is UP_SBO_phototag.
 */
public class Push_SBO_PhotoTag extends BaseContentProvider {

	// ########## Constants ##########

	/**
	 * Database table constants for this particular content provider.
	 */
	public class Constants {

		// C represents Column name, kept in lower case
		public static final String C_AID = "aid";
		public static final String C_QUESTION = "qid";
		public static final String C_PHOTO = "pid";
		public static final String TABLE = "UP_SBO_phototag";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				C_AID + " int, " +
				C_QUESTION + " int, " +
				C_PHOTO + " int " +
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sbo_phototag";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	// ########## Methods ##########

	@Override
	public boolean onCreate() {
		super.init( Push_SBO_PhotoTag.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE );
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
			// One transaction covers the whole array, so the rows are written together or not at
			// all.
			db.beginTransaction();
			try {

				// Instead of the using the columns and string value concatenations,
				// we will use the compiled sqlite statement object and bindings.

				int numRecords = 3;
				// Three placeholders for the three named columns; numRecords must change with the
				// column list.
				String sql = "insert or replace into " + Constants.TABLE + " ("+ Constants.C_AID+","+Constants.C_QUESTION+","+Constants.C_PHOTO+") values (" + util_String.implode(",", util_String.repeat("?", numRecords)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				// Now loop through the values array.

				for (ContentValues cv : cvArray) {
					int cvPosition = 1;
					// All three ids must be stored as Integer in the ContentValues; a Long or
					// String throws ClassCastException and the batch returns -1.
					if( cv.get(Constants.C_AID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_AID));
					// Incrementing outside the if keeps qid and pid on positions 2 and 3 even when
					// aid is absent; an unbound position is inserted as NULL.
					cvPosition ++;
					if( cv.get(Constants.C_QUESTION) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_QUESTION));
					cvPosition ++;
					if( cv.get(Constants.C_PHOTO) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_PHOTO));

					insert.executeInsert();
					// Clearing resets every position to NULL, so a value missing from the next row
					// is not inherited from this one.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// A null cvArray also ends here, through the loop's NullPointerException,
				// returning -1.
				return ((e.getMessage() == null) ? -1 : -1);
			} finally {
				db.endTransaction();
			}
			c = cvArray.length;
			return c;
		}
	}
}
