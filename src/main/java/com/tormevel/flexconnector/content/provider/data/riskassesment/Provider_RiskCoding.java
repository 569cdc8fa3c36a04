/*
 * Serves the STD_RR_coding table through a content provider and loads it in batches. onCreate
 * passes BaseContentProvider a tag, a database helper and the table name, so the base class
 * handles the general provider work. The inner helper adds bulkInsert, which writes each
 * ContentValues row through one precompiled insert-or-replace statement inside a single
 * transaction. Constants holds the table name, its create and drop SQL, and the column keys shared
 * by that SQL and the ContentValues lookups.
 */
package com.tormevel.flexconnector.content.provider.data.riskassesment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_RiskCoding extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.rr_coding";
    public static final Uri    CONTENT_URI       = Uri.parse("content://"+ CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;


    /**
     * getId comes from the base class. A negative id is answered with the directory MIME type,
     * meaning the URI names the whole table; zero or more means a single row.
     */
    @Override
    public String getType(Uri uri) {
        if(getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }
    @Override
    public boolean onCreate() {
        // The first init argument is the simple class name, "Provider_RiskCoding". The table name
        // comes from Constants, the same value bulkInsert writes to.
        super.init(Provider_RiskCoding.class.getSimpleName(),new EmployeeProjectHistoryDbHelper(getContext()),Constants.TABLE);
        return true;
    }
    class EmployeeProjectHistoryDbHelper extends Helper_DB {

        public EmployeeProjectHistoryDbHelper(Context context) {
            // Passes the same file name, null and number to Helper_DB as every other provider in
            // this document.
            super(context,"connect.db",null,331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try{
                // The column order here fixes the bind positions used below: _id 1, name 2, start
                // 3, end 4, background 5, font 6, active 7. The placeholder count of 7 must match
                // it.
                String sql = "insert or replace into "+Constants.TABLE+" ("+
                        "_id"+","+
                        Constants.C_NAME+","+
                        Constants.C_START+","+
                        Constants.C_END+","+
                        Constants.C_BACKGROUND+","+
                        Constants.C_FONT+","+
                        Constants.C_ACTIVE+") values ("+
                        util_String.implode(",", util_String.repeat("?",7))+")";

                SQLiteStatement statement = db.compileStatement(sql);


                for(ContentValues key: values){
                    Integer i = 1;
                    // _id must be present as an Integer. A missing value throws
                    // NullPointerException and a Long throws ClassCastException; either one ends
                    // in -1.
                    statement.bindLong(i++, ((Integer) key.get("_id")).longValue());
                    if (key.get(Constants.C_NAME) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_NAME));
                    } else {
                        // A null column still advances i so that later values keep their
                        // positions. The skipped parameter stays unbound and SQLite stores NULL.
                        // For example, {_id 4, start 9} binds 4 to position 1 and 9 to position 3,
                        // leaving name NULL.
                        i++;
                    }
                    if (key.get(Constants.C_START) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_START)).longValue());
                    }else {
                        i++;
                    }
                    if (key.get(Constants.C_END) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_END)).longValue());
                    }else {
                        i++;
                    }
                    if (key.get(Constants.C_BACKGROUND) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_BACKGROUND));
                    } else {
                        i++;
                    }
                    if (key.get(Constants.C_FONT) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_FONT));
                    } else {
                        i++;
                    }

                    if (key.get(Constants.C_ACTIVE) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_ACTIVE)).longValue());
                    }else {
                        i++;
                    }

                    // Because of insert or replace, a row whose _id already exists is deleted and
                    // written again, so sending the same row twice overwrites it.
                    statement.executeInsert();
                    // Bindings persist between executions. Clearing them stops a skipped position
                    // from reusing the previous row's value.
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
                // Runs on both the success and the failure path; without setTransactionSuccessful,
                // ending the transaction rolls back everything inserted so far.
                db.endTransaction();
            }
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "STD_RR_coding";
        /**
         * _id is declared "int primary key". Its uniqueness is what insert or replace uses to find
         * the row to replace.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("
                +"_id int primary key"
                +", "+Constants.C_NAME+" int"
                +", "+Constants.C_START+" int"
                +", "+Constants.C_END+" int"
                +", "+Constants.C_BACKGROUND+" string"
                +", "+Constants.C_FONT+" string"
                +","+Constants.C_ACTIVE+" int )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+ TABLE;
        /**
         * Each key serves both as an SQL column name and as a ContentValues lookup in bulkInsert.
         */
        public static final String C_NAME = "name";
        public static final String C_START = "start";
        public static final String C_END = "end";
        public static final String C_BACKGROUND = "background";
        public static final String C_FONT = "font";
        public static final String C_ACTIVE = "active";

    }
}
