/*
 * Exposes the STD_HDP_type table of named, ordered entries with an active flag as a content
 * provider built on BaseContentProvider. onCreate gives the base class a helper and the table
 * name. The helper's bulkInsert loads an array of ContentValues in one transaction with a single
 * four-placeholder insert-or-replace statement, returning how many entries it was given, or -1 on
 * any failure.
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

public class Provider_DisciplineType extends BaseContentProvider {
   
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.disciplinetype";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.disciplinetype";
    public static final String MULTIPLE_RECORDS_MIME_TYPE =ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.disciplinetype";


    public class Constants{
        public static final String TABLE = "STD_HDP_type";
        public static final String C_NAME = "name";
        public static final String C_ACTIVE = "active";
        public static final String C_DISPLAYORDER = "displayorder";
        /**
         * _id is the primary key, so a repeated _id in a batch replaces the earlier row rather
         * than aborting the insert.
         */
        public static final String TABLE_CREATE= "create table IF NOT EXISTS "+ TABLE +" (_id int primary key, "+ C_NAME + " string, "+C_ACTIVE+" int, "+ C_DISPLAYORDER + " int)";
        public static final String TABLE_DROP= "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri)<0? MULTIPLE_RECORDS_MIME_TYPE:SINGLE_RECORD_MIME_TYPE ;
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_DisciplineType.class.getSimpleName(), new WorkOrderCategoryDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    class WorkOrderCategoryDbHelper extends Helper_DB {
        public WorkOrderCategoryDbHelper(Context context){
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

            int ret = 0;
            db.beginTransaction();
            try{
                int index = 1;
                // Positions are _id 1, name 2, active 3, displayorder 4; the count passed to
                // repeat is 4 to match.
                String sql = "insert or replace into " +  Constants.TABLE + " (_id,"+ Constants.C_NAME + ","+ Constants.C_ACTIVE + ","+ Constants.C_DISPLAYORDER + ") values (" + util_String.implode(",",util_String.repeat("?", 4)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);
                for(ContentValues cv : values){
                    index=1;
                    // A missing _id, or one stored as a Long, makes this cast throw, so the batch
                    // ends in the catch with -1.
                    stmt.bindLong(index++, (long)(int)cv.get(BaseColumns._ID));
                    // every column keeps its position; missing values stay unbound (null)
                    if(cv.get(Constants.C_NAME) != null)stmt.bindString(index, (String)cv.get(Constants.C_NAME));
                    index++;
                    if(cv.get(Constants.C_ACTIVE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_ACTIVE));
                    index++;
                    // displayorder is the final position, so index is not advanced after it.
                    if(cv.get(Constants.C_DISPLAYORDER) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_DISPLAYORDER));
                    stmt.executeInsert();
                    // Keeps an optional name, active or displayorder from one row out of the next
                    // row that omits it.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
                // A batch of 6 returns 6; an empty batch returns 0 after committing nothing.
                ret = values.length;
            }catch (Exception e) {
                if (e.getMessage() != null){
                    String msg = e.getMessage();
                }
                // The finally block then ends the transaction unmarked, so every row inserted
                // before the failure is rolled back.
                ret =  -1;
            }
            finally{
                db.endTransaction();
            }

            return ret;
        }

    }
}
