/*
 * Exposes the section table through a content provider and fills it in batches. onCreate passes
 * the provider name, an EmployeeGroupDbHelper and the table name to BaseContentProvider.init.
 * getType maps the id from getId to a directory or item MIME type. bulkInsert compiles one
 * seven-column insert-or-replace statement once, binds each row by position, executes it and
 * clears the bindings. All rows commit in one transaction. Unlike the other providers here, it
 * passes a caught failure to L.e before returning -1.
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
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Provider_SBO_Section extends BaseContentProvider
{
    public class Constants
	{
		public static final String TABLE="STD_SBO_Section";
		public static final String C_NAME="name";
        public static final String C_MAN="man";
        public static final String C_PREAUDIT="preaudit";
        public static final String C_DISPLAYORDER="displayorder";
        public static final String C_ACTIVE="active";
        public static final String C_DEFAULT_ON="defaultOn";

		/**
		 * name and preaudit are the text columns; man, displayorder, active and defaultOn are int
		 * and are bound as longs.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + Constants.TABLE + " ("
				+ BaseColumns._ID + " int primary key" + ", "
				+ Constants.C_NAME + " string, "
                + Constants.C_MAN + " int, "
                + Constants.C_PREAUDIT + " string, "
                + Constants.C_DISPLAYORDER + " int, "
                + Constants.C_ACTIVE + " int, "
                + Constants.C_DEFAULT_ON + " int"
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
	}
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.SBO_Section";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.SBO_Section";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.SBO_Section";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate()
	{
		super.init(Provider_SBO_Section.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		// A negative id selects the directory type and any other id selects the item type; an id
		// of 0 still counts as a single item.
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
            // Same connect.db name and 331 version argument as the other helpers in these files.
            super(context, "connect.db",  null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            int ret = -1;
            // A throw on any row skips setTransactionSuccessful, so endTransaction rolls back the
            // whole batch.
            db.beginTransaction();
            try {
                // A null array throws here, is caught below and gives -1.
                int itemCnt = values.length;

                // Seven names fixing bind positions: _ID 1, name 2, man 3, preaudit 4,
                // displayorder 5, active 6, defaultOn 7.
                String[] cids   = new String[]   {BaseColumns._ID,   Constants.C_NAME, Constants.C_MAN, Constants.C_PREAUDIT,
                                    Constants.C_DISPLAYORDER, Constants.C_ACTIVE, Constants.C_DEFAULT_ON};

                // One placeholder for each of the seven names in cids.
                String[] cids_s   = new String[]   {"?","?","?","?","?","?","?"};

                // A duplicate _ID replaces the whole section row, so a section sent without
                // defaultOn has NULL stored there, not its old value.
                String q = "insert or replace into " + Constants.TABLE + " (" +
                        util_String.implode(",", cids) +
                        ") values (" + util_String.implode(",", cids_s) + ")";

                SQLiteStatement rstmt = db.compileStatement(q);

                int idx = 1;
                for (ContentValues cv:values){
                    // Restart at 1 for each row because the compiled statement is shared by all
                    // rows.
                    idx = 1;

                    // _ID must be an Integer present in every row; otherwise the unboxing or cast
                    // throws and the batch returns -1.
                    rstmt.bindLong(idx++, (Integer) cv.get(BaseColumns._ID));
                    // missing values leave their parameter unbound but still take a position
                    if (cv.get(Constants.C_NAME) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_NAME));
                    idx++;
                    if (cv.get(Constants.C_MAN) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_MAN));
                    idx++;
                    // preaudit is bound as text and must be a String in ContentValues.
                    if (cv.get(Constants.C_PREAUDIT) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_PREAUDIT));
                    idx++;
                    if (cv.get(Constants.C_DISPLAYORDER) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_DISPLAYORDER));
                    idx++;
                    if (cv.get(Constants.C_ACTIVE) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_ACTIVE));
                    idx++;
                    // defaultOn is position 7, the last, so the index is not advanced after it.
                    if (cv.get(Constants.C_DEFAULT_ON) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_DEFAULT_ON));

                    rstmt.executeInsert();
                    // Clearing resets all seven parameters to NULL so one section's values never
                    // carry into the next row.
                    rstmt.clearBindings();
                }

                // Reached only after all rows ran, so it equals values.length; an empty array
                // gives 0.
                ret = itemCnt;

                db.setTransactionSuccessful();
            } catch (Exception e) {
                // getMessage can be null, so a fixed text is passed in that case; the exception is
                // passed as well, and the method still returns -1.
                L.e("SYNC bulkInsert:", e.getMessage() == null ? "bulkInsert failed" : e.getMessage(), e);
            } finally{
                db.endTransaction();
            }
            return ret;
        }



    }
}
