/*
 * Serves the DATA_RR_Templates table from the shared connect.db database as a content provider.
 * The table holds text columns name, riskof, current and additional alongside integer columns
 * displayorder and active. The inner helper's bulkInsert upserts a batch in one transaction,
 * choosing bindString or bindLong for each column to match the cast its value needs. onCreate
 * hands the helper and the table name to BaseContentProvider.init, and getType answers from the id
 * in a URI.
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

public class Provider_RR_Templates extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Templates";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Resolves to vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.RR_Templates; the
     * single-record type swaps in the item prefix.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "DATA_RR_Templates";


        public static final String C_NAME = "name";
        public static final String C_RISKOF = "riskof";
        public static final String C_CURRENT = "current";
        public static final String C_ADDITIONAL = "additional";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";

        /**
         * Making _id the primary key is what lets insert or replace in bulkInsert overwrite a row
         * whose _id repeats.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id" + " int primary key, "
                + C_NAME + " string, "
                + C_RISKOF + " string, "
                + C_CURRENT + " string, "
                + C_ADDITIONAL + " string, "
                + C_DISPLAYORDER + " int, "
                + C_ACTIVE + " int"
                + "\t)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class RR_Templates_DbHelper extends Helper_DB {
        public RR_Templates_DbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Seven placeholders line up with the seven columns; the bind calls below follow
                // the same order.
                String sql = "insert or replace into DATA_RR_Templates (_id,name,riskof,current,additional,displayorder,active) values (" + util_String.implode(",", util_String.repeat("?", 7)) + ")";
                SQLiteStatement insert = db.compileStatement(sql);



                // i starts at 1 for every row and steps after each column, even when a key is
                // missing: _id 1, name 2, riskof 3, current 4, additional 5, displayorder 6,
                // active 7.
                int i = 1;
                for (ContentValues value : values) {
                    i = 1;
                    insert.bindLong(i, (Integer) value.get("_id"));
                    i++;
                    // The four text columns must hold Strings and the integer ones Integers, or
                    // the cast throws and the batch is abandoned.
                    if (value.get(Constants.C_NAME) != null) insert.bindString(i, (String) value.get(Constants.C_NAME));
                    i++;
                    if (value.get(Constants.C_RISKOF) != null) insert.bindString(i, (String) value.get(Constants.C_RISKOF));
                    i++;
                    if (value.get(Constants.C_CURRENT) != null) insert.bindString(i, (String) value.get(Constants.C_CURRENT));
                    i++;
                    if (value.get(Constants.C_ADDITIONAL) != null) insert.bindString(i, (String) value.get(Constants.C_ADDITIONAL));
                    i++;
                    if (value.get(Constants.C_DISPLAYORDER) != null) insert.bindLong(i, (Integer) value.get(Constants.C_DISPLAYORDER));
                    i++;
                    if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i, (Integer) value.get(Constants.C_ACTIVE));
                    insert.executeInsert();
                    // Clearing bindings returns every placeholder to NULL, so a key missing from
                    // the next row stores NULL instead of this row's value.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Both paths return -1; endTransaction rolls back the rows inserted before the
                // failure because success was never set.
                if(e.getMessage() == null){
                    return -1;
                }
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Counts the rows handed in, which equals the rows written once the commit succeeds;
            // an empty batch gives 0.
            return values.length;
        }
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_RR_Templates.class.getSimpleName(), new RR_Templates_DbHelper(getContext()), Constants.TABLE);
        return true;
    }
}
