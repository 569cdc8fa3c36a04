/*
 * Exposes a table of named entries, each with a display order and an active flag, as a content
 * provider that onCreate sets up with a name, the nested helper and the table name. The helper's
 * bulkInsert upserts an array of rows through one compiled statement inside one transaction, so a
 * batch is stored whole or not at all.
 */
package com.tormevel.flexconnector.content.provider.data.subcontractor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_SupplierTypes extends BaseContentProvider {
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subtypes";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {

		super.init(Provider_SupplierTypes.class.getSimpleName(),
				new UsergroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative result from getId selects the directory MIME type; zero or any positive id
		// selects the single-item type.
		if (this.getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	public class Constants {
		public final static String TABLE_CREATE = "create table IF NOT EXISTS "
				+ Constants.TABLE
				+ " (_id int primary key, "
				+ Constants.C_NAME
				+ " string, "
				+ Constants.C_DISPLAYORDER + " int, " + Constants.C_ACTIVE
				+ " int)";
		public final static String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ Constants.TABLE;
		public final static String TABLE = "STD_SUB_type";

		public final static String C_NAME = "name";
		public final static String C_DISPLAYORDER = "displayorder";
		public final static String C_ACTIVE = "active";

	}

	class UsergroupDbHelper extends Helper_DB {

		public UsergroupDbHelper(Context context) {
			super(context, "connect.db", null,
					331);

		}

		

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try {
				// This order fixes the bind positions below: _id 1, name 2, displayorder 3, active
				// 4; the split yields 4, so four placeholders are built.
				String cols = "_id,name,displayorder,active";

				int columns = cols.split(",").length;
				String qms = util_String.implode(",",
						util_String.repeat("?", columns));

				// insert or replace overwrites a row whose _id already exists instead of failing
				// on the primary key, so sending a batch again leaves one copy of each row.
				String str = "insert or replace into " + Constants.TABLE
						+ " (" + cols + ") values (" + qms + ")";

				SQLiteStatement stat = db.compileStatement(str);

				for (ContentValues cv : values) {
					int index = 1;
					stat.bindLong(index++, (Integer) cv.get("_id"));
					if (cv.get("name") != null)
						stat.bindString(index, (String) cv.get("name"));
					// Advancing outside the if keeps later values at their own positions when name
					// is absent; the skipped slot stays unbound and is stored as NULL.
					index++;
					if (cv.get("displayorder") != null)
						stat.bindLong(index, (Integer) cv.get("displayorder"));
					index++;

					if (cv.get("active") != null)
						stat.bindLong(index, (Integer) cv.get("active"));

					stat.executeInsert();
					stat.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				if (ex.getMessage() != null)
					ex.getMessage();
				// finally still runs after this return, and since setTransactionSuccessful was not
				// reached, endTransaction discards every row inserted so far.
				return -1;
			} finally {
				db.endTransaction();
			}// try
			return values.length;
		}// bulk
	}

}
