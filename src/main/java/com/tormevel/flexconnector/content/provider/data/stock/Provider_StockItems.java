/*
 * Serves the STD_STK_items table through BaseContentProvider. onCreate passes the class name, a
 * SubcontractorDbHelper and the table name to init, and getType picks a MIME type from the URI's
 * id. The helper's bulkInsert writes a batch of rows in one transaction with a fifteen-column
 * insert-or-replace statement whose bind order follows the column order in the SQL. Two upgrade
 * statements add barcode and location to tables made before those columns were in TABLE_CREATE.
 */
package com.tormevel.flexconnector.content.provider.data.stock;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_StockItems extends BaseContentProvider {


    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.stockitem";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "STD_STK_items";
        public static final String C_NAME = "name";
        public static final String C_PARTNO = "partno";
        public static final String C_GID = "groupid";
        public static final String C_RESTOCK = "restock";
        public static final String C_UNITPRICE = "unitprice";
        public static final String C_LEAD = "leadtime";
        public static final String C_SUPPLIER = "supplier";
        public static final String C_EQCATS = "eqcats";
        public static final String C_NOTES = "notes";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";
        public static final String C_PHOTO = "photo";
        public static final String C_BARCODE = "barcode";
        public static final String C_LOCATION = "location";



        /**
         * unitprice and leadtime are declared string, which SQLite gives NUMERIC affinity, so a
         * price sent as "12.50" is kept as the real 12.5. bulkInsert still requires a String value
         * for each.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE + " ("
                + "_id" + " int primary key, "
                + C_NAME + " string, "
                + C_PARTNO + " string, "
                + C_GID + " int, "
                + C_RESTOCK + " int, "
                + C_UNITPRICE + " string, "
                + C_LEAD + " string, "
                + C_SUPPLIER + " int, "
                + C_EQCATS + " string, "
                + C_NOTES + " string, "
                + C_DISPLAYORDER + " int, "
                + C_ACTIVE + " int, "
                + C_PHOTO + " string, "
                + C_BARCODE + " string, "
                + C_LOCATION + " string "
                + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
        /**
         * SQLite rejects adding a column the table already has, so TABLE_UPGRADE_249_1 and
         * TABLE_UPGRADE_267 suit only tables built without barcode and location.
         */
        public static final String TABLE_UPGRADE_249_1 = "ALTER TABLE " + TABLE + " ADD "
                + C_BARCODE + " string ";
        public static final String TABLE_UPGRADE_267 = "ALTER TABLE " + TABLE + " ADD "
                + C_LOCATION + " string ";

    }
    class SubcontractorDbHelper extends Helper_DB
    {
        public SubcontractorDbHelper(Context context)
        {
            // Same database file name and version as the other stock helpers shown alongside it.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] all_values)
        {
            // start a new transaction
            db.beginTransaction();

            try {
                // build the statement used to do inserts for bulk adds
                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_NAME + "," + Constants.C_PARTNO + "," + Constants.C_GID + "," + Constants.C_RESTOCK + "," + Constants.C_UNITPRICE + "," + Constants.C_LEAD + "," + Constants.C_SUPPLIER + "," + Constants.C_EQCATS + "," + Constants.C_NOTES + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + "," + Constants.C_PHOTO + "," + Constants.C_BARCODE + "," + Constants.C_LOCATION + ") values (" + util_String.implode(",", util_String.repeat("?", 15)) + ")";
                // The SQL names fifteen columns and asks for fifteen placeholders. A new column
                // must be added to the list, the count and the binds below, all in the same
                // position.
                SQLiteStatement stmt = db.compileStatement(sql);
                Integer rowID;

                int col_num;
                for (ContentValues values : all_values) {
                    col_num = 1;
                    // A null _id throws during unboxing in bindLong, and a value held as Long
                    // throws on the cast. The catch then returns -1 and the whole batch is rolled
                    // back.
                    rowID = (Integer) values.get("_id");
                    stmt.bindLong(col_num, rowID);
                    col_num++;
                    if(values.get(Constants.C_NAME) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_NAME)));
                    col_num++;
                    if(values.get(Constants.C_PARTNO) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_PARTNO)));
                    col_num++;
                    // Each optional column is bound only when present, but col_num moves on either
                    // way, keeping groupid at slot 4 whether or not name or partno was given.
                    if(values.get(Constants.C_GID) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_GID));
                    col_num++;
                    if(values.get(Constants.C_RESTOCK) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_RESTOCK));
                    col_num++;
                    if(values.get(Constants.C_UNITPRICE) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_UNITPRICE)));
                    col_num++;
                    if(values.get(Constants.C_LEAD) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_LEAD)));
                    col_num++;
                    if(values.get(Constants.C_SUPPLIER) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_SUPPLIER));
                    col_num++;
                    if(values.get(Constants.C_EQCATS) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_EQCATS)));
                    col_num++;
                    if(values.get(Constants.C_NOTES) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_NOTES)));
                    col_num++;
                    if(values.get(Constants.C_DISPLAYORDER) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_DISPLAYORDER));
                    col_num++;
                    if(values.get(Constants.C_ACTIVE) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_ACTIVE));
                    col_num++;
                    if(values.get(Constants.C_PHOTO) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_PHOTO)));
                    col_num++;
                    if(values.get(Constants.C_BARCODE) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_BARCODE)));
                    col_num++;
                    // col_num reaches 15 here after fourteen increments from 1, matching
                    // location's place as the last of the fifteen columns.
                    if(values.get(Constants.C_LOCATION) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_LOCATION)));
                    stmt.executeInsert();
                    // Resets all fifteen slots to NULL so an omitted value on the next row is
                    // stored as NULL, not copied from this row.
                    stmt.clearBindings();
                    }
                db.setTransactionSuccessful();
                }
            catch (Exception e) {
                if(e.getMessage()==null){e.getMessage();}
                else{e.getMessage();}
                return -1;
                }
            finally { db.endTransaction(); }
            // Reported after endTransaction has committed; it counts the array entries, so an
            // empty array returns 0.
            return all_values.length;
            }
    }

    @Override
    public boolean onCreate() {
        // Returning true tells Android the provider loaded; the helper is created from
        // getContext() at that point.
        super.init(Provider_StockItems.class.getSimpleName(), new SubcontractorDbHelper(getContext()), Constants.TABLE);return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId below zero yields the collection type; zero and above yield the single-record
        // type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

}
