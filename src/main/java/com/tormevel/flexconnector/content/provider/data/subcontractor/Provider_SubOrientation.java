/*
 * Exposes table DATA_SUB_orientation in connect.db through BaseContentProvider. onCreate hands
 * init an EmployeeProjectHistoryDbHelper and the table name, and getType maps getId onto a dir or
 * item MIME type. The helper's bulkInsert upserts seven integer and long columns per row in a
 * single transaction. It returns the input length on success and -1 after rolling back on any
 * error.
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

public class Provider_SubOrientation extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.suborientation";
	/**
	 * The prefix decides the kind, e.g. the dir type reads
	 * "vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.suborientation".
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_SubOrientation.class.getSimpleName(), new EmployeeProjectHistoryDbHelper(getContext()), Constants.TABLE);
		return true;
	}
		
	@Override
	public String getType(Uri uri) {
		// Negative ids map to the multiple-records type; every other id maps to the single-record
		// type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class EmployeeProjectHistoryDbHelper extends Helper_DB {
		public EmployeeProjectHistoryDbHelper(Context context) {
			// Same file and version 331 as the other helpers shown, so all of them point at one
			// shared file.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase oDB, ContentValues[] aContentValues) {
			
			oDB.beginTransaction();		
			try {

				// The seven columns here match the seven placeholders, and the bindings below
				// follow this exact order.
				String sSQLTemplate = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_EID + "," + Constants.C_CID + "," + Constants.C_PID + "," + Constants.C_DATECOMPLETED + "," + Constants.C_DATEEXPIRY + "," + Constants.C_COMPLETED + ") values (" + util_String.implode(",", util_String.repeat("?", 7))+ ")";
				
				// Compiled once outside the loop, then rebound for each row.
				SQLiteStatement oStatement = oDB.compileStatement(sSQLTemplate);
									
				int iStatementIndex;
				
				for (ContentValues oContentValues : aContentValues) {
					iStatementIndex = 1;
					// _id is bound unconditionally as an Integer; a missing _id or a Long fails
					// the cast and ends the whole call with -1.
					oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get("_id"));
					iStatementIndex++;
					// A null or absent field is skipped but its index still advances, e.g. without
					// courseid the projectid still binds to placeholder 4.
					if (oContentValues.get(Constants.C_EID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_EID));
					iStatementIndex++;
					if (oContentValues.get(Constants.C_CID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_CID));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_PID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_PID));
					iStatementIndex++;						
					// Both dates are cast to Long, so callers must put Long values; an Integer
					// date aborts the batch.
					if (oContentValues.get(Constants.C_DATECOMPLETED) != null) oStatement.bindLong(iStatementIndex, (Long) oContentValues.get(Constants.C_DATECOMPLETED));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_DATEEXPIRY) != null) oStatement.bindLong(iStatementIndex, (Long) oContentValues.get(Constants.C_DATEEXPIRY));
					iStatementIndex++;						
					// completed is read as an Integer and bound as a long.
					if (oContentValues.get(Constants.C_COMPLETED) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_COMPLETED));
					
					// insert or replace means a second row with the same _id overwrites the first
					// instead of failing.
					oStatement.executeInsert();
					// Resets all parameters to NULL so the next row cannot reuse this row's
					// values.
					oStatement.clearBindings();
				}

				// Skipped if any row throws, in which case endTransaction rolls back every insert
				// made in this call.
				oDB.setTransactionSuccessful();

			} catch (Exception e) {
				// The exception is swallowed rather than rethrown; the caller sees only -1.
				if (e.getMessage() == null) return -1;
				
				return -1;
			} finally {
				oDB.endTransaction();
			}
			
			// Returns the array length, which counts updated rows as well as new ones.
			return aContentValues.length;				
		}
	}
	
	public class Constants {
		public static final String TABLE = "DATA_SUB_orientation";
		
		public static final String C_EID ="subemployeeid";	
		public static final String C_CID ="courseid";	
		public static final String C_PID ="projectid";	
		public static final String C_DATECOMPLETED ="datecompleted";	
		public static final String C_DATEEXPIRY ="expiry";	
		public static final String C_COMPLETED ="completed";
		
		/**
		 * "IF NOT EXISTS" lets this statement run repeatedly; _id as primary key is the conflict
		 * key for insert or replace.
		 */
		public static final String TABLE_CREATE =  "create table IF NOT EXISTS " + Constants.TABLE + " (" +
			"_id int primary key, " +
			Constants.C_EID + " int, " +
			Constants.C_CID + " int, " +
			Constants.C_PID + " int, " +
		    Constants.C_DATECOMPLETED + " long, " +
		    Constants.C_DATEEXPIRY + " long, " +
		Constants.C_COMPLETED + " int)";
		
		/**
		 * Drops the table only if present, so running it twice does no harm.
		 */
		public static final String TABLE_DROP =  "DROP TABLE IF EXISTS " + Constants.TABLE;
		
	}
}
