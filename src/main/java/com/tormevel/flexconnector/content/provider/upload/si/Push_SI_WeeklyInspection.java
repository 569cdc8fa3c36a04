/*
 * Exposes the weekly inspection upload table UP_SI_weeklyinspection as a content provider on the
 * shared connect.db database. Each row holds project, owner, trade, crew and subcontractor data,
 * two dates, a submit flag, comments, a location id, coordinates and a signature. onCreate wires
 * the nested helper and table into the base provider. getType reports the MIME type. bulkInsert
 * writes a batch in one transaction with a single compiled thirteen-parameter statement, returning
 * the batch size or -1.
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

public class Push_SI_WeeklyInspection extends BaseContentProvider {
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."+ Push_SI_WeeklyInspection.CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."+Push_SI_WeeklyInspection.CONTENT_AUTHORITY;
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_si_weeklyinspection";
    public static final Uri CONTENT_URI = Uri.parse("content://" + Push_SI_WeeklyInspection.CONTENT_AUTHORITY);

    @Override
    public boolean onCreate() {
        // Registers the nested helper and the table with the base provider; returning true reports
        // a successful start.
        super.init(Push_SI_WeeklyInspection.class.getSimpleName(), new UP_WeeklyInspectionDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Negative ids from getId mean the URI covers all rows, giving the dir type; other ids
        // return the single-item type.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {

        public static final String TABLE = "UP_SI_weeklyinspection";
        public static final String C_PID = "projectid";
        public static final String C_OWNER = "owner";
        public static final String C_TRADE = "trade";
        public static final String C_CREW = "crew";
        public static final String C_SUBS = "subs";
        public static final String C_D_INSPECTION = "dateofinspection";
        public static final String C_D_PROCESSED = "dateentered";
        public static final String C_SUBMIT = "submit";
        public static final String C_COMMENTS = "comments";
        public static final String C_LOCID = "locid";
        public static final String C_LAT = "lat";
        public static final String C_LON = "lon";
        public static final String C_SIGNATURE = "signature";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
        /**
         * Under SQLite's affinity rules, "int" gives INTEGER affinity. "string", "String" and
         * "Lng" match none of the text or real patterns and so get NUMERIC affinity.
         * Numeric-looking text such as a latitude may therefore be stored as a number.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+ " ("+ BaseColumns._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + C_PID + " int"
                + ", " + C_OWNER + " int"
                + ", " + C_TRADE + " int"
                + ", " + C_CREW + " String"
                + ", " + C_SUBS + " String"
                + ", " + C_D_INSPECTION + " Lng"
                + ", " + C_D_PROCESSED + " Lng"
                + ", " + C_SUBMIT + " int"
                + "," + C_COMMENTS + " string"
                + "," + C_LOCID + " int"
                + "," + C_LAT + " string"
                + "," + C_LON + " string"
                + "," + C_SIGNATURE + " string"
                + ")";
        /**
         * Each statement adds one column missing from an older table: locid on its own, then lat,
         * lon and signature as three separate ALTER statements, since one ALTER TABLE ADD takes a
         * single column.
         */
        public static final String TABLE_UPGRADE285 = "ALTER TABLE "+TABLE+ " ADD "+ C_LOCID+" int ";

        public static final String TABLE_UPGRADE290_1 = "ALTER TABLE "+TABLE+ " ADD "+ C_LAT+" string ";
        public static final String TABLE_UPGRADE290_2 = "ALTER TABLE "+TABLE+ " ADD "+ C_LON+" string ";
        public static final String TABLE_UPGRADE290_3 = "ALTER TABLE "+TABLE+ " ADD "+ C_SIGNATURE+" string ";

    }

    class UP_WeeklyInspectionDbHelper extends Helper_DB {

        public UP_WeeklyInspectionDbHelper(Context context) {
            // Opens connect.db at version 331, the same name and version the other upload helpers
            // in this package use.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] allValues) {
            db.beginTransaction();
            try
            {
                // The thirteen names here match the thirteen placeholders. Their order is the bind
                // order: projectid at 1 through signature at 13.
                final String SQL_INSERT =  "insert or replace into "+ Constants.TABLE +
                        " (" + Constants.C_PID + ","+ Constants.C_OWNER+","+ Constants.C_TRADE+","+Constants.C_CREW +","+
                        Constants.C_SUBS+","+Constants.C_D_INSPECTION+","+Constants.C_D_PROCESSED+","+Constants.C_SUBMIT+","+
                        Constants.C_COMMENTS+","+Constants.C_LOCID +","+ Constants.C_LAT +","+Constants.C_LON +","+
                        Constants.C_SIGNATURE
                        + ") values (" + util_String.implode(",", util_String.repeat("?", 13)) + ")";
                SQLiteStatement stmt = db.compileStatement(SQL_INSERT);
                int numInserted = 0;
                for(ContentValues cv : allValues)
                {
                    // row advances in both branches so each key stays at its fixed position. A
                    // missing comments value leaves position 9 NULL while locid still binds at 10.
                    int row=1;
                    // projectid, owner, trade and locid must be Integer objects. dateofinspection,
                    // dateentered and submit must be Long, although submit is declared int in the
                    // table. crew, subs, comments, lat, lon and signature must be String. Any
                    // other type throws and fails the batch.
                    if(cv.get(Constants.C_PID)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_PID)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_OWNER)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_OWNER)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_TRADE)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_TRADE));  row++;}  else{ row++;}
                    if(cv.get(Constants.C_CREW)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_CREW)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_SUBS)!=null){stmt.bindString(row,  (String)cv.get(Constants.C_SUBS)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_D_INSPECTION)!=null){stmt.bindLong(row, (long) cv.get(Constants.C_D_INSPECTION)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_D_PROCESSED)!=null){stmt.bindLong(row, (long) cv.get(Constants.C_D_PROCESSED)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_SUBMIT)!=null){stmt.bindLong(row, (long) cv.get(Constants.C_SUBMIT)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_COMMENTS)!=null){stmt.bindString(row, (String)cv.get(Constants.C_COMMENTS)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_LOCID)!=null){stmt.bindLong(row, (int) cv.get(Constants.C_LOCID)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_LAT)!=null){stmt.bindString(row, (String)cv.get(Constants.C_LAT)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_LON)!=null){stmt.bindString(row, (String)cv.get(Constants.C_LON)); row++;}  else{ row++;}
                    if(cv.get(Constants.C_SIGNATURE)!=null){stmt.bindString(row, (String)cv.get(Constants.C_SIGNATURE)); row++;}  else{ row++;}

                    stmt.executeInsert();
                    // clearBindings returns all thirteen positions to NULL before the next row, so
                    // absent keys never reuse the prior row's values.
                    stmt.clearBindings();
                }
                // Reached only if every insert succeeded; endTransaction then commits the batch,
                // otherwise it rolls back.
                db.setTransactionSuccessful();
                // The result is the number of ContentValues passed in, 0 for an empty array.
                numInserted = allValues.length;
                return numInserted;
            }catch(Exception e)
            {
                // Any exception, including one from a null array, makes the method return -1. The
                // transaction was not marked successful, so no row from this call is kept.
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
