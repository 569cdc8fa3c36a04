/*
 * Backs the DATA_SI_monthly table with a content provider and a batch loader. onCreate passes
 * BaseContentProvider a tag, an inner DbHelper and the table name. DbHelper.bulkInsert compiles
 * one insert-or-replace statement and, inside a single transaction, binds each ContentValues row
 * by position, executes it and clears the bindings. Constants keeps the column names shared by the
 * SQL text and the ContentValues lookups.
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

public class Provider_MonthlyInspection extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.monthlyinspection";
    public static final Uri    CONTENT_URI       = Uri.parse("content://"+ CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;


    @Override
    public String getType(Uri uri) {
        // A negative id from getId means a whole-table URI and yields the directory type; any
        // other id yields the item type.
        if(getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }
    @Override
    public boolean onCreate() {
        // Passes "Provider_MonthlyInspection", the helper and DATA_SI_monthly to the base init.
        super.init(Provider_MonthlyInspection.class.getSimpleName(),new DbHelper(getContext()),Constants.TABLE);
        return true;
    }
    class DbHelper extends Helper_DB {

        public DbHelper(Context context) {
            // Passes the same Helper_DB arguments as the sibling providers.
            super(context,"connect.db",null,331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try{
                // Positions: _id 1, projectid 2, date 3, inspector 4, pdf 5, score 6, status 7.
                // Any change here must keep the order of the bind calls and the count of 7 in
                // step.
                String sql = "insert or replace into "+Constants.TABLE+" ("+
                        "_id"+","+
                        Constants.C_PID+","+
                        Constants.C_DATE+","+
                        Constants.C_INSPECTOR+","+
                        Constants.C_PDF+","+
                        Constants.C_SCORE+","+
                        Constants.C_STATUS+") values ("+
                        util_String.implode(",", util_String.repeat("?",7))+")";

                SQLiteStatement statement = db.compileStatement(sql);


                for(ContentValues key: values){
                    Integer i = 1;
                    // The row must carry _id as an Integer; otherwise this throws and the method
                    // returns -1.
                    statement.bindLong(i++, ((Integer) key.get("_id")).longValue());

                    if (key.get(Constants.C_PID) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_PID)).longValue());
                    }else {
                        // i still advances when projectid is null, so the date lands at position
                        // 3. For example, {_id 8, date 1000L} binds 8 to position 1 and 1000 to
                        // position 3, with projectid NULL.
                        i++;
                    }
                    if (key.get(Constants.C_DATE) != null) {
                        // The date has to be a Long in the ContentValues, since an Integer fails
                        // this cast.
                        statement.bindLong(i++, (Long) key.get(Constants.C_DATE));
                    } else {
                        i++;
                    }
                    if (key.get(Constants.C_INSPECTOR) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_INSPECTOR)).longValue());
                    }else {
                        i++;
                    }

                    if (key.get(Constants.C_PDF) != null) {
                        // pdf is the only text column here and must be held as a String.
                        statement.bindString(i++, (String) key.get(Constants.C_PDF));
                    }else {
                        i++;
                    }

                    if (key.get(Constants.C_SCORE) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_SCORE)).longValue());
                    }else {
                        i++;
                    }

                    if (key.get(Constants.C_STATUS) != null) {
                        // status is the last position, so a skipped value needs no index step.
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_STATUS)).longValue());
                    }

                    statement.executeInsert();
                    // Clearing stops a null field in the next row from inheriting this row's
                    // binding.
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
                // Rolls back the batch unless setTransactionSuccessful was reached.
                db.endTransaction();
            }
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "DATA_SI_monthly";
        /**
         * _id is declared as the primary key, which is what lets insert or replace overwrite a row
         * with the same id.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("
                +"_id int primary key"
                +", "+Constants.C_PID+" int"
                +", "+Constants.C_DATE+" long"
                +", "+Constants.C_INSPECTOR+" int"
                +", "+Constants.C_PDF+" string"
                +", "+Constants.C_SCORE+" int"
                +", "+Constants.C_STATUS+" int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+ TABLE;

        /**
         * Used as both SQL column names and ContentValues keys by bulkInsert.
         */
        public static final String C_PID = "projectid";
        public static final String C_DATE = "date";
        public static final String C_INSPECTOR = "inspector";
        public static final String C_PDF = "pdf";
        public static final String C_SCORE = "score";
        public static final String C_STATUS = "status";

    }
}
