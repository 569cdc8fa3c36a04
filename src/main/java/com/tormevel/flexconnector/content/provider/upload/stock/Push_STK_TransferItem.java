/*
 * Provides the UP_STK_transferitem table through a content provider and loads batches of item
 * rows, each holding a transaction id, an item id and a quantity. onCreate registers the helper
 * and table with BaseContentProvider, and getType maps the id found in a Uri to a MIME type.
 * bulkInsert writes a whole ContentValues array through one compiled statement inside a single
 * transaction.
 */
package com.tormevel.flexconnector.content.provider.upload.stock;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_STK_TransferItem extends BaseContentProvider {
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_stk_transferItem";
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_stk_transferItem";
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_transferItem";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // The table name given to the base class is Constants.TABLE, matching the create and
        // insert SQL.
        super.init(Push_STK_TransferItem.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId means the directory MIME type; zero or above means a single
        // item.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE = "UP_STK_transferitem";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS UP_STK_transferitem";
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constants.C_TRANSID + " int, "
                + Constants.C_IID + " int, "
                + Constants.C_QUANTITY + " int"

                + " )";

        public static final String C_TRANSID = "trancationId";
        public static final String C_IID = "itemid";
        public static final String C_QUANTITY = "quantity";
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {
        public EquipmentProjectTransderDbHelper(Context context) {
            // Name and version match those passed by the other helpers in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // Rows are committed together: an exception skips setTransactionSuccessful, so
            // endTransaction in finally rolls back every row of the batch.
            db.beginTransaction();
            try {
                // Three placeholders for the three listed columns; _id is omitted so each row gets
                // a new autoincrement id.
                String sql = "insert or replace into " + Constants.TABLE + " ("
                        + Constants.C_TRANSID + ","
                        + Constants.C_IID + ","
                        + Constants.C_QUANTITY + ") values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);

                for (ContentValues cv : values) {
                    // i tracks the 1-based parameter position and is bumped even for a missing
                    // key, leaving that slot NULL; for example, {trancationId=12, quantity=4}
                    // binds positions 1 and 3 and stores itemid as NULL.
                    int i = 1;
                    // Every value in this loop must be an Integer object; any other type throws
                    // ClassCastException and the batch returns -1.
                    if (cv.get(Constants.C_TRANSID) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_TRANSID));
                    i++;
                    if (cv.get(Constants.C_IID) != null)

                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_IID));
                    i++;
                    if (cv.get(Constants.C_QUANTITY) != null)
                        stmt.bindLong(i, (long) (Integer) cv.get(Constants.C_QUANTITY));
                    stmt.executeInsert();
                    // Resets all parameters to NULL before the next row, so an absent key is not
                    // carried over.
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() == null) {
                    return -1;
                }

                ex.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }

            // Returns the number of rows given, and only after a commit; an empty array gives 0.
            return values.length;
        }
    }
}
