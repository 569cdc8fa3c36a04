/*
 * Follows the same provider pattern for the DATA_CONTROL table in connect.db. onCreate registers a
 * helper and the table with the base class, and getType maps the id found in a URI to a MIME type.
 * bulkInsert writes a batch of rows in one transaction through one reused insert-or-replace
 * statement, with positions matching the Constants column list.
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
 * Creates a content provider for data control records
 */

public class Provider_DataControl extends BaseContentProvider {		

	/**
	 * The authority is the symbolic name for this provider. To avoid conflicts
	 * with other content providers, you should use Internet domain ownership
	 * (in reverse) as the basis of your provider authority.
	 */
	public static final String CONTENT_AUTHORITY="com.tormevel.flexconnector.datacontrol";	
	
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
	
	public class Constants {
		
		public static final String TABLE = "DATA_CONTROL";
		
		public static final String C_APP = "app";
		public static final String C_DATE = "date";	
		public static final String C_SEND = "send";
		public static final String C_RECEIVED = "recived";		
		public static final String C_SENDWIFI = "send_WIFI";
		public static final String C_RECEIVEDWIFI = "recived_WIFI";		
		
		/**
		 * _ID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite could assign ids itself. bulkInsert
		 * still binds the caller's _ID, so each inserted row takes the supplied id and replaces
		 * any row that already holds it.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (" +
				BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +							
				C_APP + " string, " +
				C_DATE + " long, " +		
				C_SEND + " long, " +
				C_RECEIVED + " long, "	+
				C_SENDWIFI + " long, " +
				C_RECEIVEDWIFI + " long)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
	
	}
	class UsergroupDbHelper extends Helper_DB {
		
		/**
		 * Instantiate the super
		 * 
		 * @param context
		 */	
    public UsergroupDbHelper(Context context) {
      // This is the same file name and version as the other providers here, so a schema change
      // means raising the version in every helper.
      super(context,"connect.db", null, 331);
   }
    
		@Override
    public int bulkInsert(SQLiteDatabase db,ContentValues[] contentValues) {
    	db.beginTransaction();
     try {
    	 // The seven placeholders are _ID plus the six data columns, bound below in this same
    	 // order. Insert-or-replace rewrites a whole row, so columns left out of the ContentValues
    	 // become NULL.
    	 String query = "insert or replace into " + 
										Constants.TABLE + 
										" (" +
										BaseColumns._ID + "," +
										Constants.C_APP + "," +
										Constants.C_DATE + "," +
										Constants.C_SEND + "," +
										Constants.C_RECEIVED + "," +
										Constants.C_SENDWIFI + "," +
										Constants.C_RECEIVEDWIFI +
										") values (" + util_String.implode(",", util_String.repeat("?",7)) + ")";
											
					// The statement is compiled once per batch, and only its bindings change for
					// each row.
					SQLiteStatement insert = db.compileStatement(query);
						
					for (ContentValues values : contentValues) {
						int i=1;
						
						// Every row must carry an Integer _ID. A missing one fails on unboxing,
						// and the catch then returns -1 after the transaction rolls back.
						insert.bindLong(i, (Integer) values.get(BaseColumns._ID));
						i++;
						if (values.get(Constants.C_APP)!=null)
							insert.bindString(i, (String) values.get(Constants.C_APP));
						i++;
						// The date and the four byte counters are all cast to Integer before
						// binding, so callers must store them as Integer. Any other boxed type
						// throws ClassCastException and fails the batch.
						if (values.get(Constants.C_DATE)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_DATE));
						i++;
						if (values.get(Constants.C_SEND)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_SEND));
						i++;
						if (values.get(Constants.C_RECEIVED)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_RECEIVED));
						i++;
						if (values.get(Constants.C_SENDWIFI)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_SENDWIFI));
						i++;
						if (values.get(Constants.C_RECEIVEDWIFI)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_RECEIVEDWIFI));						
	
						insert.executeInsert();
						// Every parameter is reset to NULL, so a value absent from the next row is
						// stored as NULL instead of this row's value.
						insert.clearBindings();
					}
									
      db.setTransactionSuccessful();
     } 
     catch(Exception e) {
     	// Both paths return -1 without rethrowing, after finally has ended the transaction without
     	// marking it successful.
     	if (e.getMessage()==null) return -1;
     	e.getMessage();
     	return -1;
     }
     finally {
     	db.endTransaction();
     }
     // After the commit the method returns the length of the input, which is 0 for an empty array.
     return contentValues.length;
   }  		    	
  }
		
	@Override
	public boolean onCreate() {
		super.init(Provider_DataControl.class.getSimpleName(),new UsergroupDbHelper(getContext()),Constants.TABLE);		
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the directory type; any other id selects the
		// single-item type.
		if (getId(uri)<0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}

}
