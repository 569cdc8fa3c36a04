/*
 * Acts as a content provider for the upload table UP_RR_EQ, whose rows pair a riskid with an eqid
 * and carry an lriskid. onCreate registers a helper and the table name with the base provider. The
 * helper's bulkInsert inserts every row of a ContentValues array under one transaction, binding
 * three values by position.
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

public class Push_RiskEQ_Applicable extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_RR_EQ";
	public static final Uri CONTENT_URI = Uri.parse("content://"+ CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	
	public class Constants {
		public final static String TABLE = "UP_RR_EQ";
		/**
		 * Besides _id, the table holds only integer columns, and bulkInsert binds all three from
		 * Integer values.
		 */
		public final static String  TABLE_CREATE =  "create table IF NOT EXISTS " + TABLE +" (_id INTEGER PRIMARY KEY AUTOINCREMENT, riskid int, eqid int, lriskid int )";
		/**
		 * lriskid is already in TABLE_CREATE, so running this statement on such a table would fail
		 * as a duplicate column.
		 */
		public final static String  UPGRATE_309 =  "ALTER TABLE " + TABLE + " ADD lriskid int ";
		public final static String  TABLE_DROP =  "DROP TABLE IF EXISTS " + TABLE;
		
		public static final String C_RRID = "riskid";
		public static final String C_EQID = "eqid";
		public static final String C_LRISKID = "lriskid";
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_RiskPPE.class.getSimpleName(),new EquipmentProjectTransderDbHelper(getContext()),"UP_RR_EQ");
		return true;
	}

	
	@Override
	public String getType(Uri uri) {
		// The result hinges only on whether getId returns a negative number.
		if (getId(uri) < 0) return MULTIPLE_RECORDS_MIME_TYPE;
		 else return SINGLE_RECORD_MIME_TYPE;
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) { super(context, "connect.db", null, 331); }
		

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values)
		{
			db.beginTransaction();
			try	{
				String sql = "insert or replace into " + Constants.TABLE +" " +
								"(" +
								"riskid,eqid,lriskid" +
								")" +
								" values (" + util_String.implode(",", util_String.repeat("?", 3)) +")";				

				SQLiteStatement insert = db.compileStatement(sql);
				int parameter = 1;
				{
					for (ContentValues row : values) {
						parameter = 1;
						// A missing key still advances the position. For example, a row with only
						// eqid binds position 2, and riskid and lriskid insert as NULL.
						if ( row.get(Constants.C_RRID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_RRID))); parameter++;
						if ( row.get(Constants.C_EQID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_EQID))); parameter++;
						if ( row.get(Constants.C_LRISKID) != null)	insert.bindLong(parameter, ((Integer)row.get(Constants.C_LRISKID))); parameter++;

						insert.executeInsert();
						insert.clearBindings();
					}
				}
				db.setTransactionSuccessful();
			}catch (Exception e){
				// Any failure, such as a null array or a non-Integer value, returns -1, and the
				// finally block rolls back all rows of the call.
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
