/*
 * Exposes the UP_DSE_photo table through an Android content provider and writes batches of photo
 * rows into it. onCreate passes the class's simple name, a database helper and the table name to
 * the base provider's init, and getType picks the MIME type from the id in the URI. The helper's
 * bulkInsert builds its SQL from the names in Constants and stores the whole ContentValues array
 * in one transaction, returning the array length or -1.
 */
package com.tormevel.flexconnector.content.provider.upload.dse;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_DSE_Photo extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_dse_photo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    @Override
    public boolean onCreate() {
        super.init(Push_DSE_Photo.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId yields the directory type; anything else yields the single-row
        // type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE="UP_DSE_photo";
        public static final String C_AID="aid";
        public static final String C_DATA="data";
        public static final String C_THUMB="thumb";
        public static final String C_FILETYPE="filetype";


        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+C_AID+" int, "+C_DATA+" string, "+C_THUMB+" string, "+C_FILETYPE+" string )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " +TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Shares the connect.db file name and version 331 with every other upload provider in
            // these files.
            super(context, "connect.db", null, 331);

        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {



            db.beginTransaction();
            try {
                int i = 1;
                // The 4 passed for the placeholder list must equal the four columns named; leaving
                // out _id lets SQLite assign it, so OR REPLACE finds no conflicting key under
                // TABLE_CREATE.
                SQLiteStatement ins = db.compileStatement("insert or replace into " + Constants.TABLE + " ("
                        +Constants.C_AID+","
                        +Constants.C_DATA+","
                        +Constants.C_THUMB+","
                        +Constants.C_FILETYPE+""
                        +") values ("
                        + util_String.implode(",", util_String.repeat("?", 4)) + ")");
                for (ContentValues initialValues : values) {
                    // i keeps moving even when a key is missing, so aid is parameter 1, data 2,
                    // thumb 3 and filetype 4 in every row.
                    i = 1;

                    // The (int) cast works only on an Integer; a Long or String throws
                    // ClassCastException and sends the batch to the catch.
                    if (initialValues.get(Constants.C_AID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_AID)));
                    i++;

                    if (initialValues.get(Constants.C_DATA) != null) ins.bindString(i, (String) initialValues.get(Constants.C_DATA));
                    i++;

                    if (initialValues.get(Constants.C_THUMB) != null) ins.bindString(i, (String) initialValues.get(Constants.C_THUMB));
                    i++;

                    if (initialValues.get(Constants.C_FILETYPE) != null) ins.bindString(i, (String) initialValues.get(Constants.C_FILETYPE));
                    i++;

                    ins.executeInsert();
                    // Clearing resets all parameters to NULL, so a row missing thumb stores NULL
                    // rather than the previous row's thumb.
                    ins.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                // endTransaction runs in finally without the success mark, discarding every row of
                // the batch; a null array or null element also leads here.
                return -1;
            } finally {
                db.endTransaction();
            }

            // Counts the rows handed in, so an empty array returns 0.
            return values.length;
        }

    }
}
