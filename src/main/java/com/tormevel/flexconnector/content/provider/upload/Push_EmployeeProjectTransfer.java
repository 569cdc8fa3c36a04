/*
 * Provides a content provider over UP_employeeprojecttransfer in connect.db, which records an
 * employee id, a project id, a date and a by value. onCreate registers the name, helper and table
 * with the base provider. getType answers from getId. The helper's bulkInsert writes a whole
 * ContentValues array in one transaction with one compiled statement and reports either the row
 * count or -1.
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

public class Push_EmployeeProjectTransfer extends BaseContentProvider 
{	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_employeeprojecttransfer";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	
	
	public class Constants
	{
		/**
		 * The qualified Constants.TABLE allows a forward reference to TABLE. Because TABLE is a
		 * compile-time constant, this evaluates to "DROP TABLE IF EXISTS
		 * UP_employeeprojecttransfer".
		 */
		public static final String TABLE_DROP      = "DROP TABLE IF EXISTS " + Constants.TABLE;

		public static final String TABLE           = "UP_employeeprojecttransfer";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, projectid int, date long, by int)";
		
		public static final String C_EID           = "employeeid";
		public static final String C_BY            = "by";
		public static final String C_PID           = "projectid";
		public static final String C_DATE          = "date";
		  
	}
	
	@Override
	public boolean onCreate() 
	{
		init(Push_EmployeeProjectTransfer.class.getSimpleName(), new EmployeeProjectTransderDbHelper(getContext()), Constants.TABLE);
		
		return true;
	}

	@Override
	public String getType(Uri uri) 
	{
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	
	class EmployeeProjectTransderDbHelper extends Helper_DB 
	{

		public EmployeeProjectTransderDbHelper(Context context) 
		{
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase database, ContentValues[] values) 
		{
			database.beginTransaction();
			try 
			{
				// The bind positions follow this list: employeeid 1, projectid 2, date 3, by 4.
				// The four placeholders must stay equal in number to the four columns.
				String CI  = "insert or replace into " + Constants.TABLE + " (" + Constants.C_EID + "," + Constants.C_PID + "," + Constants.C_DATE + "," + Constants.C_BY + ") values ("+ util_String.implode(",", util_String.repeat("?", 4)) + ")";							
				SQLiteStatement stmt = database.compileStatement(CI);
				
				for (ContentValues v : values) 
				{
					int col = 1;
					
					// employeeid, projectid and by go through an (int) cast, so each must be put
					// as an Integer. A missing key is stored as NULL because clearBindings ran
					// after the previous row.
					if(v.get(Constants.C_EID) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_EID)));  }
					col++;
					if(v.get(Constants.C_PID) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_PID)));  }
					col++;
					// date is cast directly to long, so it must be put as a Long; an Integer here
					// throws and rolls back the batch.
					if(v.get(Constants.C_DATE) != null){stmt.bindLong(col,(long) (v.get(Constants.C_DATE)));  }
					col++;
					if(v.get(Constants.C_BY) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_BY)));  }
					
					stmt.executeInsert();
					stmt.clearBindings();
				}
				
				database.setTransactionSuccessful();
			} 
			catch (Exception e)
			{
				// On any failure the method returns -1, and endTransaction undoes the batch
				// because the transaction was never marked successful.
				if(e.getMessage() == null)return -1; else e.getMessage();
				return -1;
			}	
			finally
			{
				database.endTransaction();
			}
			
			// This is reached only after commit. An empty array commits nothing and returns 0.
			return values.length;
		}
	}

}
