/*
 * Exposes the UP_DSE_Assessment table through an Android content provider and writes batches of
 * assessment rows into it. onCreate passes the class's simple name, a database helper and the
 * table name to the base provider's init, and getType chooses the MIME type from the id in the
 * URI. Constants carries sixteen data column names, the create and drop statements, and two ALTER
 * TABLE statements that add job_title and supervisor to a table lacking them. The helper's
 * bulkInsert writes a whole ContentValues array with one compiled insert inside a single
 * transaction, keeping all rows or none.
 */
package com.tormevel.flexconnector.content.provider.upload.dse;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_DSE_Assessment extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_dse_assessment";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    @Override
    public boolean onCreate() {
        super.init(Push_DSE_Assessment.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId gives the multi-row type; zero or higher gives the single-row
        // type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE="UP_DSE_Assessment";
        public static final String C_EMPLOYEEID="employeeid";
        /**
         * The constant is named for a date but the column it names is end; it is the only column
         * bound as a long.
         */
        public static final String C_DATE="end";
        public static final String C_COMPANY="company";
        public static final String C_AUDITOR="auditor";
        public static final String C_SAVE="savestep";
        public static final String C_HAND="hand";
        public static final String C_WORKSTATION="workstation";
        public static final String C_KEYTASKS="keytasks";
        public static final String C_COMMENTS="comments";
        public static final String C_EMPLOYEE_SIGNATURE ="employee_signature";
        public static final String C_AUDITOR_SIGNATURE="auditor_signature";
        public static final String C_LAT="lat";
        public static final String C_LON="lon";
        public static final String C_SUB="submitted";

        public static final String C_JOB_TITLE="job_title";
        public static final String C_SUPERVISOR="supervisor";

        /**
         * job_title and supervisor are already part of the fresh schema, so the two upgrade
         * statements below are only needed for a table created before they existed.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+C_EMPLOYEEID+" int, "+C_DATE+" long, "+C_COMPANY+" int,"+C_AUDITOR+" int,"+C_SAVE+" string,"
                +C_HAND+" string,"+C_WORKSTATION+" string,"+C_KEYTASKS+" string,"+C_COMMENTS+" string,"+C_EMPLOYEE_SIGNATURE+" string,"+C_AUDITOR_SIGNATURE+" string,"+C_LAT+" string,"+C_LON+" string,"+C_SUB+" int,"+C_JOB_TITLE+" string,"+C_SUPERVISOR+" string )";
        /**
         * SQLite rejects ADD for a column that already exists, so running this against a table
         * built from the current TABLE_CREATE raises an error.
         */
        public static final String TABLE_UPGRADE_219_1 = "ALTER TABLE " + TABLE + " ADD " + C_JOB_TITLE + " String ";
        public static final String TABLE_UPGRADE_219_2 = "ALTER TABLE " + TABLE + " ADD " + C_SUPERVISOR + " String ";
        /**
         * IF EXISTS keeps the drop from failing when the table is absent.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " +TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same connect.db file name and version 331 as the other upload providers in
            // these files.
            super(context, "connect.db", null, 331);

        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {



            // One transaction around the whole loop makes the batch atomic and saves a commit per
            // row.
            db.beginTransaction();
            try {
                // The 16 given for the placeholder list has to equal the sixteen columns named;
                // _id is omitted so SQLite numbers each new row itself.
                int i = 1;
                SQLiteStatement ins = db.compileStatement("insert or replace into " + Constants.TABLE + " ("
                        +Constants.C_EMPLOYEEID+","
                        +Constants.C_DATE+","
                        +Constants.C_COMPANY+","
                        +Constants.C_AUDITOR+","
                        +Constants.C_SAVE+","
                        +Constants.C_HAND+","
                        +Constants.C_WORKSTATION+","
                        +Constants.C_KEYTASKS+","
                        +Constants.C_COMMENTS+","
                        +Constants.C_EMPLOYEE_SIGNATURE+","
                        +Constants.C_AUDITOR_SIGNATURE+","
                        +Constants.C_LAT+","
                        +Constants.C_LON+","
                        +Constants.C_SUB+","
                        +Constants.C_JOB_TITLE+","
                        +Constants.C_SUPERVISOR+""
                        +") values ("
                        + util_String.implode(",", util_String.repeat("?", 16)) + ")");
                for (ContentValues initialValues : values) {
                    // Parameter positions restart for each row and advance even past missing keys,
                    // so employeeid is always 1 and supervisor always 16.
                    i = 1;

                    // The (int) cast only unboxes an Integer; a Long or String under this key
                    // throws ClassCastException and fails the batch.
                    if (initialValues.get(Constants.C_EMPLOYEEID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_EMPLOYEEID)));
                    i++;

                    // Here the cast is (long), so the end value must be stored as a Long; an
                    // Integer would fail the cast and roll back the batch.
                    if (initialValues.get(Constants.C_DATE) != null) ins.bindLong(i, (long)initialValues.get(Constants.C_DATE));
                    i++;

                    if (initialValues.get(Constants.C_COMPANY) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_COMPANY)));
                    i++;

                    if (initialValues.get(Constants.C_AUDITOR) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_AUDITOR)));
                    i++;

                    if (initialValues.get(Constants.C_SAVE) != null) ins.bindString(i, (String) initialValues.get(Constants.C_SAVE));
                    i++;

                    if (initialValues.get(Constants.C_HAND) != null) ins.bindString(i, (String) initialValues.get(Constants.C_HAND));
                    i++;

                    if (initialValues.get(Constants.C_WORKSTATION) != null) ins.bindString(i, (String) initialValues.get(Constants.C_WORKSTATION));
                    i++;

                    if (initialValues.get(Constants.C_KEYTASKS) != null) ins.bindString(i, (String) initialValues.get(Constants.C_KEYTASKS));
                    i++;

                    if (initialValues.get(Constants.C_COMMENTS) != null) ins.bindString(i, (String) initialValues.get(Constants.C_COMMENTS));
                    i++;

                    if (initialValues.get(Constants.C_EMPLOYEE_SIGNATURE) != null) ins.bindString(i, (String) initialValues.get(Constants.C_EMPLOYEE_SIGNATURE));
                    i++;

                    if (initialValues.get(Constants.C_AUDITOR_SIGNATURE) != null) ins.bindString(i, (String) initialValues.get(Constants.C_AUDITOR_SIGNATURE));
                    i++;

                    // lat and lon are bound as strings, so callers must put them as String values,
                    // not numbers.
                    if (initialValues.get(Constants.C_LAT) != null) ins.bindString(i, (String) initialValues.get(Constants.C_LAT));
                    i++;

                    if (initialValues.get(Constants.C_LON) != null) ins.bindString(i, (String) initialValues.get(Constants.C_LON));
                    i++;

                    // submitted is read as an Integer like the other int columns.
                    if (initialValues.get(Constants.C_SUB) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_SUB)));
                    i++;

                    if (initialValues.get(Constants.C_JOB_TITLE) != null) ins.bindString(i, (String) initialValues.get(Constants.C_JOB_TITLE));
                    i++;

                    if (initialValues.get(Constants.C_SUPERVISOR) != null) ins.bindString(i, (String) initialValues.get(Constants.C_SUPERVISOR));
                    i++;

                    ins.executeInsert();
                    // Clearing resets all sixteen parameters to NULL, so a key absent from a row
                    // stores NULL instead of the previous row's value.
                    ins.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                // Skipping setTransactionSuccessful means endTransaction rolls back the rows
                // already executed; a null array, a null element or a compile failure also ends
                // here with -1.
                return -1;
            } finally {
                db.endTransaction();
            }

            // The result is the input length, so two rows give 2 and an empty array gives 0 after
            // an empty commit.
            return values.length;
        }

    }
}
