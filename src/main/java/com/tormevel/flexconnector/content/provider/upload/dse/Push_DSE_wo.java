/*
 * Exposes the UP_DSE_wo table through a content provider and writes batches of rows into it.
 * onCreate gives the base provider a name, a Helper_DB subclass on connect.db and the table name,
 * and getType chooses between the single and multiple record MIME types from the URI's id.
 * bulkInsert compiles one twelve-column insert, binds each ContentValues by position, mixing
 * string and number columns, and commits all rows in one transaction or none. Constants names the
 * table and columns for both the insert and the create and drop statements.
 */
package com.tormevel.flexconnector.content.provider.upload.dse;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_DSE_wo extends BaseContentProvider {

    //Content Provider stuff
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_dse_wo";
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

    /**
     * The content://URI to access data in the content provider
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // onCreate runs after the platform has attached a context, so getContext is available for
        // building the helper here.
        super.init(Push_DSE_wo.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Push_DSE_wo.Constants.TABLE
        );
        return true;
    }


    //Content Provider stuff
    @Override
    public String getType(final Uri uri) {
        // An id below zero selects the directory type; zero or above selects the item type.
        final long id = getId(uri);
        return (id < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }


    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Same file name and number as the other upload providers, so this helper reaches the
            // shared connect.db database.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            db.beginTransaction();
            try {
                // Twelve column names and twelve placeholders; the bind order in the loop must
                // follow this list exactly, so a new column needs a name here, a higher repeat
                // count and a bind at the matching index.
                final String dml =
                        "insert or replace into "
                                // table
                                + Constants.TABLE
                                // list of columns (same as marks, but all separated by commas)
                                + " (" + Constants.C_SOURCEID + "," + Constants.C_NAME + ","
                                + Constants.C_CAT + ","
                                + Constants.C_DESCRIPTION + ","
                                + Constants.C_STARTDATE + ","
                                + Constants.C_CREATOR + ","
                                + Constants.C_COMPANYID + ","
                                + Constants.C_OWNER + ","
                                + Constants.C_PRIORITY + ","
                                + Constants.C_STATUS + ","
                                + Constants.C_SUBMITTED + ","
                                + Constants.C_QUESTIONID + ")"
                                // values to place in marks: question marks (?,?,?,?) with
                                // length = number of fields to populate
                                + " values (" + util_String.implode(",", util_String.repeat("?", 12)) + ")";

                // Compiled once per call and reused for every row, so the SQL is parsed only once
                // per batch.
                final SQLiteStatement statement = db.compileStatement(dml);

                int index;
                for (final ContentValues value : values) {
                    // populate values in the prepared statement above with
                    // the values passed in from the function's arguments
                    index = 1;
                    // sourceid is read as a String and bound as text; a number stored under this
                    // key throws ClassCastException and the batch returns -1.
                    if (value.get(Push_DSE_wo.Constants.C_SOURCEID) != null) {
                        statement.bindString(index, (String) value.get(Push_DSE_wo.Constants.C_SOURCEID));
                    }
                    // The index moves on even when a value is skipped, so each column keeps its
                    // slot: sourceid is 1, name 2, category 3, and so on up to questionid at 12.
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_NAME) != null) {
                        statement.bindString(index, (String) value.get(Push_DSE_wo.Constants.C_NAME));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_CAT) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_CAT));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_DESCRIPTION) != null) {
                        statement.bindString(index, (String) value.get(Push_DSE_wo.Constants.C_DESCRIPTION));
                    }
                    index++;
                    // startdate is the only number cast to Long; a value put as Integer under this
                    // key fails the cast and aborts the batch.
                    if (value.get(Push_DSE_wo.Constants.C_STARTDATE) != null) {
                        statement.bindLong(index, (Long) value.get(Push_DSE_wo.Constants.C_STARTDATE));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_CREATOR) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_CREATOR));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_COMPANYID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_COMPANYID));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_OWNER) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_OWNER));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_PRIORITY) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_PRIORITY));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_STATUS) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_STATUS));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_SUBMITTED) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_SUBMITTED));
                    }
                    index++;
                    if (value.get(Push_DSE_wo.Constants.C_QUESTIONID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_DSE_wo.Constants.C_QUESTIONID));
                    }

                    // insert the current statement
                    statement.executeInsert();
                    // Resets all twelve slots to NULL so a key missing from the next ContentValues
                    // stores NULL instead of this row's value.
                    statement.clearBindings();
                }
                // Marks the batch for commit; only reached if no row threw.
                db.setTransactionSuccessful();

            } catch (Exception ex) {

                // Every exception ends with -1, with or without a message, and the finally block
                // still closes the transaction, which then rolls back.
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                return -1;

            } finally {
                db.endTransaction();
            }

            // Equals the number of rows written; an empty array opens and commits an empty
            // transaction and returns 0.
            return values.length;
        }

    }


    /**
     * Column name strings are used as written in both the insert and TABLE_CREATE, so a rename
     * here changes both at once.
     */
    public class Constants {

        //Tables
        public static final String TABLE = "UP_DSE_wo";
        public static final String C_SOURCEID = "sourceid";
        public static final String C_NAME = "name";
        public static final String C_CAT = "category";
        public static final String C_DESCRIPTION = "description";
        public static final String C_STARTDATE = "startdate";
        public static final String C_CREATOR = "creator";
        public static final String C_COMPANYID = "companyid";
        public static final String C_OWNER = "owner";
        public static final String C_PRIORITY = "priority";
        public static final String C_STATUS = "status";
        public static final String C_SUBMITTED = "suibmitted";
        public static final String C_QUESTIONID = "questionid";

        /**
         * _id is the autoincrement key and is never bound by the insert, so each row gets a fresh
         * _id and the replace clause finds no key to collide on in this schema.
         */
        public static final String TABLE_CREATE = ""
                + "create table IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_SOURCEID + " string, "
                + C_NAME + " string, "
                + C_CAT + " int, "
                + C_DESCRIPTION + " string, "
                + C_STARTDATE + " long, "
                + C_CREATOR + " int, "
                + C_COMPANYID + " int,"
                + C_OWNER + " int, "
                + C_PRIORITY + " int, "
                + C_STATUS + " int, "
                + C_SUBMITTED + " int, "
                + C_QUESTIONID + " int "
                + ")";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

}
