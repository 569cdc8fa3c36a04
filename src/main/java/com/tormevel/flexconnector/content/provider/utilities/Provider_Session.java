/*
 * Declares a content provider for a single session table. Android calls onCreate, which hands the
 * provider's name, a database helper and the table name to BaseContentProvider. getType answers
 * with a single-record or multi-record MIME type, depending on the id that getId finds in the URI.
 * The Constants class holds the column names, which the create, drop and upgrade statements and
 * bulkInsert all use. bulkInsert writes an array of rows in one transaction and keys each row on
 * its _id.
 */
package com.tormevel.flexconnector.content.provider.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Session extends BaseContentProvider {
	
	public static final String CONTENT_AUTHORITY = 
		"com.tormevel.flexconnector.session";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." +
			 CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." +
			 CONTENT_AUTHORITY;
	
	/**
	 * The table name passed here must equal Constants.TABLE, because bulkInsert writes to
	 * Constants.TABLE directly.
	 */
	public boolean onCreate() {
		  super.init(Provider_Session.class.getSimpleName(), new SyncMasterDbHelper(getContext()),
				  Constants.TABLE );
		  return true;
	  }
	
	/**
	 * getId is inherited from BaseContentProvider; any negative result selects the dir (multiple
	 * records) type, and zero or more selects the item type.
	 */
	public String getType(Uri uri) {
		long id = getId(uri);
		if (id < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}
	
	/**
	 * A column renamed here changes TABLE_CREATE, the upgrades and bulkInsert together, but not
	 * rows already stored under the old name.
	 */
	public class Constants {
		public static final String TABLE = "SESS_session";

		public static final String C_EID = "sess_eid";
		public static final String C_USERGROUP = "usergroup";
		public static final String C_PAVAIL = "projectsAvailable";
		public static final String C_PID = "sess_projectid";
		public static final String C_TIMEOUT = "sess_timeout";
		public static final String C_PERMISSIONS = "session_permissions";
		public static final String C_USERNAME = "sess_username";
		public static final String C_NOTE_TASK = "note_wo";
		public static final String C_NOTE_EQI = "note_eqi";
		public static final String C_NOTE_EQM = "note_eqm";
		public static final String C_COMPANY = "sess_company";

		
		
		public static final String TABLE_CREATE =
		    "create table IF NOT EXISTS " + TABLE + " " +
		    "(_id int primary key, " +
		    C_EID + " int, " +
		    C_USERGROUP + " int, " +
		    C_PAVAIL + " string, " +
		    C_PID + " int, " +
		    C_TIMEOUT + " long, " +
		    C_PERMISSIONS + " string, " +
		    C_USERNAME + " string, " +
		    C_NOTE_TASK + " int, " +
		    C_NOTE_EQI + " int, " +
		    C_NOTE_EQM + " int, " +
		    C_COMPANY + " int)";
		
		public static final String TABLE_DROP = 
				"DROP TABLE IF EXISTS " + TABLE;
		
		/**
		 * TABLE_CREATE already includes every column these statements add, so they only apply to a
		 * table created without them; in SQLite, adding a column that already exists raises a
		 * duplicate column error.
		 */
		public static final String TABLE_UPGRADE1 = 
				"ALTER TABLE " + TABLE + " ADD " + Constants.C_USERNAME + " string " ;
		
		public static final String TABLE_UPGRADE2 = 
				"ALTER TABLE " + TABLE + " ADD " + Constants.C_NOTE_TASK + " int " ;

		public static final String TABLE_UPGRADE3 = 
				"ALTER TABLE " + TABLE + " ADD " + Constants.C_NOTE_EQI + " int " ;

		public static final String TABLE_UPGRADE4 = 
				"ALTER TABLE " + TABLE + " ADD " + Constants.C_NOTE_EQM + " int " ;

		public static final String TABLE_UPGRADE_163_1 = 
				"ALTER TABLE " + TABLE + " ADD " + Constants.C_COMPANY + " int " ;
	}
	

	class SyncMasterDbHelper extends Helper_DB {
			
		/**
		 * All three helpers in these providers pass the same file name connect.db and the same
		 * number 331 to Helper_DB.
		 */
		public SyncMasterDbHelper(Context context) {
			super(context, "connect.db", null, 331);
			
		}
		/**
		 * Compiles one insert-or-replace statement and runs it once per ContentValues, binding
		 * parameters by position in the column order given. An empty array commits nothing and
		 * returns 0; a failure on any row rolls back all rows and returns -1.
		 */
		@Override
		public int bulkInsert( SQLiteDatabase db, ContentValues[] values ) {
			String	sql ;
			
			// Bulk insert records in a single transaction
			db.beginTransaction();
			try {   
				sql = "insert or replace into " + Constants.TABLE + " (" +		
			                "_id"+","+
				    		Constants.C_EID+","+
							Constants.C_USERGROUP+","+
							Constants.C_PAVAIL+","+
							Constants.C_PID+","+
							Constants.C_TIMEOUT+","+
							Constants.C_PERMISSIONS+","+
							Constants.C_USERNAME+","+
							Constants.C_NOTE_TASK+","+
							Constants.C_NOTE_EQI+","+
							Constants.C_NOTE_EQM+","+
							Constants.C_COMPANY+") " +
				    			" values ("+ util_String.implode(",", util_String.repeat("?", 12)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues value : values) {
					// Parameter positions start at 1 in SQLiteStatement, and each position matches
					// the column at the same place in the column list.
					int i = 1;

					// _id is always bound; if it is missing, unboxing the null throws, the catch
					// returns -1 and the transaction rolls back.
					insert.bindLong(i, (Integer) value.get("_id")); i++;
					  
					// Each i++ sits outside its if, so the position still advances when a value is
					// absent; that parameter stays unbound and SQLite stores NULL for it. For
					// example, a row without C_EID still puts C_USERGROUP at position 3.
					if (value.get(Constants.C_EID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_EID)); i++;
					if (value.get(Constants.C_USERGROUP) != null) insert.bindLong(i,(Integer) value.get(Constants.C_USERGROUP)); i++;
					if (value.get(Constants.C_PAVAIL) != null) insert.bindString(i,(String) value.get(Constants.C_PAVAIL)); i++;
					if (value.get(Constants.C_PID) != null) insert.bindLong(i,(Integer) value.get(Constants.C_PID)); i++;
					// Timeout is the only value cast to Long; the other numeric columns expect
					// Integer, and a value of the other boxed type throws ClassCastException.
					if (value.get(Constants.C_TIMEOUT) != null) insert.bindLong(i, (Long) value.get(Constants.C_TIMEOUT)); i++;
					if (value.get(Constants.C_PERMISSIONS) != null) insert.bindString(i, (String) value.get(Constants.C_PERMISSIONS)); i++;
					if (value.get(Constants.C_USERNAME) != null) insert.bindString(i, (String) value.get(Constants.C_USERNAME)); i++;
					if (value.get(Constants.C_NOTE_TASK) != null) insert.bindLong(i,(Integer) value.get(Constants.C_NOTE_TASK)); i++;
					if (value.get(Constants.C_NOTE_EQI) != null) insert.bindLong(i,(Integer) value.get(Constants.C_NOTE_EQI)); i++;
					if (value.get(Constants.C_NOTE_EQM) != null) insert.bindLong(i,(Integer) value.get(Constants.C_NOTE_EQM)); i++;
					if (value.get(Constants.C_COMPANY) != null) insert.bindLong(i,(Integer) value.get(Constants.C_COMPANY)); i++;
					
					insert.executeInsert();
					// Clearing the bindings keeps a value bound for one row from carrying over
					// into the next row when that row lacks the column.
					insert.clearBindings();
				}

			    db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() == null) {
					return -1;
				}
				ex.getMessage();
				return -1;
			}
			finally {
				db.endTransaction();
			}  

			// Counts the rows given, including rows that replaced an existing _id.
			return values.length;
		}
	}

}
