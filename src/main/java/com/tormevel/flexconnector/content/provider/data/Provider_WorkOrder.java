/*
 * Keeps work order rows in DATA_WO_workorder and exposes them through a content provider under the
 * workorder authority. onCreate passes a tag, the nested WorkOrderDbHelper and the table name to
 * the base class init, and getType answers with a directory or item MIME type depending on whether
 * getId(uri) is negative. Constants holds ALTER and UPDATE statements for schema upgrades
 * alongside the create and drop statements. The helper's bulkInsert writes a whole batch of
 * ContentValues with one compiled insert or replace inside one transaction, binding 23 columns
 * after _id.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_WorkOrder extends BaseContentProvider {

    public class Constants {
        public static final String TABLE = "DATA_WO_workorder";
        /**
         * These column name constants are used by TABLE_CREATE, the upgrade statements and
         * bulkInsert, so renaming one changes all three.
         */
        public static final String C_PID = "projectid";
        public static final String C_LOCID = "locid";
        public static final String C_CATEGORY = "category";
        public static final String C_SOURCE = "source";
        public static final String C_EQCAT = "eqcat";
        /**
         * sourceid is a string column in this table, unlike the int sourceid of the item table,
         * and bulkInsert binds it with bindString.
         */
        public static final String C_SOURCEID = "sourceid";
        public static final String C_SUBSOURCEID = "subsourceid";
        public static final String C_NUMBER = "number";
        public static final String C_NAME = "name";
        public static final String C_DESCRIPTION = "description";
        public static final String C_STARTDATE = "startdate";
        public static final String C_DUEDATE = "duedate";
        public static final String C_COMPLETEDATE = "completedate";
        public static final String C_CREATOR = "creator";
        public static final String C_COMPANY = "companyid";
        public static final String C_OWNER = "owner";
        public static final String C_PRIORITY = "priority";
        public static final String C_R_ASSIGNED = "read_assigned";
        public static final String C_R_WORKFOR = "read_workfor";
        public static final String C_STATUS = "status";
        public static final String C_SIG_FOR = "sig_for";
        public static final String C_SIG_OWNER = "sig_owner";
        public static final String C_CONFIDENTIAL = "confidential";

        /**
         * Because the insert names its columns, the order here need not match the binding order,
         * but every name bulkInsert uses must exist in this table.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + "_id" + " int primary key, "
                + C_PID + " int, "
                + C_LOCID + " int, "
                + C_CATEGORY + " int, "
                + C_SOURCE + " string, "
                + C_EQCAT + " int, "
                + C_SOURCEID + " string, "
                + C_SUBSOURCEID + " int, "
                + C_NUMBER + " string, "
                + C_NAME + " string, "
                + C_DESCRIPTION + " string, "
                + C_STARTDATE + " long, "
                + C_DUEDATE + " long, "
                + C_COMPLETEDATE + " long, "
                + C_CREATOR + " int, "
                + C_COMPANY + " int, "
                + C_OWNER + " int, "
                + C_PRIORITY + " int, "
                + C_STATUS + " int,"
                + C_R_ASSIGNED + " int,"
                + C_R_WORKFOR + " int,"
                + C_SIG_FOR + " string,"
                + C_SIG_OWNER + " string,"
                + C_CONFIDENTIAL + " int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        // upgrade statements
        public static final String UPGRADE_177_1 = "ALTER TABLE " + TABLE + " ADD " + C_SIG_FOR + " int ";
        /**
         * ALTER TABLE ADD fails in SQLite if the column already exists, so these statements suit
         * only databases whose table was built before sig_for and sig_owner were added.
         */
        public static final String UPGRADE_177_2 = "ALTER TABLE " + TABLE + " ADD " + C_SIG_OWNER + " int ";

        /**
         * UPGRADE_299 likewise adds confidential; existing rows get NULL in the new column.
         */
        public static final String UPGRADE_299 = "ALTER TABLE " + TABLE + " ADD " + C_CONFIDENTIAL + " int ";
        /**
         * Sets nextsync to the text '0' on the SYS_syncitems row named workorders; it touches only
         * that row and needs that table in the same database.
         */
        public static final String TABLE_UPGRADE299_2 = "UPDATE " + "SYS_syncitems" + " SET " + "nextsync" + " ='0' WHERE " + "name" + "='workorders'";
    }

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.workorder";

    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);


    @Override
    public boolean onCreate() {
        super.init( Provider_WorkOrder.class.getSimpleName(), new WorkOrderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }


    class WorkOrderDbHelper extends Helper_DB {

        public WorkOrderDbHelper(Context context) {
            // Passes connect.db, a null third argument and 331, the same values as the other
            // helpers shown.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase sqldb, ContentValues[] valuesArray) {
            sqldb.beginTransaction();
            try {

                // 23 data columns plus _id means 24 placeholders; bind has to match the number of
                // names joined into bindings, or the statement's parameter count no longer fits
                // the loop.
                int bind = 23;
                String bindings = Constants.C_PID + "," +
                        Constants.C_LOCID + "," +
                        Constants.C_CATEGORY + "," +
                        Constants.C_SOURCE + "," +
                        Constants.C_EQCAT + "," +
                        Constants.C_SOURCEID + "," +
                        Constants.C_SUBSOURCEID + "," +
                        Constants.C_NUMBER + "," +
                        Constants.C_NAME + "," +
                        Constants.C_DESCRIPTION + "," +
                        Constants.C_STARTDATE + "," +
                        Constants.C_DUEDATE + "," +
                        Constants.C_COMPLETEDATE + "," +
                        Constants.C_CREATOR + "," +
                        Constants.C_COMPANY + "," +
                        Constants.C_OWNER + "," +
                        Constants.C_PRIORITY + "," +
                        Constants.C_STATUS + "," +
                        Constants.C_R_ASSIGNED + "," +
                        Constants.C_R_WORKFOR + "," +
                        Constants.C_SIG_FOR + "," +
                        Constants.C_SIG_OWNER + "," +
                        Constants.C_CONFIDENTIAL;

                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + bindings + ") values (" + util_String.implode(",", util_String.repeat("?", 1 + bind)) + ")";
                // Compiled once per call and reused for every row, so the SQL is not parsed again
                // for each ContentValues.
                SQLiteStatement stmt = sqldb.compileStatement(sql);

                for (ContentValues values : valuesArray) {

                    int i = 1;
                    // _id is bound without a null check, so every row must carry an Integer _id;
                    // otherwise unboxing throws, the catch returns -1 and the batch is rolled
                    // back.
                    stmt.bindLong(i++, (int) values.get("_id"));

                    if (values.get(Constants.C_PID) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_PID));
                    }
                    // Each i++ sits outside its if, so a skipped column still uses up its index:
                    // with locid missing, category still binds at position 4.
                    i++;
                    if (values.get(Constants.C_LOCID) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_LOCID));
                    }
                    i++;
                    if (values.get(Constants.C_CATEGORY) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_CATEGORY));
                    }
                    i++;
                    if (values.get(Constants.C_SOURCE) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_SOURCE));
                    }
                    i++;
                    if (values.get(Constants.C_EQCAT) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_EQCAT));
                    }
                    i++;
                    // sourceid is cast to String; an Integer value here throws ClassCastException
                    // and fails the whole batch.
                    if (values.get(Constants.C_SOURCEID) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_SOURCEID));
                    }
                    i++;
                    if (values.get(Constants.C_SUBSOURCEID) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_SUBSOURCEID));
                    }
                    i++;
                    if (values.get(Constants.C_NUMBER) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_NUMBER));
                    }
                    i++;
                    if (values.get(Constants.C_NAME) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_NAME));
                    }
                    i++;
                    if (values.get(Constants.C_DESCRIPTION) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_DESCRIPTION));
                    }
                    i++;
                    // The three date columns are cast to Long while the other numeric columns use
                    // (int), so callers must store dates as Long and the rest as Integer.
                    if (values.get(Constants.C_STARTDATE) != null) {
                        stmt.bindLong(i, (Long) values.get(Constants.C_STARTDATE));
                    }
                    i++;
                    if (values.get(Constants.C_DUEDATE) != null) {
                        stmt.bindLong(i, (Long) values.get(Constants.C_DUEDATE));
                    }
                    i++;
                    if (values.get(Constants.C_COMPLETEDATE) != null) {
                        stmt.bindLong(i, (Long) values.get(Constants.C_COMPLETEDATE));
                    }
                    i++;
                    if (values.get(Constants.C_CREATOR) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_CREATOR));
                    }
                    i++;
                    if (values.get(Constants.C_COMPANY) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_COMPANY));
                    }
                    i++;
                    if (values.get(Constants.C_OWNER) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_OWNER));
                    }
                    i++;
                    if (values.get(Constants.C_PRIORITY) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_PRIORITY));
                    }
                    i++;
                    if (values.get(Constants.C_STATUS) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_STATUS));
                    }
                    i++;
                    if (values.get(Constants.C_R_ASSIGNED) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_R_ASSIGNED));
                    }
                    i++;
                    if (values.get(Constants.C_R_WORKFOR) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_R_WORKFOR));
                    }
                    i++;
                    // sig_for and sig_owner are bound as strings, matching their string type in
                    // TABLE_CREATE.
                    if (values.get(Constants.C_SIG_FOR) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_SIG_FOR));
                    }
                    i++;
                    if (values.get(Constants.C_SIG_OWNER) != null) {
                        stmt.bindString(i, (String) values.get(Constants.C_SIG_OWNER));
                    }
                    i++;
                    if (values.get(Constants.C_CONFIDENTIAL) != null) {
                        stmt.bindLong(i, (int) values.get(Constants.C_CONFIDENTIAL));
                    }

                    // With insert or replace, a row whose _id already exists is deleted and
                    // reinserted, so a column missing from this ContentValues ends up NULL instead
                    // of keeping its earlier value.
                    stmt.executeInsert();
                    // clearBindings resets all 24 parameters so values from this row cannot carry
                    // into the next row's unbound columns.
                    stmt.clearBindings();

                }

                // Reached only if every row inserted without throwing; endTransaction then commits
                // the batch.
                sqldb.setTransactionSuccessful();

            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                // Any failure returns -1 however many rows ran before it, since the rollback in
                // finally discards them.
                return -1;
            } finally {
                sqldb.endTransaction();
            }
            // On success the result is the input length; an empty array returns 0 after committing
            // an empty transaction.
            return valuesArray.length;
        }
    }
}
