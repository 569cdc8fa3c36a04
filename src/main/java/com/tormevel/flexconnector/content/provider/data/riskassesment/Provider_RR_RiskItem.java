/*
 * Stores DATA_RR_RiskItem rows, each with a type, an rrid, details text, a displayorder and an
 * active flag, behind a BaseContentProvider subclass. onCreate gives init an RR_RiskItem_DbHelper
 * and the table name. The helper's bulkInsert writes a batch with one compiled insert-or-replace
 * statement in a single transaction, and getType answers with the item or directory MIME type.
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

public class Provider_RR_RiskItem extends BaseContentProvider
{
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_RiskItem";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_RiskItem";
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_RiskItem";
	public final static Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	 	 
	
	public class Constants
	{
		public static final String TABLE = "DATA_RR_RiskItem";
		/**
		 * displayorder is a string column here, and bulkInsert binds it with bindString, so
		 * callers must put a String under that key, not an Integer.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, type int, rrid int, details string, displayorder string, active int	)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
		
		public static final String C_TYPE = "type";
		public static final String C_RRID = "rrid";
		public static final String C_DETAILS = "details";
		public static final String C_DISPLAYORDER = "displayorder";
	    public static final String C_ACTIVE = "active";
	}
	
	class RR_RiskItem_DbHelper extends Helper_DB {

		public RR_RiskItem_DbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try{
				// Six placeholders for six columns, and the binding sequence below uses positions
				// 1 to 6 in the same order.
				String stmt = "insert or replace into "+Constants.TABLE+" (_id,type,rrid,details,displayorder,active) values ("+util_String.implode(",", util_String.repeat("?", 6))+")";
				SQLiteStatement insert = db.compileStatement(stmt);
				
				for(ContentValues v : values){
				    int i = 1;
				    insert.bindLong(i, (Integer)v.get("_id"));i++;
				    if(v.get("type")!=null){insert.bindLong(i, (Integer)v.get("type"));}i++;
				    if(v.get("rrid")!=null){insert.bindLong(i, (Integer)v.get("rrid"));}i++;
				    if(v.get("details")!=null){insert.bindString(i, (String)v.get("details"));}i++;
				    // Example: a ContentValues holding displayorder as Integer 3 fails this cast,
				    // the batch rolls back, and -1 is returned.
				    if(v.get("displayorder")!=null){insert.bindString(i, (String)v.get("displayorder"));}i++;
				    if(v.get("active")!=null){insert.bindLong(i, (Integer)v.get("active"));}
				    insert.executeInsert();
				    // Resetting to NULL means an absent details or active on this row is stored as
				    // NULL rather than carried over from the previous row.
				    insert.clearBindings();
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
				if(e.getMessage()!=null)
					e.getMessage();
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
		init(Provider_RR_RiskItem.class.getSimpleName(), new RR_RiskItem_DbHelper(getContext()),Constants.TABLE);
		return true;
	}

    @Override
    public String getType(Uri uri) {
        // Ids below zero select the directory type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }
}
