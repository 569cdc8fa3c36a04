/*
 * Defines a content provider whose rows live in the SESS_connectionState table of the SQLite file
 * connect.db, a file that the other providers here also open at the same version. onCreate hands
 * the base class a provider name, a database helper and the table name. getType picks a directory
 * or single-item MIME type from the id that getId reads from a URI. The helper's bulkInsert writes
 * an array of ContentValues in one transaction, using one compiled insert-or-replace statement
 * whose placeholders line up with the column names in Constants.
 */
package com.tormevel.flexconnector.content.provider.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

/**
 * Creates a content provider for the connection state
 */

public class Provider_ConnectionState extends BaseContentProvider {		

	/**
	 * The authority is the symbolic name for this provider. To avoid conflicts
	 * with other content providers, you should use Internet domain ownership
	 * (in reverse) as the basis of your provider authority.
	 */
	public static final String CONTENT_AUTHORITY="com.tormevel.flexconnector.connectionState";	
	
	/**
	 * The content URI for this table.
	 */
	public static final Uri CONTENT_URI=Uri.parse("content://"+CONTENT_AUTHORITY);	
	
	/**
	 * The mime type for a directory of items.
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE="vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;

	/**
	 * The mime type for a single item.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE="vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
	
	/**
	 * TABLE_CREATE, the upgrade statements and bulkInsert all use these column names. A new column
	 * must therefore go into the create text, the insert column list, the placeholder count and
	 * the binding sequence together.
	 */
	public class Constants {
		
		public static final String TABLE = "SESS_connectionState";
		
		public static final String C_CID = "customerid";
		public static final String C_CNAME = "customername";
		public static final String C_CNAMESHORT = "customername_short";
		public static final String C_CLOGO = "logo";
		public static final String C_PID = "projectid";
		public static final String C_PIN = "passcode";
		public static final String C_BASEURL = "baseURL";
		public static final String C_CONNECTION = "connectionCode";
		public static final String C_ENCRYPTION = "encryptionKey";
		public static final String C_SETUP = "setup";
		public static final String C_ERROR = "errorMsg";		
		public static final String C_PTEXT = "projectText";
		public static final String C_PTEXTMULTI = "projectTextMulti";	
		public static final String C_COLOR_DARK = "color_dark";		
		public static final String C_COLOR_LIGHT = "color_light";	
		public static final String C_COLOR_LIGHT_FADE = "color_light_fade";			
		public static final String C_WOLABEL = "wolabel";
		public static final String C_PESONAL = "personal";
		public static final String C_DEVICEID = "deviceId";
		public static final String C_EMPLOYEEID = "employeeId";
		public static final String C_INITURL = "initURL";
		public static final String C_OVERLAY = "overlay";
		
		/**
		 * The key is declared as "int primary key", not "INTEGER PRIMARY KEY", so SQLite does not
		 * make _ID an alias for the rowid and assigns it no value by itself; bulkInsert always
		 * binds it from the caller.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (" +
				BaseColumns._ID + " int primary key," +				
				C_CID + " string, " +
				C_CNAME + " string, " +
				C_CNAMESHORT + " string, " +
				C_CLOGO + " string, " +
				C_PID + " int, " +
				C_PIN + " string, " +
				C_BASEURL + " string, " +
				C_CONNECTION + " string, " +
				C_ENCRYPTION + " string, " +
				C_SETUP+" int, "+
				C_ERROR+" string, "+			
				C_PTEXT + " string, " +	
				C_PTEXTMULTI + " string, " +	
				C_COLOR_DARK + " string, " +
				C_COLOR_LIGHT+" string, "+	
				C_COLOR_LIGHT_FADE+" string, "+
				C_WOLABEL+" string, "+
				C_PESONAL+" int, "+
				C_DEVICEID+" string, "+	
				C_EMPLOYEEID+" int ,"+
				C_INITURL +" string ,"+
				C_OVERLAY +" int )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
		/**
		 * Each ALTER TABLE adds one column to an existing table that lacks it. On a table made by
		 * the current TABLE_CREATE the column already exists, and SQLite rejects the statement as
		 * a duplicate.
		 */
		public static final String TABLE_UPGRADE_168 = "ALTER TABLE " + TABLE + " ADD COLUMN " + C_INITURL +" String";			
		
		public static final String TABLE_UPGRADE_310 = "ALTER TABLE " + TABLE + " ADD COLUMN " + C_OVERLAY +" int";			
		
	}
	class SyncMasterDbHelper extends Helper_DB {
		
		/**
		 * Instantiate the super
		 * 
		 * @param context
		 */	
    public SyncMasterDbHelper(Context context) {
      // Every provider here passes this same file name and version, so they share one database
      // file and one schema version number, and those values must stay equal across them.
      super(context,"connect.db", null, 331);
   }
    
		@Override
    public int bulkInsert(SQLiteDatabase db,ContentValues[] contentValues) {
    	// The transaction makes the batch all-or-nothing. If any row throws,
    	// setTransactionSuccessful is skipped, and endTransaction in finally rolls back the rows
    	// already executed.
    	db.beginTransaction();
     try {
    	 // With "insert or replace", a row whose _ID already exists is deleted and written again
    	 // as a whole, so columns missing from the new ContentValues become NULL instead of
    	 // keeping their old values. The 23 placeholders match _ID plus the 22 named columns.
    	 String query = "insert or replace into " + 
										Constants.TABLE + 
										" (" +
										BaseColumns._ID + "," +
										Constants.C_CID + "," +
										Constants.C_CNAME + "," +
										Constants.C_CNAMESHORT + "," +
										Constants.C_CLOGO + "," +
										Constants.C_PID + "," +
										Constants.C_PIN+","+
										Constants.C_BASEURL+","+
										Constants.C_CONNECTION+","+
										Constants.C_ENCRYPTION+","+
										Constants.C_SETUP+","+
										Constants.C_ERROR+","+
										Constants.C_PTEXT+","+
										Constants.C_PTEXTMULTI+","+
										Constants.C_COLOR_DARK + "," +
										Constants.C_COLOR_LIGHT + "," +
										Constants.C_COLOR_LIGHT_FADE + "," +
										Constants.C_WOLABEL + "," +
										Constants.C_PESONAL + "," +
										Constants.C_DEVICEID + "," +									
										Constants.C_EMPLOYEEID + "," +
										Constants.C_INITURL+ "," +
										Constants.C_OVERLAY +
										") " +
									" values (" + util_String.implode(",", util_String.repeat("?",23)) + ")";
					
					// The statement is compiled once outside the loop and reused; only its
					// bindings change for each row.
					SQLiteStatement insert = db.compileStatement(query);
						
					for (ContentValues values : contentValues) {
						// SQLite bind positions start at 1. i moves forward after every column
						// even when a value is skipped, so each later column keeps its fixed
						// position. For example, with no customer name, i still goes from 3 to 4
						// and the short name binds to 4.
						int i=1;
						
						// _ID is bound without a null check. A row without it fails on unboxing
						// null, and a non-Integer value throws ClassCastException; either way the
						// catch returns -1 and the batch rolls back.
						insert.bindLong(i, (Integer) values.get(BaseColumns._ID));
						i++;
						if (values.get(Constants.C_CID)!=null)
							insert.bindString(i, (String) values.get(Constants.C_CID));
						i++;
						if (values.get(Constants.C_CNAME)!=null)
							insert.bindString(i, (String) values.get(Constants.C_CNAME));
						i++;
						if (values.get(Constants.C_CNAMESHORT)!=null)
							insert.bindString(i, (String) values.get(Constants.C_CNAMESHORT));									
						i++;
						if (values.get(Constants.C_CLOGO)!=null)
							insert.bindString(i, (String) values.get(Constants.C_CLOGO));						
						i++;
						// Numeric columns are cast to Integer, so callers must store Integer
						// values under these keys. A Long or String here throws and fails the
						// whole batch.
						if (values.get(Constants.C_PID)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_PID));
						i++;
						if (values.get(Constants.C_PIN)!=null)
							insert.bindString(i, (String) values.get(Constants.C_PIN));
						i++;
						if (values.get(Constants.C_BASEURL)!=null)
							insert.bindString(i, (String) values.get(Constants.C_BASEURL));						
						i++;
						if (values.get(Constants.C_CONNECTION)!=null)
							insert.bindString(i, (String) values.get(Constants.C_CONNECTION));						
						i++;
						if (values.get(Constants.C_ENCRYPTION)!=null)
							insert.bindString(i, (String) values.get(Constants.C_ENCRYPTION));						
						i++;
						if (values.get(Constants.C_SETUP)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_SETUP));
						i++;
						if (values.get(Constants.C_ERROR)!=null)
							insert.bindString(i, (String) values.get(Constants.C_ERROR));
						i++;
						if (values.get(Constants.C_PTEXT)!=null)
							insert.bindString(i, (String) values.get(Constants.C_PTEXT));						
						i++;
						if (values.get(Constants.C_PTEXTMULTI)!=null)
							insert.bindString(i, (String) values.get(Constants.C_PTEXTMULTI));						
						i++;
						if (values.get(Constants.C_COLOR_DARK)!=null)
							insert.bindString(i, (String) values.get(Constants.C_COLOR_DARK));						
						i++;
						if (values.get(Constants.C_COLOR_LIGHT)!=null)
							insert.bindString(i, (String) values.get(Constants.C_COLOR_LIGHT));						
						i++;
						if (values.get(Constants.C_COLOR_LIGHT_FADE)!=null)
							insert.bindString(i, (String) values.get(Constants.C_COLOR_LIGHT_FADE));						
						i++;
						if (values.get(Constants.C_WOLABEL)!=null)
							insert.bindString(i, (String) values.get(Constants.C_WOLABEL));						
						i++;
						if (values.get(Constants.C_PESONAL)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_PESONAL));
						i++;
						if (values.get(Constants.C_DEVICEID)!=null)
							insert.bindString(i, (String) values.get(Constants.C_DEVICEID));						
						i++;
						if (values.get(Constants.C_EMPLOYEEID) !=null)
							insert.bindLong(i,  (Integer) values.get(Constants.C_EMPLOYEEID));	
						i++;
						if (values.get(Constants.C_INITURL) !=null)
							insert.bindString(i,  (String) values.get(Constants.C_INITURL));	
						i++;
						if (values.get(Constants.C_OVERLAY) !=null)
							insert.bindLong(i,  (Integer) values.get(Constants.C_OVERLAY));	
	
						insert.executeInsert();
						// Clearing resets every parameter to NULL. A column skipped in the next
						// row is then stored as NULL instead of keeping this row's value.
						insert.clearBindings();
					}
									
      db.setTransactionSuccessful();
     } 
     catch(Exception e) {
     	// Both branches return -1, and the exception is not rethrown. finally still runs
     	// endTransaction first, which rolls the batch back.
     	if (e.getMessage()==null) return -1;
     	//TODO should have something that goes and reports back the error
     	e.getMessage();
     	return -1;
     }
     finally {
     	db.endTransaction();
     }
     // The result is the number of input rows, not a count reported by SQLite. An empty array
     // commits nothing and returns 0.
     return contentValues.length;
   }  		    	
  }
		
	@Override
	public boolean onCreate() {
	  // init receives the simple class name, a new helper built on the provider's Context, and the
	  // table name. Returning true reports the provider as loaded.
	  super.init(Provider_ConnectionState.class.getSimpleName(),new SyncMasterDbHelper(getContext()),Constants.TABLE);		
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Any negative id from getId gives the directory type; zero or above gives the single-item
		// type.
		if (getId(uri)<0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}

}
