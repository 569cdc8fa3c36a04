/*
 * Exposes the LW_ProjectSettings table in the shared connect.db database as a content provider.
 * The authority, content URI and MIME types are declared here; other data access is left to
 * BaseContentProvider. onCreate gives the base class a tag, an LWGroupDbHelper and the table name.
 * The helper's bulkInsert writes an array of ContentValues through one compiled insert-or-replace
 * statement inside a single transaction. Constants holds the table's create, alter and drop SQL
 * and the column keys that bulkInsert reads.
 */
package com.tormevel.flexconnector.content.provider.data.lw;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_LW_ProjectSettings extends BaseContentProvider {

    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.LW_ProjectSettings";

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
    public boolean onCreate() {
        // The table name passed here matches Constants.TABLE, the table that bulkInsert writes to.
        super.init(Provider_LW_ProjectSettings.class.getSimpleName(), new LWGroupDbHelper(getContext()),"LW_ProjectSettings");
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId gets the list MIME type; an id of zero or more gets the
        // single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    /**
     * Opens connect.db at version 331, the same file name and version every helper in these
     * providers passes, and supplies the bulk insert for this table.
     */
    class LWGroupDbHelper extends Helper_DB {

        public LWGroupDbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }


        /**
         * Returns the number of ContentValues written, or -1 if any row throws. In that case
         * setTransactionSuccessful is never reached, so endTransaction rolls back the whole batch
         * and the table is left as it was. An empty array commits nothing and returns 0.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] insertValues) {
            db.beginTransaction();
            Exception error = null;
            try {
                // The column order fixes bind positions 1 to 5 below, and the placeholder count
                // given to repeat has to equal the five listed columns. With insert or replace, an
                // existing _id is overwritten, so within one batch the last entry for an _id wins.
                String sql ="insert or replace into "+Constants.TABLE+" (_id,projectid,interval,warning,distance) " +
                        "values ("+util_String.implode(",",util_String.repeat("?",5))+")";
                // Compiled once and reused for every row; only the bindings change from one
                // iteration to the next.
                SQLiteStatement stmt = db.compileStatement(sql);
                int bindId;

                for (ContentValues cv : insertValues) {
                    // bindId advances even when a value is skipped, so each value keeps its
                    // column's position. For example, with no projectid, interval is still bound
                    // at position 3.
                    bindId=1;
                    // _id is required. A missing key unboxes null and throws, and a Long or other
                    // non-Integer value fails the cast; either way the batch ends with -1.
                    stmt.bindLong(bindId++, (Integer) cv.get("_id"));
                    // An absent or null value leaves its parameter unbound, and SQLite then stores
                    // NULL for that column.
                    if(cv.get(Provider_LW_ProjectSettings.Constants.C_PROJECTID) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_LW_ProjectSettings.Constants.C_PROJECTID));
                    } else  bindId++;
                    if(cv.get(Provider_LW_ProjectSettings.Constants.C_INTERVAL) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_LW_ProjectSettings.Constants.C_INTERVAL));
                    } else  bindId++;
                    if(cv.get(Provider_LW_ProjectSettings.Constants.C_WARNING) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_LW_ProjectSettings.Constants.C_WARNING));
                    } else  bindId++;
                    if(cv.get(Provider_LW_ProjectSettings.Constants.C_DISTANCE) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_LW_ProjectSettings.Constants.C_DISTANCE));
                    } else  bindId++;

                    stmt.executeInsert();
                    // Clearing resets every parameter to NULL, so a value from the previous row
                    // cannot carry into a column this row leaves unset.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Both branches return -1, and the exception is not passed on to the caller.
                if (e.getMessage() != null)
                    error = e;
                else
                    return -1;

                error.getMessage();
                return -1;
            }finally {
                // Runs on success and on both error returns, so the transaction opened above is
                // always ended. It commits only if setTransactionSuccessful was reached.
                db.endTransaction();
            }
            return insertValues.length;
        }


    }

    /**
     * SQL text and column keys for LW_ProjectSettings; the keys are the ContentValues names
     * bulkInsert looks up. A declared type of string gets NUMERIC affinity in SQLite, so text that
     * looks like a number is stored as a number. The int primary key still enforces unique _id
     * values, which insert or replace relies on.
     */
    public class Constants {

        /**
         * The SQL to create the project settings table.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + "LW_ProjectSettings" + " (_id int primary key, projectid int, interval string, warning string, distance string)";

        /**
         * Adds distance to an existing LW_ProjectSettings table that lacks it. TABLE_CREATE
         * already declares distance, and SQLite rejects this statement on a table that has the
         * column.
         */
        public static final String TABLE_UPDATE_257 = "ALTER TABLE LW_ProjectSettings " +
                "ADD COLUMN distance String ";

        /**
         * The SQL to drop the project settings table.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + "LW_ProjectSettings";

        /**
         * The name of the project settings table.
         */
        public static final String TABLE = "LW_ProjectSettings";

        public static final String C_PROJECTID = "projectid";

        public static final String C_INTERVAL = "interval";

        public static final String C_WARNING = "warning";

        public static final String C_DISTANCE = "distance";

    }

}
