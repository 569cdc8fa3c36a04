/*
 * Exposes the UP_EQI_inspection table through a content provider and writes batches of inspection
 * rows. onCreate gives the base provider a name, a Helper_DB subclass on connect.db and the table
 * name, and getType maps the URI's id to a single or multiple record MIME type. bulkInsert binds
 * sixteen columns per ContentValues into one compiled insert and commits the batch in one
 * transaction; the sign column exists in the table but is never written here. Constants also holds
 * ALTER TABLE statements that add odo, super_signature, super_person and sign to a table created
 * without them.
 */
package com.tormevel.flexconnector.content.provider.upload.equipment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_EQI_Inspection extends BaseContentProvider {

    //Content Provider stuff
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eqi_inspection";
    /**
     * Built from the platform prefix, giving
     * vnd.android.cursor.item/vnd.com.tormevel.flexconnector.up_eqi_inspection for single rows.
     */
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

    /**
     * The content://URI to access data in the content provider
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // The helper is built in onCreate because the platform attaches the context that
        // getContext returns before this call.
        super.init(Push_EQI_Inspection.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Push_EQI_Inspection.Constants.TABLE
        );
        return true;
    }


    //Content Provider stuff
    @Override
    public String getType(final Uri uri) {
        // A negative id from the base class's getId picks the directory type; zero or more picks
        // the item type.
        final long id = getId(uri);
        return (id < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }


    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same file name connect.db and number 331 as every other upload provider in
            // these files, so all of them read and write one database.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            // The whole array goes through one transaction: if any row fails, the rows already
            // inserted by this call are rolled back when endTransaction runs without a commit
            // mark.
            db.beginTransaction();
            try {
                // the sign column is not part of the upload
                final String dml =
                        "insert or replace into "
                                // table
                                + Constants.TABLE
                                // list of columns (same as marks, but all separated by commas)
                                + " (" + Constants.C_EQID + "," + Constants.C_IID + "," + Constants.C_MID + ","
                                + Constants.C_PID + ","
                                + Constants.C_DATE + ","
                                + Constants.C_COMPANY + ","
                                + Constants.C_INSPECTOR + ","
                                + Constants.C_COMMENTS + ","
                                + Constants.C_ODO + ","
                                + Constants.C_LAT + ","
                                + Constants.C_LON + ","
                                + Constants.C_SIGNATURE + ","
                                + Constants.C_SUB + ","
                                + Constants.C_STATUS + ","
                                + Constants.C_SUPER_SIGNATURE + ","
                                + Constants.C_SUPER_PERSON + ")"
                                // values to place in marks: question marks (?,?,?,?) with
                                // length = number of fields to populate
                                + " values (" + util_String.implode(",", util_String.repeat("?", 16)) + ")";

                // Compiled once and reused; the sixteen binds per row must line up with the
                // sixteen columns listed above.
                final SQLiteStatement statement = db.compileStatement(dml);

                int index;
                for (final ContentValues value : values) {
                    // populate values in the prepared statement above with
                    // the values passed in from the function's arguments
                    index = 1;
                    // equipmentid, iid, mid and projectid fill slots 1 to 4 and must be stored as
                    // Integer; a null or absent key leaves its slot NULL.
                    if (value.get(Push_EQI_Inspection.Constants.C_EQID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_EQID));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_IID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_IID));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_MID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_MID));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_PID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_PID));
                    }
                    index++;
                    // date is cast to Long, unlike the Integer columns around it; a date put as
                    // Integer fails the cast and the call returns -1.
                    if (value.get(Push_EQI_Inspection.Constants.C_DATE) != null) {
                        statement.bindLong(index, (Long) value.get(Push_EQI_Inspection.Constants.C_DATE));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_COMPANY) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_COMPANY));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_INSPECTOR) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_INSPECTOR));
                    }
                    index++;
                    // comments is the first text column; it is slot 8, after company at 6 and
                    // inspector at 7.
                    if (value.get(Push_EQI_Inspection.Constants.C_COMMENTS) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Inspection.Constants.C_COMMENTS));
                    }
                    index++;
                    // odo is read as an Integer and bound with bindLong, so a value put as Double
                    // throws ClassCastException and aborts the batch.
                    if (value.get(Push_EQI_Inspection.Constants.C_ODO) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_ODO));
                    }
                    index++;
                    // lat and lon are taken as String and bound as text, in slots 10 and 11.
                    if (value.get(Push_EQI_Inspection.Constants.C_LAT) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Inspection.Constants.C_LAT));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_LON) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Inspection.Constants.C_LON));
                    }
                    index++;
                    // signature is slot 12, followed by submitted 13, status 14, and the text
                    // columns super_signature 15 and super_person 16.
                    if (value.get(Push_EQI_Inspection.Constants.C_SIGNATURE) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Inspection.Constants.C_SIGNATURE));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_SUB) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_SUB));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_STATUS) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Inspection.Constants.C_STATUS));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_SUPER_SIGNATURE) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Inspection.Constants.C_SUPER_SIGNATURE));
                    }
                    index++;
                    if (value.get(Push_EQI_Inspection.Constants.C_SUPER_PERSON) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Inspection.Constants.C_SUPER_PERSON));
                    }

                    // insert the current statement
                    statement.executeInsert();
                    // Clearing keeps a key missing from the next ContentValues from reusing this
                    // row's value; all sixteen slots go back to NULL.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();

            } catch (Exception ex) {

                // Any exception gives -1, message or not, and the finally block ends the
                // transaction uncommitted before the method returns.
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                return -1;

            } finally {
                db.endTransaction();
            }

            // Reached only when every row was inserted, so it equals the number of rows passed; an
            // empty array returns 0.
            return values.length;
        }

    }

    /**
     * Each name here is used in the insert, the create statement and the upgrade statements, so
     * one edit keeps them all matched.
     */
    public class Constants {

        //Tables
        public static final String TABLE = "UP_EQI_inspection";
        public static final String C_EQID = "equipmentid";
        public static final String C_IID = "iid";
        public static final String C_MID = "mid";
        public static final String C_PID = "projectid";
        public static final String C_DATE = "date";
        public static final String C_COMPANY = "company";
        public static final String C_INSPECTOR = "inspector";
        public static final String C_COMMENTS = "comments";
        public static final String C_ODO = "odo";
        public static final String C_LAT = "lat";
        public static final String C_LON = "lon";
        public static final String C_SIGNATURE = "signature";
        public static final String C_SUB = "submitted";
        public static final String C_STATUS = "status";
        public static final String C_SUPER_SIGNATURE = "super_signature";
        public static final String C_SUPER_PERSON = "super_person";
        /**
         * sign is declared in TABLE_CREATE and added by UPGRATE_204_1 but is absent from the
         * insert column list, so rows written by bulkInsert leave it NULL.
         */
        public static final String C_SIGNSELECT = "sign";

        /**
         * _id is the autoincrement key and is never bound, so each insert gets a new _id; no other
         * column here is unique, so the replace branch has nothing to match.
         */
        public static final String TABLE_CREATE = ""
                + "create table IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_EQID + " int, "
                + C_IID + " int, "
                + C_MID + " int, "
                + C_PID + " int, "
                + C_DATE + " long, "
                + C_COMPANY + " int,"
                + C_INSPECTOR + " int,"
                + C_COMMENTS + " string,"
                + C_ODO + " double,"
                + C_LAT + " string,"
                + C_LON + " string,"
                + C_SIGNATURE + " string,"
                + C_SUB + " int, "
                + C_STATUS + " int, "
                + C_SUPER_SIGNATURE + " string,"
                + C_SUPER_PERSON + " string, "
                + C_SIGNSELECT + " int "
                + ")";

        /**
         * Drops the table with all its rows when it exists and does nothing otherwise.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        //<-241
        public static final String UPGRATE_241_1 = "ALTER TABLE " + TABLE + " ADD " +
                C_ODO + " double ";

        //<-203
        public static final String UPGRATE_203_1 = "ALTER TABLE " + TABLE + " ADD " +
                C_SUPER_SIGNATURE + " string ";
        /**
         * With UPGRATE_203_1, adds super_signature and super_person one per statement, since each
         * ALTER TABLE ADD here names a single column; the create statement already has both.
         */
        public static final String UPGRATE_203_2 = "ALTER TABLE " + TABLE + " ADD " +
                C_SUPER_PERSON + " string ";

        //<-204
        public static final String UPGRATE_204_1 = "ALTER TABLE " + TABLE + " ADD " +
                C_SIGNSELECT + " int ";

    }

}
