/*
 * Exposes the DATA_WI_inspection SQLite table through a content provider under CONTENT_AUTHORITY.
 * onCreate hands the base class a tag, a database helper and the table name, and getType picks an
 * item or directory MIME type from the id that getId reads off the URI. Rows come in through the
 * helper's bulkInsert, which writes a batch of ContentValues in one transaction with a single
 * compiled insert-or-replace statement. Constants holds the DDL and column names the statement
 * uses, so a column added to TABLE_CREATE must also be added to the insert column list, the
 * placeholder count and the bind sequence.
 */
package com.tormevel.flexconnector.content.provider.data.workplaceinspections;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_WIInspection  extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.wi_inspection";
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Returns true regardless, so a failure inside init shows up only as an exception, never as a
     * false result.
     */
    @Override
    public boolean onCreate() {
        /*
         * Setup the db helper. Pass along the table name to the super.
         */
        super.init(Provider_WIInspection.class.getSimpleName(),
                new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id selects the directory type; zero or any positive id selects the item type,
        // so id 0 counts as a single record.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        // table
        public static final String TABLE = "DATA_WI_inspection";
        /**
         * Because _id is declared int primary key rather than INTEGER PRIMARY KEY, it is not a
         * rowid alias, but it is still unique, which is what lets insert or replace overwrite the
         * row with the same _id.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (_id int primary key, " +
                "projectid int, " +
                "typeid int, " +
                "inspector int, " +
                "owner int, " +
                "completedate int, " +
                "compliant int, " +
                "warning int, " +
                "noncompliant int, " +
                "na int, " +
                "totalitems int, " +
                "score int, " +
                "status int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        // columns
        public static final String C_PROJECT = "projectid";
        public static final String C_TYPE = "typeid";
        public static final String C_INSPECTOR = "inspector";
        public static final String C_OWNER = "owner";
        public static final String C_DATE = "completedate";
        public static final String C_COMPLIANT = "compliant";
        public static final String C_WARNING = "warning";
        public static final String C_NONCOMPLIANT = "noncompliant";
        public static final String C_NA = "na";
        public static final String C_TOTALITEMS = "totalitems";
        public static final String C_SCORE = "score";
        public static final String C_STATUS = "status";
    }

    class EmployeeGroupDbHelper extends Helper_DB {
        public EmployeeGroupDbHelper(Context context) {
            // Uses the same file name and arguments as the helpers of Provider_WIType and
            // Provider_WI_Questions, so all three tables live in connect.db.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // start transaction
            db.beginTransaction();
            try {
                // prepare the sql statement for execution
                String insert =
                        "insert or replace into " + Constants.TABLE +
                                " (" +
                                "_id" + "," +
                                Constants.C_PROJECT + "," +
                                Constants.C_TYPE + "," +
                                Constants.C_INSPECTOR + "," +
                                Constants.C_OWNER + "," +
                                Constants.C_DATE + "," +
                                Constants.C_COMPLIANT + "," +
                                Constants.C_WARNING + "," +
                                Constants.C_NONCOMPLIANT + "," +
                                Constants.C_NA + "," +
                                Constants.C_TOTALITEMS + "," +
                                Constants.C_SCORE + "," +
                                Constants.C_STATUS +
                                ") values (" + util_String.implode(",", util_String.repeat("?", 13)) + ")";

                SQLiteStatement stmt = db.compileStatement(insert);
                // iterate over all the values and bind them to the statement
                for (ContentValues value : values) {

                    int key = 1;
                    // _id is required: a missing value unboxes null and throws
                    // NullPointerException, and a Long instead of an Integer throws
                    // ClassCastException; either ends in the catch below.
                    stmt.bindLong(key++, (Integer) value.get("_id"));

                    if (value.get(Constants.C_PROJECT) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_PROJECT));
                    }
                    // key advances whether or not the column was bound, so later values stay on
                    // their own placeholders and a skipped one is NULL. With no projectid, key
                    // goes from 2 to 3 and typeid still binds at 3.
                    key++;

                    if (value.get(Constants.C_TYPE) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_TYPE));
                    }
                    key++;

                    if (value.get(Constants.C_INSPECTOR) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_INSPECTOR));
                    }
                    key++;

                    if (value.get(Constants.C_OWNER) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_OWNER));
                    }
                    key++;

                    if (value.get(Constants.C_DATE) != null) {
                        // completedate is cast to Integer like the rest, so a Long timestamp
                        // throws ClassCastException and fails the batch.
                        stmt.bindLong(key, (Integer) value.get(Constants.C_DATE));
                    }
                    key++;

                    if (value.get(Constants.C_COMPLIANT) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_COMPLIANT));
                    }
                    key++;

                    if (value.get(Constants.C_WARNING) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_WARNING));
                    }
                    key++;

                    if (value.get(Constants.C_NONCOMPLIANT) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_NONCOMPLIANT));
                    }
                    key++;

                    if (value.get(Constants.C_NA) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_NA));
                    }
                    key++;

                    if (value.get(Constants.C_TOTALITEMS) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_TOTALITEMS));
                    }
                    key++;

                    if (value.get(Constants.C_SCORE) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_SCORE));
                    }
                    key++;

                    if (value.get(Constants.C_STATUS) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_STATUS));
                    }

                    stmt.executeInsert();
                    // Bindings persist on a compiled statement; without this, a column absent in
                    // this row would keep the previous row's value.
                    stmt.clearBindings();
                }
                // mark the transaction successful
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception returns -1; the finally block still ends the transaction, which
                // then rolls back because it was never marked successful.
                if (e.getMessage() == null) return -1;
                return -1;
            } finally {
                // finish/clean-up the transaction
                db.endTransaction();
            }
            return values.length;
        }
    }
}
