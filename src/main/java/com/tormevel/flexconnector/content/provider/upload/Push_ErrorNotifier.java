/*
 * Provides a content provider over UP_ErrorNotifier in connect.db. Each row is an error report
 * holding a customer code, active user and project, version name, package name, phone model,
 * Android version, product name, stack trace, connect version and a time. onCreate registers an
 * ErrorDbHelper and the table with the base provider, and getType answers from getId.
 * ErrorDbHelper.bulkInsert stores a batch of reports in one transaction through one compiled
 * insert.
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

public class Push_ErrorNotifier extends BaseContentProvider 
{	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_error_notifier";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	
	public class Constants
	{	
		public static final String TABLE_DROP      = "DROP TABLE IF EXISTS " + Constants.TABLE;

		public static final String TABLE           = "UP_ErrorNotifier";
		/**
		 * Every column except _id and time is declared string, and time is declared long.
		 */
		public static final String TABLE_CREATE    = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, customerCode string, activeUser string, activeProject string, versionName string, packageName string, phoneModel string, androidVersion string, productName string, stacktrace string, connectVersion string, time long)";
		
		public static final String C_CUSTOMERCODE			  = "customerCode";
		public static final String C_ACTIVEUSER			      = "activeUser";
		public static final String C_ACTIVEPROJECT			  = "activeProject";
		
		public static final String C_VERSION_NAME			  = "versionName";
		public static final String C_PACKAGE_NAME			  = "packageName";
		public static final String C_PHONE_MODEL			  = "phoneModel";
		public static final String C_ANDROID_VERSION		  = "androidVersion";
		public static final String C_PRODUCT_NAME			  = "productName";
		public static final String C_STACKTRACE				  = "stacktrace";
		public static final String C_CONNECT_VERSION		  = "connectVersion";
		public static final String C_TIME					  = "time";
	}
	
	@Override
	public String getType(Uri uri) 
	{
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	@Override
	public boolean onCreate()
	{
		init(Push_ErrorNotifier.class.getSimpleName(), new ErrorDbHelper(getContext()), Constants.TABLE);
		
		return true;
	}
	
	class ErrorDbHelper extends Helper_DB 
	{

		public ErrorDbHelper(Context context) 
		{
			// Uses the same database file name and version number as the helpers of the other
			// providers in this package.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase database, ContentValues[] values) 
		{
			database.beginTransaction();
			try 
			{
				// The eleven listed columns set the bind positions in order, from customerCode at
				// 1 to time at 11. The repeat count of 11 must equal the number of listed columns.
				String CI  = "insert or replace into " + Constants.TABLE + " (" + Constants.C_CUSTOMERCODE + "," + Constants.C_ACTIVEUSER + "," + Constants.C_ACTIVEPROJECT + "," + Constants.C_VERSION_NAME + "," + Constants.C_PACKAGE_NAME + "," + Constants.C_PHONE_MODEL + "," + Constants.C_ANDROID_VERSION  
				   		 + "," + Constants.C_PRODUCT_NAME + "," + Constants.C_STACKTRACE + "," + Constants.C_CONNECT_VERSION + "," + Constants.C_TIME + ") values ("+ util_String.implode(",", util_String.repeat("?", 11)) + ")";							
				SQLiteStatement stmt = database.compileStatement(CI);
				
				for (ContentValues v : values) 
				{
					int col = 1;
					
					// Each of the ten text fields is cast to String. A value stored under another
					// type throws ClassCastException, and the catch returns -1 with the batch
					// rolled back.
					if(v.get(Constants.C_CUSTOMERCODE) != null){stmt.bindString(col, (String) (v.get(Constants.C_CUSTOMERCODE)));}
					col++;
					if(v.get(Constants.C_ACTIVEUSER) != null){stmt.bindString(col, (String) (v.get(Constants.C_ACTIVEUSER)));}
					col++;
					if(v.get(Constants.C_ACTIVEPROJECT) != null){stmt.bindString(col, (String) (v.get(Constants.C_ACTIVEPROJECT)));}
					col++;
					if(v.get(Constants.C_VERSION_NAME) != null){stmt.bindString(col, (String) (v.get(Constants.C_VERSION_NAME)));}
					col++;
					if(v.get(Constants.C_PACKAGE_NAME) != null){stmt.bindString(col, (String) (v.get(Constants.C_PACKAGE_NAME)));}
					col++;
					if(v.get(Constants.C_PHONE_MODEL) != null){stmt.bindString(col, (String) (v.get(Constants.C_PHONE_MODEL)));}
					col++;
					if(v.get(Constants.C_ANDROID_VERSION) != null){stmt.bindString(col, (String) (v.get(Constants.C_ANDROID_VERSION)));}
					col++;
					if(v.get(Constants.C_PRODUCT_NAME) != null){stmt.bindString(col, (String) (v.get(Constants.C_PRODUCT_NAME)));}
					col++;
					if(v.get(Constants.C_STACKTRACE) != null){stmt.bindString(col, (String) (v.get(Constants.C_STACKTRACE)));}
					col++;
					if(v.get(Constants.C_CONNECT_VERSION) != null){stmt.bindString(col, (String) (v.get(Constants.C_CONNECT_VERSION)));}
					col++;
					// Although the time column is declared long, the value goes through an (int)
					// cast, so it must be put as an Integer. A Long throws, and the whole batch is
					// discarded.
					if(v.get(Constants.C_TIME) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_TIME)));}
					
					stmt.executeInsert();
					// Resetting the bindings stops a report that lacks a field from inheriting
					// that field from the previous report.
					stmt.clearBindings();
				}
				
				database.setTransactionSuccessful();
			} 
			catch (Exception e)
			{
				// The transaction was never marked successful, so endTransaction undoes all rows
				// inserted so far.
				if(e.getMessage() == null)return -1; else e.getMessage();
				return -1;
			}	
			finally
			{
				database.endTransaction();
			}
			
			// Reached only after commit, and returns 0 when the array is empty.
			return values.length;
		}
	}

}
