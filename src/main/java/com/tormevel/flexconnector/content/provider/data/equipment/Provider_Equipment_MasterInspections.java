/*
 * Serves the STD_EQI_masterinspections table as a content provider built on BaseContentProvider,
 * with DbHelper writing batches into connect.db. Constants carries the table and column names, the
 * create and drop SQL, and statements for bringing an older table up to the current columns. The
 * ALTER statements add declaration, wolink, signoff, appdefault and failowner, which TABLE_CREATE
 * already includes, so they only suit a table made without them. Two UPDATE statements rewrite
 * this provider's row in SYS_syncitems. bulkInsert binds twelve values per row by position and
 * commits the whole batch in one transaction.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Equipment_MasterInspections extends BaseContentProvider {

    /**
     * CONTENT_URI and both MIME strings are built from this authority, and the SYS_syncitems
     * updates below look up its last part as a name.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_inspection_master_inspections";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

    public class Constants {
        public static final String TABLE = "STD_EQI_masterinspections";

        public static final String C_TITLE = "title";
        public static final String C_DESCRIPTION = "description";
        public static final String C_CATEGORY = "category";
        public static final String C_NOTE = "notedays";
        public static final String C_FREQUENCY = "frequency";
        public static final String C_ACTIVE = "active";
        public static final String C_DECLARATION = "declaration";
        public static final String C_WOLINK = "wolink";
        public static final String C_SIGNOFF = "signoff";
        public static final String C_APPDEFAULT = "appdefault";
        public static final String C_FAILOWNER = "failowner";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
        /**
         * The insert names each column, so the order here need not match it. A new column needs an
         * entry here, an ALTER for existing tables and a new slot in bulkInsert.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + Constants.TABLE
                + " (_id int primary key, "
                + C_TITLE + " string, "
                + C_DESCRIPTION + " string, "
                + C_CATEGORY + " int, "
                + C_NOTE + " int, "
                + C_FREQUENCY + " int, "
                + C_ACTIVE + " int, "
                + C_DECLARATION + " string, "
                + C_WOLINK + " int, "
                + C_SIGNOFF + " int, "
                + C_APPDEFAULT + " int, "
                + C_FAILOWNER + " int )";


        /**
         * declaration is added without a DEFAULT, so rows already in the table read NULL there,
         * while the other added columns give existing rows 0.
         */
        public static final String TABLE_UPDATE_158_1 = "ALTER TABLE STD_EQI_masterinspections ADD COLUMN declaration String ";
        public static final String TABLE_UPDATE_158_2 = "ALTER TABLE STD_EQI_masterinspections ADD COLUMN wolink int DEFAULT 0";
        public static final String TABLE_UPDATE_203_1 = "ALTER TABLE STD_EQI_masterinspections ADD COLUMN signoff int DEFAULT 0";

        public static final String TABLE_UPDATE_254 = "ALTER TABLE STD_EQI_masterinspections ADD COLUMN appdefault int DEFAULT 0";


        /**
         * SQLite rejects ADD COLUMN for a column the table already has, so each ALTER suits only a
         * table created before that column existed.
         */
        public static final String TABLE_UPDATE_322_1 = "ALTER TABLE STD_EQI_masterinspections ADD COLUMN failowner int DEFAULT 0";

        /**
         * The name matches the text after "com.tormevel.flexconnector." in CONTENT_AUTHORITY. Keep the
         * two in step, or these updates touch no row.
         */
        public static final String TABLE_UPGRADE_322_2 = "UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipment_inspection_master_inspections'";
        /**
         * Together with the statement above, this writes the text values '1' and '0' into lastsync
         * and nextsync of the same SYS_syncitems row.
         */
        public static final String TABLE_UPGRADE_322_3 = "UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipment_inspection_master_inspections'";

    }

    public Provider_Equipment_MasterInspections() {

    }

    @Override
    public boolean onCreate() {
        // Hands the base class its name, a new DbHelper and the table it serves.
        super.init(Provider_Equipment_MasterInspections.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from the base class's getId means the URI names no single row and gets the
        // dir type; 0 or more gets the item type.
        if (getId(uri) < 0) {
            return MULTIPLE_RECORDS_MIME_TYPE;
        } else {
            return SINGLE_RECORD_MIME_TYPE;
        }
    }


    class DbHelper extends Helper_DB {

        public DbHelper(Context context) {
            // Each helper in these files opens connect.db with version 331, so a version change
            // belongs in all of them together.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // Start a transaction so any failure rolls back all rows.
            db.beginTransaction();
            // The twelve placeholders must match the twelve columns named, because each is bound
            // by position: _id is slot 1, title 2, and so on to failowner at 12.
            try {

                //* id,title,description,category,notedays,frequency,active,declaration,wolink,signoff,appdefault,failowner
                String sql = "insert or replace into " + Constants.TABLE + " (_id,"
                        + Constants.C_TITLE + ","
                        + Constants.C_DESCRIPTION + ","
                        + Constants.C_CATEGORY + ","
                        + Constants.C_NOTE + ","
                        + Constants.C_FREQUENCY + ","
                        + Constants.C_ACTIVE + ","
                        + Constants.C_DECLARATION + ","
                        + Constants.C_WOLINK + ","
                        + Constants.C_SIGNOFF + ","
                        + Constants.C_APPDEFAULT + ","
                        + Constants.C_FAILOWNER
                        + ") values ("
                        + util_String.implode(",", util_String.repeat("?", 12))
                        + ")";

                // Compiled once and reused per row. insert or replace swaps a row with the same
                // _id for the new one entirely, so a column missing from the input becomes NULL
                // instead of keeping its old value.
                SQLiteStatement sqlStatement = db.compileStatement(sql);

                int field = 1;
                for (ContentValues val : values) {

                    field = 1;

                    // _id is required. A missing key unboxes null and a non-Integer value fails
                    // the cast; either throws, and the batch is rolled back.
                    sqlStatement.bindLong(field++, (Integer) val.get("_id"));
                    if (val.get("title") != null)
                        sqlStatement.bindString(field, (String) val.get("title"));
                    // field advances whether or not the value was bound, which keeps each later
                    // column at its slot, and an unbound slot is written as NULL.
                    field++;
                    if (val.get("description") != null)
                        sqlStatement.bindString(field, (String) val.get("description"));
                    field++;
                    if (val.get("category") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("category"));
                    field++;
                    if (val.get("notedays") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("notedays"));
                    field++;
                    if (val.get("frequency") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("frequency"));
                    field++;
                    if (val.get("active") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("active"));
                    field++;
                    // declaration is bound as text, while wolink, signoff, appdefault and
                    // failowner are bound as integers and must arrive as Integer objects.
                    if (val.get("declaration") != null)
                        sqlStatement.bindString(field, (String) val.get("declaration"));
                    field++;
                    if (val.get("wolink") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("wolink"));
                    field++;
                    if (val.get("signoff") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("signoff"));
                    field++;
                    if (val.get("appdefault") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("appdefault"));
                    field++;
                    if (val.get("failowner") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("failowner"));
                    // failowner is slot 12, the last one, so no increment precedes the insert.
                    sqlStatement.executeInsert();
                    // Resets all slots to NULL so that a value absent from the next row is not
                    // taken from this one.
                    sqlStatement.clearBindings();

                }

                // Without this mark, endTransaction in finally rolls back the batch.
                db.setTransactionSuccessful();

            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                // finally still runs and ends the transaction uncommitted, so -1 means no row of
                // the batch is kept.
                return -1;
            } finally {
                db.endTransaction();
            }

            // Counts every input row, new or replacing. An empty array commits nothing and returns
            // 0.
            return values.length;
        }

    }
}
