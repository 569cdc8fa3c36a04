/*
 * Stores rows of eqid, date, by and submitted in UP_EQ_Inventory behind a content provider.
 * onCreate passes the base provider an inner helper over connect.db plus the table name.
 * bulkInsert writes all given records in a single transaction and returns their count, or -1 once
 * any record fails and the batch is rolled back.
 */
package com.tormevel.flexconnector.content.provider.upload.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_EQ_Inventory extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eq_inventory";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY );

    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."
            + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."
            + CONTENT_AUTHORITY;


    public class Constants {
        public static final String TABLE = "UP_EQ_Inventory";

		public static final String C_EQID = "eqid";
				public static final String C_DATE = "date";
		public static final String C_BY = "by";
		public static final String C_SUB = "submitted";

		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_EQID
				+ " int, "
					+ C_DATE
					+ " long, "
				+ C_BY
				+ " int,"
				+ C_SUB
				+ " int )" ;

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
                + TABLE; 

    }
	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context context) {

			super(context, "connect.db", null, 331);

		}


		 @Override
		 public int bulkInsert(SQLiteDatabase db, ContentValues[] records) {

			db.beginTransaction();
			try {
				// There are four columns and four placeholders; adding a column means extending
				// this list, the placeholder count and the bind sequence below together.
				String sql = "insert or replace into " + Constants.TABLE + " ("
						+ Constants.C_EQID +","+ Constants.C_DATE+","+ Constants.C_BY+","+ Constants.C_SUB
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 4))
						+ ")";
				SQLiteStatement insert = db.compileStatement(sql);

				// For each record, eqid binds at 1, date at 2, by at 3 and submitted at 4; the
				// increments run even for absent keys, so positions stay aligned.
				for (ContentValues row : records) {
					int col = 1;
					 
					if (row.get(Constants.C_EQID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_EQID)).longValue());
					}
					col++; 

					if (row.get(Constants.C_DATE) != null) {
						// The cast unboxes a Long directly; a date given as Integer throws
						// ClassCastException and returns -1 for the batch.
						insert.bindLong(col, (Long) row.get(Constants.C_DATE));
					}
					col++; 
					 
					if (row.get(Constants.C_BY) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_BY)).longValue());
					}
					col++; 
					 
					if (row.get(Constants.C_SUB) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_SUB)).longValue());
					}
					 
					insert.executeInsert();
					// Clearing resets every slot to NULL before the next record, so absent keys do
					// not carry over values.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				if (e.getMessage() == null) {
					return -1;
				} else {
					e.getMessage();
					return  -1;
				}
			} finally {
				db.endTransaction();
			}
			// Reached only when no exception occurred; for example, three records give 3 and an
			// empty array gives 0.
			return records.length;
		}


		

 
	}
	


	
	
	

	@Override
	public boolean onCreate() {
        super.init(Push_EQ_Inventory.class.getSimpleName(),new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

 	
	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


}
