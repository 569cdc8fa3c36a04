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
 * Creates a content provider for shown help overlays
 */

public class Provider_HelpOverlay extends BaseContentProvider {		

	/**
	 * The authority is the symbolic name for this provider. To avoid conflicts
	 * with other content providers, you should use Internet domain ownership
	 * (in reverse) as the basis of your provider authority.
	 */
	public static final String CONTENT_AUTHORITY="com.tormevel.flexconnector.help_overlay";	
	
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
	 * Records which help screen was shown, for which employee and company, and when.
	 */
	public class Constants {	
		
		public static final String TABLE = "SYS_overlay";
		
		public static final String C_SCREEN= "screen";
		public static final String C_EMPLOYEE= "employee";
		public static final String C_COMPANY= "company";
		public static final String C_DATE = "date";
				
		/**
		 * No column besides _id is unique, so the same screen, employee and company can be stored
		 * many times.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + 
		 	                                         BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
		 	                                         C_SCREEN + " string, " +
		 	                                         C_EMPLOYEE + " int, " +
		 	                                         C_COMPANY + " int, " +
		 	                                         C_DATE + " long)";		
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
	}
	
	class DbHelper extends Helper_DB {
		
		/**
		 * Instantiate the super
		 * 
		 * @param context
		 */	
    public DbHelper(Context context) {
      // Same file and version as the other providers in this package, and must stay in step with
      // them.
      super(context,"connect.db", null, 331);
   }
    
		@Override
    public int bulkInsert(SQLiteDatabase db,ContentValues[] contentValues) {
    	db.beginTransaction();
     try {
    	 // _id is not in the list and nothing else is unique, so "or replace" never finds a
    	 // conflict and every row is appended. The four placeholders match the four columns.
    	 String query = "insert or replace into " + 
										Constants.TABLE + 
										" (" +										
										Constants.C_SCREEN + "," +
										Constants.C_EMPLOYEE + "," +
										Constants.C_COMPANY + "," +
										Constants.C_DATE + 
										") values (" + util_String.implode(",", util_String.repeat("?",4)) + ")";
											
					SQLiteStatement insert = db.compileStatement(query);
						
					for (ContentValues values : contentValues) {
						// _id is assigned by AUTOINCREMENT, so binding starts with the screen
						int i=1;

						if (values.get(Constants.C_SCREEN)!=null)
							insert.bindString(i, (String) values.get(Constants.C_SCREEN));
						i++;
						if (values.get(Constants.C_EMPLOYEE)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_EMPLOYEE));
						i++;
						if (values.get(Constants.C_COMPANY)!=null)
							insert.bindLong(i, (Integer) values.get(Constants.C_COMPANY));
						i++;
						// date must be put as Long, while employee and company must be Integer;
						// another type fails the cast and aborts the batch.
						if (values.get(Constants.C_DATE)!=null)
							insert.bindLong(i, (Long) values.get(Constants.C_DATE));
												
						insert.executeInsert();
						// This resets all parameters to NULL so an absent key in the next row is
						// stored as NULL.
						insert.clearBindings();
					}
									
      db.setTransactionSuccessful();
     } 
     catch(Exception e) {
     	// Any failure returns -1, and endTransaction then rolls back every row of the batch.
     	if (e.getMessage()==null) return -1;
     	//TODO should have something that goes and reports back the error
     	e.getMessage();
     	return -1;
     }
     finally {
     	db.endTransaction();
     }
     // The count of rows given, so an empty array returns 0.
     return contentValues.length;
   }  		    	
  }
		
	@Override
	public boolean onCreate() {

		super.init(Provider_HelpOverlay.class.getSimpleName(),new DbHelper(getContext()),Constants.TABLE);		
		return true;
	}

	@Override
	public String getType(Uri uri) {
		if (getId(uri)<0)
			return MULTIPLE_RECORDS_MIME_TYPE;
		else
			return SINGLE_RECORD_MIME_TYPE;
	}

}
