/*
 * Stores rows of the DATA_RR_PPE_Master table behind a content provider whose shared operations
 * come from BaseContentProvider. onCreate hands the inherited init a name, an RR_PPE_DbHelper and
 * the table, and that helper's bulkInsert writes a whole batch inside one transaction with a
 * single compiled insert-or-replace statement. getType picks the item or directory MIME type from
 * the id taken from the URI.
 */
package com.tormevel.flexconnector.content.provider.data.riskassesment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_RR_PPE_Master extends BaseContentProvider
{
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_PPE_Master";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_PPE_Master";
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_PPE_Master";
	public final static Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	 	 
	
	public class Constants
	{
		public static final String TABLE = "DATA_RR_PPE_Master";
		/**
		 * _id is the primary key, so bulkInsert's insert or replace overwrites an existing row
		 * with the same _id instead of failing.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, filename string, name string, displayorder int, extra string, active int, filedata string	)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
		
		public static final String C_FILENAME = "filename";
		public static final String C_NAME = "name";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_EXTRA = "extra";
        public static final String C_FILEDATA = "filedata";
        public static final String C_ACTIVE = "active";
	}
	
	class RR_PPE_DbHelper extends Helper_DB {

		public RR_PPE_DbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try{
				String stmt = "insert or replace into "+Constants.TABLE+" (_id,filename,name,displayorder,extra,active,filedata) values ("+util_String.implode(",", util_String.repeat("?", 7))+")";
				SQLiteStatement insert = db.compileStatement(stmt);
				
				for(ContentValues v : values){
				    // i is advanced after every field, bound or not, so each value keeps its
				    // column's position even when earlier fields are missing.
				    int i = 1;
				    // _id must be present as an Integer. A missing key or another number type
				    // throws, the catch returns -1, and nothing from the batch is committed.
				    insert.bindLong(i, (Integer)v.get("_id"));i++;
				    if(v.get("filename")!=null){insert.bindString(i, (String)v.get("filename"));}i++;
				    if(v.get("name")!=null){insert.bindString(i, (String)v.get("name"));}i++;
				    if(v.get("displayorder")!=null){insert.bindLong(i, (Integer)v.get("displayorder"));}i++;
				    if(v.get("extra")!=null){insert.bindString(i, (String)v.get("extra"));}i++;
				    if(v.get("active")!=null){insert.bindLong(i, (Integer)v.get("active"));}i++;
				    if(v.get("filedata")!=null){insert.bindString(i, (String)v.get("filedata"));}
				    insert.executeInsert();
				    insert.clearBindings();
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
				if(e.getMessage()!=null)
					e.getMessage();
				// setTransactionSuccessful has not run, so endTransaction in finally rolls back
				// every row already inserted in this batch.
				return -1;
			}finally
			{
				db.endTransaction();
			}
			return  values.length;
		}
	}

	
	@Override
	public boolean onCreate() {
		init(Provider_RR_PPE_Master.class.getSimpleName(), new RR_PPE_DbHelper(getContext()),Constants.TABLE);
		return true;
	}

    @Override
    public String getType(Uri uri) {
        // A negative id selects the directory type. Zero or any positive id selects the
        // single-record type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }
}
