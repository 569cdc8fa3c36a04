/*
 * Stores rows of childid, present, trancationId and date in UP_EQ_inventoryitem behind a content
 * provider. onCreate wires an inner helper over connect.db and the table name into the base
 * provider. bulkInsert writes a batch in one transaction with four positional parameters and
 * returns the record count, or -1 with the batch rolled back. Constants also holds an ALTER
 * statement that adds the date column to a table created without it.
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

public class Push_EQ_InventoryItem extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eq_inventoryItem";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY );

    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."
            + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."
            + CONTENT_AUTHORITY;


    public class Constants {
        public static final String TABLE = "UP_EQ_inventoryitem";

		public static final String C_CHILDID = "childid";
		public static final String C_PRESENT = "present";
		public static final String C_TRANSID = "trancationId";





		public static final String C_DATE = "date";
 
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_CHILDID
				+ " int, "
				+ C_PRESENT
				+ " int, "
				+ C_TRANSID
				+ " int, "
				+ C_DATE
				+ " long )" ;

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
                + TABLE; 
		/**
		 * Adds date to an existing table. TABLE_CREATE already has date, so this applies only to a
		 * table made without it; otherwise SQLite reports a duplicate column.
		 */
		public static final String UPGRATE_331 = "ALTER TABLE " + TABLE
				+ " ADD " + C_DATE + " long ";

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
						+ Constants.C_CHILDID +","+ Constants.C_PRESENT +","+ Constants.C_TRANSID +","+ Constants.C_DATE
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 4))
						+ ")";
				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues row : records) {
					// Positions are childid 1, present 2, trancationId 3, date 4; col is bumped
					// after each field, so a missing key leaves NULL in its own slot.
					int col = 1;
					 
					if (row.get(Constants.C_CHILDID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_CHILDID)).longValue());
					}
					col++; 

					if (row.get(Constants.C_PRESENT) != null) {
						insert.bindLong(col, ((Integer) row.get(Constants.C_PRESENT)).longValue());
					}
					col++; 
					 
					if (row.get(Constants.C_TRANSID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_TRANSID)).longValue());
					}
					col++; 
					 	
					if (row.get(Constants.C_DATE) != null) {
						// Here a present date must be an Integer object, not a Long; any other
						// type throws ClassCastException, which is caught below, and the batch
						// yields -1.
						insert.bindLong(col, ((Integer) row.get(Constants.C_DATE)).longValue());
					}
					 
					insert.executeInsert();
					// Resets the four slots, so a later record missing a key stores NULL instead
					// of this record's value.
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
        super.init(Push_EQ_InventoryItem.class.getSimpleName(),new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

 	
	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


}
