/*
 * Backs a content provider for STD_WO_category, storing each category's name, description, display
 * order, background and font under an _id. onCreate registers a name, a helper and the table with
 * the base provider. getType reports the single-row type unless getId returns a negative id. The
 * helper's bulkInsert replaces rows by _id inside one transaction, using one prepared statement
 * for the whole array.
 */
package com.tormevel.flexconnector.content.provider.data;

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

public class Provider_WOCategory extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.wocategory";

	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "STD_WO_category";

		// Columns
		public static final String C_NAME = "name";

		public static final String C_DESCRIPTION = "description";

		public static final String C_DISPLAYORDER = "displayorder";

		public static final String C_BACKGROUND = "background";

		public static final String C_FONT = "font";

		/**
		 * Of the five non-id columns, only displayorder is an int; the other four are bound as
		 * strings below.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE
				+ " (_id int primary key, "
				+ C_NAME
				+ " string, "
				+ C_DESCRIPTION
				+ " string, "
				+ C_DISPLAYORDER
				+ " int, "
				+ C_BACKGROUND
				+ " string, "
				+ C_FONT + " string)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	@Override
	public boolean onCreate() {

		super.init(Provider_WOCategory.class.getSimpleName(),
				new WorkOrderCategoryDbHelper(getContext()), Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the directory type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}

	class WorkOrderCategoryDbHelper extends Helper_DB {

		public WorkOrderCategoryDbHelper(Context context) {
			// Uses the same file name and number as the helpers of the other providers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into "
						+ Constants.TABLE
						+ " (_id,name,description,displayorder,background,font) values (";
				// Six placeholders match the six named columns, bound by position.
				sql += util_String.implode(",",
						util_String.repeat("?", 6));
				sql += ")";

				SQLiteStatement statement = db.compileStatement(sql);
				int index = 0;
				for (ContentValues values : valuesArray) {
					// _id is required in every row as an Integer; otherwise the unboxing or cast
					// throws and the method returns -1.
					index = 1;
					statement.bindLong(index++, (Integer) values
							.get(BaseColumns._ID));
					if (values.get("name") != null) {
						statement.bindString(index, (String) values
								.get("name"));
					}
					// The index advances past an absent name, so description is always position 3.
					index++;
					if (values.get("description") != null) {
						statement.bindString(index, (String) values
								.get("description"));
					}
					index++;
					// displayorder must be an Integer; the string columns must hold String values,
					// or the cast throws.
					if (values.get("displayorder") != null) {
						statement.bindLong(index, (Integer) values
								.get("displayorder"));
					}
					index++;
					if (values.get("background") != null) {
						statement.bindString(index, (String) values
								.get("background"));
					}
					index++;
					if (values.get("font") != null) {
						statement.bindString(index, (String) values.get("font"));
					}
					statement.executeInsert();
					// Without this reset, a row missing, for example, font would store the
					// previous row's font.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
				// Returns the array length, so an empty array gives 0.
				return valuesArray.length;
			} catch (Exception e) {
				// Both branches return -1, and every row of the batch is discarded.
				if (e.getMessage() == null) {
					return -1;
				}
				e.getMessage();
			} finally {
				// The transaction commits only if the success mark was reached, meaning every row
				// was inserted.
				db.endTransaction();
			}
			return -1;
		}
	}
}
