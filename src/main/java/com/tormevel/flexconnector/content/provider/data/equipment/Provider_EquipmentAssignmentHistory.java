/*
 * Backs the DATA_EQ_assignmenthistory table behind a BaseContentProvider; each row links an
 * equipment id to a project id and an employee id over start, end and ex_enddate times, with two
 * processed flags. onCreate passes the nested DbHelper and the table name to the base class init.
 * DbHelper.bulkInsert loads batches with one compiled insert-or-replace statement in a single
 * transaction. Constants keeps the column names that both the create SQL and the insert SQL are
 * built from, plus an ALTER statement that adds ex_enddate to an existing table.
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

/**
 * Provides access to the equipment assignment history table.
 */
public class Provider_EquipmentAssignmentHistory extends BaseContentProvider {
    /**
     * CONTENT_URI and both MIME types are derived from this exact string, so clients must use it
     * as spelled.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_assigmenthistory";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            // Same database file name and number as the other helpers here, so this table shares
            // connect.db with them.
            super(context, "connect.db", null, 331);
        }


        /**
         * Inserts or replaces all given rows in one transaction using a compiled SQLiteStatement.
         * Returns the number of rows, or -1 on failure.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            // One transaction covers the batch. A failing row returns before
            // setTransactionSuccessful, so endTransaction rolls back every row written so far.
            db.beginTransaction();
            try {
                // Nine columns are listed, so nine placeholders are generated. Adding a column
                // means changing the list, the placeholder count and the bind sequence together.
                String sql = "insert or replace into " + Constants.TABLE + " " +
                        "(" + "_id" +
                        "," + Constants.C_EQID +
                        "," + Constants.C_PID +
                        "," + Constants.C_EID +
                        "," + Constants.C_START +
                        "," + Constants.C_END +
                        "," + Constants.C_EX_END +
                        "," + Constants.C_P_OUT +
                        "," + Constants.C_P_IN +
                        ") values (" +
                        util_String.implode(",", util_String.repeat("?", 9)) +
                        ")";

                SQLiteStatement statement = db.compileStatement(sql);

                for (ContentValues value : values) {
                    int i = 1;
                    // _id is unboxed without a null check. A row missing it throws, and the whole
                    // batch returns -1.
                    statement.bindLong(i++, (Integer) value.get("_id"));

                    if (value.get(Constants.C_EQID) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_EQID));
                    else
                        i++;

                    if (value.get(Constants.C_PID) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_PID));
                    else
                        i++;

                    if (value.get(Constants.C_EID) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_EID));
                    else
                        i++;

                    // The date columns are cast to Long, while the id columns are cast to Integer.
                    // A caller who puts an Integer here gets a ClassCastException, which ends the
                    // batch with -1.
                    if (value.get(Constants.C_START) != null)
                        statement.bindLong(i++, (Long) value.get(Constants.C_START));
                    else
                        i++;

                    if (value.get(Constants.C_END) != null)
                        statement.bindLong(i++, (Long) value.get(Constants.C_END));
                    else
                        i++;

                    if (value.get(Constants.C_EX_END) != null)
                        statement.bindLong(i++, (Long) value.get(Constants.C_EX_END));
                    else
                        i++;

                    // Skipping a null value still moves the index on, so processed_in keeps
                    // position 9 and the skipped slot stays NULL.
                    if (value.get(Constants.C_P_OUT) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_P_OUT));

                    else
                        i++;

                    // processed_in is the last parameter, so no index step is needed when it is
                    // absent.
                    if (value.get(Constants.C_P_IN) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_P_IN));

                    statement.executeInsert();
                    // Resets all nine parameters to NULL so a skipped column in the next row
                    // doesn't reuse this row's value.
                    statement.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception ex) {
                return -1;
            } finally {
                db.endTransaction();
            }
            // Reached only after a commit, it reports the input length, for example 4 for four
            // rows.
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "DATA_EQ_assignmenthistory";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
        /**
         * Adds ex_enddate to a table created without it. The create statement already includes
         * this column, so running the ALTER on a freshly created table fails with a duplicate
         * column name.
         */
        public static final String TABLE_UPDATE = "ALTER TABLE " + Constants.TABLE + " ADD " + Constants.C_EX_END + " long ";

        /**
         * Here ex_enddate is the last column, while the insert lists it seventh. The order
         * difference has no effect because the insert names its columns.
         */
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + Constants.TABLE + " (" +
                        "_id" + " int primary key, " +
                        Constants.C_EQID + " int, " +
                        Constants.C_PID + " int, " +
                        Constants.C_EID + " int, " +
                        Constants.C_START + " long, " +
                        Constants.C_END + " long, " +
                        Constants.C_P_OUT + " int, " +
                        Constants.C_P_IN + " int, " +
                        Constants.C_EX_END + " long " +
                        ")";
        public static final String C_EQID = "equipmentid";
        public static final String C_PID = "projectid";
        public static final String C_EID = "employeeid";
        public static final String C_START = "startdate";
        public static final String C_END = "enddate";
        public static final String C_EX_END = "ex_enddate";
        public static final String C_P_OUT = "processed_out";
        public static final String C_P_IN = "processed_in";
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_EquipmentAssignmentHistory.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId selects the multi-row type; any other value selects the
        // single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
}
