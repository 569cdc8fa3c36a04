/*
 * Exposes the DATA_RR_PPE table of connect.db as a content provider: its authority, URI and MIME
 * types are declared here, and other data access is left to BaseContentProvider. onCreate
 * registers an RR_PPE_DbHelper and the table name with the base class. The helper's bulkInsert
 * writes an array of ContentValues through one compiled five-column insert-or-replace statement in
 * a single transaction. Constants holds the schema SQL and the keys bulkInsert reads; rrid,
 * masterid and active are numbers and info is text.
 */
package com.tormevel.flexconnector.content.provider.data.riskassesment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_RR_PPE extends BaseContentProvider {

    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_PPE";

    /**
     * The content uri for this table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Mime type for a list of records.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    /**
     * Mime type for individual records.
     */
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

    @Override
    public String getType(Uri uri) {
        // A negative id from getId gives the directory MIME type, otherwise the item type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // The table name passed here equals Constants.TABLE, the table bulkInsert writes.
        super.init(Provider_RR_PPE.class.getSimpleName(), new RR_PPE_DbHelper(getContext()),  "DATA_RR_PPE");
        return true;
    }

    class RR_PPE_DbHelper extends Helper_DB {

        public RR_PPE_DbHelper(Context context) {
            // Uses the shared connect.db file at version 331, as the other helpers do.
            super(context, "connect.db", null, 331);
        }


        /**
         * Returns insertValues.length when every row succeeds, or -1 after any exception. In the
         * failure case endTransaction rolls back the batch, because setTransactionSuccessful was
         * never reached. Zero rows returns 0.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] insertValues) {
            db.beginTransaction();
            Exception error = null;
            try {
                // Column order fixes positions 1 to 5, and repeat must yield five placeholders. A
                // repeated _id overwrites the earlier row, so the batch keeps the last one.
                String sql ="insert or replace into "+Constants.TABLE+" (_id,rrid,masterid,info,active) " +
                        "values ("+util_String.implode(",",util_String.repeat("?",5))+")";
                SQLiteStatement stmt = db.compileStatement(sql);
                int bindId;

                // One compiled statement is rebound for each ContentValues, so the bind positions
                // start again at 1 for every row.
                for (ContentValues cv : insertValues) {
                    bindId=1;
                    // An Integer _id is required; null or a Long throws and ends the batch with
                    // -1.
                    stmt.bindLong(bindId++, (Integer) cv.get("_id"));
                    // rrid, masterid and active must be Integer when present, and info must be a
                    // String. A skipped field still advances bindId, so with no rrid, masterid is
                    // still bound at position 3.
                    if(cv.get(Provider_RR_PPE.Constants.C_RRID) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_PPE.Constants.C_RRID));
                    } else  bindId++;
                    if(cv.get(Provider_RR_PPE.Constants.C_MASTERID) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_PPE.Constants.C_MASTERID));
                    } else  bindId++;
                    if(cv.get(Provider_RR_PPE.Constants.C_INFO) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_PPE.Constants.C_INFO));
                    } else  bindId++;
                    if(cv.get(Provider_RR_PPE.Constants.C_ACTIVE) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_PPE.Constants.C_ACTIVE));
                    } else  bindId++;

                    stmt.executeInsert();
                    // Resets all five bindings so that a field missing from the next row is stored
                    // as NULL.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Whatever the message, the method returns -1 and does not rethrow.
                if (e.getMessage() != null)
                    error = e;
                else
                    return -1;

                error.getMessage();
                return -1;
            }finally {
                // Ends the transaction on every path; it commits only after
                // setTransactionSuccessful.
                db.endTransaction();
            }
            return insertValues.length;
        }


    }

    /**
     * Schema SQL and column keys for DATA_RR_PPE. The int columns match the bindLong calls, and
     * info, declared string, takes NUMERIC affinity in SQLite. The int primary key keeps _id
     * unique, which insert or replace depends on.
     */
    public class Constants {

        /**
         * The SQL to create the RR PPE table.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + "DATA_RR_PPE" + " ("
                                                            + "_id"+" int primary key, "
                                                            + "rrid"+" int, "
                                                            + "masterid"+" int, "
                                                            + "info"+" string, "
                                                            + "active"+" int\t"
                                                            + ")";

        /**
         * The SQL to drop the rr PPE table.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + "DATA_RR_PPE";

        /**
         * The name of the RR PPE table.
         */
        public static final String TABLE = "DATA_RR_PPE";

        public static final String C_RRID = "rrid";

        public static final String C_MASTERID = "masterid";

        public static final String C_INFO = "info";

        public static final String C_ACTIVE = "active";


    }

}
