/*
 * Provides a content provider over UP_employeetermination in connect.db, which stores an employee
 * id, a reason string, a date and a by value. onCreate gives the base provider a DbHelper and the
 * table name, and getType answers from getId. DbHelper.bulkInsert binds each ContentValues into
 * one compiled insert within a single transaction, so the array is kept as a whole or discarded.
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

public class Push_EmployeeTermination extends BaseContentProvider 
{	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_employeetermination";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	
	
	public class Constants
	{
		public static final String TABLE_DROP      = "DROP TABLE IF EXISTS " + Constants.TABLE;

		public static final String TABLE           = "UP_employeetermination";
		public static final String TABLE_CREATE    = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, reason string, date long, by int)";

		public static final String C_EID           = "employeeid";
		public static final String C_BY            = "by";
		public static final String C_DATE          = "date";
		public static final String C_REASON        = "reason";
	}
	
	@Override
	public boolean onCreate() 
	{
		init(Push_EmployeeTermination.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		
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
				// The bind positions follow this column list: employeeid 1, reason 2, date 3, by
				// 4. The four placeholders match the four columns.
				String CI  = "insert or replace into " + Constants.TABLE + " (" + Constants.C_EID + "," + Constants.C_REASON + "," + Constants.C_DATE + "," + Constants.C_BY + ") values ("+ util_String.implode(",", util_String.repeat("?", 4)) + ")";							
				SQLiteStatement stmt = database.compileStatement(CI);
				
				for (ContentValues v : values) 
				{
					int col = 1;
					
					if(v.get(Constants.C_EID) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_EID)));}
					col++;
					// reason is cast to String, so a non-String value throws and sends the batch
					// to the catch.
					if(v.get(Constants.C_REASON) != null){stmt.bindString(col,(String)(v.get(Constants.C_REASON)));}
					col++;
					// date must be put as a Long for this direct cast.
					if(v.get(Constants.C_DATE) != null){stmt.bindLong(col,(long)(v.get(Constants.C_DATE)));}
					col++;
					if(v.get(Constants.C_BY) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_BY)));}
					
					stmt.executeInsert();
					// Clearing the bindings returns every slot to NULL before the next row, so
					// absent keys store NULL.
					stmt.clearBindings();
				}
				
				database.setTransactionSuccessful();
			} 
			catch (Exception e)
			{
				if(e.getMessage() == null)return -1; else e.getMessage();
				return -1;
			}	
			finally
			{
				database.endTransaction();
			}
			
			// Returns the array length after commit, which is 0 for an empty array. Any exception
			// returns -1 after a rollback.
			return values.length;
		}
	}

}
