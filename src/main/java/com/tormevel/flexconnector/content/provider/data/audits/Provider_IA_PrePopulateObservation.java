/*
 * Defines a content provider over DATA_IA_PrePopulateObservation. The base class gets a helper and
 * the table name, and getType chooses between the item and directory types. bulkInsert writes each
 * batch through one insert-or-replace statement in a single transaction, returning the array
 * length or -1 on failure.
 */
package com.tormevel.flexconnector.content.provider.data.audits;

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

public class Provider_IA_PrePopulateObservation extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY =  "com.tormevel.flexconnector" + "." + "IA_PrePopulateObservation";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public boolean onCreate() {
		super.init(Provider_IA_PrePopulateObservation.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	public String getType(final Uri uri) {
		return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	class DbHelper extends Helper_DB {
		public DbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				final String columns =  util_String.implode(",", util_String.repeat("?", 5));
				// The statement names the column questionid, which is the value of C_QID in this
				// class, so the lookups below read the same key.
				SQLiteStatement insert = db.compileStatement("insert or replace into " + Constants.TABLE + " (_id,questionid,name,displayorder,active) " +
						"values (" + columns + ")"
				);
				// Every row shares the transaction, so one failing row undoes the whole batch.
				for (ContentValues value : values) {
					// missing values are skipped so their column stays NULL
					int i = 1;insert.bindLong(i++, (Integer) value.get(BaseColumns._ID));
					// Slots stay fixed: a missing questionid leaves slot 2 unbound and name still
					// goes to slot 3.
					if (value.get(Constants.C_QID) != null) insert.bindLong(i++, (Integer) value.get(Constants.C_QID)); else i++;
					if (value.get(Constants.C_NAME) != null) insert.bindString(i++, (String) value.get(Constants.C_NAME)); else i++;
					if (value.get(Constants.C_DISPLAYORDER) != null) insert.bindLong(i++, (Integer) value.get(Constants.C_DISPLAYORDER)); else i++;
					// Active is in the final slot, so nothing has to advance the index afterwards.
					if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i++, (Integer) value.get(Constants.C_ACTIVE));
					// Clearing after each execute stops earlier values from filling later rows'
					// skipped slots.
					insert.executeInsert();insert.clearBindings();
				}db.setTransactionSuccessful();
			} catch (Exception e) { return -1;
			} finally { db.endTransaction(); }
			return values.length;
		}
	}


	public class Constants {
		public static final String TABLE = "DATA_IA_PrePopulateObservation";
		/**
		 * The constant is named C_QID, but the column it names is questionid.
		 */
		public static final String C_QID = "questionid";
		public static final String C_NAME = "name";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";
		public static final String TABLE_CREATE = "create table " + "IF NOT EXISTS " + TABLE + " (" +
				BaseColumns._ID + " int primary key, " +
				C_QID + " int, " +
				C_NAME + " string, " +
				C_DISPLAYORDER + " int, " +
				C_ACTIVE + " int " +
				")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

}
