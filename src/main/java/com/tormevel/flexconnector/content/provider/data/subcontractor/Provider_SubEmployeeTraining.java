/*
 * Exposes table DATA_SUB_employeetraining in connect.db through BaseContentProvider, with
 * EmployeeProjectHistoryDbHelper as its database helper. onCreate registers the helper and table
 * with init, and getType chooses a MIME type from getId. bulkInsert writes an array of nine-column
 * rows in one transaction with insert or replace. The integer, long and string columns each
 * require a matching Java type in the ContentValues.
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

public class Provider_SubEmployeeTraining extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subemployeetr";
	/**
	 * The authority is appended to fixed list and item prefixes, giving e.g.
	 * "vnd.android.cursor.item/vnd.com.tormevel.flexconnector.subemployeetr".
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_SubEmployeeTraining.class.getSimpleName(), new EmployeeProjectHistoryDbHelper(getContext()), Constants.TABLE);
		return true;
	}
		
	@Override
	public String getType(Uri uri) {
		// Any negative getId result selects the dir type; an id of 0 or more selects the item
		// type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EmployeeProjectHistoryDbHelper extends Helper_DB {
		public EmployeeProjectHistoryDbHelper(Context context) {
			// Uses the same file name and version 331 as the other helpers here, so these values
			// must change together.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase oDB, ContentValues[] aContentValues) {
			
			oDB.beginTransaction();		
			try {

				// Nine columns, nine placeholders. Adding a column means extending this list, the
				// count passed to repeat, the binding chain and TABLE_CREATE, all in the same
				// order.
				String sSQLTemplate = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_EID + "," + Constants.C_MID + "," + Constants.C_COURSENAME + "," + Constants.C_DATECOMPLETED + "," + Constants.C_DATEEXPIRY + "," + Constants.C_CERTNO + "," + Constants.C_CERTIFICATE + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 9))+ ")";
				
				// One compiled statement serves every row in the array.
				SQLiteStatement oStatement = oDB.compileStatement(sSQLTemplate);
									
				int iStatementIndex;
				
				for (ContentValues oContentValues : aContentValues) {
					iStatementIndex = 1;
					// Placeholder 1 always gets _id, read as an Integer; without it the cast fails
					// and the call returns -1.
					oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get("_id"));
					iStatementIndex++;
					if (oContentValues.get(Constants.C_EID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_EID));
					iStatementIndex++;
					if (oContentValues.get(Constants.C_MID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_MID));
					iStatementIndex++;						
					// Course name, certificate number and certificate file are read as String and
					// bound as text.
					if (oContentValues.get(Constants.C_COURSENAME) != null) oStatement.bindString(iStatementIndex, (String) oContentValues.get(Constants.C_COURSENAME));
					iStatementIndex++;						
					// Both dates must arrive as Long: an Integer here throws ClassCastException,
					// which rolls back the batch and returns -1.
					if (oContentValues.get(Constants.C_DATECOMPLETED) != null) oStatement.bindLong(iStatementIndex, (Long) oContentValues.get(Constants.C_DATECOMPLETED));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_DATEEXPIRY) != null) oStatement.bindLong(iStatementIndex, (Long) oContentValues.get(Constants.C_DATEEXPIRY));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_CERTNO) != null) oStatement.bindString(iStatementIndex, (String) oContentValues.get(Constants.C_CERTNO));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_CERTIFICATE) != null) oStatement.bindString(iStatementIndex, (String) oContentValues.get(Constants.C_CERTIFICATE));
					iStatementIndex++;						
					// Each skipped value still advances the index, e.g. with no moduleid the
					// course name still lands on placeholder 4.
					if (oContentValues.get(Constants.C_ACTIVE) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_ACTIVE));
					
					oStatement.executeInsert();
					// After clearBindings every parameter is NULL, so a column absent from the
					// next row is written as NULL. Under insert or replace this overwrites any
					// earlier value for that _id.
					oStatement.clearBindings();
				}

				// Reached only when every row ran, so the commit covers all rows or none.
				oDB.setTransactionSuccessful();

			} catch (Exception e) {
				// Both branches give -1, and endTransaction in finally then discards the rows
				// written so far.
				if (e.getMessage() == null) return -1;
				
				return -1;
			} finally {
				oDB.endTransaction();
			}
			
			// Returns the number of ContentValues given, so 0 for an empty array.
			return aContentValues.length;				
		}
	}
	
	public class Constants {
		public static final String TABLE = "DATA_SUB_employeetraining";			
		
		public static final String C_EID ="employeeid";	
		public static final String C_MID ="moduleid";	
		public static final String C_COURSENAME ="coursename";	
		public static final String C_DATECOMPLETED ="datecompleted";	
		public static final String C_DATEEXPIRY ="expiry";	
		public static final String C_CERTNO ="certno";	
		public static final String C_CERTIFICATE ="certfile";	
		public static final String C_ACTIVE ="active";		
		
		/**
		 * SQLite gives the declared types "string" and "long" NUMERIC affinity, so text that reads
		 * as a number, such as "123", can be stored as an integer.
		 */
		public static final String TABLE_CREATE =  "create table IF NOT EXISTS " + Constants.TABLE + " (" +
			"_id int primary key, " +
			Constants.C_EID + " int, " +
			Constants.C_MID + " int, " +
		    Constants.C_COURSENAME + " string, " +
		    Constants.C_DATECOMPLETED + " long, " +
		    Constants.C_DATEEXPIRY + " long, " +
		    Constants.C_CERTNO + " string, " +
		    Constants.C_CERTIFICATE + " string, " +		    
		Constants.C_ACTIVE + " int)";
		
		/**
		 * "IF EXISTS" makes the drop do nothing when the table is absent.
		 */
		public static final String TABLE_DROP =  "DROP TABLE IF EXISTS " + Constants.TABLE;
		
	}
}
