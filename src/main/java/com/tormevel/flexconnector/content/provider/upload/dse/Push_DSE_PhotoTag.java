/*
 * Exposes the UP_DSE_phototag table through an Android content provider and writes batches of rows
 * that each hold three integer ids into it. onCreate passes the class's simple name, a database
 * helper and the table name to the base provider's init, and getType chooses the MIME type from
 * the id in the URI. The helper's bulkInsert stores a whole ContentValues array through one
 * compiled insert inside a single transaction, returning the array length or -1.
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

public class Push_DSE_PhotoTag extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_dse_phototag";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    @Override
    public boolean onCreate() {
        super.init(Push_DSE_PhotoTag.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId gives the directory type; zero or above gives the item type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE="UP_DSE_phototag";

        public static final String C_AID="aid";
        /**
         * The constant names differ from the column names they hold: C_QUESTION maps to qid and
         * C_PHOTO to pid.
         */
        public static final String C_QUESTION="qid";
        public static final String C_PHOTO="pid";


        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+C_AID+" int, "+C_QUESTION+" int, "+C_PHOTO+" int )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " +TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Opens connect.db at version 331, the same values the other upload providers in these
            // files pass.
            super(context, "connect.db", null, 331);

        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {



            db.beginTransaction();
            try {
                int i = 1;
                // The 3 given for placeholders must match the three columns named; _id is left to
                // SQLite, so each row gets a new id.
                SQLiteStatement ins = db.compileStatement("insert or replace into " + Constants.TABLE + " ("
                        +Constants.C_AID+","
                        +Constants.C_QUESTION+","
                        +Constants.C_PHOTO+""
                        +") values ("
                        + util_String.implode(",", util_String.repeat("?", 3)) + ")");
                for (ContentValues initialValues : values) {
                    // Positions restart at 1 per row and advance past missing keys, keeping aid at
                    // 1, qid at 2 and pid at 3.
                    i = 1;

                    // Each (int) cast needs an Integer value; a Long or String under any of the
                    // three keys throws ClassCastException and fails the batch.
                    if (initialValues.get(Constants.C_AID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_AID)));
                    i++;

                    if (initialValues.get(Constants.C_QUESTION) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_QUESTION)));
                    i++;

                    if (initialValues.get(Constants.C_PHOTO) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_PHOTO)));
                    i++;

                    ins.executeInsert();
                    // Clearing sets all three parameters back to NULL, so a row with only aid=5
                    // stores NULL for qid and pid.
                    ins.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                // Returning here skips setTransactionSuccessful, so finally rolls back the entire
                // batch; a null array or null element also ends up here.
                return -1;
            } finally {
                db.endTransaction();
            }

            // Reports how many rows were passed in, giving 0 for an empty array.
            return values.length;
        }

    }
}
