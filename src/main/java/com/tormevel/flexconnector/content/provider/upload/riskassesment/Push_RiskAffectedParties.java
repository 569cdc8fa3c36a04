/*
 * Acts as a content provider for the upload table UP_RR_afectedParties. The table has the same
 * four data columns as the supervisor table. onCreate registers a helper and Constants.TABLE with
 * the base provider. The helper's bulkInsert copies each ContentValues row into the table through
 * one compiled insert, committing only if every row succeeds.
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
import com.tormevel.utilities.util_String;

public class Push_RiskAffectedParties extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_afectedParties";
	public static final Uri CONTENT_URI = Uri.parse("content://"+ CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	
	public class Constants {
		public final static String TABLE = "UP_RR_afectedParties";
		/**
		 * The numeric ids and the submitted flag are all declared int, and bulkInsert binds each
		 * of them from an Integer.
		 */
		public final static String  TABLE_CREATE =  "create table IF NOT EXISTS " + TABLE +" (_id INTEGER PRIMARY KEY AUTOINCREMENT, rrid int, masterid int, submitted int, lriskid int )";
		/**
		 * This statement adds lriskid, which TABLE_CREATE already declares, so it can run only
		 * against a table that lacks that column.
		 */
		public final static String  UPGRATE_309 =  "ALTER TABLE " + TABLE + " ADD lriskid int ";
		public final static String  TABLE_DROP =  "DROP TABLE IF EXISTS " + TABLE;
		
		public static final String C_RISKID = "rrid";
		public static final String C_MASTERID = "masterid";
		public static final String C_SUBMITTED = "submitted";
		public static final String C_LRISKID = "lriskid";
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_RiskAccounability.class.getSimpleName(),new RDbHelper(getContext()),Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id maps to the dir type and any other id to the item type, so getType never
		// returns null.
		if (getId(uri) < 0) return MULTIPLE_RECORDS_MIME_TYPE;
		 else return SINGLE_RECORD_MIME_TYPE;
	}
	
	class RDbHelper extends Helper_DB {
		public RDbHelper(Context context) { super(context, "connect.db", null, 331); }
		
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values)
		{
			db.beginTransaction();
			try	{
				String sql = "insert or replace into " + Constants.TABLE +" " +
								"(" +
								"rrid,masterid,submitted,lriskid" +
								")" +
								" values (" + util_String.implode(",", util_String.repeat("?", 4)) +")";				

				// One compiled statement serves every row; only the bindings change between
				// iterations.
				SQLiteStatement insert = db.compileStatement(sql);
				int parameter = 1;
				{
					for (ContentValues row : values) {
						parameter = 1;
						// The parameter++ is a separate statement after the if, so a null value
						// leaves its position unbound rather than shifting later values forward.
						if ( row.get(Constants.C_RISKID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_RISKID))); parameter++;
						if ( row.get(Constants.C_MASTERID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_MASTERID))); parameter++;
						if ( row.get(Constants.C_SUBMITTED) != null)	insert.bindLong(parameter, ((Integer)row.get(Constants.C_SUBMITTED))); parameter++;
						if ( row.get(Constants.C_LRISKID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_LRISKID))); parameter++;

						insert.executeInsert();
						insert.clearBindings();
					}
				}
				db.setTransactionSuccessful();
			}catch (Exception e){
				// Because the for loop runs inside the try, a null array is caught here and
				// returns -1 instead of throwing.
				if (e.getMessage() == null) return -1;
				e.getMessage();
				return -1;
			}finally{
				db.endTransaction();
			}
			return values.length;
		}		
	}
}
