/*
 * Stores inspection schedule rows in DATA_EQI_dates and serves them through a content provider.
 * Each row holds an equipment id, a type, last and next run values, the id of the last inspection
 * run, a frequency, a provider and an active flag. onCreate passes a DbHelper and the table name
 * to the base provider. getType maps the URI's id to an item or directory MIME type.
 * DbHelper.bulkInsert writes a whole array of ContentValues in one transaction, binding the nine
 * columns by position.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Equipment_InspectionSchedule extends BaseContentProvider {

    /*
     * Define the contract between the content provider and the content user
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_inspection_schedule";
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_inspection_schedule";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.equipment_inspection_schedule";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public class Constants{
        public static final String TABLE = "DATA_EQI_dates";
        public static final String C_EQID = "equiptmentid";
        public static final String C_TYPE = "typeid";
        public static final String C_LASTRUN = "lastrun";
        public static final String C_NEXTRUN = "nextrun";
        public static final String C_LASTID = "lastruninspectionid";
        public static final String C_FREQUENCY = "frequency";
        public static final String C_PROVIDER = "provider";
        public static final String C_ACTIVE = "active";
        /**
         * All nine columns are declared int. The table's primary key is _id, which bulkInsert
         * relies on for insert or replace.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, "+C_EQID+" int, "+C_TYPE+" int, "+C_LASTRUN+" int, "+C_NEXTRUN+" int, "+C_LASTID+" int, "+C_FREQUENCY+" int, "+C_PROVIDER+" int, "+C_ACTIVE+" int )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
        /**
         * Adds the active column to an existing table. SQLite rejects this if active is already
         * present, as it is in a table built from TABLE_CREATE.
         */
        public static final String UPGRADE_227 = "ALTER TABLE "+TABLE+" ADD "+C_ACTIVE+" int ";
    }

    @Override
    public boolean onCreate() {
        // The base provider is given the simple class name, a new DbHelper and the schedule table.
        super.init(Provider_Equipment_InspectionSchedule.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);

        return true;
    }

    @Override
    public String getType(Uri uri) {
        // The sign of getId's result selects the type: negative means the URI addresses the whole
        // collection, otherwise one row.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }


    class DbHelper extends Helper_DB {

        public DbHelper(Context context) {
            // Same database name, null argument and 331 as in the other equipment providers'
            // helpers.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            int ret = -1;
            db.beginTransaction();
            try {
                // Nine columns: _id plus the eight named in Constants. Their order fixes the bind
                // positions, from 1 for _id to 9 for active.
                String cols = Constants.TABLE + " (_id," + Constants.C_EQID + "," + Constants.C_TYPE + ","+ Constants.C_LASTRUN + "," + Constants.C_NEXTRUN + "," + Constants.C_LASTID + "," + Constants.C_FREQUENCY + "," + Constants.C_PROVIDER + "," + Constants.C_ACTIVE + ")";

                // The placeholder count is 9 to match the column list. Adding a column needs a
                // change here, in cols and in the loop.
                String sql = "insert or replace into " + cols + " values (" + util_String.implode(",", util_String.repeat("?", 9)) + ")";

                SQLiteStatement insert = db.compileStatement(sql);

                for (ContentValues cv : values) {
                    // count is the next bind position. Each absent field is skipped but still
                    // counted; for example, a row without typeid leaves position 3 NULL and
                    // lastrun still binds at 4.
                    int count = 1;

                    // _id is mandatory and must be an Integer. If it is missing or of another
                    // type, the exception ends the loop and the batch returns -1.
                    insert.bindLong(count++, ((Integer) cv.get("_id")).intValue());
                    // equiptmentid and typeid are read as Integer, as are lastruninspectionid,
                    // frequency, provider and active below.
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_EQID) != null) {
                        insert.bindLong(count++, ((Integer) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_EQID)).intValue());
                    }else{
                        count++;
                    }
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_TYPE) != null) {
                        insert.bindLong(count++, ((Integer) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_TYPE)).intValue());
                    }else{
                        count++;
                    }
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_LASTRUN) != null) {
                        // lastrun and nextrun are cast to Long, not Integer, so callers must put
                        // Long values for them. An Integer stored under either key throws
                        // ClassCastException and rolls back the batch.
                        insert.bindLong(count++, (Long) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_LASTRUN));
                    }else{
                        count++;
                    }
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_NEXTRUN) != null) {
                        insert.bindLong(count++, (Long) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_NEXTRUN));
                    }else{
                        count++;
                    }
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_LASTID) != null) {
                        // This column holds the id of the last inspection run and is bound as an
                        // Integer.
                        insert.bindLong(count++, ((Integer) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_LASTID)).intValue());
                    }else{
                        count++;
                    }
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_FREQUENCY) != null) {
                        insert.bindLong(count++, ((Integer) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_FREQUENCY)).intValue());
                    }else{
                        count++;
                    }
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_PROVIDER) != null) {
                        insert.bindLong(count++, ((Integer) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_PROVIDER)).intValue());
                    }else{
                        count++;
                    }
                    if (cv.get(Provider_Equipment_InspectionSchedule.Constants.C_ACTIVE) != null) {
                        // active is the ninth and last position. A missing value leaves it NULL,
                        // and because the row is replaced whole, any earlier stored flag is lost.
                        insert.bindLong(count++, ((Integer) cv.get(Provider_Equipment_InspectionSchedule.Constants.C_ACTIVE)).intValue());
                    }else{
                        count++;
                    }
                    insert.executeInsert();
                    // Clearing after each insert makes every field omitted by the next row bind as
                    // NULL instead of keeping this row's value.
                    insert.clearBindings();
                }

                // The success mark is set only after all rows are written, so the commit in
                // endTransaction covers the whole array at once.
                db.setTransactionSuccessful();
                // Returns the number of rows passed in; an empty array inserts nothing and returns
                // 0.
                ret = values.length;
            } catch (Exception e) {
                // Whatever is thrown, the result is -1, and endTransaction in finally discards
                // every row from this call, because the success mark was never set.
                if (e.getMessage() == null) {
                    ret = -1;
                } else {
                    e.getMessage();
                    ret = -1;
                }
            } finally {
                db.endTransaction();
            }

            return ret;
        }

    }

}
