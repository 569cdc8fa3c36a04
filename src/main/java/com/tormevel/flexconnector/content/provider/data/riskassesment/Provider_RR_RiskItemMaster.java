/*
 * Serves the STD_RR_ItemMaster table of the shared connect.db database through an Android content
 * provider. Constants holds the table name, the column names and the schema strings. The inner
 * helper's bulkInsert upserts a batch of rows in one transaction, binding columns by position.
 * onCreate, which Android calls before other provider methods, passes that helper and the table
 * name to BaseContentProvider.init, and getType picks a MIME type from the URI's id.
 */
package com.tormevel.flexconnector.content.provider.data.riskassesment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_RR_RiskItemMaster extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_RiskItemMaster";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * With this authority the collection type reads
     * vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.RR_RiskItemMaster; the single-record
     * type below differs only in its item prefix.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "STD_RR_ItemMaster";


        public static final String C_TYPE = "type";
        public static final String C_TID = "tid";
        public static final String C_DETAILS = "details";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";

        /**
         * _id is the primary key, so insert or replace in bulkInsert overwrites a row whose _id
         * repeats rather than failing.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id" + " int primary key, "
                + C_TYPE + " int, "
                + C_TID + " int, "
                + C_DETAILS + " string, "
                + C_DISPLAYORDER + " int, "
                + C_ACTIVE + " int"
                + "\t)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class RR_RiskItem_DbHelper extends Helper_DB {
        public RR_RiskItem_DbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Six placeholders for the six named columns; the bind indexes below must follow
                // this column order.
                String sql = "insert or replace into STD_RR_ItemMaster (_id,type,tid,details,displayorder,active) values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";
                SQLiteStatement insert = db.compileStatement(sql);

                // Bind indexes start at 1, and i advances after each column even when nothing is
                // bound. Each row therefore binds _id at 1, type 2, tid 3, details 4, displayorder
                // 5 and active 6, whatever keys it lacks.
                int i = 1;
                for (ContentValues value : values) {
                    i = 1;
                    // A row without an Integer _id throws here, which ends the whole batch in the
                    // catch.
                    insert.bindLong(i, (Integer) value.get("_id"));
                    i++;
                    if (value.get(Constants.C_TYPE) != null) insert.bindLong(i, (Integer) value.get(Constants.C_TYPE));
                    i++;
                    if (value.get(Constants.C_TID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_TID));
                    i++;
                    if (value.get(Constants.C_DETAILS) != null) insert.bindString(i, (String) value.get(Constants.C_DETAILS));
                    i++;
                    if (value.get(Constants.C_DISPLAYORDER) != null) insert.bindLong(i, (Integer) value.get(Constants.C_DISPLAYORDER));
                    i++;
                    if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i, (Integer) value.get(Constants.C_ACTIVE));
                    insert.executeInsert();
                    // Resetting every placeholder to NULL keeps a key missing from the next row
                    // from inheriting this row's value.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // setTransactionSuccessful was never reached, so endTransaction in finally rolls
                // back all rows already inserted, and -1 means none of the batch was kept.
                if(e.getMessage() == null){
                    return -1;
                }
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // An empty array commits nothing and returns 0.
            return values.length;
        }
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId denotes the whole table; any other value denotes one record.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_RR_RiskItemMaster.class.getSimpleName(), new RR_RiskItem_DbHelper(getContext()), Provider_RR_RiskItemMaster.Constants.TABLE);
        return true;
    }
}
