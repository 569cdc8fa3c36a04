/*
 * Stores orientation records for upload through a content provider, and bulk-loads batches of
 * ContentValues into one SQLite table in a single transaction. onCreate hands BaseContentProvider
 * a name, a Helper_DB subclass and the table name. The nested helper's bulkInsert compiles one
 * parameterized insert, binds each set's values by position and runs it once per set, committing
 * only if every row succeeds. Constants holds the table name, its DDL and the column keys callers
 * must use in their ContentValues.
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

public class Push_TOR_Orientation extends BaseContentProvider {

    /**
     * Authority for this provider; CONTENT_URI and both MIME strings are built from it, so
     * changing it changes all three.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_orientation";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public class Constants {
        public static final String TABLE = "UP_TOR_orientation";
        /**
         * bulkInsert never lists _id, so SQLite assigns it; the other columns match keyArray
         * below.
         */
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS "
                        + TABLE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Constants.C_PID + " int, "
                        + Constants.C_DATE + " long, "
                        + Constants.C_PRESENTER + " int,"
                        + Constants.C_STATUS + " int, "
                        + Constants.C_OWNER + " int, "
                        + Constants.C_MASTERID + " int, "
                        + Constants.C_TYPEID + " int, "
                        + Constants.C_HIDDEN + " int, "
                        + Constants.C_COMPLETED + " int, "
                        + Constants.C_PRESENTER_SIGNATURE + " string )";

        public static final String TABLE_DROP =
                "DROP TABLE IF EXISTS " + TABLE;

        public static final String C_PID = "projectid";
        public static final String C_DATE = "date";
        public static final String C_STATUS = "status";
        public static final String C_PRESENTER = "presenter";
        public static final String C_PRESENTER_SIGNATURE = "presenter_signature";
        public static final String C_OWNER = "owner";
        public static final String C_MASTERID = "masterid";
        public static final String C_TYPEID = "typeid";
        public static final String C_HIDDEN = "hidden";
        public static final String C_COMPLETED = "completed";


    }

    @Override
    public boolean onCreate() {
        super.init(
                Push_TOR_Orientation.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE
        );
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId is taken as a whole-table URI and gets the dir type; an id of
        // zero or more gets the item type.
        return (getId(uri) < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Each upload helper in this package passes this same file name and version 331.
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] sets) {
            // The transaction starts before the statement is compiled, so all rows of the batch
            // commit or roll back together.
            db.beginTransaction();
            try {
                // This order fixes the parameter positions, and the bind steps below must follow
                // it exactly. A new column needs an entry here and a bind step at the same
                // position.
                String[] keyArray = {Constants.C_PID,Constants.C_DATE,Constants.C_PRESENTER,Constants.C_STATUS
                        , Constants.C_OWNER, Constants.C_MASTERID, Constants.C_TYPEID, Constants.C_HIDDEN, Constants.C_COMPLETED,
                        Constants.C_PRESENTER_SIGNATURE};

                String keys = "insert or replace into " + Constants.TABLE + " (" + util_String.implode(",", keyArray) + ") values (" + util_String.implode(",", util_String.repeat("?", keyArray.length)) + ")";
                SQLiteStatement insert = db.compileStatement(keys);

                for (ContentValues set : sets) {
                    {
                        // Parameter positions are 1-based. The index advances even when a key is
                        // missing, so each later value stays at the position keyArray gives it.
                        int index = 1;
                        if (set.get(Constants.C_PID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_PID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_DATE) != null) {
                            // The date must arrive as a Long. Any other boxed type fails this cast
                            // and aborts the whole batch through the catch below.
                            insert.bindLong(index, (Long) set.get(Constants.C_DATE));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_PRESENTER) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_PRESENTER));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_STATUS) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_STATUS));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_OWNER) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_OWNER));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_MASTERID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_MASTERID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_TYPEID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_TYPEID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_HIDDEN) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_HIDDEN));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_COMPLETED) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_COMPLETED));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_PRESENTER_SIGNATURE) != null) {
                            insert.bindString(index, (String) set.get(Constants.C_PRESENTER_SIGNATURE));
                        }

                        insert.executeInsert();
                        // Clearing after each row means a key absent from the next set is inserted
                        // as NULL instead of repeating the previous row's value.
                        insert.clearBindings();
                    }

                }
                db.setTransactionSuccessful();
            } catch (Exception pEx) {
                // Any exception, including a ClassCastException from a wrongly typed value,
                // returns -1 without setTransactionSuccessful, so endTransaction rolls back every
                // row of the batch.
                if (pEx.getMessage() == null) {
                    return -1;
                } else {
                    pEx.getMessage();
                }
                return -1;
            } finally {
                db.endTransaction();
            }

            // Reached only after a commit, so it returns the number of sets; an empty array
            // commits nothing and returns 0.
            return sets.length;
        }
    }

}
