/*
 * Serves the STD_EP_employeegroups table, which holds a name, display order and active flag under
 * an _id key, through BaseContentProvider. onCreate registers the nested helper and the table with
 * the base class, and getType chooses between the single-row and table MIME types by the id in the
 * URI. The helper's bulkInsert writes a whole batch in one transaction, replacing rows with a
 * matching _id.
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

public class Provider_EmployeeGroup extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.employeegroups";
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd." + CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	@Override
	public boolean onCreate() {
		super.init(Provider_EmployeeGroup.class.getSimpleName(), new EmployeeGroupDbHelper(
				getContext()), Constants.TABLE);
		return true;
	}

	public String getType(Uri uri) {
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}

	public class Constants {
		public static final String TABLE = "STD_EP_employeegroups";
		public static final String C_NAME = "name";
		public static final String C_DISPLAYORDER = "displayorder";
		public static final String C_ACTIVE = "active";

		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
				+ " (_id int primary key, " + C_NAME + " string, "
                + C_DISPLAYORDER + " string, "
                + C_ACTIVE +" int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        /**
         * Adds the active column to a table built without it; on a table made from TABLE_CREATE,
         * which already has active, SQLite rejects it as a duplicate column.
         */
        public static final String UPGRATE_220 = "ALTER TABLE " + TABLE + " ADD active int ";
	}

	class EmployeeGroupDbHelper extends Helper_DB {
		public EmployeeGroupDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase ojd, ContentValues[] values) {
			ojd.beginTransaction();
			try{
				String[] column = {Constants.C_NAME,
                        Constants.C_DISPLAYORDER,
						Constants.C_ACTIVE };

				// Yields four placeholders, _id then name, displayorder and active, matching the
				// bind order below.
				String sql = "insert or replace into " + Constants.TABLE + " (_id,"
						+ util_String.implode(",", column) + ") values ("
						+ util_String.implode(",", util_String.repeat("?", column.length + 1))
						+ ")";
				SQLiteStatement statement = ojd.compileStatement(sql);
				for(ContentValues v : values) {
					int i = 1;
					statement.bindLong(i++, (Integer) v.get("_id"));

					if (v.get(Constants.C_NAME) != null) {
						// name must be stored as a String; any other type fails the cast and rolls
						// the whole batch back with -1.
						statement.bindString(i++, (String) v.get(Constants.C_NAME));
					}else{
						i ++;
					}
					
                    if (v.get(Constants.C_DISPLAYORDER) != null) {
                        // displayorder is bound as a number, so callers must put an Integer even
                        // though the column is declared string.
                        statement.bindLong(i++, (Integer) v.get(Constants.C_DISPLAYORDER));
                    } else {
                        i++;
                    }

					if (v.get(Constants.C_ACTIVE) != null) {
						statement.bindLong(i++, (Integer) v.get(Constants.C_ACTIVE));
					}else {
						// Any absent column is skipped by advancing i, which leaves its
						// placeholder NULL while later columns keep their positions.
						i++;
					}

					statement.executeInsert();
					statement.clearBindings();
				}

				ojd.setTransactionSuccessful();
			}catch(Exception ex){
				if(ex.getMessage() != null) {
					ex.getMessage();
				}else{
					return -1;
				}

				// Returning -1 before setTransactionSuccessful means endTransaction discards every
				// row already inserted in this call.
				return -1;
			}finally{
				ojd.endTransaction();
			}

			//Should return length
			return values.length;
		}

	}

}
