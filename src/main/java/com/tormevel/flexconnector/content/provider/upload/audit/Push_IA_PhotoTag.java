/*
 * Exposes a local SQLite table through a content provider, where each row links an audit id, a
 * question id and a photo id, all integers. onCreate passes the base provider a tag, a database
 * helper and the table name, and getType maps the id read from the Uri to an item or directory
 * MIME type. The helper's bulkInsert writes an array of ContentValues as one transaction with a
 * single reused compiled statement. It returns the array length, or -1 if anything throws.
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

public class Push_IA_PhotoTag extends BaseContentProvider {

    /**
     * Uris and both MIME types are built from this authority, so it must match the provider's
     * registered authority.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ia_phototag";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE =
            "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE =
            "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Push_IA_PhotoTag.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id stands for the whole table, giving the directory type; otherwise the item
        // type is returned.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_IA_phototag";

        public static final String C_AID = "aid";
        /**
         * The constant names differ from the stored column names: C_QUESTION maps to "qid" and
         * C_PHOTO to "pid".
         */
        public static final String C_QUESTION = "qid";
        public static final String C_PHOTO = "pid";

        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, qid int, pid int" + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Shares its database name and version with the other upload providers here, so both
            // must change together.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase database, ContentValues[] values) {
            // A failure anywhere in the loop leaves setTransactionSuccessful uncalled, so
            // endTransaction discards every row of the batch.
            database.beginTransaction();
            try {
                String sql = "insert or replace into " + Constants.TABLE
                        + " (" + Constants.C_AID + ","
                        + Constants.C_QUESTION + ","
                        + Constants.C_PHOTO
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";
                SQLiteStatement insert = database.compileStatement(sql);
                for (ContentValues value : values) {
                    // idx still advances past a missing key, keeping aid, qid and pid on
                    // parameters 1, 2 and 3, with any unbound parameter stored as NULL.
                    int idx = 1;
                    if (value.get(Constants.C_AID) != null) {
                        // All three ids must be stored as Integer objects; a Long fails the cast
                        // and the batch returns -1.
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_AID)));
                    }
                    idx++;
                    if (value.get(Constants.C_QUESTION) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_QUESTION)));
                    }
                    idx++;
                    if (value.get(Constants.C_PHOTO) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_PHOTO)));
                    }
                    insert.executeInsert();
                    // Resetting bindings keeps one entry's ids from leaking into the next entry
                    // when keys are missing.
                    insert.clearBindings();
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                // The message is read but not used; every exception returns -1 after the rollback
                // in finally.
                return -1;
            } finally {
                database.endTransaction();
            }
            // Reached only after commit, so for example two entries give 2 and an empty array
            // gives 0.
            return values.length;
        }
    }
}
