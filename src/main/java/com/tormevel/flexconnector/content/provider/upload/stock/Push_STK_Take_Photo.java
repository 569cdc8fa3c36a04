/*
 * Keeps stock-take photo rows, each a stock-take id and the data, thumb and filetype text values,
 * in the UP_STK_Take_photo table behind an Android content provider. onCreate passes the class
 * name, a nested Helper_DB subclass and the table name to BaseContentProvider.init. The helper's
 * bulkInsert writes a whole ContentValues array in one transaction, so either every row lands or
 * none does, and getType chooses a MIME type from BaseContentProvider.getId.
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

public class Push_STK_Take_Photo extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_stk_photo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_photo";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.up_stk_photo";


    class EquipmentProjectTransderDbHelper extends Helper_DB {


        public EquipmentProjectTransderDbHelper(Context context) {
            // Passes the same database name and number as the other providers in this package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // The order of these names fixes the bind positions: the id is slot 1, and data,
                // thumb and filetype are slots 2 to 4.
                String colinsert=Constants.C_STOCKTAKEID+","+Constants.C_DATA+","+Constants.C_THUMB+","+Constants.C_FILETYPE;
                // Builds four placeholders to match the four columns. Since _id is the only unique
                // column in TABLE_CREATE and is not bound, the replace never matches and each row
                // is appended.
                String template = "insert or replace into "+ Constants.TABLE+" ("+colinsert+") " +
                        "values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
                SQLiteStatement statement = db.compileStatement(template);
                for (ContentValues cv : values) {
                    // col advances after every field even when its key is absent, so a missing
                    // value becomes NULL without shifting the others.
                    int col=1;
                    // Only the id is numeric and must be an Integer. The next three keys are cast
                    // to String, so passing a byte array or a number under any of them throws and
                    // fails the batch.
                    if (cv.get(Constants.C_STOCKTAKEID)!=null) statement.bindLong(col,(Integer) cv.get(Constants.C_STOCKTAKEID));
                    col++;
                    if (cv.get(Constants.C_DATA)!=null) statement.bindString(col,(String) cv.get(Constants.C_DATA));
                    col++;
                    if (cv.get(Constants.C_THUMB)!=null) statement.bindString(col,(String) cv.get(Constants.C_THUMB));
                    col++;
                    if (cv.get(Constants.C_FILETYPE)!=null) statement.bindString(col,(String) cv.get(Constants.C_FILETYPE));
                    statement.executeInsert();
                    // Resets every slot to NULL so that, for example, a row without a thumb does
                    // not reuse the previous row's thumb.
                    statement.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception, such as a bad cast or a null array, bypasses
                // setTransactionSuccessful, so endTransaction rolls back the batch and -1 is
                // returned.
                if (e.getMessage()==null) return -1;
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Reached only after a commit. It returns the array length, and 0 for an empty array.
            return values.length;

        }
    }


    public class Constants {
        //table
        public static final String TABLE = "UP_STK_Take_photo";

        //col
        public static final String C_STOCKTAKEID = "stocktakeid";
        public static final String C_DATA = "data";
        public static final String C_THUMB = "thumb";
        public static final String C_FILETYPE = "filetype";

        //create string
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + TABLE + " ("
                        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + C_STOCKTAKEID + " int, "
                        + C_DATA + " string, "
                        + C_THUMB + " string, "
                        + C_FILETYPE + " string "
                        + ")";

        //Drop string
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public boolean onCreate() {
        super.init(Push_STK_Take_Photo.class.getSimpleName()
                ,new EquipmentProjectTransderDbHelper(getContext())
                ,Push_STK_Take_Photo.Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative getId result gives the multiple-records type; any other result gives the
        // single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }



}
