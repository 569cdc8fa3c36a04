/*
 * Backs a content provider over a local SQLite table of photo rows, each holding an audit id, the
 * photo data, a thumbnail and a file type as strings. The provider sets itself up in onCreate by
 * passing the base class a tag, a database helper and the table name. getType answers with an item
 * or directory MIME type. The helper's bulkInsert is the batch write path: one compiled insert is
 * reused for every entry inside a single transaction, giving the entry count on success and -1 on
 * any failure.
 */
package com.tormevel.flexconnector.content.provider.upload.audit;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_IA_Photo extends BaseContentProvider {

    /**
     * Every Uri and both MIME types depend on this authority, which must equal the one the
     * provider is declared under.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ia_photo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE =
            "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE =
            "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Push_IA_Photo.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId below zero means the Uri is for the whole table; otherwise it is for a single row.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_IA_photo";

        public static final String C_AID = "aid";
        public static final String C_DATA = "data";
        public static final String C_THUMB = "thumb";
        public static final String C_FILETYPE = "filetype";

        /**
         * _id is the only key and is never bound by bulkInsert, so each inserted photo gets a new
         * AUTOINCREMENT id.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, data string, thumb string, filetype string" + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Same database name and version as the other providers in this package; keep them in
            // step.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase database, ContentValues[] values) {
            // Wrapping the loop in a transaction means a failure partway through keeps none of the
            // batch, because setTransactionSuccessful is then never called.
            database.beginTransaction();
            try {
                // The four placeholders correspond one to one with aid, data, thumb and filetype,
                // in that order.
                String sql = "insert or replace into " + Constants.TABLE
                        + " (" + Constants.C_AID + ","
                        + Constants.C_DATA + ","
                        + Constants.C_THUMB + ","
                        + Constants.C_FILETYPE
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement insert = database.compileStatement(sql);
                for (ContentValues value : values) {
                    // idx moves past each column even when its key is missing, so for an entry
                    // with only aid and filetype, parameters 1 and 4 are bound and 2 and 3 stay
                    // NULL.
                    int idx = 1;
                    if (value.get(Constants.C_AID) != null) {
                        // aid must be stored as an Integer; any other type fails this cast and the
                        // whole call returns -1.
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_AID)));
                    }
                    idx++;
                    if (value.get(Constants.C_DATA) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_DATA));
                    }
                    idx++;
                    if (value.get(Constants.C_THUMB) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_THUMB));
                    }
                    idx++;
                    if (value.get(Constants.C_FILETYPE) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_FILETYPE));
                    }
                    insert.executeInsert();
                    // Clearing bindings makes each entry start from all NULLs, so no value carries
                    // over from the previous photo.
                    insert.clearBindings();
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                // Every caught exception, including one from a null values array, yields -1 after
                // finally ends the transaction without commit.
                return -1;
            } finally {
                database.endTransaction();
            }
            // Returns the array length once committed, so an empty array yields 0.
            return values.length;
        }
    }
}
