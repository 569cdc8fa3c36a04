/*
 * Keeps take-item rows, each a transaction id, item id and quantity, in the UP_STK_takeitem table
 * and serves them through an Android content provider. onCreate hands the class name, a nested
 * Helper_DB subclass and the table name to BaseContentProvider.init. The helper's bulkInsert
 * writes a ContentValues array in a single transaction, so the batch is stored whole or not at
 * all, and getType picks a MIME type from BaseContentProvider.getId.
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

public class Push_STK_TakeItem extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_takeItem";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_takeItem";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_takeItem";


    class EquipmentProjectTransderDbHelper extends Helper_DB {


        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same database name and number arguments as every other provider in this
            // package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                String colinsert=Constants.C_TRANSID+","+Constants.C_IID+","+Constants.C_QUANTITY;
                // Builds three placeholders, one for each column in colinsert. With _id as the
                // only unique column in TABLE_CREATE and left unbound, the replace never matches,
                // so each row gets a new _id.
                String template = "insert or replace into "+ Constants.TABLE+" ("+colinsert+") " +
                        "values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";
                SQLiteStatement statement = db.compileStatement(template);
                for (ContentValues cv : values) {
                    // col is incremented after every field, bound or not, so a missing key leaves
                    // its slot NULL and the later values stay in place.
                    int col=1;
                    // All three values are cast to Integer, so a Long or a String here throws and
                    // fails the whole batch.
                    if (cv.get(Constants.C_TRANSID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_TRANSID));
                    col++;
                    if (cv.get(Constants.C_IID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_IID));
                    col++;
                    if (cv.get(Constants.C_QUANTITY)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_QUANTITY));
                    statement.executeInsert();
                    // Clears all slots to NULL so a row lacking a key does not inherit the
                    // previous row's value.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception, including one from a null array, skips setTransactionSuccessful;
                // endTransaction then rolls back the batch and the method returns -1.
                if (e.getMessage()==null) return -1;
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Returns the row count after a commit, so two rows give 2 and an empty array gives 0.
            return values.length;

        }
    }


    public class Constants {
        //table
        public static final String TABLE = "UP_STK_takeitem";

        //col
        public static final String C_TRANSID = "trancationId";
        public static final String C_IID = "itemid";
        public static final String C_QUANTITY = "quantity";

        //create string
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + TABLE + " ("
                        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + C_TRANSID + " int, "
                        + C_IID + " int, "
                        + C_QUANTITY + " int "
                        + ")";

        //Drop string
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public boolean onCreate() {
        super.init(Push_STK_TakeItem.class.getSimpleName()
                ,new EquipmentProjectTransderDbHelper(getContext())
                ,Push_STK_TakeItem.Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result selects the directory MIME type; zero or more selects the item
        // type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }



}
