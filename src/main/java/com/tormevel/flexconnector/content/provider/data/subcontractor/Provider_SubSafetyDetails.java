/*
 * Exposes table DATA_SUB_safetydetails in connect.db through BaseContentProvider, with a
 * SubProjectDbHelper as its helper. onCreate registers helper and table via init, and getType
 * picks a MIME type from getId. bulkInsert upserts ten columns per row in one transaction, mixing
 * Integer, Long and String values that must arrive with exactly those Java types. On success it
 * returns the input count; on any error it returns -1 after the transaction is rolled back.
 */
package com.tormevel.flexconnector.content.provider.data.subcontractor;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_SubSafetyDetails extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subsafetydetails";
	/**
	 * Built from the authority, e.g.
	 * "vnd.android.cursor.item/vnd.com.tormevel.flexconnector.subsafetydetails" for one row.
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_SubSafetyDetails.class.getSimpleName(), new SubProjectDbHelper(getContext()), Constants.TABLE);
		return true;
	}
		
	@Override
	public String getType(Uri uri) {
		// A negative getId result means the list type; 0 or a positive id means the single-row
		// type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class SubProjectDbHelper extends Helper_DB {
		public SubProjectDbHelper(Context context) {
			// File name and version 331 match every other helper here, so all of them address one
			// file.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase oDB, ContentValues[] aContentValues) {
			
			oDB.beginTransaction();		
			try {

				// Ten columns and ten placeholders. Adding a column means extending this list, the
				// repeat count, the binding chain and TABLE_CREATE, all in the same order.
				String sSQLTemplate = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_SUBID + " , " + Constants.C_VALUE + " , " + Constants.C_PRO_BY + " , " + Constants.C_PRO_DATE + " , " + Constants.C_DVAL + " , " + Constants.C_TYPE + " , " + Constants.C_TITLE + " , " + Constants.C_ACTIVE + " , " + Constants.C_STATUS + ") values (" + util_String.implode(",", util_String.repeat("?", 10))+ ")";
				
				// One compiled statement is reused for the whole array.
				SQLiteStatement oStatement = oDB.compileStatement(sSQLTemplate);
									
				int iStatementIndex;
				
				for (ContentValues oContentValues : aContentValues) {
					iStatementIndex = 1;
					// _id is mandatory and must be an Integer; anything else makes the cast throw,
					// and the call returns -1.
					oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get("_id"));
					iStatementIndex++;
					// Every step advances the index whether or not it binds, e.g. with value and
					// processedby absent, processeddate still uses placeholder 5.
					if (oContentValues.get(Constants.C_SUBID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_SUBID));
					iStatementIndex++;
					// value, defaultvalue, title and status are cast to String, so a number put
					// into one of them throws ClassCastException.
					if (oContentValues.get(Constants.C_VALUE) != null) oStatement.bindString(iStatementIndex, (String) oContentValues.get(Constants.C_VALUE));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_PRO_BY) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_PRO_BY));
					iStatementIndex++;						
					// processeddate is the only Long field; an Integer here aborts the batch.
					if (oContentValues.get(Constants.C_PRO_DATE) != null) oStatement.bindLong(iStatementIndex, (Long) oContentValues.get(Constants.C_PRO_DATE));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_DVAL) != null) oStatement.bindString(iStatementIndex, (String) oContentValues.get(Constants.C_DVAL));
					iStatementIndex++;						
					// type is read as an Integer and bound as a long.
					if (oContentValues.get(Constants.C_TYPE) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_TYPE));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_TITLE) != null) oStatement.bindString(iStatementIndex, (String) oContentValues.get(Constants.C_TITLE));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_ACTIVE) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_ACTIVE));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_STATUS) != null) oStatement.bindString(iStatementIndex, (String) oContentValues.get(Constants.C_STATUS));
					
					// insert or replace swaps out any row with the same _id, so columns missing
					// from this row end up NULL.
					oStatement.executeInsert();
					// Resets all ten parameters to NULL so nothing leaks into the next row.
					oStatement.clearBindings();
				}

				// Only reached when every row executed; otherwise endTransaction discards the
				// batch.
				oDB.setTransactionSuccessful();

			} catch (Exception e) {
				// The exception is not passed on: any failure, including a null array, yields -1
				// with no row kept.
				if (e.getMessage() == null) return -1;
				
				return -1;
			} finally {
				oDB.endTransaction();
			}
			
			// Returns how many ContentValues were given, 0 for an empty array.
			return aContentValues.length;				
		}
	}
	
	public class Constants {
		
		public static final String TABLE = "DATA_SUB_safetydetails";	
		
		public static final String C_SUBID ="subid";	
		public static final String C_VALUE ="value";	
		public static final String C_PRO_BY ="processedby";	
		public static final String C_PRO_DATE ="processeddate";	
		public static final String C_DVAL ="defaultvalue";	
		public static final String C_TYPE ="type";	
		public static final String C_TITLE ="title";	
		public static final String C_ACTIVE ="active";		
		public static final String C_STATUS ="status";		
		
		/**
		 * SQLite gives the declared type "string" NUMERIC affinity, so a value such as "123" in
		 * title or status can be stored as an integer.
		 */
		public static final String TABLE_CREATE =  "create table IF NOT EXISTS " + Constants.TABLE + " (" +
			"_id int primary key, " +
			Constants.C_SUBID + " int, " +
			Constants.C_VALUE + " string, " +
			Constants.C_PRO_BY + " int, " +
		    Constants.C_PRO_DATE + " long, " +
			Constants.C_DVAL + " string, " +
			Constants.C_TYPE + " int, " +
			Constants.C_TITLE + " string, " +
		    Constants.C_ACTIVE + " int, " +
		Constants.C_STATUS + " string)";
		
		/**
		 * Removes the table only when it exists, so repeated calls do not fail.
		 */
		public static final String TABLE_DROP =  "DROP TABLE IF EXISTS " + Constants.TABLE;
		
	}
}
