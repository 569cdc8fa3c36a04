/*
 * Keeps project permission rows in STD_PP_projectpermissions, each linking a project id and an
 * employee id with a catid. The base provider receives the helper and table in onCreate, and
 * getType maps the URI id to a list or item MIME type. The helper's bulkInsert writes a batch in
 * one transaction with insert-or-replace keyed on _id, returning the row count or -1.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_ProjectPermissions extends BaseContentProvider {
	public class Constants {
		public static final String TABLE = "STD_PP_projectpermissions";

		public static final String C_PID = "projectid";
		public static final String C_EID = "employeeid";
		public static final String C_CATID = "catid";

		public static final String TABLE_CREATE = "create table IF NOT EXISTS " +
				TABLE + " (" +
				_ID + " int primary key, " +
				C_PID + " int, " +
				C_EID + " int, " +
				C_CATID + " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * Adds the catid column to a table created without it; running it on a table that already
		 * has catid fails in SQLite with a duplicate column error.
		 */
		public static final String UPGRADE_276 = "ALTER TABLE " + TABLE + " ADD " + C_CATID + " int ";
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.projectpermissions";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_ProjectPermissions.class.getSimpleName(), new UsergroupDbHelper(getContext()), Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		return getId(uri) < 0L ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

	/**
	 *	Overridden helper to handle the bulk insert
	 *
	 */
	class UsergroupDbHelper extends Helper_DB {
		public UsergroupDbHelper (Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
			db.beginTransaction();
			try {
				// Four placeholders for _id, projectid, employeeid and catid, bound in that order.
				String sql = "insert or replace into " + Constants.TABLE + " (_id,projectid,employeeid,catid) values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values : allValues) {
					int i = 1;
					insert.bindLong(i++, (Integer) values.get(_ID));

					// A missing project id leaves position 2 NULL while i still moves on, so the
					// employee id, when present, binds at 3.
					if (values.get(Constants.C_PID) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_PID));
					else
						i++;

					if (values.get(Constants.C_EID) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_EID));
					else
						i++;

					if (values.get(Constants.C_CATID) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_CATID));

					insert.executeInsert();
					insert.clearBindings();
				}

				db.setTransactionSuccessful();

			} catch (Exception e) {
				// Returning from inside try still runs finally; since setTransactionSuccessful was
				// skipped, endTransaction undoes the whole batch.
				return -1;
			}finally {
				db.endTransaction();
			}

			return allValues.length;
		}
	}
}
