/*
 * Keeps work orders in the UP_WO_workorder table behind a content provider. Each row has project,
 * location, category, source, name, description, date, people, priority, status, submitted and
 * confidential fields. onCreate registers the table and helper with the base provider, and getType
 * maps a URI to the item or directory MIME type by its id. The helper's bulkInsert compiles one
 * seventeen-parameter insert and binds each ContentValues row to it within a single transaction,
 * so a batch is stored whole or not at all.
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

public class Push_WO_WorkOrder extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_workorder";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

	@Override
	public boolean onCreate() {
		super.init(Push_WO_WorkOrder.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Push_WO_WorkOrder.Constants.TABLE);
		return true;
	}
	public class Constants {
		public static final String TABLE = "UP_WO_workorder";
		public static final String C_PID = "projectid";
		public static final String C_LOCID = "locid";
		public static final String C_CAT = "category";
		public static final String C_SOURCE = "source";
		public static final String C_SOURCEID = "sourceid";
		public static final String C_NAME = "name";
		public static final String C_DESCRIPTION = "description";
		public static final String C_STARTDATE = "startdate";
		public static final String C_DUEDATE = "duedate";
		public static final String C_CREATOR = "creator";
		public static final String C_COMPANYID = "companyid";
		public static final String C_OWNER = "owner";
		public static final String C_PRIORITY = "priority";
		public static final String C_STATUS = "status";
		public static final String C_COMEPLETEDATE = "completedate";
		/**
		 * The column is named "suibmitted" in the database; queries and ContentValues keys must
		 * use this exact spelling, since that is the string the table is built with.
		 */
		public static final String C_SUBMITTED = "suibmitted";
		public static final String C_CONFIDENTIAL = "confidential";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Adds the confidential column to a table that lacks it. It would fail against a table
		 * created from TABLE_CREATE, which already has that column.
		 */
		public static final String UPGRADE_325 = "ALTER TABLE " + TABLE + " ADD " + C_CONFIDENTIAL + " int ";
		public static final String TABLE_CREATE = 
				"create table IF NOT EXISTS " + Constants.TABLE + " (" +
						BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
						C_PID + " int, " +
						C_LOCID + " int, " +
						C_CAT + " int, " +
						C_SOURCE + " string, " +
						C_SOURCEID + " string, " +
						C_NAME + " string, " +
						C_DESCRIPTION + " string, " +
						C_STARTDATE + " long, " +
						C_DUEDATE + " long, " +
						C_CREATOR + " int, " +
						C_COMPANYID + " int," +
						C_OWNER + " int, " +
						C_PRIORITY + " int, " +
						C_STATUS + " int, " +
						C_COMEPLETEDATE + " long, " +
						C_SUBMITTED + " int, " + 
						C_CONFIDENTIAL + " int "+
						")";
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId gives the directory type, and any other id gives the item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) {
			// This shares the database file and version number with the signature and status
			// helpers shown.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// The seventeen placeholders follow the columns in the order listed, and the
				// binding lines below use that same order, from projectid at 1 to confidential at
				// 17.
				String sql = "insert or replace into "+Constants.TABLE+" ("+Constants.C_PID+","+Constants.C_LOCID+","+
					Constants.C_CAT+","+Constants.C_SOURCE+","+Constants.C_SOURCEID+","+Constants.C_NAME+","+
					Constants.C_DESCRIPTION+","+Constants.C_STARTDATE+","+Constants.C_DUEDATE+","+Constants.C_CREATOR+","+
					Constants.C_COMPANYID+","+Constants.C_OWNER+","+Constants.C_PRIORITY+","+Constants.C_STATUS+","+
					Constants.C_COMEPLETEDATE+","+Constants.C_SUBMITTED+","+Constants.C_CONFIDENTIAL+") values ("+util_String.implode(",",util_String.repeat("?",17))+")";
				// One statement is compiled and reused for every row, so each row only changes the
				// bound values.
				SQLiteStatement statement = db.compileStatement(sql);

				for (ContentValues item : values) {
					// loc rises after each column even when its key is absent, so an absent key
					// leaves its own placeholder NULL and keeps the positions after it in place.
					// For example, a row with no name still binds description at 7.
					int loc = 1;
					// Integer-typed fields here and below are unboxed through int and must be
					// Integer values.
					if(item.get(Constants.C_PID)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_PID))); loc++;
					if(item.get(Constants.C_LOCID)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_LOCID))); loc++;
					if(item.get(Constants.C_CAT)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_CAT))); loc++;
					// The source, sourceid, name and description values are cast to String, so
					// each must be supplied as a String.
					if(item.get(Constants.C_SOURCE)!=null)statement.bindString(loc, (String)item.get(Constants.C_SOURCE)); loc++;
					if(item.get(Constants.C_SOURCEID)!=null)statement.bindString(loc, (String)item.get(Constants.C_SOURCEID)); loc++;
					if(item.get(Constants.C_NAME)!=null)statement.bindString(loc, (String)item.get(Constants.C_NAME)); loc++;
					if(item.get(Constants.C_DESCRIPTION)!=null)statement.bindString(loc, (String)item.get(Constants.C_DESCRIPTION)); loc++;
					// The start, due and complete dates are unboxed directly to long and must be
					// supplied as Long values; an Integer date throws.
					if(item.get(Constants.C_STARTDATE)!=null)statement.bindLong(loc, (long)item.get(Constants.C_STARTDATE)); loc++;
					if(item.get(Constants.C_DUEDATE)!=null)statement.bindLong(loc, (long)item.get(Constants.C_DUEDATE)); loc++;
					if(item.get(Constants.C_CREATOR)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_CREATOR))); loc++;
					if(item.get(Constants.C_COMPANYID)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_COMPANYID))); loc++;
					if(item.get(Constants.C_OWNER)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_OWNER))); loc++;
					if(item.get(Constants.C_PRIORITY)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_PRIORITY))); loc++;
					if(item.get(Constants.C_STATUS)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_STATUS))); loc++;
					if(item.get(Constants.C_COMEPLETEDATE)!=null)statement.bindLong(loc, (long)item.get(Constants.C_COMEPLETEDATE)); loc++;
					if(item.get(Constants.C_SUBMITTED)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_SUBMITTED))); loc++;
					if(item.get(Constants.C_CONFIDENTIAL)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_CONFIDENTIAL))); 

					statement.executeInsert();
					// Clearing the bindings stops values from the previous row from filling keys
					// missing in this one.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any exception returns -1. Because setTransactionSuccessful was never reached,
				// endTransaction in the finally block rolls back every row already inserted in
				// this batch.
				if(e.getMessage()==null){
					return -1;
				}
				e.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}
			// Only reached after a commit, so it reports every row given; an empty array yields 0.
			return values.length;
		}
	}
}
