/*
 * Exposes the UP_TM_assessment table of connect.db through a content provider and gives it a
 * batched insert. onCreate passes a nested helper and the table name to the base class init, and
 * getType returns the directory MIME type when getId finds no id in the URI. bulkInsert compiles
 * one twelve-column insert, binds each ContentValues entry in column order and runs the batch in
 * one transaction. Constants supplies the table's create and drop SQL and the keys that tie caller
 * data to column names.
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

public class Push_TM_Assessment extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_tm_assessment";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_tm_assessment";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_tm_assessment";

	@Override
	public boolean onCreate() {
		// The helper is created with this provider's context, and true is returned
		// unconditionally.
		super.init(Push_TM_Manual.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	
	@Override
	public String getType(Uri uri) {
		// Zero or a positive id means a single record; a negative one means a directory.
		return getId(uri) < 0 ? Push_TM_Assessment.MULTIPLE_RECORDS_MIME_TYPE : Push_TM_Assessment.SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB
	{
		public EquipmentProjectTransderDbHelper(Context context) {
			// Opens connect.db at schema version 331; only bulkInsert is overridden.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// Twelve columns, twelve placeholders and twelve binds below must stay aligned;
				// C_SUB writes the submitted column and C_EID the employeeid column.
				String sql = "insert or replace into "+ Constants.TABLE+" ("+
						Constants.C_EID+","+
						Constants.C_MID+","+
						Constants.C_DATE+","+
						Constants.C_COMPANY+","+
						Constants.C_ASSESSOR+","+
						Constants.C_COMMENTS+","+
						Constants.C_LAT+","+
						Constants.C_LON+","+
						Constants.C_EMPLOYEE_SIGNATURE+","+
						Constants.C_ASSESSOR_SIGNATURE+","+
						Constants.C_SUB+","+
						Constants.C_STATUS+
						") values ("+util_String.implode(",", util_String.repeat("?", 12))+")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values) {
					//employeeid, mid, date, company, assessor, comments, lat, lon, employee_signature, assessor_signature, submitted, status
					int index=1;
					if(cv.get(Constants.C_EID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_EID));
					index++;
					if(cv.get(Constants.C_MID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_MID));
					index++;
					if(cv.get(Constants.C_DATE)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_DATE));
					index++;
					if(cv.get(Constants.C_COMPANY)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_COMPANY));
					index++;
					if(cv.get(Constants.C_ASSESSOR)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_ASSESSOR));
					index++;
					if(cv.get(Constants.C_COMMENTS)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_COMMENTS));
					index++;
					// Latitude and longitude are stored as strings, so callers must put String
					// values, not doubles.
					if(cv.get(Constants.C_LAT)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_LAT));
					index++;
					if(cv.get(Constants.C_LON)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_LON));
					index++;
					// Both signatures are bound as strings with bindString, so they must be given
					// as String values.
					if(cv.get(Constants.C_EMPLOYEE_SIGNATURE)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_EMPLOYEE_SIGNATURE));
					index++;
					if(cv.get(Constants.C_ASSESSOR_SIGNATURE)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_ASSESSOR_SIGNATURE));
					index++;
					if(cv.get(Constants.C_SUB)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_SUB));
					index++;
					if(cv.get(Constants.C_STATUS)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_STATUS));
	
					insert.executeInsert();
					// Clears all twelve parameters so a key absent from the next row is stored as
					// NULL, not the previous row's value.
					insert.clearBindings();
				}
				// Marks the batch for commit; skipping it on an exception makes endTransaction
				// roll back every row.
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
				// Closes the transaction even when the catch block has already chosen -1.
				db.endTransaction();
			}
			return values.length;
		}
	}

	
	public class Constants {
		public static final String TABLE = "UP_TM_assessment";

		/**
		 * The create SQL declares the same twelve data columns as the insert plus an autoincrement
		 * _id that the insert never sets.
		 */
		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, mid int, date long, company int,assessor int,comments string,lat string,lon string,employee_signature string,assessor_signature string,submitted int, status int )";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

		public static final String C_EID = "employeeid";
		public static final String C_MID = "mid";
		public static final String C_DATE = "date";
		public static final String C_COMPANY = "company";
		public static final String C_ASSESSOR = "assessor";
		public static final String C_COMMENTS = "comments";
		public static final String C_LAT = "lat";
		public static final String C_LON = "lon";
		public static final String C_EMPLOYEE_SIGNATURE = "employee_signature";
		public static final String C_ASSESSOR_SIGNATURE = "assessor_signature";
		public static final String C_SUB = "submitted";
		public static final String C_STATUS = "status";
	}
}
