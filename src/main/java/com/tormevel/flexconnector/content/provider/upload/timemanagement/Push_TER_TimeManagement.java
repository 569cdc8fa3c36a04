/*
 * Exposes the UP_TER_item table of connect.db through a content provider and gives it a batched
 * insert. onCreate passes the provider name, a nested helper and the table name to the base class
 * init, and getType picks a MIME type from the id that getId reads from the URI. The helper's
 * bulkInsert writes a whole ContentValues array in one transaction with a single compiled
 * statement. Constants holds the table name, its create and drop SQL, the column keys that both
 * the insert and callers use, and a delete for two source values.
 */
package com.tormevel.flexconnector.content.provider.upload.timemanagement;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_TER_TimeManagement extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ter_item";
	/**
	 * Callers address this provider through CONTENT_URI, which is built from the authority above.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_ter_item";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_ter_item";

	@Override
	public boolean onCreate() {
		// The helper is built on this provider's context, and the method returns true without
		// checking anything, so creation always reports success.
		super.init(Push_TER_TimeManagement.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id from getId gives the directory type, and zero or any positive id gives the
		// single-record type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB
	{
		public EquipmentProjectTransderDbHelper(Context context) {
			// Opens connect.db at schema version 331 and overrides only bulkInsert; any other
			// database work comes from Helper_DB.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// The nine column names must stay in the same order as the binds below, and the
				// placeholder count of 9 must match them, so adding a column means changing all
				// three places.
				String sql = "insert or replace into "+ Constants.TABLE+" ("+
						Constants.C_SOURCE+","+
						Constants.C_SOURCEID+","+
						Constants.C_CID+","+
						Constants.C_EMPLOYEEID+","+
						Constants.C_STARTTIME+","+
						Constants.C_ENDTIME+","+
						Constants.C_STARTGPS+","+
						Constants.C_ENDGPS+","+
						Constants.C_COMPLETE+
						") values ("+util_String.implode(",", util_String.repeat("?", 9))+")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values) {
					//source, sourceid, companyid, employeeid, start_time, end_time, start_gps, end_gps, submit
					int index=1;
					// A missing or null value leaves the parameter unbound, which SQLite stores as
					// NULL.
					if(cv.get(Constants.C_SOURCE)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_SOURCE));
					index++;
					if(cv.get(Constants.C_SOURCEID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_SOURCEID));
					index++;
					if(cv.get(Constants.C_CID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_CID));
					index++;
					if(cv.get(Constants.C_EMPLOYEEID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_EMPLOYEEID));
					index++;
					if(cv.get(Constants.C_STARTTIME)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_STARTTIME));
					index++;
					if(cv.get(Constants.C_ENDTIME)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_ENDTIME));
					index++;
					if(cv.get(Constants.C_STARTGPS)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_STARTGPS));
					index++;
					if(cv.get(Constants.C_ENDGPS)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_ENDGPS));
					index++;
					if(cv.get(Constants.C_COMPLETE)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_COMPLETE));
					insert.executeInsert();
					// Without this, a value bound for one row would carry over to the next row
					// that lacks that key.
					insert.clearBindings();
				}
				// Only reaching this line lets endTransaction commit; an exception on any row
				// skips it, so every row in the batch is rolled back.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if(e.getMessage()==null)
					return -1;
				else
				{
					String err = e.getMessage();
					return -1;
				}
	
			} finally {
				// Runs on both the success path and the catch return, so the transaction opened at
				// the top is always closed.
				db.endTransaction();
			}
			return values.length;
		}
	}


	public class Constants {
		public static final String TABLE = "UP_TER_item";
		/**
		 * TABLE_OLD is used here only by TABLE_DROP_OLD.
		 */
		public static final String TABLE_OLD = "UP_WO_time_management";

		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, source string, sourceid int, companyid int, employeeid int, start_time long, end_time long, start_gps string, end_gps string, submit int )";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		public static final String TABLE_DROP_OLD = "DROP TABLE IF EXISTS " + TABLE_OLD;

		public static final String C_SOURCE = "source";
		public static final String C_SOURCEID = "sourceid";
		public static final String C_CID = "companyid";
		public static final String C_EMPLOYEEID = "employeeid";
		public static final String C_STARTTIME = "start_time";
		public static final String C_ENDTIME = "end_time";
		public static final String C_STARTGPS = "start_gps";
		public static final String C_ENDGPS = "end_gps";
		public static final String C_COMPLETE = "submit";
		
		/**
		 * Deletes only rows whose source is EQI or EQM and leaves rows with other sources.
		 */
		public static final String TABLE_UPGRADE_216 = "DELETE FROM " + TABLE + " where source in ('EQI', 'EQM')";
	}
}
