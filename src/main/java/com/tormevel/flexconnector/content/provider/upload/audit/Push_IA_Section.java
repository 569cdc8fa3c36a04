/*
 * Holds audit section rows in a local SQLite table behind a content provider, storing four
 * integers for each row: aid, sid, do and included. onCreate registers a tag, a database helper
 * and the table name with the base provider, and getType returns an item or directory MIME type
 * depending on the id that getId extracts from the Uri. The helper's bulkInsert binds each
 * ContentValues entry into one reused insert statement inside a single transaction. It returns the
 * number of entries on commit, or -1 if any entry throws.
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

public class Push_IA_Section extends BaseContentProvider {

    /**
     * Both MIME types and every Uri for this provider are derived from this authority, which must
     * match the one the provider is declared with.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ia_section";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE =
            "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE =
            "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Push_IA_Section.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Negative ids mean the Uri addresses the whole table; zero and above mean a single row.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_IA_section";

        public static final String C_AID = "aid";
        public static final String C_SID = "sid";
        public static final String C_DO = "do";
        public static final String C_INCLUDED = "included";

        /**
         * "do" is an SQL keyword; it is accepted as a column name in this statement and in
         * bulkInsert's column list, but renaming or quoting it must be done in both places.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, do int, included int" + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Database name and version are shared with the other upload providers; keep them
            // identical across them.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase database, ContentValues[] values) {
            // Inserts are only kept if every entry succeeds, since otherwise endTransaction runs
            // in finally without setTransactionSuccessful.
            database.beginTransaction();
            try {
                // The placeholder count of 4 must equal the number of columns listed, and the
                // bindings below must follow the same order.
                String sql = "insert or replace into " + Constants.TABLE
                        + " (" + Constants.C_AID + ","
                        + Constants.C_SID + ","
                        + Constants.C_DO + ","
                        + Constants.C_INCLUDED
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement insert = database.compileStatement(sql);
                for (ContentValues value : values) {
                    // idx is incremented whether or not a key is present, so an entry lacking sid
                    // still puts do at parameter 3 and included at 4, and leaves sid NULL.
                    int idx = 1;
                    if (value.get(Constants.C_AID) != null) {
                        // Each of the four values must be an Integer object; a Long or Boolean for
                        // included fails the cast and aborts the batch with -1.
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_AID)));
                    }
                    idx++;
                    if (value.get(Constants.C_SID) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_SID)));
                    }
                    idx++;
                    if (value.get(Constants.C_DO) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_DO)));
                    }
                    idx++;
                    if (value.get(Constants.C_INCLUDED) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_INCLUDED)));
                    }
                    insert.executeInsert();
                    // Clearing after each execute resets unbound columns to NULL for the next
                    // entry instead of repeating old values.
                    insert.clearBindings();
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                // Any exception, including from a null values array, ends here with -1 and no rows
                // kept.
                return -1;
            } finally {
                database.endTransaction();
            }
            // On commit the array length is returned, so an empty array gives 0.
            return values.length;
        }
    }
}
