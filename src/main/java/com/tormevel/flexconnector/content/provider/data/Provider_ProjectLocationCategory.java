/*
 * Stores location category rows, each with a name, background, font, display order and active
 * flag, in STD_PP_location_category behind a content provider. The nested helper is given to the
 * base provider in onCreate, and its bulkInsert loads a whole array of ContentValues in a single
 * transaction. Rows are matched on _id: insert-or-replace swaps out an existing row instead of
 * failing on the duplicate key.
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

public class Provider_ProjectLocationCategory extends BaseContentProvider {
	public class Constants {
		public static final String TABLE = "STD_PP_location_category";

		public static final String C_NAME = "name";
		public static final String C_BACKGROUND = "background";
		public static final String C_FONT = "font";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";

		public static final String TABLE_CREATE = "create table IF NOT EXISTS " +
				TABLE + " (" +
				_ID + " int primary key, " +
				C_NAME + " string, " +
				C_BACKGROUND + " string, " +
				C_FONT + " string, " +
				C_DISPLAYORDER + " int, " +
				C_ACTIVE + " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

	}

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.project_location_category";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_ProjectLocationCategory.class.getSimpleName(), new DepartmentDbHelper(getContext()), Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the directory type; zero or more selects the item type,
		// e.g. id 7 yields SINGLE_RECORD_MIME_TYPE.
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
				// Six placeholders for the six listed columns; positions 1 to 6 are bound in this
				// exact order in the loop.
				String sql = "insert or replace into " + Constants.TABLE + " (_id,name,background,font,displayorder,active) values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues values : allValues) {
					int i = 1;
					// The _id value is cast straight to Integer, so a null or a Long here throws
					// and the whole batch ends in -1.
					insert.bindLong(i++, (Integer) values.get(_ID));

					if (values.get(Constants.C_NAME) != null)
						insert.bindString(i++, (String) values.get(Constants.C_NAME));
					else
						i++;

					if (values.get(Constants.C_BACKGROUND) != null)
						insert.bindString(i++, (String) values.get(Constants.C_BACKGROUND));
					else
						i++;

					if (values.get(Constants.C_FONT) != null)
						insert.bindString(i++, (String) values.get(Constants.C_FONT));
					else
						i++;

					if (values.get(Constants.C_DISPLAYORDER) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_DISPLAYORDER));
					else
						i++;

					// The final column needs no skip: if active is absent its position simply
					// stays NULL.
					if (values.get(Constants.C_ACTIVE) != null)
						insert.bindLong(i++, (Integer) values.get(Constants.C_ACTIVE));

					insert.executeInsert();
					insert.clearBindings();
				}

				db.setTransactionSuccessful();

			} catch (Exception e) {
				return -1;
			}finally {
				db.endTransaction();
			}

			// Success reports the input length, e.g. 4 rows gives 4, whether each row was new or
			// replaced an old one; an empty array gives 0.
			return allValues.length;
		}
	}
}
