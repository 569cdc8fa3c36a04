/*
 * Gives content-provider access to the equipment inspection table in connect.db. Constants holds
 * the table's DDL, two ALTER statements for columns added later, and the column keys. onCreate
 * hands a DbHelper and the table name to BaseContentProvider.init, and getType picks the MIME type
 * from the id the base class reads from the URI. DbHelper.bulkInsert writes a batch of
 * ContentValues rows in one transaction through one compiled insert-or-replace statement. A row
 * whose _id already exists is overwritten whole, and the batch is either committed completely or
 * rolled back.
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

public class Provider_Equipment_Inspections extends BaseContentProvider {

    /**
     * Holds only constant strings. The DDL spells column names as literals, while bulkInsert uses
     * both these constants and literal keys, so renaming a column means changing all of these
     * places.
     */
    public class Constants
    {
        public static final String TABLE = "DATA_EQ_inspections";

        /**
         * Under SQLite's type-affinity rules, the declared types string and long get NUMERIC
         * affinity, so a string value that looks like a number may be stored as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" (" +
                "_id int primary key, " +
                "typeid int, " +
                "inspection_number string, " +
                "equipmentid int, " +
                "projectid int, " +
                "owner int, " +
                "inspector int, " +
                "companyid int, " +
                "externalinspector string, " +
                "duedate long, " +
                "date long, " +
                "comments string, " +
                "pdf string, " +
                "result int, " +
                "status int, " +
                "read int, "+
                "odo string " +
				")";

        public final static String TABLE_DROP = "DROP TABLE IF EXISTS "+Constants.TABLE;

        /**
         * Adds the read column to a table created without it. TABLE_CREATE already declares read,
         * so running this on a freshly created table fails with a duplicate-column error.
         */
        public final static String TABLE_UPGRADE1 = "ALTER TABLE "+Constants.TABLE+" ADD read int ";

        /**
         * Does the same for odo, which TABLE_CREATE also already declares.
         */
        public final static String UPGRATE_154_1 = "ALTER TABLE "+Constants.TABLE+" ADD odo string ";

        public static final String C_TYPE = "typeid";
        public static final String C_INUMBER = "inspection_number";
        public static final String C_EQID = "equipmentid";
        public static final String C_PID = "projectid";
        public static final String C_OWNER = "owner";
        public static final String C_INSPECTOR = "inspector";
        public static final String C_EXTERNAL = "externalinspector";
        public static final String C_DUEDATE = "duedate";
        public static final String C_COMPLETEDATE = "date";
        public static final String C_COMMENTS = "comments";
        public static final String C_PDF = "pdf";
        public static final String C_RESULT = "result";
        public static final String C_STATUS = "status";
        public static final String C_COMPANY  = "companyid";
        public static final String C_READ  = "read";
        public static final String C_ODO = "odo";
    }

    /**
     * Both MIME types and CONTENT_URI are built from this authority, so changing it changes all
     * three.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_inspections";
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
        super.init(Provider_Equipment_Inspections.class.getSimpleName(),
                new Provider_Equipment_Inspections.DbHelper(getContext()),
                Constants.TABLE);

        return true;
    }

    /**
     * A negative id from getId means the URI addresses the whole table and gets the dir type. An
     * id of zero or more gets the item type.
     */
    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    /**
     * Opens connect.db at version 331 through Helper_DB and supplies the batch insert for this
     * table.
     */
    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }
        /**
         * Returns the input length after a commit and -1 after any exception. An empty array
         * commits nothing and returns 0. A null array throws inside the try, so it returns -1.
         */
        @Override
        public int  bulkInsert(SQLiteDatabase db, ContentValues[] initialValues) {
            db.beginTransaction();
            try {
                // The order of this column list fixes each column's 1-based parameter index. The
                // 17 placeholders must equal the 17 listed columns.
                String sql = "insert or replace into " +
                        Constants.TABLE +
                        " (" +
                        "_id" +
                        ","+
                        Constants.C_TYPE +
                        ","+
                        Constants.C_INUMBER +
                        ","+
                        Constants.C_EQID +
                        ","+
                        Constants.C_PID +
                        ","+
                        Constants.C_OWNER +
                        ","+
                        Constants.C_INSPECTOR +
                        ","+
                        Constants.C_COMPANY +
                        ","+
                        Constants.C_EXTERNAL +
                        ","+
                        Constants.C_DUEDATE +
                        ","+
                        Constants.C_COMPLETEDATE +
                        ","+
                        Constants.C_COMMENTS +
                        ","+
                        Constants.C_PDF +
                        ","+
                        Constants.C_RESULT +
                        ","+
                        Constants.C_STATUS  +
                        ","+
                        Constants.C_READ  +
                        ","+
                        Constants.C_ODO +
                        ")" +
                        " values ("+ util_String.implode(",",util_String.repeat("?",17))+")";

                // Compiled once and reused for every row, so the SQL is parsed a single time per
                // batch.
                SQLiteStatement insert = db.compileStatement(sql);
                for (ContentValues initialValue : initialValues) {
                    // c is the next parameter index. Each column either binds at c or only
                    // advances it, which keeps c aligned with the column list when a value is
                    // missing.
                    int c = 1;
                    // _id is required. A missing key makes the unboxing cast throw, which aborts
                    // and rolls back the whole batch. Each (int) cast needs an Integer value, so a
                    // Long put under an int column throws ClassCastException with the same result.
                    insert.bindLong(c++, (int)initialValue.get("_id"));
                    // The presence check uses a literal key and the read uses the constant. Both
                    // are the same string and must stay that way.
                    if(initialValue.get("typeid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_TYPE)));
                    }
                    else
                    {
                        // Advancing without binding leaves this parameter unbound, and SQLite
                        // stores NULL for an unbound parameter.
                        c++;
                    }
                    if(initialValue.get("inspection_number")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_INUMBER));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("equipmentid")!=null) {
                        insert.bindLong(c++, ((int)initialValue.get(Constants.C_EQID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("projectid")!=null) {
                        insert.bindLong(c++, ((int)initialValue.get(Constants.C_PID)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("owner")!=null) {
                        insert.bindLong(c++, ((int)initialValue.get(Constants.C_OWNER)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("inspector")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_INSPECTOR)));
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
                    if(initialValue.get("externalinspector")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_EXTERNAL));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("duedate")!=null) {
                        // Dates are unboxed as long, so callers must put them as Long. An Integer
                        // here throws ClassCastException.
                        insert.bindLong(c++, ((long) initialValue.get(Constants.C_DUEDATE)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("date")!=null) {
                        insert.bindLong(c++, ((long) initialValue.get(Constants.C_COMPLETEDATE)));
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
                    if(initialValue.get("pdf")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_PDF));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("result")!=null) {
                        insert.bindLong(c++, (int) (initialValue.get(Constants.C_RESULT)));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("status")!=null) {
                        insert.bindLong(c++,((int)initialValue.get(Constants.C_STATUS)));
                    }
                    else
                    {
                        c++;
                    }
                    // read is bound to 0 for every row whatever the input holds. Because insert or
                    // replace rewrites the whole row, re-inserting an existing _id resets read to
                    // 0.
                    insert.bindLong(c++,0);
                    // odo is the last parameter, so nothing follows that needs its index advanced.
                    // An absent odo leaves the slot NULL.
                    if(initialValue.get("odo")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_ODO));
                    }
                    insert.executeInsert();
                    // Resets every parameter to NULL. Without this, a column skipped for the next
                    // row would reuse this row's value.
                    insert.clearBindings();
                }
                // Reached only after every row has executed. Marking success here is what makes
                // endTransaction commit.
                db.setTransactionSuccessful();
            }
            catch(Exception ex)
            {
                // Both branches give -1, so the message does not change the result. Returning here
                // skips setTransactionSuccessful, so the finally block rolls back every row of the
                // batch.
                return (ex.getMessage()!=null ? -1 :-1);
            }
            finally {
                // Runs on both paths: it commits after success and rolls back after an exception.
                db.endTransaction();
            }
            // This is the input length, not a count of changed rows. A replaced row counts the
            // same as a new one.
            return initialValues.length;
        }
    }
}
