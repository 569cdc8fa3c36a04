/*
 * Stores and serves rows of the STD_WI_types table through a content provider under its own
 * authority. onCreate passes the base class a tag, a helper and the table name, and getType
 * derives the MIME type from the id getId returns. The helper's bulkInsert writes a batch in one
 * transaction through a single compiled insert-or-replace statement, binding three text columns
 * with bindString and the rest with bindLong. Constants supplies the DDL, two ALTER statements for
 * the last two columns and the column names, which must stay in step with the insert.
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

public class Provider_WIType extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.wi_type";
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Returns true regardless, so a failure inside init surfaces only as an exception.
     */
    @Override
    public boolean onCreate() {
        /*
         * Setup the db helper. Pass along the table name to the super.
         */
        super.init(Provider_WIType.class.getSimpleName(),
                new EmployeeGroupDbHelper(getContext()), Provider_WIType.Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id selects the directory type; zero or above selects the item type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        // table
        public static final String TABLE = "STD_WI_types";
        /**
         * Columns declared string get NUMERIC affinity under SQLite's rules, because the type name
         * contains none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB; a name such as 123
         * bound as text can therefore be stored as an integer.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (_id int primary key, " +
                "projectid int, " +
                "name string, " +
                "ex_warn int, " +
                "background string, " +
                "font string, " +
                "do int, " +
                "active int, " +
                "enableSignature int, " +
                "submitUnfinished int)";

        // upgrade statements
        public static final String UPGRATE_225_1 = "ALTER TABLE " + TABLE + " ADD enableSignature int ";
        public static final String UPGRATE_225_2 = "ALTER TABLE " + TABLE + " ADD submitUnfinished int ";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        // columns
        public static final String C_PROJECT = "projectid";
        public static final String C_NAME = "name";
        public static final String C_EX_WARN = "ex_warn";
        public static final String C_BACKGROUND = "background";
        public static final String C_FONT = "font";
        /**
         * The display-order column is literally named do.
         */
        public static final String C_DISPLAYORDER = "do";
        public static final String C_ACTIVE = "active";
        public static final String C_ENABLE_SIGNATURE = "enableSignature";
        public static final String C_SUBMIT_UNFINISHED = "submitUnfinished";

    }

    class EmployeeGroupDbHelper extends Helper_DB {

        public EmployeeGroupDbHelper(Context context) {
            // Same file name and arguments as the other helpers in this package, so this table
            // shares connect.db with them.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // start transaction
            db.beginTransaction();
            try {
                String insert =
                        "insert or replace into " + Constants.TABLE +
                                " (" +
                                "_id" + "," +
                                Constants.C_PROJECT + "," +
                                Constants.C_NAME + "," +
                                Constants.C_EX_WARN + "," +
                                Constants.C_BACKGROUND + "," +
                                Constants.C_FONT + "," +
                                Constants.C_DISPLAYORDER + "," +
                                Constants.C_ACTIVE + "," +
                                Constants.C_ENABLE_SIGNATURE + "," +
                                Constants.C_SUBMIT_UNFINISHED +
                                ") values (" + util_String.implode(",", util_String.repeat("?", 10)) + ")";

                SQLiteStatement stmt = db.compileStatement(insert);
                // iterate over all the values and bind them to the statement
                for (ContentValues value : values) {

                    int key = 1;

                    // A missing _id unboxes null and throws NullPointerException, and a
                    // non-Integer throws ClassCastException, both caught below.
                    stmt.bindLong(key++, (Integer) value.get("_id"));

                    if (value.get(Constants.C_PROJECT) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_PROJECT));
                    }
                    key++;

                    if (value.get(Constants.C_NAME) != null) {
                        // Text columns are cast to String, so a non-String value under name,
                        // background or font throws ClassCastException and fails the batch.
                        stmt.bindString(key, (String) value.get(Constants.C_NAME));
                    }
                    // Incrementing outside the check keeps every later value on its own
                    // placeholder when a column is absent; the skipped one is NULL.
                    key++;

                    if (value.get(Constants.C_EX_WARN) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_EX_WARN));
                    }
                    key++;

                    if (value.get(Constants.C_BACKGROUND) != null) {
                        stmt.bindString(key, (String) value.get(Constants.C_BACKGROUND));
                    }
                    key++;
                    if (value.get(Constants.C_FONT) != null) {
                        stmt.bindString(key, (String) value.get(Constants.C_FONT));

                    }
                    key++;

                    if (value.get(Constants.C_DISPLAYORDER) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_DISPLAYORDER));
                    }
                    key++;

                    if (value.get(Constants.C_ACTIVE) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_ACTIVE));
                    }
                    key++;

                    if (value.get(Constants.C_ENABLE_SIGNATURE) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_ENABLE_SIGNATURE));
                    }
                    key++;

                    if (value.get(Constants.C_SUBMIT_UNFINISHED) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_SUBMIT_UNFINISHED));
                    }

                    stmt.executeInsert();
                    // Without clearing, a column missing from this row would reuse the previous
                    // row's bound value.
                    stmt.clearBindings();
                }
                // mark the transaction successful
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Every exception yields -1, and the finally block ends the transaction unmarked,
                // discarding all rows of the batch.
                if (e.getMessage() == null) return -1;
                return -1;
            } finally {
                // finish/clean-up the transaction
                db.endTransaction();
            }
            return values.length;
        }
    }
} // end Provider_WIType
