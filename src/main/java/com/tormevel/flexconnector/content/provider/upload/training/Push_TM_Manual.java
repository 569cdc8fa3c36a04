/*
 * Exposes the UP_TM_manual table of connect.db through a content provider with a batched insert
 * for course rows. onCreate gives the base class init a nested helper and the table name, and
 * getType chooses between directory and single-record MIME types from the id getId reads from the
 * URI. bulkInsert binds five values per ContentValues entry into one compiled statement and
 * commits the whole array in one transaction. Constants holds the table's create and drop SQL and
 * the keys that act as both column names and ContentValues keys.
 */
package com.tormevel.flexconnector.content.provider.upload.training;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_TM_Manual extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_tm_manual";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_tm_manual";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_tm_manual";

	@Override
	public boolean onCreate() {
		// Always returns true once the helper is built on this provider's context.
		super.init(Push_TM_Manual.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id selects the directory type; any other id selects the single-record type.
		return getId(uri) < 0 ? Push_TM_Manual.MULTIPLE_RECORDS_MIME_TYPE : Push_TM_Manual.SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB
	{
		public EquipmentProjectTransderDbHelper(Context context) {
			// Opens connect.db at schema version 331.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// Positions are courseid 1, date 2, employeeid 3, cert 4, submitted 5; the
				// placeholder count 5 must match the column list.
				String sql = "insert or replace into "+ Constants.TABLE+" ("+
						Constants.C_CID+","+
						Constants.C_DATE+","+
						Constants.C_EID+","+
						Constants.C_CERT+","+
						Constants.C_SUB+
						") values ("+util_String.implode(",", util_String.repeat("?", 5))+")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values) {
					//courseid, date, employeeid, cert, submitted
					int index=1;
					if(cv.get(Constants.C_CID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_CID));
					index++;
					if(cv.get(Constants.C_DATE)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_DATE));
					index++;
					if(cv.get(Constants.C_EID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_EID));
					index++;
					if(cv.get(Constants.C_CERT)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_CERT));
					index++;
					if(cv.get(Constants.C_SUB)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_SUB));
	
					insert.executeInsert();
					// Clears bindings so any key missing from the next row becomes NULL.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if(e.getMessage()==null)
					return -1;
				else
				{
					String err = e.getMessage();
					return -1;
				}
	
			} finally {
				// Commits only if setTransactionSuccessful ran; otherwise every insert in this
				// call is undone.
				db.endTransaction();
			}
			return values.length;
		}
	}

	
	public class Constants {
		public static final String TABLE = "UP_TM_manual";

		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid int, date long, employeeid int, cert string, submitted int )";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

		public static final String C_CID = "courseid";
		public static final String C_DATE = "date";
		public static final String C_EID = "employeeid";
		public static final String C_CERT = "cert";
		public static final String C_SUB = "submitted";
	}
}
