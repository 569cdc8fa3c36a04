/*
 * Exposes the STD_SEC_patrol table through a BaseContentProvider subclass, set up in onCreate with
 * a DbHelper on connect.db and the table name. The helper's bulkInsert writes a batch of
 * ContentValues through one compiled insert-or-replace statement inside a single transaction,
 * returning the row count or -1. Constants supplies the column names used both by that statement
 * and by the schema string.
 */
package com.tormevel.flexconnector.content.provider.data.security;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_SEC_CPatrol extends BaseContentProvider {
	// CONTENT_AUTHORITY is simply like an application package name that helps android identify our content provider uniquely
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.sec_master_patrol";
	
	// A content provider is mostly used for accessing lists of content, or multiple rows. So general mime type is "dir"
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

	// Parsed content uri
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	
	@Override
	public boolean onCreate(){
		// The base class receives this provider's simple class name, a helper on connect.db and
		// the table name; true reports a successful start.
		super.init(Provider_SEC_CPatrol.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// getId returning a negative number means the URI addresses the whole table, so the
		// directory MIME type is chosen; otherwise the item type is chosen.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	
	class DbHelper extends Helper_DB {
		public DbHelper(Context context) {
			// Same database file and version number as the other providers in this package, so all
			// these tables share connect.db.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values){
			db.beginTransaction();
			try {
				// Eight placeholders for eight columns, matched by position; an existing _id makes
				// the row replace the stored one.
				String SQL = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_PROJECT + "," + Constants.C_NAME + "," + Constants.C_START + "," + Constants.C_END + "," + Constants.C_DISPLAYORDER + "," + Constants.C_LONE + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 8)) + ")";
				SQLiteStatement statement = db.compileStatement(SQL);
				for (ContentValues val : values) {
					// Every column keeps a fixed position, so a null field only advances num. For
					// example, with no start value, num goes from 4 to 5 unbound, end still binds
					// at 5, and start is stored as NULL.
					int num = 1;
					// _id is mandatory and must be boxed as an Integer; otherwise the cast or
					// unboxing throws and the method returns -1.
					statement.bindLong(num++, ((Integer) val.get("_id")));
					
					if(val.get(Constants.C_PROJECT) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_PROJECT)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_NAME) != null){
						statement.bindString(num++,((String) val.get(Constants.C_NAME)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_START) != null){
						statement.bindString(num++,((String) val.get(Constants.C_START)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_END) != null){
						statement.bindString(num++,((String) val.get(Constants.C_END)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_DISPLAYORDER) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_DISPLAYORDER)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_LONE) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_LONE)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_ACTIVE) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_ACTIVE)));
					}else{
						num++;
					}
					
					statement.executeInsert();
					// Without clearing, a position skipped in the next row would keep this row's
					// value instead of becoming NULL.
					statement.clearBindings();
				}
				// Marks the batch for commit only after every row succeeded.
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				// Both branches return -1, and finally rolls back the unmarked transaction, so
				// earlier rows of the batch are discarded too.
				if(ex.getMessage() == null){
					return -1;
				}else{
					ex.getMessage();
					return -1;
				}
			} finally {
				db.endTransaction();
			}

			// Equals the input length on success, 0 for an empty array.
			return values.length;
		}
	}
	
	public class Constants{
		// Name of table in database
		public static final String TABLE = "STD_SEC_patrol";
		
		public static final String C_PROJECT = "projectid";
		public static final String C_NAME = "name";
		public static final String C_START = "start";
		public static final String C_END = "end";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_LONE = "lone";
		public static final String C_ACTIVE = "active";
		
		/**
		 * _id as primary key is what lets insert or replace overwrite a row with a known id.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_PROJECT + " int, " + C_NAME + " string, " + C_START + " string, " + C_END + " string, " + C_DISPLAYORDER + " int, " + C_LONE + " int, " + C_ACTIVE + " int )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE + "";
	}
}
