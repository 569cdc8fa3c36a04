/*
 * Serves project document records (project id, file name, directory, active flag, parent) from the
 * DATA_PP_docs table through a content provider. onCreate hands the base provider a helper and the
 * table name, and getType answers from the id in the URI. Bulk loads run through the helper's
 * bulkInsert, which writes all rows in one transaction using insert-or-replace, so a row sent
 * again with the same _id overwrites the stored one.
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

public class Provider_ProjectDocuments extends BaseContentProvider {
	public class Constants {
		public static final String TABLE = "DATA_PP_docs";

		public static final String C_PROJECTID = "projectid";
		public static final String C_NAME = "filename";
		public static final String C_DIRECTORY = "directory";
		public static final String C_ACTIVE = "active";
		public static final String C_PARENT = "parent";

		/**
		 * Column order matches bulkInsert's insert list; a new column needs its own placeholder
		 * and bind step there as well.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " +
				TABLE + " (" +
				_ID + " int primary key, " +
				C_PROJECTID + " int, " +
				C_NAME + " string, " +
				C_DIRECTORY + " string, " +
				C_ACTIVE + " int, " +
				C_PARENT + " int)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.projectdoc";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_ProjectLocations.class.getSimpleName(), new DepartmentDbHelper(getContext()), Constants.TABLE);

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
	class DepartmentDbHelper extends Helper_DB {
		public DepartmentDbHelper (Context context) {
			// All six helpers shown open the same connect.db at version 331, so a version change
			// must be made in each of them together.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into " + Constants.TABLE + " (_id,projectid,filename,directory,active,parent) values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values : allValues) {
					int i = 1;
					insert.bindLong(i++, (Integer) values.get(_ID));

					// i advances whether or not the value is bound, so a missing project id leaves
					// position 2 NULL and the file name still goes to position 3.
					if (values.get(Constants.C_PROJECTID) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_PROJECTID));
					else
						i++;

					if (values.get(Constants.C_NAME) != null)
						insert.bindString(i++, (String) values.get(Constants.C_NAME));
					else
						i++;

					if (values.get(Constants.C_DIRECTORY) != null)
						insert.bindString(i++, (String) values.get(Constants.C_DIRECTORY));
					else
						i++;

					if (values.get(Constants.C_ACTIVE) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_ACTIVE));
					else
						i++;

					if (values.get(Constants.C_PARENT) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_PARENT));

					insert.executeInsert();
					// Resets every position to NULL so that a column absent from the next row does
					// not keep this row's value.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();

			} catch (Exception e) {
				// Returning before setTransactionSuccessful makes the finally block's
				// endTransaction roll back every row of the batch, even those already executed.
				return -1;
			}finally {
				db.endTransaction();
			}

			return allValues.length;
		}
	}
}
