/*
 * Exposes the DATA_EQ_extra table through a BaseContentProvider; each row holds a name and value
 * tied to an equipment id, with a display order. onCreate hands the base class a tag, the nested
 * helper and the table name, and the base class handles requests from there. The helper's
 * bulkInsert writes each batch with one compiled insert-or-replace statement inside a single
 * transaction. Constants holds the table name, the create and drop SQL and the column names, and
 * both SQL statements are built from those names.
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

public class Provider_EQ_Extra extends BaseContentProvider {
    /**
     * The authority string feeds both MIME types and CONTENT_URI, so changing it changes all three
     * together.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.eq_extra";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    class EquipmentListDbHelper extends Helper_DB {
        public EquipmentListDbHelper(Context context) {
            // Every helper in these providers passes the same file name and number, so all of
            // these tables live in one connect.db file; changing one helper alone would make them
            // differ.
            super(context, "connect.db", null, 331);
        }

        /**
         * Inserts or replaces all given rows in one transaction using a compiled SQLiteStatement.
         * Returns the number of rows, or -1 on failure.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            // All rows share one transaction. If any row throws, the early return skips
            // setTransactionSuccessful, and endTransaction in the finally block rolls back every
            // row written so far.
            db.beginTransaction();
            try {
                String sql = "insert or replace into " + Constants.TABLE + " " +
                        "(" + "_id" + "," +
                        Constants.C_EQID + " , " +
                        Constants.C_NAME + " , " +
                        Constants.C_VALUE + " , " +
                        Constants.C_DISPLAYORDER +
                        ") values (" +
                        util_String.implode(",", util_String.repeat("?", 5)) +
                        ")";

                // The statement is compiled once and reused for every row. Parameters are bound by
                // position, so the bind order below must match the column order in the SQL,
                // starting with _id.
                SQLiteStatement statement = db.compileStatement(sql);

                for (ContentValues value : values) {
                    int i = 1;
                    // _id is cast and unboxed with no null check. A row that lacks it, or holds a
                    // non-Integer, throws and fails the whole batch with -1.
                    statement.bindLong(i++, (Integer) value.get("_id"));

                    // When a column is absent the index still advances, which leaves that
                    // parameter unbound so it is inserted as NULL. Without the i++, every later
                    // value would shift into the wrong column.
                    if (value.get(Constants.C_EQID) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_EQID));
                    else
                        i++;

                    if (value.get(Constants.C_NAME) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_NAME));
                    else
                        i++;

                    if (value.get(Constants.C_VALUE) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_VALUE));
                    else
                        i++;

                    // Display order is the last parameter, so no index step is needed when it is
                    // absent.
                    if (value.get(Constants.C_DISPLAYORDER) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_DISPLAYORDER));

                    statement.executeInsert();
                    // clearBindings resets every parameter to NULL, so values from the previous
                    // row don't carry into skipped columns of the next row.
                    statement.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception ex) {
                return -1;
            } finally {
                db.endTransaction();
            }
            // Returns the array length: 3 rows in gives 3, and an empty array gives 0 because the
            // loop never runs.
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "DATA_EQ_extra";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
        /**
         * Declared as int primary key, _id is a unique key that insert or replace resolves
         * conflicts on. It is not SQLite's rowid alias, which requires the exact type INTEGER.
         */
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + Constants.TABLE + " (" +
                        "_id" + " int primary key, " +
                        Constants.C_EQID + " int, " +
                        Constants.C_NAME + " string, " +
                        Constants.C_VALUE + " string, " +
                        Constants.C_DISPLAYORDER + " int" +
                        ")";
        public static final String C_EQID = "eqid";
        public static final String C_NAME = "name";
        public static final String C_VALUE = "value";
        public static final String C_DISPLAYORDER = "displayorder";
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_EQ_Extra.class.getSimpleName(),
                new EquipmentListDbHelper(getContext()),
                Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative value from the base class's getId is treated as a request for many rows; any
        // other value, for example 7, gets the single-record type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
}
