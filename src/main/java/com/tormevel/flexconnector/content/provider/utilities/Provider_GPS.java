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
 * Creates a content provider for GPS positions
 */

public class Provider_GPS extends BaseContentProvider {		

	/**
	 * The authority is the symbolic name for this provider. To avoid conflicts
	 * with other content providers, you should use Internet domain ownership
	 * (in reverse) as the basis of your provider authority.
	 */
	public static final String CONTENT_AUTHORITY="com.tormevel.flexconnector.flex_gps";	
	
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
	 * One row per _ID holding a latitude and a longitude.
	 */
	public class Constants {
		public static final String TABLE= "SYS_gps";
		
		public static final String C_LAT = "lat";

		public static final String C_LON = "lon";
			
		/**
		 * bulkInsert binds lat and lon with bindString, so callers must put String values; a
		 * Double fails the cast.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" +
		BaseColumns._ID + " int primary key, " +
		C_LAT + " string, " +	
		C_LON + " string )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;		
		
	}
	
	class SyncMasterDbHelper extends Helper_DB {
		
		/**
		 * Instantiate the super
		 * 
		 * @param context
		 */	
    public SyncMasterDbHelper(Context context) {
      // Same file and version as the other providers in this package, and must stay in step with
      // them.
      super(context,"connect.db", null, 331);
   }
    
		@Override
    public int bulkInsert(SQLiteDatabase db,ContentValues[] contentValues) {
    	db.beginTransaction();
     try {
    	 // Three placeholders for _ID, lat and lon. Writing an existing _ID replaces the stored
    	 // position, and an absent coordinate becomes NULL.
    	 String query = "insert or replace into " + 
										Constants.TABLE + 
										" (" +
										BaseColumns._ID + "," +
										Constants.C_LAT + "," +
										Constants.C_LON +
										") " +
									" values (" + util_String.implode(",", util_String.repeat("?",3)) + ")";
					
					SQLiteStatement insert = db.compileStatement(query);
						
					for (ContentValues values : contentValues) {
						int i=1;						
						
						// _ID is mandatory. A missing value aborts the whole batch with -1.
						insert.bindLong(i, (Integer) values.get(BaseColumns._ID));
						i++;
						if (values.get(Constants.C_LAT)!=null)
							insert.bindString(i, (String) values.get(Constants.C_LAT));
						i++;
						if (values.get(Constants.C_LON)!=null)
							insert.bindString(i, (String) values.get(Constants.C_LON));					 						
	
						insert.executeInsert();
						// Without this reset, a row lacking lat or lon would reuse the previous
						// row's coordinate.
						insert.clearBindings();
					}
									
      db.setTransactionSuccessful();
     } 
     catch(Exception e) {
     	// Any failure returns -1 and rolls back every row inserted so far in this batch.
     	if (e.getMessage()==null) return -1;
     	//TODO should have something that goes and reports back the error
     	e.getMessage();
     	return -1;
     }
     finally {
     	db.endTransaction();
     }
     return contentValues.length;
   }  		    	
  }
		
	@Override
	public boolean onCreate() {
		super.init(Provider_GPS.class.getSimpleName(),new SyncMasterDbHelper(getContext()),Constants.TABLE);		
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
