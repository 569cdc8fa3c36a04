/*
 * Exposes the STD_SEC_checkpoint table through a content provider whose generic behaviour comes
 * from BaseContentProvider, wired up in onCreate with a DbHelper and the table name. DbHelper
 * opens connect.db and overrides bulkInsert. It writes a whole batch of ContentValues with one
 * compiled insert-or-replace statement inside a single transaction, so the batch is kept or
 * discarded as a unit. Constants holds the table name, the column names shared by that statement
 * and the schema, and the create and drop statements.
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

public class Provider_SEC_CCheckpoint extends BaseContentProvider {
	// CONTENT_AUTHORITY is simply like an application package name that helps android identify our content provider uniquely
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.sec_master_checkpoint";
	
	// A content provider is mostly used for accessing lists of content, or multiple rows. So general mime type is "dir"
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

	// Parsed content uri
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	
	@Override
	public boolean onCreate(){
		// Passes the base class this provider's simple class name, a helper bound to connect.db
		// and the table name; returning true reports that the provider started.
		super.init(Provider_SEC_CCheckpoint.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the URI names no single row, so the collection MIME type
		// is returned; an id of zero or more gives the single-record type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	
	class DbHelper extends Helper_DB {
		public DbHelper(Context context) {
			// Each provider in this package opens the same connect.db file at the same version
			// number, so their tables live in one database.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values){
			db.beginTransaction();
			try {
				// With insert or replace, a row whose _id already exists is overwritten instead of
				// failing; the nine placeholders line up with the nine listed columns in order.
				String SQL = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_CATEGORY + "," + Constants.C_NAME + "," + Constants.C_PROJECT + "," + Constants.C_CATNAME + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + "," + Constants.C_BACKGROUND + "," + Constants.C_FONT + ") values (" + util_String.implode(",", util_String.repeat("?", 9)) + ")";
				SQLiteStatement statement = db.compileStatement(SQL);
				for (ContentValues val : values) {
					
					// Each column has a fixed position from 1 to 9, so a missing value still
					// advances num. For example, with no name, num moves from 3 to 4 without
					// binding, projectid still lands at 4, and the skipped slot is written as
					// NULL.
					int num = 1;
					// _id must be present and be an Integer; a missing value or another number
					// type throws, which ends the batch with -1.
					statement.bindLong(num++, ((Integer) val.get("_id")));
					
					if(val.get(Constants.C_CATEGORY) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_CATEGORY)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_NAME) != null){
						statement.bindString(num++,((String) val.get(Constants.C_NAME)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_PROJECT) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_PROJECT)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_CATNAME) != null){
						statement.bindString(num++,((String) val.get(Constants.C_CATNAME)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_DISPLAYORDER) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_DISPLAYORDER)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_ACTIVE) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_ACTIVE)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_BACKGROUND) != null){
						statement.bindString(num++,((String) val.get(Constants.C_BACKGROUND)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_FONT) != null){
						statement.bindString(num++,((String) val.get(Constants.C_FONT)));
					}else{
						num++;
					}
					
					statement.executeInsert();
					// Bindings persist between executions, so clearing them stops this row's value
					// from filling a null column of the next row.
					statement.clearBindings();
				}
				// This is reached only when every row was inserted; without it, endTransaction
				// rolls the whole batch back.
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				// Any failure returns -1 while finally still ends the uncommitted transaction, so
				// no row from this batch is kept.
				if(ex.getMessage() == null){
					return -1;
				}else{
					ex.getMessage();
					return -1;
				}
			} finally {
				db.endTransaction();
			}

			// On success the result is the number of input rows, replaced ones included; an empty
			// array commits nothing and returns 0.
			return values.length;
		}
	}
	
	public class Constants{
		// Name of table in database
		public static final String TABLE = "STD_SEC_checkpoint";
		
		public static final String C_CATEGORY = "category";
		public static final String C_NAME = "name";
		public static final String C_PROJECT = "projectid";
		public static final String C_CATNAME = "catname";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";
		public static final String C_BACKGROUND = "background";
		public static final String C_FONT = "font";
		
		/**
		 * _id is the primary key that insert or replace relies on to find an existing row.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_CATEGORY + " int, " + C_NAME + " string, " + C_PROJECT + " int, " + C_CATNAME + " string, " + C_DISPLAYORDER + " int, " + C_ACTIVE + " int ," + C_BACKGROUND + " string ," + C_FONT + " string )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE + "";
	}
}
