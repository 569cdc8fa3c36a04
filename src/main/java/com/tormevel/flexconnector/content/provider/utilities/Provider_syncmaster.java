/*
 * Declares a content provider for the table of sync items: one row per sync target, with
 * direction, frequency, last and next sync times, an active flag and an API call. onCreate
 * registers the helper and table with BaseContentProvider, and getType picks a MIME type from
 * getId. Constants holds the schema, the upgrade statements (schema and data) and the drop
 * statement. bulkInsert upserts rows by their unique name in one transaction.
 */
package com.tormevel.flexconnector.content.provider.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;

public class Provider_syncmaster extends BaseContentProvider {
	
	public static final String CONTENT_AUTHORITY = 
		"com.tormevel.flexconnector.syncmaster";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.dir/vnd." +
			 "com.tormevel.flexconnector.synctype";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." +
			 "com.tormevel.flexconnector.synctypes";
	/**
	 * These are durations in milliseconds: one minute is 60,000, one hour 3,600,000, one day
	 * 86,400,000 and one week 604,800,000.
	 */
	public final Long F_MINUTE = 1000 * 60L;
	public final Long F_HOUR = F_MINUTE * 60;
	public final Long F_DAY =  F_HOUR * 24;
	public final Long F_WEEK = F_DAY * 7;
	
	public boolean onCreate() {
		  super.init(Provider_syncmaster.class.getSimpleName(), new SyncMasterDbHelper(getContext()),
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
		public static final String TABLE = "SYS_syncitems";
		public static final String C_NAME = "name";
		public static final String C_DISPLAYNAME = "displayname";
		public static final String C_SEARCHNAME = "searchname";
		public static final String C_DIRECTION = "dir";
		public static final String C_RESET = "reset";
		public static final String C_FREQUENCY = "frequency";
		public static final String C_LASTSYNC = "lastsync";
		public static final String C_NEXTSYNC = "nextsync";
		public static final String C_HELPER = "helper";
		public static final String C_ACTIVE = "active";
		public static final String C_APICALL = "api";
		
		/**
		 * Name is unique, so insert or replace in bulkInsert deletes any existing row with the
		 * same name and inserts a new row with a new _id.
		 */
		public static final String TABLE_CREATE =
		    "create table IF NOT EXISTS " + TABLE + " " +
		    "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT " + " , " +
		    C_NAME + " TEXT unique" + ", " +
		    C_DISPLAYNAME + " string" + ", " +
		    C_SEARCHNAME + " string" + ", " +
		    C_DIRECTION + " int" + ", " +
		    C_RESET + " int" + ", " +
		    C_HELPER + " string" + ", " +
		    C_FREQUENCY + " long"+ ", " +
		    C_LASTSYNC + " long"+ ", " +
		    C_NEXTSYNC + " long"+ ", " +
		    C_ACTIVE + " int" + ", " +
		    C_APICALL + " string )";
		
      public static final String TABLE_UPGRADE_167 = 
	      "ALTER TABLE " + TABLE + " ADD COLUMN " + C_APICALL + " String" ; 
      
      /**
       * Keeps only the lowest _id for each name. For example, with rows 'projects' at _id 3 and
       * _id 9, the row at 9 is deleted.
       */
      public static final String TABLE_UPGRADE_214 = 
	      "delete from " + TABLE + " where " + "_id" +  " not in " +
	      " (" +
	      "  select  min(" + "_id" + ") from " + TABLE + " group by " + C_NAME +
	      "  )" ; 


      public static final String TABLE_UPGRADE281 = 
	      "DELETE FROM " + TABLE + " WHERE " + C_NAME + "='projectdoc'" ;

             
      /**
       * Under SQLite's type affinity rules, the declared type long gives NUMERIC affinity, so the
       * text '0' is stored as the integer 0.
       */
      public static final String TABLE_UPGRADE_216 = 
	      "update " + TABLE + " set " + C_NEXTSYNC + " = '0', " +
	      C_LASTSYNC + "='0' where " + C_NAME + "='projects'" ;

             
      public static final String TABLE_UPGRADE_219 = 
	      "update " + TABLE + " set " + C_NEXTSYNC + " = '0', " +
	      C_LASTSYNC + "='0' where " + C_NAME + "='ia_type'" ;
      
		public static final String TABLE_DROP = 
				"DROP TABLE IF EXISTS " + TABLE;

	}

	class SyncMasterDbHelper extends Helper_DB {
			
		public SyncMasterDbHelper(Context context) {
			super(context, "connect.db", null, 331);
			
		}
		
		/**
		 * Binds eleven positional parameters per row, in the column order listed, inside one
		 * transaction. It returns values.length when the transaction commits; if any row throws,
		 * it rolls back and returns -1.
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
		    		Constants.C_DISPLAYNAME+","+
		    		Constants.C_SEARCHNAME+","+
					Constants.C_DIRECTION+","+
					Constants.C_RESET+","+
					Constants.C_HELPER+","+
					Constants.C_FREQUENCY+","+
					Constants.C_LASTSYNC+","+
					Constants.C_NEXTSYNC+","+
					Constants.C_ACTIVE+","+
					Constants.C_APICALL+") " + 
			    			"values ( ?, ?,?,"+
			    			" ?, ?, ?, ? ," +
			    			" ?, ?, ?, ?)";

		        SQLiteStatement insert = db.compileStatement(sql);

		        for (ContentValues value : values) {
		        	int i = 1;
		          
		        	if (value.get(Constants.C_NAME) != null) insert.bindString(i, (String) value.get(Constants.C_NAME)); i++;
		        	if (value.get(Constants.C_DISPLAYNAME) != null) insert.bindString(i, (String) value.get(Constants.C_DISPLAYNAME)); i++;
		        	if (value.get(Constants.C_SEARCHNAME) != null) insert.bindString(i, (String) value.get(Constants.C_SEARCHNAME)); i++;
		        	if (value.get(Constants.C_DIRECTION) != null) insert.bindLong(i,Integer.valueOf((Integer) value.get(Constants.C_DIRECTION))); i++;
		        	// Reset is cast to Integer, unboxed to int and widened to long; a missing
		        	// reset leaves the parameter NULL, because i++ runs whether or not a value is
		        	// bound.
		        	if (value.get(Constants.C_RESET) != null) insert.bindLong(i, (long) (int) (Integer) value.get(Constants.C_RESET)); i++;
		        	// The value is cast to String before String.valueOf, so a non-String helper
		        	// throws ClassCastException rather than being converted.
		        	if (value.get(Constants.C_HELPER) != null) insert.bindString(i, String.valueOf((String) value.get(Constants.C_HELPER))); i++;
		        	// Frequency, lastsync and nextsync must be stored as Long, for example F_DAY
		        	// for a daily frequency.
		        	if (value.get(Constants.C_FREQUENCY) != null) insert.bindLong(i, (Long) value.get(Constants.C_FREQUENCY)); i++;
		        	if (value.get(Constants.C_LASTSYNC) != null) insert.bindLong(i, (Long) value.get(Constants.C_LASTSYNC)); i++;
		        	if (value.get(Constants.C_NEXTSYNC) != null) insert.bindLong(i, (Long) value.get(Constants.C_NEXTSYNC)); i++;
		        	if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i,Integer.valueOf((Integer) value.get(Constants.C_ACTIVE))); i++;
		        	if (value.get(Constants.C_APICALL) != null) insert.bindString(i, String.valueOf((String) value.get(Constants.C_APICALL))); i++;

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

		    	// The count includes rows that replaced an existing row with the same name.
		    	return values.length;
			}
	}
}
