/*
 * Serves the STD_EQ_category table of equipment categories through a BaseContentProvider. Each
 * category has names, a description, manual and SLA fields, usage with its unit, active flags, a
 * collection flag, and icon, background and font strings. onCreate gives the base class the nested
 * helper and the table name. The helper's bulkInsert writes batches of 19 columns with one
 * compiled insert-or-replace statement in a single transaction, and logs each row's usage value.
 * Constants holds the create and drop SQL, ALTER statements that add later columns to an existing
 * table, and UPDATE statements on SYS_syncitems for the equipmentcategory entry.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_EquipmentCategory extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipmentcategory";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    class EquipmentCategoryDbHelper extends Helper_DB {
        public EquipmentCategoryDbHelper(Context context) {
            // Shares the connect.db file name and number with the other providers' helpers, so
            // this table sits in the same database.
            super(context, "connect.db", null, 331);
        }


        /**
         * Inserts or replaces all given rows in one transaction using a compiled SQLiteStatement.
         * Returns the number of rows, or -1 on failure.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            // The whole batch runs in one transaction, so either every row is written or, after
            // any exception, none are.
            db.beginTransaction();
            try {
                // These 19 names must line up one-to-one with the 19 placeholders and with the
                // bind calls below, which run in the same order, from _id through font.
                String sql = "insert or replace into " + Constants.TABLE + " (" + "_id" +
                        "," + Constants.C_NAME +
                        "," + Constants.C_DESCRIPTION +
                        "," + Constants.C_WORKORDER +
                        "," + Constants.C_MANUAL +
                        "," + Constants.C_SLADOC +
                        "," + Constants.C_SLANAME +
                        "," + Constants.C_SLAFREQUENCY +
                        "," + Constants.C_SLANEXT +
                        "," + Constants.C_SLANOTEDAYS +
                        "," + Constants.C_DISPLAYORDER +
                        "," + Constants.C_USAGE +
                        "," + Constants.C_USAGEUNIT +
                        "," + Constants.C_ACTIVE +
                        "," + Constants.C_SLAACTIVE +
                        "," + Constants.C_COLLECTION +
                        "," + Constants.C_ICON +
                        "," + Constants.C_BACKGROUND +
                        "," + Constants.C_FONT +
                        ") values (" +
                        util_String.implode(",", util_String.repeat("?", 19)) +
                        ")";

                // The statement is compiled once for the batch; each row only rebinds parameters
                // and executes it.
                SQLiteStatement statement = db.compileStatement(sql);

                for (ContentValues value : values) {
                    int i = 1;
                    // _id is always bound first, at position 1. A missing or non-Integer _id
                    // throws and fails the batch.
                    statement.bindLong(i++, (Integer) value.get("_id"));

                    // A null name leaves position 2 unbound but still advances the index, so
                    // description stays at position 3 and name is stored as NULL.
                    if (value.get(Constants.C_NAME) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_NAME));
                    else
                        i++;

                    if (value.get(Constants.C_DESCRIPTION) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_DESCRIPTION));
                    else
                        i++;

                    // Integer fields such as workorder are unboxed and bound with bindLong. A Long
                    // stored under this key would fail the cast and end the batch with -1.
                    if (value.get(Constants.C_WORKORDER) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_WORKORDER));
                    else
                        i++;

                    if (value.get(Constants.C_MANUAL) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_MANUAL));
                    else
                        i++;

                    if (value.get(Constants.C_SLADOC) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_SLADOC));
                    else
                        i++;

                    if (value.get(Constants.C_SLANAME) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_SLANAME));
                    else
                        i++;

                    if (value.get(Constants.C_SLAFREQUENCY) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_SLAFREQUENCY));
                    else
                        i++;

                    // slanext is read as Long, while the neighbouring slafrequency and slanotes
                    // are read as Integer. Callers must put each value with the matching boxed
                    // type.
                    if (value.get(Constants.C_SLANEXT) != null)
                        statement.bindLong(i++, (Long) value.get(Constants.C_SLANEXT));
                    else
                        i++;

                    if (value.get(Constants.C_SLANOTEDAYS) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_SLANOTEDAYS));
                    else
                        i++;

                    if (value.get(Constants.C_DISPLAYORDER) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_DISPLAYORDER));
                    else
                        i++;

                    // Logs the row's name and usage under the tag EQCAT before binding. A missing
                    // name prints as null instead of failing, because string concatenation accepts
                    // null.
                    if (value.get(Constants.C_USAGE) != null) {
                        Log.i("EQCAT", "--Saving : " + (String) value.get(Constants.C_NAME) + " : " + (Integer) value.get(Constants.C_USAGE));
                        statement.bindLong(i++, (Integer) value.get(Constants.C_USAGE));
                    } else
                        i++;

                    if (value.get(Constants.C_USAGEUNIT) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_USAGEUNIT));
                    else
                        i++;

                    if (value.get(Constants.C_ACTIVE) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_ACTIVE));
                    else
                        i++;

                    if (value.get(Constants.C_SLAACTIVE) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_SLAACTIVE));
                    else
                        i++;

                    if (value.get(Constants.C_COLLECTION) != null)
                        statement.bindLong(i++, (Integer) value.get(Constants.C_COLLECTION));
                    else
                        i++;

                    if (value.get(Constants.C_ICON) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_ICON));
                    else
                        i++;

                    if (value.get(Constants.C_BACKGROUND) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_BACKGROUND));
                    else
                        i++;

                    // font is the last parameter, so a null here needs no index step.
                    if (value.get(Constants.C_FONT) != null)
                        statement.bindString(i++, (String) value.get(Constants.C_FONT));

                    statement.executeInsert();
                    // Every parameter returns to NULL, so a skipped column in the next row is not
                    // filled from this row.
                    statement.clearBindings();
                }

                db.setTransactionSuccessful();
            } catch (Exception ex) {
                // The finally block still runs after this return. Because setTransactionSuccessful
                // was never called, the transaction rolls back and none of the batch is saved.
                return -1;
            } finally {
                db.endTransaction();
            }
            // Returns the input length after the commit, for example 10 for ten categories.
            return values.length;
        }
    }

    public class Constants {

        public static final String TABLE = "STD_EQ_category";

        /**
         * Lists every column, including those the ALTER statements below add, so a new install
         * gets the full table at once. Running those ALTERs against a table made by this statement
         * would fail with a duplicate column name.
         */
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + Constants.TABLE + " ("
                        + "_id" + " int primary key, "
                        + Constants.C_NAME + " string, "
                        + Constants.C_DESCRIPTION + " string, "
                        + Constants.C_WORKORDER + " int, "
                        + Constants.C_MANUAL + " string, "
                        + Constants.C_SLADOC + " string, "
                        + Constants.C_SLANAME + " string, "
                        + Constants.C_SLAFREQUENCY + " int, "
                        + Constants.C_SLANEXT + " long, "
                        + Constants.C_SLANOTEDAYS + " int, "
                        + Constants.C_DISPLAYORDER + " int, "
                        + Constants.C_USAGE + " int, "
                        + Constants.C_USAGEUNIT + " string, "
                        + Constants.C_ACTIVE + " int, "
                        + Constants.C_SLAACTIVE + " int, "
                        + Constants.C_COLLECTION + " int, "
                        + Constants.C_ICON + " string, "
                        + Constants.C_BACKGROUND + " string, "
                        + Constants.C_FONT + " string"
                        + ")";


        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
        /**
         * Adds the collection column to a table that was created without it.
         */
        public static final String TABLE_UPGRADE1 = "ALTER TABLE " + Constants.TABLE + " ADD " + Constants.C_COLLECTION + " int ";

        /**
         * Adds the icon column to an existing table.
         */
        public static final String TABLE_UPGRADE283 = "ALTER TABLE " + Constants.TABLE + " ADD " + Constants.C_ICON + " string ";
        /**
         * Sets lastsync to '1' for the SYS_syncitems row named equipmentcategory;
         * TABLE_UPGRADE283_3 then sets that row's nextsync to '0'.
         */
        public static final String TABLE_UPGRADE283_2 = "UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentcategory'";
        public static final String TABLE_UPGRADE283_3 = "UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentcategory'";

        /**
         * This statement and the next add the background and font columns to an existing table,
         * one ALTER each.
         */
        public static final String TABLE_UPGRADE_323_1 = "ALTER TABLE " + Constants.TABLE + " ADD " + Constants.C_BACKGROUND + " string ";
        public static final String TABLE_UPGRADE_323_2 = "ALTER TABLE " + Constants.TABLE + " ADD " + Constants.C_FONT + " string ";
        /**
         * Repeats the same two SYS_syncitems updates as the 283 pair, again for the
         * equipmentcategory row.
         */
        public static final String TABLE_UPGRADE_323_3 = "UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentcategory'";
        public static final String TABLE_UPGRADE_323_4 = "UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentcategory'";


        public static final String C_NAME = "name";
        public static final String C_DESCRIPTION = "description";
        public static final String C_WORKORDER = "workorder";
        public static final String C_MANUAL = "manual";
        public static final String C_SLADOC = "sladoc";

        public static final String C_SLANAME = "slaname";
        public static final String C_SLAFREQUENCY = "slafrequency";
        public static final String C_SLANEXT = "slanext";
        public static final String C_SLANOTEDAYS = "slanotes";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_USAGE = "usage";
        public static final String C_USAGEUNIT = "usageunit";
        public static final String C_ACTIVE = "active";
        public static final String C_SLAACTIVE = "slaactive";
        public static final String C_COLLECTION = "collection";
        public static final String C_ICON = "icon";
        public static final String C_BACKGROUND = "background";
        public static final String C_FONT = "font";

    }

    @Override
    public boolean onCreate() {
        super.init(Provider_EquipmentCategory.class.getSimpleName(), new EquipmentCategoryDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId below zero selects the directory MIME type; any other value selects the item type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }
}
