/*
 * Exposes the UP_CLS_photo table through an Android content provider and writes batches of photo
 * rows into it. onCreate hands the class's simple name, a database helper and the table name to
 * the base provider's init, and getType picks the MIME type from the id in the URI. The helper's
 * bulkInsert builds its SQL from the names in Constants and stores a whole ContentValues array in
 * one transaction, answering with the array length or -1.
 */
package com.tormevel.flexconnector.content.provider.upload.cleaning;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_CLS_Photo extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_cls_photo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    @Override
    public boolean onCreate() {
        super.init(Push_CLS_Photo.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId yields the directory type; zero or above yields the single-row
        // type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE="UP_CLS_photo";
        public static final String C_TID="taskid";
        public static final String C_DATA="data";
        public static final String C_THUMB="thumb";
        public static final String C_FILETYPE="filetype";


        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+C_TID+" int, "+C_DATA+" string, "+C_THUMB+" string, "+C_FILETYPE+" string )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " +TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Opens connect.db with version 331, the same file name and number every upload
            // provider in these files passes.
            super(context, "connect.db", null, 331);

        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {



            db.beginTransaction();
            try {
                int i = 1;
                // The 4 given for the placeholder list must equal the four columns named; _id is
                // left out, so SQLite assigns it and OR REPLACE has no key to collide on under
                // TABLE_CREATE.
                SQLiteStatement ins = db.compileStatement("insert or replace into " + Constants.TABLE + " ("
                        +Constants.C_TID+","
                        +Constants.C_DATA+","
                        +Constants.C_THUMB+","
                        +Constants.C_FILETYPE+""
                        +") values ("
                        + util_String.implode(",", util_String.repeat("?", 4)) + ")");
                for (ContentValues initialValues : values) {
                    // i advances even when a key is missing, so taskid stays parameter 1, data 2,
                    // thumb 3 and filetype 4.
                    i = 1;

                    // The (int) cast accepts only an Integer; a Long or String here throws
                    // ClassCastException and fails the batch.
                    if (initialValues.get(Constants.C_TID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_TID)));
                    i++;

                    if (initialValues.get(Constants.C_DATA) != null) ins.bindString(i, (String) initialValues.get(Constants.C_DATA));
                    i++;

                    if (initialValues.get(Constants.C_THUMB) != null) ins.bindString(i, (String) initialValues.get(Constants.C_THUMB));
                    i++;

                    if (initialValues.get(Constants.C_FILETYPE) != null) ins.bindString(i, (String) initialValues.get(Constants.C_FILETYPE));
                    i++;

                    ins.executeInsert();
                    // Resetting every parameter to NULL keeps a key missing from one row from
                    // inheriting the previous row's value.
                    ins.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                // finally still ends the transaction without the success mark, so the whole batch
                // rolls back; a null array or a null element also ends up here.
                return -1;
            } finally {
                db.endTransaction();
            }

            // Counts input rows rather than rows written, so an empty array commits nothing and
            // returns 0.
            return values.length;
        }

    }
}
