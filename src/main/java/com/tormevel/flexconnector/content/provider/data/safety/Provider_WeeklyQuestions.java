/*
 * Exposes the weekly-question table through a content provider whose helper writes batches of
 * rows. onCreate hands the provider name, a DbHelper and the table name to
 * BaseContentProvider.init. getType chooses a MIME type from the id that getId reads from the URI.
 * bulkInsert compiles one insert-or-replace statement once, then for each ContentValues binds _ID,
 * name, display order and active flag by position, runs it and clears the bindings before the next
 * row, all inside a single transaction.
 */
package com.tormevel.flexconnector.content.provider.data.safety;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_WeeklyQuestions  extends BaseContentProvider
{
    public class Constants
	{
		public static final String TABLE="STD_SI_weeklyquestion";
		public static final String C_NAME="name";
		public static final String C_DISPLAYORDER="displayorder";
		public static final String C_ACTIVE="active";
		/**
		 * IF NOT EXISTS means running this against a database that already has the table leaves
		 * the table and its rows untouched.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + Constants.TABLE + " ("
				+ BaseColumns._ID + " int primary key" + ", "
				+ Constants.C_NAME + " int" + ", "
                + Constants.C_DISPLAYORDER + " long, "
                + Constants.C_ACTIVE + " int"
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
	}
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.si_weekly_question";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.si_weekly_question";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.si_weekly_question";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate()
	{
		super.init(Provider_WeeklyQuestions.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		// A negative id from getId selects the directory type, and zero or more selects the
		// single-item type; for example, an id of 5 gives the item type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}

    class DbHelper extends Helper_DB
    {
        /**
         * Create a helper object to create, open, and/or manage a database.
         * The database is not actually created or opened until one of
         * {@link #getWritableDatabase} or {@link #getReadableDatabase} is called.
         *
         */
        public DbHelper(Context context)
        {
            // Opens connect.db with 331 as the version argument; each helper in these files passes
            // the same pair.
            super(context, "connect.db",  null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            int ret = -1;
            // All rows share one transaction: unless setTransactionSuccessful is reached,
            // endTransaction in the finally block rolls back every row, so a failure on the third
            // of five rows stores none of them.
            db.beginTransaction();
            try {
                // A null array throws here, inside the try, so the caller gets -1 rather than an
                // exception.
                int itemCnt = values.length;

                // The order here fixes parameter positions 1 to 4 in the loop below; cids and
                // cids_s must stay the same length.
                String[] cids   = new String[]   {BaseColumns._ID, Constants.C_NAME, Constants.C_DISPLAYORDER,
                        Constants.C_ACTIVE};
                String[] cids_s   = new String[]   {"?","?","?","?"};

                // Columns are named explicitly, so binding follows cids and not TABLE_CREATE;
                // insert or replace removes any row with the same _ID first, so a key missing from
                // the new values leaves NULL rather than the old value.
                String q = "insert or replace into " + Constants.TABLE + " (" +
                        util_String.implode(",", cids) +
                        ") values (" + util_String.implode(",", cids_s) + ")";

                SQLiteStatement rstmt = db.compileStatement(q);

                int idx = 1;
                for (ContentValues cv:values){
                    // Positions restart at 1 for each row because the one compiled statement is
                    // reused.
                    idx = 1;

                    // _ID must be present and boxed as an Integer: a missing key fails on unboxing
                    // and a Long fails the cast, and either aborts the whole batch.
                    rstmt.bindLong(idx++, (Integer) cv.get(BaseColumns._ID));

                    // missing values leave their parameter unbound but still take a position
                    if (cv.get(Constants.C_NAME) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_NAME));
                    idx++;

                    if (cv.get(Constants.C_DISPLAYORDER) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_DISPLAYORDER));
                    idx++;

                    if (cv.get(Constants.C_ACTIVE) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_ACTIVE));


                    rstmt.executeInsert();
                    // Resets every parameter to NULL, so a value bound for one row cannot carry
                    // into a later row that lacks that key.
                    rstmt.clearBindings();
                }

                // Reached only after every row ran, so this equals values.length; an empty array
                // returns 0 with nothing written.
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
