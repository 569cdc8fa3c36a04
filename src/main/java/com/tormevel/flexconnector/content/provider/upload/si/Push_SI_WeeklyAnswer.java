/*
 * Serves the weekly answer upload table UP_SI_weeklyanswer, three integer columns per row, through
 * a content provider on connect.db. onCreate supplies the base provider with the nested helper and
 * table name. getType maps the URI to a single-row or multi-row MIME type. The helper's bulkInsert
 * stores a batch of answers in one transaction, either keeping all of them or none.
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

public class Push_SI_WeeklyAnswer extends BaseContentProvider {
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."+ Push_SI_WeeklyAnswer.CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."+Push_SI_WeeklyAnswer.CONTENT_AUTHORITY;
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_si_weeklyanswer";
    public static final Uri CONTENT_URI = Uri.parse("content://" + Push_SI_WeeklyAnswer.CONTENT_AUTHORITY);


    @Override
    public boolean onCreate() {
        // The helper and table passed here are what the base provider works on once created;
        // returning true reports a successful start.
        super.init(Push_SI_WeeklyAnswer.class.getSimpleName(), new UP_WeeklyAnswerDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId below zero stands for the whole table; otherwise the URI addresses one record.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_SI_weeklyanswer";
        public static final String C_IID = "inspectionid";
        public static final String C_SID = "sectionid";
        public static final String C_RESULT = "result";


        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
        /**
         * Besides the autoincrement _id, each row holds inspectionid, sectionid and result, all
         * declared int.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+ " ("+ BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + C_IID + " int"
                + ", " + C_SID + " int"
                + ", " + C_RESULT + " int"
                + ")";



    }

    class UP_WeeklyAnswerDbHelper extends Helper_DB {

        public UP_WeeklyAnswerDbHelper(Context context) {
            // Passes connect.db and version 331, matching the other upload helpers that share this
            // file.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
            db.beginTransaction();
            try
            {
                // C_IID maps to the column inspectionid and C_SID to sectionid; the three
                // placeholders bind in that order, followed by result.
                final String SQL_INSERT =  "insert or replace into "+ Constants.TABLE +
                        " (" + Constants.C_IID + ","+ Constants.C_SID+","+ Constants.C_RESULT
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";
                SQLiteStatement stmt = db.compileStatement(SQL_INSERT);
                int numInserted = 0;
                for(ContentValues cv : allValues)
                {
                    // Each key has a fixed position, 1 to 3, because row advances whether or not a
                    // value is present. An answer lacking sectionid is stored with NULL there and
                    // still gets its result at 3.
                    int row=1;
                    // Values must be Integer objects for the int cast to succeed; a Long or String
                    // throws and ends the batch with -1.
                    if(cv.get(Constants.C_IID)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_IID)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_SID)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_SID)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_RESULT)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_RESULT));  row++;}  else{ row++;}

                    stmt.executeInsert();
                    // Resetting bindings keeps one answer's values from filling gaps in the next.
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();
                // The count returned is the array length; an empty array commits an empty
                // transaction and returns 0.
                numInserted = allValues.length;
                return numInserted;
            }catch(Exception e)
            {
                // Every failure returns -1. Without setTransactionSuccessful, endTransaction
                // discards all rows from this call.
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
