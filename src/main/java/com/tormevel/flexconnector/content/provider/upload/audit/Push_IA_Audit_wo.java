/*
 * Stores upload rows of audit work-order data in a local SQLite table and exposes that table
 * through a content provider. onCreate registers a tag, a database helper and the table name with
 * the base provider, and getType reports a single-row or multi-row MIME type. The helper's
 * bulkInsert compiles one 12-column insert, binds each ContentValues entry in column order and
 * runs the batch inside one transaction. It returns the number of entries written, or -1 with
 * nothing kept if any entry fails.
 */
package com.tormevel.flexconnector.content.provider.upload.audit;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_IA_Audit_wo extends BaseContentProvider {

    /**
     * Uris and both MIME types are built from this authority, so it must match the authority the
     * provider is declared with.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ia_audit_wo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE =
            "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE =
            "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Push_IA_Audit_wo.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()),
                Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId returning a negative value means the Uri names the whole table, which gets the
        // directory type; otherwise it names one row.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_IA_Audit_wo";

        public static final String C_SOURCEID = "sourceid";
        public static final String C_NAME = "name";
        public static final String C_CAT = "category";
        public static final String C_DESCRIPTION = "description";
        public static final String C_STARTDATE = "startdate";
        public static final String C_CREATOR = "creator";
        public static final String C_COMPANYID = "companyid";
        public static final String C_OWNER = "owner";
        public static final String C_PRIORITY = "priority";
        public static final String C_STATUS = "status";
        /**
         * The column name is spelled "suibmitted" both here and in TABLE_CREATE; the two must stay
         * identical or inserts fail on an unknown column.
         */
        public static final String C_SUBMITTED = "suibmitted";
        public static final String C_QUESTIONID = "questionid";

        /**
         * SQLite gives columns declared as "string" or "long" numeric affinity, so a sourceid made
         * only of digits is stored as a number; "int" columns get integer affinity.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, questionid int" + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same database name and version as the sibling upload providers, so they
            // must be changed together.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase database, ContentValues[] values) {
            // The transaction makes the batch all-or-nothing: without setTransactionSuccessful,
            // endTransaction in finally discards every row inserted so far.
            database.beginTransaction();
            try {
                // Twelve columns are listed, so repeat must produce exactly twelve placeholders;
                // adding a column means updating the list, the count and the binding sequence
                // below together.
                String sql = "insert or replace into " + Constants.TABLE
                        + " (" +
                        Constants.C_SOURCEID + "," +
                        Constants.C_NAME + "," +
                        Constants.C_CAT + "," +
                        Constants.C_DESCRIPTION + "," +
                        Constants.C_STARTDATE + "," +
                        Constants.C_CREATOR + "," +
                        Constants.C_COMPANYID + "," +
                        Constants.C_OWNER + "," +
                        Constants.C_PRIORITY + "," +
                        Constants.C_STATUS + "," +
                        Constants.C_SUBMITTED + "," +
                        Constants.C_QUESTIONID +
                        ") values (" + util_String.implode(",", util_String.repeat("?", 12)) + ")";
                // The statement is compiled once and reused for every entry, with only the
                // bindings changing per row.
                SQLiteStatement insert = database.compileStatement(sql);
                for (ContentValues value : values) {
                    // Parameters are 1-based, and idx is incremented after every column whether or
                    // not it was bound, so a missing key leaves its slot NULL instead of shifting
                    // later values left.
                    int idx = 1;
                    if (value.get(Constants.C_SOURCEID) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_SOURCEID));
                    }
                    idx++;
                    if (value.get(Constants.C_NAME) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_NAME));
                    }
                    idx++;
                    if (value.get(Constants.C_CAT) != null) {
                        // Integer columns must arrive as Integer objects; a Long or String here
                        // throws ClassCastException, which the catch turns into -1.
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_CAT)));
                    }
                    idx++;
                    if (value.get(Constants.C_DESCRIPTION) != null) {
                        insert.bindString(idx, (String) value.get(Constants.C_DESCRIPTION));
                    }
                    idx++;
                    if (value.get(Constants.C_STARTDATE) != null) {
                        // Casting the Object straight to long unboxes through Long, so startdate
                        // must be stored as a Long; an Integer value throws and aborts the batch.
                        insert.bindLong(idx, (long) value.get(Constants.C_STARTDATE));
                    }
                    idx++;
                    if (value.get(Constants.C_CREATOR) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_CREATOR)));
                    }
                    idx++;
                    if (value.get(Constants.C_COMPANYID) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_COMPANYID)));
                    }
                    idx++;
                    if (value.get(Constants.C_OWNER) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_OWNER)));
                    }
                    idx++;
                    if (value.get(Constants.C_PRIORITY) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_PRIORITY)));
                    }
                    idx++;
                    if (value.get(Constants.C_STATUS) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_STATUS)));
                    }
                    idx++;
                    if (value.get(Constants.C_SUBMITTED) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_SUBMITTED)));
                    }
                    idx++;
                    if (value.get(Constants.C_QUESTIONID) != null) {
                        insert.bindLong(idx, (long) ((Integer) value.get(Constants.C_QUESTIONID)));
                    }
                    insert.executeInsert();
                    // Without this reset, an entry lacking a key would insert the previous entry's
                    // value for that column.
                    insert.clearBindings();
                }
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() == null) {
                    return -1;
                }
                ex.getMessage();
                // Both branches return -1; the return inside catch still runs finally, so the
                // transaction ends uncommitted.
                return -1;
            } finally {
                database.endTransaction();
            }
            // For example, three entries that all bind cleanly are committed and 3 is returned; an
            // empty array returns 0.
            return values.length;
        }
    }
}
