/*
 * Keeps the STD_RR_Permits_Master table, whose rows carry a name, description, display order,
 * background, font and active flag, behind a BaseContentProvider subclass. RiskDbHelper's
 * bulkInsert writes a batch as insert or replace within one transaction, committing either every
 * row or none. onCreate registers that helper and the table through init, and getType maps the
 * URI's id to an item or directory MIME type.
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

public class Provider_RR_Permits_Master extends BaseContentProvider
{
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_Permits_Master";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_Permits_Master";
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Permits_Master";
	public final static Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	 	 
	
	public class Constants
	{
		public static final String TABLE = "STD_RR_Permits_Master";
		/**
		 * Under SQLite's affinity rules a column declared "string" gets NUMERIC affinity. A text
		 * value that looks like a number, such as "12", is therefore stored as the integer 12.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, name string, description string, displayorder int, background string, font string,active int )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
		
		public static final String C_NAME = "name";
		public static final String C_DESCRIPTION = "description";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_BACKGROUND = "background";
        public static final String C_FONT = "font";
        public static final String C_ACTIVE = "active";
	}
	
	class RiskDbHelper extends Helper_DB {

		public RiskDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try{
				// The seven columns, seven placeholders and bind positions 1 to 7 in the loop must
				// stay in the same count and order.
				String stmt = "insert or replace into "+Constants.TABLE+" (_id,name,description,displayorder,background,font,active) values ("+util_String.implode(",", util_String.repeat("?", 7))+")";
				SQLiteStatement insert = db.compileStatement(stmt);
				
				for(ContentValues v : values){
				    int i = 1;
				    // Example: a row with _id 5 and only name "A" binds 5 at position 1 and "A" at
				    // position 2, leaving positions 3 to 7 NULL. The replaced row therefore loses
				    // any earlier description, font and other values.
				    insert.bindLong(i, (Integer)v.get("_id"));i++;
				    if(v.get("name")!=null){insert.bindString(i, (String)v.get("name"));}i++;
				    if(v.get("description")!=null){insert.bindString(i, (String)v.get("description"));}i++;
				    if(v.get("displayorder")!=null){insert.bindLong(i, (Integer)v.get("displayorder"));}i++;
				    if(v.get("background")!=null){insert.bindString(i, (String)v.get("background"));}i++;
				    if(v.get("font")!=null){insert.bindString(i, (String)v.get("font"));}i++;
				    if(v.get("active")!=null){insert.bindLong(i, (Integer)v.get("active"));}
				    insert.executeInsert();
				    insert.clearBindings();
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
				if(e.getMessage()!=null)
					e.getMessage();
				return -1;
			}finally
			{
				// endTransaction runs on both paths and commits only when setTransactionSuccessful
				// was reached.
				db.endTransaction();
			}
			return  values.length;
		}
	}

	
	@Override
	public boolean onCreate() {
		init(Provider_RiskCoding.class.getSimpleName(), new RiskDbHelper(getContext()),Constants.TABLE);
		return true;
	}

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }
}
