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
 * The table associated with this class is UP_SEC_answer.
 */
public class Push_SEC_Answer extends BaseContentProvider {

	// ########## Constants ##########

	/**
	 * Database table constants for this particular content provider.
	 */
	public class Constants {

		// C represents Column name, kept in lower case
		public static final String C_PATRLID = "patrolid";
		public static final String C_SERVERID = "serverid";
		public static final String C_QID = "qid";
		public static final String C_DO = "do";
		public static final String C_ANSWER = "answer";
		public static final String C_CHECKPOINT = "checkid";
		public static final String TABLE = "UP_SEC_answer";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				C_PATRLID + " int, " +
				C_SERVERID + " int, " +
				C_QID + " int, " +
				C_DO + " int, " +
				C_ANSWER + " int," +
				C_CHECKPOINT + " int" +
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

		/**
		 * Adds checkid to a table created before it existed; TABLE_CREATE already includes it, so
		 * on a fresh table SQLite rejects this as a duplicate column.
		 */
		public static final String UPGRATE_152_1 = "ALTER TABLE "+ TABLE + " ADD "+ C_CHECKPOINT +" int ";
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sec_answer";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	// ########## Methods ##########

	@Override
	public boolean onCreate() {
		super.init( Push_SEC_Answer.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE );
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

				int numRecords = 6;
				// Six placeholders for six columns; C_CHECKPOINT is last, matching position 6 in
				// the binding loop.
				String sql = "insert or replace into " + Constants.TABLE + " ("+ Constants.C_PATRLID+","+Constants.C_SERVERID+","+Constants.C_QID+","+Constants.C_DO+","+Constants.C_ANSWER+","+Constants.C_CHECKPOINT+") values (" + util_String.implode(",", util_String.repeat("?", numRecords)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				// Now loop through the values array.

				for (ContentValues cv : cvArray) {
					int cvPosition = 1;
					// Each field must be an Integer in the ContentValues; a Long throws
					// ClassCastException and the batch returns -1 with nothing written.
					if( cv.get(Constants.C_PATRLID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_PATRLID));
					cvPosition ++;
					if( cv.get(Constants.C_SERVERID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_SERVERID));
					cvPosition ++;
					if( cv.get(Constants.C_QID) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_QID));
					cvPosition ++;
					if( cv.get(Constants.C_DO) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_DO));
					cvPosition ++;
					if( cv.get(Constants.C_ANSWER) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_ANSWER));
					// Positions run from patrolid 1 to checkid 6; incrementing outside each if
					// keeps them fixed when a field is absent, and the absent field stores NULL.
					cvPosition ++;
					if( cv.get(Constants.C_CHECKPOINT) != null )
						insert.bindLong(cvPosition, (Integer)cv.get(Constants.C_CHECKPOINT));

					insert.executeInsert();
					// Resetting bindings stops an absent field in the next row from carrying over
					// this row's value.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any failure returns -1; the batch is rolled back because
				// setTransactionSuccessful was not reached.
				return ((e.getMessage() == null) ? -1 : -1);
			} finally {
				db.endTransaction();
			}
			// The result is the input length, counting every row, including rows whose fields were
			// all NULL.
			c = cvArray.length;
			return c;
		}
	}
}
