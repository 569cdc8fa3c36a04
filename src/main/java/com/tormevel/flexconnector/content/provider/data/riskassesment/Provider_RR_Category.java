/*
 * Exposes the DATA_RR_Category table of connect.db as a content provider, with its authority, URI
 * and MIME types declared here. Other data access is left to BaseContentProvider, which onCreate
 * sets up with a tag, an RR_CategoryDbHelper and the table name. Bulk loads go through the
 * helper's bulkInsert, which reuses one compiled seven-column insert-or-replace statement across
 * the whole array in one transaction. Constants supplies both the schema SQL and the keys each
 * ContentValues is read by.
 */
package com.tormevel.flexconnector.content.provider.data.riskassesment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_RR_Category extends BaseContentProvider {

    /**
     * The authority of this content provider.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Category";

    /**
     * The content uri for this table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Mime type for a list of records.
     */
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    /**
     * Mime type for individual records.
     */
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

    @Override
    public String getType(Uri uri) {
        // getId returning a negative number marks a request for the whole table; anything else is
        // treated as one record.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    @Override
    public boolean onCreate() {
        // The table name here is the same as Constants.TABLE used in bulkInsert.
        super.init(Provider_RR_Category.class.getSimpleName(), new RR_CategoryDbHelper(getContext()),  "DATA_RR_Category");
        return true;
    }

    class RR_CategoryDbHelper extends Helper_DB {

        public RR_CategoryDbHelper(Context context) {
            // Same database file and version 331 as the other helpers over connect.db, so all
            // these tables live in one file.
            super(context, "connect.db", null, 331);
        }


        /**
         * Writes every row or none. The first exception skips setTransactionSuccessful,
         * endTransaction then rolls everything back, and -1 is returned. Otherwise the result is
         * insertValues.length, for example 12 for twelve categories. Passing an empty array
         * returns 0.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] insertValues) {
            db.beginTransaction();
            Exception error = null;
            try {
                // Seven columns map to bind positions 1 to 7 in this order, matching the seven
                // placeholders from repeat. An _id that already exists is replaced, so reloading a
                // category overwrites it rather than failing.
                String sql ="insert or replace into "+Constants.TABLE+" (_id,name,description,displayorder,background,font,active) " +
                        "values ("+util_String.implode(",",util_String.repeat("?",7))+")";
                SQLiteStatement stmt = db.compileStatement(sql);
                int bindId;

                // Positions are restarted at 1 for each row because the same statement is rebound
                // per ContentValues.
                for (ContentValues cv : insertValues) {
                    bindId=1;
                    // Every row needs an Integer _id: a missing key throws on unboxing and a Long
                    // fails the cast, and either aborts the batch with -1.
                    stmt.bindLong(bindId++, (Integer) cv.get("_id"));
                    // Absent or null fields are skipped, and the parameter stays NULL after the
                    // previous clearBindings. bindId still moves on, so description keeps position
                    // 3 even when name is missing.
                    if(cv.get(Provider_RR_Category.Constants.C_NAME) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_Category.Constants.C_NAME));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Category.Constants.C_DESCRIPTION) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_Category.Constants.C_DESCRIPTION));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Category.Constants.C_DISPLAYORDER) != null){
                        // displayorder and active are bound as longs and must arrive as Integer
                        // objects; a String here fails the cast and rolls back the batch.
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_Category.Constants.C_DISPLAYORDER));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Category.Constants.C_BACKGROUND) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_Category.Constants.C_BACKGROUND));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Category.Constants.C_FONT) != null){
                        stmt.bindString(bindId++, (String) cv.get(Provider_RR_Category.Constants.C_FONT));
                    } else  bindId++;
                    if(cv.get(Provider_RR_Category.Constants.C_ACTIVE) != null){
                        stmt.bindLong(bindId++, (Integer) cv.get(Provider_RR_Category.Constants.C_ACTIVE));
                    } else  bindId++;

                    stmt.executeInsert();
                    // Resets all seven parameters so a skipped field in the next row is written as
                    // NULL, not the value left from this row.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Whether or not the exception has a message, the result is -1; nothing is
                // rethrown.
                if (e.getMessage() != null)
                    error = e;
                else
                    return -1;

                error.getMessage();
                return -1;
            }finally {
                // Always ends the transaction begun at the top; only a reached
                // setTransactionSuccessful makes it commit.
                db.endTransaction();
            }
            return insertValues.length;
        }


    }

    /**
     * Schema SQL and column keys for DATA_RR_Category. _id is read by its literal name, the other
     * six through these keys. Columns declared string take NUMERIC affinity in SQLite, so
     * numeric-looking text such as a font value may be stored as a number.
     */
    public class Constants {

        /**
         * The SQL to create the rr_category table.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + "DATA_RR_Category" + " ("
                                                                    + "_id"+" int primary key, "
                                                                    + "name"+" string, "
                                                                    + "description"+" string, "
                                                                    + "displayorder"+" int, "
                                                                    + "background"+" string,"
                                                                    + "font"+" string,"
                                                                    + "active"+" int "
                                                                    + ")";

        /**
         * The SQL to drop the rr_category table.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + "DATA_RR_Category";

        /**
         * The name of the rr_category table.
         */
        public static final String TABLE = "DATA_RR_Category";

        public static final String C_NAME = "name";

        public static final String C_DESCRIPTION = "description";

        public static final String C_DISPLAYORDER = "displayorder";

        public static final String C_BACKGROUND = "background";

        public static final String C_FONT = "font";

        /**
         * Read as an Integer by bulkInsert and stored in an int column.
         */
        public static final String C_ACTIVE = "active";

    }

}
