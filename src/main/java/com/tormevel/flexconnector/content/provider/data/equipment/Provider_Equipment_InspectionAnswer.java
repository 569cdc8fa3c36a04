/*
 * Provides content-provider access to the DATA_EQ_inspection_answer table, which holds an
 * inspection id, a question id, an answer string and a status for each _id. onCreate registers a
 * DbHelper and the table name with the base provider. getType reports one row or many depending on
 * the id parsed from the URI. DbHelper.bulkInsert writes all given rows in a single transaction,
 * with all of them kept or none.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Equipment_InspectionAnswer extends BaseContentProvider {

	/*
	 * Define the contract between the content provider and the content user
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_inspectionanswer";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_inspectionanswer";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_inspectionanswer";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public class Constants{
		public static final String TABLE = "DATA_EQ_inspection_answer";
		public static final String C_IID = "inspectionid";
		public static final String C_QID = "questionid";
		public static final String C_ANSWER = "answer";
		public static final String C_STATUS = "status";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, "+C_IID+" int, "+C_QID+" int, "+C_ANSWER+" string, "+C_STATUS+" int )";
		/**
		 * Adds status as an int column to an existing table. SQLite rejects this with a duplicate
		 * column error if the table already has status, as it does when built from TABLE_CREATE.
		 */
		public static final String TABLE_UPGRADE = "ALTER TABLE "+TABLE+" ADD "+C_STATUS+" int ";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
	}

	@Override
	public boolean onCreate() {
		// The base provider receives the provider's simple name, a new DbHelper and the table it
		// serves.
		super.init(Provider_Equipment_InspectionAnswer.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// The id returned by getId chooses the type: below zero gives the directory type,
		// otherwise the item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


	class DbHelper extends Helper_DB {

		public DbHelper(Context context) {
			// The database name and the values 331 and null are identical to those of the other
			// equipment providers' helpers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			int ret = -1;
			db.beginTransaction();
			try {
				// Five columns are listed in the same order as the five placeholders and the five
				// bind positions used in the loop.
				String cols = Constants.TABLE + " (_id," + Constants.C_IID + "," + Constants.C_QID + "," + Constants.C_ANSWER + "," + Constants.C_STATUS + ")";

				String sql = "insert or replace into " + cols + " values (" + util_String.implode(",", util_String.repeat("?", 5)) + ")";

				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues cv : values) {
					// count holds the next 1-based bind position. A null field still advances it:
					// with no questionid, position 3 is left unbound and answer still binds at 4,
					// status at 5.
					int count = 1;

					// There is no null check for _id, so a row without it throws. The whole batch
					// then rolls back and -1 is returned.
					insert.bindLong(count++, ((Integer) cv.get("_id")).intValue());
					if (cv.get(Constants.C_IID) != null) {
						// inspectionid, questionid and status must be stored as Integer in the
						// ContentValues; any other boxed type fails the cast and aborts the batch.
						insert.bindLong(count++, ((Integer) cv.get(Constants.C_IID)).intValue());
					}else{
						count++;
					}
					if (cv.get(Constants.C_QID) != null) {
						insert.bindLong(count++, ((Integer) cv.get(Constants.C_QID)).intValue());
					}else{
						count++;
					}
					if (cv.get(Constants.C_ANSWER) != null) {
						insert.bindString(count++, (String) cv.get(Constants.C_ANSWER));
					}else{
						count++;
					}
					if (cv.get(Constants.C_STATUS) != null) {
						insert.bindLong(count++, ((Integer) cv.get(Constants.C_STATUS)).intValue());
					}else{
						count++;
					}
					insert.executeInsert();
					// Without this, a value bound for one row would carry over to the next row
					// that leaves that position unbound. After clearing, an unbound position is
					// written as NULL.
					insert.clearBindings();
				}

					db.setTransactionSuccessful();
					// On success this is the number of rows given, since each ContentValues
					// produces exactly one insert or replace.
					ret = values.length;
			} catch (Exception e) {
				// Every exception gives -1, and since the transaction is not marked successful,
				// endTransaction undoes all inserts from this call.
				if (e.getMessage() == null) {
					ret = -1;
				} else {
					e.getMessage();
					ret = -1;
				}
			} finally {
				db.endTransaction();
			}

			return ret;
		}

	}

}
