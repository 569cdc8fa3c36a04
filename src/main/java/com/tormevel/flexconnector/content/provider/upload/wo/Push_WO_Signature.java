/*
 * Stores work-order signature rows in the UP_WO_signature table and exposes them through a content
 * provider. onCreate gives the base provider a name, a database helper and the table name. getType
 * picks the item or directory MIME type from the URI's id. The inner helper's bulkInsert writes a
 * whole ContentValues batch in one transaction, reusing a single compiled five-parameter
 * statement.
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

public class Push_WO_Signature extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wo_signature";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

	@Override
	public boolean onCreate() {
		super.init(Push_WO_Signature.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Push_WO_Signature.Constants.TABLE);
		return true;
	}

	public class Constants {
		public static final String TABLE = "UP_WO_signature";
		public static final String C_WOID = "woid";
		public static final String C_LWOID = "lwoid";
		public static final String C_TYPE = "type";
		public static final String C_SIGNATURE = "signature";
		public static final String C_TIME = "time";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Adds the time column to a table that lacks it; on a table built from TABLE_CREATE it
		 * would fail, because that table already has the column.
		 */
		public static final String UPGRATE_268 = "ALTER TABLE " + TABLE + " ADD " + C_TIME + " long ";
		public static final String TABLE_CREATE = 
				"create table IF NOT EXISTS " + Constants.TABLE + " (" +
						BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
						C_WOID + " int, " +
						C_LWOID + " int, " +
						C_TYPE + " int, " +
						C_SIGNATURE + " int, " +
						C_TIME + " long "+
						")";
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId, meaning the URI names no single row, gives the directory type;
		// an id of zero or more gives the single-item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) {
			// All three helpers shown use the same file name and version number, so a change to
			// the version has to be made in all of them together.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// The five placeholders follow the column order written here, and the binding
				// steps below must keep that same order.
				String sql = "insert or replace into "+Constants.TABLE+" ("+Constants.C_WOID+","+Constants.C_LWOID+","+
					Constants.C_TYPE+","+Constants.C_SIGNATURE+","+Constants.C_TIME+") values ("+util_String.implode(",",util_String.repeat("?",5))+")";
				SQLiteStatement statement = db.compileStatement(sql);

				for (ContentValues item : values) {
					// loc is raised after every column whether or not it was bound, so a missing
					// key leaves its placeholder unbound and stored as NULL without shifting later
					// values. For example, with no lwoid, woid binds to 1 and type still binds to
					// 3.
					int loc = 1;
					// The int cast needs an Integer here, and the time value is also read through
					// an int cast; any other boxed type throws and ends the batch.
					if(item.get(Constants.C_WOID)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_WOID))); loc++;
					if(item.get(Constants.C_LWOID)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_LWOID))); loc++;
					if(item.get(Constants.C_TYPE)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_TYPE))); loc++;
					if(item.get(Constants.C_SIGNATURE)!=null)statement.bindString(loc, (String)item.get(Constants.C_SIGNATURE)); loc++;
					if(item.get(Constants.C_TIME)!=null)statement.bindLong(loc, (long) ((int)item.get(Constants.C_TIME))); 

					statement.executeInsert();
					// Without clearing, a value bound for one row would stay bound and be written
					// again into the next row that lacks that key.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any failure, such as a bad cast or an SQL error, returns -1. The finally block
				// then ends the transaction without the success mark, so every row of the batch is
				// rolled back.
				if(e.getMessage()==null){
					return -1;
				}
				e.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}
			// Reached only after a commit, so the count equals the rows written; an empty array
			// commits nothing and returns 0.
			return values.length;
		}
	}
}
