/*
 * Serves the UP_ST_group_section table through a content provider and writes batches of rows with
 * four integer columns into it. onCreate passes a name, DbHelper and the table name to
 * BaseContentProvider, and getType turns the id from a Uri into a MIME type. DbHelper.bulkInsert
 * prepares one insert statement and executes it for each ContentValues inside a single
 * transaction, returning the row count or -1.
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

public class Push_ST_GroupSection extends BaseContentProvider {
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_sg_section";
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_sg_section";
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sg_section";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // The table name handed to the base class is Constants.TABLE, the same one the SQL strings
        // are built from.
        super.init(Push_ST_GroupSection.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result yields the directory type, and zero or more yields the
        // single-item type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE = "UP_ST_group_section";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS UP_ST_group_section";
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constants.C_AID + " int, "
                + Constants.C_SID + " int, "
                + Constants.C_DO + " int, "
                + Constants.C_INCLUDED + " int"
                + " )";

        public static final String C_AID = "aid";
        public static final String C_SID = "sid";
        public static final String C_DO = "do";
        public static final String C_INCLUDED = "included";
    }

    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            // Same name and version as every other helper in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // One transaction covers the whole array: a failure on any row skips
            // setTransactionSuccessful, and endTransaction in finally then rolls back all rows
            // inserted so far.
            db.beginTransaction();
            try {

                // Four placeholders match the four named columns; _id is omitted, so each row gets
                // a new autoincrement id.
                String sql = "insert or replace into " + Constants.TABLE + " ("
                        + Constants.C_AID + ","
                        + Constants.C_SID + ","
                        + Constants.C_DO + ","
                        + Constants.C_INCLUDED
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);
                for (ContentValues cv : values) {
                    // Positions start at 1 and i is advanced whether or not a key is present, so a
                    // missing key leaves its column NULL; for example, {aid=5, included=1} binds
                    // positions 1 and 4 and stores sid and do as NULL.
                    int i = 1;
                    // All four values must be Integer objects; a Long or String fails the cast,
                    // and the catch returns -1 after the rollback.
                    if (cv.get(Constants.C_AID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_AID));
                    i++;
                    if (cv.get(Constants.C_SID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_SID));
                    i++;
                    if (cv.get(Constants.C_DO) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_DO));
                    i++;
                    if (cv.get(Constants.C_INCLUDED) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_INCLUDED));
                    stmt.executeInsert();
                    // Clears every parameter back to NULL so a key missing from the next row is
                    // not filled with this row's value.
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

            // Returns the input length after a successful commit; an empty array writes nothing
            // and returns 0.
            return values.length;
        }
    }
}
