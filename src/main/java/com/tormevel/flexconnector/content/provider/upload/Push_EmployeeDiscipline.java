/*
 * Provides a content provider over the UP_employeediscipline table in connect.db, where each row
 * holds an employee id, details text, a type, a category, a date and a by value. onCreate passes
 * the base provider its name, a DbHelper and the table name. getType chooses the MIME type from
 * getId. DbHelper.bulkInsert compiles one parameterised insert and runs it once for each
 * ContentValues inside a single transaction, so a batch is either stored whole or rolled back.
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

public class Push_EmployeeDiscipline extends BaseContentProvider 
{	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_employeediscipline";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	
	
	public class Constants
	{
		public static final String TABLE_DROP      = "DROP TABLE IF EXISTS " + Constants.TABLE;

		public static final String TABLE           = "UP_employeediscipline";
		public static final String TABLE_CREATE    = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, details string, type int, category int, date long, by int)";

		public static final String C_EID           = "employeeid";
		public static final String C_BY            = "by";
		public static final String C_DATE          = "date";
		public static final String C_CATEGORY      = "category";
		public static final String C_TYPE          = "type";
		public static final String C_DETAILS       = "details";  
	}
	
	@Override
	public boolean onCreate() 
	{
		init(Push_EmployeeDiscipline.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		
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
				// The column order sets the bind positions: employeeid 1, details 2, type 3,
				// category 4, date 5, by 6. The repeat count of 6 must match the column count.
				// Since _id is not listed and no other column is unique, every row gets a new _id
				// instead of replacing an existing row.
				String CI  = "insert or replace into " + Constants.TABLE + " (" + Constants.C_EID + "," + Constants.C_DETAILS + "," + Constants.C_TYPE + "," + Constants.C_CATEGORY + "," + Constants.C_DATE + "," + Constants.C_BY + ") values ("+ util_String.implode(",", util_String.repeat("?", 6)) + ")";							
				SQLiteStatement stmt = database.compileStatement(CI);
				
				for (ContentValues v : values) 
				{
					int col = 1;
					
					// The (int) cast unboxes the value, so it must have been put as an Integer; a
					// Long throws ClassCastException and ends in the catch. A missing key leaves
					// the slot unbound, so NULL is stored.
					if(v.get(Constants.C_EID) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_EID)));}
					col++;
					if(v.get(Constants.C_DETAILS) != null){stmt.bindString(col,(String)(v.get(Constants.C_DETAILS)));}
					col++;
					if(v.get(Constants.C_TYPE) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_TYPE)));}
					col++;
					if(v.get(Constants.C_CATEGORY) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_CATEGORY)));}
					col++;
					if(v.get(Constants.C_DATE) != null){stmt.bindLong(col,(long)(v.get(Constants.C_DATE)));}
					col++;
					if(v.get(Constants.C_BY) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_BY)));}
					
					stmt.executeInsert();
					// Clearing sets every slot back to NULL, so a key missing from the next
					// ContentValues does not reuse this row's value.
					stmt.clearBindings();
				}
				
				database.setTransactionSuccessful();
			} 
			catch (Exception e)
			{
				// Returning -1 here skips setTransactionSuccessful, so endTransaction in finally
				// rolls back every row of the batch, including rows already inserted.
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
