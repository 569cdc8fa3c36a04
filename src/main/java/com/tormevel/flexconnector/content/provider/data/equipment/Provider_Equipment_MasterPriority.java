/*
 * Exposes the STD_EQ_priority table (name, weight, display order, active flag) as a content
 * provider built on BaseContentProvider, and loads batches of rows into it. onCreate passes the
 * base class a name, a DbHelper and the table name. DbHelper.bulkInsert writes every row of a
 * batch inside one transaction with one precompiled insert-or-replace statement, so a batch lands
 * whole or not at all. getType picks the item or directory MIME type from the id that getId reads
 * from the URI.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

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

public class Provider_Equipment_MasterPriority extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_master_priority";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_master_priority";
    public static final String MULTIPLE_RECORDS_MIME_TYPE =ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_master_priority";

	@Override
	public boolean onCreate() {
		super.init(Provider_Equipment_MasterPriority.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	public class Constants{
		public static final String TABLE = "STD_EQ_priority";
		public static final String C_NAME = "name";
		public static final String C_WEIGHT = "weight";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";
		/**
		 * _id is the primary key, so the insert-or-replace in bulkInsert overwrites an existing
		 * row that arrives again with the same _id instead of failing.
		 */
		public static final String TABLE_CREATE= "create table IF NOT EXISTS "+ TABLE +" (_id int primary key, "+ C_NAME+ " string, "+ C_WEIGHT + " int, "+ C_DISPLAYORDER +" int, "+ C_ACTIVE +" int )";
		public static final String TABLE_DROP= "DROP TABLE IF EXISTS " + TABLE;
	}
	
	class DbHelper extends Helper_DB {
		public DbHelper(Context context){
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			
			int ret = 0;
			db.beginTransaction();
			try{
				int index = 1;
				String sql = "insert or replace into " +  Constants.TABLE + " (_id,"+ Constants.C_NAME + ","+ Constants.C_WEIGHT +"," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",",util_String.repeat("?", 5)) + ")";
				SQLiteStatement stmt = db.compileStatement(sql);
				for(ContentValues cv : values){
					index=1;
					// _id is required. With the key absent, the unboxing cast throws
					// NullPointerException, and a value stored as Long rather than Integer throws
					// ClassCastException; both reach the catch and roll back the batch.
					stmt.bindLong(index++, (long)(int)cv.get(BaseColumns._ID));
					// every column keeps its position; missing values stay unbound (null)
					if(cv.get(Constants.C_NAME) != null)stmt.bindString(index, (String)cv.get(Constants.C_NAME));
					index++;
					if(cv.get(Constants.C_WEIGHT) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_WEIGHT));
					index++;
					if(cv.get(Constants.C_DISPLAYORDER) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_DISPLAYORDER));
					index++;
					if(cv.get(Constants.C_ACTIVE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_ACTIVE));
					stmt.executeInsert();
					// Bindings persist across executions, so without this a weight bound for one
					// row would be written again for a following row that lacks it.
					stmt.clearBindings();
				}

				db.setTransactionSuccessful();
				ret = values.length;
			}catch (Exception e) {
				if (e.getMessage() != null){
					String msg = e.getMessage();
				}
				ret =  -1;
			}
			finally{
				db.endTransaction();
			}

			return ret;
		} 
	}


    @Override
    public String getType(Uri uri) {
        // If getId yields -1, the directory type is returned; 0 or 7 returns the single-item type.
        return getId(uri)<0? MULTIPLE_RECORDS_MIME_TYPE:SINGLE_RECORD_MIME_TYPE ;
    }
	
}
