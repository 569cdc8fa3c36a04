/*
 * Publishes incident summary rows held in the DATA_IR_summary table through a content provider and
 * accepts batch loads of them. onCreate gives BaseContentProvider the tag, the helper and the
 * table name. IncidentSummaryDbHelper.bulkInsert then writes each ContentValues row in one
 * transaction through a single compiled insert-or-replace statement, binding values by position.
 * Constants supplies the table name, the create and drop SQL, and the column keys used in both
 * places.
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

public class Provider_IncidentSummary extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.incidentsummary";
    public static final Uri    CONTENT_URI       = Uri.parse("content://"+ CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;


    @Override
    public String getType(Uri uri) {
        // Ids below zero map to the multi-row MIME type and all others to the single-row type.
        if(getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }
    @Override
    public boolean onCreate() {
        // Registers the class's simple name, the helper and the table name with the base provider;
        // onCreate reports true once init returns.
        super.init(Provider_IncidentSummary.class.getSimpleName(),new IncidentSummaryDbHelper(getContext()),Constants.TABLE);
        return true;
    }
    class IncidentSummaryDbHelper extends Helper_DB {

        public IncidentSummaryDbHelper(Context context) {
            // Uses the same Helper_DB arguments as the other providers in this document.
            super(context,"connect.db",null,331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try{
                // Positions: _id 1, employeeid 2, projectid 3, date 4, type 5, description 6,
                // status 7. These must match the seven placeholders.
                String sql = "insert or replace into "+Constants.TABLE+" ("+
                        "_id"+","+
                        Constants.C_EID+","+
                        Constants.C_PID+","+
                        Constants.C_DATE+","+
                        Constants.C_TYPE+","+
                        Constants.C_DESCRIPTION+","+
                        Constants.C_STATUS+") values ("+
                        util_String.implode(",", util_String.repeat("?",7))+")";

                SQLiteStatement statement = db.compileStatement(sql);


                for(ContentValues key: values){
                    Integer i = 1;
                    // _id is required and must be an Integer; otherwise this line throws and the
                    // batch returns -1.
                    statement.bindLong(i++, ((Integer) key.get("_id")).longValue());
                    if (key.get(Constants.C_EID) != null) {
                        // employeeid is bound as a String, so the ContentValues entry must hold a
                        // String.
                        statement.bindString(i++, (String) key.get(Constants.C_EID));
                    } else {
                        // Advancing i on null keeps projectid at position 3 even when employeeid
                        // is absent; the unbound position is stored as NULL.
                        i++;
                    }
                    if (key.get(Constants.C_PID) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_PID)).longValue());
                    }else {
                        i++;
                    }
                    if (key.get(Constants.C_DATE) != null) {
                        // The date must be stored as a Long. An Integer would throw
                        // ClassCastException, because the value is cast to Long before unboxing.
                        statement.bindLong(i++, (Long) key.get(Constants.C_DATE));
                    } else {
                        i++;
                    }
                    if (key.get(Constants.C_TYPE) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_TYPE));
                    } else {
                        i++;
                    }
                    if (key.get(Constants.C_DESCRIPTION) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_DESCRIPTION));
                    }else {
                        i++;
                    }

                    if (key.get(Constants.C_STATUS) != null) {
                        // status is bound at the last position, so skipping it shifts nothing.
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_STATUS)).longValue());
                    }

                    statement.executeInsert();
                    // Resets all positions so that values absent from the next row are not carried
                    // over from this one.
                    statement.clearBindings();
                }

                db.setTransactionSuccessful();
            }catch(Exception e){
                if(e.getMessage() != null){
                    e.getMessage();
                    return -1;
                }
                return -1;
            }finally{
                // Commits only if setTransactionSuccessful ran; otherwise it rolls back.
                db.endTransaction();
            }
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "DATA_IR_summary";
        /**
         * Because _id is the primary key, insert or replace swaps out an existing row with the
         * same id.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("
                +"_id int primary key"
                +", "+Constants.C_EID+" string"
                +", "+Constants.C_PID+" int"
                +", "+Constants.C_DATE+" long"
                +", "+Constants.C_TYPE+" string"
                +", "+Constants.C_DESCRIPTION+" string"
                +", "+Constants.C_STATUS+" int\t)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+ TABLE;

        /**
         * These keys double as column names in the SQL and as lookup keys in bulkInsert.
         */
        public static final String C_EID = "employeeid";
        public static final String C_PID = "projectid";
        public static final String C_DATE = "date";
        public static final String C_TYPE = "type";
        public static final String C_DESCRIPTION = "description";
        public static final String C_STATUS = "status";

    }
}
