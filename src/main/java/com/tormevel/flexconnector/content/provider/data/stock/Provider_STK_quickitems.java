/*
 * Serves the STD_STK_quickitems table through BaseContentProvider. onCreate passes it the class
 * name, an STKDbHelper and the table name, and getType picks the collection or single-record MIME
 * type from getId. STKDbHelper.bulkInsert writes a whole array of rows in one transaction. It uses
 * one compiled insert-or-replace statement built from the Constants column names.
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

public class Provider_STK_quickitems extends BaseContentProvider {


    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.STK_quickitems";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "STD_STK_quickitems";
        public static final String C_LIST_ID = "listid";
        public static final String C_PRODUCT_ID = "productid";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";



        /**
         * _id is declared int primary key rather than INTEGER PRIMARY KEY, so in SQLite it is a
         * unique key apart from the rowid. A repeated _id is the conflict that bulkInsert's insert
         * or replace resolves by replacing the row.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE + " ("
                + "_id" + " int primary key, "
                + C_LIST_ID + " int, "
                + C_PRODUCT_ID + " int, "
                + C_DISPLAYORDER + " int, "
                + C_ACTIVE + " int"
                + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class STKDbHelper extends Helper_DB
    {
        public STKDbHelper(Context context)
        {
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] all_values)
        {
            // start a new transaction
            db.beginTransaction();

            try {
                // build the statement used to do inserts for bulk adds
                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_LIST_ID + "," + Constants.C_PRODUCT_ID + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 5)) + ")";
                // The five columns named in the SQL match the five placeholders, and the bind
                // order below must follow that same column order.
                SQLiteStatement stmt = db.compileStatement(sql);
                Integer rowID;

                int col_num;
                for (ContentValues values : all_values) {
                    col_num = 1;
                    // A missing _id fails unboxing and a non-Integer value fails the cast. Either
                    // goes to the catch and rolls back the batch.
                    rowID = (Integer) values.get("_id");
                    stmt.bindLong(col_num, rowID);
                    col_num++;
                    // An absent column stays unbound, which stores NULL, yet col_num still
                    // advances so later columns keep their slots.
                    if(values.get(Constants.C_LIST_ID) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_LIST_ID));
                    col_num++;
                    if(values.get(Constants.C_PRODUCT_ID) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_PRODUCT_ID));
                    col_num++;
                    if(values.get(Constants.C_DISPLAYORDER) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_DISPLAYORDER));
                    col_num++;
                    if(values.get(Constants.C_ACTIVE) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_ACTIVE));
                    stmt.executeInsert();
                    // Resets every slot to NULL so a column skipped in the next row does not
                    // inherit this row's value.
                    stmt.clearBindings();
                    }
                db.setTransactionSuccessful();
                }
            catch (Exception e) {
                if(e.getMessage()==null){e.getMessage();}
                else{e.getMessage();}
                // setTransactionSuccessful was not reached, so endTransaction in finally rolls
                // back every row of this call.
                return -1;
                }
            finally { db.endTransaction(); }
            return all_values.length;
            }
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_STK_quickitems.class.getSimpleName(), new STKDbHelper(getContext()), Constants.TABLE);return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id selects the collection type. An id of zero or more selects the
        // single-record type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

}
