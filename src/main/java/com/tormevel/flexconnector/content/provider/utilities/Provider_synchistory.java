/*
 * Declares a content provider for a sync history table that BaseContentProvider sets up in
 * onCreate. getType chooses between two MIME strings based on the id that getId returns.
 * bulkInsert adds each row of name, date, result and record count in one transaction, and SQLite
 * assigns the _id.
 */
package com.tormevel.flexconnector.content.provider.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;

public class Provider_synchistory extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = 
		"com.tormevel.flexconnector.synchistory";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	/**
	 * Both types start with the dir prefix; only the multi-record type appends "records" to the
	 * authority.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.dir/vnd." +
			CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." +
			CONTENT_AUTHORITY + "records";
	
	public boolean onCreate() {
		  super.init(Provider_synchistory.class.getSimpleName(), new SyncHistoryDbHelper(getContext()),
				  Constants.TABLE );
		  return true;
	  }
	public String getType(Uri uri) {
		long id = getId(uri);
		if (id < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}
	
	public class Constants {
		public static final String TABLE = "SYS_synchistory";
		public static final String C_NAME = "name";
		public static final String C_DATE = "date";
		public static final String C_RESULT = "result";
		public static final String C_RECORDS = "records";

		  /**
		   * Because _id autoincrements and bulkInsert never binds it, each inserted row gets a new
		   * _id. No other column is unique, so insert or replace never finds a conflict and
		   * history rows accumulate.
		   */
		  public static final String TABLE_CREATE =
			    "create table IF NOT EXISTS " + TABLE + " " +
			    "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT " + " , " +
			    C_NAME +  " String" + " , " +
			    C_DATE + " long, " +
			    C_RESULT + " int" + ", " +
			    C_RECORDS + " int)";
		  
		  public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	class SyncHistoryDbHelper extends Helper_DB {
		
		public SyncHistoryDbHelper(Context context) {
			// It uses the same file name and number as the other helpers.
			super(context, "connect.db", null, 331);
			
		}
		/**
		 * Binds four positional parameters per row in one transaction and returns the input
		 * length, or -1 after a rollback if any row fails.
		 */
		@Override
		public int bulkInsert( SQLiteDatabase db, ContentValues[] values ) {
			String	sql ;
			
			// Bulk insert records in a single transaction
		    db.beginTransaction();
		    try {   
		    	sql = "insert or replace into " + Constants.TABLE + 
	    			" (" +			    			
						Constants.C_NAME+","+
						Constants.C_DATE+","+
						Constants.C_RESULT+","+
						Constants.C_RECORDS+") " +
			    			"values (?, ?, ?, ?)";
		        SQLiteStatement insert = db.compileStatement(sql);

		        for (ContentValues value : values) {
		        	int i = 1;
		          
		        	// As in the other providers, i++ always runs, so an absent name leaves
		        	// position 1 as NULL while the date stays at position 2.
		        	if (value.get(Constants.C_NAME) != null) insert.bindString(i, (String) value.get(Constants.C_NAME)); i++;
		        	if (value.get(Constants.C_DATE) != null) insert.bindLong(i, (Long) value.get(Constants.C_DATE)); i++;
		        	// Result and records must be Integer, and date must be Long; a Long result
		        	// throws ClassCastException and the method ends with -1.
		        	if (value.get(Constants.C_RESULT) != null) insert.bindLong(i,Integer.valueOf((Integer) value.get(Constants.C_RESULT))); i++;
		        	if (value.get(Constants.C_RECORDS) != null) insert.bindLong(i,Integer.valueOf((Integer) value.get(Constants.C_RECORDS))); i++;

		        	insert.executeInsert();
		        	insert.clearBindings();
		        }

		        db.setTransactionSuccessful();
		    	} catch (Exception ex) {
		    		if (ex.getMessage() == null) {
		    			return -1;
		    		}
		    		ex.getMessage();
		    		return -1;
		    	}
		    	finally {
		    		db.endTransaction();
		    	}  

		    	return values.length;
			}
	}
}
