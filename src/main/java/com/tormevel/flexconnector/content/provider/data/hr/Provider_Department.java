/*
 * Exposes the STD_HR_departments table, where each row holds a name, parent, manager and active
 * flag, as a content provider built on BaseContentProvider. onCreate registers a
 * DepartmentDbHelper with the base class. That helper's bulkInsert writes an array of
 * ContentValues in one transaction, replacing any existing row with the same _id.
 */
package com.tormevel.flexconnector.content.provider.data.hr;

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

public class Provider_Department extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.departments";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	 
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.departments";
    public static final String MULTIPLE_RECORDS_MIME_TYPE =ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.departments";
	
	@Override
    public String getType(Uri uri) {
        return getId(uri)<0? MULTIPLE_RECORDS_MIME_TYPE:SINGLE_RECORD_MIME_TYPE ;
    }

	public class Constants{

		public static final String TABLE = "STD_HR_departments";
		public static final String C_NAME = "name";
		public static final String C_PARENT = "parent";
		public static final String C_MANAGER = "manager";
		public static final String C_ACTIVE = "active";
		public static final String TABLE_CREATE= "create table IF NOT EXISTS "+ TABLE +" (_id int primary key, "+ C_NAME+ " string, "+ C_PARENT + " int, "+ C_MANAGER +" int, "+ C_ACTIVE +" int)";
		public static final String TABLE_DROP= "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public boolean onCreate() {
		super.init(Provider_Department.class.getSimpleName(), new DepartmentDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	class DepartmentDbHelper extends Helper_DB {
		public DepartmentDbHelper(Context context){
			// Uses the same file name and number as the helper of every other provider in these
			// files.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			
			int ret = 0;
			db.beginTransaction();
			try{
				int index = 1;

				// Bind positions follow this list, _id 1 through active 5, and name is the only
				// column bound as text.
				String sql = "insert or replace into " +  Constants.TABLE + " (_id,"+ Constants.C_NAME+ ","+ Constants.C_PARENT + ","+ Constants.C_MANAGER +","+ Constants.C_ACTIVE +") values (" + util_String.implode(",",util_String.repeat("?", 5)) + ")";
				SQLiteStatement stmt = db.compileStatement(sql);
				for(ContentValues cv : values){
					index=1;
					// _id must be present as an Integer; otherwise the cast throws and the whole
					// batch ends at -1.
					stmt.bindLong(index++, (long)(int)cv.get(BaseColumns._ID));
					// every column keeps its position; missing values stay unbound (null)
					if(cv.get(Constants.C_NAME) != null)stmt.bindString(index, (String)cv.get(Constants.C_NAME));
					index++;
					if(cv.get(Constants.C_PARENT) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_PARENT));
					index++;
					if(cv.get(Constants.C_MANAGER) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_MANAGER));
					index++;
					if(cv.get(Constants.C_ACTIVE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_ACTIVE));
					stmt.executeInsert();
					// Resets all five positions, so a row lacking, say, manager gets null rather
					// than the previous row's manager.
					stmt.clearBindings();
				}


				db.setTransactionSuccessful();
				// An empty array skips the loop, commits an empty transaction and returns 0; three
				// rows return 3.
				ret = values.length;
			}catch (Exception e) {
				if (e.getMessage() != null){
					String msg = e.getMessage();
				}
				ret =  -1;
			}
			finally{
				// Runs on every path. Whether the batch is kept depends only on whether
				// setTransactionSuccessful was reached.
				db.endTransaction();
			}

			return ret;
		} 
	}
}
