/*
 * Exposes the UP_TM_appanswer table of connect.db through a content provider with a batched insert
 * for answer rows. onCreate hands a nested helper and the table name to the base class init, and
 * getType maps the URI's id to a directory or single-record MIME type. bulkInsert binds four
 * values per ContentValues entry into one compiled statement inside a single transaction. The keys
 * in Constants are both the column names and the keys callers must put in each ContentValues.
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

public class Push_TM_Answer extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_tm_app_answer";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_tm_app_answer";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_tm_app_answer";

	@Override
	public String getType(Uri uri) {
		// getId returning a negative value means the URI names no single record, so the directory
		// type is returned.
		return getId(uri) < 0 ? Push_TM_Answer.MULTIPLE_RECORDS_MIME_TYPE : Push_TM_Answer.SINGLE_RECORD_MIME_TYPE;
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_TM_Manual.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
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
				// Column order here fixes the parameter positions: liid is 1, type 2, answer 3,
				// status 4, and the placeholder count 4 must change whenever a column is added.
				String sql = "insert or replace into "+ Constants.TABLE+" ("+
						Constants.C_LIID+","+
						Constants.C_TYPE+","+
						Constants.C_ANSWER+","+
						Constants.C_STATUS+
						") values ("+util_String.implode(",", util_String.repeat("?", 4))+")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values) {
					//liid, type, answer, status
					int index=1;
					if(cv.get(Constants.C_LIID)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_LIID));
					index++;
					if(cv.get(Constants.C_TYPE)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_TYPE));
					index++;
					if(cv.get(Constants.C_ANSWER)!=null)
						insert.bindString(index, (String)cv.get(Constants.C_ANSWER));
					index++;
					if(cv.get(Constants.C_STATUS)!=null)
						insert.bindLong(index, (Integer)cv.get(Constants.C_STATUS));
	
					insert.executeInsert();
					// Resets every parameter to NULL so the next row does not inherit this row's
					// values.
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
				// Ends the transaction on every path; it commits only if setTransactionSuccessful
				// ran.
				db.endTransaction();
			}
			return values.length;
		}
	}

	
	public class Constants {
		public static final String TABLE = "UP_TM_appanswer";

		public static final String TABLE_CREATE =
				"create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, liid int, type int, answer string, status int )";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

		public static final String C_LIID = "liid";
		public static final String C_TYPE = "type";
		public static final String C_ANSWER = "answer";
		public static final String C_STATUS = "status";
	}
}
