/*
 * Exposes the UP_EQI_answer table through a content provider and stores batches of answer rows.
 * onCreate hands the base provider a name, a Helper_DB subclass on connect.db and the table name;
 * getType turns the URI's id into a single or multiple record MIME type. bulkInsert binds liid,
 * type, answer, status, comment and mandatory for each ContentValues into one compiled insert
 * inside a single transaction. Constants also carries two ALTER TABLE statements that add comment
 * and mandatory to a table created without them.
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

public class Push_EQI_Answer extends BaseContentProvider {

    //Content Provider stuff
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eqi_answer";
    /**
     * Here the item type is vnd.android.cursor.item/vnd.com.tormevel.flexconnector.up_eqi_answer.
     */
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

    /**
     * The content://URI to access data in the content provider
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(Push_EQI_Answer.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Push_EQI_Answer.Constants.TABLE
        );
        return true;
    }


    //Content Provider stuff
    @Override
    public String getType(final Uri uri) {
        // getId comes from the base class; only a negative result yields the directory type.
        final long id = getId(uri);
        return (id < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }


    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Opens the same connect.db file with the same number as the other upload providers.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            // All rows share one transaction: one failing row, such as a bad cast, discards the
            // rows already inserted in this call.
            db.beginTransaction();
            try {
                // Six columns and six placeholders, bound in this order by the loop below: liid 1,
                // type 2, answer 3, status 4, comment 5, mandatory 6.
                final String dml =
                        "insert or replace into "
                                // table
                                + Constants.TABLE
                                // list of columns (same as marks, but all separated by commas)
                                + " (" + Constants.C_LIID + ","
                                + Constants.C_TYPE + ","
                                + Constants.C_ANSWER + ","
                                + Constants.C_STATUS + ","
                                + Constants.C_COMMENT + ","
                                + Constants.C_MANDATORY + ")"
                                // values to place in marks: question marks (?,?,?,?) with
                                // length = number of fields to populate
                                + " values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";

                final SQLiteStatement statement = db.compileStatement(dml);

                int index;
                for (final ContentValues value : values) {
                    // populate values in the prepared statement above with
                    // the values passed in from the function's arguments
                    index = 1;
                    // Integer values only; a null or missing key leaves slot 1 NULL because of the
                    // clearBindings after the previous row.
                    if (value.get(Push_EQI_Answer.Constants.C_LIID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Answer.Constants.C_LIID));
                    }
                    index++;
                    if (value.get(Push_EQI_Answer.Constants.C_TYPE) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Answer.Constants.C_TYPE));
                    }
                    index++;
                    if (value.get(Push_EQI_Answer.Constants.C_ANSWER) != null) {
                        // answer and comment are the two text columns here and must be put as
                        // String; the other four are cast to Integer.
                        statement.bindString(index, (String) value.get(Push_EQI_Answer.Constants.C_ANSWER));
                    }
                    index++;
                    if (value.get(Push_EQI_Answer.Constants.C_STATUS) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Answer.Constants.C_STATUS));
                    }
                    index++;
                    if (value.get(Push_EQI_Answer.Constants.C_COMMENT) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Answer.Constants.C_COMMENT));
                    }
                    index++;
                    if (value.get(Push_EQI_Answer.Constants.C_MANDATORY) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Answer.Constants.C_MANDATORY));
                    }

                    // insert the current statement
                    statement.executeInsert();
                    // Needed so a key missing from the next row is stored as NULL rather than this
                    // row's value.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();

            } catch (Exception ex) {

                // Any exception, whatever its message, gives -1; the finally block then ends the
                // transaction without a commit.
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                return -1;

            } finally {
                db.endTransaction();
            }

            // Returns the row count on success, so 0 for an empty array, and -1 is the only
            // failure value.
            return values.length;
        }

    }

    public class Constants {

        //Tables
        public static final String TABLE = "UP_EQI_answer";
        public static final String C_LIID = "liid";
        public static final String C_TYPE = "type";
        public static final String C_ANSWER = "answer";
        public static final String C_STATUS = "status";
        public static final String C_COMMENT = "comment";
        public static final String C_MANDATORY = "mandatory";

        /**
         * comment and mandatory are already part of a newly created table; the ALTER statements
         * below add them only where the table exists without them.
         */
        public static final String TABLE_CREATE = ""
                + "create table IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_LIID + " int, "
                + C_TYPE + " int, "
                + C_ANSWER + " string, "
                + C_STATUS + " int, "
                + C_COMMENT + " string, "
                + C_MANDATORY + " int "
                + ")";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
        //<-284
        public static final String UPGRATE_284 = "ALTER TABLE " + TABLE + " ADD " +
                C_COMMENT + " string ";
        //<-327
        public static final String UPGRATE_327 = "ALTER TABLE " + TABLE + " ADD " +
                C_MANDATORY + " int ";

    }

}
