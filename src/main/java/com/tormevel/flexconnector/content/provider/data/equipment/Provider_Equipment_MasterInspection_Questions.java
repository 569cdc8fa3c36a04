/*
 * Serves the STD_EQI_masterquestions table through a content provider whose shared behaviour comes
 * from BaseContentProvider, which onCreate sets up with a DbHelper and the table name. Constants
 * holds the table name, the column names and the create and drop SQL. DbHelper opens connect.db
 * and writes a batch of rows with insert or replace keyed on _id, inside one transaction, so the
 * batch either lands whole or not at all.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Equipment_MasterInspection_Questions extends BaseContentProvider {

	/**
	 * CONTENT_URI and both MIME strings are built from this authority, so changing it changes all
	 * three.
	 */
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_inspection_master_questions";
	public static final Uri CONTENT_URI = Uri.parse("content://"+ CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." +  CONTENT_AUTHORITY;

    public class Constants {
        public static final String TABLE = "STD_EQI_masterquestions";
        public static final String C_CATEGORY = "category";
        public static final String C_IID = "inspectionid";
        public static final String C_QUESTION = "question";
        public static final String C_PRODUCT = "productid";
        public static final String C_TYPE = "type";
        public static final String C_DEFAULT = "defaultanswer";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
        /**
         * Because _id is declared int primary key rather than INTEGER PRIMARY KEY, SQLite keeps it
         * as a unique column separate from the rowid, and insert or replace clashes on it. The
         * declared type string gives NUMERIC affinity, so a question or default answer such as
         * "12" is stored as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
            + Constants.TABLE
            + " (_id int primary key, "
            + C_CATEGORY + " int, "
            + C_IID + " int, "
            + C_QUESTION + " string, "
            + C_PRODUCT + " int, "
            + C_TYPE + " int, "
            + C_DEFAULT + " string, "
            + C_DISPLAYORDER + " int, "
            + C_ACTIVE + " int )";    	
    }
	
	public Provider_Equipment_MasterInspection_Questions(){
		
	}
	
	@Override
	public boolean onCreate() {
		// Hands the base class its name, a new DbHelper and the table it serves.
		super.init(Provider_Equipment_MasterInspection_Questions.class.getSimpleName(),new DbHelper(getContext()),Constants.TABLE);
		return true;
	}
	
    @Override
    public String getType(Uri uri) {
        // getId comes from the base class. A negative result marks a URI that names no single row
        // and gets the dir type, while 0 or more gets the item type.
        if (getId(uri) < 0){
            return MULTIPLE_RECORDS_MIME_TYPE;
        } 
        else {
            return SINGLE_RECORD_MIME_TYPE;
        }
    }
    
    class DbHelper extends Helper_DB {

    	public DbHelper(Context context) {
    		// Each helper in these files opens connect.db with version 331, so a version change
    		// belongs in all of them together.
    		super(context, "connect.db", null, 331);
    	}

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // Start a transaction so any failure rolls back all rows.
            db.beginTransaction();
            // The nine placeholders must match the nine columns named, because each is bound by
            // position: _id is 1, category is 2, and so on to active at 9.
            try {

                // id,category,inspectionid,question,productid,type,defaultanswer,displayorder,active
                String sql = "insert or replace into " + Constants.TABLE + " (_id,"
                        + Constants.C_CATEGORY + ","
                        + Constants.C_IID + ","
                        + Constants.C_QUESTION + ","
                        + Constants.C_PRODUCT + ","
                        + Constants.C_TYPE + ","
                        + Constants.C_DEFAULT + ","
                        + Constants.C_DISPLAYORDER + ","
                        + Constants.C_ACTIVE
                        + ") values ("
                        + util_String.implode(",", util_String.repeat("?", 9))
                        + ")";

                // Compiled once and reused for every row. A replaced row takes only this row's
                // values, so a column absent here becomes NULL rather than keeping its old value.
                SQLiteStatement sqlStatement = db.compileStatement(sql);

                int field;
                // An empty array runs no insert, commits and returns 0. A null array throws inside
                // the try and returns -1.
                for (ContentValues val : values) {

                    field = 1;
                    // _id is required. A missing key unboxes null and throws, and a non-Integer
                    // value such as a Long fails the cast; either one rolls the batch back.
                    sqlStatement.bindLong(field++, (Integer) val.get("_id"));
                    if (val.get("category") != null) sqlStatement.bindLong(field, (Integer) val.get("category"));
                    // field advances even when the value is absent, so later columns keep their
                    // slots, and a skipped slot stays unbound and is written as NULL.
                    field++;
                    if (val.get("inspectionid") != null) sqlStatement.bindLong(field, (Integer) val.get("inspectionid"));
                    field++;
                    if (val.get("question") != null) sqlStatement.bindString(field, (String) val.get("question"));
                    field++;
                    if (val.get("productid") != null) sqlStatement.bindLong(field, (Integer) val.get("productid"));
                    field++;
                    if (val.get("type") != null) sqlStatement.bindLong(field, (Integer) val.get("type"));
                    field++;
                    if (val.get("defaultanswer") != null) sqlStatement.bindString(field, (String) val.get("defaultanswer"));
                    field++;
                    if (val.get("displayorder") != null) sqlStatement.bindLong(field, (Integer) val.get("displayorder"));
                    field++;
                    // active is slot 9, the last one, so no increment follows.
                    if (val.get("active") != null) sqlStatement.bindLong(field, (Integer) val.get("active"));
                    sqlStatement.executeInsert();
                    // Resets every slot to NULL, so a column absent from the next row does not
                    // inherit this row's value.
                    sqlStatement.clearBindings();

                }

                // Without this mark, endTransaction in finally rolls back every row.
                db.setTransactionSuccessful();

            }

            catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                // finally still ends the transaction without a commit, so -1 means no row of this
                // batch is kept.
                return -1;
            }
            finally {
                db.endTransaction();
            }

            // Counts every input row, whether it was new or replaced an existing _id.
            return values.length;
        }
    	
    }
}
