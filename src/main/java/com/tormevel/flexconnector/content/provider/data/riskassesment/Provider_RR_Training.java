/*
 * Serves the DATA_RR_Training table, with integer columns _id, rrid, masterid and active, from the
 * shared connect.db database as a content provider. Its helper's bulkInsert upserts a batch by
 * position inside one transaction. onCreate passes the helper and the table to
 * BaseContentProvider.init.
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

public class Provider_RR_Training extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Training";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Evaluates to vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.RR_Training.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "DATA_RR_Training";

        public static final String C_RRID = "rrid";
        public static final String C_MASTERID = "masterid";
        public static final String C_ACTIVE = "active";

        /**
         * With _id as the primary key, inserting an existing _id in bulkInsert replaces that row.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id" + " int primary key, "
                + C_RRID + " int, "
                + C_MASTERID + " int, "
                + C_ACTIVE + " int"
                + "\t)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class RR_DbHelper extends Helper_DB {
        public RR_DbHelper(Context context) {
            // Uses connect.db and 331, the same arguments every helper shown here passes.
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Four placeholders, matching the four named columns in order.
                String sql = "insert or replace into DATA_RR_Training (_id,rrid,masterid,active) values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement insert = db.compileStatement(sql);



                // Binding is 1-based, and i rises after every column, bound or not. This fixes _id
                // at 1, rrid 2, masterid 3 and active 4 for each row.
                int i = 1;
                for (ContentValues value : values) {
                    i = 1;
                    // A missing or non-Integer _id throws, which sends the whole batch to the
                    // catch.
                    insert.bindLong(i, (Integer) value.get("_id"));
                    i++;
                    if (value.get(Constants.C_RRID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_RRID));
                    i++;
                    if (value.get(Constants.C_MASTERID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_MASTERID));
                    i++;
                    if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i, (Integer) value.get(Constants.C_ACTIVE));
                    insert.executeInsert();
                    // Clearing makes NULL any placeholder that the next row leaves unbound.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Returns -1 either way; endTransaction then discards the partial batch because it
                // was never marked successful.
                if(e.getMessage() == null){
                    return -1;
                }
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // An empty array returns 0 after committing nothing.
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
        super.init(Provider_RR_PPE.class.getSimpleName(), new RR_DbHelper(getContext()), Constants.TABLE);
        return true;
    }
}
