/*
 * Keeps item rows, each a transaction id, item id and quantity, in the UP_STK_additem table and
 * serves them through an Android content provider. onCreate passes the class name, a nested
 * Helper_DB subclass and the table name to BaseContentProvider.init, and the inherited provider
 * operations rely on that setup. Batches are written by the helper's bulkInsert in a single
 * transaction, so either every row is stored or none is.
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

public class Push_STK_AddItem extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_addItem";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_addItem";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_addItem";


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
                // Builds three placeholders, one for each name in colinsert, so the count and the
                // column list must change together. Under TABLE_CREATE the only unique column is
                // _id, which is never bound, so the replace never matches and each row gets a new
                // _id.
                String template = "insert or replace into "+ Constants.TABLE+" ("+colinsert+") " +
                        "values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";
                SQLiteStatement statement = db.compileStatement(template);
                for (ContentValues cv : values) {
                    // col goes up after every field, whether or not the field was bound, so slot n
                    // always lines up with the nth column in colinsert.
                    int col=1;
                    // The Integer cast means a Long or a String under this key throws and fails
                    // the whole batch. An absent key leaves the slot NULL.
                    if (cv.get(Constants.C_TRANSID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_TRANSID));
                    col++;
                    if (cv.get(Constants.C_IID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_IID));
                    col++;
                    if (cv.get(Constants.C_QUANTITY)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_QUANTITY));
                    statement.executeInsert();
                    // Resets every slot to NULL so that a value from the previous row cannot carry
                    // into a row that lacks that key.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception lands here before setTransactionSuccessful, so endTransaction
                // rolls back the whole batch and the caller gets -1. For example, three rows with
                // a bad cast in the second leave the table unchanged, and a null array fails the
                // same way.
                if (e.getMessage()==null) return -1;
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Reached only after a commit. An empty array commits nothing and returns 0.
            return values.length;

        }
    }


    public class Constants {
        //table
        public static final String TABLE = "UP_STK_additem";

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
        super.init(Push_STK_AddItem.class.getSimpleName()
                    ,new EquipmentProjectTransderDbHelper(getContext())
                    ,Push_STK_AddItem.Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result selects the directory MIME type; zero or more selects the
        // single-item type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }



}
