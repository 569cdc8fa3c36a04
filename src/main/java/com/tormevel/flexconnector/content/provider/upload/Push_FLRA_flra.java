/*
 * Stores outgoing FLRA records in the UP_FLRA_record table of the shared connect.db database
 * behind a content provider. onCreate registers the helper below and the table with
 * BaseContentProvider, and getType picks a MIME type from the id in the uri. bulkInsert writes a
 * batch of seven-column rows through one compiled statement inside one transaction, so a failure
 * keeps none of them.
 */
package com.tormevel.flexconnector.content.provider.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_FLRA_flra extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_flra_flra";
	public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);
	public static final String MULTIPLE_RECORDS_MIME_TYPE	= "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final String SINGLE_RECORD_MIME_TYPE		= "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "UP_FLRA_record";

		public static final String C_PID = "projectid";
        public static final String C_NUMBER = "number";
        public static final String C_DATE = "date";
        public static final String C_OWNER = "owner";
        public static final String C_SUB = "submitted";
        public static final String C_COMPANY = "companyid";
        public static final String C_EMPLOYEES = "employees";


		/**
		 * _id is the only key, and the insert never supplies it, so insert or replace always
		 * appends. companyid is declared here with no default, so a row inserted without it holds
		 * NULL.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" ("
				+BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
				+Constants.C_PID+" int, "
				+Constants.C_DATE+" long, "
				+Constants.C_NUMBER+" int, "
				+Constants.C_EMPLOYEES+" int,"
				+Constants.C_OWNER+" int,"
				+Constants.C_SUB+" int,"
				+Constants.C_COMPANY+" int"
				+" )";
		/**
		 * Adds companyid to a table that was created without it. Rows already there read 0, while
		 * a table made by TABLE_CREATE leaves an unbound companyid as NULL.
		 */
		public static final String TABLE_UPDATE_261 = "ALTER TABLE " + Constants.TABLE + " ADD COLUMN " + Constants.C_COMPANY + " int DEFAULT 0";

		public static final String TABLE_DROP	= "DROP TABLE IF EXISTS " + Constants.TABLE;
	}

	@Override
	public boolean onCreate() {
		super.init(Push_FLRA_flra.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// A negative id from getId means the uri names the whole table; any other id means one
		// record.
		if (getId(uri)<0) {
			return MULTIPLE_RECORDS_MIME_TYPE;
		} else {
			return SINGLE_RECORD_MIME_TYPE;
		}
	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) {
			// Shares connect.db and version 331 with every other helper in these upload providers.
			super(context, "connect.db", null, 331);
		}
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();

			try {

                // Seven placeholders serve the seven listed columns. Adding a column means
                // extending the list, raising this count and adding a bind step at the same
                // position in the loop.
                String values = "(" + util_String.implode(",", util_String.repeat("?", 7)) + ")";

                String sql = "insert or replace into " + Constants.TABLE + " (" +
                        Constants.C_PID + "," + Constants.C_DATE + "," + Constants.C_NUMBER + "," +
                        Constants.C_EMPLOYEES + "," +Constants.C_OWNER + "," +Constants.C_SUB + "," +Constants.C_COMPANY +
                        ") values " + values;
				SQLiteStatement insert = db.compileStatement(sql);
				int col;

               for (ContentValues values_ : valuesArray) {
						// every column keeps its position; missing values stay unbound (NULL)
						col = 0;
						 col++;
						 if (values_.get(Constants.C_PID)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_PID));

                         col++;
                         // date must be held as a Long, while the other six columns need an
                         // Integer. A mismatched boxed type throws ClassCastException and fails
                         // the batch.
                         if (values_.get(Constants.C_DATE)!=null)
                            insert.bindLong(col, (long)values_.get(Constants.C_DATE));

                         col++;
                         if (values_.get(Constants.C_NUMBER)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_NUMBER));

                         col++;
                         if (values_.get(Constants.C_EMPLOYEES)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_EMPLOYEES));

                         col++;
                         if (values_.get(Constants.C_OWNER)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_OWNER));

                         col++;
                         if (values_.get(Constants.C_SUB)!=null)
                            insert.bindLong(col, (int)values_.get(Constants.C_SUB));

                         col++;
                         if (values_.get(Constants.C_COMPANY)!=null)
                             insert.bindLong(col, (int)values_.get(Constants.C_COMPANY));

					insert.executeInsert();
					// Skipped columns are never bound, so clearing is required. Without it, a
					// record lacking employees would inherit the previous record's employees
					// value.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Any exception skips setTransactionSuccessful, so the finally block rolls back
				// every record of the batch and the caller gets -1. A null array ends here as
				// well.
				if (e.getMessage()==null) return (-1);
				return (-1);
			} finally {
				db.endTransaction();
			}
			// This is the number of value sets written, not rows changed; an empty array returns
			// 0.
			return valuesArray.length;
		}
	}
}
