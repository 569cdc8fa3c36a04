/*
 * Backs a content provider for the STD_PP_category table of project categories, each with a name,
 * background, font, display order and active flag. BaseContentProvider receives the provider name,
 * a helper and the table name in onCreate, and getType derives a directory or item MIME type from
 * the id in a Uri. The helper's bulkInsert writes all rows of a call through one compiled
 * insert-or-replace statement inside one transaction, returning the number of input rows or -1 on
 * any failure.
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
 * Content provider for ProjectCategory. Field definition is defined within internal Constants class
 * 
 */
public class Provider_ProjectCategory extends BaseContentProvider {

	/** The Constant CONTENT_AUTHORITY. */
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.projectcategory";
	
    /** The provider for this record type provides multiple records. */
    public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    
    /** The provider for this record type provides a single record. */
    public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    
    /** The Constant CONTENT_URI. */
    public final static Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /* (non-Javadoc)
     * @see com.tormevel.flexconnector.content.provider.BaseContentProvider#onCreate()
     */
    @Override
    public boolean onCreate() {
    	// DepartmentDbHelper supplies this provider's bulkInsert; the table name tells the base
    	// class which table to operate on.
    	super.init(Provider_ProjectCategory.class.getSimpleName(), new DepartmentDbHelper (getContext()), Constants.TABLE);
    	return true;
    }

    /* (non-Javadoc)
     * @see com.tormevel.flexconnector.content.provider.BaseContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri uri) {
    	// A negative id selects the directory MIME type; an id of zero or more selects the
    	// single-record type.
    	long id = getId(uri);
        return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
    
    /**
     * These names are both the ContentValues keys callers must use and the table's columns;
     * displayorder and active are integers, and the other fields are declared as text.
     */
    public class Constants {
    	/** The table name. */
    	public static final String TABLE = "STD_PP_category";

    	/** The field names. */
    	public static final String C_NAME = "name",
    								C_BACKGROUND = "background",	
    								C_FONT = "font",
    								C_DISPLAYORDER = "displayorder",
    								C_ACTIVE = "active";

    	/** The table create. */
    	public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_NAME + " string, " + C_BACKGROUND +  " string, " + C_FONT + " string, " + C_DISPLAYORDER + " int, " + C_ACTIVE + " int)";

    	/** The table drop. */
    	public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE + "";
    }
    
    /**
     * Helper class for BaseContentProvider. Implements db helper as required by BaseContentProvider
     */
    class DepartmentDbHelper extends Helper_DB {
    	
    	/**
	     * Instantiates a new db helper.
	     *
	     * @param context the context
	     */
	    public DepartmentDbHelper(Context context) {
	    	// This helper shares its file name and number with the other providers' helpers, so
	    	// the category table sits in the same database file.
	    	super(context, "connect.db", null, 331);
	    }
    	
	    
	    /* (non-Javadoc)
	     * @see com.tormevel.flexconnector.content.helper.Helper_DB#bulkInsert(android.database.sqlite.SQLiteDatabase, android.content.ContentValues[])
	     */
	    @Override
	    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) 
	    {
	    	// All rows share one transaction, so the batch is stored whole or, after any
	    	// exception, not at all.
	    	db.beginTransaction();
	    	try {
	    		// Because _id is the primary key, a row whose _id is already stored replaces that
	    		// category rather than failing, and within one batch the last row with a given _id
	    		// wins.
	    		String SQLSentence = "insert or replace into " + Constants.TABLE + " ";
	    		// Slot order: _id 1, name 2, background 3, font 4, displayorder 5, active 6, and
	    		// the placeholder count of 6 must stay equal to it.
	    		SQLSentence = SQLSentence + "(" +
	    				"_id" + "," +
						Constants.C_NAME + "," +
						Constants.C_BACKGROUND + "," +
						Constants.C_FONT + "," +
						Constants.C_DISPLAYORDER + "," +
						Constants.C_ACTIVE + ") " + " values (" + 
						util_String.implode(",", util_String.repeat("?", 6)) + ")";

	    		SQLiteStatement statement = db.compileStatement(SQLSentence);

	    		int position;
	    		for (ContentValues cv : values)
	    		{
	    			position = 1;
	    			// An Integer _id is required in every row; without one the unboxing or cast
	    			// throws and the batch returns -1.
	    			statement.bindLong(position, Long.valueOf((Integer) cv.get("_id")));
	    			position++;
	    			
	    			if(cv.get(Constants.C_NAME) != null) {
		    			statement.bindString(position, (String) cv.get(Constants.C_NAME));
	    			}
	    			// Advancing past each slot even when its field is absent keeps the numbering
	    			// fixed. For example, a row lacking background still binds font at slot 4, and
	    			// slot 3 is stored as NULL.
	    			position++;
	    			
	    			if(cv.get(Constants.C_BACKGROUND) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_BACKGROUND));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_FONT) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_FONT));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_DISPLAYORDER) != null) {
	    				// displayorder must be an Integer; it is widened to long for binding.
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_DISPLAYORDER)));
					}
	    			position++;
	    			
	    			if(cv.get(Constants.C_ACTIVE) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_ACTIVE)));
	    			}
	    			statement.executeInsert();
	    			// Resetting every slot to NULL before the next row stops its missing fields
	    			// from repeating this row's values.
	    			statement.clearBindings();
	    		}

	    		db.setTransactionSuccessful();
	    		// This is reached only after all rows have executed; the count includes rows that
	    		// replaced existing categories, and an empty array gives 0.
	    		return values.length;
	    	} 
	    	catch (Exception e) {
	    		// Every exception path returns -1; the unmarked transaction is rolled back in
	    		// finally.
	    		if(e.getMessage() == null) {
	    			return -1;
	    		}
	    		
	    		e.getMessage();
	    		return -1;
	    	} 
	    	finally {
	    		db.endTransaction();
	    	}
	    }
    }
}
