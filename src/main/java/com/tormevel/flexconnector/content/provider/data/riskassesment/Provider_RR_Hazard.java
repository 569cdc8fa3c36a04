/*
 * Exposes the DATA_RR_Hazard table of connect.db as a content provider: its authority, URI and
 * MIME types are here, and other data access is left to BaseContentProvider. onCreate registers an
 * RRHazardDbHelper and the table name with the base class. The helper's bulkInsert writes an array
 * of ContentValues through one reused insert-or-replace statement in a single transaction. Every
 * column, including rrid, masterid and active, is bound as a long.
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

public class Provider_RR_Hazard extends BaseContentProvider {

    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Hazard";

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
        // A negative id from getId yields the directory MIME type, otherwise the item type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // Passes the same table name as Constants.TABLE, which bulkInsert targets.
        super.init(Provider_RR_Hazard.class.getSimpleName(), new RRHazardDbHelper(getContext()),  "DATA_RR_Hazard");
        return true;
    }

    class RRHazardDbHelper extends Helper_DB {

        public RRHazardDbHelper(Context context) {
            // Opens connect.db at version 331, the file and version shared by every helper in
            // these providers.
            super(context, "connect.db", null, 331);
        }


        /**
         * Returns insertValues.length when every row is written, or -1 after any exception. In the
         * failure case no row is kept, because the transaction ends without
         * setTransactionSuccessful. An empty array returns 0.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] insertValues) {
            db.beginTransaction();
            Exception error = null;
            try {
                // Positions 1 to 4 follow this column order, and repeat must produce four
                // placeholders to match. A duplicate _id replaces the stored row, so the last one
                // in the batch is kept.
                String sql ="insert or replace into "+Constants.TABLE+" (_id,rrid,masterid,active) " +
                        "values ("+util_String.implode(",",util_String.repeat("?",4))+")";
                SQLiteStatement stmt = db.compileStatement(sql);
                int bindId;

                for (ContentValues cv : insertValues) {
                    bindId=1;
                    // _id must be present and an Integer. Null fails on unboxing and any other
                    // type fails the cast, ending the batch with -1.
                    stmt.bindLong(bindId++, (Integer) cv.get("_id"));
                    // rrid, masterid and active must be Integer when present. A skipped field
                    // still advances bindId, so masterid stays at position 3 and the skipped
                    // column is stored as NULL.
                    if(cv.get(Provider_RR_Hazard.Constants.C_RRID) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_Hazard.Constants.C_RRID));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Hazard.Constants.C_MASTERID) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_Hazard.Constants.C_MASTERID));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Hazard.Constants.C_ACTIVE) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_Hazard.Constants.C_ACTIVE));
                    } else  bindId++;

                    stmt.executeInsert();
                    // Clears all four bindings so that fields absent from the next row become NULL
                    // instead of repeating this row's values.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception, with or without a message, produces -1.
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
     * Schema SQL and column keys for DATA_RR_Hazard. Every column is declared int, matching the
     * bindLong calls in bulkInsert. The int primary key keeps _id values unique, which the insert
     * or replace depends on.
     */
    public class Constants {

        /**
         * The SQL to create the rr hazard table.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + "DATA_RR_Hazard" + " ("
                                                                    + "_id"+" int primary key, "
                                                                    + "rrid"+" int, "
                                                                    + "masterid"+" int, "
                                                                    + "active"+" int\t"
                                                                    + ")";

        /**
         * The SQL to drop the rr hazard table.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + "DATA_RR_Hazard";

        /**
         * The name of the rr hazard table.
         */
        public static final String TABLE = "DATA_RR_Hazard";

        public static final String C_RRID = "rrid";

        public static final String C_MASTERID = "masterid";

        public static final String C_ACTIVE = "active";

    }

}
