/*
 * Stores DATA_RR_Permits rows, each holding an rrid, a masterid and an active flag under its _id,
 * through a BaseContentProvider subclass. onCreate passes init a name, an RR_DbHelper and the
 * table. The helper's bulkInsert replaces rows by _id in one transaction, and getType chooses
 * between the two MIME types declared below.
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

public class Provider_RR_Permits extends BaseContentProvider
{
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_Permits";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_Permits";
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Permits";
	public final static Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	 	 
	
	public class Constants
	{
		public static final String TABLE = "DATA_RR_Permits";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, rrid int, masterid int, active int	)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
		
		public static final String C_RRID = "rrid";
		public static final String C_MASTERID = "masterid";
        public static final String C_ACTIVE = "active";
	}
	
	class RR_DbHelper extends Helper_DB {

		public RR_DbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try{
				// The four placeholders match the four listed columns and bind positions 1 to 4
				// below.
				String stmt = "insert or replace into "+Constants.TABLE+" (_id,rrid,masterid,active) values ("+util_String.implode(",", util_String.repeat("?", 4))+")";
				SQLiteStatement insert = db.compileStatement(stmt);
				
				for(ContentValues v : values){
				    int i = 1;
				    insert.bindLong(i, (Integer)v.get("_id"));i++;
				    if(v.get("rrid")!=null){insert.bindLong(i, (Integer)v.get("rrid"));}i++;
				    if(v.get("masterid")!=null){insert.bindLong(i, (Integer)v.get("masterid"));}i++;
				    // The last field has no i++ because no later position follows it.
				    if(v.get("active")!=null){insert.bindLong(i, (Integer)v.get("active"));}
				    insert.executeInsert();
				    // Bound values persist between executions, so without this a row lacking rrid
				    // would keep the previous row's rrid.
				    insert.clearBindings();
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
				if(e.getMessage()!=null)
					e.getMessage();
				// Any failure, even on the last row, discards the whole batch and reports -1
				// instead of a count.
				return -1;
			}finally
			{
				db.endTransaction();
			}
			// On success the result is values.length, since each element was executed once or the
			// method would already have returned -1.
			return  values.length;
		}
	}

	
	@Override
	public boolean onCreate() {
		init(Provider_RR_PPE.class.getSimpleName(), new RR_DbHelper(getContext()),Constants.TABLE);
		return true;
	}

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }
}
