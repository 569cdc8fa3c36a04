/*
 * Backs a content provider for the SYS_permissions_extra table on top of BaseContentProvider,
 * which receives a name, a database helper and the table name in onCreate. getType turns the id
 * that getId finds in a Uri into a directory or item MIME type. The helper's bulkInsert writes
 * module, group and extra values per row through one compiled insert-or-replace statement inside a
 * single transaction, so a batch is stored whole or not at all.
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
 * Content provider for SYS_permissions_extra. Field definition is defined within internal Constants class
 * 
 */
public class Provider_PermissionExtra extends BaseContentProvider {

	/** The Constant CONTENT_AUTHORITY. */
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.permission_extra";
	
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
    	// The helper is created with this provider's context, and the table name tells the base
    	// class which table it serves.
    	super.init(Provider_PermissionExtra.class.getSimpleName(), new UsergroupDbHelper (getContext()), Constants.TABLE);
    	return true;
    }

    /* (non-Javadoc)
     * @see com.tormevel.flexconnector.content.provider.BaseContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri uri) {
    	// A negative id means the Uri names no single record, which gives the directory type;
    	// otherwise the item type is returned.
    	long id = getId(uri);
        return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
    
    public class Constants {
    	/** The table name. */
    	public static final String TABLE = "SYS_permissions_extra";

    	/** The field names. */
    	public static final String C_MODULE = "module",
    								C_GROUP = "groupid",
    								C_EXTRA = "extra";

    	/** The table create. */
    	public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + C_MODULE + " string, " + C_GROUP + " int, " + C_EXTRA + " int )";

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
	    	// Uses the same database file name and number as the other providers' helpers, so this
	    	// table sits in that shared file.
	    	super(context, "connect.db", null, 331);
	    }
    	
	    
	    /* (non-Javadoc)
	     * @see com.tormevel.flexconnector.content.helper.Helper_DB#bulkInsert(android.database.sqlite.SQLiteDatabase, android.content.ContentValues[])
	     */
	    @Override
	    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) 
	    {
	    	// Wrapping the loop in one transaction makes the batch atomic and avoids a separate
	    	// commit per row.
	    	db.beginTransaction();
	    	try {
	    		String SQLSentence = "insert or replace into " + Constants.TABLE + " ";    		
	    		// Slots follow this order: _id 1, module 2, groupid 3, extra 4, and the four
	    		// placeholders must match these columns.
	    		SQLSentence = SQLSentence + "(" +
	    				"_id" + "," +
						Constants.C_MODULE + "," +
						Constants.C_GROUP + "," +
						Constants.C_EXTRA + ") " + " values (" + 
						util_String.implode(",", util_String.repeat("?", 4)) + ")";

	    		SQLiteStatement statement = db.compileStatement(SQLSentence);

	    		int position;
	    		for (ContentValues cv : values)
	    		{
	    			position = 1;
	    			// Every row needs an Integer _id; a missing or differently typed value throws,
	    			// and the catch then abandons the whole batch.
	    			statement.bindLong(position, Long.valueOf((Integer) cv.get("_id")));
	    			position++;

	    			if(cv.get(Constants.C_MODULE) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_MODULE));
	    			}
	    			// The slot moves on even when module was absent, so groupid always lands in
	    			// slot 3, and the skipped slot stays NULL.
	    			position++;
	    			
	    			if(cv.get(Constants.C_GROUP) != null) {
	    				statement.bindLong(position, Long.valueOf((Integer) cv.get(Constants.C_GROUP)));
	    			}
	    			position++;
	    			
	    			if(cv.get(Constants.C_EXTRA) != null) {
	    				statement.bindString(position, (String) cv.get(Constants.C_EXTRA));
	    			}

	    			statement.executeInsert();
	    			// Bindings are cleared before the next row so that a field missing from that
	    			// row is stored as NULL rather than repeating this row's value.
	    			statement.clearBindings();
	    		}

	    		db.setTransactionSuccessful();
	    		// The count is the number of input rows, with replaced rows included; an empty
	    		// array commits nothing and returns 0.
	    		return values.length;
	    	} 
	    	catch (Exception e) {
	    		// Every exception path returns -1; because the transaction was not marked
	    		// successful, endTransaction discards all rows of this call.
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
