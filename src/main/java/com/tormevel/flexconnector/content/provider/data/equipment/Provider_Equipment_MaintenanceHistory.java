/*
 * Gives content-provider access to the equipment maintenance history table in connect.db.
 * Constants holds the DDL, two ALTER statements for columns added later, and the column keys.
 * onCreate passes a DbHelper and the table name to BaseContentProvider.init, and getType picks a
 * MIME type from the URI's id. DbHelper.bulkInsert writes a batch of rows in one transaction with
 * one compiled insert-or-replace statement, so an existing _id is overwritten whole and a failure
 * on any row rolls back the batch.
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

public class Provider_Equipment_MaintenanceHistory extends BaseContentProvider {

    /**
     * Holds only constant strings. The DDL spells names as literals, and bulkInsert checks
     * presence with literal keys and reads with these constants, so a rename touches all three.
     */
    public class Constants
    {
        public static final String TABLE = "DATA_EQ_maintenance_history";

        /**
         * The declared types string and long get NUMERIC affinity under SQLite's rules, so text
         * that looks like a number may be stored as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" (" +
                "_id int primary key, " +
                "equipmentid int, " +
                "maintenanceid int, " +
                "operation_number string, " +
                "inspectionid int, " +
                "startdate long, " +
                "enddate long, " +
                "typeid int, " +
                "companyid int, " +
                "operator int, " +
                "external string, " +
                "projectid int, " +
                "details string, " +
                "complete int, " +
                "pdf string, " +
                "status int, " +
                "read int, "+
                "odo string " +
				")";

        public final static String TABLE_DROP = "DROP TABLE IF EXISTS "+Constants.TABLE;

        /**
         * Adds read to a table created without it. TABLE_CREATE already declares read, so running
         * this on a new table fails with a duplicate-column error.
         */
        public final static String TABLE_UPGRADE1 = "ALTER TABLE "+Constants.TABLE+" ADD read int ";

        /**
         * Does the same for odo, which TABLE_CREATE also already includes.
         */
        public final static String UPGRATE_154_1 = "ALTER TABLE "+Constants.TABLE+" ADD odo string ";

        public static final String C_EQID = "equipmentid";
        public static final String C_MID = "maintenanceid";
        public static final String C_ONUMBER = "operation_number";
        public static final String C_INSPECTIONID = "inspectionid";
        public static final String C_START = "startdate";
        public static final String C_END = "enddate";
        public static final String C_TYPE = "typeid";
        public static final String C_COMPANY = "companyid";
        public static final String C_OPERATOR = "operator";
        public static final String C_EXTERNAL = "external";
        public static final String C_PID = "projectid";
        public static final String C_DETAILS = "details";
        public static final String C_COMPLETE = "complete";
        public static final String C_PDF = "pdf";
        public static final String C_STATUS = "status";
        public static final String C_READ  = "read";
        public final static String C_ODO  = "odo";
    }

    /**
     * Both MIME types and CONTENT_URI are derived from this authority, so changing it changes all
     * three.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_maintenance";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Registers the provider with the base class under its simple class name, with a DbHelper
     * built from the provider's context and the table it serves. Returning true reports that
     * creation succeeded.
     */
    @Override
    public boolean onCreate() {
        super.init(Provider_Equipment_MaintenanceHistory.class.getSimpleName(),
                new Provider_Equipment_MaintenanceHistory.DbHelper(getContext()),
                Constants.TABLE);

        return true;
    }

    /**
     * A negative id from getId means the whole table and gets the dir type. An id of zero or more
     * gets the item type.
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
         * Returns the input length after a commit and -1 after any exception. An empty array
         * commits nothing and returns 0, and a null array throws inside the try and returns -1.
         */
        @Override
        public int  bulkInsert(SQLiteDatabase db, ContentValues[] initialValues) {
            // Everything from here to endTransaction is one transaction, so either all rows are
            // stored or none are.
            db.beginTransaction();
            try {
                // The column order sets each column's 1-based parameter index. The 18 placeholders
                // must match the 18 listed columns.
                String sql = "insert or replace into " +
                        Constants.TABLE +
                        " (" +
                        "_id" +
                        ","+
                        Constants.C_EQID +
                        ","+
                        Constants.C_MID +
                        ","+
                        Constants.C_ONUMBER +
                        ","+
                        Constants.C_INSPECTIONID +
                        ","+
                        Constants.C_START+
                        ","+
                        Constants.C_END +
                        ","+
                        Constants.C_TYPE +
                        ","+
                        Constants.C_COMPANY +
                        ","+
                        Constants.C_OPERATOR +
                        ","+
                        Constants.C_EXTERNAL +
                        ","+
                        Constants.C_PID +
                        ","+
                        Constants.C_DETAILS +
                        ","+
                        Constants.C_COMPLETE +
                        ","+
                        Constants.C_PDF  +
                        ","+
                        Constants.C_STATUS +
                        ","+
                        Constants.C_READ +
                        ","+
                        Constants.C_ODO +
                        ")" +
                        " values ("+ util_String.implode(",",util_String.repeat("?",18))+")";

                // Compiled once and reused for every row, so the SQL is parsed only once per
                // batch.
                SQLiteStatement insert = db.compileStatement(sql);
                for (ContentValues initialValue : initialValues) {
                    // c is the next parameter index. Each column either binds at c or just
                    // advances it, so c stays aligned with the column list when values are
                    // missing.
                    int c = 1;
                    // _id is required. A missing key, or a value that is not an Integer, makes
                    // this cast throw, and the whole batch is rolled back.
                    insert.bindLong(c++, (int) initialValue.get("_id"));
                    if(initialValue.get("equipmentid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_EQID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("maintenanceid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_MID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("operation_number")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_ONUMBER));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("inspectionid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_INSPECTIONID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("startdate")!=null) {
                        // Start and end dates are unboxed as long, so callers must put them as
                        // Long. An Integer here throws ClassCastException.
                        insert.bindLong(c++, ((long) initialValue.get(Constants.C_START)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("enddate")!=null) {
                        insert.bindLong(c++, ((long) initialValue.get(Constants.C_END)));
                    }
                    else
                    {
                        c++;
                    }
                    // When a key is absent, the else branch advances c without binding, and SQLite
                    // stores NULL for that unbound parameter.
                    if(initialValue.get("typeid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_TYPE)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("companyid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_COMPANY)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("operator")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_OPERATOR)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("external")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_EXTERNAL));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("projectid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_PID)));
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
                    if(initialValue.get("complete")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_COMPLETE)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("pdf")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_PDF));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("status")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_STATUS)));
                    }
                    else
                    {
                        c++;
                    }
                    // read is set to 0 for every row whatever the input holds. Because insert or
                    // replace rewrites the whole row, re-syncing an existing _id resets read to 0.
                    insert.bindLong(c++,(0));
                    // odo binds the eighteenth and last parameter. When it is absent, the slot
                    // stays NULL.
                    if(initialValue.get("odo")!=null) {
                        insert.bindString(c++, (String)initialValue.get(Constants.C_ODO));
                    }
                    else
                    {
                        c++;
                    }
                    insert.executeInsert();
                    // Resets every parameter to NULL. Without this, a column skipped in the next
                    // row would reuse this row's value.
                    insert.clearBindings();
                }
                // Reached only after every row executed. Marking success is what makes
                // endTransaction commit instead of rolling back.
                db.setTransactionSuccessful();
            }
            catch(Exception ex)
            {
                // Both branches yield -1, so the message does not affect the result. Returning
                // here skips setTransactionSuccessful, and the finally block then rolls back all
                // rows.
                return (ex.getMessage()!=null ? -1 :-1);
            }
            finally {
                // Runs on both paths: it commits after success and rolls back after an exception.
                db.endTransaction();
            }
            // The count is the input length, not the number of rows changed. A replaced row counts
            // the same as a new one.
            return initialValues.length;
        }
    }
}
