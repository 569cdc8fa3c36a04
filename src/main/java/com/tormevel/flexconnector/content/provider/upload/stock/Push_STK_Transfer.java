/*
 * Exposes the UP_STK_transfer SQLite table through a content provider and writes batches of
 * transfer rows into it. onCreate gives the BaseContentProvider logic a name, a database helper
 * and the table name. getType picks a MIME type from the id that getId reads from a Uri. The
 * helper's bulkInsert writes a whole ContentValues array through one precompiled statement inside
 * a single transaction. Constants holds the table and column names that both the create SQL and
 * the insert SQL are built from, so renaming a column there changes both.
 */
package com.tormevel.flexconnector.content.provider.upload.stock;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_STK_Transfer extends BaseContentProvider {
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_stk_transfer";
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_stk_transfer";
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_transfer";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // The helper is built here from the provider's context, and the table name handed to the
        // base class is Constants.TABLE, the same name the create and insert SQL use.
        super.init(Push_STK_Transfer.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result selects the directory type and any zero or positive result
        // selects the single-item type; for example, -1 gives the vnd.android.cursor.dir string.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE = "UP_STK_transfer";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS UP_STK_transfer";
        /**
         * Under SQLite's affinity rules the declared type long gives NUMERIC affinity, while int
         * gives INTEGER.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constants.C_FROMID + " int, "
                + Constants.C_TOID + " int, "
                + Constants.C_DATE + " long, "
                + Constants.C_BY + " int,"
                + Constants.C_SUB + " int"

                + " )";

        public static final String C_FROMID = "fromId";
        public static final String C_TOID = "toId";
        public static final String C_DATE = "date";
        public static final String C_BY = "by";
        public static final String C_SUB = "submitted";
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {
        public EquipmentProjectTransderDbHelper(Context context) {
            // Passes the same name and version number as every other helper in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // All rows go through one transaction: if any row throws, setTransactionSuccessful is
            // skipped and endTransaction in the finally block rolls back every row written so far,
            // so the batch is stored whole or not at all.
            db.beginTransaction();
            try {
                // _id is left out, so SQLite assigns a fresh autoincrement id to each row; the 5
                // passed to repeat must equal the five columns named.
                String sql = "insert or replace into " + Constants.TABLE + " ("
                        + Constants.C_FROMID + ","
                        + Constants.C_TOID + ","
                        + Constants.C_DATE + ","
                        + Constants.C_BY + ","
                        + Constants.C_SUB + ") values (" + util_String.implode(",", util_String.repeat("?", 5)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);

                for (ContentValues cv : values) {
                    // Parameter positions are 1-based, and i is advanced even when a key is
                    // missing so later values keep their column; a missing key leaves that
                    // position NULL. For example, {fromId=3, toId=7} binds positions 1 and 2 and
                    // stores NULL for date, by and submitted.
                    int i = 1;
                    // The value must be stored as an Integer object; a Long or String here throws
                    // ClassCastException, which the catch turns into -1 for the whole batch.
                    if (cv.get(Constants.C_FROMID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_FROMID));
                    i++;
                    if (cv.get(Constants.C_TOID) != null)

                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_TOID));
                    i++;
                    // Unlike the other columns, date must be a Long object; an Integer fails the
                    // cast and the batch is rolled back.
                    if (cv.get(Constants.C_DATE) != null)
                        stmt.bindLong(i, (Long) cv.get(Constants.C_DATE));
                    i++;
                    if (cv.get(Constants.C_BY) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_BY));
                    i++;
                    if (cv.get(Constants.C_SUB) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_SUB));
                    stmt.executeInsert();
                    // Clearing resets every parameter to NULL, so a key absent from the next row
                    // does not inherit this row's value.
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() == null) {
                    return -1;
                }

                ex.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }

            // Reached only after the commit; returns the number of input rows, so an empty array
            // returns 0 with nothing written.
            return values.length;
        }
    }
}
