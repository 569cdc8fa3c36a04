/*
 * Exposes the UP_SUB_warning table through a content provider. onCreate passes the inherited init
 * a tag, a DbHelper and the table name, and getType picks an item or directory MIME type.
 * DbHelper.bulkInsert writes a batch of ContentValues as rows of subid, details, date and by
 * inside one transaction. The helper opens connect.db at version 331, the same name and version
 * the other three helpers here pass.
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

public class Push_SUB_Warning extends BaseContentProvider{

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sub_warning";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	
	/**
	 * Yields vnd.android.cursor.item/vnd.com.tormevel.flexconnector.up_sub_warning; the directory
	 * type below differs only in its vnd.android.cursor.dir prefix.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    
	public class Constants {

		public static final String TABLE = "UP_SUB_warning";
		public static final String TABLE_CREATE = "create table " +
		        "IF NOT EXISTS " + TABLE + " (" +
				BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
		        Constants.C_SUBID +" int, " +
		        Constants.C_DETAILS + " string, " +
		        Constants.C_DATE +" long, " +
				Constants.C_BY +" int" +				
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
						
		public static final String C_SUBID = "subid";
		public static final String C_DETAILS ="details";
		public static final String C_DATE ="date";
		public static final String C_BY ="by";
		
	
	}
	
	@Override
	public boolean onCreate() {
		
		super.init(Push_SUB_Warning.class.getSimpleName(), new DbHelper(getContext()),Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id from the inherited getId means the URI names no single row, so the
		// directory type is returned; zero or more gives the item type.
		return getId(uri)<0
				? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
		
		
	}
	
	class DbHelper extends Helper_DB{

		public DbHelper(Context ctx) {
			super(ctx, "connect.db", null, 331);
		}
		
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values){
			db.beginTransaction();
			
			try{
				
				String sql = "insert or replace into "+Constants.TABLE+" ("+
						Constants.C_SUBID +
						","+ Constants.C_DETAILS + 
						","+ Constants.C_DATE + 
						","+ Constants.C_BY + 
			            ") values ("+util_String.implode(",",util_String.repeat("?",4))+")";
						
				SQLiteStatement stmt = db.compileStatement(sql);
				
				for(ContentValues v:values){
					// Parameters count from 1. col advances even when a key is missing, so later
					// values keep their slots and the missing one stays NULL.
					int col = 1;
					if(v.get(Constants.C_SUBID)!=null)
						stmt.bindLong(col,(int)v.get(Constants.C_SUBID));
					col++;
					if(v.get(Constants.C_DETAILS)!=null)
						stmt.bindString(col,(String)v.get(Constants.C_DETAILS));
					col++;
					if(v.get(Constants.C_DATE)!=null)
						stmt.bindLong(col,(long)v.get(Constants.C_DATE));
					col++;
					if(v.get(Constants.C_BY)!=null)
						stmt.bindLong(col,(int)v.get(Constants.C_BY));					
					stmt.executeInsert();
					// Resets every parameter to NULL so that a key absent from the next row does
					// not reuse this row's value.
					stmt.clearBindings();
				}
				db.setTransactionSuccessful();
				
			}
			catch(Exception e){
				// setTransactionSuccessful was skipped, so endTransaction in finally rolls back
				// the whole batch and the caller sees -1.
				if(e.getMessage()==null)
					return -1;				
				
				e.getMessage();
				return -1;
			}
			finally{
				db.endTransaction();
			}
			// Reached only after a commit; an empty array commits nothing and returns 0.
			return values.length;
		}
	}

}
