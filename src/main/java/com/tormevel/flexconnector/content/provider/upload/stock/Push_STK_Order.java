/*
 * Keeps stock order records in UP_STK_order behind an Android content provider, with the same nine
 * columns and bind order as the assignment table. Each row has an employee id, item id, quantity,
 * project id, date, the by and submitted values, a signature text and a type. onCreate registers
 * the class name, a nested Helper_DB subclass and the table name through BaseContentProvider.init.
 * The helper's bulkInsert stores a whole ContentValues array in one transaction, and getType picks
 * a MIME type from BaseContentProvider.getId.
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

public class Push_STK_Order extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_order";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_order";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_order";


    class EquipmentProjectTransderDbHelper extends Helper_DB {


        public EquipmentProjectTransderDbHelper(Context context) {
            // Passes the same database name and number as the other providers in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // The order of these names fixes the bind positions. The employee id is slot 1 and
                // the type is slot 9.
                String colinsert=Constants.C_EMPLOYEEID+","+Constants.C_IID+","+Constants.C_QUANTITY+","+
                        Constants.C_PID+","+Constants.C_DATE+","+Constants.C_BY+","+Constants.C_SUB+","+
                        Constants.C_SIGNATURE+","+Constants.C_TYPE;
                // Builds nine placeholders to match the nine columns. With _id as the only unique
                // column in TABLE_CREATE and left unbound, the replace never applies and every row
                // is appended.
                String template = "insert or replace into "+ Constants.TABLE+" ("+colinsert+") " +
                        "values (" + util_String.implode(",", util_String.repeat("?", 9)) + ")";
                SQLiteStatement statement = db.compileStatement(template);
                for (ContentValues cv : values) {
                    // col advances after each field even when the key is absent, so an omitted
                    // value becomes NULL without shifting the ones after it.
                    int col=1;
                    if (cv.get(Constants.C_EMPLOYEEID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_EMPLOYEEID));
                    col++;
                    if (cv.get(Constants.C_IID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_IID));
                    col++;
                    if (cv.get(Constants.C_QUANTITY)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_QUANTITY));
                    col++;
                    if (cv.get(Constants.C_PID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_PID));
                    col++;
                    // The date needs a Long, whereas the other numeric keys need an Integer. A
                    // mismatch throws and aborts the batch.
                    if (cv.get(Constants.C_DATE)!=null) statement.bindLong(col,(Long) cv.get(Constants.C_DATE));
                    col++;
                    if (cv.get(Constants.C_BY)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_BY));
                    col++;
                    if (cv.get(Constants.C_SUB)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_SUB));
                    col++;
                    // The signature is bound with bindString, so the value must be a String.
                    if (cv.get(Constants.C_SIGNATURE)!=null) statement.bindString(col,(String) cv.get(Constants.C_SIGNATURE));
                    col++;
                    if (cv.get(Constants.C_TYPE)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_TYPE));
                    statement.executeInsert();
                    // Resets all slots to NULL so that each row starts without the previous row's
                    // values.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception skips setTransactionSuccessful, so the finally block rolls back
                // every row already inserted and -1 is returned; a null array ends up here too.
                if (e.getMessage()==null) return -1;
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Returns the array length after a commit, for example 3 for three rows and 0 for an
            // empty array.
            return values.length;

        }
    }


    public class Constants {
        //table
        public static final String TABLE = "UP_STK_order";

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

        //Drop string
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public boolean onCreate() {
        super.init(Push_STK_Order.class.getSimpleName()
                ,new Push_STK_Order.EquipmentProjectTransderDbHelper(getContext())
                ,Push_STK_Order.Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result maps to the multiple-records type, and every other result to the
        // single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }




}
