/*
 * Exposes the STD_RR_levels table as a content provider and fills it in bulk. onCreate registers
 * an inner helper and the table name with BaseContentProvider. The helper's bulkInsert binds each
 * ContentValues row by position into one insert-or-replace statement and commits the whole array
 * as a single transaction. Column names live in Constants, so the SQL and the ContentValues keys
 * stay in step.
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

public class Provider_RiskLevels extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.rr_levels";
    public static final Uri    CONTENT_URI       = Uri.parse("content://"+ CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;


    @Override
    public String getType(Uri uri) {
        // A negative id from getId selects the collection MIME type; any other id selects the
        // single-item type.
        if(getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }
    @Override
    public boolean onCreate() {
        // Hands the base class this provider's simple class name, its helper and STD_RR_levels.
        super.init(Provider_RiskLevels.class.getSimpleName(),new EmployeeProjectHistoryDbHelper(getContext()),Constants.TABLE);
        return true;
    }
    class EmployeeProjectHistoryDbHelper extends Helper_DB {

        public EmployeeProjectHistoryDbHelper(Context context) {
            super(context,"connect.db",null,331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try{
                // Bind positions follow this list: _id 1, type 2, value 3, name 4, description 5,
                // active 6. The 6 passed to util_String must equal the column count.
                String sql = "insert or replace into "+Constants.TABLE+" ("+
                        "_id"+","+
                        Constants.C_TYPE+","+
                        Constants.C_VALUE+","+
                        Constants.C_NAME+","+
                        Constants.C_DESCRIPTION+","+
                        Constants.C_ACTIVE+") values ("+
                        util_String.implode(",", util_String.repeat("?",6))+")";

                SQLiteStatement statement = db.compileStatement(sql);


                for(ContentValues key: values){
                    Integer i = 1;
                    // A missing _id, or one stored as anything but Integer, throws here and sends
                    // the method to the catch.
                    statement.bindLong(i++, ((Integer) key.get("_id")).longValue());
                    if (key.get(Constants.C_TYPE) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_TYPE));
                    } else {
                        // Incrementing i on null keeps positions aligned. For example, {_id 2,
                        // name "x"} binds 2 to position 1 and "x" to position 4, while positions 2
                        // and 3 stay unbound and are stored as NULL.
                        i++;
                    }
                    if (key.get(Constants.C_VALUE) != null) {
                        // value must be an Integer if present; a Long would throw
                        // ClassCastException.
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_VALUE)).longValue());
                    }else {
                        i++;
                    }
                    if (key.get(Constants.C_NAME) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_NAME));
                    } else {
                        i++;
                    }
                    if (key.get(Constants.C_DESCRIPTION) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_DESCRIPTION));
                    }else {
                        i++;
                    }

                    // active is the last position, so no later bind depends on i when it is
                    // skipped.
                    if (key.get(Constants.C_ACTIVE) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_ACTIVE)).longValue());
                    }

                    statement.executeInsert();
                    // Without clearing, a position skipped for this row would keep the value bound
                    // for the previous one.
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
                db.endTransaction();
            }
            // Reached only after the finally block has committed the transaction.
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "STD_RR_levels";
        /**
         * "_id int primary key" keeps ids unique, so a repeated id replaces the stored row instead
         * of adding one.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("
                +"_id int primary key"
                +", "+Constants.C_TYPE+" int"
                +", "+Constants.C_VALUE+" int"
                +", "+Constants.C_NAME+" string"
                +", "+Constants.C_DESCRIPTION+" string"
                +","+Constants.C_ACTIVE+" int )";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+ TABLE;
        public static final String C_TYPE = "type";
        public static final String C_VALUE = "value";
        public static final String C_NAME = "name";
        public static final String C_DESCRIPTION = "description";
        public static final String C_ACTIVE = "active";

    }
}
