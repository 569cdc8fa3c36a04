/*
 * Exposes the DATA_RR_Links table of connect.db as a content provider: its authority, URI and MIME
 * types are here, and other data access is left to BaseContentProvider. onCreate hands the base
 * class an RRLinksDbHelper and the table name. The helper's bulkInsert writes an array of
 * ContentValues through one reused insert-or-replace statement inside a single transaction. Only
 * _id is bound as a number; rrid, type and id are expected as Strings and bound as text.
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

public class Provider_RR_Links extends BaseContentProvider {

    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Links";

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
        // A negative id from getId is answered with the list MIME type, anything else with the
        // single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // Matches Constants.TABLE, the table targeted by bulkInsert.
        super.init(Provider_RR_Links.class.getSimpleName(), new RRLinksDbHelper(getContext()),  "DATA_RR_Links");
        return true;
    }

    class RRLinksDbHelper extends Helper_DB {

        public RRLinksDbHelper(Context context) {
            // Shares the connect.db file name and version 331 with the other helpers.
            super(context, "connect.db", null, 331);
        }


        /**
         * Returns insertValues.length if all rows are written. Otherwise it returns -1 with the
         * transaction rolled back, because setTransactionSuccessful was never reached. An empty
         * array returns 0.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] insertValues) {
            db.beginTransaction();
            Exception error = null;
            try {
                // The columns fix bind positions 1 to 4, and repeat must give four placeholders.
                // The id column is separate from the _id key, and only _id decides which row
                // insert or replace overwrites.
                String sql ="insert or replace into "+Constants.TABLE+" (_id,rrid,type,id) " +
                        "values ("+util_String.implode(",",util_String.repeat("?",4))+")";
                SQLiteStatement stmt = db.compileStatement(sql);
                int bindId;

                for (ContentValues cv : insertValues) {
                    bindId=1;
                    // _id must be an Integer. Null or another type throws and the batch returns
                    // -1.
                    stmt.bindLong(bindId++, (Integer) cv.get("_id"));
                    // rrid is cast to String here, though Provider_RR_Hazard and Provider_RR_PPE
                    // bind their rrid as an Integer. An Integer rrid in this table's ContentValues
                    // fails the cast and rolls back the batch.
                    if(cv.get(Provider_RR_Links.Constants.C_RRID) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_Links.Constants.C_RRID));
                    } else  bindId++;
                    // Skipped fields still advance bindId, so with no type, id stays at position 4
                    // and type is stored as NULL.
                    if(cv.get(Provider_RR_Links.Constants.C_TYPE) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_Links.Constants.C_TYPE));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Links.Constants.C_ID) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_Links.Constants.C_ID));
                    } else  bindId++;

                    stmt.executeInsert();
                    // Clears the bindings so that fields the next row lacks become NULL rather
                    // than repeating this row's text.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception leads to -1 regardless of its message.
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
     * Schema SQL and column keys for DATA_RR_Links. rrid, type and id are declared string, which
     * gives them NUMERIC affinity in SQLite, so text that looks numeric is stored as a number.
     */
    public class Constants {

        /**
         * The SQL to create the rr links table.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + "DATA_RR_Links" + " ("
                                                                    + "_id"+" int primary key, "
                                                                    + "rrid"+" string, "
                                                                    + "type"+" string, "
                                                                    + "id"+" string\t"
                                                                    + ")";

        /**
         * The SQL to drop the rr links table.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + "DATA_RR_Links";

        /**
         * The name of the rr links table.
         */
        public static final String TABLE = "DATA_RR_Links";

        public static final String C_RRID = "rrid";

        public static final String C_TYPE = "type";

        /**
         * Key of the id column. bulkInsert reads _id through the literal "_id", so this key refers
         * only to the separate id column.
         */
        public static final String C_ID = "id";


    }

}
