/*
 * Exposes the DOC_files table of connect.db through a content provider. Constants holds the column
 * names and SQL; onCreate hands a DocumentsDbHelper and the table name to the base provider;
 * getType picks a single or multiple record MIME type. The helper's bulkInsert writes a batch of
 * rows in one transaction as insert-or-replace keyed on _id.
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

public class ProviderDocuments extends BaseContentProvider {

	/**
	 * Variables
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.DOC_files";
	/**
	 * Item and directory types differ only in their base type; both end in "/vnd." plus the
	 * authority.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;

	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public class Constants {
		public static final String TABLE = "DOC_files";

		public static final String C_CATID = "catid";
		public static final String C_TITLE = "title";
		public static final String C_DESCRIPTION = "description";
		public static final String C_FILENAME = "filename";
		public static final String C_VERSION = "version";
		public static final String C_EMPID = "employeeid";
		public static final String C_ACTIVE= "active";
		public static final String C_DATAFILE= "datafile";
		public static final String C_LASTUPDATE = "lastupdate";
		
		

		/**
		 * These constants define the SQL statements necessary for creating and
		 * upgrading the database. Because all of the columns of the database
		 * are typically used together, it is usually easiest (and most
		 * readable) to put the entire create statement here.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id int primary key, catid int, title string, description string, filename string,version int,employeeid int,active int,datafile string,lastupdate long)";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
		/**
		 * Adds lastupdate to a table built without it; TABLE_CREATE already has the column, and
		 * SQLite rejects adding an existing column.
		 */
		public static final String UPGRADE_293 = "ALTER TABLE " + TABLE + " ADD "
				+ C_LASTUPDATE + " long ";
	}

	@Override
	public boolean onCreate() {
		init(ProviderDocuments.class.getSimpleName(), new DocumentsDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the URI names no single row, so the directory type is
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
			// Same file name and version, 331, as the other providers here; Helper_CustomerDetails
			// reports this file's size.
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

			// All-or-nothing batch: an exception returns -1 before setTransactionSuccessful, and
			// endTransaction in finally rolls back rows already inserted.
			db.beginTransaction();
			try {
				// _id is the primary key, so a row with an existing _id replaces the old one; the
				// 10 passed to repeat must equal the ten listed columns.
				String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + ","
						+ Constants.C_CATID + "," + Constants.C_TITLE + "," + Constants.C_DESCRIPTION + "," + Constants.C_FILENAME + ","
						+ Constants.C_VERSION + "," +Constants.C_EMPID + "," +Constants.C_ACTIVE + "," +Constants.C_DATAFILE + "," +Constants.C_LASTUPDATE + ") values ("
						+ util_String.implode(",", util_String.repeat("?", 10)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues value : values) {
					// col advances past each column whether or not it is bound, keeping positions
					// aligned; skipped positions stay unbound and are stored as NULL. With no
					// title: _id at 1, catid at 2, 3 left NULL, description at 4.
					int col = 1;
					// A missing _id fails unboxing and the batch returns -1; numbers must be
					// Integer, except lastupdate which must be Long, or the cast fails likewise.
					insert.bindLong(col++, (Integer) value.get("_id"));
					if (value.get(Constants.C_CATID) != null) {
						insert.bindLong(col++, (Integer) value.get(Constants.C_CATID));
					}
					else  { col++; };
					if (value.get(Constants.C_TITLE) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_TITLE));
					}
					else  { col++; };
					if (value.get(Constants.C_DESCRIPTION) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_DESCRIPTION));
					} else  { col++; };
					if (value.get(Constants.C_FILENAME) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_FILENAME));
					}
					else  { col++; };
					if (value.get(Constants.C_VERSION) != null) {
						insert.bindLong(col++, (Integer) value.get(Constants.C_VERSION));
					} else  { col++; };
					if (value.get(Constants.C_EMPID) != null) {
						insert.bindLong(col++, (Integer) value.get(Constants.C_EMPID));
					} else  { col++; };
					if (value.get(Constants.C_ACTIVE) != null) {
						insert.bindLong(col++, (Integer) value.get(Constants.C_ACTIVE));
					} else  { col++; };
					if (value.get(Constants.C_DATAFILE) != null) {
						insert.bindString(col++, (String) value.get(Constants.C_DATAFILE));
					} else  { col++; };
					// No skip is needed here, as no placeholder follows the last column.
					if (value.get(Constants.C_LASTUPDATE) != null) {
						insert.bindLong(col++, (Long) value.get(Constants.C_LASTUPDATE));
					} 
					
					insert.executeInsert();
					// Stops this row's values carrying into a next row that lacks a column.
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
			// The row count given, reached only when every insert succeeded.
			return values.length;
		}

		
	}
	
}
