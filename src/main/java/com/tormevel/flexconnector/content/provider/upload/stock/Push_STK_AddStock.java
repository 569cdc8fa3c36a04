/*
 * Keeps stock-add records, each a project id, a date and the by and submitted values, in the
 * UP_STK_add table behind an Android content provider. onCreate hands the class name, a nested
 * Helper_DB subclass and the table name to BaseContentProvider.init, and the inherited operations
 * work through that setup. The helper's bulkInsert writes a whole ContentValues array in one
 * transaction, and getType picks a MIME type from BaseContentProvider.getId.
 */
package com.tormevel.flexconnector.content.provider.upload.stock;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_STK_AddStock extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_add";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_add";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_add";


    class EquipmentProjectTransderDbHelper extends Helper_DB {


        public EquipmentProjectTransderDbHelper(Context context) {
            // Passes the same database name and number arguments as the other providers in this
            // package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // The column order here fixes the bind positions used in the loop below.
                String colinsert=Constants.C_PROJECTID+","+Constants.C_DATE+","+Constants.C_BY+","+Constants.C_SUB;
                String template = "insert or replace into "+ Constants.TABLE+" ("+colinsert+") " +
                        "values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement statement = db.compileStatement(template);
                for (ContentValues cv : values) {
                    // col is bumped after each field even when nothing was bound, so a missing key
                    // leaves its slot NULL without shifting later values.
                    int col=1;
                    if (cv.get(Constants.C_PROJECTID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_PROJECTID));
                    col++;
                    // The date must arrive as a Long. An Integer here throws a ClassCastException
                    // and fails the batch, while the other three keys need Integer values.
                    if (cv.get(Constants.C_DATE)!=null) statement.bindLong(col,(Long) cv.get(Constants.C_DATE));
                    col++;
                    if (cv.get(Constants.C_BY)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_BY));
                    col++;
                    if (cv.get(Constants.C_SUB)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_SUB));
                    statement.executeInsert();
                    // Without this reset, a row missing a key would reuse the value bound for the
                    // previous row.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any failure, including a bad cast or a null array, skips
                // setTransactionSuccessful, so endTransaction rolls every row back and -1 is
                // returned.
                if (e.getMessage()==null) return -1;
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // On success the result is the array length; for example, five rows return 5, and an
            // empty array returns 0.
            return values.length;

        }
    }


    public class Constants {
        //table
        public static final String TABLE = "UP_STK_add";

        //col
        public static final String C_PROJECTID = "projectid";
        /**
         * Declared long in TABLE_CREATE, a type SQLite gives NUMERIC affinity, so the integer
         * bound by bulkInsert is stored as an integer.
         */
        public static final String C_DATE = "date";
        public static final String C_BY = "by";
        public static final String C_SUB = "submitted";

        //create string
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + TABLE + " ("
                        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + C_PROJECTID + " int, "
                        + C_DATE + " long, "
                        + C_BY + " int,"
                        + C_SUB + " int "
                        + ")";

        //Drop string
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public boolean onCreate() {
        super.init(Push_STK_AddStock.class.getSimpleName()
                ,new Push_STK_AddStock.EquipmentProjectTransderDbHelper(getContext())
                ,Push_STK_AddStock.Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result selects the multiple-records type; any other value selects the
        // single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }




}
