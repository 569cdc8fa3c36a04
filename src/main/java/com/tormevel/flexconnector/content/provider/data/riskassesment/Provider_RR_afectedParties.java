/*
 * Serves the DATA_RR_AfectedParies table, with integer columns _id, rrid, masterid and active,
 * from the shared connect.db database as a content provider. The helper's bulkInsert upserts rows
 * by position within one transaction. onCreate hands that helper and the table name to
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

public class Provider_RR_afectedParties extends BaseContentProvider {
    /**
     * The authority, not the table name, forms the URI and both MIME types.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_AffectedParties";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Yields vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.RR_AffectedParties.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "DATA_RR_AfectedParies";


        public static final String C_RRID = "rrid";
        public static final String C_MASTERID = "masterid";
        public static final String C_ACTIVE = "active";

        /**
         * Because _id is the primary key, a repeated _id in bulkInsert overwrites the earlier row.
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
                // The SQL names the table literally, so it must change together with
                // Constants.TABLE.
                String sql = "insert or replace into DATA_RR_AfectedParies (_id,rrid,masterid,active) values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement insert = db.compileStatement(sql);



                // Positions are 1-based, with i advanced after every column whether or not it was
                // bound: _id 1, rrid 2, masterid 3, active 4.
                int i = 1;
                for (ContentValues value : values) {
                    i = 1;
                    // _id is required as an Integer; anything else throws into the catch and fails
                    // the batch.
                    insert.bindLong(i, (Integer) value.get("_id"));
                    i++;
                    if (value.get(Constants.C_RRID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_RRID));
                    i++;
                    if (value.get(Constants.C_MASTERID) != null) insert.bindLong(i, (Integer) value.get(Constants.C_MASTERID));
                    i++;
                    if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i, (Integer) value.get(Constants.C_ACTIVE));
                    insert.executeInsert();
                    // Leaves every placeholder NULL for the next row, so its missing keys are not
                    // filled from this one.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception gives -1, and endTransaction rolls back the rows already inserted
                // because success was never marked.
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
        // A negative id means the collection type; any other id means the single-record type.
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
