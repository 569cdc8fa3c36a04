/*
 * Exposes table STD_SUB_projects in connect.db through BaseContentProvider. onCreate wires a
 * SubProjectDbHelper and the table name into init, and getType answers with a list or single-row
 * type depending on getId. The helper's bulkInsert upserts rows of integer columns plus one long
 * date. A null column is written as NULL, any error rolls back the whole batch with -1, and
 * success returns the row count.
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

public class Provider_SubProjects extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subprojects";
	/**
	 * Built from the authority, e.g.
	 * "vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.subprojects" for many rows.
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_SubProjects.class.getSimpleName(), new SubProjectDbHelper(getContext()), Constants.TABLE);
		return true;
	}
		
	@Override
	public String getType(Uri uri) {
		// getId below 0 returns the dir type, and 0 or above returns the item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class SubProjectDbHelper extends Helper_DB {
		public SubProjectDbHelper(Context context) {
			// These values are shared with the other helpers here, so they must change together.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase oDB, ContentValues[] aContentValues) {
			
			oDB.beginTransaction();		
			try {

				// The spaces around the commas do not matter to SQLite. What must hold is seven
				// columns against seven placeholders, in the order bound below.
				String sSQLTemplate = "insert or replace into " + Constants.TABLE + " (_id," + Constants.C_SUBID + " , " + Constants.C_PROJECTID + " , " + Constants.C_APPROVED + " , " + Constants.C_APP_BY + " , " + Constants.C_APP_DATE + " , " + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 7))+ ")";
				
				// Compiled once per call and rebound per row.
				SQLiteStatement oStatement = oDB.compileStatement(sSQLTemplate);
									
				int iStatementIndex;
				
				for (ContentValues oContentValues : aContentValues) {
					iStatementIndex = 1;
					// _id must be present as an Integer; otherwise the cast throws and the call
					// returns -1 with nothing kept.
					oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get("_id"));
					iStatementIndex++;
					// When subid is null the index still moves on, so projectid keeps placeholder
					// 3.
					if (oContentValues.get(Constants.C_SUBID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_SUBID));
					iStatementIndex++;
					if (oContentValues.get(Constants.C_PROJECTID) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_PROJECTID));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_APPROVED) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_APPROVED));
					iStatementIndex++;						
					// approvedby is read as an Integer and bound as a long.
					if (oContentValues.get(Constants.C_APP_BY) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_APP_BY));
					iStatementIndex++;						
					// approveddate is the only Long column; passing it as an Integer throws and
					// rolls back the batch.
					if (oContentValues.get(Constants.C_APP_DATE) != null) oStatement.bindLong(iStatementIndex, (Long) oContentValues.get(Constants.C_APP_DATE));
					iStatementIndex++;						
					if (oContentValues.get(Constants.C_ACTIVE) != null) oStatement.bindLong(iStatementIndex, (Integer) oContentValues.get(Constants.C_ACTIVE));
					
					// An existing row with this _id is replaced as a whole, so approval fields
					// left out of this row become NULL.
					oStatement.executeInsert();
					// Clearing makes every parameter NULL again before the next row is bound.
					oStatement.clearBindings();
				}

				// Marks the commit only after all rows succeeded, so the write is all or nothing.
				oDB.setTransactionSuccessful();

			} catch (Exception e) {
				// Every failure path yields -1, and finally ends the transaction uncommitted.
				if (e.getMessage() == null) return -1;
				
				return -1;
			} finally {
				oDB.endTransaction();
			}
			
			// Returns the input length, e.g. 3 for three rows, even when some of them replaced
			// existing rows.
			return aContentValues.length;				
		}
	}
	
	public class Constants {
		
		public static final String TABLE = "STD_SUB_projects";	
		
		public static final String C_SUBID ="subid";	
		public static final String C_PROJECTID ="projectid";	
		public static final String C_APPROVED ="approved";	
		public static final String C_APP_BY ="approvedby";	
		public static final String C_APP_DATE ="approveddate";		
		public static final String C_ACTIVE ="active";		
		
		/**
		 * "IF NOT EXISTS" makes this safe to repeat; _id is the primary key that insert or replace
		 * matches.
		 */
		public static final String TABLE_CREATE =  "create table IF NOT EXISTS " + Constants.TABLE + " (" +
			"_id int primary key, " +
			Constants.C_SUBID + " int, " +
			Constants.C_PROJECTID + " int, " +
			Constants.C_APPROVED + " int, " +
			Constants.C_APP_BY + " int, " +
		    Constants.C_APP_DATE + " long, " +
		Constants.C_ACTIVE + " int)";
		
		/**
		 * "IF EXISTS" means no error when the table is missing.
		 */
		public static final String TABLE_DROP =  "DROP TABLE IF EXISTS " + Constants.TABLE;
		
	}
}
