/*
 * Serves the STD_STK_Groups table through BaseContentProvider, using SubcontractorDbHelper for the
 * database and the authority string for its URI and MIME types. Constants holds the table schema
 * plus three upgrade statements: one adds the partno column and two rewrite lastsync and nextsync
 * of the stockgroups row in SYS_syncitems. bulkInsert loads an array of rows in a single
 * transaction with a six-placeholder insert-or-replace statement, so one row that throws discards
 * the whole batch.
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

public class Provider_StockGroups extends BaseContentProvider {


    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.stockgroups";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;

    public class Constants {

        public static final String TABLE = "STD_STK_Groups";
        public static final String C_NAME = "name";
        public static final String C_DESCRIPTION = "description";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";
        public static final String C_PARTNO = "partno";



        /**
         * partno is the last column here and in the bulk insert column list. UPGRADE_281 adds the
         * same column to a table built without it.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE + " ("
                + "_id" + " int primary key, "
                + C_NAME + " string, "
                + C_DESCRIPTION + " string, "
                + C_DISPLAYORDER + " int, "
                + C_ACTIVE + " int, "
                + C_PARTNO + " string"
                + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
        /**
         * SQLite rejects ADD for a column the table already has, so this applies only to a table
         * created before partno was in TABLE_CREATE.
         */
        public static final String UPGRADE_281 = "ALTER TABLE " + TABLE + " ADD "
                + C_PARTNO + " string ";
        /**
         * These two statements change only the SYS_syncitems row whose name is stockgroups,
         * leaving other rows as they are.
         */
        public static final String UPGRADE_281_2 = "UPDATE SYS_syncitems SET lastsync ='"
                + "1" + "' WHERE name='" + "stockgroups" + "'";
        public static final String UPGRADE_281_3 = "UPDATE SYS_syncitems SET nextsync ='"
                + "0" + "' WHERE name='" + "stockgroups" + "'";
    }
    class SubcontractorDbHelper extends Helper_DB
    {
        public SubcontractorDbHelper(Context context)
        {
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] all_values)
        {
            // start a new transaction
            db.beginTransaction();

            try {
                // build the statement used to do inserts for bulk adds
                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_NAME + "," + Constants.C_DESCRIPTION + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + "," + Constants.C_PARTNO + ") values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";
                // Six columns and six placeholders; each bind below uses the slot matching its
                // column's position in this list.
                SQLiteStatement stmt = db.compileStatement(sql);
                Integer rowID;

                int col_num;
                for (ContentValues values : all_values) {
                    col_num = 1;
                    // _id must be present as an Integer: null fails unboxing and a Long fails the
                    // cast. Both end in -1 with nothing written.
                    rowID = (Integer) values.get("_id");
                    stmt.bindLong(col_num, rowID);
                    col_num++;
                    if(values.get(Constants.C_NAME) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_NAME)));
                    col_num++;
                    if(values.get(Constants.C_DESCRIPTION) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_DESCRIPTION)));
                    col_num++;
                    if(values.get(Constants.C_DISPLAYORDER) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_DISPLAYORDER));
                    col_num++;
                    if(values.get(Constants.C_ACTIVE) != null) stmt.bindLong(col_num, (Integer) values.get(Constants.C_ACTIVE));
                    col_num++;
                    // Text columns bind with bindString and integer columns with bindLong. A
                    // missing value leaves its slot NULL after the previous clearBindings.
                    if(values.get(Constants.C_PARTNO) != null) stmt.bindString(col_num, ((String) values.get(Constants.C_PARTNO)));
                    stmt.executeInsert();
                    stmt.clearBindings();
                    }
                db.setTransactionSuccessful();
                }
            catch (Exception e) {
                if(e.getMessage()==null){e.getMessage();}
                else{e.getMessage();}
                // The transaction was not marked successful, so endTransaction rolls back rows
                // inserted earlier in this call.
                return -1;
                }
            finally { db.endTransaction(); }
            return all_values.length;
            }
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_StockGroups.class.getSimpleName(), new SubcontractorDbHelper(getContext()), Constants.TABLE);return true;
    }

    @Override
    public String getType(Uri uri) {
        // Negative ids from getId give the collection type, all others the single-record type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

}
