/*
 * Provides the weekly work-order upload table UP_SI_weekly_wo as a content provider on the shared
 * connect.db database. onCreate registers the nested helper and the table with the base provider,
 * which serves requests against that table. getType chooses the single or multiple MIME type from
 * the URI's id. bulkInsert in the helper is the batch write path: it compiles one
 * insert-or-replace statement, binds each ContentValues positionally and commits only if every row
 * succeeds.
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

public class Push_SIW_wo extends BaseContentProvider {
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."+ Push_SIW_wo.CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."+ Push_SIW_wo.CONTENT_AUTHORITY;
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_si_weekly_wo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + Push_SIW_wo.CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // The helper is an inner class, so it is built here, where the provider and its context
        // exist, and handed to the base class with the table name.
        super.init(Push_SIW_wo.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId returning below zero means the URI names no single row, so the directory type
        // applies; any other id selects the single-record type.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        /**
         * C_QUESTIONID is declared third here but is the last column in both TABLE_CREATE and the
         * insert list, so order among these names carries no meaning.
         */
        public static final String TABLE = "UP_SI_weekly_wo";
        public static final String C_SOURCEID = "sourceid";
        public static final String C_NAME = "name";
        public static final String C_QUESTIONID = "questionid";
        public static final String C_CAT = "category";
        public static final String C_DESCRIPTION = "description";
        public static final String C_STARTDATE = "startdate";
        public static final String C_CREATOR = "creator";
        public static final String C_COMPANYID = "companyid";
        public static final String C_OWNER = "owner";
        public static final String C_PRIORITY = "priority";
        public static final String C_STATUS = "status";
        public static final String C_SUBMITTED = "suibmitted";


        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
        /**
         * Under the declared schema, _id is the only unique column and bulkInsert never supplies
         * it, so the replace clause has no conflict to resolve and each call adds rows.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+ " ("+ BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + C_SOURCEID + " string"
                + ", " + C_NAME + " string"
                + ", " + C_CAT + " int"
                + ", " + C_DESCRIPTION + " string"
                + ", " + C_STARTDATE + " long"
                + ", " + C_CREATOR + " int"
                + ", " + C_COMPANYID + " int"
                + "," + C_OWNER + " int"
                + ", " + C_PRIORITY + " int"
                + ", " + C_STATUS + " int"
                + ", " + C_SUBMITTED + " int"
                + ", " + C_QUESTIONID + " int"
                + " )";


    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same database file and version number, 331, as the other helpers in this
            // package.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
            db.beginTransaction();
            try
            {
                // The insert lists twelve columns and builds twelve placeholders. The column order
                // fixes the bind positions below, with questionid last at position 12.
                final String SQL_INSERT =  "insert or replace into "+ Constants.TABLE +
                        " (" + Constants.C_SOURCEID + ","+ Constants.C_NAME+","+ Constants.C_CAT+","+ Constants.C_DESCRIPTION +","+
                        Constants.C_STARTDATE+","+ Constants.C_CREATOR + ","+ Constants.C_COMPANYID + ","+ Constants.C_OWNER + ","+
                        Constants.C_PRIORITY+","+ Constants.C_STATUS + ","+ Constants.C_SUBMITTED + ","+ Constants.C_QUESTIONID
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 12)) + ")";
                SQLiteStatement stmt = db.compileStatement(SQL_INSERT);
                int numInserted = 0;
                for(ContentValues cv : allValues)
                {
                    // row is advanced in both branches so every key keeps its fixed position. If
                    // name is missing, position 2 stays NULL and category still binds at 3.
                    int row=1;
                    if(cv.get(Constants.C_SOURCEID)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_SOURCEID)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_NAME)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_NAME)); row++;}  else{ row++;}
                    // The int casts require Integer values in the ContentValues. startdate must be
                    // a Long, since it is cast to long. A mismatch throws, and the catch turns the
                    // whole batch into -1.
                    if(cv.get(Constants.C_CAT)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_CAT));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_DESCRIPTION)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_DESCRIPTION)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_STARTDATE)!=null){stmt.bindLong(row, (long) cv.get(Constants.C_STARTDATE)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_CREATOR)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_CREATOR)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_COMPANYID)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_COMPANYID)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_OWNER)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_OWNER));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_PRIORITY)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_PRIORITY));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_STATUS)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_STATUS));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_SUBMITTED)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_SUBMITTED));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_QUESTIONID)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_QUESTIONID));  row++;}  else{ row++;}

                    stmt.executeInsert();
                    // clearBindings resets all twelve positions to NULL, so a row missing a key
                    // does not inherit the previous row's value.
                    stmt.clearBindings();
                }
                // This is marked only after every row has inserted; endTransaction in finally
                // commits when it is set and rolls back otherwise.
                db.setTransactionSuccessful();
                // The result is the array length rather than a count of rows written, so an empty
                // array yields 0.
                numInserted = allValues.length;
                return numInserted;
            }catch(Exception e)
            {
                // Both branches return -1. A failed batch leaves no rows behind, because the
                // transaction was never marked successful.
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
