/*
 * Stores stock-take records in the UP_Stock_Takes table behind a content provider and inserts them
 * in batches. onCreate gives BaseContentProvider a name, DbHelper and the table name, and getType
 * returns a MIME type based on the id read from a Uri. DbHelper.bulkInsert compiles one
 * eight-column insert and runs it for each ContentValues inside a single transaction. The column
 * names in Constants are shared by TABLE_CREATE and the insert, and the insert's column order sets
 * the bind positions the loop follows.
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

public class Push_Stock_Takes extends BaseContentProvider {
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_stock_takes";
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_stock_takes";
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stock_takes";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // DbHelper is created from the provider's context and passed to the base class with
        // Constants.TABLE.
        super.init(Push_Stock_Takes.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result gives the directory MIME type; zero or above gives the
        // single-record type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE = "UP_Stock_Takes";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS UP_Stock_Takes";
        /**
         * Under SQLite's affinity rules, both long and string give NUMERIC affinity, so text in
         * comments or signature that looks like a number may be stored as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constants.C_PID + " int, "
                + Constants.C_OWNER + " int, "
                + Constants.C_RESPONSIBLE + " int, "
                + Constants.C_STARTDATE + " long, "
                + Constants.C_ENDTATE + " long, "
                + Constants.C_COMMENTS + " string, "
                + Constants.C_SIGNATURE + " string, "
                + Constants.C_SUB + " int"

                + " )";

        public static final String C_PID = "projectid";
        public static final String C_OWNER = "ownerid";
        public static final String C_RESPONSIBLE = "responsible";
        public static final String C_STARTDATE = "startdate";
        public static final String C_ENDTATE = "enddate";
        public static final String C_COMMENTS = "comments";
        public static final String C_SIGNATURE = "signature";
        public static final String C_SUB = "submitted";
    }

    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            // Passes the same name and version as the other helpers in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // The batch is atomic: an exception on any row skips setTransactionSuccessful, so
            // endTransaction in finally rolls back every row of this call.
            db.beginTransaction();
            try {

                // Eight columns and eight placeholders; _id is omitted, so each row gets a fresh
                // autoincrement id.
                String sql = "insert or replace into " + Constants.TABLE + " ("
                        + Constants.C_PID + ","
                        + Constants.C_OWNER + ","
                        + Constants.C_RESPONSIBLE + ","
                        + Constants.C_STARTDATE + ","
                        + Constants.C_ENDTATE + ","
                        + Constants.C_COMMENTS + ","
                        + Constants.C_SIGNATURE + ","
                        + Constants.C_SUB
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 8)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);

                for (ContentValues cv : values) {
                    // i holds the 1-based position and is incremented even when a key is absent,
                    // so that column stays NULL; for example, {projectid=9, submitted=0} binds
                    // positions 1 and 8 only.
                    int i = 1;
                    if (cv.get(Constants.C_PID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_PID));
                    i++;
                    if (cv.get(Constants.C_OWNER) != null)

                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_OWNER));
                    i++;
                    if (cv.get(Constants.C_RESPONSIBLE) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_RESPONSIBLE));
                    i++;
                    // Although the columns are declared long, startdate and enddate are read as
                    // Integer objects, so a value put as a Long throws ClassCastException and the
                    // whole batch returns -1.
                    if (cv.get(Constants.C_STARTDATE) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_STARTDATE));
                    i++;
                    if (cv.get(Constants.C_ENDTATE) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_ENDTATE));
                    i++;
                    // String.valueOf accepts any object type and stores its string form, so
                    // comments and signature never fail a cast the way the integer columns can.
                    if (cv.get(Constants.C_COMMENTS) != null)
                        stmt.bindString(i, String.valueOf(cv.get(Constants.C_COMMENTS)));
                    i++;
                    if (cv.get(Constants.C_SIGNATURE) != null)
                        stmt.bindString(i, String.valueOf(cv.get(Constants.C_SIGNATURE)));
                    i++;
                    if (cv.get(Constants.C_SUB) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_SUB));
                    stmt.executeInsert();
                    // Resets every parameter to NULL so the next row starts empty.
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

            // Returns the number of rows supplied, and only after the commit; an empty array
            // returns 0.
            return values.length;
        }
    }
}
