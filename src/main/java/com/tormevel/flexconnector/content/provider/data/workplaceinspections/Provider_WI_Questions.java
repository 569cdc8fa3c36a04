/*
 * Makes the STD_WI_Questions table available through a content provider. onCreate registers a
 * WIDbHelper and the table name with the base class, and getType returns the item MIME type for a
 * non-negative id from getId and the directory type otherwise. WIDbHelper.bulkInsert writes an
 * array of ContentValues as one transaction through a compiled insert-or-replace, binding name as
 * text and the other seven columns as integers, with an absent column left NULL.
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

public class Provider_WI_Questions extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.WI_Questions";
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public String getType(Uri uri) {
        // An id of 0 or more gives the item type; only a negative id gives the directory type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_WI_Questions.class.getSimpleName(),
                new WIDbHelper(getContext()), Provider_WI_Questions.Constants.TABLE);
        return true;

    }

    public class Constants {
        // table
        public static final String TABLE = "STD_WI_Questions";
        /**
         * name is declared string, which gives it NUMERIC affinity in SQLite, so purely numeric
         * text may come back as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + TABLE + " (_id int primary key, " +
                "typeid int, " +
                "loccat int, " +
                "name string, " +
                "level int, " +
                "pn int, " +
                "displayorder int, " +
                "active int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;


        // columns
        public static final String C_TYPE = "typeid";
        public static final String C_LOCCAT = "loccat";
        public static final String C_NAME = "name";
        public static final String C_LEVEL = "level";
        public static final String C_PN = "pn";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";

    }


    class WIDbHelper extends Helper_DB {
        public WIDbHelper(Context context) {
            // Same file name and arguments as the other helpers in this package, so these rows
            // share connect.db.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // start transaction
            db.beginTransaction();
            try {
                // prepare the sql statement for execution
                String insert = "insert or replace into " + Constants.TABLE +
                        " (" +
                        "_id" + "," +
                        Constants.C_TYPE + "," +
                        Constants.C_LOCCAT + "," +
                        Constants.C_NAME + "," +
                        Constants.C_LEVEL + "," +
                        Constants.C_PN + "," +
                        Constants.C_DISPLAYORDER + "," +
                        Constants.C_ACTIVE +
                        ") values (" + util_String.implode(",", util_String.repeat("?", 8)) + ")";

                SQLiteStatement stmt = db.compileStatement(insert);
                // iterate over all the values and bind them to the statement
                for (ContentValues value : values) {
                    int key = 1;

                    // _id must be present as an Integer; otherwise unboxing or the cast throws and
                    // the batch rolls back.
                    stmt.bindLong(key++, (Integer) value.get("_id"));

                    if (value.get(Constants.C_TYPE) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_TYPE));
                    }
                    // key moves on even when the column is absent, keeping each value on its
                    // placeholder.
                    key++;

                    if (value.get(Constants.C_LOCCAT) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_LOCCAT));
                    }
                    key++;

                    if (value.get(Constants.C_NAME) != null) {
                        // name must be a String; any other type throws ClassCastException.
                        stmt.bindString(key, (String) value.get(Constants.C_NAME));
                    }
                    key++;

                    if (value.get(Constants.C_LEVEL) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_LEVEL));
                    }
                    key++;

                    if (value.get(Constants.C_PN) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_PN));
                    }
                    key++;


                    if (value.get(Constants.C_DISPLAYORDER) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_DISPLAYORDER));
                    }
                    key++;

                    if (value.get(Constants.C_ACTIVE) != null) {
                        stmt.bindLong(key, (Integer) value.get(Constants.C_ACTIVE));
                    }

                    stmt.executeInsert();
                    // Clearing stops a skipped column from keeping the previous row's value.
                    stmt.clearBindings();
                }
                // mark the transaction successful
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any failure returns -1, and the finally block ends the transaction without
                // commit.
                if (e.getMessage() == null) return -1;
                return -1;
            } finally {
                // finish/clean-up the transaction
                db.endTransaction();
            }
            return values.length;
        }
    }
} // end Provider_WIQuestions
