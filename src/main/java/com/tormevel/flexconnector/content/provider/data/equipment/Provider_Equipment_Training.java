/*
 * Exposes the STD_EQ_training table as a content provider built on BaseContentProvider; each row
 * ties a category, equipment id, module id, type and project id together with an active flag.
 * getType and onCreate mirror the other providers here. The inner DbHelper's bulkInsert opens one
 * transaction, compiles one seven-placeholder insert-or-replace statement, and binds each
 * ContentValues into it by position before committing the batch.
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

public class Provider_Equipment_Training extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_training_requirements";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_training_requirements";
    public static final String MULTIPLE_RECORDS_MIME_TYPE =ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_training_requirements";
	
	@Override
    public String getType(Uri uri) {
        return getId(uri)<0? MULTIPLE_RECORDS_MIME_TYPE:SINGLE_RECORD_MIME_TYPE ;
    }
	
	@Override
	public boolean onCreate() {
		super.init(Provider_Equipment_Training.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	public class Constants{
		
		public static final String TABLE = "STD_EQ_training";
		public static final String C_CATEGORY = "category";
		public static final String C_EQID = "equipmentid";
		public static final String C_MID = "moduleid";
		public static final String C_TYPE = "type";
		public static final String C_PID = "projectid";
		public static final String C_ACTIVE = "active";
		/**
		 * Every column besides _id is declared int, matching bulkInsert, which binds each of them
		 * with bindLong from an Integer value.
		 */
		public static final String TABLE_CREATE= "create table IF NOT EXISTS "+ TABLE +" (_id int primary key, "+ C_CATEGORY +" int, "+C_EQID+" int, "+ C_MID + " int, "+  C_TYPE+" int, "+C_PID + " int, "+ C_ACTIVE +" int )";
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
				// Bind positions follow this list: _id 1, category 2, equipmentid 3, moduleid 4,
				// type 5, projectid 6, active 7. The count passed to repeat must stay equal to it.
				String sql = "insert or replace into " +  Constants.TABLE + " (_id,"+ Constants.C_CATEGORY + ","+ Constants.C_EQID +"," + Constants.C_MID + "," + Constants.C_TYPE+ "," + Constants.C_PID + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",",util_String.repeat("?", 7)) + ")";
				SQLiteStatement stmt = db.compileStatement(sql);
				for(ContentValues cv : values){
					index=1;
					stmt.bindLong(index++, (long)(int)cv.get(BaseColumns._ID));
					// every column keeps its position; missing values stay unbound (null)
					if(cv.get(Constants.C_CATEGORY) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_CATEGORY));
					index++;
					if(cv.get(Constants.C_EQID) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_EQID));
					index++;
					if(cv.get(Constants.C_MID) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_MID));
					index++;
					if(cv.get(Constants.C_TYPE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_TYPE));
					index++;
					if(cv.get(Constants.C_PID) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_PID));
					index++;
					// active is the final position, so unlike the earlier columns it is not
					// followed by index++.
					if(cv.get(Constants.C_ACTIVE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_ACTIVE));
					stmt.executeInsert();
					stmt.clearBindings();
				}

				db.setTransactionSuccessful();
				// On success the count is the input length, not the number of rows left in the
				// table: a batch of 4 where two share an _id returns 4, though only 3 rows remain.
				ret = values.length;
			}catch (Exception e) {
				if (e.getMessage() != null){
					String msg = e.getMessage();
				}
				// Returned for any exception. Since setTransactionSuccessful was skipped,
				// endTransaction below discards the rows this call had already inserted.
				ret =  -1;
			}
			finally{
				db.endTransaction();
			}

			return ret;
		} 
	}
}
