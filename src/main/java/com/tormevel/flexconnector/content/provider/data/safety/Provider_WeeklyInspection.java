/*
 * Serves the DATA_SI_weekly table as a content provider and bulk-loads it. onCreate supplies
 * BaseContentProvider with a tag, an inner DbHelper and the table name. DbHelper.bulkInsert runs
 * inside one transaction: it compiles an insert-or-replace statement once, then for each
 * ContentValues row binds up to seven values by position, executes the statement and clears the
 * bindings. Constants keeps the column names used by both the SQL and the lookups.
 */
package com.tormevel.flexconnector.content.provider.data.safety;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_WeeklyInspection extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.weeklyinspection";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;


    @Override
    public String getType(Uri uri) {
        // getId below zero means the URI addresses all rows, so the directory type is returned;
        // otherwise the item type is returned.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // The tag is "Provider_WeeklyInspection"; the table name given here is the same one
        // bulkInsert targets.
        super.init(Provider_WeeklyInspection.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }

    class DbHelper extends Helper_DB {

        public DbHelper(Context context) {
            // Passes the same file name and number to Helper_DB as every other provider shown.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Bind positions: _id 1, projectid 2, date 3, inspector 4, trade 5, score 6,
                // active 7. The placeholder count 7 must stay equal to this list.
                String sql = "insert or replace into " + Constants.TABLE + " (" +
                        "_id" + "," +
                        Constants.C_PID + "," +
                        Constants.C_DATE + "," +
                        Constants.C_INSPECTOR + "," +
                        Constants.C_TRADE + "," +
                        Constants.C_SCORE + "," +
                        Constants.C_ACTIVE + ") values (" +
                        util_String.implode(",", util_String.repeat("?", 7)) + ")";

                SQLiteStatement statement = db.compileStatement(sql);


                for (ContentValues key : values) {
                    Integer i = 1;
                    // A missing or non-Integer _id throws here and aborts the batch with -1.
                    statement.bindLong(i++, ((Integer) key.get("_id")).longValue());

                    if (key.get(Constants.C_PID) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_PID)).longValue());
                    } else {
                        // i advances even when projectid is null, so the date stays at position 3.
                        // For example, {_id 5, trade 2} binds 5 to position 1 and 2 to position 5,
                        // and stores NULL for the skipped positions.
                        i++;
                    }
                    if (key.get(Constants.C_DATE) != null) {
                        // The date is cast straight to Long, so it must be put into the
                        // ContentValues as a Long, not an Integer.
                        statement.bindLong(i++, (Long) key.get(Constants.C_DATE));
                    } else {
                        i++;
                    }
                    if (key.get(Constants.C_INSPECTOR) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_INSPECTOR)).longValue());
                    } else {
                        i++;
                    }

                    if (key.get(Constants.C_TRADE) != null) {
                        // trade, inspector and score are each cast to Integer; a Long in any of
                        // them throws ClassCastException.
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_TRADE)).longValue());
                    } else {
                        i++;
                    }

                    if (key.get(Constants.C_SCORE) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_SCORE)).longValue());
                    } else {
                        i++;
                    }

                    if (key.get(Constants.C_ACTIVE) != null) {
                        // active is the final position, so a null value needs no index step.
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_ACTIVE)).longValue());
                    }

                    statement.executeInsert();
                    // Bindings persist between executions; clearing them keeps one row's values
                    // out of the next row's skipped positions.
                    statement.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                    return -1;
                }
                return -1;
            } finally {
                // Commits only when the loop finished and setTransactionSuccessful ran; otherwise
                // it rolls back.
                db.endTransaction();
            }
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "DATA_SI_weekly";
        /**
         * "_id int primary key" gives insert or replace a unique key to match on, so resent rows
         * overwrite earlier ones.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + "_id int primary key"
                + ", " + Constants.C_PID + " int"
                + ", " + Constants.C_DATE + " long"
                + ", " + Constants.C_INSPECTOR + " int"
                + ", " + Constants.C_TRADE + " int"
                + ", " + Constants.C_SCORE + " int"
                + ", " + Constants.C_ACTIVE + " int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        /**
         * These keys are read from each ContentValues and also name the SQL columns.
         */
        public static final String C_PID = "projectid";
        public static final String C_DATE = "date";
        public static final String C_INSPECTOR = "inspector";
        public static final String C_TRADE = "trade";
        public static final String C_SCORE = "score";
        public static final String C_ACTIVE = "active";

    }
}
