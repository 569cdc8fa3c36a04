/*
 * Provides project map records in STD_PP_map: project id, name, file name, display order, active
 * flag, a project reference and file data kept as text. onCreate gives the base provider a helper
 * and the table name, and getType chooses the MIME type from the URI's id. The helper's bulkInsert
 * is the batch write path: one transaction, one compiled insert-or-replace statement reused for
 * every row, and either all rows stay or none do.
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

public class Provider_ProjectMap extends BaseContentProvider {
	public class Constants {
		public static final String TABLE = "STD_PP_map";

		public static final String C_PROJECTID = "projectid";
		public static final String C_NAME = "name";
		public static final String C_FILENAME = "filename";
		public static final String C_DO = "displayorder";
		public static final String C_ACTIVE = "active";
		public static final String C_PROJECTREF = "projectReference";
		public static final String C_FILEDATA = "filedata";

		/**
		 * Eight columns in the same order as bulkInsert's insert list; C_DO is the displayorder
		 * column.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " +
				TABLE + " (" +
				_ID + " int primary key, " +
				C_PROJECTID + " int, " +
				C_NAME + " string, " +
				C_FILENAME + " string, " +
				C_DO + " int, " +
				C_ACTIVE + " int, " +
				C_PROJECTREF + " string, " +
				C_FILEDATA + " string)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.projectMap";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_ProjectMap.class.getSimpleName(), new ProjectDbHelper(getContext()), Constants.TABLE);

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
	class ProjectDbHelper extends Helper_DB {
		public ProjectDbHelper (Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
			db.beginTransaction();
			try {
				// Eight placeholders line up with the eight named columns; adding a column means
				// changing the list, the count and the bind chain together.
				String sql = "insert or replace into " + Constants.TABLE + " (_id,projectid,name,filename,displayorder,active,projectReference,filedata) values (" + util_String.implode(",", util_String.repeat("?", 8)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values : allValues) {
					int i = 1;
					// _id must be present as an Integer in every row; otherwise the cast throws
					// and the batch returns -1.
					insert.bindLong(i++, (Integer) values.get(_ID));

					if (values.get(Constants.C_PROJECTID) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_PROJECTID));
					else
						i++;

					if (values.get(Constants.C_NAME) != null)
						insert.bindString(i++, (String) values.get(Constants.C_NAME));
					else
						i++;

					if (values.get(Constants.C_FILENAME) != null)
						insert.bindString(i++, (String) values.get(Constants.C_FILENAME));
					else
						i++;

					// Display order goes to position 5 whether or not the earlier optional values
					// were present, because each missing one still advanced i.
					if (values.get(Constants.C_DO) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_DO));
					else
						i++;

					if (values.get(Constants.C_ACTIVE) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_ACTIVE));
					else
						i++;

					if (values.get(Constants.C_PROJECTREF) != null)
						insert.bindString(i++, (String) values.get(Constants.C_PROJECTREF));
					else
						i++;

					// File data is the last column, so when absent nothing is skipped and position
					// 8 remains NULL.
					if (values.get(Constants.C_FILEDATA) != null)
						insert.bindString(i++, (String) values.get(Constants.C_FILEDATA));

					insert.executeInsert();
					insert.clearBindings();
				}

				db.setTransactionSuccessful();

			} catch (Exception e) {
				return -1;
			}finally {
				db.endTransaction();
			}

			// Returns how many rows were given, e.g. 2 in gives 2, as each row either inserted or
			// replaced one record.
			return allValues.length;
		}
	}
}
