/*
 * Serves the DATA_STK_levels table through BaseContentProvider, with getType choosing between
 * collection and single-record MIME types by the URI's id. Its SubcontractorDbHelper overrides
 * bulkInsert to upsert a batch of all-integer rows keyed by _id inside one transaction. The batch
 * commits only if every row binds and executes.
 */
package com.tormevel.flexconnector.content.provider.data.stock;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_StockLevels extends BaseContentProvider {


    /**
     * Both MIME strings append /vnd. plus this authority to the Android cursor base types, for
     * example vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.stocklevels.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.stocklevels";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "DATA_STK_levels";
        public static final String C_PROJECTID = "projectid";
        public static final String C_ITEMID = "itemid";
        public static final String C_CURRENT = "currentlevels";
        public static final String C_USED = "usedlevels";
        public static final String C_RESTOCK = "restock";
        public static final String C_ACTIVE = "active";


        /**
         * int primary key, unlike INTEGER PRIMARY KEY, does not alias the SQLite rowid. It still
         * makes _id unique, which is what lets insert or replace overwrite a row with the same
         * _id.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE + " ("
                + "_id" + " int primary key, "
                + C_PROJECTID + " int, "
                + C_ITEMID + " int, "
                + C_CURRENT + " int, "
                + C_USED + " int, "
                + C_RESTOCK + " int, "
                + C_ACTIVE + " int "
                +  " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }
    class SubcontractorDbHelper extends Helper_DB
    {
        public SubcontractorDbHelper(Context context)
        {
            // Shares "connect.db" and version 331 with the other stock helpers.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] all_values)
        {
            // start a new transaction
            db.beginTransaction();

            try {
                // build the statement used to do inserts for bulk adds
                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_PROJECTID + "," + Constants.C_ITEMID + "," + Constants.C_CURRENT + "," + Constants.C_USED + "," + Constants.C_RESTOCK + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 7)) + ")";
                // Seven columns, seven placeholders; every column here is bound with bindLong from
                // an Integer value.
                SQLiteStatement stmt = db.compileStatement(sql);
                Integer rowID;

                int col_num;
                for (ContentValues values : all_values) {
                    col_num = 1;
                    // A missing _id makes the unboxing in bindLong throw, which skips to the catch
                    // and rolls back the batch.
                    rowID = (Integer) values.get("_id");
                    stmt.bindLong(col_num, rowID);
                    col_num++;
                    // An absent projectid leaves slot 2 unbound (NULL) while col_num still moves
                    // to 3 for itemid, so later slots stay aligned.
                    if(values.get(Constants.C_PROJECTID) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_PROJECTID));
                    col_num++;
                    if(values.get(Constants.C_ITEMID) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_ITEMID));
                    col_num++;
                    if(values.get(Constants.C_CURRENT) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_CURRENT));
                    col_num++;
                    if(values.get(Constants.C_USED) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_USED));
                    col_num++;
                    if(values.get(Constants.C_RESTOCK) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_RESTOCK));
                    col_num++;
                    if(values.get(Constants.C_ACTIVE) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_ACTIVE));
                    stmt.executeInsert();
                    // Without this, a column missing in the next row would keep the value bound
                    // here.
                    stmt.clearBindings();
                    }
                db.setTransactionSuccessful();
                }
            catch (Exception e) {
                if(e.getMessage()==null){e.getMessage();}
                else{e.getMessage();}
                // Because setTransactionSuccessful was skipped, endTransaction rolls back rows
                // written earlier in this call; callers see -1.
                return -1;
                }
            finally { db.endTransaction(); }
            // The array length is returned only after the commit; an empty array gives 0.
            return all_values.length;
            }
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_StockLevels.class.getSimpleName(), new SubcontractorDbHelper(getContext()), Constants.TABLE);return true;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

}
