/*
 * Exposes the DOC_folders table of connect.db through a content provider. Constants holds the
 * column names and SQL, onCreate hands a DocumentsDbHelper and the table name to the base
 * provider, and getType picks a single or multiple record MIME type. The helper's bulkInsert
 * writes a batch of folder rows in one transaction as insert-or-replace keyed on _id.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class ProviderFolders extends BaseContentProvider {

	/**
	 * Variables
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.DOC_folders";
	/**
	 * Item and directory types share the "/vnd." authority suffix and differ only in base type.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public class Constants {
		public static final String TABLE = "DOC_folders";

		public static final String C_NAME = "name";
		public static final String C_DESCRIPTION = "description";
		public static final String C_PARENT = "parent";
		public static final String C_READ = "read";
		public static final String C_WRITE = "write";
		public static final String C_ICON= "icon";
		public static final String C_ACTIVE= "active";
	

		/**
		 * These constants define the SQL statements necessary for creating and
		 * upgrading the database. Because all of the columns of the database
		 * are typically used together, it is usually easiest (and most
		 * readable) to put the entire create statement here.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id int primary key, name string, description string, parent int, read string,write string,icon string,active int)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
	}

	@Override
	public boolean onCreate() {
		init(Provider_WorkOrder.class.getSimpleName(), new DocumentsDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId means no single row is named, so the directory type is
		// returned.
		if (getId(uri) < 0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	
	/**
	 * Inner class, for handling the database
	 */
	class DocumentsDbHelper extends Helper_DB {
		/**
		 * Constructor
		 * 
		 * @param context
		 */
		public DocumentsDbHelper(Context context) {
			// Opens the same connect.db at the same version, 331, as the document providers.
			super(context, "connect.db", null, 331);

		}
		/**
		 * Add multiple rows to the database
		 * 
		 * @param db
		 *            The database to insert the data
		 * @param values
		 *            The values to insert
		 * @return The number of values inserted, or -1 on error
		 * 
		 ****/
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

			// An exception returns -1 before setTransactionSuccessful, so endTransaction in
			// finally rolls back the whole batch.
			db.beginTransaction();
			try {
				// Because _id is the primary key, a folder row with an existing _id replaces the
				// old one; the 8 passed to repeat must equal the eight listed columns.
				String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + ","
						+ Constants.C_NAME + "," + Constants.C_DESCRIPTION + "," + Constants.C_PARENT + "," + Constants.C_READ + ","
						+ Constants.C_WRITE + "," +Constants.C_ICON + "," +Constants.C_ACTIVE 
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 8)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues value : values) {
					// col advances past absent columns too, keeping each value at its placeholder;
					// absent ones are stored as NULL. With no description: _id at 1, name at 2, 3
					// left NULL, parent at 4.
					int col = 1;
					// _id is required: a missing value fails unboxing and the whole batch returns
					// -1.
					insert.bindLong(col++, (Integer) value.get("_id"));
					if (value.get(Constants.C_NAME) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_NAME));
					}
					else  { col++; };
					if (value.get(Constants.C_DESCRIPTION) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_DESCRIPTION));
					}
					else  { col++; };
					if (value.get(Constants.C_PARENT) != null) {
						// parent and active must be Integer; another numeric type fails the cast
						// and the batch returns -1.
						insert.bindLong(col++, (Integer) value.get(Constants.C_PARENT));
					} else  { col++; };
					if (value.get(Constants.C_READ) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_READ));
					} else  { col++; };
					if (value.get(Constants.C_WRITE) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_WRITE));
					} else  { col++; };
					if (value.get(Constants.C_ICON) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_ICON));
					} else  { col++; };
					if (value.get(Constants.C_ACTIVE) != null) {
						insert.bindLong(col++, (Integer) value.get(Constants.C_ACTIVE));
					} else  { col++; };
					insert.executeInsert();
					// Clears this row's values so a column absent from the next row is NULL, not
					// carried over.
					insert.clearBindings();						
					
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if (e.getMessage() == null) {
				} else
					e.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}
			// The number of rows given, reached only when each insert succeeded.
			return values.length;
		}

		
	}
	
}
