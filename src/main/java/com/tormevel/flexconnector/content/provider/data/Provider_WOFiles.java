/*
 * Exposes the DATA_WO_files table through a content provider under its own authority and loads
 * rows into it in batches. onCreate passes a tag, the nested helper and the table name to the base
 * class init. getType picks a directory or item MIME type from getId(uri). The helper's bulkInsert
 * writes all ContentValues rows with one compiled insert or replace inside a single transaction,
 * so a batch is stored whole or not at all.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_WOFiles extends BaseContentProvider {

    public class Constants {
        public static final String TABLE = "DATA_WO_files";

        public static final String C_WOID = "woid";
        public static final String C_FILE = "file";
        public static final String C_IMAGE = "image";
        public static final String C_FILEDATA = "filedata";
        public static final String C_FILETHUMB = "filedata_thumb";
        public static final String C_ACTIVE = "active";


        /**
         * _id is declared int primary key rather than integer primary key, so it is a unique
         * column apart from SQLite's rowid; that uniqueness is what lets insert or replace
         * overwrite an earlier row with the same _id.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + "_id" + " int primary key, "
                + C_WOID + " int, "
                + C_FILE + " string, "
                + C_IMAGE + " int, "
                + C_FILEDATA + " string, "
                + C_FILETHUMB + " string, "
                + C_ACTIVE + " int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }


    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.wofiles";

    /**
     * For this authority the directory type becomes
     * vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.wofiles; the item type differs only in
     * starting with vnd.android.cursor.item.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);


    @Override
    public boolean onCreate() {
        super.init( Provider_WOFiles.class.getSimpleName(), new WorkOrderCommentDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id is treated as a URI naming no single row and gets the directory type; zero
        // and above get the item type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }


    class WorkOrderCommentDbHelper extends Helper_DB {

        public WorkOrderCommentDbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase sqldb, ContentValues[] valuesArray) {
            sqldb.beginTransaction();
            try {

                // bind must equal the number of columns joined into bindings, six here, so the
                // statement gets seven placeholders: one for _id plus one per column.
                int bind = 6;
                String bindings = Constants.C_WOID + "," +
                        Constants.C_FILE + "," +
                        Constants.C_IMAGE + "," +
                        Constants.C_FILEDATA + "," +
                        Constants.C_FILETHUMB + "," +
                        Constants.C_ACTIVE;

                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + bindings + ") values (" + util_String.implode(",", util_String.repeat("?", 1 + bind)) + ")";
                SQLiteStatement stmt = sqldb.compileStatement(sql);

                // Each row reuses the compiled statement, and clearBindings after every insert
                // leaves any column absent from the ContentValues unbound, so it is written as
                // NULL.
                for (ContentValues values : valuesArray) {

                    int i = 1;
                    // The (int) cast unboxes an Integer: a missing _id throws NullPointerException
                    // and a Long value throws ClassCastException, and either is caught below and
                    // rolls back the whole batch.
                    stmt.bindLong(i++, (int) values.get("_id"));

                    if (values.get(Constants.C_WOID) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_WOID));
                    }
                    i++;
                    if (values.get(Constants.C_FILE) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_FILE));
                    }
                    i++;
                    if (values.get(Constants.C_IMAGE) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_IMAGE));
                    }
                    i++;
                    if (values.get(Constants.C_FILEDATA) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_FILEDATA));
                    }
                    i++;
                    if (values.get(Constants.C_FILETHUMB) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_FILETHUMB));
                    }
                    i++;
                    if (values.get(Constants.C_ACTIVE) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_ACTIVE));
                    }

                    stmt.executeInsert();
                    stmt.clearBindings();

                }

                // Marking success only after the last row lets endTransaction in finally commit;
                // any exception skips this line, so every row of the batch is rolled back.
                sqldb.setTransactionSuccessful();

            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                return -1;
            } finally {
                sqldb.endTransaction();
            }
            // Returns the number of input rows, not a count of changed rows; an empty array
            // commits nothing and returns 0, while a null array throws inside the try and yields
            // -1.
            return valuesArray.length;
        }
    }
}
