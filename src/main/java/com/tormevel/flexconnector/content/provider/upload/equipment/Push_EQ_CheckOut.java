/*
 * Stores rows of employeeid, equipmentid, projectid, date, by, submitted and a signature string in
 * UP_EQ_checkout behind a content provider. onCreate wires an inner helper over connect.db and the
 * table name into the base provider. bulkInsert writes a batch of ContentValues in one transaction
 * with seven positional parameters and returns the record count, or -1 with everything rolled back
 * if any record fails. Constants also carries an ALTER statement that adds the signature column to
 * a table created without it.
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

public class Push_EQ_CheckOut extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_equipmentcheckout";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY );

    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."
            + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."
            + CONTENT_AUTHORITY;


    public class Constants {
        public static final String TABLE = "UP_EQ_checkout";

		public static final String C_EMPLOYEEID = "employeeid";

		public static final String C_EQID = "equipmentid";
		public static final String C_PID = "projectid";
		public static final String C_DATE = "date";
		public static final String C_BY = "by";
		public static final String C_SUB = "submitted";
		public static final String C_SIGNATURE = "signature";

		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+C_EMPLOYEEID
				+ " int, "
				+ C_EQID
				+ " int, "
				+ C_PID
				+ " int, "
					+ C_DATE
					+ " long, "
				+ C_BY
				+ " int,"
				+ C_SUB
				+ " int,"
				+ C_SIGNATURE
				+ " string )" ;

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
                + TABLE; 
		/**
		 * Adds signature to an existing table. TABLE_CREATE already includes that column, so this
		 * applies only to a table created without it; otherwise SQLite rejects it as a duplicate
		 * column.
		 */
		public static final String UPGRATE_247 = "ALTER TABLE "+TABLE+" ADD "+C_SIGNATURE + " string ";

    }
	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context context) {

			super(context, "connect.db", null, 331);

		}


		 @Override
		 public int bulkInsert(SQLiteDatabase db, ContentValues[] records) {

			db.beginTransaction();
			try {
				// The column order here fixes the bind positions: employeeid 1, equipmentid 2,
				// projectid 3, date 4, by 5, submitted 6, signature 7, matching the seven
				// placeholders.
				String sql = "insert or replace into " + Constants.TABLE + " ("
						+ Constants.C_EMPLOYEEID +","+ Constants.C_EQID +","+ Constants.C_PID +","+ Constants.C_DATE+","+ Constants.C_BY+","+ Constants.C_SUB+","+ Constants.C_SIGNATURE
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 7))
						+ ")";
				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues row : records) {
					// col restarts at 1 for each record and is incremented after every field,
					// bound or not, so a missing employeeid still leaves signature at 7.
					int col = 1;
					 
					if (row.get(Constants.C_EMPLOYEEID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_EMPLOYEEID)).longValue());
					}
					col++;

					if (row.get(Constants.C_EQID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_EQID)).longValue());
					}
					col++; 
					 
					if (row.get(Constants.C_PID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_PID)).longValue());
					}
					col++; 

					if (row.get(Constants.C_DATE) != null) {
						// Unlike the id fields, date is cast straight to Long and auto-unboxed; an
						// Integer here throws ClassCastException and fails the batch.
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
					col++;
					if (row.get(Constants.C_SIGNATURE) != null) {
						insert.bindString(col, (String) row.get(Constants.C_SIGNATURE));
					}
					 
					insert.executeInsert();
					// Resets all seven slots, so a record missing a key gets NULL there instead of
					// the prior record's value.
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
			return records.length;
		}


		

 
	}
	


	
	
	

	@Override
	public boolean onCreate() {
        super.init(Push_EQ_CheckOut.class.getSimpleName(),new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

 	
	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


}
