/*
 * Provides a content provider over the UP_TOF table in connect.db. Each row holds an employee id,
 * a category, start and end dates, start and end half markers, comments text and a date. onCreate
 * registers a DbHelper and the table with the base provider, and getType picks the item or
 * directory type from getId. DbHelper.bulkInsert writes the whole array through one compiled
 * insert inside one transaction.
 */
package com.tormevel.flexconnector.content.provider.upload;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_EmployeeTOF extends BaseContentProvider 
{	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_employeetof";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	
	
	public class Constants
	{
		public static final String TABLE_DROP      = "DROP TABLE IF EXISTS " + Constants.TABLE;

		public static final String TABLE           = "UP_TOF";
		/**
		 * startdate and enddate are declared int and bound from Integer values, while date is
		 * declared long and bound from a Long, so these three date fields need different boxed
		 * types from callers.
		 */
		public static final String TABLE_CREATE    = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, category int, startdate int, enddate int, starthalf int, endhalf int, comments string, date long )";

		public static final String C_EID           = "employeeid";
		public static final String C_CATEGORY          = "category";
		public static final String C_STARTDATE          = "startdate";
		public static final String C_ENDDATE          = "enddate";
		public static final String C_STARTHALF          = "starthalf";
		public static final String C_ENDHALF          = "endhalf";
		public static final String C_COMMENTS          = "comments";
		public static final String C_DATE          = "date";
	}
	
	@Override
	public boolean onCreate() 
	{
		init(Push_EmployeeTOF.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		
		return true;
	}

	@Override
	public String getType(Uri uri) 
	{
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	
	class DbHelper extends Helper_DB 
	{

		public DbHelper(Context context) 
		{
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase database, ContentValues[] values) 
		{
			database.beginTransaction();
			try 
			{
				// The eight listed columns give the bind positions: employeeid 1, category 2,
				// startdate 3, enddate 4, starthalf 5, endhalf 6, comments 7, date 8. The repeat
				// count must remain 8.
				String CI  = "insert or replace into " + Constants.TABLE + " (" + Constants.C_EID + "," + Constants.C_CATEGORY + "," + Constants.C_STARTDATE + "," + Constants.C_ENDDATE  + "," + Constants.C_STARTHALF + "," + Constants.C_ENDHALF  + "," + Constants.C_COMMENTS  + "," + Constants.C_DATE + ") values ("+ util_String.implode(",", util_String.repeat("?", 8)) + ")";							
				SQLiteStatement stmt = database.compileStatement(CI);
				
				for (ContentValues v : values) 
				{
					int col = 1;
					
					if(v.get(Constants.C_EID) != null){stmt.bindLong(col, (long)((int)(v.get(Constants.C_EID))));}
					col++;
					if(v.get(Constants.C_CATEGORY) != null){stmt.bindLong(col, (long)((int)(v.get(Constants.C_CATEGORY))));}
					col++;
					// The (int) cast throws ClassCastException if startdate was put as a Long. The
					// catch then returns -1 and no row of the batch is kept.
					if(v.get(Constants.C_STARTDATE) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_STARTDATE)));}
					col++;
					if(v.get(Constants.C_ENDDATE) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_ENDDATE)));}
					col++;
					if(v.get(Constants.C_STARTHALF) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_STARTHALF)));}
					col++;
					if(v.get(Constants.C_ENDHALF) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_ENDHALF)));}
					col++;
					// comments must be a String, and when it is absent the slot stays NULL.
					if(v.get(Constants.C_COMMENTS) != null){stmt.bindString(col,(String)(v.get(Constants.C_COMMENTS)));}
					col++;
					if(v.get(Constants.C_DATE) != null){stmt.bindLong(col,(long)(v.get(Constants.C_DATE)));}
					
					stmt.executeInsert();
					// Resetting the bindings stops a field left out of the next ContentValues from
					// inheriting this row's value.
					stmt.clearBindings();
				}
				
				database.setTransactionSuccessful();
			} 
			catch (Exception e)
			{
				// The early -1 return leaves the transaction unmarked, so endTransaction in
				// finally rolls it back.
				if(e.getMessage() == null)return -1; else e.getMessage();
				return -1;
			}	
			finally
			{
				database.endTransaction();
			}
			
			return values.length;
		}
	}

}
