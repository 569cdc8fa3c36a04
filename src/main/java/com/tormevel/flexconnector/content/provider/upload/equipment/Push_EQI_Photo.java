/*
 * Exposes the UP_EQI_photo table through a content provider and stores batches of photo rows.
 * onCreate gives the base provider a name, a Helper_DB subclass on connect.db and the table name;
 * getType maps the URI's id to a single or multiple record MIME type. bulkInsert binds liid, data,
 * thumb and filetype for each ContentValues into one compiled insert and commits them together.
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

public class Push_EQI_Photo extends BaseContentProvider {

    //Content Provider stuff
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eqi_photo";
    /**
     * For this authority the item type is
     * vnd.android.cursor.item/vnd.com.tormevel.flexconnector.up_eqi_photo.
     */
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

    /**
     * The content://URI to access data in the content provider
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(Push_EQI_Photo.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Push_EQI_Photo.Constants.TABLE
        );
        return true;
    }


    //Content Provider stuff
    @Override
    public String getType(final Uri uri) {
        // Only a negative id gives the directory type.
        final long id = getId(uri);
        return (id < 0)
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }


    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Opens the shared connect.db file with the same number as the other upload providers.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            // One transaction covers the whole array, so a failure on any row rolls back every row
            // this call inserted.
            db.beginTransaction();
            try {
                // Four columns and four placeholders: liid binds to slot 1, data 2, thumb 3,
                // filetype 4, in the order the loop follows.
                final String dml =
                        "insert or replace into "
                                // table
                                + Constants.TABLE
                                // list of columns (same as marks, but all separated by commas)
                                + " (" + Constants.C_LIID + ","
                                + Constants.C_DATA + "," + Constants.C_THUMB + ","
                                + Constants.C_FILETYPE + ")"
                                // values to place in marks: question marks (?,?,?,?) with
                                // length = number of fields to populate
                                + " values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";

                final SQLiteStatement statement = db.compileStatement(dml);

                int index;
                for (final ContentValues value : values) {
                    // populate values in the prepared statement above with
                    // the values passed in from the function's arguments
                    index = 1;
                    // liid is the only number column here and must be put as Integer; a missing or
                    // null key leaves the slot NULL.
                    if (value.get(Push_EQI_Photo.Constants.C_LIID) != null) {
                        statement.bindLong(index, (Integer) value.get(Push_EQI_Photo.Constants.C_LIID));
                    }
                    index++;
                    // data, thumb and filetype are read as String and bound as text; a byte array
                    // or other type under these keys throws ClassCastException and the batch
                    // returns -1.
                    if (value.get(Push_EQI_Photo.Constants.C_DATA) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Photo.Constants.C_DATA));
                    }
                    index++;
                    if (value.get(Push_EQI_Photo.Constants.C_THUMB) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Photo.Constants.C_THUMB));
                    }
                    index++;
                    if (value.get(Push_EQI_Photo.Constants.C_FILETYPE) != null) {
                        statement.bindString(index, (String) value.get(Push_EQI_Photo.Constants.C_FILETYPE));
                    }

                    // insert the current statement
                    statement.executeInsert();
                    // Resets the four slots so a key missing from the next row is stored as NULL,
                    // not carried over.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();

            } catch (Exception ex) {

                // Every exception returns -1 regardless of its message; the finally block ends the
                // transaction without committing.
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                return -1;

            } finally {
                db.endTransaction();
            }

            // Equals the number of rows written; 0 for an empty array.
            return values.length;
        }

    }

    public class Constants {

        //Tables
        public static final String TABLE = "UP_EQI_photo";
        public static final String C_LIID = "liid";
        public static final String C_DATA = "data";
        public static final String C_THUMB = "thumb";
        public static final String C_FILETYPE = "filetype";

        /**
         * _id is never bound by the insert, so each row gets a fresh autoincrement _id; with no
         * other unique column, the replace clause has nothing to match.
         */
        public static final String TABLE_CREATE = ""
                + "create table IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_LIID + " int, "
                + C_DATA + " string, "
                + C_THUMB + " string, "
                + C_FILETYPE + " string "
                + ")";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

}
