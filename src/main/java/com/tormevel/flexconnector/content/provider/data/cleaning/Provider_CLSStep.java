/*
 * Exposes the STD_CLS_stepup table through a content provider with fixed authority, URI and MIME
 * types, and writes rows in batches through an inner database helper. onCreate gives the base
 * class a name, the helper and the table name, and getType chooses item or directory type from the
 * id the base class reads from the URI. bulkInsert upserts each ContentValues row into the six
 * columns named in Constants, which also holds the create and drop statements plus upgrade
 * statements that add projectid and rewrite two sync fields for the pull_cleaning_step row.
 */
package com.tormevel.flexconnector.content.provider.data.cleaning;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_CLSStep extends BaseContentProvider {
	/**
	 * The content authority for this provider. The <emp>content://</emp> scheme name is assumed.
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.cls_stepup";

	/**
	 * The full content URI for this provider.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * The MIME multiple records content type for this provider.
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.cls_stepup";

	/**
	 * The MIME single record content type for this provider.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.cls_stepup";

	@Override
	public boolean onCreate() {
		super.init(Provider_CLSStep.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	class EmployeeGroupDbHelper extends Helper_DB {
		public EmployeeGroupDbHelper(Context context) {
			// Same file name and number as the project and task helpers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// One transaction per batch: any exception skips setTransactionSuccessful, so
			// endTransaction rolls back every row and the method returns -1.
			db.beginTransaction();
			try {
				int col;
				// The column list fixes bind positions: _id 1, name 2, category 3, _do 4, active
				// 5, projectid 6; the 6 passed to repeat must match the number of listed columns.
				String sql = "insert or replace into "+Constants.TABLE+" ("+"_id"+","+Constants.C_NAME+","+Constants.C_CATEGORY+","+Constants.C_DISPLAYORDER+","+Constants.C_ACTIVE+","+Constants.C_PID+") values ("+util_String.implode(",", util_String.repeat("?", 6))+")";
				SQLiteStatement SQL_INS = db.compileStatement(sql);
				for(ContentValues v : values) {
					col = 1;
					// _id is bound unconditionally, so a row without it fails the unboxing cast
					// and aborts the batch with -1.
					SQL_INS.bindLong(col, (int) v.get("_id")); col++;
					// name is the only column bound as text; the others must hold Integer objects
					// or the cast throws and the batch fails.
					if(v.get(Constants.C_NAME) != null) {SQL_INS.bindString(col, (String) v.get(Constants.C_NAME)); }
					// col advances even when a value is skipped, so an absent name still leaves
					// category at position 3 and stores NULL for name.
					col++;
					if(v.get(Constants.C_CATEGORY) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_CATEGORY)); }
					col++;
					if(v.get(Constants.C_DISPLAYORDER) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_DISPLAYORDER)); }
					col++;
					if(v.get(Constants.C_ACTIVE) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_ACTIVE)); }
					col++;
					if(v.get(Constants.C_PID) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_PID)); }
					SQL_INS.executeInsert();
					// Clearing sets every placeholder back to NULL so a skipped column never
					// inherits the previous row's value.
					SQL_INS.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if(e.getMessage() == null) return -1;
				e.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}
			// Returns the number of rows handed in; with insert or replace, rows sharing an _id
			// overwrite each other, so the table can gain fewer rows than this count.
			return values.length;
		}
	}
	public class Constants {
		public static final String TABLE = "STD_CLS_stepup";

		// Columns in the step table
		public static final String C_NAME = "name"; //NAME 1  string data
		/**
		 * The create statement declares name as string, which SQLite gives numeric affinity, so a
		 * name such as "12" is stored as the integer 12.
		 */
		public static final String C_CATEGORY = "category"; //2 int data
		public static final String C_DISPLAYORDER = "_do"; //display order 3 int data
		public static final String C_ACTIVE = "active"; //active or not
		public static final String C_PID="projectid";//project id

		// Create and delete table statements
		public static final String TABLE_CREATE =
						"create table IF NOT EXISTS  " + TABLE + " (" + "_id" + " int primary key, " +
										C_NAME + " string," +
										C_CATEGORY + " int," +
										C_DISPLAYORDER + " int," +
										C_ACTIVE + " int," +
										C_PID+" int"+
										")";
		/**
		 * Adds projectid to a table that lacks it; on a table that already has the column, SQLite
		 * rejects it as a duplicate column.
		 */
		public static final String TABLE_UPGRADE_301_1="ALTER TABLE "+TABLE+" ADD "+C_PID+" int ";
		/**
		 * This and the next statement change the pull_cleaning_step row of SYS_syncitems, setting
		 * lastsync to '1' and nextsync to '0'.
		 */
		public static final String TABLE_UPGRADE301_2="UPDATE SYS_syncitems SET lastsync ='1' WHERE name='pull_cleaning_step'";
		public static final String TABLE_UPGRAD301_3="UPDATE SYS_syncitems SET nextsync ='0' WHERE name='pull_cleaning_step'";
		/**
		 * Removes the table and its rows; the create statement uses IF NOT EXISTS, so running it
		 * after this rebuilds an empty table.
		 */
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}
}
