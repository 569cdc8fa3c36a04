/*
 * Exposes the UP_TOR_Attendance table of connect.db through a content provider and gives it a
 * batched insert. onCreate hands a nested helper and the table name to the base class init, and
 * getType returns the directory or single-record MIME type depending on the sign of the id getId
 * reads from the URI. bulkInsert binds eleven values per ContentValues entry, in column order,
 * into one compiled statement and commits the array as one transaction. Constants lists the column
 * keys callers must use, along with the create and drop SQL.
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

public class Push_TOR_Attendance extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_orientation_attendanace";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_orientation_attendanace";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_orientation_attendanace";

	@Override
	public boolean onCreate() {
		// Returns true as soon as the helper is built on this provider's context.
		super.init(Push_TOR_Attendance.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id means no record id in the URI, so the directory type is returned.
		return getId(uri) < 0 ? Push_TOR_Attendance.MULTIPLE_RECORDS_MIME_TYPE : Push_TOR_Attendance.SINGLE_RECORD_MIME_TYPE;
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB
	{
		public EquipmentProjectTransderDbHelper(Context context) {
			// Opens connect.db at schema version 331 and overrides only bulkInsert.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// Eleven columns must match the eleven placeholders and the bind order below;
				// moving a column here without moving its bind puts values in the wrong columns.
				String sql = "insert or replace into "+ Constants.TABLE+" ("+
						Constants.C_CID+","+
						Constants.C_EID+","+
						Constants.C_PROJECTID+","+
						Constants.C_COMPLETED+","+
						Constants.C_NFC+","+
						Constants.C_SIGNATURE+","+
						Constants.C_PMI+","+
						Constants.C_COMPANY+","+
						Constants.C_COMPANY_OTHER+","+
						Constants.C_FIRSTNAME+","+
						Constants.C_SURNAME+
						") values ("+util_String.implode(",", util_String.repeat("?", 11))+")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values) {
					//courseid, eid, projectid, completed, nfc, signature, pmi, company, companyother, firstname, surname
					int index=1;
					if(cv.get(Constants.C_CID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_CID));
					index++;
					if(cv.get(Constants.C_EID)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_EID));
					index++;
					if(cv.get(Constants.C_PROJECTID)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_PROJECTID));
					index++;
					if(cv.get(Constants.C_COMPLETED)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_COMPLETED));
					index++;
					if(cv.get(Constants.C_NFC)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_NFC));
					index++;
					// signature, pmi, companyother, firstname and surname are bound as strings and
					// must be String values.
					if(cv.get(Constants.C_SIGNATURE)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_SIGNATURE));
					index++;
					if(cv.get(Constants.C_PMI)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_PMI));
					index++;
					if(cv.get(Constants.C_COMPANY)!=null)
						insert.bindLong(index, (Long)cv.get(Constants.C_COMPANY));
					index++;
					if(cv.get(Constants.C_COMPANY_OTHER)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_COMPANY_OTHER));
					index++;
					if(cv.get(Constants.C_FIRSTNAME)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_FIRSTNAME));
					index++;
					if(cv.get(Constants.C_SURNAME)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_SURNAME));
	
					insert.executeInsert();
					// Resets all eleven parameters so a key missing from the next row is stored as
					// NULL.
					insert.clearBindings();
				}
				// Only this call lets endTransaction commit; any exception before it leaves the
				// batch uncommitted.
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
				// Closes the transaction on both success and failure.
				db.endTransaction();
			}
			return values.length;
		}
	}


	
	public class Constants {
		public static final String TABLE = "UP_TOR_Attendance";

		/**
		 * The create SQL declares the same eleven data columns as the insert, plus an
		 * autoincrement _id that the insert leaves for SQLite to assign.
		 */
		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid int, eid int, projectid int, completed int, nfc int, signature string, pmi string, company int, companyother string, firstname string, surname string )";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

		public static final String C_CID = "courseid";
		public static final String C_EID = "eid";
		public static final String C_PROJECTID = "projectid";
		public static final String C_COMPLETED = "completed";
		public static final String C_NFC = "nfc";
		public static final String C_SIGNATURE = "signature";
		public static final String C_PMI = "pmi";
		public static final String C_COMPANY = "company";
		public static final String C_COMPANY_OTHER = "companyother";
		public static final String C_FIRSTNAME = "firstname";
		public static final String C_SURNAME = "surname";
	}
}
