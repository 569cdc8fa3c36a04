/*
 * Exposes the STD_SEC_patrolcp table through a BaseContentProvider subclass configured in
 * onCreate. Its DbHelper on connect.db bulk-writes ContentValues with one insert-or-replace
 * statement in a single transaction, keeping all rows or none. Constants names the columns, patrol
 * id, checkpoint id, time, display order and active flag, used by both the insert and the schema.
 */
package com.tormevel.flexconnector.content.provider.data.security;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_SEC_CPatrolCheckpoint extends BaseContentProvider {
	// CONTENT_AUTHORITY is simply like an application package name that helps android identify our content provider uniquely
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.sec_master_patrolcp";
	
	// A content provider is mostly used for accessing lists of content, or multiple rows. So general mime type is "dir"
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

	// Parsed content uri
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	
	@Override
	public boolean onCreate(){
		// The base class receives the simple class name, a helper on connect.db and this
		// provider's table name.
		super.init(Provider_SEC_CPatrolCheckpoint.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the multi-row MIME type; any other id selects the
		// single-row type.
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	
	class DbHelper extends Helper_DB {
		public DbHelper(Context context) {
			// Shares connect.db and its version number with the other providers here.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values){
			db.beginTransaction();
			try {
				// Six placeholders for six columns in the same order; a row whose _id already
				// exists is replaced.
				String SQL = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_PATROLID + "," + Constants.C_CPID + "," + Constants.C_TIME + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";
				SQLiteStatement statement = db.compileStatement(SQL);
				for (ContentValues val : values) {
					// Positions are fixed from 1 to 6, so a null field just skips its slot. For
					// example, with no cpid, num moves from 3 to 4, time binds at 4, and cpid is
					// stored as NULL.
					int num = 1;
					// A missing or non-Integer _id throws here and the batch returns -1.
					statement.bindLong(num++, ((Integer) val.get("_id")));
					
					if(val.get(Constants.C_PATROLID) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_PATROLID)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_CPID) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_CPID)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_TIME) != null){
						statement.bindString(num++,((String) val.get(Constants.C_TIME)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_DISPLAYORDER) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_DISPLAYORDER)));
					}else{
						num++;
					}
					
					if(val.get(Constants.C_ACTIVE) != null){
						statement.bindLong(num++,((Integer) val.get(Constants.C_ACTIVE)));
					}else{
						num++;
					}
					
					statement.executeInsert();
					// Clears this row's values so unbound slots of the next row become NULL rather
					// than reusing them.
					statement.clearBindings();
				}
				// Only a batch in which every row was inserted gets committed.
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				// Either branch returns -1, and endTransaction in finally then discards every row
				// of the batch.
				if(ex.getMessage() == null){
					return -1;
				}else{
					ex.getMessage();
					return -1;
				}
			} finally {
				db.endTransaction();
			}

			// Returns the number of rows given, or 0 for an empty array.
			return values.length;
		}
	}
	
	public class Constants{
		// Name of table in database
		public static final String TABLE = "STD_SEC_patrolcp";
		
		public static final String C_PATROLID = "patrolid";
		public static final String C_CPID = "cpid";
		public static final String C_TIME = "time";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";
		
		/**
		 * _id is the primary key on which insert or replace detects duplicates.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id int primary key, " + C_PATROLID + " int, " + C_CPID + " int, " + C_TIME + " string, " + C_DISPLAYORDER + " int, " + C_ACTIVE + " int )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE + "";
	}
}
