/*
 * Stores attendance rows for upload through a content provider. Its nested helper writes a batch
 * of ContentValues into one table with a single compiled insert inside one transaction. It returns
 * the batch size, or -1 if any row fails, in which case nothing is kept.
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

public class Push_TTX_Attendance extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_toolboxtalk_attendanace";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public class Constants {
        public static final String TABLE = "UP_TTX_toolboxattendance";
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS "
                        + TABLE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Constants.C_CID + " int, "
                        + Constants.C_LCID + " int, "
                        + Constants.C_COMPANY + " int, "
                        + Constants.C_EID + " int, "
                        + Constants.C_SIGNATURE + " string, "
                        + Constants.C_SUB + " int, "
                        + Constants.C_NFC + " int )";

        public static final String TABLE_DROP =
                "DROP TABLE IF EXISTS " + TABLE;

        /**
         * Adds the nfc column to a table created before that column existed. Rows already present
         * get 0, and newly created tables get nfc from TABLE_CREATE.
         */
        public static final String TABLE_UPDATE_255 = "ALTER TABLE UP_TTX_toolboxattendance ADD COLUMN nfc int DEFAULT 0";



        public static final String C_CID = "courseid";
        public static final String C_LCID = "lcid";
        public static final String C_COMPANY = "company";
        public static final String C_EID = "employeeid";
        public static final String C_SIGNATURE = "signature";
        public static final String C_SUB = "submitted";
        public static final String C_NFC = "nfc";


    }

    @Override
    public boolean onCreate() {
        super.init(
                Push_TTX_Attendance.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE
        );
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId decides the MIME type: below zero means the whole table, otherwise a single
        // record.
        return (getId(uri) < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same database file name and version as the sibling upload providers.
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] sets) {
            db.beginTransaction();
            try {
                // The column list and the count of placeholders both come from this array. The
                // bind steps must keep this order: course, lcid, company, employee, signature,
                // submitted, nfc.
                String[] keyArray = {Constants.C_CID, Constants.C_LCID, Constants.C_COMPANY, Constants.C_EID,
                        Constants.C_SIGNATURE, Constants.C_SUB, Constants.C_NFC};

                String keys = "insert or replace into " + Constants.TABLE + " (" + util_String.implode(",", keyArray) + ") values (" + util_String.implode(",", util_String.repeat("?", keyArray.length)) + ")";
                SQLiteStatement insert = db.compileStatement(keys);

                for (ContentValues set : sets) {
                    {
                        // Starts at position 1 and moves up one step per column whether or not the
                        // set holds that key.
                        int index = 1;
                        if (set.get(Constants.C_CID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_CID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_LCID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_LCID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_COMPANY) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_COMPANY));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_EID) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_EID));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_SIGNATURE) != null) {
                            // The signature is bound as text and must be a String. Integer columns
                            // must hold Integer values, since a Long would fail these casts.
                            insert.bindString(index, (String) set.get(Constants.C_SIGNATURE));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_SUB) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_SUB));
                        }
                        index = index + 1;
                        if (set.get(Constants.C_NFC) != null) {
                            insert.bindLong(index, (Integer) set.get(Constants.C_NFC));
                        }
                        insert.executeInsert();
                        // Without this, a set missing a key would inherit the value bound for the
                        // previous set.
                        insert.clearBindings();
                    }

                }
                db.setTransactionSuccessful();
            } catch (Exception pEx) {
                // Both branches return -1. Leaving the try without setTransactionSuccessful makes
                // endTransaction discard the rows already inserted in this batch.
                if (pEx.getMessage() == null) {
                    return -1;
                } else {
                    pEx.getMessage();
                }
                return -1;
            } finally {
                db.endTransaction();
            }

            // Counts the sets passed in, not rows verified in the table; 0 for an empty array.
            return sets.length;
        }
    }

}
