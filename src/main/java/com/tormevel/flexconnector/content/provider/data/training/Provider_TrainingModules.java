/*
 * Exposes the training module table through a content provider and supplies a batch writer for it.
 * onCreate registers the provider's simple class name, a database helper and the table name with
 * the base class, and getType maps the URI's id to a MIME type. Constants defines the table, its
 * columns and the create, drop and add-column statements. The helper's bulkInsert writes all given
 * rows in one transaction through a single prepared insert-or-replace statement.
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

public class Provider_TrainingModules extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.trainingmodules";
    /**
     * The authority is both the URI host and the suffix of both MIME types, so changing it changes
     * all three values.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Provider_TrainingModules.class.getSimpleName(),new TrainingDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // The base class's getId yields a negative value for a URI it reads as having no row id,
        // which gives the directory type; any other value gives the item type.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "STD_TM_modules";
        /**
         * The column constants are referenced ahead of their declarations; this works because they
         * are compile-time constants and are inlined into the statement.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" +
                "_id" + " int primary key, " +
                Constants.C_NAME +  " string, " +
                Constants.C_CODE +  " string, " +
                Constants.C_DESCRIPTION +  " string, " +
                Constants.C_DURATION +  " int, " +
                Constants.C_DAYS +  " int, " +
                Constants.C_EXPIRY +  " int, " +
                Constants.C_ACTIVE +  " int, " +
                Constants.C_DELIVERY +  " int " +
                ")";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        public static final String C_NAME = "name";
        public static final String C_CODE = "code";
        public static final String C_DESCRIPTION = "description";
        public static final String C_DURATION = "duration";
        public static final String C_DAYS = "days";
        public static final String C_EXPIRY = "expiry";
        public static final String C_ACTIVE = "active";
        public static final String C_DELIVERY = "deliverymethod";

        /**
         * Adds the deliverymethod column to a table created without it; SQLite reports a duplicate
         * column error if the column is already there.
         */
        public static final String UPGRADE_181_1 = "ALTER TABLE " + TABLE + " ADD COLUMN " + C_DELIVERY + " int ";
    }

    class TrainingDbHelper extends Helper_DB {
        public TrainingDbHelper(Context context) {
            // Uses the same file name and version as the other helpers in this package, so the
            // three helpers point at one database file.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // The nine columns listed must match the nine placeholders and the order of the
                // bind calls, since each value lands in the slot its position gives.
                SQLiteStatement insert = db
                        .compileStatement("insert or replace into "+ Constants.TABLE+" ("
                                + "_id" + ","
                                + Constants.C_NAME + ","
                                + Constants.C_CODE + ","
                                + Constants.C_DESCRIPTION + ","
                                + Constants.C_DURATION + ","
                                + Constants.C_DAYS + ","
                                + Constants.C_EXPIRY + ","
                                + Constants.C_ACTIVE + ","
                                + Constants.C_DELIVERY + ""
                                + ") values (" + util_String.implode(",", util_String.repeat("?", 9)) + ")");

                for (ContentValues v : values) {
                    // Slots are 1-based. A missing field only increments count, leaving that slot
                    // NULL: with name and code absent, _id takes 1, slots 2 and 3 stay NULL and
                    // description takes 4.
                    int count = 1;

                    // _id is required: a missing value fails when unboxed and a Long fails the
                    // Integer cast, either way ending the call with -1.
                    insert.bindLong(count++, (Integer) v.get("_id"));

                    if(v.get(Constants.C_NAME)!=null)
                        insert.bindString(count++, (String)v.get(Constants.C_NAME));
                    else count++;

                    if(v.get(Constants.C_CODE)!=null)
                        insert.bindString(count++, (String)v.get(Constants.C_CODE));
                    else count++;

                    if(v.get(Constants.C_DESCRIPTION)!=null)
                        insert.bindString(count++, (String)v.get(Constants.C_DESCRIPTION));
                    else count++;

                    // Every numeric field here is cast to Integer, so a Long stored in the
                    // ContentValues throws instead of binding.
                    if(v.get(Constants.C_DURATION)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_DURATION));
                    else count++;

                    if(v.get(Constants.C_DAYS)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_DAYS));
                    else count++;

                    if(v.get(Constants.C_EXPIRY)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_EXPIRY));
                    else count++;

                    if(v.get(Constants.C_ACTIVE)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_ACTIVE));
                    else count++;

                    if(v.get(Constants.C_DELIVERY)!=null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_DELIVERY));
                    else count++;

                    insert.executeInsert();
                    // Resets all slots to NULL before the next row so a field absent from that row
                    // is not filled with this row's value.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any failure yields -1, and because the success marker was never set,
                // endTransaction rolls back all rows inserted so far.
                if (e.getMessage() == null)
                    return -1;
                else
                    e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Returned only after a commit: the number of rows written, or 0 when the array is
            // empty.
            return values.length;
        }
    }

}
