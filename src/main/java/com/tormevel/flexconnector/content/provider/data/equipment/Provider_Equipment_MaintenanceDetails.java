/*
 * Gives content-provider access to the maintenance detail table in connect.db. Constants holds the
 * DDL and the column keys, onCreate registers a DbHelper and the table with BaseContentProvider,
 * and getType maps the URI's id to a dir or item MIME type. DbHelper.bulkInsert writes a batch of
 * rows in one transaction through one compiled insert-or-replace statement. An existing _id is
 * overwritten whole, and any exception rolls back the batch.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Equipment_MaintenanceDetails extends BaseContentProvider {

    public class Constants
    {
        public static final String TABLE = "DATA_EQ_maintenance_details";

        /**
         * Callers must use the exact key comeplte for the completion flag. The string and long
         * declared types get NUMERIC affinity in SQLite, so numeric-looking text may be stored as
         * a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" (" +
                "_id int primary key, " +
                "equipmentid int, " +
                "maintenanceid int, " +
                "actionid int, " +
                "questionid int, " +
                "manual string, " +
                "comeplte int, " +
                "completedate long, " +
                "details string, " +
                "comments string " +
                ")";

        public final static String TABLE_DROP = "DROP TABLE IF EXISTS "+Constants.TABLE;

        public static final String C_EQID = "equipmentid";
        public static final String C_MID = "maintenanceid";
        public static final String C_ACTIONID = "actionid";
        public static final String C_QUESTIONID = "questionid";
        public static final String C_MANUAL = "manual";
        public static final String C_COMPLETE = "comeplte";
        public static final String C_DATE = "completedate";
        public static final String C_DETAILS = "details";
        public static final String C_COMMENTS = "comments";
    }

    /**
     * Both MIME types and CONTENT_URI are built from this authority.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_maintenancedetails";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Registers this provider with the base class under its simple class name, with its own
     * DbHelper and table. Returning true reports successful creation.
     */
    @Override
    public boolean onCreate() {
        super.init(Provider_Equipment_MaintenanceDetails.class.getSimpleName(),
                new Provider_Equipment_MaintenanceDetails.DbHelper(getContext()),
                Constants.TABLE);

        return true;
    }

    /**
     * A negative id from getId gives the dir type. Zero or more gives the item type.
     */
    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    /**
     * Opens connect.db at version 331 through Helper_DB and supplies this table's batch insert.
     */
    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }
        /**
         * Returns the input length after a commit or -1 after any exception. An empty array
         * commits nothing and returns 0.
         */
        @Override
        public int  bulkInsert(SQLiteDatabase db, ContentValues[] initialValues) {
            db.beginTransaction();
            try {
                // Ten placeholders for the ten listed columns. The list order is the parameter
                // order the loop follows.
                String sql = "insert or replace into " +
                        Constants.TABLE +
                        " (" +
                        "_id" +
                        ","+
                        Constants.C_EQID +
                        ","+
                        Constants.C_MID +
                        ","+
                        Constants.C_ACTIONID +
                        ","+
                        Constants.C_QUESTIONID +
                        ","+
                        Constants.C_MANUAL +
                        ","+
                        Constants.C_COMPLETE +
                        ","+
                        Constants.C_DATE +
                        ","+
                        Constants.C_DETAILS +
                        ","+
                        Constants.C_COMMENTS +
                        ")" +
                        " values ("+ util_String.implode(",",util_String.repeat("?",10))+")";

                // Compiled once and reused for each row.
                SQLiteStatement insert = db.compileStatement(sql);
                for (ContentValues initialValue : initialValues) {
                    // c is the next 1-based parameter index. Every column either binds at c or
                    // only advances it, so c stays aligned with the column list.
                    int c = 1;
                    // _id must be present as an Integer. Otherwise the cast throws, the catch
                    // returns -1, and the whole batch is rolled back.
                    insert.bindLong(c++, (int) initialValue.get("_id"));
                    if(initialValue.get("equipmentid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_EQID)));
                    }
                    else
                    {
                        // Advancing without binding leaves the parameter unbound, which SQLite
                        // stores as NULL.
                        c++;
                    }
                    if(initialValue.get("maintenanceid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_MID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("actionid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_ACTIONID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("questionid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_QUESTIONID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("manual")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_MANUAL));
                    }
                    else
                    {
                        c++;
                    }
                    // The check and the read both use the key comeplte, the exact column name, so
                    // input keyed any other way is stored as NULL.
                    if(initialValue.get("comeplte")!=null) {
                        insert.bindLong(c++, ((int)initialValue.get(Constants.C_COMPLETE)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("completedate")!=null) {
                        // completedate is unboxed as long, so callers must put it as Long. An
                        // Integer throws ClassCastException.
                        insert.bindLong(c++, (long)(initialValue.get(Constants.C_DATE)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("details")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_DETAILS));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("comments")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_COMMENTS));
                    }
                    else
                    {
                        c++;
                    }
                    insert.executeInsert();
                    // Resets every parameter to NULL. Without it, a column skipped in the next row
                    // would keep this row's value.
                    insert.clearBindings();
                }
                // Reached only after all rows executed. It is what makes endTransaction commit.
                db.setTransactionSuccessful();
            }
            catch(Exception ex)
            {
                // Both branches return -1. Returning before setTransactionSuccessful makes the
                // finally block roll back every row of the batch.
                return (ex.getMessage()!=null ? -1 :-1);
            }
            finally {
                db.endTransaction();
            }
            // The input length, not a count of changed rows. Replacing an existing _id counts the
            // same as a new insert.
            return initialValues.length;
        }
    }
}
