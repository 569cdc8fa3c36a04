/*
 * Backs the UP_ST_answer table with a content provider and bulk-loads answer rows of eleven
 * columns, mixing integer ids and flags with two text fields. onCreate gives BaseContentProvider
 * the name, helper and table, and getType chooses a MIME type from the id in a Uri.
 * DbHelper.bulkInsert compiles one insert statement and runs it once per ContentValues inside a
 * single transaction. The Constants column names feed both TABLE_CREATE and the insert, and the
 * order of names in the insert must match the order of bind positions in the loop.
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

public class Push_ST_Answer extends BaseContentProvider {
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_st_answer";
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_st_answer";
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_st_answer";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public String getType(Uri uri) {
        // A getId result below zero selects the list type; zero or above selects the item type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // DbHelper is built from the provider's context and handed to the base class together with
        // the table name.
        super.init(Push_ST_Answer.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }

    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            // Uses the same name and version as the other helpers in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // The batch runs in one transaction; if any row throws, the finally block ends it
            // without setTransactionSuccessful, so every row already inserted is rolled back.
            db.beginTransaction();
            try {

                // Eleven columns are named and repeat gets 11, so each ? lines up with one column.
                // Adding a column means naming it here, raising the count, and binding it at the
                // same position in the loop. _id is not listed, so each row receives a new
                // autoincrement id.
                String sql = "insert or replace into " + Constants.TABLE + " ("
                        + Constants.C_AID + ","
                        + Constants.C_SID + ","
                        + Constants.C_QID + ","
                        + Constants.C_DO + ","
                        + Constants.C_SPEICAL + ","
                        + Constants.C_ANSWER + ","
                        + Constants.C_COMMENT + ","
                        + Constants.C_WOASSIGNED + ","
                        + Constants.C_PARENTID + ","
                        + Constants.C_HASCHILDREN + ","
                        + Constants.C_CHILDTRIGGER
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 11)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);
                for (ContentValues cv : values) {
                    // i walks positions 1 to 11 in the same order as the column list and moves on
                    // even when a key is absent, leaving that position NULL; for example, a row
                    // with only aid and answer binds positions 1 and 6.
                    int i = 1;
                    if (cv.get(Constants.C_AID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_AID));
                    i++;
                    if (cv.get(Constants.C_SID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_SID));
                    i++;
                    if (cv.get(Constants.C_QID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_QID));
                    i++;
                    if (cv.get(Constants.C_DO) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_DO));
                    i++;
                    // special and comment must be String objects; another type fails the cast and
                    // the batch returns -1.
                    if (cv.get(Constants.C_SPEICAL) != null)
                        stmt.bindString(i, (String) cv.get(Constants.C_SPEICAL));
                    i++;
                    if (cv.get(Constants.C_ANSWER) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_ANSWER));
                    i++;
                    if (cv.get(Constants.C_COMMENT) != null)
                        stmt.bindString(i, (String) cv.get(Constants.C_COMMENT));
                    i++;
                    // wo_owner goes through an int cast first, but bindLong widens it, so the
                    // stored number is the same as for the other integer columns; the value must
                    // still be an Integer object.
                    if (cv.get(Constants.C_WOASSIGNED) != null)
                        stmt.bindLong(i, (int) (Integer) cv.get(Constants.C_WOASSIGNED));
                    i++;
                    if (cv.get(Constants.C_PARENTID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_PARENTID));
                    i++;
                    if (cv.get(Constants.C_HASCHILDREN) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_HASCHILDREN));
                    i++;
                    if (cv.get(Constants.C_CHILDTRIGGER) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_CHILDTRIGGER));
                    stmt.executeInsert();
                    // Clearing resets every position to NULL so the next row starts with no
                    // leftover values.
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

            // Returns the count of input rows, and only once the transaction has been committed;
            // an empty array returns 0.
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "UP_ST_answer";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
        /**
         * Under SQLite's affinity rules the declared type string gives NUMERIC affinity, not TEXT,
         * so a special or comment value that looks like a number, such as "42", may be stored as
         * the integer 42.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constants.C_AID + " int, "
                + Constants.C_SID + " int, "
                + Constants.C_QID + " int, "
                + Constants.C_DO + " int, "
                + Constants.C_SPEICAL + " string, "
                + Constants.C_ANSWER + " int, "
                + Constants.C_COMMENT + " string, "
                + Constants.C_WOASSIGNED + " int, "
                + Constants.C_PARENTID + " int, "
                + Constants.C_HASCHILDREN + " int, "
                + Constants.C_CHILDTRIGGER + " int"
                + " )";

        public static final String C_AID = "aid";
        public static final String C_SID = "sid";
        public static final String C_QID = "qid";
        public static final String C_DO = "do";
        public static final String C_SPEICAL = "special";
        public static final String C_ANSWER = "answer";
        public static final String C_COMMENT = "comment";
        public static final String C_WOASSIGNED = "wo_owner";
        public static final String C_PARENTID = "parentid";
        public static final String C_HASCHILDREN = "hasChildren";
        public static final String C_CHILDTRIGGER = "schildTrigger";

    }
}
