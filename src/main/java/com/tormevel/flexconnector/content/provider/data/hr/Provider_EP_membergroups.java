/*
 * Exposes the EP_membergroups table, which pairs an employee id with a group id under an _id key,
 * through a provider that extends BaseContentProvider and defines only setup, getType and the
 * batch insert itself. onCreate hands the base class a tag, the nested Helper_DB subclass and the
 * table name. getType picks a MIME type from the id found in the URI. The helper's bulkInsert
 * replaces rows by _id inside one transaction and reports the row count or -1.
 */
package com.tormevel.flexconnector.content.provider.data.hr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_EP_membergroups extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.EP_membergroups";
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
            + "/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://"
            + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(Provider_EmployeeType.class.getSimpleName(),
                new EmployeeTyepDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    public String getType(Uri uri) {
        // A negative id from getId means the URI names the whole table and gets the dir type; zero
        // or more means a single row.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE = "EP_membergroups";
        public static final String C_EMPLOYEE_ID = "employeeid";
        public static final String C_GROUP_ID = "groupid";
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE + " (_id int primary key, " + C_EMPLOYEE_ID + " int, "
                + C_GROUP_ID + " int" + ")";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

    class EmployeeTyepDbHelper extends Helper_DB {
        public EmployeeTyepDbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase ojd, ContentValues[] values) {
            ojd.beginTransaction();
            try {
                String[] column = {Constants.C_EMPLOYEE_ID, Constants.C_GROUP_ID,};

                // Two columns plus _id give three placeholders, bound as _id, employeeid, groupid;
                // because _id is the primary key, a row whose _id already exists is replaced
                // rather than rejected.
                String sql = "insert or replace into " + Constants.TABLE
                        + " (_id," + util_String.implode(",", column)
                        + ") values ("
                        + util_String.implode(",", util_String.repeat("?", column.length + 1))
                        + ")";
                SQLiteStatement statement = ojd.compileStatement(sql);
                for (ContentValues v : values) {
                    int i = 1;
                    // Every row needs an Integer _id: a missing one fails unboxing and a Long or
                    // String fails the cast, either way landing in the catch with a -1 result.
                    statement.bindLong(i++, (Integer) v.get("_id"));

                    if (v.get(Constants.C_EMPLOYEE_ID) != null) {
                        statement.bindLong(i++, (Integer) v.get(Constants.C_EMPLOYEE_ID));
                    } else {
                        // Skipping the index keeps later columns on their own placeholder while
                        // this one stays NULL; with no employeeid, i moves from 2 to 3 so groupid
                        // still binds at 3.
                        i++;
                    }
                    if (v.get(Constants.C_GROUP_ID) != null) {
                        statement.bindLong(i++, (Integer) v.get(Constants.C_GROUP_ID));
                    } else {
                        i++;
                    }

                    statement.executeInsert();
                    // Clearing after each row stops the previous row's value from filling a column
                    // the next row leaves out.
                    statement.clearBindings();
                }

                // An empty array skips the loop, commits nothing and returns 0.
                ojd.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() != null) {
                    ex.getMessage();
                } else {
                    return -1;
                }

                // Both branches return -1; since setTransactionSuccessful was never reached,
                // endTransaction in finally rolls back every row of this batch.
                return -1;
            } finally {
                ojd.endTransaction();
            }

            // Should return length
            return values.length;
        }

    }

}
