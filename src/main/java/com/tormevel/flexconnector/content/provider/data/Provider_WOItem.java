/*
 * Stores work order item rows in the DATA_WO_item table and serves them through a content provider
 * under the woitem authority. onCreate hands a tag, the nested helper and the table name to the
 * base class init. getType chooses the directory or item MIME type from getId(uri). The helper's
 * bulkInsert loads a batch of ContentValues as nine-parameter insert or replace rows within one
 * transaction.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_WOItem extends BaseContentProvider {

    public class Constants {

        public static final String TABLE = "DATA_WO_item";

        public static final String C_WOID = "woid";
        public static final String C_SOURCE = "source";
        public static final String C_SOURCEID = "sourceid";
        public static final String C_NAME = "name";
        public static final String C_DESCRIPTION = "description";
        public static final String C_COMPLETEDATE = "completedate";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_STATUS = "status";

        /**
         * completedate is declared long while the other numeric columns are int, and bulkInsert
         * reads it as a Long object to match.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + "_id" + " int primary key, "
                + C_WOID + " int, "
                + C_SOURCE + " string, "
                + C_SOURCEID + " int, "
                + C_NAME + " string, "
                + C_DESCRIPTION + " string, "
                + C_COMPLETEDATE + " long, "
                + C_DISPLAYORDER + " int, "
                + C_STATUS + " int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.woitem";

    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);


    @Override
    public boolean onCreate() {
        super.init( Provider_WOItem.class.getSimpleName(), new WorkItemCategoryDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }


    class WorkItemCategoryDbHelper extends Helper_DB {

        public WorkItemCategoryDbHelper(Context context) {
            // Passes the database name connect.db, a null third argument and 331, the same values
            // as the other helpers shown here.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase sqldb, ContentValues[] valuesArray) {
            sqldb.beginTransaction();
            try {

                // Eight data columns plus _id gives nine placeholders; adding a column means
                // raising bind, appending its name to bindings and adding a bind step at the
                // matching position in the loop.
                int bind = 8;
                String bindings = Constants.C_WOID + "," +
                        Constants.C_SOURCE + "," +
                        Constants.C_SOURCEID + "," +
                        Constants.C_NAME + "," +
                        Constants.C_DESCRIPTION + "," +
                        Constants.C_COMPLETEDATE + "," +
                        Constants.C_DISPLAYORDER + "," +
                        Constants.C_STATUS;

                // insert or replace deletes any existing row whose _id matches before inserting,
                // so the new row fully supersedes the old one.
                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + bindings + ") values (" + util_String.implode(",", util_String.repeat("?", 1 + bind)) + ")";
                SQLiteStatement stmt = sqldb.compileStatement(sql);

                for (ContentValues values : valuesArray) {

                    int i = 1;
                    // _id is the one column bound without a null check, so every row must carry an
                    // Integer _id.
                    stmt.bindLong(i++, (int) values.get("_id"));

                    if (values.get(Constants.C_WOID) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_WOID));
                    }
                    // i advances whether or not the value was bound, keeping each parameter index
                    // tied to its column position in bindings.
                    i++;
                    if (values.get(Constants.C_SOURCE) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_SOURCE));
                    }
                    i++;
                    if (values.get(Constants.C_SOURCEID) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_SOURCEID));
                    }
                    i++;
                    if (values.get(Constants.C_NAME) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_NAME));
                    }
                    i++;
                    if (values.get(Constants.C_DESCRIPTION) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_DESCRIPTION));
                    }
                    i++;
                    // completedate is cast to Long, not int, so callers must put a Long; an
                    // Integer here throws ClassCastException and fails the batch with -1.
                    if (values.get(Constants.C_COMPLETEDATE) != null) {
                        stmt.bindLong(i, (Long) values.get(Constants.C_COMPLETEDATE));
                    }
                    i++;
                    if (values.get(Constants.C_DISPLAYORDER) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_DISPLAYORDER));
                    }
                    i++;
                    if (values.get(Constants.C_STATUS) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_STATUS));
                    }


                    // executeInsert's returned rowid is ignored; clearBindings then resets every
                    // parameter to NULL so no value carries into the next row.
                    stmt.executeInsert();
                    stmt.clearBindings();

                }

                sqldb.setTransactionSuccessful();

            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                // Nothing from the batch stays stored, because setTransactionSuccessful was not
                // reached before endTransaction runs in finally.
                return -1;
            } finally {
                sqldb.endTransaction();
            }
            return valuesArray.length;
        }
    }
}
