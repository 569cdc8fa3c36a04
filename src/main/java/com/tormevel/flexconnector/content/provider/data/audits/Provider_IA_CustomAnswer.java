/*
 * Defines a content provider over DATA_IA_CustomAnswer rows. The base class is set up with a
 * helper and the table name, and getType chooses the item or directory type from getId. The
 * helper's bulkInsert writes a batch of five-column rows through one insert-or-replace statement
 * inside one transaction.
 */
package com.tormevel.flexconnector.content.provider.data.audits;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_IA_CustomAnswer extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY =  "com.tormevel.flexconnector" + "." + "IA_CustomAnswer";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public boolean onCreate() {
        super.init(Provider_IA_CustomAnswer.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }
    public String getType(final Uri uri) {
        return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    class DbHelper extends Helper_DB {
        public DbHelper(Context context) {
            // Uses the same file name and version as the other helpers shown here, so all three
            // tables share one connect.db.
            super(context, "connect.db", null, 331);
        }
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Five placeholders, one for each column named in the statement on the next line.
                final String columns =  util_String.implode(",", util_String.repeat("?", 5));
                // A duplicate _id replaces the existing row, and columns absent from the new
                // values become NULL.
                SQLiteStatement insert = db.compileStatement("insert or replace into " + Constants.TABLE + " (_id,qid,name,displayorder,active) " +
                        "values (" + columns + ")"
                );
                for (ContentValues value : values) {
                    // missing values are skipped so their column stays NULL
                    int i = 1;insert.bindLong(i++, (Integer) value.get(BaseColumns._ID));
                    // Slots are fixed: _id is 1, qid 2, name 3, displayorder 4 and active 5. A
                    // missing value still advances the index, so values without qid bind name at
                    // 3.
                    if (value.get(Constants.C_QID) != null) insert.bindLong(i++, (Integer) value.get(Constants.C_QID)); else i++;
                    if (value.get(Constants.C_NAME) != null) insert.bindString(i++, (String) value.get(Constants.C_NAME)); else i++;
                    if (value.get(Constants.C_DISPLAYORDER) != null) insert.bindLong(i++, (Integer) value.get(Constants.C_DISPLAYORDER)); else i++;
                    // Active is the last slot, so no else branch is needed to advance the index.
                    if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i++, (Integer) value.get(Constants.C_ACTIVE));
                    // Clearing the bindings keeps one row's values out of the next row's skipped
                    // slots.
                    insert.executeInsert();insert.clearBindings();
                }db.setTransactionSuccessful();
            } catch (Exception e) { return -1;
            } finally { db.endTransaction(); }
            // Any exception, such as a missing _id or a value of the wrong type, returns -1 after
            // a rollback. Otherwise the method returns the array length.
            return values.length;
        }
    }


    public class Constants {
        public static final String TABLE = "DATA_IA_CustomAnswer";
        public static final String C_QID = "qid";
        public static final String C_NAME = "name";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";
        public static final String TABLE_CREATE = "create table " + "IF NOT EXISTS " + TABLE + " (" +
                BaseColumns._ID + " int primary key, " +
                C_QID + " int, " +
                C_NAME + " string, " +
                C_DISPLAYORDER + " int, " +
                C_ACTIVE + " int " +
                ")";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }

}
