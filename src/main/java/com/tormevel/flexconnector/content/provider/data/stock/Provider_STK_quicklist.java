/*
 * Serves the STD_STK_quicklist table through BaseContentProvider, with the authority string giving
 * the content URI and both MIME types. STKDbHelper.bulkInsert stores each incoming ContentValues
 * row by _id with insert or replace inside one transaction. It returns the row count on success
 * and -1 after rolling back on any exception.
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
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Provider_STK_quicklist extends BaseContentProvider {


    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.STK_quicklist";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;
    /**
     * Built as vnd.android.cursor.item/vnd.com.tormevel.flexconnector.STK_quicklist; getType
     * returns it for URIs whose id is zero or more.
     */
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "STD_STK_quicklist";
        public static final String C_PROJECT_ID = "projectid";
        public static final String C_NAME = "name";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";



        /**
         * name is declared string, which gives it NUMERIC affinity in SQLite, so a name such as
         * "42" is stored as the integer 42.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE + " ("
                + "_id" + " int primary key, "
                + C_PROJECT_ID + " int, "
                + C_NAME + " string, "
                + C_DISPLAYORDER + " int, "
                + C_ACTIVE + " int"
                + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class STKDbHelper extends Helper_DB
    {
        public STKDbHelper(Context context)
        {
            // Uses the same database file name and version as the other stock providers' helpers
            // here.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] all_values)
        {
            // start a new transaction
            db.beginTransaction();

            try {
                // build the statement used to do inserts for bulk adds
                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_PROJECT_ID + "," + Constants.C_NAME + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + ") values (" + util_String.implode(",", util_String.repeat("?", 5)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);
                Integer rowID;

                int col_num;
                // col_num restarts at 1 for each row and rises after every column. So projectid
                // binds at 2, name at 3, displayorder at 4 and active at 5, whether or not earlier
                // values were present.
                for (ContentValues values : all_values) {
                    col_num = 1;
                    rowID = (Integer) values.get("_id");
                    stmt.bindLong(col_num, rowID);
                    col_num++;
                    if(values.get(Constants.C_PROJECT_ID) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_PROJECT_ID));
                    col_num++;
                    // A null or missing name leaves slot 3 unbound, so a replaced row gets NULL
                    // there rather than keeping its old name.
                    if(values.get(Constants.C_NAME) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_NAME)));
                    col_num++;
                    if(values.get(Constants.C_DISPLAYORDER) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_DISPLAYORDER));
                    col_num++;
                    if(values.get(Constants.C_ACTIVE) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_ACTIVE));
                    L.i("Stock", stmt.toString());
                    stmt.executeInsert();
                    // Without clearing, values bound for this row would carry into the next row's
                    // skipped columns.
                    stmt.clearBindings();
                    }
                db.setTransactionSuccessful();
                }
            catch (Exception e) {
                if(e.getMessage()==null){e.getMessage();}
                else{e.getMessage();}
                return -1;
                }
            finally { db.endTransaction(); }
            // Reached only after the commit in finally; an empty array yields 0.
            return all_values.length;
            }
    }

    @Override
    public boolean onCreate() {
        // Returning true reports to Android that the provider loaded.
        super.init(Provider_STK_quicklist.class.getSimpleName(), new STKDbHelper(getContext()), Constants.TABLE);return true;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

}
