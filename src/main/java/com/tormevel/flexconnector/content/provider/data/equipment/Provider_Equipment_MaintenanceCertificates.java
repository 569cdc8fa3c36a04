/*
 * Gives content-provider access to the maintenance certificate table in connect.db. Constants
 * holds the four-column DDL and the column keys, onCreate registers a DbHelper and the table with
 * BaseContentProvider, and getType picks the MIME type from the URI's id. DbHelper.bulkInsert
 * stores a batch in one transaction with one reused insert-or-replace statement. An existing _id
 * is overwritten, and any failure rolls back the whole batch.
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

public class Provider_Equipment_MaintenanceCertificates extends BaseContentProvider {

    public class Constants
    {
        public static final String TABLE = "DATA_EQ_maintenance_certificate";

        /**
         * The declared type string gets NUMERIC affinity in SQLite, so a filename that looks like
         * a number may be stored as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+Constants.TABLE+" (" +
                "_id int primary key, " +
                "maintenanceid int, " +
                "filename string, " +
                "active int " +
            ")";

        public final static String TABLE_DROP = "DROP TABLE IF EXISTS "+Constants.TABLE;

        public static final String C_MID = "maintenanceid";
        public static final String C_FILENAME = "filename";
        public static final String C_ACTIVE = "active";
    }

    /**
     * Both MIME types and CONTENT_URI derive from this authority.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_maintenancecertificates";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(Provider_Equipment_MaintenanceCertificates.class.getSimpleName(),
                new Provider_Equipment_MaintenanceCertificates.DbHelper(getContext()),
                Constants.TABLE);

        return true;
    }

    /**
     * A negative id means the URI addresses the table and gets the dir type. Otherwise the item
     * type is returned.
     */
    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }
        /**
         * Returns the input length after a commit and -1 after any exception. That includes a
         * missing _id, or a value whose boxed type does not match its cast, such as a Long under
         * an int column.
         */
        @Override
        public int  bulkInsert(SQLiteDatabase db, ContentValues[] initialValues) {
            db.beginTransaction();
            try {
                // Four placeholders, one per listed column, in the order the loop binds them.
                String sql = "insert or replace into " +
                        Constants.TABLE +
                        " (" +
                        "_id" +
                        ","+
                        Constants.C_MID +
                        ","+
                        Constants.C_FILENAME +
                        ","+
                        Constants.C_ACTIVE +
                        ")" +
                        " values ("+ util_String.implode(",",util_String.repeat("?",4))+")";

                // Compiled once and reused for every row of the batch.
                SQLiteStatement insert = db.compileStatement(sql);
                for (ContentValues initialValue : initialValues) {
                    // c is the next 1-based parameter index. A missing value advances it without
                    // binding, so later columns keep their slots.
                    int c = 1;
                    insert.bindLong(c++, (int) initialValue.get("_id"));
                    if(initialValue.get("maintenanceid")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_MID)));
                    }
                    else
                    {
                        // The skipped slot stays unbound, and SQLite stores NULL for it.
                        c++;
                    }
                    if(initialValue.get("filename")!=null) {
                        insert.bindString(c++, (String) initialValue.get(Constants.C_FILENAME));
                    }
                    else
                    {
                        c++;
                    }
                    if(initialValue.get("active")!=null) {
                        insert.bindLong(c++, ((int) initialValue.get(Constants.C_ACTIVE)));
                    }
                    else
                    {
                        c++;
                    }
                    insert.executeInsert();
                    // Resets all parameters to NULL so a value missing from the next row is not
                    // taken from this one.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            }
            catch(Exception ex)
            {
                // Both branches return -1. Returning before setTransactionSuccessful makes
                // endTransaction roll back every row already inserted.
                return (ex.getMessage()!=null ? -1 :-1);
            }
            finally {
                db.endTransaction();
            }
            // Counts input rows, so replaced rows count the same as new ones.
            return initialValues.length;
        }
    }
}
