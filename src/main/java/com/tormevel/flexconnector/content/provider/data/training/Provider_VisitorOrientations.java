/*
 * Exposes the visitor orientation table through a content provider and supplies a batch writer for
 * it. onCreate passes the provider's simple class name, a database helper and the table name to
 * the base class, and getType returns the item or directory MIME type from the URI's id. Constants
 * names the table and columns and holds the create and drop statements. The helper's bulkInsert
 * inserts or replaces each row inside one transaction with a statement compiled once per call.
 */
package com.tormevel.flexconnector.content.provider.data.training;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_VisitorOrientations extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.visitororientations";
    /**
     * The authority doubles as the URI host and the suffix of the MIME types, so all three follow
     * it.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Provider_VisitorOrientations.class.getSimpleName(),new VisitorOrientationDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from the base class's getId means a multi-row URI; zero or above means a
        // single row.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "DATA_TOR_visitor";
        /**
         * These column constants are used before their declarations, which compiles because they
         * are constant strings inlined at compile time.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" +
                "_id" + " int primary key, " +
                Constants.C_COURSEID + " int, " +
                Constants.C_TYPE + " String, " +
                Constants.C_EMPLOYEEID + " int, " +
                Constants.C_PROJECTID + " int, " +
                Constants.C_DATE + " long, " +
                Constants.C_COMPLETED + " int, " +
                Constants.C_COMPANYID + " int, " +
                Constants.C_TYPEID + " int)";

        public static final String C_COURSEID = "courseid";
        public static final String C_TYPE = "type";
        public static final String C_EMPLOYEEID = "employeeid";
        public static final String C_PROJECTID = "projectid";
        /**
         * The constant is named C_DATE but the column it names is completeddate.
         */
        public static final String C_DATE = "completeddate";
        public static final String C_COMPLETED = "completed";
        public static final String C_COMPANYID = "companyid";
        public static final String C_TYPEID = "typeid";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class VisitorOrientationDbHelper extends Helper_DB {
        public VisitorOrientationDbHelper(Context context) {
            // The same database file name and version as the toolbox talk and training module
            // helpers.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // The nine column names and nine placeholders must stay aligned with the order of
                // the bind calls, which assign values by position.
                SQLiteStatement insert = db
                        .compileStatement("insert or replace into "+ Constants.TABLE+" ("
                                + "_id" + ","
                                + Constants.C_COURSEID + " , "
                                + Constants.C_TYPE + " , "
                                + Constants.C_EMPLOYEEID + " , "
                                + Constants.C_PROJECTID + " , "
                                + Constants.C_DATE + " , "
                                + Constants.C_COMPLETED + " , "
                                + Constants.C_COMPANYID + " , "
                                + Constants.C_TYPEID + ""
                                + ") values (" + util_String.implode(",", util_String.repeat("?", 9)) + ")");

                for (ContentValues v : values) {
                    // Indexes start at 1. An absent field skips its slot by advancing count,
                    // leaving it NULL: with courseid missing, _id binds at 1, slot 2 stays NULL
                    // and type binds at 3.
                    int count = 1;

                    // A missing _id throws on unboxing and a Long _id fails the Integer cast, and
                    // either error makes the whole call return -1.
                    insert.bindLong(count++, (Integer) v.get("_id"));

                    if(v.get(Constants.C_COURSEID)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_COURSEID));
                    else count++;

                    if(v.get(Constants.C_TYPE)!=null)
                        insert.bindString(count++, (String) v.get(Constants.C_TYPE));
                    else count++;

                    if(v.get(Constants.C_EMPLOYEEID)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_EMPLOYEEID));
                    else count++;

                    if(v.get(Constants.C_PROJECTID)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_PROJECTID));
                    else count++;

                    // completeddate is read as a Long, unlike the other numeric fields; an Integer
                    // here throws ClassCastException.
                    if(v.get(Constants.C_DATE)!=null)
                        insert.bindLong(count++, (Long) v.get(Constants.C_DATE));
                    else count++;

                    if(v.get(Constants.C_COMPLETED)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_COMPLETED));
                    else count++;

                    if(v.get(Constants.C_COMPANYID)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_COMPANYID));
                    else count++;

                    // typeid fills the last slot, so count need not advance when it is absent.
                    if(v.get(Constants.C_TYPEID)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_TYPEID));

                    insert.executeInsert();
                    // Clearing bindings resets every slot to NULL, so fields skipped in the next
                    // row cannot reuse this row's values.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Every exception returns -1, and since the transaction was not marked successful,
                // endTransaction rolls back all rows from this call.
                if (e.getMessage() == null)
                    return -1;
                else
                    e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Only reached after a commit, so this is the number of rows written, 0 for an empty
            // array.
            return values.length;
        }
    }

}
