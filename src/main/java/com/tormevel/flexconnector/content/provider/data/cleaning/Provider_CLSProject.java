/*
 * Exposes the STD_CLS_project table through a content provider whose authority, URI and MIME types
 * are fixed here, with rows written in batches by an inner database helper. onCreate hands the
 * base class a name, the helper and the table name, and getType picks the item or directory type
 * from the id the base class reads from the URI. bulkInsert upserts each ContentValues row into
 * _id and the three int columns that Constants also uses to build the create and drop statements.
 */
package com.tormevel.flexconnector.content.provider.data.cleaning;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_CLSProject extends BaseContentProvider {
	/**
	 * The content authority for this provider. The <emp>content://</emp> scheme name is assumed.
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.cls_project";

	/**
	 * The full content URI for this provider.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * The MIME multiple records content type for this provider.
	 */
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.cls_project";

	/**
	 * The MIME single record content type for this provider.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.cls_project";

	@Override
	public boolean onCreate() {
		super.init(Provider_CLSProject.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Any id of 0 or more gets the single record type; anything below 0 gets the multiple
		// records type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	class EmployeeGroupDbHelper extends Helper_DB {
		public EmployeeGroupDbHelper(Context context) {
			// The step and task providers pass the same file name and number, so all three helpers
			// are built alike.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// The whole batch is one transaction: an exception skips setTransactionSuccessful, so
			// endTransaction rolls back every row already inserted and the method returns -1.
			db.beginTransaction();
			try {
				int col;
				String sql = "insert or replace into "+Constants.TABLE+" ("+"_id"+","+Constants.C_PROJECTID+","+Constants.C_ENABLED+","+Constants.C_SIMPLE+") values ("+util_String.implode(",", util_String.repeat("?", 4))+")";
				SQLiteStatement SQL_INS = db.compileStatement(sql);
				for(ContentValues v : values) {
					col = 1;
					// _id is bound with no null check, and every value must be an Integer, since a
					// missing _id or a Long fails the unboxing cast and ends the batch with -1.
					SQL_INS.bindLong(col, (int) v.get("_id")); col++;
					// A null or absent value leaves its placeholder unbound, which SQLite stores
					// as NULL; col still advances so enabled and simple keep positions 3 and 4.
					if(v.get(Constants.C_PROJECTID) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_PROJECTID)); }
					col++;
					if(v.get(Constants.C_ENABLED) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_ENABLED)); }
					col++;
					if(v.get(Constants.C_SIMPLE) != null) {SQL_INS.bindLong(col, (int) v.get(Constants.C_SIMPLE)); }
					SQL_INS.executeInsert();
					// Resets every placeholder to NULL so a value from this row cannot carry into
					// a later row that lacks it.
					SQL_INS.clearBindings();
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				if(e.getMessage() == null) return -1;
				e.getMessage();
				return -1;
			} finally {
				db.endTransaction();
			}
			// This counts the rows handed in, not rows changed: insert or replace overwrites on a
			// repeated _id, so three rows sharing one _id return 3 but leave one row.
			return values.length;
		}
	}
	public class Constants {
		public static final String TABLE = "STD_CLS_project";

		// Columns in the project table
		public static final String C_PROJECTID = "projectid"; //projectid 1 int data
		public static final String C_ENABLED = "enabled"; //2 int data
		public static final String C_SIMPLE = "simple"; //3 int data

		// Create and delete table statements
		public static final String TABLE_CREATE =
						"create table IF NOT EXISTS  " + TABLE + " (" + "_id" + " int primary key, " +
										C_PROJECTID + " int," +
										C_ENABLED + " int," +
										C_SIMPLE + " int" +

										")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}
}
