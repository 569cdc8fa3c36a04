/*
 * Content provider that stores maintenance checklist results in a local SQLite table for upload.
 * onCreate gives the table name and a helper to the base provider's init. The helper's bulkInsert
 * writes a batch of four-column rows in one transaction, returning the row count or -1 after
 * rolling back. getType picks the MIME type from the URI's id.
 */
package com.tormevel.flexconnector.content.provider.upload.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_EQM_Maintenance_Checklist extends BaseContentProvider
{
	public static final String CONTENT_AUTHORITY =  "com.tormevel.flexconnector.eqm_maintenanceprecheck";
	public static final String SINGLE_RECORD_MIME_TYPE =  "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE =  "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public boolean onCreate()
	{
		init(Push_EQM_Maintenance_Checklist.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return (true);
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB
	{

		public EquipmentProjectTransderDbHelper(Context context)
		{
			// Uses the same file name and number as the other upload helpers, which must stay
			// matched.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values)
		{
			
			// setTransactionSuccessful runs only after every row is inserted, so one bad row rolls
			// back the batch.
			db.beginTransaction();
			try
			{
				// Four placeholders for four columns, bound below in this order; _ID is not
				// listed, so each row gets a new one.
				String sql = "insert or replace into "+Constants.TABLE+" ("+Constants.C_MID+","+Constants.C_PRECHECKLISTID+","+Constants.C_RESULT+","+Constants.C_RESULTSERVER+") values ("+util_String.implode(",", util_String.repeat("?", 4))+")";
				SQLiteStatement insert = db.compileStatement(sql);			
        		for (ContentValues cv : values)
        		{

        			// missing values leave their parameter unbound (NULL)
        			int pos = 1;
        			
        			// pos advances even for a missing value, so a row without mainid binds
        			// prechecklistId at index 2.
        			if(cv.get(Constants.C_MID)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_MID));
        			else
        				pos++;
        			
        			
        			if(cv.get(Constants.C_PRECHECKLISTID)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_PRECHECKLISTID));
        			else
        				pos++;
        			

        			if(cv.get(Constants.C_RESULT)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_RESULT));
        			else
        				pos++;

        			if(cv.get(Constants.C_RESULTSERVER)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_RESULTSERVER));
        			else
        				pos++;
        			
        			insert.executeInsert();
        			// Resets all four parameters to NULL before the next row.
        			insert.clearBindings();
        		}
        		db.setTransactionSuccessful();
			} 
			catch(Exception ex)
			{
				if(ex.getMessage()!=null){}
				
				// The transaction is ended unsuccessfully in finally before -1 is returned.
				return(-1);
			}
			finally
			{
				db.endTransaction();
			}
			// Returns the input length; an empty array returns 0.
			return(values.length);
		}
	}
	
	public String getType(Uri uri)
	{
		// Negative ids select the directory type.
		if(getId(uri)<0)
	        return "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	    else
	        return "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	}
	
	public class Constants
	{
		public static final String TABLE = "UP_EQM_maintenance_checklist";
		public static final String C_MID = "mainid";
		public static final String C_PRECHECKLISTID= "prechecklistId";
		public static final String C_RESULT= "result";
		public static final String C_RESULTSERVER= "resultServer";
		public static final String TABLE_CREATE =
		        "create table IF NOT EXISTS " + TABLE + " (" 
		        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		        + Constants.C_MID + " int, "
		        + Constants.C_PRECHECKLISTID + " int, "
		        + Constants.C_RESULT + " int, "
		        + Constants.C_RESULTSERVER + " int "
		        + ")";
		


		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Existing rows get NULL in resultServer, as no default is given.
		 */
		public static final String UPGRADE_287 = "ALTER TABLE " + TABLE + " ADD COLUMN "+ Constants.C_RESULTSERVER + " int";
	}
}
