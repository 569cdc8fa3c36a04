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
 * The table associated with this class is UP_SBO_section.
 */
public class Push_SBO_Section extends BaseContentProvider {

	// ########## Constants ##########

	/**
	 * Database table constants for this particular content provider.
	 */
	public class Constants {

		// C represents Column name, kept in lower case
		public static final String C_AID = "aid";
		public static final String C_SID = "sid";
		public static final String C_DO = "do";
		public static final String C_INCLUDED = "included";
		public static final String TABLE = "UP_SBO_section";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				C_AID + " int, " +
				C_SID + " int, " +
				C_DO + " int, " +
				C_INCLUDED + " int " +
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sbo_section";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	// ########## Methods ##########

	@Override
	public boolean onCreate() {
		super.init( Push_SBO_Section.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE );
		return true;
	}

	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		// A negative id from getId is taken to mean no single row is addressed, giving the
		// directory MIME type.
		return (id < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	/**
	 * Database helper class for this particular content provider.
	 */
	class EquipmentProjectTransderDbHelper extends Helper_DB {

		// ########## Constructors ##########

		public EquipmentProjectTransderDbHelper(Context context) {
			// All these helpers open "connect.db" at version 331; the name and number must stay
			// the same in each so they agree on one schema.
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
				// With the schema in TABLE_CREATE only _id is unique and it is never bound, so
				// "insert or replace" adds a new row for every entry.
				String sql = "insert or replace into " + Constants.TABLE + " ("+ Constants.C_AID+","+Constants.C_SID+","+Constants.C_DO+","+Constants.C_INCLUDED+") values (" + util_String.implode(",", util_String.repeat("?", numRecords)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				// Now loop through the values array.

				for (ContentValues cv : cvArray) {
					// Positions follow the column order in the SQL: aid 1, sid 2, do 3, included
					// 4.
					int cvPosition = 1;
					if( cv.get(Constants.C_AID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_AID));
					cvPosition ++;
					if( cv.get(Constants.C_SID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_SID));
					cvPosition ++;
					if( cv.get(Constants.C_DO) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_DO));
					cvPosition ++;
					if( cv.get(Constants.C_INCLUDED) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_INCLUDED));

					insert.executeInsert();
					// Clearing is needed so a field missing from the next row is inserted as NULL
					// instead of this row's value.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				return ((e.getMessage() == null) ? -1 : -1);
			} finally {
				// endTransaction runs after both the return in catch and a normal exit, and
				// commits only when the transaction was marked successful.
				db.endTransaction();
			}
			c = cvArray.length;
			return c;
		}
	}
}
