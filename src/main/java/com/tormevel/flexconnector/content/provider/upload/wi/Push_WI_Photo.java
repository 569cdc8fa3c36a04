/*
 * Stores photo rows waiting for upload and exposes them through a content provider. onCreate
 * passes a WIDbHelper and Constants.TABLE to the base provider. bulkInsert then writes each
 * ContentValues through one compiled four-column insert inside a single transaction. The image
 * data and thumbnail are bound as strings, so callers must put them into ContentValues as String
 * values.
 */
package com.tormevel.flexconnector.content.provider.upload.wi;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_WI_Photo extends BaseContentProvider {
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.up_wi_photo";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd.com.cga.flexconnector.up_wi_photo";
	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wi_photo";
	public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

	@Override
	public String getType(Uri uri) {
		// The item or directory MIME type is chosen by whether getId returns a negative value.
		if (getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	public Push_WI_Photo() {

	}

	@Override
	public boolean onCreate() {		
		super.init(Push_WI_Photo.class.getSimpleName(), new WIDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	public class Constants  {
		public static final String TABLE = "UP_WI_photo";
		public static final String C_IID = "iid";
		public static final String C_DATA = "data";
		public static final String C_THUMB = "thumb";
		public static final String C_FILETYPE = "filetype";
		
		/**
		 * data and thumb are declared as string columns, which matches the bindString calls below.
		 */
		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (" + "_id"
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ C_IID + " int, "
					+ C_DATA + " string, "
					+ C_THUMB + " string, "
					+ C_FILETYPE + " string "
						+ ")";
		
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}
	
	class WIDbHelper extends Helper_DB {
		public WIDbHelper(Context context) {
			// The file name and number match the other helpers in this upload package.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into " + Constants.TABLE +
						" (" +
						Constants.C_IID + "," +
						Constants.C_DATA + "," +
						Constants.C_THUMB + "," +
						Constants.C_FILETYPE + 
						") values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				
				for (ContentValues value: values) {
					// each column keeps its position; missing values stay NULL
					int i = 0;
					i++; if (value.get(Constants.C_IID) != null) {insert.bindLong(i, (Integer) value.get(Constants.C_IID));}
					// A photo value put as a byte array would fail this String cast and abort the
					// batch with -1.
					i++; if (value.get(Constants.C_DATA) != null) {insert.bindString(i, (String) value.get(Constants.C_DATA));}
					i++; if (value.get(Constants.C_THUMB) != null) {insert.bindString(i, (String) value.get(Constants.C_THUMB));}
					i++; if (value.get(Constants.C_FILETYPE) != null) {insert.bindString(i, (String) value.get(Constants.C_FILETYPE));}
					insert.executeInsert();
					// Clearing resets every position to NULL before the next row is bound.
					insert.clearBindings();
				}
				
				db.setTransactionSuccessful();
			} catch (Exception e) {
				// On any exception the method returns -1. finally ends the transaction without
				// success, so rows already inserted in this call are rolled back.
				return -1;
			} finally {
				db.endTransaction();
			}
			
			// This is the count of rows supplied, with 0 for an empty array.
			return values.length;
		}
	}
		
}
