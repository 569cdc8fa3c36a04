/*
 * Keeps superposition rows, a name, display order and active flag, in STD_PP_superpositions behind
 * a content provider. onCreate passes the nested helper and table name to the base provider, and
 * getType returns the list or item MIME type by the URI id. Bulk loads go through the helper's
 * bulkInsert, which writes all rows inside one transaction with insert-or-replace, so a repeated
 * _id overwrites its earlier row.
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

public class Provider_ProjectSuperpositions extends BaseContentProvider {
	public class Constants {
		public static final String TABLE = "STD_PP_superpositions";

		public static final String C_NAME = "name";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";


		public static final String TABLE_CREATE = "create table IF NOT EXISTS " +
				TABLE + " (" +
				_ID + " int primary key, " +
				C_NAME + " string, " +
				C_DISPLAYORDER + " int, " +
				C_ACTIVE + " int)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.PP_superpositions";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_ProjectSuperpositions.class.getSimpleName(), new PRDbHelper(getContext()), Constants.TABLE);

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
	class PRDbHelper extends Helper_DB {
		public PRDbHelper (Context context) {
			// Same database file and version as the other helpers shown; keep them in step.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
			db.beginTransaction();
			try {
				// Four placeholders match _id, name, displayorder and active, bound as positions 1
				// to 4.
				String sql = "insert or replace into " + Constants.TABLE + " (_id,name,displayorder,active) values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values : allValues) {
					int i = 1;
					insert.bindLong(i++, (Integer) values.get(_ID));

					if (values.get(Constants.C_NAME) != null)
						insert.bindString(i++, (String) values.get(Constants.C_NAME));
					else
						i++;

					if (values.get(Constants.C_DISPLAYORDER) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_DISPLAYORDER));
					else
						i++;

					// Active is last, so no skip is needed; when missing, position 4 stays unbound
					// and is stored as NULL.
					if (values.get(Constants.C_ACTIVE) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_ACTIVE));

					insert.executeInsert();
					insert.clearBindings();
				}

				db.setTransactionSuccessful();

			} catch (Exception e) {
				// Any failure, such as a value that is not an Integer, gives -1 and the finally
				// block rolls back every row in this call.
				return -1;
			}finally {
				db.endTransaction();
			}

			// An empty array commits nothing and returns 0.
			return allValues.length;
		}
	}
}
