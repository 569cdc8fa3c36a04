/*
 * Stores rows of equipmentid, projectid, date, by and submitted in the UP_EQ_checkin table behind
 * a content provider. onCreate hands the base provider an inner helper over connect.db together
 * with the table name. bulkInsert writes a whole batch in one transaction, binding five values per
 * record by position, and returns the record count or -1 after a rollback. getType picks the MIME
 * type from the sign of getId's result.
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

public class Push_EQ_CheckIn extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_equipmentcheckin";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY );

    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."
            + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."
            + CONTENT_AUTHORITY;


    public class Constants {
        public static final String TABLE = "UP_EQ_checkin";

		public static final String C_EQID = "equipmentid";
		public static final String C_PID = "projectid";
		public static final String C_DATE = "date";
		public static final String C_BY = "by";
		public static final String C_SUB = "submitted";

		/**
		 * Only _id is a key, and bulkInsert never supplies it, so insert or replace adds a new row
		 * for each record.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_EQID
				+ " int, "
				+ C_PID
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
				String sql = "insert or replace into " + Constants.TABLE + " ("
						+ Constants.C_EQID +","+ Constants.C_PID +","+ Constants.C_DATE+","+ Constants.C_BY+","+ Constants.C_SUB
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 5))
						+ ")";
				// The statement is compiled once and reused for every record; the five
				// placeholders must match the five listed columns, in order.
				SQLiteStatement insert = db.compileStatement(sql);

				// Positions are fixed: equipmentid 1, projectid 2, date 3, by 4, submitted 5. col
				// is bumped even when a key is missing, so later values keep their slot and the
				// missing one is stored as NULL.
				for (ContentValues row : records) {
					int col = 1;
					 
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
						// date must be a Long, while the id fields must be Integer; any other
						// boxed type throws ClassCastException, which is caught below, and the
						// whole batch rolls back.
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
				// This runs on every exit from the try, including the returns in catch, so the
				// begun transaction is closed each time.
				db.endTransaction();
			}
			return records.length;
		}


		

 
	}
	


	
	
	

	@Override
	public boolean onCreate() {
        super.init(Push_EQ_CheckIn.class.getSimpleName(),new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

 	
	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


}
