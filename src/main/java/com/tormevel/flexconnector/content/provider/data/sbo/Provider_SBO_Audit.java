/*
 * Exposes the audit table through a content provider and fills it in batches. onCreate gives
 * BaseContentProvider.init the provider name, an EmployeeGroupDbHelper and the audit table name.
 * getType maps the id from getId to a directory or single-item MIME type. The helper's bulkInsert
 * compiles one sixteen-column insert-or-replace statement. For each ContentValues it binds every
 * column as a long by position, executes the statement and clears the bindings. The whole batch is
 * committed only if no row throws.
 */
package com.tormevel.flexconnector.content.provider.data.sbo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_SBO_Audit extends BaseContentProvider
{

    public class  Constants
    {
        public static final String TABLE="DATA_SBO_Audit";
        public static final String C_PROJECT="projectid";
        public static final String C_COMPANYID="companyid";
        public static final String C_AUDITOR="auditor";
        public static final String C_OWNER="owner";
        public static final String C_NUMBER="number";
        public static final String C_NOEMPLOYEES="noemployees";
        public static final String C_COMPLETEDATE="completedate";
        public static final String C_COMPLIANT="compliant";
        public static final String C_WARNING="warning";
        public static final String C_NONCOMPLIANT="noncompliant";
        public static final String C_NA="na";
        public static final String C_UNASSESSED="unassessed";
        public static final String C_TOTALITEMS="totalitems";
        public static final String C_SCORE="score";
        public static final String C_STATUS="status";
        /**
         * Every column is declared int; bulkInsert binds each one with bindLong, so the values put
         * into ContentValues for this table must be Integers.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + Constants.TABLE + " ("
                + BaseColumns._ID + " int primary key" + ", "
                + Constants.C_PROJECT + " int, "
                + Constants.C_COMPANYID + " int, "
                + Constants.C_AUDITOR + " int, "
                + Constants.C_OWNER + " int, "
                + Constants.C_NUMBER + " int, "
                + Constants.C_NOEMPLOYEES+ " int, "
                + Constants.C_COMPLETEDATE+ " int, "
                + Constants.C_COMPLIANT + " int, "
                + Constants.C_WARNING + " int, "
                + Constants.C_NONCOMPLIANT + " int, "
                + Constants.C_NA + " int, "
                + Constants.C_UNASSESSED + " int, "
                + Constants.C_TOTALITEMS + " int, "
                + Constants.C_SCORE + " int, "
                + Constants.C_STATUS + " int"
                + ")";
        /**
         * Drops only this table; other tables that share connect.db are not touched by this
         * statement.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
    }


    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.SBO_Audit";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.SBO_Audit";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.SBO_Audit";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate()
	{
		super.init(Provider_SBO_Audit.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		// A negative id from getId gives the directory type; zero or above gives the item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

    class EmployeeGroupDbHelper extends Helper_DB
    {
        /**
         * Create a helper object to create, open, and/or manage a database.
         * The database is not actually created or opened until one of
         * {@link #getWritableDatabase} or {@link #getReadableDatabase} is called.
         *
         */
        public EmployeeGroupDbHelper(Context context)
        {
            // Same file name and version argument as the other helpers in these files, so the
            // tables share one connect.db.
            super(context, "connect.db",  null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            int ret = -1;
            // If any row throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back all rows already inserted in this call.
            db.beginTransaction();
            try {
                // Read inside the try, so a null array gives -1 instead of escaping as an
                // exception.
                int itemCnt = values.length;


                // Sixteen names whose order defines bind positions 1 to 16: _ID is 1, projectid 2,
                // and so on through status at 16.
                String[] cids   = new String[]   {BaseColumns._ID,   Constants.C_PROJECT, Constants.C_COMPANYID,
                        Constants.C_AUDITOR,  Constants.C_OWNER, Constants.C_NUMBER,
                        Constants.C_NOEMPLOYEES, Constants.C_COMPLETEDATE, Constants.C_COMPLIANT,
                        Constants.C_WARNING, Constants.C_NONCOMPLIANT, Constants.C_NA,
                        Constants.C_UNASSESSED, Constants.C_TOTALITEMS, Constants.C_SCORE,
                        Constants.C_STATUS};

                // Sixteen placeholders, one per name in cids; adding a column means adding to both
                // arrays and adding a bind step in the loop in the same place.
                String[] cids_s   = new String[]   {"?","?","?","?","?","?","?","?","?",
                                                    "?","?","?","?","?","?","?"};

                // insert or replace on the _ID primary key deletes any existing row with that _ID
                // before inserting, so a resend replaces the whole row instead of merging it.
                String q = "insert or replace into " + Constants.TABLE + " (" +
                        util_String.implode(",", cids) +
                        ") values (" + util_String.implode(",", cids_s) + ")";

                SQLiteStatement rstmt = db.compileStatement(q);
                int idx = 1;
                for (ContentValues cv:values){
                    // Resets to position 1 because the compiled statement is reused for every row.
                    idx = 1;

                    // _ID is cast and unboxed with no null check, so a row without an Integer _ID
                    // throws and fails the whole batch.
                    rstmt.bindLong(idx++, (Integer) cv.get(BaseColumns._ID));
                    // missing values leave their parameter unbound but still take a position
                    if (cv.get(Constants.C_PROJECT) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_PROJECT));
                    // The increment sits outside the if, so a missing projectid still uses up
                    // position 2 and companyid stays on 3.
                    idx++;
                    if (cv.get(Constants.C_COMPANYID) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_COMPANYID));
                    idx++;
                    if (cv.get(Constants.C_AUDITOR) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_AUDITOR));
                    idx++;
                    if (cv.get(Constants.C_OWNER) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_OWNER));
                    idx++;
                    if (cv.get(Constants.C_NUMBER) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_NUMBER));
                    idx++;
                    if (cv.get(Constants.C_NOEMPLOYEES) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_NOEMPLOYEES));
                    idx++;
                    if (cv.get(Constants.C_COMPLETEDATE) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_COMPLETEDATE));
                    idx++;
                    if (cv.get(Constants.C_COMPLIANT) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_COMPLIANT));
                    idx++;
                    if (cv.get(Constants.C_WARNING) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_WARNING));
                    idx++;
                    if (cv.get(Constants.C_NONCOMPLIANT) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_NONCOMPLIANT));
                    idx++;
                    if (cv.get(Constants.C_NA) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_NA));
                    idx++;
                    if (cv.get(Constants.C_UNASSESSED) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_UNASSESSED));
                    idx++;
                    if (cv.get(Constants.C_TOTALITEMS) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_TOTALITEMS));
                    idx++;
                    if (cv.get(Constants.C_SCORE) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_SCORE));
                    idx++;
                    // Status is position 16, the last, so no increment is needed after it.
                    if (cv.get(Constants.C_STATUS) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_STATUS));

                    // Example: a row with only _ID 7 and score 80 is stored as 7 and 80 with the
                    // other fourteen columns NULL, since unbound parameters are NULL.
                    rstmt.executeInsert();
                    // Clearing sets all sixteen parameters back to NULL, so a score bound for one
                    // row is not reused by a next row that lacks score.
                    rstmt.clearBindings();
                }

                // Equals values.length only because every row reached executeInsert; an empty
                // array returns 0.
                ret = itemCnt;

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // failure is reported by returning -1
            } finally{
                db.endTransaction();
            }
            return ret;
        }



    }
}
