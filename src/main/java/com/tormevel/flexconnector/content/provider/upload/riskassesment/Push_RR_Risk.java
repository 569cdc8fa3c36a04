/*
 * Acts as a content provider over a local upload table of risk records. The Constants class holds
 * the table's create and drop SQL and the key for each column. onCreate passes a database helper
 * and the table name to the base provider. The helper's bulkInsert writes an array of
 * ContentValues through one compiled insert inside a single transaction. The column names in
 * TABLE_CREATE, the Constants keys, the insert's column list and the order of the bind lines must
 * all agree, because each value is bound by position.
 */
package com.tormevel.flexconnector.content.provider.upload.riskassesment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Push_RR_Risk extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_RR_Risk";
	public static final Uri CONTENT_URI = Uri.parse("content://"+ CONTENT_AUTHORITY);
	/**
	 * With Android's item base type this yields
	 * vnd.android.cursor.item/vnd.com.tormevel.flexconnector.up_RR_Risk; the multiple-record type
	 * differs only in using the dir base type.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	
	public class Constants {
		public final static String TABLE = "UP_RR_Risk";
		/**
		 * A declared type like string contains none of the names SQLite maps to text affinity, so
		 * these columns take numeric affinity, and a bound string that reads as a number, such as
		 * "12", is stored as a number.
		 */
		public final static String  TABLE_CREATE =  "create table IF NOT EXISTS " + TABLE +" (_id INTEGER PRIMARY KEY AUTOINCREMENT, riskId int, catid int, owner int, projectid int, " +
				"nps string, locid int, name string, _reference string, open_likelihood string, open_consequence string, " +
				"open_rr string, closing_likelihood string, closing_consequence string, closing_rr string, personresponsible string, " +
				"status string, dateupdated string, submitted int\t" +
			")";
		public final static String  TABLE_DROP =  "DROP TABLE IF EXISTS " + TABLE;
		
		public static final String C_RISKID = "riskId";
		public static final String C_CATID = "catid";
		public static final String C_OWNER = "owner";
		public static final String C_PROJECTID = "projectid";
		public static final String C_NPS = "nps";
		public static final String C_LOCID = "locid";
		public static final String C_NAME = "name";
		public static final String C_REFERENCES = "_reference";
		public static final String C_OPEN_LIKELIHOOD = "open_likelihood";
		public static final String C_OPEN_CONSEQUENCE = "open_consequence";
		public static final String C_OPEN_RR = "open_rr";
		public static final String C_CLOSEING_LIKELIHOOD = "closing_likelihood";
		public static final String C_CLOSEING_CONSEQUENCE = "closing_consequence";
		public static final String C_CLOSEING_RR = "closing_rr";
		public static final String C_PERSON_RESPONSIBLE = "personresponsible";
		public static final String C_STATUS = "status";
		public static final String C_DATE_UPDATED = "dateupdated";
		public static final String C_SUBBMITED = "submitted";
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative id from getId gets the dir type for the whole table; zero or any positive id
		// gets the item type.
		if (getId(uri) < 0) return MULTIPLE_RECORDS_MIME_TYPE;
		 else return SINGLE_RECORD_MIME_TYPE;
	}
	
	@Override
	public boolean onCreate() {
		L.i(TAG , "Starting on create");
		// onCreate returns true without checking anything, so the provider reports success
		// whatever init does.
		super.init(Push_RR_Risk.class.getSimpleName(),new RR_Risk_DbHelper(getContext()),Constants.TABLE);
		return true;
	}
	
	class RR_Risk_DbHelper extends Helper_DB {
		/**
		 * Passes the same database name and number as the helpers of the other upload providers in
		 * this package.
		 */
		public RR_Risk_DbHelper(Context context) { super(context, "connect.db", null, 331); }
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// values.length is read before the try block, so a null array throws
			// NullPointerException to the caller rather than returning -1.
			L.i(TAG , "Starting bulkinsert :" + values.length + "rows");
			db.beginTransaction();
			try	{
				String sql = "insert or replace into " + Constants.TABLE +" " +
								"(" +
								"riskId,catid,owner,projectid,nps,locid,name,_reference,open_likelihood," +
								"open_consequence,open_rr,closing_likelihood," +
								"closing_consequence,closing_rr,personresponsible,status,dateupdated,submitted" +
								")" +
								" values (" + util_String.implode(",", util_String.repeat("?", 18)) +")";				

				SQLiteStatement insert = db.compileStatement(sql);
				int parameter = 1;
				{
					for (ContentValues row : values) {
						parameter = 1;
						// The increment sits outside the if, so a missing key still uses up its
						// position and later values stay aligned. For example, a row without catid
						// leaves position 2 unbound, and owner still lands in position 3. Each
						// cast must match the stored type: an Integer key holding a Long throws
						// ClassCastException.
						if ( row.get(Constants.C_RISKID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_RISKID))); parameter++;
						if ( row.get(Constants.C_CATID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_CATID))); parameter++;
						if ( row.get(Constants.C_OWNER) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_OWNER))); parameter++;
						if ( row.get(Constants.C_PROJECTID) != null)	insert.bindLong(parameter, ((Integer)row.get(Constants.C_PROJECTID))); parameter++;
						if ( row.get(Constants.C_NPS) != null)			insert.bindString(parameter, ((String)row.get(Constants.C_NPS))); parameter++;
						if ( row.get(Constants.C_LOCID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_LOCID))); parameter++;
						if ( row.get(Constants.C_NAME) != null)			insert.bindString(parameter, ((String)row.get(Constants.C_NAME))); parameter++;
						if ( row.get(Constants.C_REFERENCES) != null)	insert.bindString(parameter, ((String)row.get(Constants.C_REFERENCES))); parameter++;
						if ( row.get(Constants.C_OPEN_LIKELIHOOD) != null)	insert.bindString(parameter, ((String)row.get(Constants.C_OPEN_LIKELIHOOD))); parameter++;
						if ( row.get(Constants.C_OPEN_CONSEQUENCE) != null)	insert.bindString(parameter, ((String)row.get(Constants.C_OPEN_CONSEQUENCE))); parameter++;
						if ( row.get(Constants.C_OPEN_RR) != null)		insert.bindString(parameter, ((String)row.get(Constants.C_OPEN_RR))); parameter++;
						if ( row.get(Constants.C_CLOSEING_LIKELIHOOD) != null)		insert.bindString(parameter, ((String)row.get(Constants.C_CLOSEING_LIKELIHOOD))); parameter++;
						if ( row.get(Constants.C_CLOSEING_CONSEQUENCE) != null)		insert.bindString(parameter, ((String)row.get(Constants.C_CLOSEING_CONSEQUENCE))); parameter++;
						if ( row.get(Constants.C_CLOSEING_RR) != null)				insert.bindString(parameter, ((String)row.get(Constants.C_CLOSEING_RR))); parameter++;
						if ( row.get(Constants.C_PERSON_RESPONSIBLE) != null)	insert.bindString(parameter, ((String)row.get(Constants.C_PERSON_RESPONSIBLE))); parameter++;
						if ( row.get(Constants.C_STATUS) != null)				insert.bindString(parameter, ((String)row.get(Constants.C_STATUS))); parameter++;
						if ( row.get(Constants.C_DATE_UPDATED) != null)			insert.bindString(parameter, ((String)row.get(Constants.C_DATE_UPDATED))); parameter++;
						if ( row.get(Constants.C_SUBBMITED) != null)			insert.bindLong(parameter, ((Integer)row.get(Constants.C_SUBBMITED))); parameter++;

						insert.executeInsert();
						// Unbound positions insert as NULL. Clearing after each row stops one
						// row's value filling the next row's unbound position; without it, a row
						// missing status would reuse the previous status.
						insert.clearBindings();
					}
				}
				db.setTransactionSuccessful();
			}catch (Exception e){
				// Any exception yields -1, and because setTransactionSuccessful was not reached,
				// endTransaction rolls back every row of this call.
				if (e.getMessage() == null) return -1;
				e.getMessage();
				return -1;
			}finally{
				db.endTransaction();
			}
			// On success the result is the array length, so an empty array commits nothing and
			// returns 0.
			return values.length;
		}
	}
}
