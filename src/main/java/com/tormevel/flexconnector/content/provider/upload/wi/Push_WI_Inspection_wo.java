/*
 * Queues work-order rows tied to inspections for upload and exposes them through a content
 * provider. onCreate hands the base provider its tag, a WIDbHelper and Constants.TABLE. bulkInsert
 * prepares one statement for twelve columns. It fills that statement from each ContentValues by
 * fixed position and commits the batch as one transaction. Constants supplies both the table
 * schema and the keys read from each ContentValues, so renaming a constant changes the stored
 * column too.
 */
package com.tormevel.flexconnector.content.provider.upload.wi;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_WI_Inspection_wo extends BaseContentProvider {
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.up_wi_inspection_wo";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.up_wi_inspection_wo";
	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wi_inspection_wo";
	public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

	@Override
	public String getType(Uri uri) {
		// The MIME type follows the sign of getId: below zero gives the directory type, otherwise
		// the item type.
		if (getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	public Push_WI_Inspection_wo() {

	}

	@Override
	public boolean onCreate() {		
		super.init(Push_WI_Inspection_wo.class.getSimpleName(), new WIDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	public class Constants  {
		public static final String TABLE = "UP_WI_Inspection_wo";
		public static final String C_SOURCEID = "sourceid";
		public static final String C_NAME = "name";
		public static final String C_CAT = "category";
		public static final String C_DESCRIPTION = "description";
		public static final String C_STARTDATE = "startdate";
		public static final String C_CREATOR = "creator";
		public static final String C_COMPANYID = "companyid";
		public static final String C_OWNER = "owner";
		public static final String C_PRIORITY = "priority";
		public static final String C_STATUS = "status";
		public static final String C_SUBMITTED = "suibmitted";
		public static final String C_QUESTIONID = "questionid";
		
		/**
		 * The insert lists twelve columns, all of these except _id, which SQLite generates.
		 */
		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (" + "_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ C_SOURCEID + " string, "
					+ C_NAME + " string, "
					+ C_CAT + " int, "
					+ C_DESCRIPTION + " string, "
					+ C_STARTDATE + " long, "
					+ C_CREATOR + " int, "
					+ C_COMPANYID + " int,"
					+ C_OWNER + " int, "
					+ C_PRIORITY + " int, "
					+ C_STATUS + " int, "
					+ C_SUBMITTED + " int, "
					+ C_QUESTIONID + " int "
						+ ")";
		
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}
	
	class WIDbHelper extends Helper_DB {
		public WIDbHelper(Context context) {
			// The database file name and number are the same ones the sibling upload providers
			// pass. Keep them aligned.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into " + Constants.TABLE +
						" (" +
						Constants.C_SOURCEID + "," +
						Constants.C_NAME + "," +
						Constants.C_CAT + "," +
						Constants.C_DESCRIPTION + "," +
						Constants.C_STARTDATE + "," +
						Constants.C_CREATOR + "," +
						Constants.C_COMPANYID + "," +
						Constants.C_OWNER + "," +
						Constants.C_PRIORITY + "," +
						Constants.C_STATUS + "," +
						Constants.C_SUBMITTED + "," +
						Constants.C_QUESTIONID + 
						") values (" + util_String.implode(",", util_String.repeat("?", 12)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				
				for (ContentValues value: values) {
					// each column keeps its position; missing values stay NULL
					int i = 0;
					// sourceid and name are bound as text, and the later int columns as longs from
					// Integer values. A value stored as Long under an int key would throw and
					// abort the batch.
					i++; if (value.get(Constants.C_SOURCEID) != null) {insert.bindString(i, (String) value.get(Constants.C_SOURCEID));}
					i++; if (value.get(Constants.C_NAME) != null) {insert.bindString(i, (String) value.get(Constants.C_NAME));}
					i++; if (value.get(Constants.C_CAT) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_CAT));}
					i++; if (value.get(Constants.C_DESCRIPTION) != null) {insert.bindString(i, (String) value.get(Constants.C_DESCRIPTION));}
					// startdate is the only column read as Long. Putting it as Integer makes the
					// cast fail.
					i++; if (value.get(Constants.C_STARTDATE) != null) {insert.bindLong(i, (Long) value.get(Constants.C_STARTDATE));}
					i++; if (value.get(Constants.C_CREATOR) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_CREATOR));}
					i++; if (value.get(Constants.C_COMPANYID) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_COMPANYID));}
					i++; if (value.get(Constants.C_OWNER) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_OWNER));}
					i++; if (value.get(Constants.C_PRIORITY) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_PRIORITY));}
					i++; if (value.get(Constants.C_STATUS) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_STATUS));}
					// Positions stay fixed even when keys are missing. For example, a row with
					// sourceid "a" and questionid 9 binds "a" at 1 and 9 at 12, and leaves 2
					// through 11 NULL.
					i++; if (value.get(Constants.C_SUBMITTED) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_SUBMITTED));}
					i++; if (value.get(Constants.C_QUESTIONID) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_QUESTIONID));}
					insert.executeInsert();
					// Clearing here keeps a value from this row out of the next one when that row
					// omits the key.
					insert.clearBindings();
				}
				
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// A failure on any row, or a null array, ends here. Because the finally block
				// closes the transaction without success being marked, earlier rows of the batch
				// are undone too.
				return -1;
			} finally {
				db.endTransaction();
			}
			
			// An empty array commits nothing and returns 0.
			return values.length;
		}
	}
		
}
