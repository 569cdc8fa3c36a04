/*
 * Exposes the STD_SEC_questions table through a BaseContentProvider subclass, set up in onCreate
 * with a DbHelper on connect.db and the table name. The helper's bulkInsert compiles one
 * insert-or-replace statement and runs it for every ContentValues entry inside a single
 * transaction, returning the row count on success or -1 after rolling back. Constants holds the
 * column names shared by that statement and by the schema.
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

public class Provider_SEC_CQuestions extends BaseContentProvider {
	// CONTENT_AUTHORITY is simply like an application package name that helps android identify our content provider uniquely
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.sec_master_questions";
	
	// A content provider is mostly used for accessing lists of content, or multiple rows. So general mime type is "dir"
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

	// Parsed content uri
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	
	@Override
	public boolean onCreate(){
		// Gives the base class the simple class name, a helper on connect.db and the questions
		// table name.
		super.init(Provider_SEC_CQuestions.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// When getId yields a negative number the URI is treated as the whole table and gets the
		// directory MIME type; otherwise it gets the item type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	
	class DbHelper extends Helper_DB {
		public DbHelper(Context context) {
			// Uses the same database file and version number as the other providers in this
			// package.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values){
			db.beginTransaction();
			try {
				// Seven placeholders, one per listed column in order; a duplicate _id replaces the
				// stored row.
				String SQL = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_CATEGORY + "," + Constants.C_QUESTION + "," + Constants.C_TYPE + "," + Constants.C_DEFAULT + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 7)) + ")";
				SQLiteStatement statement = db.compileStatement(SQL);
				for (ContentValues val : values) {
					
					// Slot positions are fixed from 1 to 7, so a null value only advances num. For
					// example, without a question, num goes from 3 to 4, type binds at 4, and
					// question is saved as NULL.
					int num = 1;
					// _id has no null check; a missing or non-Integer value throws and the whole
					// batch returns -1.
					statement.bindLong(num++, ((Integer) val.get("_id")));
					
					if(val.get(Constants.C_CATEGORY) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_CATEGORY)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_QUESTION) != null){
						statement.bindString(num++,((String) val.get(Constants.C_QUESTION)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_TYPE) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_TYPE)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_DEFAULT) != null){
						statement.bindString(num++,((String) val.get(Constants.C_DEFAULT)));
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
					
					statement.executeInsert();
					// Bindings would otherwise carry over, filling a null column of the next row
					// with this row's value.
					statement.clearBindings();
				}
				// Commits only once all rows have been inserted.
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				// Both branches give -1, and the finally block ends the unmarked transaction,
				// undoing any rows already inserted.
				if(ex.getMessage() == null){
					return -1;
				}else{
					ex.getMessage();
					return -1;
				}
			} finally {
				db.endTransaction();
			}

			// Equals the number of input rows, 0 when the array is empty.
			return values.length;
		}
	}
	
	public class Constants{
		// Name of table in database
		public static final String TABLE = "STD_SEC_questions";
		
		public static final String C_CATEGORY = "category";
		public static final String C_QUESTION = "question";
		public static final String C_TYPE = "type";
		public static final String C_DEFAULT = "defaultanswer";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";
		
		/**
		 * _id is declared primary key so that insert or replace can match existing rows.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_CATEGORY + " int, " + C_QUESTION + " string, " + C_TYPE + " int, " + C_DEFAULT + " string, " + C_DISPLAYORDER + " int, " + C_ACTIVE + " int )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE + "";
	}
}
