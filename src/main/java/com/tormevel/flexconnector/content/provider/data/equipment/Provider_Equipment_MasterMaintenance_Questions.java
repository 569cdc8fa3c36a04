/*
 * Serves the STD_EQM_mastermaintenance_questions table through a content provider built on
 * BaseContentProvider, which onCreate sets up with a DbHelper and the table name. Constants gives
 * the table name, the column names and the create and drop SQL. DbHelper opens connect.db, and its
 * bulkInsert binds nine values per row by position into one reused insert-or-replace statement
 * keyed on _id. The whole batch runs in one transaction, so it commits entirely or not at all.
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

public class Provider_Equipment_MasterMaintenance_Questions extends BaseContentProvider {

    /**
     * CONTENT_URI and both MIME strings derive from this authority, so changing it changes all
     * three.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_maintenance_master_questions";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

    public class Constants {
        public static final String TABLE = "STD_EQM_mastermaintenance_questions";
        public static final String C_CATEGORY = "category";
        public static final String C_MID = "maintenancetypeid";
        public static final String C_TYPE = "type";
        public static final String C_ACTION = "action";
        public static final String C_DESCRIPTION = "description";
        public static final String C_DEFAULT = "defaultval";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
        /**
         * _id declared int primary key is a unique column apart from the rowid, and insert or
         * replace clashes on it. Columns declared string get NUMERIC affinity, so an action or
         * defaultval such as "5" is stored as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
            + Constants.TABLE
            + " (_id int primary key, "
            + C_CATEGORY + " int, "
            + C_MID + " int, "
            + C_TYPE + " int, "
            + C_ACTION + " string, "
            + C_DESCRIPTION + " string, "
            + C_DEFAULT + " string, "
            + C_DISPLAYORDER + " int, "
            + C_ACTIVE + " int )";
    }

    public Provider_Equipment_MasterMaintenance_Questions(){ }

    @Override
    public boolean onCreate() {
        // Hands the base class its name, a new DbHelper and the table it serves.
        super.init(Provider_Equipment_MasterMaintenance_Questions.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from the base class's getId means the URI names no single row and gets the
        // dir type; 0 or more gets the item type.
        if (getId(uri) < 0) {
            return MULTIPLE_RECORDS_MIME_TYPE;
        } else {
            return SINGLE_RECORD_MIME_TYPE;
        }
    }

    class DbHelper extends Helper_DB {

        public DbHelper(Context context) {
            // Each helper in these files opens connect.db with version 331, so a version change
            // belongs in all of them together.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // Start a transaction so any failure rolls back all rows.
            db.beginTransaction();
            // The nine placeholders must match the nine columns named, since binding is by
            // position: _id is 1, category 2, and so on to active at 9.
            try {

                // id,category,maintenancetypeid,type,action,description,defaultval,displayorder,active
                String sql = "insert or replace into " + Constants.TABLE + " (_id,"
                        + Constants.C_CATEGORY + ","
                        + Constants.C_MID + ","
                        + Constants.C_TYPE + ","
                        + Constants.C_ACTION + ","
                        + Constants.C_DESCRIPTION + ","
                        + Constants.C_DEFAULT + ","
                        + Constants.C_DISPLAYORDER + ","
                        + Constants.C_ACTIVE
                        + ") values ("
                        + util_String.implode(",", util_String.repeat("?", 9))
                        + ")";

                // Compiled once and reused per row. A replaced row takes only the new values, so
                // columns missing from the input become NULL.
                SQLiteStatement sqlStatement = db.compileStatement(sql);

                int field;
                for (ContentValues val : values) {

                    field = 1;
                    // _id is required. A missing key unboxes null and a non-Integer value fails
                    // the cast; either throws, and the batch is rolled back.
                    sqlStatement.bindLong(field++, (Integer) val.get("_id"));
                    if (val.get("category") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("category"));
                    // field advances even when nothing was bound, so later columns keep their
                    // slots, and an unbound slot is written as NULL.
                    field++;
                    if (val.get("maintenancetypeid") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("maintenancetypeid"));
                    field++;
                    if (val.get("type") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("type"));
                    field++;
                    if (val.get("action") != null)
                        sqlStatement.bindString(field, (String) val.get("action"));
                    field++;
                    if (val.get("description") != null)
                        sqlStatement.bindString(field, (String) val.get("description"));
                    field++;
                    // defaultval, action and description are bound as text, and the other columns
                    // as integers that must arrive as Integer objects.
                    if (val.get("defaultval") != null)
                        sqlStatement.bindString(field, (String) val.get("defaultval"));
                    field++;
                    if (val.get("displayorder") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("displayorder"));
                    field++;
                    // active is slot 9, the last one, so no increment follows.
                    if (val.get("active") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("active"));
                    sqlStatement.executeInsert();
                    // Resets every slot to NULL so that a value absent from the next row is not
                    // taken from this one.
                    sqlStatement.clearBindings();

                }

                // Without this mark, endTransaction in finally rolls the batch back.
                db.setTransactionSuccessful();

            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                // finally ends the transaction uncommitted, so -1 means no row is kept; a null
                // array also ends here.
                return -1;
            } finally {
                db.endTransaction();
            }

            // Counts every input row, new or replacing. An empty array returns 0.
            return values.length;
        }
    }
}
