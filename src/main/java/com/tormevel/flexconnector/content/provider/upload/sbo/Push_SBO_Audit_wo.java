/*
 * Stores rows in the UP_SBO_Audit_wo table, each a source id, name, category, description, start
 * date, creator, company id, owner, priority, status, submitted flag and question id, and exposes
 * them through a content provider. onCreate passes a helper over connect.db and the table name to
 * BaseContentProvider.init. The helper's bulkInsert binds twelve values per entry with one
 * compiled statement and keeps the whole batch or none of it.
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

public class Push_SBO_Audit_wo extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sbo_audit_wo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public class Constants {
        public static final String TABLE = "UP_SBO_Audit_wo";
        public static final String C_SOURCEID = "sourceid";
        public static final String C_NAME = "name";
        public static final String C_CAT = "category";
        public static final String C_DESCRIPTION = "description";
        public static final String C_STARTDATE = "startdate";
        public static final String C_CREATOR = "creator";
        public static final String C_COMPANYID = "companyid";
        public static final String C_OWNER = "owner";
        public static final String C_PRIORITY = "priority";
        public static final String C_STATUS = "status";
        public static final String C_SUBMITTED = "suibmitted";
        public static final String C_QUESTIONID = "questionid";
        /**
         * sourceid, name and description are declared string, which SQLite treats with NUMERIC
         * affinity, so a source id bound as "42" may be kept as the integer 42.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_SOURCEID + " string, " + C_NAME + " string, " + C_CAT + " int, "
                + C_DESCRIPTION + " string, " + C_STARTDATE + " long, " + C_CREATOR + " int, "
                + C_COMPANYID + " int,"  + C_OWNER + " int, "  + C_PRIORITY + " int, "  + C_STATUS + " int, "
                + C_SUBMITTED + " int, "  + C_QUESTIONID + " int )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }
    @Override
    public boolean onCreate() {
        // init is given the simple class name, the helper instance and the table name; returning
        // true marks the provider as started.
        super.init(Push_SBO_Audit_wo.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Constants.TABLE);
        return true;
    }
    @Override
    public String getType(Uri uri) {
        // A negative id from getId gives the directory MIME type; otherwise the item type is
        // returned.
        return getId(uri) < 0
                ? Push_SBO_Audit_wo.MULTIPLE_RECORDS_MIME_TYPE
                : Push_SBO_Audit_wo.SINGLE_RECORD_MIME_TYPE;
    }
    class EquipmentProjectTransderDbHelper extends Helper_DB {
        public EquipmentProjectTransderDbHelper(Context context) {
            // Same file name and version as the other upload providers, so this table shares the
            // connect.db database.
            super(context, "connect.db", null, 331);
        }
        @Override
        public int bulkInsert(SQLiteDatabase db,ContentValues[] values){
            db.beginTransaction();
            try {
                // The twelve columns must match the 12 passed to repeat, and their order gives
                // each value its parameter position. _id is not listed, so SQLite numbers each new
                // row.
                String insertQuery = "insert or replace into "+Constants.TABLE+" ("
                        +Constants.C_SOURCEID+","
                        +Constants.C_NAME+","
                        +Constants.C_CAT+","
                        +Constants.C_DESCRIPTION+","
                        +Constants.C_STARTDATE+","
                        +Constants.C_CREATOR+","
                        +Constants.C_COMPANYID+","
                        +Constants.C_OWNER+","
                        +Constants.C_PRIORITY+","
                        +Constants.C_STATUS+","
                        +Constants.C_SUBMITTED+","
                        +Constants.C_QUESTIONID
                        +") values ("+util_String.implode(",", util_String.repeat("?",12)) + ")";
                SQLiteStatement stmt = db.compileStatement(insertQuery);
                for (ContentValues v : values) {
                    // cid starts at 1 and advances after each column even when nothing is bound.
                    // sourceid is 1, startdate 5 and questionid 12, so an absent description still
                    // leaves startdate at 5.
                    int cid = 1;
                    if(v.get(Constants.C_SOURCEID) != null) stmt.bindString(cid,(String) v.get(Constants.C_SOURCEID));
                    cid++;
                   if(v.get(Constants.C_NAME) != null) stmt.bindString(cid,(String) v.get(Constants.C_NAME));
                    cid++;
                    // category, creator, companyid, owner, priority, status, suibmitted and
                    // questionid must be Integer values; any other type throws ClassCastException,
                    // which fails the batch.
                    if(v.get(Constants.C_CAT) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_CAT)).intValue());
                    cid++;
                    if(v.get(Constants.C_DESCRIPTION) != null) stmt.bindString(cid,(String) v.get(Constants.C_DESCRIPTION));
                    cid++;
                    // startdate is cast to Long before unboxing into bindLong, so an Integer
                    // stored under this key throws ClassCastException.
                    if(v.get(Constants.C_STARTDATE) != null) stmt.bindLong(cid,(Long) v.get(Constants.C_STARTDATE));
                    cid++;
                    if(v.get(Constants.C_CREATOR) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_CREATOR)).intValue());
                    cid++;
                    if(v.get(Constants.C_COMPANYID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_COMPANYID)).intValue());
                    cid++;
                    if(v.get(Constants.C_OWNER) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_OWNER)).intValue());
                    cid++;
                    if(v.get(Constants.C_PRIORITY) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_PRIORITY)).intValue());
                    cid++;
                    if(v.get(Constants.C_STATUS) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_STATUS)).intValue());
                    cid++;
                    if(v.get(Constants.C_SUBMITTED) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_SUBMITTED)).intValue());
                    cid++;
                    if(v.get(Constants.C_QUESTIONID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_QUESTIONID)).intValue());
                    stmt.executeInsert();
                    // Resets all twelve parameters to NULL, so a key missing from the next entry
                    // is not taken from this one.
                    stmt.clearBindings();
                }
                // Set only once every entry is inserted; without it, endTransaction rolls back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                String msg = e.getMessage();
                if(msg==null) return -1;
                // Any exception yields -1, and the finally block's endTransaction then discards
                // every row inserted earlier in this call.
                return -1;
            }
            finally {
                db.endTransaction();
            }
            // Gives the number of entries passed in; an empty array commits nothing and returns 0.
            return values.length;
        }

    }
}
