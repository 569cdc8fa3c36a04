/*
 * Backs a content provider for the SYS_modules table on top of BaseContentProvider. onCreate hands
 * the base class a name, a database helper and the table name. getType maps the id found in a Uri
 * to a directory or item MIME type under this provider's authority. The helper writes rows in
 * bulk: it compiles one insert-or-replace statement, binds each ContentValues row in a fixed
 * column order and commits the batch in a single transaction.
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
 * Content provider for SYS_modules. Field definition is defined within internal Constants class
 * 
 */
public class Provider_Modules extends BaseContentProvider {

	/** The Constant CONTENT_AUTHORITY. */
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.modules";
	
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
    	// The name comes from the class itself, and the helper gets this provider's context;
    	// returning true reports that the provider loaded.
    	super.init(Provider_Modules.class.getSimpleName(), new UsergroupDbHelper (getContext()), Constants.TABLE);
    	return true;
    }

    /* (non-Javadoc)
     * @see com.tormevel.flexconnector.content.provider.BaseContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri uri) {
    	// A negative id from getId selects the multi-record type; an id of zero or more selects
    	// the single-record type.
    	long id = getId(uri);
        return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
    
    /**
     * These names are both the keys bulkInsert reads from each ContentValues and the columns in
     * TABLE_CREATE, so renaming one changes the schema and what callers must supply.
     */
    public class Constants {
    	/** The table name. */
    	public static final String TABLE = "SYS_modules";

    	/** The field names. */
    	public static final String C_CODE = "code",
    								C_NAME = "name",
    								C_DISPLAYNAME = "dislayname",
    								C_AVAILABLE = "available",
    								C_ACTIVE = "active";

    	/** The table create. */
    	public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_NAME + " string, " + C_CODE + " string, " + C_DISPLAYNAME + " string, " + C_AVAILABLE + " int, " + C_ACTIVE + " int)";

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
	    	// Every helper in these providers passes the same file name and number, so their
	    	// tables share one database file and the values must stay in step.
	    	super(context, "connect.db", null, 331);
	    }
    	
	    
	    /* (non-Javadoc)
	     * @see com.tormevel.flexconnector.content.helper.Helper_DB#bulkInsert(android.database.sqlite.SQLiteDatabase, android.content.ContentValues[])
	     */
	    @Override
	    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) 
	    {
	    	db.beginTransaction();
	    	try {
	    		// A row whose _id already exists is replaced rather than rejected, so re-sending
	    		// records updates them, and a duplicate _id within one batch keeps the last row.
	    		String SQLSentence = "insert or replace into " + Constants.TABLE + " ";
	    		// This column order fixes the parameter slots bound below: _id 1, name 2, code 3,
	    		// dislayname 4, available 5, active 6, and the placeholder count of 6 must match
	    		// it.
	    		SQLSentence = SQLSentence + "(" +
	    				"_id" + "," +
						Constants.C_NAME + "," +
						Constants.C_CODE + "," +
						Constants.C_DISPLAYNAME + "," +
						Constants.C_AVAILABLE + "," +
						Constants.C_ACTIVE + ") " + " values (" + 
						util_String.implode(",", util_String.repeat("?", 6)) + ")";

	    		SQLiteStatement statement = db.compileStatement(SQLSentence);

	    		int position;
	    		for (ContentValues cv : values)
	    		{
	    			position = 1;
	    			// _id must be present as an Integer: a missing key fails on unboxing and a
	    			// Long fails the cast, and either ends the batch with -1 and no rows kept.
	    			statement.bindLong(position, Long.valueOf((Integer) cv.get("_id")));
	    			position++;
	    			
	    			if(cv.get(Constants.C_NAME) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_NAME));
	    			}
	    			// The slot advances even when the field was skipped. For example, with name
	    			// absent, slot 2 stays unbound (stored as NULL) and code still binds to slot
	    			// 3.
	    			position++;
	    			
	    			if(cv.get(Constants.C_CODE) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_CODE));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_DISPLAYNAME) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_DISPLAYNAME));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_AVAILABLE) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_AVAILABLE)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_ACTIVE) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_ACTIVE)));
	    			}
	    			statement.executeInsert();
	    			// The compiled statement is reused for the next row, and clearing resets every
	    			// slot to NULL so a field missing from that row does not carry over this row's
	    			// value.
	    			statement.clearBindings();
	    		}

	    		db.setTransactionSuccessful();
	    		return values.length;
	    	} 
	    	catch (Exception e) {
	    		// Any failure, including compiling the statement, returns -1, and endTransaction
	    		// then rolls back every row written in this call.
	    		return -1;
	    	} 
	    	finally {
	    		db.endTransaction();
	    	}
	    }
    }
}
