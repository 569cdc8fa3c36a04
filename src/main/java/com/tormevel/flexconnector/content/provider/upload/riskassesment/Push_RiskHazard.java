/*
 * Keeps rows of three integer columns in the UP_RR_Hazard SQLite table and serves them through a
 * content provider. onCreate passes BaseContentProvider a tag, the database helper and the table
 * name through init. getType picks a MIME type from the id that the base class reads out of a URI.
 * The helper's bulkInsert reuses one compiled insert-or-replace statement for every row inside a
 * single transaction, so a batch is stored whole or not at all.
 */
package com.tormevel.flexconnector.content.provider.upload.riskassesment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_RiskHazard extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_RR_Hazard";
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        super.init(Push_RiskHazard.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId selects the directory MIME type; zero or more selects the
        // single-item type.
        return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public final static String TABLE = "UP_RR_Hazard";
        public static final String C_RRID = "rrid";
        public static final String C_RRHAZARDID = "rrhazardid";
        public static final String C_LRISKID = "lriskid";
        /**
         * Adds lriskid to a table created before that column existed; TABLE_CREATE already
         * includes it, so a new table does not need this.
         */
        public final static String UPGRATE_309 = "ALTER TABLE " + TABLE + " ADD " + C_LRISKID + " int ";

        public final static String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + C_RRID + " int, " + C_RRHAZARDID + " int, " + C_LRISKID + " int )";
        public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            String sql;
            int numInserted = 0;
            SQLiteStatement insert = null;
            db.beginTransaction();

            try {
                // _id is left out so SQLite assigns it; the three placeholders match rrid,
                // rrhazardid and lriskid in that order.
                sql = "insert or replace into " + Constants.TABLE + " ("

                        + Constants.C_RRID + ","
                        + Constants.C_RRHAZARDID + ","
                        + Constants.C_LRISKID + ") values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";

                insert = db.compileStatement(sql);

                for (ContentValues value : values) {
                    int bindIndex = 1;

                    // A missing or null value leaves its slot unbound, which is stored as NULL;
                    // bindIndex advances either way so later values keep their own column.
                    if (value.get(Constants.C_RRID) != null) {
                        // The cast needs an Integer; a Long or String throws here, and the catch
                        // then rolls the batch back and returns -1.
                        insert.bindLong(bindIndex, (int) value.get(Constants.C_RRID));
                    }
                    bindIndex++;

                    if (value.get(Constants.C_RRHAZARDID) != null) {
                        insert.bindLong(bindIndex, (int) value.get(Constants.C_RRHAZARDID));
                    }
                    bindIndex++;

                    if (value.get(Constants.C_LRISKID) != null) {
                        insert.bindLong(bindIndex, (int) value.get(Constants.C_LRISKID));
                    }
                    insert.executeInsert();
                    // Resets every slot to NULL so one row's values never carry into a later row
                    // that omits that key.
                    insert.clearBindings();
                    numInserted++;
                }
                // endTransaction in finally commits only if this line ran, so any failure discards
                // rows already inserted in this call; an empty array commits nothing and returns
                // 0.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                if (e.getMessage() == null) {
                    return -1;
                } else {

                    e.getMessage();
                    return -1;
                }
            } finally {
                db.endTransaction();
            }

            return numInserted;

        }

    }

}
