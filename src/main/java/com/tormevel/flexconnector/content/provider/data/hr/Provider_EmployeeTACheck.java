/*
 * Stores employee time-attendance entries, an employee id and a time string, in its own
 * EmployeeTransaction.db database, apart from the tables reached through Helper_DB. Unlike the
 * sibling providers, it implements insert, bulkInsert, query, update and delete itself, each
 * taking a database from the dbHelper field set in onCreate. query, update and delete branch on
 * getId: a negative id acts on the whole table using the caller's selection, otherwise only on the
 * row with that _id. Insert, bulkInsert, update and delete notify the content resolver, so cursors
 * registered by query learn to reload.
 */
package com.tormevel.flexconnector.content.provider.data.hr;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.provider.BaseContentProvider;

public class Provider_EmployeeTACheck extends BaseContentProvider {

    private static final String TAG = Provider_EmployeeTACheck.class.getSimpleName();
    /**
     * The authority and MIME strings are written as literals here, not built from one
     * CONTENT_AUTHORITY as in the other providers.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.tormevel.flexmms.up_employee_ta_check");
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexmms.EmployeeTransaction";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexmms.EmployeeTransaction";

    /**
     * Caps every query result, including whole-table queries, at 500 rows.
     */
    private static final int MAX_ROWS = 500;
    private EmployeeTransactionDbHelper dbHelper;

    public class Constants {
        public static final String DATABASE = "EmployeeTransaction.db";
        public static final int VERSION = 10;
        public static final String TABLE = "EmployeeTransaction";
        public static final String C_ID = "_id";
        public static final String C_EMPLOYEEID = "employeeid";
        public static final String C_TIME = "time";
    }

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens the database only on the first getWritableDatabase or
        // getReadableDatabase call, so creating the helper here does no disk work.
        dbHelper = new EmployeeTransactionDbHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result = dbHelper.bulkInsert(db, values);
        if (result != -1) {
            // A result of 0 from an empty batch also counts as success and still notifies.
            getContext().getContentResolver().notifyChange(uri, null);
            return result;
        }

        throw new RuntimeException(String.format(
                "%s: Failed to bulk insert [%s] rows to [%s] for unknown reasons.",
                TAG, values.length, uri));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // insertOrThrow raises on a failed insert rather than returning -1.
        long id = db.insertOrThrow(Constants.TABLE, null, values);
        if (id != -1) {
            // The returned URI is the provider URI with the generated _id appended; id 42 adds
            // /42.
            Uri objectUri = ContentUris.withAppendedId(uri, id);
            getContext().getContentResolver().notifyChange(objectUri, null);
            return objectUri;
        }

        throw new RuntimeException(String.format(
                "%s: Failed to insert [%s] to [%s] for unknown reasons.",
                TAG, values, uri));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        long id = getId(uri);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c;
        if (id < 0) {
            c = db.query(Constants.TABLE, projection, selection, selectionArgs,
                    null, null, sortOrder, String.valueOf(MAX_ROWS));
        } else {
            // For a single-row URI the caller's selection, arguments and sort order are ignored;
            // only _id is matched.
            c = db.query(Constants.TABLE, projection, Constants.C_ID + "=" + id,
                    null, null, null, null, String.valueOf(MAX_ROWS));
        }

        // Registering the URI lets the notifyChange calls in the write methods reach this cursor.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        long id = getId(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result;
        if (id < 0) {
            result = db.update(Constants.TABLE, values, selection, selectionArgs);
        } else {
            result = db.update(Constants.TABLE, values, Constants.C_ID
                    + "=" + id, null);
        }

        // Notifies even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = getId(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int result;
        if (id < 0) {
            result = db.delete(Constants.TABLE, selection, selectionArgs);
        } else {
            result = db.delete(Constants.TABLE, Constants.C_ID + "=" + id,
                    null);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    class EmployeeTransactionDbHelper extends SQLiteOpenHelper {

        public EmployeeTransactionDbHelper(Context context) {
            super(context, Constants.DATABASE, null, Constants.VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is an autoincrement integer key, so rows inserted without an _id get a new one.
            db.execSQL(("create table " + Constants.TABLE
                    + " (" + Constants.C_ID + " INTEGER primary key autoincrement" +
                    ", " + Constants.C_EMPLOYEEID + " int" +
                    ", "    + Constants.C_TIME + " string"
                    + ")"));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising VERSION discards every stored row, and the plain drop table throws if the
            // table is missing.
            db.execSQL("drop table " + Constants.TABLE);
            onCreate(db);
        }

        public int bulkInsert(SQLiteDatabase ojd, ContentValues[] values) {
            ojd.beginTransaction();
            try {
                // _id is not listed, so SQLite assigns it; with no other unique column, the
                // REPLACE clause finds no conflict and each entry becomes a new row.
                String sql = "insert or replace into " + Constants.TABLE
                        + " ("+ Constants.C_EMPLOYEEID + "," + Constants.C_TIME +""
                        + ") values (?, ?" + ")";
                SQLiteStatement statement = ojd.compileStatement(sql);

                for (ContentValues v : values) {
                    // Bindings are positional, 1 for employeeid and 2 for time; an absent value
                    // leaves its slot unbound, which is stored as NULL.
                    if (v.get(Constants.C_EMPLOYEEID) != null) {
                        statement.bindLong(1, (Integer) v.get(Constants.C_EMPLOYEEID));
                    }

                    if (v.get(Constants.C_TIME) != null) {
                        statement.bindString(2, (String) v.get(Constants.C_TIME));
                    }

                    statement.executeInsert();
                    statement.clearBindings();
                }

                ojd.setTransactionSuccessful();
            } catch (Exception ex) {
                if (ex.getMessage() != null) {
                    ex.getMessage();
                } else {
                    return -1;
                }

                // Any failure returns -1 and the finally block rolls the batch back; the
                // provider's bulkInsert turns that into a RuntimeException.
                return -1;
            } finally {
                ojd.endTransaction();
            }

            // Should return length
            return values.length;
        }
    }
}
