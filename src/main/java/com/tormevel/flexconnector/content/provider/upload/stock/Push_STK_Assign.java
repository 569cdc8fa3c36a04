/*
 * Keeps stock assignment records in UP_STK_assign behind an Android content provider. Each record
 * holds an employee id, item id, quantity, project id, date, the by and submitted values, a
 * signature text and a type. onCreate registers the class name, a nested Helper_DB subclass and
 * the table name through BaseContentProvider.init. Writes arrive as a ContentValues array in the
 * helper's bulkInsert, which binds the nine values per row and commits them together or not at
 * all. getType chooses between the two MIME types from BaseContentProvider.getId.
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

public class Push_STK_Assign extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_assign";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_assign";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_assign";


    class EquipmentProjectTransderDbHelper extends Helper_DB {


        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same database name and number as every other provider in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // These nine names set the bind order. Slot 1 is the employee id and slot 9 is the
                // type, and the loop below must follow the same sequence.
                String colinsert=Constants.C_EMPLOYEEID+","+Constants.C_IID+","+Constants.C_QUANTITY+","+
                        Constants.C_PID+","+Constants.C_DATE+","+Constants.C_BY+","+Constants.C_SUB+","+
                        Constants.C_SIGNATURE+","+Constants.C_TYPE;
                // Builds nine placeholders, one for each column. Because _id, the only unique
                // column in TABLE_CREATE, is not bound, the replace never matches and every row is
                // added new.
                String template = "insert or replace into "+ Constants.TABLE+" ("+colinsert+") " +
                        "values (" + util_String.implode(",", util_String.repeat("?", 9)) + ")";
                SQLiteStatement statement = db.compileStatement(template);
                for (ContentValues cv : values) {
                    // col rises after every field whether or not it was bound, so a missing key
                    // simply leaves its slot NULL and later values keep their positions.
                    int col=1;
                    if (cv.get(Constants.C_EMPLOYEEID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_EMPLOYEEID));
                    col++;
                    if (cv.get(Constants.C_IID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_IID));
                    col++;
                    if (cv.get(Constants.C_QUANTITY)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_QUANTITY));
                    col++;
                    if (cv.get(Constants.C_PID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_PID));
                    col++;
                    // The date is cast to Long while the other numeric keys are cast to Integer.
                    // Passing the wrong boxed type for any of them throws and fails the batch.
                    if (cv.get(Constants.C_DATE)!=null) statement.bindLong(col,(Long) cv.get(Constants.C_DATE));
                    col++;
                    if (cv.get(Constants.C_BY)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_BY));
                    col++;
                    if (cv.get(Constants.C_SUB)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_SUB));
                    col++;
                    // The signature is bound as text, so it must be a String in the ContentValues.
                    if (cv.get(Constants.C_SIGNATURE)!=null) statement.bindString(col,(String) cv.get(Constants.C_SIGNATURE));
                    col++;
                    if (cv.get(Constants.C_TYPE)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_TYPE));
                    statement.executeInsert();
                    // Clears all nine slots to NULL so that no value from the previous row reaches
                    // a row that omits the key.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Reached on any exception before setTransactionSuccessful. endTransaction then
                // rolls the whole batch back, so a failure at row 4 of 10 stores nothing and
                // returns -1.
                if (e.getMessage()==null) return -1;
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Reached only after a commit. It returns the row count, and 0 for an empty array.
            return values.length;

        }
    }


    public class Constants {
        //table
        public static final String TABLE = "UP_STK_assign";

        //col
        public static final String C_EMPLOYEEID = "employeeid";
        public static final String C_IID = "itemid";
        public static final String C_QUANTITY = "quantity";
        public static final String C_PID = "projectid";
        public static final String C_DATE = "date";
        public static final String C_BY = "by";
        public static final String C_SUB = "submitted";
        public static final String C_SIGNATURE = "signature";
        public static final String C_TYPE = "type";

        //create string
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + TABLE + " ("
                        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + C_EMPLOYEEID + " int, "
                        + C_IID + " int, "
                        + C_QUANTITY + " int, "
                        + C_PID + " int, "
                        + C_DATE + " long, "
                        + C_BY + " int,"
                        + C_SUB + " int, "
                        + C_SIGNATURE + " string, "
                        + C_TYPE + " int "
                        + ")";
        /**
         * Adds the signature column to a table created without it. SQLite rejects this statement
         * with a duplicate column error when the column already exists, as it does in a table
         * built from TABLE_CREATE.
         */
        public static final String UPGRATE_245=
                "ALTER TABLE "+TABLE+" ADD "+ C_SIGNATURE + " string ";

        /**
         * Adds the type column in the same way and fails for the same reason when type is already
         * present.
         */
        public static final String UPGRATE_265=
                "ALTER TABLE "+TABLE+" ADD "+ C_TYPE + " int ";
        //Drop string
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public boolean onCreate() {
        super.init(Push_STK_Assign.class.getSimpleName()
                ,new Push_STK_Assign.EquipmentProjectTransderDbHelper(getContext())
                ,Push_STK_Assign.Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result gives the directory MIME type; zero or more gives the item type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }




}
