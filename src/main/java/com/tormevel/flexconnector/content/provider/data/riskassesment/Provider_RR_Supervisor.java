/*
 * Serves the DATA_RR_supervisors table, with integer columns _id, rrid, masterid and active, from
 * the shared connect.db database as a content provider. The inner helper's bulkInsert writes a
 * batch of rows in one transaction using a positional insert or replace. onCreate registers that
 * helper and the table with BaseContentProvider.init, and Android runs it before routing other
 * calls to the provider.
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

public class Provider_RR_Supervisor extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_supervisors";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Gives vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.RR_supervisors for collections;
     * the item type below uses the cursor item prefix.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "DATA_RR_supervisors";

        public static final String C_RRID = "rrid";
        public static final String C_MASTERID = "masterid";
        public static final String C_ACTIVE = "active";

        /**
         * The primary key on _id is what makes a repeated _id in bulkInsert replace the stored
         * row.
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
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Four placeholders, one per listed column, in the order the binds below use.
                String sql = "insert or replace into DATA_RR_supervisors (_id,rrid,masterid,active) values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement insert = db.compileStatement(sql);



                // Positions are 1-based, and i grows after every column whether or not it was
                // bound: _id 1, rrid 2, masterid 3, active 4.
                int i = 1;
                for (ContentValues value : values) {
                    i = 1;
                    // _id must be an Integer; otherwise the cast or unboxing throws and the batch
                    // fails.
                    insert.bindLong(i, (Integer) value.get("_id"));
                    i++;
                    if (value.get(Constants.C_RRID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_RRID));
                    i++;
                    if (value.get(Constants.C_MASTERID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_MASTERID));
                    i++;
                    if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i, (Integer) value.get(Constants.C_ACTIVE));
                    insert.executeInsert();
                    // Unbound placeholders revert to NULL, so keys absent from a row are stored as
                    // NULL.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception yields -1, and because the transaction was never marked
                // successful, endTransaction rolls back the rows inserted so far.
                if(e.getMessage() == null){
                    return -1;
                }
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            return values.length;
        }
    }

    @Override
    public String getType(Uri uri) {
        // A negative id selects the collection MIME type; any other id selects the single-record
        // type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // Returning true tells Android the provider loaded.
        super.init(Provider_RR_PPE.class.getSimpleName(), new RR_DbHelper(getContext()), Constants.TABLE);
        return true;
    }
}
