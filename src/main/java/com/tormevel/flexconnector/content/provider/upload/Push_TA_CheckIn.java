/*
 * Exposes the UP_TA_checkin table through a content provider whose rows hold companyid,
 * employeeid, projectid, time, photo, lat, lon and _dayid. onCreate registers the table and its
 * helper with the inherited init, and getType chooses an item or directory MIME type. The helper's
 * bulkInsert writes a whole batch of ContentValues in one transaction against connect.db at
 * version 331.
 */
package com.tormevel.flexconnector.content.provider.upload;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_TA_CheckIn extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_employee_ta_check";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

	public class Constants {

		public static final String TABLE = "UP_TA_checkin";
		/**
		 * The Constants-qualified names let this string use the column constants declared below
		 * it. IF NOT EXISTS leaves an existing table untouched.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Constants.C_COMPANY +" int, "
				+ Constants.C_EMPLOYEE + " int, "
				+ Constants.C_PROJECTID +" int, "
				+ Constants.C_DATE +" int, "
				+ Constants.C_PHOTO +" string, "
				+ Constants.C_LAT +" string, "
				+ Constants.C_LON +" string, "
				+ Constants.C_DAYID +" int "
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Adds _dayid to a table built before the column existed, and those older rows then read
		 * 0. TABLE_CREATE declares the column without a default, so unbound values in a table made
		 * that way stay NULL.
		 */
		public  static final String UPGRADE_234_1="ALTER TABLE "+TABLE+" ADD COLUMN "+Constants.C_DAYID+" INTEGER DEFAULT 0";

		public static final String C_COMPANY="companyid";
		public static final String C_EMPLOYEE="employeeid";
		public static final String C_PROJECTID="projectid";
		public static final String C_DATE ="time";
		public static final String C_PHOTO ="photo";
		public static final String C_LAT="lat";
		public static final String C_LON="lon";
		public static final String C_DAYID = "_dayid";



	}

	@Override
	public boolean onCreate() {
		super.init(Push_TA_CheckIn.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from the inherited getId selects the directory type; otherwise the
		// single-row type.
		return getId(uri)<0
				? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;


	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context ctx) {
			super(ctx, "connect.db", null, 331);
		}

		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {

				// _id is not listed, so SQLite assigns it. The eight placeholders match the eight
				// columns, and the binds below must follow this order.
				String sql = "insert or replace into "+ Constants.TABLE +" ("+
						Constants.C_COMPANY +
						","+Constants.C_EMPLOYEE +
						","+ Constants.C_PROJECTID +
						","+ Constants.C_DATE +
						","+ Constants.C_PHOTO +
						","+ Constants.C_LAT +
						","+ Constants.C_LON +
						"," + Constants.C_DAYID + ""+
						") values (" + util_String.implode(",", util_String.repeat("?",8)) + ")";

				SQLiteStatement stmt = db.compileStatement(sql);

				for (ContentValues v : values) {
					int col = 1;
					// The casts need companyid, employeeid, projectid and _dayid stored as Integer
					// and time as Long. A Long in an (int) slot, for example, throws
					// ClassCastException, and the catch turns the entire batch into -1.
					if (v.get(Constants.C_COMPANY) != null) stmt.bindLong(col, (int) v.get(Constants.C_COMPANY));
					col++;
					if (v.get(Constants.C_EMPLOYEE) != null) stmt.bindLong(col, (int) v.get(Constants.C_EMPLOYEE));
					col++;
					if (v.get(Constants.C_PROJECTID) != null) stmt.bindLong(col, (int) v.get(Constants.C_PROJECTID));
					col++;
					if (v.get(Constants.C_DATE) != null) stmt.bindLong(col, (long) v.get(Constants.C_DATE));
					col++;
					if (v.get(Constants.C_PHOTO) != null) stmt.bindString(col, (String) v.get(Constants.C_PHOTO));
					col++;
					if (v.get(Constants.C_LAT) != null) stmt.bindString(col, (String) v.get(Constants.C_LAT));
					col++;
					if (v.get(Constants.C_LON) != null) stmt.bindString(col, (String) v.get(Constants.C_LON));
					col++;
					// No col++ follows this bind because slot 8 is the final placeholder.
					if (v.get(Constants.C_DAYID) != null) stmt.bindLong(col, (int) v.get(Constants.C_DAYID));
					stmt.executeInsert();
					// Without clearing, a key missing from the next row would insert this row's
					// value in its slot.
					stmt.clearBindings();
				}
				db.setTransactionSuccessful();
			}
			catch(Exception e){
				// Returning here still runs finally. The transaction was never marked successful,
				// so every row inserted so far is rolled back.
				if(e.getMessage()==null)
					return -1;
				e.getMessage();
				return -1;
			} finally{
				db.endTransaction();
			}
			return values.length;
		}
	}
}
