/*
 * Exposes the DATA_HDP_record table as a content provider built on BaseContentProvider; each row
 * carries an employee id, a date, a category, a type, an issuer and an active flag. onCreate wires
 * in the inner helper, and that helper's bulkInsert writes all given rows in one transaction
 * through a single precompiled insert-or-replace statement, returning the row count or -1. getType
 * maps a URI with a negative id to the directory MIME type and any other to the single-item type.
 */
package com.tormevel.flexconnector.content.provider.data.hr;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Discipline extends BaseContentProvider {
   
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.discipline";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.discipline";
    public static final String MULTIPLE_RECORDS_MIME_TYPE =ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.discipline";


    public class Constants{
        public static final String TABLE = "DATA_HDP_record";
        public static final String C_EID = "employeeid";
        public static final String C_DATE = "date";
        public static final String C_CATEGORY = "category";
        public static final String C_TYPE = "type";
        public static final String C_ISSUED = "issuedby";
        public static final String C_ACTIVE = "active";
        /**
         * date is declared long and is the one column here filled from a Long value rather than an
         * Integer.
         */
        public static final String TABLE_CREATE= "create table IF NOT EXISTS "+ TABLE +" (_id int primary key, "+ C_EID + " int, "+ C_DATE + " long, "+ C_CATEGORY + " int, "+ C_TYPE + " int, "+ C_ISSUED + " int, "+ C_ACTIVE +" int)";
        public static final String TABLE_DROP= "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri)<0? MULTIPLE_RECORDS_MIME_TYPE:SINGLE_RECORD_MIME_TYPE ;
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_Discipline.class.getSimpleName(), new EmployeeProjectHistoryDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    class EmployeeProjectHistoryDbHelper extends Helper_DB {
        public EmployeeProjectHistoryDbHelper(Context context){
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            int ret = 0;
            db.beginTransaction();
            try{
                int index = 1;
                // Seven placeholders for seven columns, bound in this order: _id, employeeid,
                // date, category, type, issuedby, active.
                String sql = "insert or replace into " +  Constants.TABLE + " (_id,"+ Constants.C_EID + ","+ Constants.C_DATE + ","+ Constants.C_CATEGORY + ","+ Constants.C_TYPE +","+ Constants.C_ISSUED + ","+ Constants.C_ACTIVE + ") values (" + util_String.implode(",",util_String.repeat("?", 7)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);
                for(ContentValues cv : values){
                    index=1;
                    stmt.bindLong(index++, (long)(int)cv.get(BaseColumns._ID));
                    // every column keeps its position; missing values stay unbound (null)
                    if(cv.get(Constants.C_EID) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_EID));
                    index++;
                    // Unlike the other columns, date is cast straight to long, so the stored value
                    // must be a Long; an Integer date throws ClassCastException and the batch
                    // rolls back.
                    if(cv.get(Constants.C_DATE) != null)stmt.bindLong(index, (long)cv.get(Constants.C_DATE));
                    index++;
                    if(cv.get(Constants.C_CATEGORY) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_CATEGORY));
                    index++;
                    if(cv.get(Constants.C_TYPE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_TYPE));
                    index++;
                    if(cv.get(Constants.C_ISSUED) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_ISSUED));
                    index++;
                    // Last position, so no index++ follows.
                    if(cv.get(Constants.C_ACTIVE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_ACTIVE));
                    stmt.executeInsert();
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
                // Reports the number of ContentValues given, 5 for a batch of 5, even when some of
                // them replaced existing rows.
                ret = values.length;
            }catch (Exception e) {
                if (e.getMessage() != null){
                    String msg = e.getMessage();
                }
                // Any failure, including a null array or a wrongly typed value, lands here. The
                // rows inserted earlier in this call are discarded when the transaction ends
                // without being marked successful.
                ret =  -1;
            }
            finally{
                db.endTransaction();
            }

            return ret;
        }

    }
}
