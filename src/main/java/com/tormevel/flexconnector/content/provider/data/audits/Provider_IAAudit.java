/*
 * Declares the DATA_IA_audit table, whose fourteen columns are all integers, and serves it through
 * a content provider under the ia_audit authority. onCreate builds a Helper_DB subclass on
 * connect.db and passes it, with the table name, to BaseContentProvider.init. getType answers with
 * a MIME type based on the id that getId extracts. Bulk loads go through the helper's bulkInsert.
 * It writes every row with one compiled insert-or-replace statement inside a single transaction,
 * so a batch is stored whole or not at all.
 */
package com.tormevel.flexconnector.content.provider.data.audits;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_IAAudit extends BaseContentProvider {

    /**
     * Authority string; CONTENT_URI and both MIME types below are built from it, so changing it
     * changes all three.
     */
    public final static String CONTENT_AUTHORITY =
            "com.tormevel.flexconnector.ia_audit";

    /**
     * Item type for a URI naming one row and directory type for the whole table, using Android's
     * vnd.android.cursor prefixes; getType chooses between them.
     */
    public final static String
        SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY,
        MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

    /**
     * Column names used both by TABLE_CREATE and by the insert statement in bulkInsert. Renaming
     * one here changes the SQL in both places but not columns already created in an existing
     * database. UPGRADE_324 adds locid with DEFAULT 0, so rows already present read 0 rather than
     * NULL; it fails with a duplicate column error against a table that TABLE_CREATE built with
     * locid already in place.
     */
    public class Constants {
        public static final String  // Table Columns names
            TABLE="DATA_IA_audit",
            C_PROJECT="projectid",
            C_TYPE="typeid",
            C_AUDITOR="auditor",
            C_OWNER="owner",
            C_COMPLETEDATE="completedate",
            C_COMPLIANT="compliant",
            C_WARNING ="warning",
            C_NONCOMPLIANT="noncompliant",
            C_NA="na",
            C_TOTALITEMS="totalitems",
            C_SCORE="score",
            C_STATUS="status",
            C_LOCID="locid"
        ;



        //Table create strings
        public static final String
            TABLE_CREATE="create table IF NOT EXISTS  "+TABLE+" (_id int primary key, "+
                C_PROJECT+" int, "+
                C_TYPE+" int, "+
                C_AUDITOR+" int, "+
                C_OWNER+" int, "+
                C_COMPLETEDATE+" int, "+
                C_COMPLIANT+" int, "+
                C_WARNING +" int, "+
                C_NONCOMPLIANT+" int, "+
                C_NA+" int, "+
                C_TOTALITEMS+" int, "+
                C_SCORE+" int, "+
                C_STATUS+" int, "+
                C_LOCID+" int"+
            ")",
            TABLE_DROP="DROP TABLE IF EXISTS "+ TABLE,
            UPGRADE_324="ALTER TABLE " + TABLE  +" ADD COLUMN "+C_LOCID+" INTEGER DEFAULT 0"
        ;
    }


    /**
     * Helper bound to connect.db at version 331, the same name and version passed by the other
     * audit providers' helpers, so they all open one database file.
     */
    class EmployeeGroupDbHelper extends Helper_DB {

        public EmployeeGroupDbHelper(Context context) {
            super(context, "connect.db", null, 331);

        }

        /**
         * Returns values.length when every row is written, which is 0 for an empty array, and -1
         * when any exception occurs. On -1 none of the batch remains, because the transaction ends
         * without being marked successful.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // One transaction wraps the whole batch, so rows are not committed one by one and a
            // failure part-way undoes the rows already written.
            db.beginTransaction();
            try {

                // Insert-or-replace is keyed on _id: a row with an existing _id is overwritten as
                // a whole, so a column missing from the new ContentValues becomes NULL rather than
                // keeping its old value. The placeholder count of 14 must equal the columns
                // listed, _id plus the thirteen Constants columns.
                String s = "insert or replace into "+Constants.TABLE+" (_id," +
                    Constants.C_PROJECT+"," +
                    Constants.C_TYPE+"," +
                    Constants.C_AUDITOR+"," +
                    Constants.C_OWNER+"," +
                    Constants.C_COMPLETEDATE+"," +
                    Constants.C_COMPLIANT+"," +
                    Constants.C_WARNING +"," +
                    Constants.C_NONCOMPLIANT+"," +
                    Constants.C_NA+"," +
                    Constants.C_TOTALITEMS+"," +
                    Constants.C_SCORE+"," +
                    Constants.C_STATUS+"," +
                    Constants.C_LOCID +") values ("+util_String.implode(",",util_String.repeat("?",14));
                s+=")";


                // Compiled once and reused for every row; only the bindings change between
                // executions.
                SQLiteStatement insert = db.compileStatement(s);

                for (ContentValues value : values)
                {
                    // Each column keeps its own bind index; absent values stay unbound (NULL)
                    int i=1;
                    // _id is required. A missing value unboxes null and throws
                    // NullPointerException, and a value stored as anything other than Integer, a
                    // Long for instance, throws ClassCastException. Either one aborts the whole
                    // batch with -1.
                    insert.bindLong(i, Long.valueOf((Integer)value.get("_id")));
                    i++;
                    // Values must be Integer objects; for example, a project of Integer 42 is
                    // widened and bound as 42L to placeholder 2.
                    if (value.get(Constants.C_PROJECT)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_PROJECT)));
                    }
                    i++;
                    if (value.get(Constants.C_TYPE)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_TYPE)));
                    }
                    i++;
                    if (value.get(Constants.C_AUDITOR)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_AUDITOR)));
                    }
                    i++;
                    if (value.get(Constants.C_OWNER)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_OWNER)));
                    }
                    i++;
                    if (value.get(Constants.C_COMPLETEDATE)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_COMPLETEDATE)));
                    }
                    i++;
                    if (value.get(Constants.C_COMPLIANT)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_COMPLIANT)));
                    }
                    i++;
                    if (value.get(Constants.C_WARNING )!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_WARNING )));
                    }
                    i++;
                    if (value.get(Constants.C_NONCOMPLIANT)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_NONCOMPLIANT)));
                    }
                    i++;
                    if (value.get(Constants.C_NA)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_NA)));
                    }
                    i++;
                    if (value.get(Constants.C_TOTALITEMS)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_TOTALITEMS)));
                    }
                    i++;
                    if (value.get(Constants.C_SCORE)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_SCORE)));
                    }
                    i++;
                    if (value.get(Constants.C_STATUS)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_STATUS)));
                    }
                    i++;
                    // Last placeholder: i started at 1 and has been incremented thirteen times, so
                    // it is 14 here.
                    if (value.get(Constants.C_LOCID)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_LOCID)));
                    }

                    // Runs the statement for this row; the row id that executeInsert returns is
                    // not used.
                    insert.executeInsert();
                    // SQLiteStatement keeps bindings between executions. Without this reset, a
                    // column absent from the next ContentValues would reuse this row's value
                    // instead of becoming NULL.
                    insert.clearBindings();

                }
                // Reached only after the loop finishes. Any exception skips it, so endTransaction
                // in finally rolls the batch back.
                db.setTransactionSuccessful();

            } catch (Exception ex) {
                if (ex.getMessage()==null) {
                    return -1;
                }
                return -1;
            } finally {

                // Runs on both the success path and the -1 path, closing the transaction begun
                // above before the method returns.
                db.endTransaction();
            }


            return values.length;
        }


    }

    /**
     * Hands the simple class name, a new helper and the table name to BaseContentProvider.init;
     * returning true reports the provider as started.
     */
    @Override
    public boolean onCreate() {
        super.init(Provider_IAAudit.class.getSimpleName(),new EmployeeGroupDbHelper(getContext()),Constants.TABLE);
        return true;
    }

    /**
     * A negative result from getId selects the directory type; zero or any positive id selects the
     * single-row type.
     */
    @Override
    public String getType(Uri uri) {
        return getId(uri) <0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

}
