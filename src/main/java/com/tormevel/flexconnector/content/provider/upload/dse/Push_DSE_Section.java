/*
 * Exposes the UP_DSE_section table through a content provider and fills it in batches. onCreate
 * passes the base provider a name, a Helper_DB subclass opened on connect.db and the table name.
 * getType picks the MIME type from the id that the base class reads from the URI. The helper's
 * bulkInsert binds the aid, sid, do and included values of each ContentValues into one compiled
 * insert and commits the whole array in a single transaction. Constants supplies the table and
 * column names used by every SQL string here.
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

public class Push_DSE_Section extends BaseContentProvider {

    //Content Provider stuff
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_dse_section";
    /**
     * For this authority the value is
     * vnd.android.cursor.item/vnd.com.tormevel.flexconnector.up_dse_section; the multiple-record
     * type differs only in the dir prefix.
     */
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    /**
     * The content://URI to access data in the content provider
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(Push_DSE_Section.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE
        );
        return true;
    }

    //Content Provider stuff
    @Override
    public String getType(final Uri uri) {
        // A negative id means the URI names no single row, so the directory type is returned; zero
        // or any positive id gives the item type.
        final long id = getId(uri);
        return (id < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Each provider in these files opens connect.db with the same number 331, so their
            // helpers share one database file.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            // If any row throws, endTransaction runs in finally without setTransactionSuccessful,
            // so every row of this call is rolled back and none is kept.
            db.beginTransaction();
            try {
                final String dml =
                        "insert or replace into "
                                // table
                                + Constants.TABLE
                                // list of columns (same as marks, but all separated by commas)
                                + " (" + Constants.C_AID + "," + Constants.C_SID + "," + Constants.C_DO + ","
                                + Constants.C_INCLUDED + ")"
                                // values to place in marks: question marks (?,?,?,?) with
                                // length = number of fields to populate
                                + " values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";

                final SQLiteStatement statement = db.compileStatement(dml);

                int index;
                for (final ContentValues value : values) {
                    // populate values in the prepared statement above with
                    // the values passed in from the function's arguments
                    index = 1;
                    // A missing or null key is skipped and its column stays NULL; a value stored
                    // as anything but Integer, such as a Long, throws ClassCastException and fails
                    // the batch.
                    if (value.get(Constants.C_AID) != null) {
                        statement.bindLong(index, (Integer) value.get(Constants.C_AID));
                    }
                    // Advancing the index even when nothing was bound keeps aid, sid, do and
                    // included in slots 1 to 4, matching the column list.
                    index++;
                    if (value.get(Constants.C_SID) != null) {
                        statement.bindLong(index, (Integer) value.get(Constants.C_SID));
                    }
                    index++;
                    if (value.get(Constants.C_DO) != null) {
                        statement.bindLong(index, (Integer) value.get(Constants.C_DO));
                    }
                    index++;
                    if (value.get(Constants.C_INCLUDED) != null) {
                        statement.bindLong(index, (Integer) value.get(Constants.C_INCLUDED));
                    }

                    // insert the current statement
                    statement.executeInsert();
                    // Without clearing, a row lacking sid would reuse the sid bound for the
                    // previous row.
                    statement.clearBindings();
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

            // Reached only after every row was inserted and committed, so it equals the array
            // length; an empty array returns 0.
            return values.length;
        }

    }

    public class Constants {
        //Tables
        public static final String TABLE = "UP_DSE_section";
        public static final String C_AID = "aid";
        public static final String C_SID = "sid";
        public static final String C_DO = "do";
        public static final String C_INCLUDED = "included";

        public static final String TABLE_CREATE = ""
                + "create table IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_AID + " int, "
                + C_SID + " int, "
                + C_DO + " int, "
                + C_INCLUDED + " int "
                + ")";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

}
