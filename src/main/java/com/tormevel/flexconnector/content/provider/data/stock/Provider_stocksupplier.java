/*
 * Exposes table STD_STK_stocksupplier in the shared connect.db file through BaseContentProvider.
 * onCreate passes the helper and table name to init. getType picks a list or single-row MIME type
 * from getId. The helper's bulkInsert upserts a whole array of rows in one transaction and returns
 * either the array length or -1.
 */
package com.tormevel.flexconnector.content.provider.data.stock;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_stocksupplier extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.STK_stocksupplier";
	/**
	 * Both types append the authority to a fixed prefix, e.g.
	 * "vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.STK_stocksupplier".
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_stocksupplier.class.getSimpleName(), new SubcontractorDbHelper(getContext()), Constants.TABLE);
		return true;
	}
		
	@Override
	public String getType(Uri uri) {
		// A getId result of -1 gives the dir type; 0 or any positive id gives the item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class SubcontractorDbHelper extends Helper_DB {
		public SubcontractorDbHelper(Context context) {
			// File name and version 331 are the same in every helper in these files, so changing
			// one alone makes them disagree about the same file.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase oDB, ContentValues[] aContentValues) {
			
			oDB.beginTransaction();		
			try {

				// The four listed columns and the four placeholders must stay equal in number and
				// in order, because rows are bound by position below.
				String sSQLTemplate = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_SUB_ID + "," + Constants.C_ITEMID + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 4))+ ")";				
				// Compiled once and reused for every row, so each row costs only binding and one
				// execution.
				SQLiteStatement oStatement = oDB.compileStatement(sSQLTemplate);
									
				int iStatementIndex;
				
				for (ContentValues oContentValues : aContentValues) {
					// SQLite parameters are 1-based, so the index restarts at 1 for each row.
					iStatementIndex = 1;
					// _id is always bound and cast to Integer, so a missing _id or one stored as a
					// Long throws, and the whole batch ends as -1.
					oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get("_id"));
					iStatementIndex++;
					if (oContentValues.get(Constants.C_SUB_ID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_SUB_ID));
					// The index advances even when a value is skipped, which keeps each later
					// column on its own placeholder.
					iStatementIndex++;
					if (oContentValues.get(Constants.C_ITEMID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_ITEMID));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_ACTIVE) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_ACTIVE));
					
					// With insert or replace, a row whose _id already exists is replaced, e.g.
					// sending _id 5 twice leaves one row holding the second values.
					oStatement.executeInsert();
					// Resetting every parameter to NULL keeps a value bound for one row from
					// carrying into a later row that lacks it, so an absent column is stored as
					// NULL.
					oStatement.clearBindings();
				}

				oDB.setTransactionSuccessful();

			} catch (Exception e) {
				// Any exception, a null array included, returns -1. The finally block then ends
				// the transaction without the success mark, so no row from this call is kept.
				if (e.getMessage() == null) return -1;
				
				return -1;
			} finally {
				oDB.endTransaction();
			}
			
			// Counts the rows given, replaced ones included; an empty array commits nothing and
			// returns 0.
			return aContentValues.length;				
		}
	}
	
	public class Constants {
		public static final String TABLE = "STD_STK_stocksupplier";			
		
		public static final String C_SUB_ID ="subid";	
		public static final String C_ITEMID ="itemid";	
		public static final String C_ACTIVE ="active";		
		
		/**
		 * "IF NOT EXISTS" makes running this against an existing table do nothing, and the primary
		 * key on _id is what insert or replace matches on.
		 */
		public static final String TABLE_CREATE =  "create table IF NOT EXISTS " + Constants.TABLE + " (" +
			"_id int primary key, " +
			Constants.C_SUB_ID + " int, " +
			Constants.C_ITEMID + " int, " +
		    Constants.C_ACTIVE + " int )";
		
		public static final String TABLE_DROP =  "DROP TABLE IF EXISTS " + Constants.TABLE;
	}
}
