/*
 * Stores audit header rows in the UP_SBO_audit table: project, start and end times, company,
 * auditor, save step, free texts, location, submission flag, number, job activity and obvcompany.
 * As in the sibling providers, onCreate hands a helper over connect.db and the table name to
 * BaseContentProvider.init. The helper's bulkInsert binds sixteen values per entry inside one
 * transaction. UPGRADE_311 adds the one column that a table built from an older layout lacks.
 */
package com.tormevel.flexconnector.content.provider.upload.sbo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_SBO_Audit extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sbo_audit";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public class Constants {
        public static final String TABLE = "UP_SBO_audit";
        public static final String C_PID = "projectid";
        public static final String C_STARTDATE = "start";
        public static final String C_COMPLETEDATE = "end";
        public static final String C_COMPANY = "company";
        public static final String C_AUDITOR = "auditor";
        public static final String C_SAVE = "savestep";
        public static final String C_COMMENTS = "comments";
        public static final String C_OBJECTIVE = "objective";
        public static final String C_SUPERVISOR = "supervisor";
        public static final String C_SIGNATURE = "signature";

        public static final String C_LAT = "lat";
        public static final String C_LON = "lon";
        public static final String C_SUB = "submitted";
        public static final String C_NUMBER = "number";
        public static final String C_JOB = "jobactivity";
        public static final String C_OBVCOMPANY = "obvcompany";
        /**
         * Must be run only against a table that lacks obvcompany, because TABLE_CREATE already
         * declares it and SQLite rejects adding a column that already exists.
         */
        public static final String UPGRADE_311 = "ALTER TABLE " + TABLE +  " ADD COLUMN " +C_OBVCOMPANY+ " int";

        /**
         * SQLite gives the declared types long and string NUMERIC affinity, so a latitude bound as
         * text such as "51.5" is stored as a REAL value. _id is the only key column.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_PID + " int, "
                + C_STARTDATE + " long, "
                + C_COMPLETEDATE + " long, "
                + C_COMPANY + " int,"
                + C_AUDITOR + " int,"
                + C_SAVE + " string,"
                + C_COMMENTS + " string,"
                + C_OBJECTIVE + " string,"
                + C_SUPERVISOR + " string,"
                + C_SIGNATURE + " string,"
                + C_LAT + " string,"
                + C_LON + " string,"
                + C_SUB + " int,"
                + C_NUMBER + " int,"
                + C_JOB + " string,"
                + C_OBVCOMPANY + " int"
                + " )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }
    @Override
    public boolean onCreate() {
        // init gets the simple class name, the helper and the table name; true signals that the
        // provider started.
        super.init(Push_SBO_Audit.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Constants.TABLE);
        return true;
    }
    @Override
    public String getType(Uri uri) {
        // getId below zero means the directory type; any other value means the item type.
        return getId(uri) < 0
                ? Push_SBO_Audit.MULTIPLE_RECORDS_MIME_TYPE
                : Push_SBO_Audit.SINGLE_RECORD_MIME_TYPE;
    }
    class EquipmentProjectTransderDbHelper extends Helper_DB {
        public EquipmentProjectTransderDbHelper(Context context) {
            // Same database file and version as the other upload providers, so all their tables
            // share connect.db.
            super(context, "connect.db", null, 331);
        }
        @Override
        public int bulkInsert(SQLiteDatabase db,ContentValues[] values){
            db.beginTransaction();
            try {
                // The sixteen columns here must match the 16 given to repeat, and their order sets
                // each value's parameter position. Because _id is omitted, each entry becomes a
                // new row with its own id.
                String insertQuery = "insert or replace into "+Constants.TABLE+" ("
                        +Constants.C_PID+","
                        +Constants.C_STARTDATE+","
                        +Constants.C_COMPLETEDATE+","
                        +Constants.C_COMPANY+","
                        +Constants.C_AUDITOR+","
                        +Constants.C_SAVE+","
                        +Constants.C_COMMENTS+","
                        +Constants.C_OBJECTIVE+","
                        +Constants.C_SUPERVISOR+","
                        +Constants.C_SIGNATURE+","
                        +Constants.C_LAT+","
                        +Constants.C_LON+","
                        +Constants.C_SUB+","
                        +Constants.C_NUMBER+","
                        +Constants.C_JOB+","
                        +Constants.C_OBVCOMPANY
                        +") values ("+util_String.implode(",", util_String.repeat("?",16)) + ")";
                SQLiteStatement stmt = db.compileStatement(insertQuery);
                for (ContentValues v : values) {
                    // cid counts from 1 and is stepped after every column, bound or not. Positions
                    // therefore stay fixed: projectid is 1, start 2, end 3, and so on to
                    // obvcompany at 16, so a null signature still leaves lat at 11.
                    int cid = 1;
                    // projectid, company, auditor, submitted, number and obvcompany must be held
                    // as Integer; any other type throws ClassCastException and fails the batch.
                    if(v.get(Constants.C_PID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_PID)).intValue());
                    cid++;
                   // start and end are cast to Long and unboxed into bindLong, so they must be
                   // stored as Long; an Integer value there throws ClassCastException.
                   if(v.get(Constants.C_STARTDATE) != null) stmt.bindLong(cid,(Long) v.get(Constants.C_STARTDATE));
                    cid++;
                    if(v.get(Constants.C_COMPLETEDATE) != null) stmt.bindLong(cid,(Long) v.get(Constants.C_COMPLETEDATE));
                    cid++;
                    if(v.get(Constants.C_COMPANY) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_COMPANY)).intValue());
                    cid++;
                    if(v.get(Constants.C_AUDITOR) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_AUDITOR)).intValue());
                    cid++;
                    if(v.get(Constants.C_SAVE) != null) stmt.bindString(cid,(String) v.get(Constants.C_SAVE));
                    cid++;
                    if(v.get(Constants.C_COMMENTS) != null) stmt.bindString(cid,(String) v.get(Constants.C_COMMENTS));
                    cid++;
                    if(v.get(Constants.C_OBJECTIVE) != null) stmt.bindString(cid,(String) v.get(Constants.C_OBJECTIVE));
                    cid++;
                    if(v.get(Constants.C_SUPERVISOR) != null) stmt.bindString(cid,(String) v.get(Constants.C_SUPERVISOR));
                    cid++;
                    if(v.get(Constants.C_SIGNATURE) != null) stmt.bindString(cid,(String) v.get(Constants.C_SIGNATURE));
                    cid++;
                    if(v.get(Constants.C_LAT) != null) stmt.bindString(cid,(String) v.get(Constants.C_LAT));
                    cid++;
                    if(v.get(Constants.C_LON) != null) stmt.bindString(cid,(String) v.get(Constants.C_LON));
                    cid++;
                    if(v.get(Constants.C_SUB) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_SUB)).intValue());
                    cid++;
                    if(v.get(Constants.C_NUMBER) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_NUMBER)).intValue());
                    cid++;
                    if(v.get(Constants.C_JOB) != null) stmt.bindString(cid,(String) v.get(Constants.C_JOB));
                    cid++;
                    if(v.get(Constants.C_OBVCOMPANY) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_OBVCOMPANY)).intValue());

                    stmt.executeInsert();
                    // Resets every parameter to NULL so that absent keys in the next entry are not
                    // filled from this one.
                    stmt.clearBindings();
                }
                // Reached only if every entry inserted; this is what lets endTransaction commit.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                String msg = e.getMessage();
                if(msg==null) return -1;
                // Every exception ends in -1, and the finally block then rolls back all rows
                // inserted so far in this call.
                return -1;
            }
            finally {
                db.endTransaction();
            }
            // Returns the entry count, not a count of changed rows; an empty array gives 0.
            return values.length;
        }

    }
}
