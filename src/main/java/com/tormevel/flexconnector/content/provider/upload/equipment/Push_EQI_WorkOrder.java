/*
 * Content provider that queues work-order records in a local SQLite table for upload. onCreate
 * hands the table name and a database helper to the base provider's init. The helper's bulkInsert
 * writes a whole batch of ContentValues in one transaction, which either commits every row or
 * rolls back and returns -1. getType picks the item or directory MIME type from the id the base
 * class reads from the URI. Constants supplies the table, column and schema strings the statements
 * are built from.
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

public class Push_EQI_WorkOrder extends BaseContentProvider
{
	public static final String CONTENT_AUTHORITY =  "com.tormevel.flexconnector.up_eqi_wo";
	public static final String SINGLE_RECORD_MIME_TYPE =  "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE =  "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public boolean onCreate()
	{
		init(Push_EQI_WorkOrder.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return (true);
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB
	{

		public EquipmentProjectTransderDbHelper(Context context)
		{
			// The file name and number match those in the other upload helpers of this package;
			// keep them in step when changing either.
			super(context, "connect.db", null, 331);
			
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values)
		{
			
			// setTransactionSuccessful is reached only after the last row, so an exception on any
			// row lets endTransaction roll back the whole batch.
			db.beginTransaction();
			try
			{
				// The count given to repeat must equal the twelve listed columns, and the bindings
				// below must follow this column order. Under TABLE_CREATE the only unique column
				// is _ID, which is not listed, so each row gets a new _ID rather than replacing
				// one.
				String sql = "insert or replace into "+Constants.TABLE+" ("+Constants.C_SOURCEID+","+Constants.C_NAME+","+Constants.C_CAT+","+
						Constants.C_DESCRIPTION+","+Constants.C_STARTDATE+","+Constants.C_CREATOR+","+Constants.C_COMPANYID+","+Constants.C_OWNER+","+
						Constants.C_PRIORITY+","+Constants.C_STATUS+","+Constants.C_SUBMITTED+","+Constants.C_IID+") values ("+util_String.implode(",", util_String.repeat("?", 12))+")";
				SQLiteStatement insert = db.compileStatement(sql);			
        		for (ContentValues cv : values)
        		{
        			// missing values leave their parameter unbound (NULL)
        			int pos=1;

        			// pos advances in both branches so each value keeps its fixed index; with name
        			// missing, category still binds to index 3.
        			if(cv.get(Constants.C_SOURCEID)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_SOURCEID));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_NAME)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_NAME));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_CAT)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_CAT));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_DESCRIPTION)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_DESCRIPTION));
        			else
        				pos++;
        			
        			// The start date must be stored as a Long; an Integer here throws
        			// ClassCastException and the batch returns -1.
        			if(cv.get(Constants.C_STARTDATE)!=null)
        				insert.bindLong(pos++, (Long)cv.get(Constants.C_STARTDATE));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_CREATOR)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_CREATOR));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_COMPANYID)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_COMPANYID));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_OWNER)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_OWNER));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_PRIORITY)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_PRIORITY));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_STATUS)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_STATUS));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_SUBMITTED)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_SUBMITTED));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_IID)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_IID));
        			else
        				pos++;
        			
        			// clearBindings sets every parameter back to NULL, so a value missing from the
        			// next row is not carried over from this one.
        			insert.executeInsert();insert.clearBindings();
        			
        		}
        		db.setTransactionSuccessful();
			} 
			catch(Exception ex)
			{
				if(ex.getMessage()!=null)
					ex.getMessage();
				
				// finally still runs before this return, ending the transaction without
				// committing.
				return(-1);
			}
			finally
			{
				db.endTransaction();
			}
			// This is the number of rows given, not a count from the database; an empty array
			// commits nothing and returns 0.
			return(values.length);
		}
	}
	
	public String getType(Uri uri)
	{
		// A negative id gives the directory type; the two strings equal MULTIPLE_RECORDS_MIME_TYPE
		// and SINGLE_RECORD_MIME_TYPE.
		if(getId(uri)<0)
	        return "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	    else
	        return "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	}
	
	public class Constants
	{
		public static final String TABLE = "UP_EQI_wo";
		public static final String C_SOURCEID = "sourceid";
		public static final String C_NAME = "name";
		public static final String C_CAT = "category";
		public static final String C_DESCRIPTION = "description";
		public static final String C_STARTDATE = "startdate";
		public static final String C_CREATOR = "creator";
		public static final String C_COMPANYID = "companyid";
		public static final String C_OWNER = "owner";
		public static final String C_PRIORITY = "priority";
		public static final String C_STATUS = "status";
		public static final String C_SUBMITTED = "suibmitted";
		public static final String C_IID = "iid";
		public static final String TABLE_CREATE =
		        "create table IF NOT EXISTS " + TABLE + " ("
		        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		        + Constants.C_SOURCEID + " string, "
		        + Constants.C_NAME + " string, "
		        + Constants.C_CAT + " int, "
		        + Constants.C_DESCRIPTION + " string, "
		        + Constants.C_STARTDATE + " long, "
		        + Constants.C_CREATOR + " int, "
		        + Constants.C_COMPANYID + " int,"
		        + Constants.C_OWNER + " int, "
		        + Constants.C_PRIORITY + " int, "
		        + Constants.C_STATUS + " int, "
		        + Constants.C_SUBMITTED + " int, "
		        + Constants.C_IID + " int "
		        + ")";
		


		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Adds iid to an older table; DEFAULT 0 makes existing rows read 0 instead of NULL.
		 */
		public static final String TABLE_UPDATE_160_1 = "ALTER TABLE " + TABLE + " ADD COLUMN "+ Constants.C_IID + " int DEFAULT 0";

		        
	}
}
