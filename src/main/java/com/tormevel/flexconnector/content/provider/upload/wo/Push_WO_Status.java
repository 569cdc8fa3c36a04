/*
 * Backs a content provider for the UP_WO_status table, where each row holds a work order id, a
 * status held under the locid column, an employee, a company and a date. onCreate passes the base
 * provider its name, a helper and the table. getType answers from the URI's id. The helper's
 * bulkInsert binds each ContentValues entry to one compiled five-parameter insert inside a single
 * transaction and reports the row count or -1.
 */
package com.tormevel.flexconnector.content.provider.upload.wo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_WO_Status extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wo_status";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

	@Override
	public boolean onCreate() {
		super.init(Push_WO_Status.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Push_WO_Status.Constants.TABLE);
		return true;
	}

	public class Constants {
		public static final String TABLE = "UP_WO_status";
		public static final String C_WOID = "woid";
		public static final String C_STATUS = "locid";
		public static final String C_EMPLOYEE = "employee";
		public static final String C_COMPANY = "company";
		public static final String C_DATE = "date";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		public static final String TABLE_CREATE = 
				"create table IF NOT EXISTS " + Constants.TABLE + " (" +
						BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
						C_WOID + " int, " +
						C_STATUS + " int, " +
						C_EMPLOYEE + " int, " +
						C_COMPANY + " int, " +
						C_DATE + " long "+
						")";
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId means no single row is named, which gives the directory type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) {
			// The file name and version number match the other helpers shown, so they all open the
			// same database.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// The column list fixes placeholder order 1 to 5, and the binding order below has
				// to follow it.
				String sql = "insert or replace into "+Constants.TABLE+" ("+Constants.C_WOID+","+Constants.C_STATUS+","+
					Constants.C_EMPLOYEE+","+Constants.C_COMPANY+","+Constants.C_DATE+") values ("+util_String.implode(",",util_String.repeat("?",5))+")";
				SQLiteStatement statement = db.compileStatement(sql);

				for (ContentValues item : values) {
					// Each key is bound only when present, but loc moves on either way. A row
					// holding only woid and date therefore binds positions 1 and 5 and leaves 2 to
					// 4 NULL.
					int loc = 1;
					// woid, status, employee and company are unboxed through int and must be
					// Integer values.
					if(item.get(Constants.C_WOID)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_WOID))); loc++;
					if(item.get(Constants.C_STATUS)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_STATUS))); loc++;
					if(item.get(Constants.C_EMPLOYEE)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_EMPLOYEE))); loc++;
					if(item.get(Constants.C_COMPANY)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_COMPANY))); loc++;
					// The date is unboxed straight to long, so it must be supplied as a Long; an
					// Integer here throws.
					if(item.get(Constants.C_DATE)!=null)statement.bindLong(loc, (long)item.get(Constants.C_DATE)); 

					statement.executeInsert();
					// This keeps one row's values from carrying into the next row that omits a
					// key.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Either branch returns -1, and the finally block ends the transaction without the
				// success mark, so the whole batch is undone, not just the failing row.
				if(e.getMessage()==null){
					return -1;
				}
				e.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}
			// Gives the input length after a commit; with an empty array the loop never runs and
			// the result is 0.
			return values.length;
		}
	}
}
