/*
 * Serves the custom-answer table through a content provider and loads it in batches. onCreate
 * passes the provider name, a DbHelper and the table name to BaseContentProvider.init. getType
 * turns the id from getId into a directory or item MIME type. bulkInsert compiles one
 * insert-or-replace statement, binds _ID, qid, name, display order and active by position for each
 * row, executes it and clears the bindings. All rows commit together or not at all.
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

public class Provider_SBO_CustomAnswer extends BaseContentProvider
{
    public class Constants
	{
		public static final String TABLE="DATA_SBO_CustomAnswer";
		public static final String C_QID="qid";
        public static final String C_NAME="name";
        public static final String C_DISPLAYORDER="displayorder";
        public static final String C_ACTIVE="active";

		/**
		 * name is the only text column; the other four are int and are bound as longs in
		 * bulkInsert.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + Constants.TABLE + " ("
				+ BaseColumns._ID + " int primary key" + ", "
				+ Constants.C_QID + " int, "
                + Constants.C_NAME + " string, "
                + Constants.C_DISPLAYORDER + " int, "
                + Constants.C_ACTIVE + " int "
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
	}
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.SBO_CustomAnswer";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.SBO_CustomAnswer";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.SBO_CustomAnswer";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate()
	{
		super.init(Provider_SBO_CustomAnswer.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		// Negative ids choose the directory type; zero and above choose the item type.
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
            // Shares the connect.db name and the 331 version argument with the other helpers in
            // these files.
            super(context, "connect.db",  null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            int ret = -1;
            // A throw from any row skips setTransactionSuccessful, so endTransaction rolls back
            // the rows already written in this call.
            db.beginTransaction();
            try {
                // A null array throws here inside the try and ends as -1.
                int itemCnt = values.length;

                // Five names fixing bind positions: _ID 1, qid 2, name 3, displayorder 4, active
                // 5; cids_s must have the same count.
                String[] cids   = new String[]   {BaseColumns._ID, Constants.C_QID, Constants.C_NAME, Constants.C_DISPLAYORDER,
                        Constants.C_ACTIVE};
                String[] cids_s   = new String[]   {"?","?","?","?","?"};

                // Replacing on a duplicate _ID swaps in the whole new row, so answer fields absent
                // from the new values become NULL.
                String q = "insert or replace into " + Constants.TABLE + " (" +
                        util_String.implode(",", cids) +
                        ") values (" + util_String.implode(",", cids_s) + ")";

                SQLiteStatement rstmt = db.compileStatement(q);

                int idx = 1;
                for (ContentValues cv:values){
                    // Back to position 1 for each row, since one compiled statement serves the
                    // whole array.
                    idx = 1;

                    // _ID is required as an Integer; a missing or Long value throws and the batch
                    // returns -1.
                    rstmt.bindLong(idx++, (Integer) cv.get(BaseColumns._ID));
                    // missing values leave their parameter unbound but still take a position
                    if (cv.get(Constants.C_QID) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_QID));
                    idx++;
                    if (cv.get(Constants.C_NAME) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_NAME));
                    idx++;
                    if (cv.get(Constants.C_DISPLAYORDER) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_DISPLAYORDER));
                    idx++;
                    // Active is position 5, the last, so the index is not advanced after it.
                    if (cv.get(Constants.C_ACTIVE) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_ACTIVE));


                    rstmt.executeInsert();
                    // Puts every parameter back to NULL before the next row, so a qid from one
                    // answer cannot fill a later answer that has none.
                    rstmt.clearBindings();
                }

                // Set only after every row ran, so it equals values.length; an empty array gives
                // 0.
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
