/*
 * Holds inspection header rows for upload and exposes them as a content provider. onCreate
 * registers a WIDbHelper and Constants.TABLE with the base provider. The helper's bulkInsert is
 * the write path: it compiles one parameterised insert over fifteen columns and binds each
 * ContentValues by position. All rows are committed in one transaction, or none are if any row
 * fails. The key names in Constants serve as the schema column names, the insert column names and
 * the ContentValues lookup keys.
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

public class Push_WI_Inspection extends BaseContentProvider {
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.up_wi_inspection";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.up_wi_inspection";
	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wi_inspection";
	public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

	@Override
	public String getType(Uri uri) {
		// A negative id from getId means a collection Uri, and any other value means a single
		// record.
		if (getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	public Push_WI_Inspection() {

	}

	@Override
	public boolean onCreate() {		
		super.init(Push_WI_Inspection.class.getSimpleName(), new WIDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	public class Constants  {
		public static final String TABLE = "UP_WI_Inspection";
		public static final String C_PID = "projectid";
		public static final String C_TYPEID = "typeid";
		public static final String C_STARTDATE = "start";
		public static final String C_COMPLETEDATE = "end";
		public static final String C_COMPANY = "company";
		public static final String C_AUDITOR = "auditor";
		public static final String C_SAVE = "savestep";
		public static final String C_COMMENTS = "comments";
		public static final String C_OBJECTIVE = "objective";
		public static final String C_SUPERVISOR = "supervisor";
		public static final String C_SIGNATURE_INSPECTOR = "signatureinspector";
		public static final String C_SIGNATURE_SUPERVISOR = "signaturesupervisor";
		public static final String C_LAT = "lat";
		public static final String C_LON = "lon";
		public static final String C_SUB = "submitted";
		
		/**
		 * Dates are declared long here and are read back from ContentValues as Long in the insert.
		 * The insert fills every column except _id.
		 */
		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (" + "_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ C_PID + " int, "
					+ C_TYPEID + " int, "
					+ C_STARTDATE + " long, "
					+ C_COMPLETEDATE + " long, "
					+ C_COMPANY + " int,"
					+ C_AUDITOR + " int,"
					+ C_SAVE + " string,"
					+ C_COMMENTS + " string,"
					+ C_OBJECTIVE + " string,"
					+ C_SUPERVISOR + " string,"
					+ C_SIGNATURE_INSPECTOR + " string,"
					+ C_SIGNATURE_SUPERVISOR + " string,"
					+ C_LAT + " string,"
					+ C_LON + " string,"
					+ C_SUB + " int "
						+ ")";
		
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}
	
	class WIDbHelper extends Helper_DB {
		public WIDbHelper(Context context) {
			// The file name and number match the other upload helpers in this package, so a change
			// to one should be made to all.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into " + Constants.TABLE +
						" (" +
						Constants.C_PID + "," +
						Constants.C_TYPEID + "," +
						Constants.C_STARTDATE + "," +
						Constants.C_COMPLETEDATE + "," +
						Constants.C_COMPANY + "," +
						Constants.C_AUDITOR + "," +
						Constants.C_SAVE + "," +
						Constants.C_COMMENTS + "," +
						Constants.C_OBJECTIVE + "," +
						Constants.C_SUPERVISOR + "," +
						Constants.C_SIGNATURE_INSPECTOR + "," +
						Constants.C_SIGNATURE_SUPERVISOR + "," +
						Constants.C_LAT + "," +
						Constants.C_LON + "," +
						Constants.C_SUB + 
						") values (" + util_String.implode(",", util_String.repeat("?", 15)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				
				for (ContentValues value: values) {
					// each column keeps its position; missing values stay NULL
					int i = 0;
					// Each line advances i whether or not the key is present, which keeps the
					// position fixed to the column. For example, a row with only projectid=12 and
					// submitted=1 binds 12 at 1 and 1 at 15, and the rest are NULL.
					i++; if (value.get(Constants.C_PID) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_PID));}
					i++; if (value.get(Constants.C_TYPEID) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_TYPEID));}
					// start and end must be put as Long. An Integer stored under these keys fails
					// the cast, which sends the call to the catch and rolls back the batch.
					i++; if (value.get(Constants.C_STARTDATE) != null) {insert.bindLong(i, (Long) value.get(Constants.C_STARTDATE));}
					i++; if (value.get(Constants.C_COMPLETEDATE) != null) {insert.bindLong(i, (Long) value.get(Constants.C_COMPLETEDATE));}
					i++; if (value.get(Constants.C_COMPANY) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_COMPANY));}
					i++; if (value.get(Constants.C_AUDITOR) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_AUDITOR));}
					// The text fields from savestep through lon are cast to String. lat and lon
					// are therefore kept as text rather than numbers.
					i++; if (value.get(Constants.C_SAVE) != null) {insert.bindString(i, (String) value.get(Constants.C_SAVE));}
					i++; if (value.get(Constants.C_COMMENTS) != null) {insert.bindString(i, (String) value.get(Constants.C_COMMENTS));}
					i++; if (value.get(Constants.C_OBJECTIVE) != null) {insert.bindString(i, (String) value.get(Constants.C_OBJECTIVE));}
					i++; if (value.get(Constants.C_SUPERVISOR) != null) {insert.bindString(i, (String) value.get(Constants.C_SUPERVISOR));}
					i++; if (value.get(Constants.C_SIGNATURE_INSPECTOR) != null) {insert.bindString(i, (String) value.get(Constants.C_SIGNATURE_INSPECTOR));}
					i++; if (value.get(Constants.C_SIGNATURE_SUPERVISOR) != null) {insert.bindString(i, (String) value.get(Constants.C_SIGNATURE_SUPERVISOR));}
					i++; if (value.get(Constants.C_LAT) != null) {insert.bindString(i, (String) value.get(Constants.C_LAT));}
					i++; if (value.get(Constants.C_LON) != null) {insert.bindString(i, (String) value.get(Constants.C_LON));}
					i++; if (value.get(Constants.C_SUB) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_SUB));}
					insert.executeInsert();
					// Clearing stops a value from this row carrying into the next row when that
					// row lacks the key.
					insert.clearBindings();
				}
				
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any exception, including one from a null array, returns -1. The finally block
				// still runs endTransaction, and because success was never marked, no row from
				// this call is kept.
				return -1;
			} finally {
				db.endTransaction();
			}
			
			// The row count passed in is returned, not the row ids produced by executeInsert.
			return values.length;
		}
	}
		
}
