/*
 * Follows the same provider pattern for the DATA_USAGE table in connect.db, where each row holds a
 * date, its day, month and year, and traffic counters. onCreate gives the base class a helper and
 * the table name, and getType turns the id found in a URI into a directory or item MIME type.
 * bulkInsert stores a batch of ContentValues in one transaction with a single compiled
 * insert-or-replace statement, and the whole batch is kept or rolled back together.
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
 * Creates a content provider for data usage records
 */

public class Provider_DataUsage extends BaseContentProvider {		

	/**
	 * The authority is the symbolic name for this provider. To avoid conflicts
	 * with other content providers, you should use Internet domain ownership
	 * (in reverse) as the basis of your provider authority.
	 */
	public static final String CONTENT_AUTHORITY="com.tormevel.flexconnector.datausage";	
	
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
		
		public static final String TABLE = "DATA_USAGE";
		
		public static final String C_DATE = "date";
		public static final String C_DAY = "day";
		public static final String C_MONTH = "month";
		public static final String C_YEAR = "year";
		public static final String C_TOTAL = "total";
		public static final String C_SEND = "send";
		public static final String C_RECEIVED = "recived";		
		public static final String C_SENDWIFI = "send_WIFI";
		public static final String C_RECEIVEDWIFI = "recived_WIFI";		
		
		/**
		 * total is the last column here and also the last one in bulkInsert's column list; the two
		 * lists must keep the same order for the bind positions to line up.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (" +
				BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +				
				C_DATE + " long, " +
				C_DAY + " int, " +	
				C_MONTH + " int, " +
				C_YEAR + " int, " +	
				C_SEND + " long, " +
				C_RECEIVED + " long, "	+
				C_SENDWIFI + " long, " +
				C_RECEIVEDWIFI + " long, " +
				C_TOTAL + " long)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
	}
	class UsergroupDbHelper extends Helper_DB {
		
		/**
		 * Instantiate the super
		 * 
		 * @param context
		 */	
    public UsergroupDbHelper(Context context) {
      // The file name and version must stay equal to those of the other providers that share
      // connect.db.
      super(context,"connect.db", null, 331);
   }
    
		@Override
    public int bulkInsert(SQLiteDatabase db,ContentValues[] contentValues) {
    	db.beginTransaction();
     try {
    	 // The ten placeholders are _ID, date, day, month, year, the four counters and total. An
    	 // existing _ID makes SQLite replace the whole row, so fields not supplied become NULL.
    	 String query = "insert or replace into " + 
										Constants.TABLE + 
										" (" +
										BaseColumns._ID + "," +										
										Constants.C_DATE + "," +
										Constants.C_DAY + "," +
										Constants.C_MONTH + "," +
										Constants.C_YEAR + "," +
										Constants.C_SEND + "," +
										Constants.C_RECEIVED + "," +
										Constants.C_SENDWIFI + "," +
										Constants.C_RECEIVEDWIFI + "," +
										Constants.C_TOTAL +
										") values (" + util_String.implode(",", util_String.repeat("?",10)) + ")";
											
					// The statement is compiled once and reused for every row.
					SQLiteStatement insert = db.compileStatement(query);
						
					for (ContentValues values : contentValues) {
						// Positions start at 1, and i moves forward after each column whether or
						// not it was bound. For example, a row without day still binds month at 4
						// and total at 10.
						int i=1;
						
						// _ID is required: a missing or non-Integer value throws, and the batch
						// returns -1 with nothing kept.
						insert.bindLong(i, (Integer) values.get(BaseColumns._ID));
						i++;						
						// date, the day parts and all counters are cast to Integer, so callers
						// must store Integer values; any other boxed type throws and rolls back
						// the batch.
						if (values.get(Constants.C_DATE)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_DATE));
						i++;
						if (values.get(Constants.C_DAY)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_DAY));
						i++;
						if (values.get(Constants.C_MONTH)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_MONTH));
						i++;
						if (values.get(Constants.C_YEAR)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_YEAR));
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
						i++;
						if (values.get(Constants.C_TOTAL)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_TOTAL));						
						
						insert.executeInsert();
						// Resetting the bindings keeps a value skipped in the next row from
						// inheriting this row's value; it becomes NULL instead.
						insert.clearBindings();
					}
									
      db.setTransactionSuccessful();
     } 
     catch(Exception e) {
     	// The exception is swallowed and -1 returned, and finally still ends the transaction
     	// without the success mark, so every row of the batch is undone.
     	if (e.getMessage()==null) return -1;
     	//TODO should have something that goes and reports back the error
     	e.getMessage();
     	return -1;
     }
     finally {
     	db.endTransaction();
     }
     // The result counts the input rows, which is 0 for an empty array, rather than rows SQLite
     // reports as changed.
     return contentValues.length;
   }  		    	
  }
		
	@Override
	public boolean onCreate() {
		// init gets the simple class name, a helper on the provider's Context and the table name;
		// returning true reports a successful start.
		super.init(Provider_DataUsage.class.getSimpleName(),new UsergroupDbHelper(getContext()),Constants.TABLE);		
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the directory type, any other id means a single item.
		if (getId(uri)<0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}

}
