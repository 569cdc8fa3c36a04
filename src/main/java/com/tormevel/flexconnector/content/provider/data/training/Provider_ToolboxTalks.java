/*
 * Exposes the toolbox talk table through a content provider and supplies a batch writer for it.
 * onCreate hands the provider's simple class name, a database helper and the table name to the
 * base class. getType picks the single-row or multi-row MIME type from the id that the base class
 * reads from the URI. Constants holds the table and column names and the create, drop and
 * add-column statements. The helper's bulkInsert writes rows in one transaction through a prepared
 * insert-or-replace whose parameter order follows its column list.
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

public class Provider_ToolboxTalks extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.toolboxtalks";
    /**
     * The authority is both the URI host and the suffix of the two MIME types below, so changing
     * it changes all three values.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    @Override
    public boolean onCreate() {
        super.init(Provider_ToolboxTalks.class.getSimpleName(),new ToolboxTalkDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from the base class's getId selects the directory type; an id of zero or
        // more selects the item type.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "DATA_TTX_toolboxtalks";
        /**
         * The column names are used through Constants before they are declared; this compiles
         * because they are constant strings inlined at compile time. _id is the primary key, which
         * is what insert or replace in bulkInsert matches on to overwrite a row.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" +
                "_id" + " int primary key, " +
                Constants.C_TOPIC + " string, " +
                Constants.C_PRESENTER + " int, " +
                Constants.C_PRESENTER_EXTERNAL + " string, " +
                Constants.C_PROJECTID + " int, " +
                Constants.C_DATE + " long, " +
                Constants.C_OWNER + " int, " +
                Constants.C_STATUS + " int," +
                Constants.C_CONTENT + " string," +
                Constants.C_LIBID + " int)";

        public static final String C_TOPIC = "topic";
        public static final String C_PRESENTER = "presenter";
        public static final String C_PRESENTER_EXTERNAL = "presenter_external";
        public static final String C_PROJECTID = "projectid";
        public static final String C_DATE = "date";
        public static final String C_OWNER = "owner";
        public static final String C_STATUS = "status";
        public static final String C_CONTENT = "content";
        public static final String C_LIBID = "libid";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        /**
         * Adds the libid column to a table created without it; SQLite rejects it with a duplicate
         * column error if the column already exists.
         */
        public static final String UPGRADE_195_1 = "ALTER TABLE " + TABLE + " ADD COLUMN " + C_LIBID + " int ";
    }

    class ToolboxTalkDbHelper extends Helper_DB {
        public ToolboxTalkDbHelper(Context context) {
            // Passes the file name connect.db and version 331 to Helper_DB; the other two helpers
            // here pass the same pair.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {
                // Binding is by position, so these ten columns and ten placeholders must keep the
                // same count and order as the bind calls below.
                SQLiteStatement insert = db
                        .compileStatement("insert or replace into "+ Constants.TABLE+" ("

                                + "_id" + ","
                                + Constants.C_TOPIC + " , "
                                + Constants.C_PRESENTER + " , "
                                + Constants.C_PRESENTER_EXTERNAL + " , "
                                + Constants.C_PROJECTID + " , "
                                + Constants.C_DATE + " , "
                                + Constants.C_OWNER + " , "
                                + Constants.C_STATUS + " , "
                                + Constants.C_CONTENT + ", "
                                + Constants.C_LIBID + " "
                                + ") values (" + util_String.implode(",", util_String.repeat("?", 10)) + ")");

                for (ContentValues v : values) {
                    // SQLite parameter indexes start at 1. Each absent value still advances count
                    // so later values keep their slots: with topic missing, _id binds to 1, slot 2
                    // is skipped and presenter binds to 3.
                    int count = 1;

                    // _id is bound with no null check and cast to Integer, so a row without _id,
                    // or with a Long id, throws and the whole call returns -1.
                    insert.bindLong(count++, (Integer) v.get("_id"));

                    if (v.get(Constants.C_TOPIC) != null)
                        insert.bindString(count++, (String) v.get(Constants.C_TOPIC));
                    else
                        count++;

                    if (v.get(Constants.C_PRESENTER) != null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_PRESENTER));
                    else
                        count++;

                    if (v.get(Constants.C_PRESENTER_EXTERNAL) != null) {
                        insert.bindString(count++, (String) v.get(Constants.C_PRESENTER_EXTERNAL));
                    } else
                        count++;

                    if (v.get(Constants.C_PROJECTID) != null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_PROJECTID));
                    else
                        count++;

                    // date is the only numeric field cast to Long; an Integer stored under it
                    // throws ClassCastException.
                    if (v.get(Constants.C_DATE) != null)
                        insert.bindLong(count++, (Long) v.get(Constants.C_DATE));
                    else
                        count++;

                    if (v.get(Constants.C_OWNER) != null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_OWNER));
                    else
                        count++;

                    if (v.get(Constants.C_STATUS) != null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_STATUS));
                    else
                        count++;

                    if (v.get(Constants.C_CONTENT) != null)
                        insert.bindString(count++, (String) v.get(Constants.C_CONTENT));
                    else
                        count++;

                    // libid is the last parameter, so no later slot needs count advanced when it
                    // is absent.
                    if (v.get(Constants.C_LIBID) != null)
                        insert.bindLong(count++, (Integer) v.get(Constants.C_LIBID));

                    insert.executeInsert();
                    // Clearing bindings after each row resets every parameter to NULL, so a slot
                    // skipped in this row cannot carry the previous row's value.
                    insert.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception returns -1; since setTransactionSuccessful was not reached,
                // endTransaction in finally rolls back every row written so far in this call.
                if (e.getMessage() == null)
                    return -1;
                else
                    e.getMessage();
                return -1;
            } finally {
                db.endTransaction();
            }
            // Reached only after a commit, so this is the number of rows written, 0 for an empty
            // array.
            return values.length;
        }
    }

}
