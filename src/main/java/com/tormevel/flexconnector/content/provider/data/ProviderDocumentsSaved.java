/*
 * Exposes the DOC_files_saved table of connect.db through a content provider. onCreate hands a
 * DocumentsDbHelper and the table name to the base provider, getType picks a MIME type from the
 * URI, and bulkInsert writes a batch of rows inside one transaction. Unlike the other document
 * tables, rows here get their _id from SQLite rather than from the caller.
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

public class ProviderDocumentsSaved extends BaseContentProvider {

	/**
	 * Variables
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.DOC_files_saved";
	/**
	 * Item and directory types share the "/vnd." authority suffix and differ only in base type.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public class Constants {
		public static final String TABLE = "DOC_files_saved";

		public static final String C_DOCID = "doclibdocumentId";
		public static final String C_FILENAME = "filename";
		public static final String C_VERSION = "version";
		public static final String C_EMPID = "employeeid";	
		public static final String C_URLFILE = "urlfile";
	

		/**
		 * These constants define the SQL statements necessary for creating and
		 * upgrading the database. Because all of the columns of the database
		 * are typically used together, it is usually easiest (and most
		 * readable) to put the entire create statement here.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, doclibdocumentId int, filename string, version int, employeeid int, urlfile string )";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
	}

	@Override
	public boolean onCreate() {
		init(ProviderDocumentsSaved.class.getSimpleName(), new DocumentsDbHelper(getContext()), Constants.TABLE);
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
			// Opens the same connect.db at the same version, 331, as the other providers here.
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

			// An exception returns -1 before setTransactionSuccessful, so finally rolls back the
			// whole batch.
			db.beginTransaction();
			try {
				// _id is autoincrement and not listed, so no listed column can conflict and every
				// row is added with a new _id; the 5 must match the five listed columns.
				String sql = "insert or replace into " + Constants.TABLE + " (" + Constants.C_DOCID + ","
						+ Constants.C_FILENAME + "," + Constants.C_VERSION + "," + Constants.C_EMPID + "," + Constants.C_URLFILE
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 5)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues value : values) {
					// col advances past absent columns too, so each value keeps its position and
					// absent ones are stored as NULL. With no filename: doclibdocumentId at 1, 2
					// left NULL, version at 3.
					int col = 1;
					if (value.get(Constants.C_DOCID) != null) {
						// doclibdocumentId, version and employeeid must be Integer; another
						// numeric type fails the cast and the batch returns -1.
						insert.bindLong(col++, (Integer) value.get(Constants.C_DOCID));
					}
					else  { col++; };
					if (value.get(Constants.C_FILENAME) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_FILENAME));
					}
					else  { col++; };
					if (value.get(Constants.C_VERSION) != null) {
						insert.bindLong(col++, (Integer) value.get(Constants.C_VERSION));
					}
					else  { col++; };
					if (value.get(Constants.C_EMPID) != null) {
						insert.bindLong(col++, (Integer) value.get(Constants.C_EMPID));
					}
					else  { col++; };
					if (value.get(Constants.C_URLFILE) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_URLFILE));
					}
					else  { col++; };
					insert.executeInsert();
					// Clears this row's values so a column absent from the next row is NULL, not
					// the previous value.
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
