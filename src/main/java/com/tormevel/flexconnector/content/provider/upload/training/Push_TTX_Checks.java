/*
 * Stores check results for upload through a content provider. It bulk-inserts four integer columns
 * per ContentValues set into one table inside one transaction. The batch commits only if every set
 * binds and inserts without an exception.
 */
package com.tormevel.flexconnector.content.provider.upload.training;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_TTX_Checks extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ttx_checks";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(
                Push_TTX_Checks.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE
        );
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Negative ids from getId map to the multi-record type, all others to the single-record
        // type.
        return (getId(uri) < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE = "UP_TTX_checks";
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS "
                        + TABLE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Constants.C_SERVERID + " int, "
                        + Constants.C_LCID + " int, "
                        + Constants.C_CHECKID + " int, "
                        + Constants.C_RESULT + " int )";

        public static final String TABLE_DROP =
                "DROP TABLE IF EXISTS " + TABLE;


        public static final String C_SERVERID = "serverid";
        public static final String C_LCID = "lcid";
        public static final String C_CHECKID = "checid";
        public static final String C_RESULT = "result";



    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Shares this database name and version with the other upload providers in this
            // package.
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] sets) {
            db.beginTransaction();
            try {
                // These four keys define both the insert's column list and the parameter order the
                // binds below follow; checid is the stored column name.
                String[] keyArray = {Constants.C_SERVERID, Constants.C_LCID, Constants.C_CHECKID, Constants.C_RESULT};

                String keys = "insert or replace into " + Constants.TABLE + " (" + util_String.implode(",", keyArray) + ") values (" + util_String.implode(",", util_String.repeat("?", keyArray.length)) + ")";
                SQLiteStatement insert = db.compileStatement(keys);

                for (ContentValues set : sets) {
                    {
                        // A missing key leaves its position unbound, and the index still advances
                        // so the next column lands in its own slot.
                        int index = 1;
                        if (set.get(Constants.C_SERVERID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_SERVERID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_LCID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_LCID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_CHECKID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_CHECKID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_RESULT) != null) {
                            // The value must be a boxed Integer; a Long or a String here throws
                            // and fails the batch.
                            insert.bindLong(index, (Integer) set.get(Constants.C_RESULT));
                        }
                        insert.executeInsert();
                        // Resets every position to NULL before the next set is bound.
                        insert.clearBindings();
                    }

                }
                db.setTransactionSuccessful();
            } catch (Exception pEx) {
                // The batch is rolled back by endTransaction and the caller gets -1 whatever the
                // exception was.
                if (pEx.getMessage() == null) {
                    return -1;
                } else {
                    pEx.getMessage();
                }
                return -1;
            } finally {
                db.endTransaction();
            }

            // Equals the number of sets on success, including 0 for an empty array.
            return sets.length;
        }
    }

}
