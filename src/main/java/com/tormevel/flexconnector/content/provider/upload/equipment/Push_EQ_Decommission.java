/*
 * Stores rows of eqid, catid, details, date and by in UP_EQ_decommission behind a content
 * provider. onCreate gives the base provider a DbHelper over connect.db and the table name.
 * bulkInsert stores a batch in one transaction through a single compiled statement reused for each
 * record. It returns the number of records, or -1 after rolling back the batch on any exception.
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

public class Push_EQ_Decommission extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eq_decommission";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY );

    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."
            + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."
            + CONTENT_AUTHORITY;


    public class Constants {
        public static final String TABLE = "UP_EQ_decommission";

		public static final String C_EQID = "eqid";
		public static final String C_CATID = "catid";
		public static final String C_DETAILS = "details";
		public static final String C_DATE = "date";
		public static final String C_BY = "by";




		/**
		 * Only _id is keyed, and bulkInsert leaves it to AUTOINCREMENT, so every inserted record
		 * adds a row.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_EQID
				+ " int, "
				+ C_CATID
				+ " int, "
				+ C_DETAILS
				+ " string, "
				+ C_DATE
				+ " long, "
				+ C_BY
				+ " int)" ;

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
                + TABLE; 


    }
	class DbHelper extends Helper_DB {

		public DbHelper(Context context) {

			super(context, "connect.db", null, 331);

		}


		 @Override
		 public int bulkInsert(SQLiteDatabase db, ContentValues[] records) {

			db.beginTransaction();
			try {
				String sql = "insert or replace into " + Constants.TABLE + " ("
						+ Constants.C_EQID +","+ Constants.C_CATID +","+ Constants.C_DETAILS +","+ Constants.C_DATE+","+ Constants.C_BY
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 5))
						+ ")";
				SQLiteStatement insert = db.compileStatement(sql);

				for (ContentValues row : records) {
					// Bind slots are eqid 1, catid 2, details 3, date 4, by 5. col moves on even
					// for a missing key, so the slots never shift, and an unbound slot inserts
					// NULL.
					int col = 1;
					 
					if (row.get(Constants.C_EQID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_EQID)).longValue());
					}
					col++; 
					 
					if (row.get(Constants.C_CATID) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_CATID)).longValue());
					}
					col++; 

					if (row.get(Constants.C_DETAILS) != null) {
						// details is the only text field and must be a String when present. eqid,
						// catid and by must be Integer and date a Long, or the cast throws and the
						// batch returns -1.
						insert.bindString(col, (String) row.get(Constants.C_DETAILS));
					}
					col++; 
					 	
					if (row.get(Constants.C_DATE) != null) {
						insert.bindLong(col, (Long) row.get(Constants.C_DATE));
					}
					col++; 
					 
					if (row.get(Constants.C_BY) != null) {
						insert.bindLong(col,
								((Integer) row.get(Constants.C_BY)).longValue());
					}
					 
					insert.executeInsert();
					// Needed so a record without some key does not inherit the value bound for the
					// previous record.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				// Both branches return -1. Because setTransactionSuccessful was skipped, the
				// finally block rolls back any records already inserted in this batch.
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
        super.init(Push_EQ_Decommission.class.getSimpleName(),new DbHelper(getContext()), Constants.TABLE);
		return true;
	}

 	
	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		// getId's result decides the type: any negative value gives the dir type, and 0 or more
		// gives the item type.
		return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


}
