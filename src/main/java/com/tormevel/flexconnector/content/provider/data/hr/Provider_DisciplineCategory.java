/*
 * Exposes the STD_HDP_category table as a content provider built on BaseContentProvider; each row
 * holds a name, active flag, display order, and background and font strings. onCreate hands the
 * base class a helper and the table name. The helper's bulkInsert binds each ContentValues by
 * position into one precompiled insert-or-replace statement inside a single transaction, so a
 * batch either commits entirely or leaves the table as it was.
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

public class Provider_DisciplineCategory extends BaseContentProvider {
   
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.disciplinecategory";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.disciplinecategory";
    public static final String MULTIPLE_RECORDS_MIME_TYPE =ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.disciplinecategory";


    public class Constants{
        public static final String TABLE = "STD_HDP_category";
        public static final String C_NAME = "name";
        public static final String C_ACTIVE = "active";
        public static final String C_DISPLAYORDER= "displayorder";
        public static final String C_BACKGROUND = "background";
        public static final String C_FONT = "font";
        /**
         * Three columns are text (name, background, font) and are bound with bindString; the other
         * three, including _id, are int and are bound with bindLong.
         */
        public static final String TABLE_CREATE= "create table IF NOT EXISTS "+ TABLE +" (_id int primary key, "+ C_NAME + " string, "+C_ACTIVE+" int, "+ C_DISPLAYORDER + " int, "+  C_BACKGROUND+" string, "+C_FONT + " string)";
        public static final String TABLE_DROP= "DROP TABLE IF EXISTS " + TABLE;
    }

    @Override
    public String getType(Uri uri) {
        return getId(uri)<0? MULTIPLE_RECORDS_MIME_TYPE:SINGLE_RECORD_MIME_TYPE ;
    }

    @Override
    public boolean onCreate() {
        super.init(Provider_DisciplineCategory.class.getSimpleName(), new WorkOrderCategoryDbHelper(getContext()), Constants.TABLE);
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
                // Column order here sets bind positions 1 to 6 and must agree with the six
                // placeholders and with the bind steps below.
                String sql = "insert or replace into " +  Constants.TABLE + " (_id,"+ Constants.C_NAME + ","+ Constants.C_ACTIVE + ","+ Constants.C_DISPLAYORDER + ","+ Constants.C_BACKGROUND + ","+ Constants.C_FONT + ") values (" + util_String.implode(",",util_String.repeat("?", 6)) + ")";
                SQLiteStatement stmt = db.compileStatement(sql);
                for(ContentValues cv : values){
                    index=1;
                    stmt.bindLong(index++, (long)(int)cv.get(BaseColumns._ID));
                    // every column keeps its position; missing values stay unbound (null)
                    if(cv.get(Constants.C_NAME) != null)stmt.bindString(index, (String)cv.get(Constants.C_NAME));
                    index++;
                    if(cv.get(Constants.C_ACTIVE) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_ACTIVE));
                    index++;
                    if(cv.get(Constants.C_DISPLAYORDER) != null)stmt.bindLong(index, (long)(int)cv.get(Constants.C_DISPLAYORDER));
                    index++;
                    // background and font are optional; leaving either out stores null for that
                    // row.
                    if(cv.get(Constants.C_BACKGROUND) != null)stmt.bindString(index, (String)cv.get(Constants.C_BACKGROUND));
                    index++;
                    // font is the last position, so no index++ follows.
                    if(cv.get(Constants.C_FONT) != null)stmt.bindString(index, (String)cv.get(Constants.C_FONT));
                    stmt.executeInsert();
                    // Clearing here stops a background or font from one row being reused by the
                    // next row that omits it.
                    stmt.clearBindings();
                }

                db.setTransactionSuccessful();
                // Counts inputs rather than changed rows: two entries with the same _id count as
                // 2, while only the later one remains.
                ret = values.length;
            }catch (Exception e) {
                if (e.getMessage() != null){
                    String msg = e.getMessage();
                }
                // -1 signals failure. The earlier rows of the batch are rolled back because the
                // transaction ends without being marked successful.
                ret =  -1;
            }
            finally{
                db.endTransaction();
            }

            return ret;
        }

    }
}
