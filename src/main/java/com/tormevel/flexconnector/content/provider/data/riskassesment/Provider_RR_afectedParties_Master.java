/*
 * Serves the STD_RR_AfectedParies_Master table of the shared connect.db database as a content
 * provider. The table has text columns name, description, background and font and integer columns
 * displayorder and active. onCreate, which Android runs before routing other calls, gives
 * BaseContentProvider.init the RiskDbHelper and the table name, and getType picks a MIME type from
 * the URI's id. RiskDbHelper.bulkInsert upserts a batch in one transaction, binding each column by
 * position with bindString or bindLong to match its type.
 */
package com.tormevel.flexconnector.content.provider.data.riskassesment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_RR_afectedParties_Master extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_AffectedParties_Master";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Reads vnd.android.cursor.dir/vnd.com.tormevel.flexconnector.RR_AffectedParties_Master for
     * collections.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE =
            ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

    public static final String SINGLE_RECORD_MIME_TYPE =
            ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    @Override
    public boolean onCreate() {
        super.init(Provider_RiskCoding.class.getSimpleName(), new RiskDbHelper(getContext()),
                Provider_RR_afectedParties_Master.Constants.TABLE);
        // Returning true reports a successful load to Android.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId gives the collection type; any other value gives the
        // single-record type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "STD_RR_AfectedParies_Master";

        public static final String C_NAME = "name";
        public static final String C_DESCRIPTION = "description";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_BACKGROUND = "background";
        public static final String C_FONT = "font";
        public static final String C_ACTIVE = "active";

        /**
         * _id is the primary key, which makes insert or replace in bulkInsert overwrite a row
         * whose _id repeats.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id" + " int primary key, "
                + C_NAME + " string, "
                + C_DESCRIPTION + " string, "
                + C_DISPLAYORDER + " int, "
                + C_BACKGROUND + " string, "
                + C_FONT + " string,"
                + C_ACTIVE + " int"
                + " )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

    }

    class RiskDbHelper extends Helper_DB {
        public RiskDbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }


        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Seven placeholders for the seven listed columns, which the binds below fill in
                // the same order.
                String sql =
                        "insert or replace into STD_RR_AfectedParies_Master (_id,name,description,displayorder,background,font,active) values ("
                                + util_String.implode(",", util_String.repeat("?", 7)) + ")";
                SQLiteStatement insert = db.compileStatement(sql);

                // i restarts at 1 for each row and steps after every column, bound or not: _id 1,
                // name 2, description 3, displayorder 4, background 5, font 6, active 7.
                int i = 1;
                for (ContentValues value : values) {
                    i = 1;
                    insert.bindLong(i, (Integer) value.get("_id"));
                    i++;
                    // Text columns need String values and integer columns need Integer values; a
                    // wrong type throws and fails the batch, as does a missing _id.
                    if (value.get(Constants.C_NAME) != null) insert.bindString(i,
                            (String) value.get(Constants.C_NAME));
                    i++;
                    if (value.get(Constants.C_DESCRIPTION) != null) insert.bindString(i,
                            (String) value.get(Constants.C_DESCRIPTION));
                    i++;
                    if (value.get(Constants.C_DISPLAYORDER) != null) insert.bindLong(i,
                            (Integer) value.get(Constants.C_DISPLAYORDER));
                    i++;
                    if (value.get(Constants.C_BACKGROUND) != null) insert.bindString(i,
                            (String) value.get(Constants.C_BACKGROUND));
                    i++;
                    if (value.get(Constants.C_FONT) != null) insert.bindString(i,
                            (String) value.get(Constants.C_FONT));
                    i++;
                    if (value.get(Constants.C_ACTIVE) != null) insert.bindLong(i,
                            (Integer) value.get(Constants.C_ACTIVE));
                    insert.executeInsert();
                    // Every placeholder becomes NULL again, so keys a later row omits are stored
                    // as NULL.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Both branches return -1; endTransaction in finally then rolls back everything
                // this batch inserted, because success was never set.
                if (e.getMessage() == null) {
                    return -1;
                }
                e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Reached only after a commit; an empty array yields 0.
            return values.length;
        }
    }
}
