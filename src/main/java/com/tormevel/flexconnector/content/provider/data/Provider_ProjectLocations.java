/*
 * Holds project location rows in STD_PP_projectlocations: name, owning project, parent location,
 * category, display order and active flag. The provider registers its helper and table with the
 * base provider in onCreate and reports a list or item MIME type from the URI id. Incoming batches
 * go to the helper's bulkInsert, which binds each row onto one compiled insert-or-replace
 * statement inside a single transaction and rolls the whole batch back on any error.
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

public class Provider_ProjectLocations extends BaseContentProvider {
	public class Constants {
		public static final String TABLE = "STD_PP_projectlocations";

		public static final String C_NAME = "name";
		public static final String C_PROJECTID = "projectid";
		public static final String C_PARENT = "parent";
		public static final String C_CATEGORY = "category";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";

		/**
		 * Seven columns, listed in the same order as in bulkInsert's insert statement and its
		 * seven placeholders.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " +
				TABLE + " (" +
				_ID + " int primary key, " +
				C_NAME + " string, " +
				C_PROJECTID + " int, " +
				C_PARENT + " int, " +
				C_CATEGORY + " int, " +
				C_DISPLAYORDER + " int, " +
				C_ACTIVE + " int)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.projectlocations";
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
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into " + Constants.TABLE + " (_id,name,projectid,parent,category,displayorder,active) values (" + util_String.implode(",", util_String.repeat("?", 7)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values : allValues) {
					int i = 1;
					// Binding starts at 1 because SQLite parameters are one-based; _id always
					// takes position 1.
					insert.bindLong(i++, (Integer) values.get(_ID));

					if (values.get(Constants.C_NAME) != null)
						insert.bindString(i++, (String) values.get(Constants.C_NAME));
					else
						i++;

					// Skipped values still advance i: with no project id, position 3 stays NULL
					// and parent, when present, is bound at 4, keeping every later column aligned.
					if (values.get(Constants.C_PROJECTID) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_PROJECTID));
					else
						i++;

					if (values.get(Constants.C_PARENT) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_PARENT));
					else
						i++;

					if (values.get(Constants.C_CATEGORY) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_CATEGORY));
					else
						i++;

					if (values.get(Constants.C_DISPLAYORDER) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_DISPLAYORDER));
					else
						i++;

					if (values.get(Constants.C_ACTIVE) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_ACTIVE));

					insert.executeInsert();
					// Clearing after each execute stops a value from this row leaking into a later
					// row that lacks that column.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();

			} catch (Exception e) {
				// Any bind or insert failure lands here; the transaction was never marked
				// successful, so endTransaction discards all rows written so far.
				return -1;
			}finally {
				db.endTransaction();
			}

			return allValues.length;
		}
	}
}
