/*
 * Exposes the DATA_RR_HazardMaster table of connect.db as a content provider: its authority, URI
 * and MIME types are declared here, and other data access is left to BaseContentProvider. onCreate
 * passes a helper and the table name to the base class. The helper's bulkInsert loads an array of
 * ContentValues with one compiled six-column insert-or-replace statement inside a single
 * transaction. Constants holds the schema SQL and the ContentValues keys; filedata is bound as a
 * string like filename and name.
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

public class Provider_RR_HazardMaster extends BaseContentProvider {

    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_HazardMaster";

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
        // A negative id from getId selects the multi-record MIME type; zero or above selects the
        // single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // The base class gets the same table name as Constants.TABLE, the table bulkInsert writes.
        super.init(Provider_RR_HazardMaster.class.getSimpleName(), new RRHazardDbHelper(getContext()),  "DATA_RR_HazardMaster");
        return true;
    }

    /**
     * Named RRHazardDbHelper like the helper in Provider_RR_Hazard, but this one writes
     * DATA_RR_HazardMaster. Each is an inner class of its own provider, so the names do not clash.
     */
    class RRHazardDbHelper extends Helper_DB {

        public RRHazardDbHelper(Context context) {
            // Same connect.db file and version 331 as the other helpers, so this table sits beside
            // the other RR tables.
            super(context, "connect.db", null, 331);
        }


        /**
         * Gives insertValues.length on success, or -1 if any row throws. In the failure case
         * setTransactionSuccessful is skipped and the rollback removes every row of the batch. An
         * empty array gives 0.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] insertValues) {
            db.beginTransaction();
            Exception error = null;
            try {
                // The six columns fix positions 1 to 6 in this order, and the six placeholders
                // from repeat must match them. An existing _id is replaced, not rejected.
                String sql ="insert or replace into "+Constants.TABLE+" (_id,filename,name,displayorder,active,filedata) " +
                        "values ("+util_String.implode(",",util_String.repeat("?",6))+")";
                SQLiteStatement stmt = db.compileStatement(sql);
                int bindId;

                for (ContentValues cv : insertValues) {
                    // Restarted per row because one compiled statement is rebound for each
                    // ContentValues.
                    bindId=1;
                    // Requires an Integer _id. A missing key throws on unboxing and a Long fails
                    // the cast, returning -1 for the whole batch.
                    stmt.bindLong(bindId++, (Integer) cv.get("_id"));
                    // A skipped value is left as NULL, but bindId still advances. For example,
                    // with no filename, name is still bound at position 3.
                    if(cv.get(Provider_RR_HazardMaster.Constants.C_FILENAME) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_HazardMaster.Constants.C_FILENAME));
                    } else  bindId++;
                    if(cv.get(Provider_RR_HazardMaster.Constants.C_NAME) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_HazardMaster.Constants.C_NAME));
                    } else  bindId++;
                    if(cv.get(Provider_RR_HazardMaster.Constants.C_DISPLAYORDER) != null){
                        // displayorder and active must be Integer objects when present; any other
                        // type fails the cast and aborts the batch.
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_HazardMaster.Constants.C_DISPLAYORDER));
                    } else  bindId++;
                    if(cv.get(Provider_RR_HazardMaster.Constants.C_ACTIVE) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_HazardMaster.Constants.C_ACTIVE));
                    } else  bindId++;
                    if(cv.get(Provider_RR_HazardMaster.Constants.C_FILEDATA) != null){
                        // filedata is bound as text and must be a String; the whole value is bound
                        // as one parameter.
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_HazardMaster.Constants.C_FILEDATA));
                    } else  bindId++;

                    stmt.executeInsert();
                    // Resets all six parameters, so the next row's absent fields are stored as
                    // NULL and no earlier value carries over.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Either branch returns -1 and the exception is dropped.
                if (e.getMessage() != null)
                    error = e;
                else
                    return -1;

                error.getMessage();
                return -1;
            }finally {
                // Always ends the transaction; it commits only if setTransactionSuccessful ran.
                db.endTransaction();
            }
            return insertValues.length;
        }


    }

    /**
     * Schema SQL and column keys for DATA_RR_HazardMaster. filename, name and filedata are
     * declared string, which SQLite treats with NUMERIC affinity. displayorder and active are int,
     * matching their bindLong calls.
     */
    public class Constants {

        /**
         * The SQL to create the rr hazard master table.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + "DATA_RR_HazardMaster" + " ("
                                                            + "_id"+" int primary key, "
                                                            + "filename"+" string, "
                                                            + "name"+" string, "
                                                            + "displayorder"+" int, "
                                                            + "active"+" int, "
                                                            + "filedata"+" string\t"
                                                            + ")";

        /**
         * The SQL to drop the rr hazard master table.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + "DATA_RR_HazardMaster";

        /**
         * The name of the rr hazard master table.
         */
        public static final String TABLE = "DATA_RR_HazardMaster";

        public static final String C_FILENAME = "filename";

        public static final String C_NAME = "name";

        public static final String C_DISPLAYORDER = "displayorder";

        public static final String C_ACTIVE = "active";

        public static final String C_FILEDATA = "filedata";

    }

}
