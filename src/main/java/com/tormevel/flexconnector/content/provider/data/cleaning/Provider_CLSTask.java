/*
 * Exposes the DATA_CLS_task table through a content provider with fixed authority, URI and MIME
 * types, and writes rows in batches through an inner database helper. onCreate passes the base
 * class a name, the helper and the table name, and getType returns the item type for an id of 0 or
 * more and the directory type otherwise. bulkInsert upserts each ContentValues row into _id and
 * twenty columns, mixing integer and text binds, inside one transaction. Constants names those
 * columns and holds the create and drop statements plus two upgrade statements that add projectid
 * and multi to an older table.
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

public class Provider_CLSTask extends BaseContentProvider {
	/**
	 * The content authority for this provider. The <emp>content://</emp> scheme name is assumed.
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.cls_task";

	/**
	 * The full content URI for this provider.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * The MIME multiple records content type for this provider.
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.cls_task";

	/**
	 * The MIME single record content type for this provider.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.cls_task";

	@Override
	public boolean onCreate() {
		super.init(Provider_CLSTask.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	class EmployeeGroupDbHelper extends Helper_DB {
		public EmployeeGroupDbHelper(Context context) {
			// Same file name and number as the project and step helpers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// One transaction covers the batch: an exception skips setTransactionSuccessful, so
			// endTransaction rolls back all rows written so far and the method returns -1.
			db.beginTransaction();
			try {
				int col;
				// The column list fixes bind positions: _id 1, dayid 2 through localstatus 17,
				// taskname 18, frequency 19, projectid 20, multi 21; the 21 passed to repeat must
				// equal the number of listed columns.
				String sql = "insert or replace into "+Constants.TABLE+" ("+"_id"+","+Constants.C_DAYID+","+Constants.C_MASTERID+","+Constants.C_MANUALTASK+","+Constants.C_LOCID+","+Constants.C_TYPE+","+Constants.C_ASSIGNED+","+Constants.C_OWNER+","+Constants.C_START+","+Constants.C_DUE+","+Constants.C_END+","+Constants.C_STATUS+","+Constants.C_SIGNATURE+","+Constants.C_LAT+","+Constants.C_LON+","+Constants.C_COMMENT+","+Constants.C_LOCALSTATUS+","+Constants.C_TASK_NAME+","+Constants.C_FREQUENCY+","+Constants.C_PROJECTID+","+Constants.C_MULTI+") values ("+util_String.implode(",", util_String.repeat("?", 21))+")";
				SQLiteStatement SQL_INS = db.compileStatement(sql);
				for(ContentValues v : values) {
					col = 1;
					// _id is bound without a null check, so a row lacking it fails the unboxing
					// cast and aborts the batch.
					SQL_INS.bindLong(col, (int) v.get("_id")); col++;
					// A null or absent value leaves its placeholder unbound, stored as NULL, while
					// col still advances so every later column keeps its fixed position.
					if(v.get(Constants.C_DAYID) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_DAYID)); }
					col++;
					if(v.get(Constants.C_MASTERID) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_MASTERID)); }
					col++;
					// manualtask, signature, lat, lon, comments and taskname are bound as text and
					// must be String; every other column must hold an Integer, and a value of the
					// wrong type throws and fails the batch.
					if(v.get(Constants.C_MANUALTASK) != null) {SQL_INS.bindString(col, (String) v.get(Constants.C_MANUALTASK)); }
					col++;
					if(v.get(Constants.C_LOCID) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_LOCID)); }
					col++;
					if(v.get(Constants.C_TYPE) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_TYPE)); }
					col++;
					if(v.get(Constants.C_ASSIGNED) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_ASSIGNED)); }
					col++;
					if(v.get(Constants.C_OWNER) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_OWNER)); }
					col++;
					// start, due and end go through an int cast like the other numeric columns, so
					// a time value stored as a Long in the ContentValues fails the cast.
					if(v.get(Constants.C_START) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_START)); }
					col++;
					if(v.get(Constants.C_DUE) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_DUE)); }
					col++;
					if(v.get(Constants.C_END) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_END)); }
					col++;
					if(v.get(Constants.C_STATUS) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_STATUS)); }
					col++;
					if(v.get(Constants.C_SIGNATURE) != null) {SQL_INS.bindString(col, (String) v.get(Constants.C_SIGNATURE)); }
					col++;
					// lat and lon arrive as strings, but the create statement declares them
					// string, which SQLite gives numeric affinity, so "51.5" is stored as the real
					// number 51.5.
					if(v.get(Constants.C_LAT) != null) {SQL_INS.bindString(col, (String) v.get(Constants.C_LAT)); }
					col++;
					if(v.get(Constants.C_LON) != null) {SQL_INS.bindString(col, (String) v.get(Constants.C_LON)); }
					col++;
					if(v.get(Constants.C_COMMENT) != null) {SQL_INS.bindString(col, (String) v.get(Constants.C_COMMENT)); }
					col++;
					if(v.get(Constants.C_LOCALSTATUS) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_LOCALSTATUS)); }
					col++;
					if(v.get(Constants.C_TASK_NAME) != null) {SQL_INS.bindString(col, (String) v.get(Constants.C_TASK_NAME)); }
					col++;
					if(v.get(Constants.C_FREQUENCY) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_FREQUENCY)); }
					col++;
					// projectid is bound at position 20 and multi at 21, matching the SQL column
					// list rather than the order of declarations in Constants.
					if(v.get(Constants.C_PROJECTID) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_PROJECTID)); }
					col++;
					if(v.get(Constants.C_MULTI) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_MULTI)); }
					SQL_INS.executeInsert();
					// Resets all 21 placeholders to NULL so no value from this row leaks into the
					// next.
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
			// Returns how many rows were handed in, not how many changed; insert or replace
			// overwrites a row with a repeated _id, so the table can end with fewer new rows than
			// this number.
			return values.length;
		}
	}
	public class Constants {
		public static final String TABLE = "DATA_CLS_task";

		// Columns in the task table
		public static final String C_DAYID = "dayid"; //1 int data
		public static final String C_MASTERID = "masterid"; //2 int data
		public static final String C_MANUALTASK = "manualtask"; //3 string data
		public static final String C_LOCID = "locid"; //4 int data
		public static final String C_TYPE = "type"; //5 int data
		public static final String C_ASSIGNED = "assigned"; //6 int data
		public static final String C_OWNER = "owner"; //7 int data
		public static final String C_START = "start"; //earliest time to start 8 int data
		public static final String C_DUE = "due"; //latest finish time 9 int date
		public static final String C_END = "end"; //completed at 10 int date
		public static final String C_STATUS = "status"; //11 int data
		public static final String C_SIGNATURE = "signature"; 		//12 String data
		public static final String C_LAT = "lat"; 		//13 String string in double
		public static final String C_LON = "lon"; 		//14 String string in double
		public static final String C_COMMENT = "comments"; 		//15 String comment or note
		public static final String C_LOCALSTATUS = "localstatus"; 		//16 int
		public static final String C_TASK_NAME = "taskname"; 		//17 string//name of the task for the display
		public static final String C_FREQUENCY = "frequency"; 		//18 int
		/**
		 * Declared before C_PROJECTID, but multi is the last column in both the insert and the
		 * create statement.
		 */
		public static final String C_MULTI="multi"; 		//20 int
		public static final String C_PROJECTID="projectid"; //19 projectid    int data
		// Create and delete table statements
		public static final String TABLE_CREATE =
						"create table IF NOT EXISTS  " + TABLE + " (" + "_id" + " int primary key, " +
										C_DAYID + " int, " +
										C_MASTERID + " int, " +
										C_MANUALTASK + " string, " +
										C_LOCID + " int, " +
										C_TYPE + " int, " +
										C_ASSIGNED + " int, " +
										C_OWNER + " int, " +
										C_START + " int, " +
										C_DUE + " int, " +
										C_END + " int, " +
										C_STATUS + " int," +
										C_SIGNATURE + " string," +
										C_LAT + " string," +
										C_LON + " string," +
										C_COMMENT + " string," +
										C_LOCALSTATUS + " int," +
										C_TASK_NAME + " string," +
										C_FREQUENCY + " int," +
										C_PROJECTID + " int," +
										C_MULTI + " int" +
										")";
		/**
		 * Adds projectid to a table that lacks it; on a table that already has the column, SQLite
		 * rejects it as a duplicate column.
		 */
		public static final String UPGRATE_207_1="ALTER TABLE "+TABLE+" ADD "+C_PROJECTID+" int ";
		/**
		 * Adds multi the same way; the create statement already includes both columns, so a newly
		 * created table needs neither statement.
		 */
		public static final String UPGRATE_326="ALTER TABLE "+TABLE+" ADD "+C_MULTI+" int ";
		/**
		 * Removes the table and its rows; since the create statement uses IF NOT EXISTS, running
		 * it after this rebuilds an empty table.
		 */
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}
}
