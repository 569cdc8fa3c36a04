/*
 * Backs a content provider for the SYS_permissions table, where each row ties a module to a user
 * or group with read, write, admin and active flags plus an extra text value. onCreate registers a
 * helper and the table name with BaseContentProvider, and getType chooses between directory and
 * item MIME types from the id in a Uri. The helper's bulkInsert builds one nine-column
 * insert-or-replace statement, binds every ContentValues row in that column order and commits them
 * together or rolls them all back.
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
 * Content provider for SYS_permissions. Field definition is defined within internal Constants class
 * 
 */
public class Provider_Permissions extends BaseContentProvider {

	/** The Constant CONTENT_AUTHORITY. */
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.permissions";
	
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
    	// The simple class name passed here identifies this provider to the base class, and the
    	// helper it creates supplies the overridden bulkInsert.
    	super.init(Provider_Permissions.class.getSimpleName(), new UsergroupDbHelper (getContext()), Constants.TABLE);
    	return true;
    }

    /* (non-Javadoc)
     * @see com.tormevel.flexconnector.content.provider.BaseContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri uri) {
    	// When getId gives a negative value the Uri addresses the whole table, so the directory
    	// type is reported; otherwise one record is addressed.
    	long id = getId(uri);
        return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
    
    /**
     * The same names are the ContentValues keys callers must use and the table's columns; userid
     * and groupid are separate integer columns, and extra is declared as text.
     */
    public class Constants {
    	/** The table name. */
    	public static final String TABLE = "SYS_permissions";

    	/** The field names. */
    	public static final String C_MODULE = "module",
    								C_GROUP = "groupid",
    								C_USER = "userid",
    								C_READ = "read",
    								C_WRITE = "write",
    								C_ADMIN = "admin",
    								C_ACTIVE = "active",
    								C_EXTRA = "extra";

    	/** The table create. */
    	public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_MODULE + " string, " + C_USER + " int, " + C_GROUP + " int, " + C_READ + " int, " + C_WRITE + " int, " + C_ADMIN + " int, " + C_EXTRA + " string, " + C_ACTIVE + " int)";

    	/** The table drop. */
    	public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE + "";
    }
    
    /**
     * Helper class for BaseContentProvider. Implements db helper as required by BaseContentProvider
     */
    class UsergroupDbHelper extends Helper_DB {
    	
    	/**
	     * Instantiates a new db helper.
	     *
	     * @param context the context
	     */
	    public UsergroupDbHelper(Context context) {
	    	// The file name and number match those of the other helpers, so every permission,
	    	// module and project table lives in one shared database file.
	    	super(context, "connect.db", null, 331);
	    }
    	
	    
	    /* (non-Javadoc)
	     * @see com.tormevel.flexconnector.content.helper.Helper_DB#bulkInsert(android.database.sqlite.SQLiteDatabase, android.content.ContentValues[])
	     */
	    @Override
	    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) 
	    {
	    	// A single transaction covers all rows, so a failure on row five, for example, also
	    	// discards rows one to four.
	    	db.beginTransaction();
	    	try {
	    		// With insert or replace, an incoming row whose _id matches a stored row
	    		// overwrites that row entirely, and columns it leaves out become NULL rather than
	    		// keeping their old values.
	    		String SQLSentence = "insert or replace into " + Constants.TABLE + " ";    		
	    		// Slot order: _id 1, module 2, userid 3, groupid 4, read 5, write 6, admin 7,
	    		// extra 8, active 9, which is why nine placeholders are generated.
	    		SQLSentence = SQLSentence + "(" +
	    				"_id" + "," +
						Constants.C_MODULE + "," +
						Constants.C_USER + "," +
						Constants.C_GROUP + "," +
						Constants.C_READ + "," +
						Constants.C_WRITE + "," +
						Constants.C_ADMIN + "," +
						Constants.C_EXTRA + "," +
						Constants.C_ACTIVE + ")" + " values (" + 
						util_String.implode(",", util_String.repeat("?", 9)) + ")";

	    		SQLiteStatement statement = db.compileStatement(SQLSentence);

	    		int position;
	    		for (ContentValues cv : values)
	    		{
	    			position = 1;
	    			// _id is required and must be an Integer; otherwise an exception ends the
	    			// batch with -1.
	    			statement.bindLong(position, Long.valueOf((Integer) cv.get("_id")));
	    			position++;

	    			if(cv.get(Constants.C_MODULE) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_MODULE));
	    			}
	    			// Each slot advances whether or not its field was bound, which keeps the
	    			// numbering aligned with the column list. For example, a row with only _id and
	    			// active still binds active at slot 9.
	    			position++;
	    			
	    			if(cv.get(Constants.C_USER) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_USER)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_GROUP) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_GROUP)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_READ) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_READ)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_WRITE) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_WRITE)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_ADMIN) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_ADMIN)));
	    			}
	    			position++;
	    			
	    			// extra is the only text field after module; its value must be a String or the
	    			// cast throws.
	    			if(cv.get(Constants.C_EXTRA) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_EXTRA));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_ACTIVE) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_ACTIVE)));
	    			}
	    			
	    			statement.executeInsert();
	    			// Clearing after each execute turns every slot back to NULL, so optional
	    			// fields missing from the next row are not filled from this one.
	    			statement.clearBindings();
	    		}

	    		db.setTransactionSuccessful();
	    		// Reached only after every row executed; the return counts input rows, with
	    		// replacements included.
	    		return values.length;
	    	} 
	    	catch (Exception e) {
	    		if(e.getMessage() == null) {
	    			return -1;
	    		}
	    		
	    		e.getMessage();
	    		return -1;
	    	} 
	    	finally {
	    		// endTransaction commits when setTransactionSuccessful ran and rolls back
	    		// otherwise, on both the return and the exception paths.
	    		db.endTransaction();
	    	}
	    }
    }
}
