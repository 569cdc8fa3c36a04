/*
 * Keeps a local SQLite table behind a content provider, where each row pairs an audit id with a
 * person and a signature string. onCreate hands the base provider a tag, a database helper and the
 * table name. getType picks a MIME type from the id that getId reads from the Uri. The helper's
 * bulkInsert writes a whole ContentValues array in one transaction and returns the row count, or
 * -1 on any failure.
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

public class Push_IA_Audit_AditionalSignatures extends BaseContentProvider {

    /**
     * Callers build Uris from this authority and both MIME types derive from it, so it must match
     * the authority the provider is registered under.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.additionalSignuratres";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE =
            "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE =
            "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Push_IA_Audit_AditionalSignatures.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id selects the directory type for the whole table; zero or above selects the
        // single-item type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_IA_additionalSignatures";

        public static final String C_AID = "auditid";
        public static final String C_PERSON = "person";
        public static final String C_SIGNATURE = "signature";

        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, auditid int, person string, signature string" + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Same database name and version as the other upload providers in this package, so a
            // change here has to be made in all of them.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase database, ContentValues[] values) {
            // Rows are kept only if the loop finishes and setTransactionSuccessful runs; otherwise
            // endTransaction in finally rolls the whole batch back.
            database.beginTransaction();
            try {
                String sql = "insert or replace into " + Constants.TABLE
                        + " (" + Constants.C_AID + ","
                        + Constants.C_PERSON + ","
                        + Constants.C_SIGNATURE
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";
                SQLiteStatement insert = database.compileStatement(sql);
                for (ContentValues value : values) {
                    // idx advances even when a key is absent, so parameters 1, 2 and 3 stay tied
                    // to auditid, person and signature, and a skipped one stays NULL.
                    int idx = 1;
                    if (value.get(Constants.C_AID) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_AID)));
                    }
                    idx++;
                    if (value.get(Constants.C_PERSON) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_PERSON));
                    }
                    idx++;
                    if (value.get(Constants.C_SIGNATURE) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_SIGNATURE));
                    }
                    insert.executeInsert();
                    // Resetting every parameter after each row stops a missing field from reusing
                    // the previous row's value.
                    insert.clearBindings();
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                // Any exception, such as a null values array or an auditid held as a Long that
                // fails the Integer cast, ends here with -1.
                return -1;
            } finally {
                database.endTransaction();
            }
            // Reached only after commit; an empty array commits nothing and returns 0.
            return values.length;
        }
    }
}
