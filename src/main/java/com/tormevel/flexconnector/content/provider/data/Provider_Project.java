/*
 * Backs a content provider for the STD_PP_project table, which holds a project's name, reference,
 * category id, address lines, region, contact details, logo, coordinates, notes and an active
 * flag. onCreate gives BaseContentProvider a helper and the table name, and getType picks a
 * directory or item MIME type from the id that getId reads from a Uri. The helper's bulkInsert
 * binds up to nineteen values per row into one compiled insert-or-replace statement and commits
 * the batch as a single transaction, returning the row count or -1.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

/**
 * Content provider for Project. Field definition is defined within internal Constants class
 * 
 */
public class Provider_Project extends BaseContentProvider {

	/** The Constant CONTENT_AUTHORITY. */
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.project";
	
    /** The provider for this record type provides multiple records. */
    public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    
    /** The provider for this record type provides a single record. */
    public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    
    /** The Constant CONTENT_URI. */
    public final static Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/* (non-Javadoc)
     * @see android.content.ContentProvider#onCreate()
     */
    @Override
    public boolean onCreate() {
    	// The helper created here is the one whose bulkInsert writes this table, and the table
    	// name ties the base class's operations to STD_PP_project.
    	super.init(Provider_Project.class.getSimpleName(), new ProjectDbHelper (getContext()), Constants.TABLE);
    	return true;
    }

    /**
     * A negative id from getId yields the multi-record type and any other id the single-record
     * type, in the same way as the other providers here.
     */
    @Override
    public String getType(Uri uri) {
    	long id = getId(uri);
        return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
    
    /**
     * Each name is used three ways: as a ContentValues key, in TABLE_CREATE and in the insert
     * column list, so all three change together on a rename.
     */
    public class Constants {
    	/** The table name. */
    	public static final String TABLE = "STD_PP_project";

    	/** The field names. */
    	public static final String C_NAME = "name",
    								C_PREF = "reference",
    								C_ADDRESS1 = "address1",
    								C_ADDRESS2 = "address2",
    								C_ADDRESS3 = "address3",
    								C_POSTCODE = "postcode",
    								C_REGION = "region",
    								C_REGIONID = "regionid",
    								C_COUNTRY = "country",
    								C_CATEGORY = "catid",
    								C_LOGO = "logo",
    								C_TELEPHONE = "telephone",
    								C_WEB = "website",
    								C_FAX = "fax",
    								C_LAT = "lat",
    								C_LON = "lon",
    								C_NOTES = "notes",
    								C_ACTIVE = "active";

    	/** The table create. */
    	public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_NAME + " string, " + C_PREF +  " string, " + C_CATEGORY + " int, " + C_ADDRESS1 + " string, " + 
    	C_ADDRESS2 + " string, " + C_ADDRESS3 + " string, " + C_POSTCODE + " string, " + C_REGION + " string, " + C_REGIONID + " int, " + C_COUNTRY + " string, " + C_LOGO
    	+ " string, " + C_TELEPHONE + " string, " + C_WEB + " string, " + C_FAX + " string, " + C_LAT + " string, " + C_LON + " string, " + C_NOTES + " string, " + C_ACTIVE + " int)";

    	/** The table drop. */
    	public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE + "";
    }
    
    /**
     * Helper class for BaseContentProvider. Implements db helper as required by BaseContentProvider
     */
    class ProjectDbHelper extends Helper_DB {
    	
    	/**
	     * Instantiates a new db helper.
	     *
	     * @param context the context
	     */
	    public ProjectDbHelper(Context context) {
	    	// The database file name and number are shared with the other providers' helpers, so
	    	// this table sits in the same file as theirs.
	    	super(context, "connect.db", null, 331);
	    }
	    
	    /* (non-Javadoc)
	     * @see com.tormevel.flexconnector.content.helper.Helper_DB#bulkInsert(android.database.sqlite.SQLiteDatabase, android.content.ContentValues[])
	     */
	    @Override
	    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) 
	    {
	    	// One transaction for the whole batch keeps the rows all-or-nothing and avoids a
	    	// separate commit per row.
	    	db.beginTransaction();
	    	try {
	    		// A row with an existing _id replaces the stored project entirely, so any field
	    		// omitted from the incoming row is stored as NULL afterwards.
	    		String SQLSentence = "insert or replace into " + Constants.TABLE + " ";
	    		// Slot order: _id 1, name 2, reference 3, catid 4, address1-3 5-7, postcode 8,
	    		// region 9, regionid 10, country 11, logo 12, telephone 13, website 14, fax 15,
	    		// lat 16, lon 17, notes 18, active 19, hence nineteen placeholders.
	    		SQLSentence = SQLSentence + "(" +
	    				"_id" + "," +
						Constants.C_NAME + "," +
						Constants.C_PREF + "," +
						Constants.C_CATEGORY + "," +
						Constants.C_ADDRESS1 + "," +
						Constants.C_ADDRESS2 + "," +
						Constants.C_ADDRESS3 + "," +
						Constants.C_POSTCODE + "," +
						Constants.C_REGION + "," +
						Constants.C_REGIONID + "," +
						Constants.C_COUNTRY + "," + 
						Constants.C_LOGO + "," + 
						Constants.C_TELEPHONE + "," +
						Constants.C_WEB + "," +
						Constants.C_FAX + "," +
						Constants.C_LAT + "," +
						Constants.C_LON + "," +
						Constants.C_NOTES + "," +
						Constants.C_ACTIVE + ") " + " values (" + 
						util_String.implode(",", util_String.repeat("?", 19)) + ")";
	    		
	    		// The statement is compiled once and rebound for each row.
	    		SQLiteStatement statement = db.compileStatement(SQLSentence);

	    		int position = 2;
	    		for (ContentValues cv : values)
	    		{
	    			// Numbering restarts at slot 1 for each row.
	    			position = 1;
	    			// _id must be present as an Integer; a missing or Long value throws and sends
	    			// the batch to the catch.
	    			statement.bindLong(position, Long.valueOf((Integer) cv.get("_id")));
	    			position++;

	    			if(cv.get(Constants.C_NAME) != null) {
		    			statement.bindString(position, (String) cv.get(Constants.C_NAME));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_PREF) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_PREF));
	    			}
	    			// The increment sits outside each if so that the slots stay aligned. For
	    			// example, if reference is missing, catid still binds at slot 4 and slot 3
	    			// stays NULL.
	    			position++;
	    			
	    			if(cv.get(Constants.C_CATEGORY) != null) {
	    				// The category id must arrive as an Integer; it is widened to long for
	    				// binding.
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_CATEGORY)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_ADDRESS1) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_ADDRESS1));
	    			}
	    			position++;
	    			
	    			if( cv.get(Constants.C_ADDRESS2) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_ADDRESS2));
	    			}
	    			position++;
	    			
					if(cv.get(Constants.C_ADDRESS3) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_ADDRESS3));
					}
	    			position++;
	    			
	    			if(cv.get(Constants.C_POSTCODE) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_POSTCODE));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_REGION) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_REGION));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_REGIONID) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_REGIONID)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_COUNTRY) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_COUNTRY));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_LOGO) != null) {
						statement.bindString(position, (String) cv.get(Constants.C_LOGO));
					}
	    			position++;
	    			
	    			if(cv.get(Constants.C_TELEPHONE) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_TELEPHONE));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_WEB) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_WEB));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_FAX) != null) {
						statement.bindString(position, (String) cv.get(Constants.C_FAX));
					}
	    			position++;
	    			
	    			// lat and lon are bound as text, so callers must put them as String values; a
	    			// Double here would fail the cast and abort the batch.
	    			if(cv.get(Constants.C_LAT) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_LAT));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_LON) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_LON));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_NOTES) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_NOTES));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_ACTIVE) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_ACTIVE)));
	    			}
	    			
	    			statement.executeInsert();
	    			// Clearing resets all nineteen slots to NULL, so the next row's missing fields
	    			// do not inherit this row's values.
	    			statement.clearBindings();
	    		}


	    		db.setTransactionSuccessful();
	    		// The count covers every input row, with replaced ones included; an empty array
	    		// commits nothing and returns 0.
	    		return values.length;
	    	} 
	    	catch (Exception e) {
	    		// Every caught exception returns -1, and no row of this call persists because the
	    		// transaction was never marked successful.
	    		if(e.getMessage() == null) {
	    			return -1;
	    		}
	    		
	    		e.getMessage();
	    		return -1;
	    	} 
	    	finally {
	    		// Runs on both the success and the failure path; it commits only when
	    		// setTransactionSuccessful was reached.
	    		db.endTransaction();
	    	}
	    }
    }
    
}
