/*
 * Stores toolbox talk records for upload through a content provider. A nested helper loads a batch
 * of ContentValues into one table with a single compiled insert inside one transaction. It binds
 * eleven mixed text and integer columns in keyArray order and returns the set count, or -1 with
 * the batch rolled back. Constants also carries two ALTER statements that bring older tables up to
 * the column set TABLE_CREATE defines.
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

public class Push_TTX_Toolbox extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_toolboxtalk";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(
                Push_TTX_Toolbox.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE
        );
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId below zero selects the dir MIME type, otherwise the item type.
        return (getId(uri) < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE = "UP_TTX_toolbox";
        /**
         * The column order here differs from keyArray, but that is harmless because the insert
         * names its columns explicitly.
         */
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS "
                        + TABLE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Constants.C_TOPIC + " string, "
                        + Constants.C_MASTERID + " int, "
                        + Constants.C_PID + " int, "
                        + Constants.C_DATE + " long, "
                        + Constants.C_PRESENTER + " int,"
                        + Constants.C_STATUS + " int, "
                        + Constants.C_OWNER + " int, "
                        + Constants.C_LIBID + " int, "
                        + Constants.C_PRESENTER_SIGNATURE + " string, "
                        + Constants.C_COMMENTS + " string, "
                        + Constants.C_HIDDEN + " int )";

        public static final String TABLE_DROP =
                "DROP TABLE IF EXISTS " + TABLE;

        /**
         * Adds the comments column to a table that lacks it; rows already present get NULL, since
         * no default is given.
         */
        public static final String UPGRATE_256 = "ALTER TABLE UP_TTX_toolbox ADD comments string ";
        /**
         * Adds hidden the same way, again with NULL for rows already present.
         */
        public static final String UPGRATE_302 = "ALTER TABLE UP_TTX_toolbox ADD hidden int ";


        public static final String C_TOPIC  = "topic";
        public static final String C_PID    = "projectid";
        public static final String C_MASTERID = "masterid";
        public static final String C_DATE      = "date";
        public static final String C_STATUS    = "status";
        public static final String C_PRESENTER = "presenter";
        public static final String C_PRESENTER_SIGNATURE = "presenter_signature";
        public static final String C_OWNER            = "owner";
        public static final String C_LIBID            = "libid";
        public static final String C_COMMENTS         = "comments";
        public static final String C_HIDDEN         = "hidden";



    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Same file name and version 331 as every other helper in this package.
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] sets) {
            db.beginTransaction();
            try {
                // The binds below follow this order exactly. For example, topic is position 1,
                // date is position 4 and hidden is position 11.
                String[] keyArray = {Constants.C_TOPIC,Constants.C_MASTERID,Constants.C_PID,Constants.C_DATE,Constants.C_PRESENTER,Constants.C_STATUS
                        , Constants.C_OWNER, Constants.C_LIBID, Constants.C_PRESENTER_SIGNATURE, Constants.C_COMMENTS, Constants.C_HIDDEN};

                String keys = "insert or replace into " + Constants.TABLE + " (" + util_String.implode(",", keyArray) + ") values (" + util_String.implode(",", util_String.repeat("?", keyArray.length)) + ")";
                SQLiteStatement insert = db.compileStatement(keys);

                for (ContentValues set : sets) {
                    {
                        // Each set advances the index through all eleven positions whether or not
                        // its keys are present.
                        int index = 1;
                        if (set.get(Constants.C_TOPIC) != null) {
                            // Topic, presenter signature and comments are bound as text and must
                            // be Strings.
                            insert.bindString(index, (String) set.get(Constants.C_TOPIC));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_MASTERID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_MASTERID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_PID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_PID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_DATE) != null) {
                            // Date is the only column cast to Long; an Integer here throws and
                            // fails the batch.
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
                        if (set.get(Constants.C_LIBID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_LIBID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_PRESENTER_SIGNATURE) != null) {
                            insert.bindString(index, (String) set.get(Constants.C_PRESENTER_SIGNATURE));
                        }


                        // Comments and hidden sit at the end, matching their order in keyArray.
                        index = index + 1;
                        if (set.get(Constants.C_COMMENTS) != null) {
                            insert.bindString(index, (String) set.get(Constants.C_COMMENTS));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_HIDDEN) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_HIDDEN));
                        }

                        insert.executeInsert();
                        // Unbinding after each row makes absent keys in the next set insert as
                        // NULL.
                        insert.clearBindings();
                    }

                }
                db.setTransactionSuccessful();
            } catch (Exception pEx) {
                // Every exception path returns -1. setTransactionSuccessful has not run, so
                // endTransaction rolls back all rows of this batch.
                if (pEx.getMessage() == null) {
                    return -1;
                } else {
                    pEx.getMessage();
                }
                return -1;
            } finally {
                db.endTransaction();
            }

            // Returned only after a commit; it is the length of the input array, so an empty batch
            // gives 0.
            return sets.length;
        }
    }

}
