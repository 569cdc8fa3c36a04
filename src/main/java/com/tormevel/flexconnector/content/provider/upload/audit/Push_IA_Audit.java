/*
 * Exposes the UP_IA_audit table through a content provider. A row holds projectid, typeid, start
 * and end, company, auditor, the text columns savestep through lon, submitted and locid. onCreate
 * registers the table and helper with the inherited init, and getType picks an item or directory
 * MIME type. bulkInsert writes a batch of ContentValues inside one transaction in connect.db at
 * version 331.
 */
package com.tormevel.flexconnector.content.provider.upload.audit;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_IA_Audit extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ia_audit";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

	public class Constants {

		public static final String TABLE = "UP_IA_audit";
		/**
		 * The Constants-qualified names let this string use the column constants declared below
		 * it. IF NOT EXISTS leaves an existing table as it is.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Constants.C_PID + " int, "
				+ Constants.C_TYPEID +" int, "
				+ Constants.C_STARTDATE +" long, "
				+ Constants.C_COMPLETEDATE +" long, "
				+ Constants.C_COMPANY +" int,"
				+ Constants.C_AUDITOR +" int,"
				+ Constants.C_SAVE +" string,"
				+ Constants.C_COMMENTS +" string,"
				+ Constants.C_OBJECTIVE +" string,"
				+ Constants.C_SUPERVISOR +" string,"
				+ Constants.C_SIGNATURE +" string,"
				+ Constants.C_LAT +" string,"
				+ Constants.C_LON +" string,"
				+ Constants.C_SUB +" int,"
				+ Constants.C_LOCID +" int "
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Brings locid to a table created without it, and existing rows read 0. A table made by
		 * TABLE_CREATE has locid with no default, so unbound values there stay NULL.
		 */
		public  static final String UPGRADE_324="ALTER TABLE "+TABLE+" ADD COLUMN "+Constants.C_LOCID+" INTEGER DEFAULT 0";


		public static final String C_PID="projectid";
		public static final String C_TYPEID="typeid";
		public static final String C_STARTDATE="start";
		public static final String C_COMPLETEDATE="end";
		public static final String C_COMPANY="company";
		public static final String C_AUDITOR="auditor";
		public static final String C_SAVE="savestep";
		public static final String C_COMMENTS="comments";
		public static final String C_OBJECTIVE="objective";
		public static final String C_SUPERVISOR="supervisor";
		public static final String C_SIGNATURE="signature";
		public static final String C_LAT="lat";
		public static final String C_LON="lon";
		public static final String C_SUB="submitted";
		public static final String C_LOCID="locid";


	}

	@Override
	public boolean onCreate() {
		super.init(Push_IA_Audit.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from the inherited getId selects the directory type; otherwise the
		// single-row type.
		return getId(uri)<0
				? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;


	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context ctx) {
			super(ctx, "connect.db", null, 331);
		}

		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();



			try {

				// Fifteen placeholders match the fifteen listed columns. _id is omitted so SQLite
				// assigns it, and the bind sequence below must follow this order.
				String sql = "insert or replace into "+ Constants.TABLE +" ("+
						Constants.C_PID +
						","+Constants.C_TYPEID +
						","+ Constants.C_STARTDATE +
						","+ Constants.C_COMPLETEDATE +
						","+ Constants.C_COMPANY +
						","+ Constants.C_AUDITOR +
						","+ Constants.C_SAVE +
						","+ Constants.C_COMMENTS +
						","+ Constants.C_OBJECTIVE +
						","+ Constants.C_SUPERVISOR +
						","+ Constants.C_SIGNATURE +
						","+ Constants.C_LAT +
						","+ Constants.C_LON +
						","+ Constants.C_SUB +
						","+ Constants.C_LOCID +
						") values (" + util_String.implode(",", util_String.repeat("?",15)) + ")";

				SQLiteStatement stmt = db.compileStatement(sql);

				for (ContentValues v : values) {
					// Parameters count from 1. col moves on after every column, present or not, so
					// a missing key leaves its slot NULL and later values stay aligned.
					int col = 1;
					if (v.get(Constants.C_PID) != null) stmt.bindLong(col, (int) v.get(Constants.C_PID));
					col++;
					if (v.get(Constants.C_TYPEID) != null) stmt.bindLong(col, (int) v.get(Constants.C_TYPEID));
					col++;
					// start and end are cast with (long) and must arrive as Long, while the
					// int-typed columns need Integer. Any mismatch throws ClassCastException and
					// sends the batch to the catch.
					if (v.get(Constants.C_STARTDATE) != null) stmt.bindLong(col, (long) v.get(Constants.C_STARTDATE));
					col++;
					if (v.get(Constants.C_COMPLETEDATE) != null) stmt.bindLong(col, (long) v.get(Constants.C_COMPLETEDATE));
					col++;
					if (v.get(Constants.C_COMPANY) != null) stmt.bindLong(col, (int) v.get(Constants.C_COMPANY));
					col++;
					if (v.get(Constants.C_AUDITOR) != null) stmt.bindLong(col, (int) v.get(Constants.C_AUDITOR));
					col++;
					if (v.get(Constants.C_SAVE) != null) stmt.bindString(col, (String) v.get(Constants.C_SAVE));
					col++;
					if (v.get(Constants.C_COMMENTS) != null) stmt.bindString(col, (String) v.get(Constants.C_COMMENTS));
					col++;
					if (v.get(Constants.C_OBJECTIVE) != null) stmt.bindString(col, (String) v.get(Constants.C_OBJECTIVE));
					col++;
					if (v.get(Constants.C_SUPERVISOR) != null) stmt.bindString(col, (String) v.get(Constants.C_SUPERVISOR));
					col++;
					if (v.get(Constants.C_SIGNATURE) != null) stmt.bindString(col, (String) v.get(Constants.C_SIGNATURE));
					col++;
					if (v.get(Constants.C_LAT) != null) stmt.bindString(col, (String) v.get(Constants.C_LAT));
					col++;
					if (v.get(Constants.C_LON) != null) stmt.bindString(col, (String) v.get(Constants.C_LON));
					col++;
					if (v.get(Constants.C_SUB) != null) stmt.bindLong(col, (int) v.get(Constants.C_SUB));
					col++;
					// locid fills slot 15, the last placeholder, so no col++ follows.
					if (v.get(Constants.C_LOCID) != null) stmt.bindLong(col, (int) v.get(Constants.C_LOCID));
					stmt.executeInsert();
					// Clearing stops a key absent from the next row from inheriting this row's
					// value.
					stmt.clearBindings();
				}
				db.setTransactionSuccessful();
			}
			catch(Exception e){
				// The transaction was never marked successful, so endTransaction in finally rolls
				// back every row inserted so far and -1 is returned.
				if(e.getMessage()==null)
					return -1;
				e.getMessage();
				return -1;
			} finally{
				db.endTransaction();
			}
			// Reached only after a commit; an empty array returns 0.
			return values.length;
		}
	}
}
