/*
 * Defines a content provider over the STD_IA_types table and the SQL that creates and alters that
 * table. onCreate gives BaseContentProvider a tag, a database helper and the table name, and
 * getType picks a MIME type from the id that getId reads from the URI. The inner helper writes a
 * batch through one compiled insert-or-replace statement inside a single transaction. Constants
 * holds the names and SQL that the statement has to match.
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

public class Provider_IAType extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY =  "com.tormevel.flexconnector" + "." + "ia_type";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public boolean onCreate() {
        // Runs when the provider starts and passes the class's simple name, a helper built from
        // getContext() and the table name to the base class.
        super.init(Provider_IAType.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
        return true;
    }
    public String getType(final Uri uri) {
        // A negative result from getId gets the directory type, and zero or any positive id gets
        // the item type.
        return (getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    /**
     * Opens connect.db and overrides bulkInsert so that one prepared statement serves every row of
     * a batch.
     */
    class EmployeeGroupDbHelper extends Helper_DB {
        public EmployeeGroupDbHelper(Context context) {
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // A single transaction covers all rows, so if any row fails, the rows already written
            // in this call are rolled back.
            db.beginTransaction();
            try {
                // The placeholder count of 20 must equal the number of columns named below, so a
                // new column needs both a higher count and another bind step.
                final String columns =  util_String.implode(",", util_String.repeat("?", 20));
                // Insert or replace means that a row whose _id already exists, either in the table
                // or earlier in the batch, is replaced whole, and any column missing from the new
                // values becomes NULL.
                SQLiteStatement insert = db.compileStatement("insert or replace into " + Constants.TABLE + " (_id,projectid,name,enableSpecial,enableLocation,enableMOV,enableRR,enableCAP,enableMinor,enableObservation,enableSignature,background,font,do,enabled,active,allowUnfinished,enablePre,enablePost,enableReview) " +
                        "values (" + columns + ")"
                );
                for (ContentValues value : values) {
                    // missing values are skipped so their column stays NULL
                    int i = 1;
                    // The _id is cast to Integer and unboxed without a null check, so a missing
                    // _id or a Long value throws, the catch returns -1 and the batch rolls back.
                    insert.bindLong(i++, (Integer) value.get(BaseColumns._ID));
                    // Every column keeps a fixed slot, and the index still advances when a value
                    // is missing. For example, values holding only _id and name bind slot 1, skip
                    // slot 2, bind slot 3 and leave slots 4 to 20 unbound.
                    if (value.get("projectid") != null) insert.bindLong(i++, (Integer) value.get("projectid"));
                    else i++;
                    if (value.get("name") != null) insert.bindString(i++, (String) value.get("name"));
                    else i++;
                    if (value.get("enableSpecial") != null) insert.bindLong(i++, (Integer) value.get("enableSpecial"));
                    else i++;
                    if (value.get("enableLocation") != null) insert.bindLong(i++, (Integer) value.get("enableLocation"));
                    else i++;
                    if (value.get("enableMOV") != null) insert.bindLong(i++, (Integer) value.get("enableMOV"));
                    else i++;
                    if (value.get("enableRR") != null) insert.bindLong(i++, (Integer) value.get("enableRR"));
                    else i++;
                    if (value.get("enableCAP") != null) insert.bindLong(i++, (Integer) value.get("enableCAP"));
                    else i++;
                    if (value.get("enableMinor") != null) insert.bindLong(i++, (Integer) value.get("enableMinor"));
                    else i++;
                    if (value.get("enableObservation") != null) insert.bindLong(i++, (Integer) value.get("enableObservation"));
                    else i++;
                    if (value.get("enableSignature") != null) insert.bindLong(i++, (Integer) value.get("enableSignature"));
                    else i++;
                    if (value.get("background") != null) insert.bindString(i++, (String) value.get("background"));
                    else i++;
                    if (value.get("font") != null) insert.bindString(i++, (String) value.get("font"));
                    else i++;
                    if (value.get("do") != null) insert.bindLong(i++, (Integer) value.get("do"));
                    else i++;
                    if (value.get("enabled") != null) insert.bindLong(i++, (Integer) value.get("enabled"));
                    else i++;
                    if (value.get("active") != null) insert.bindLong(i++, (Integer) value.get("active"));
                    else i++;
                    if (value.get("allowUnfinished") != null) insert.bindLong(i++, (Integer) value.get("allowUnfinished"));
                    else i++;
                    if (value.get("enablePre") != null) insert.bindLong(i++, (Integer) value.get("enablePre"));
                    else i++;
                    if (value.get("enablePost") != null) insert.bindLong(i++, (Integer) value.get("enablePost"));
                    else i++;
                    if (value.get("enableReview") != null) insert.bindLong(i++, (Integer) value.get("enableReview"));
                    insert.executeInsert();
                    // Clearing after each row stops values bound for one row from staying in the
                    // slots that the next row skips.
                    insert.clearBindings();
                }
                // This is reached only after every row has run, so the endTransaction in finally
                // commits instead of rolling back.
                db.setTransactionSuccessful();
            } catch (Exception e) { return -1;
            } finally { db.endTransaction(); }
            // Returns the number of ContentValues passed in rather than the number of rows
            // changed, so an empty array returns 0.
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "STD_IA_types";

        /**
         * bulkInsert writes these column names as literals instead of using the constants, so a
         * rename has to be made in both places.
         */
        public static final String C_PROJECT = "projectid";
        public static final String C_NAME = "name";
        public static final String C_EN_SPECIAL = "enableSpecial";
        public static final String C_EN_LOCATION = "enableLocation";
        public static final String C_EN_MOV = "enableMOV";
        public static final String C_EN_RR = "enableRR";
        public static final String C_EN_CAP = "enableCAP";
        public static final String C_EN_MINOR = "enableMinor";
        public static final String C_EN_OBSERVATION = "enableObservation";
        public static final String C_EN_SIGNATURE = "enableSignature";
        public static final String C_BACKGROUND = "background";
        public static final String C_FONT = "font";
        public static final String C_DISPLAYORDER = "do";
        public static final String C_ENABLED = "enabled";
        public static final String C_ACTIVE = "active";
        public static final String C_ALLOWUNFINISHED = "allowUnfinished";
        public static final String C_ENABLE_PRE = "enablePre";
        public static final String C_ENABLE_POST = "enablePost";
        public static final String C_ENABLE_REVIEW = "enableReview";


        public static final String TABLE_CREATE = "create table " + "IF NOT EXISTS  " +TABLE + " (" +
                BaseColumns._ID + " int primary key, " +
                C_PROJECT + " int, " +
                C_NAME + " string, " +
                C_EN_SPECIAL + " int, " +
                C_EN_LOCATION + " int, " +
                C_EN_MOV + " int, " +
                C_EN_RR + " int, " +
                C_EN_CAP + " int, " +
                C_EN_MINOR + " int, " +
                C_EN_OBSERVATION + " int, " +
                C_EN_SIGNATURE + " int, " +
                C_BACKGROUND + " string, " +
                C_FONT + " string, " +
                C_DISPLAYORDER + " int, " +
                C_ENABLED + " int, " +
                C_ACTIVE + " int, " +
                C_ALLOWUNFINISHED + " int, " +
                C_ENABLE_PRE + " int, " +
                C_ENABLE_POST + " int, " +
                C_ENABLE_REVIEW + " int " +
                ")";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
        /**
         * Adds allowUnfinished to a table that lacks it. SQLite rejects it as a duplicate column
         * on a table built from the current TABLE_CREATE.
         */
        public static final String UPGRATE_219 = "ALTER TABLE " + TABLE + " ADD " + C_ALLOWUNFINISHED + " int ";



        /**
         * SQLite adds one column per ALTER TABLE, so each of the three new columns has its own
         * statement.
         */
        public static final String UPGRATE_253_1 = "ALTER TABLE " + TABLE + " ADD " + C_ENABLE_PRE + " int ";
        public static final String UPGRATE_253_2 = "ALTER TABLE " + TABLE + " ADD " + C_ENABLE_POST + " int ";
        public static final String UPGRATE_253_3 = "ALTER TABLE " + TABLE + " ADD " + C_ENABLE_REVIEW + " int ";


    }
}
