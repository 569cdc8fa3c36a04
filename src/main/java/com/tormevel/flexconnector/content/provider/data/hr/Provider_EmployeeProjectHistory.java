/*
 * Records which project an employee was on and over what span: the DATA_EP_projecthistory table
 * holds employeeid, projectid, startdate and enddate under an _id primary key. Reads and writes
 * belong to BaseContentProvider, which gets the nested helper and the table name in onCreate, and
 * getType answers from the id in the URI. The helper's bulkInsert writes a batch inside one
 * transaction with insert-or-replace on _id, returning the batch size, or -1 after rolling back.
 */
package com.tormevel.flexconnector.content.provider.data.hr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_EmployeeProjectHistory extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.employeeprojecthistory";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_EmployeeProjectHistory.class.getSimpleName(), new EmployeeProjectHistoryDbHelper(
				getContext()), Constants.TABLE);
		return true;
	}

	public String getType(Uri uri) {
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}

	public class Constants {
		public static final String TABLE = "DATA_EP_projecthistory";
		public static final String C_EID = "employeeid";
		public static final String C_PID = "projectid";
		public static final String C_START = "startdate";
		public static final String C_END = "enddate";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id int primary key, " + C_EID + " int, "
                + C_PID + " int, "
				+ C_START + " long, "
				+ C_END + " long"
				+ ")";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
	}

	class EmployeeProjectHistoryDbHelper extends Helper_DB {
		public EmployeeProjectHistoryDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase ojd, ContentValues[] values) {
			ojd.beginTransaction();
			try{
				String[] column = {Constants.C_EID,
                        Constants.C_PID,
						Constants.C_START,
						Constants.C_END };

				// Four columns plus _id make five placeholders, bound in the order of the column
				// array.
				String sql = "insert or replace into " + Constants.TABLE + " (_id,"
						+ util_String.implode(",", column) + ") values ("
						+ util_String.implode(",", util_String.repeat("?", column.length + 1))
						+ ")";
				SQLiteStatement statement = ojd.compileStatement(sql);
				for(ContentValues v : values) {
					int i = 1;
					// A missing _id fails unboxing and throws into the catch, so every row must
					// carry an Integer _id.
					statement.bindLong(i++, (Integer) v.get("_id"));

                    if (v.get(Constants.C_EID) != null) {
                        statement.bindLong(i++, (Integer) v.get(Constants.C_EID));
                    } else {
                        i++;
                    }
					if (v.get(Constants.C_PID) != null) {
						statement.bindLong(i++, (Integer) v.get(Constants.C_PID));
					}else {
						i++;
					}
					if (v.get(Constants.C_START) != null) {
						// Start and end are cast to Long, unlike the Integer ids, so an Integer
						// put for a date fails here and rolls back the batch.
						statement.bindLong(i++, (Long) v.get(Constants.C_START));
					}else {
						i++;
					}
					if (v.get(Constants.C_END) != null) {
						statement.bindLong(i++, (Long) v.get(Constants.C_END));
					}else{
						// A skipped column still advances i: with no projectid, i goes from 3 to 4
						// and startdate binds at 4, while projectid stays NULL.
						i++;
					}

					statement.executeInsert();
					// Clearing bindings keeps one row's values from leaking into the next row's
					// skipped columns.
					statement.clearBindings();
				}

				ojd.setTransactionSuccessful();
			}catch(Exception ex){
				if(ex.getMessage() != null) {
					ex.getMessage();
				}else{
					return -1;
				}

				return -1;
			}finally{
				ojd.endTransaction();
			}

			//Should return length
			return values.length;
		}

	}

}
