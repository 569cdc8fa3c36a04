/*
 * Exposes an upload table of weekly photo records through a content provider. Its own logic is
 * MIME-type selection and a bulk insert path. onCreate hands the base provider a name, a helper
 * for the shared connect.db database and the table name UP_SIW_photo. Constants holds the column
 * names and DDL strings. The nested helper's bulkInsert writes a whole ContentValues array in one
 * transaction through a single compiled statement.
 */
package com.tormevel.flexconnector.content.provider.upload.si;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_SIW_Photo extends BaseContentProvider {
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."+ Push_SIW_Photo.CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."+ Push_SIW_Photo.CONTENT_AUTHORITY;
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_si_weekly_photo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + Push_SIW_Photo.CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // Gives the base provider the simple class name, a new helper built on the provider's
        // context and the table name; returning true reports a successful start.
        super.init(Push_SIW_Photo.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A negative id from getId marks a URI for the whole table and gets the dir type; zero or
        // more means a single row and the item type.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_SIW_photo";
        public static final String C_IID = "iid";
        public static final String C_DATA = "data";
        public static final String C_THUMB = "thumb";
        public static final String C_FILETYPE = "filetype";
        public static final String C_MEDIATYPE = "mediaType";
        public static final String C_FILENAME = "filename";


        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
        /**
         * _id is filled by AUTOINCREMENT because bulkInsert never supplies it. The column order
         * here need not match bulkInsert, which names its columns explicitly.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+ " ("+ BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + C_IID + " int"
                + ", " + C_DATA + " string"
                + ", " + C_THUMB + " string"
                + ", " + C_FILETYPE + " string"
                + ", " + C_MEDIATYPE + " int"
                + ", " + C_FILENAME + " string"
                + " )";
        /**
         * These add mediaType and filename to a table created without them, using the same
         * declared types as TABLE_CREATE.
         */
        public static final String TABLE_UPGRADE297 = "ALTER TABLE "+TABLE+ " ADD "+ C_MEDIATYPE+" int ";
        public static final String TABLE_UPGRADE298 = "ALTER TABLE "+TABLE+ " ADD "+ C_FILENAME+" string ";


    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Opens connect.db at version 331, the same file name and version the other upload
            // helpers pass.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
            db.beginTransaction();
            try
            {
                // Six columns pair with six placeholders; a new column needs another placeholder
                // and a bind step at the same position below.
                final String SQL_INSERT =  "insert or replace into "+ Constants.TABLE +
                        " (" + Constants.C_IID + ","+ Constants.C_DATA+","+ Constants.C_THUMB+","+ Constants.C_FILETYPE + ","+
                        Constants.C_MEDIATYPE + ","+ Constants.C_FILENAME
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";
                SQLiteStatement stmt = db.compileStatement(SQL_INSERT);
                int numInserted = 0;
                for(ContentValues cv : allValues)
                {
                    // row is the 1-based bind index and advances even when a key is absent, so
                    // later values never shift left; for example, a missing thumb leaves position
                    // 3 NULL and filetype still binds at 4. iid and mediaType must be stored as
                    // Integer and the rest as String, otherwise the cast throws and the whole
                    // batch is dropped.
                    int row=1;
                    if(cv.get(Constants.C_IID)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_IID));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_DATA)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_DATA)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_THUMB)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_THUMB)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_FILETYPE)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_FILETYPE)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_MEDIATYPE)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_MEDIATYPE));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_FILENAME)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_FILENAME)); row++;}  else{ row++;}

                    stmt.executeInsert();
                    // Clearing after each row stops a value from one ContentValues carrying into
                    // the next row that lacks that key.
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();
                // The count is the input length, so an empty array commits nothing and returns 0.
                numInserted = allValues.length;
                return numInserted;
            }catch(Exception e)
            {
                // Any exception, including one from a null array, returns -1.
                // setTransactionSuccessful was not reached, so endTransaction rolls back every row
                // inserted so far.
                if(e.getMessage()==null)
                {
                    return -1;       }
                else{
                    e.getMessage();
                    return -1;   }

            }finally{
                db.endTransaction();}
        }
    }
}
