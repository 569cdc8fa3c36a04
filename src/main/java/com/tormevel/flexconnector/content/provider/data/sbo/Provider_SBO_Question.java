/*
 * Exposes the question table through a content provider and loads it in batches. onCreate passes
 * the provider name, an EmployeeGroupDbHelper and the table name to BaseContentProvider.init.
 * getType turns the id from getId into a directory or item MIME type. bulkInsert compiles one
 * thirteen-column insert-or-replace statement once. For each ContentValues it binds integer
 * columns with bindLong and text columns with bindString by fixed position, executes the statement
 * and clears the bindings. One transaction covers the whole batch.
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

public class Provider_SBO_Question extends BaseContentProvider
{
    public class Constants
	{
		public static final String TABLE="STD_SBO_Question";
		public static final String C_SECTIONID="sectionid";
        public static final String C_PARENTID="parentid";
        public static final String C_HASCHILDREN="hasChildren";

        public static final String C_CHILDTRIGGER="childTrigger";
        public static final String C_TYPE="qtype";
        public static final String C_DEFULT_VALE="defultValue";

        public static final String C_REFERENCE="reference";
        public static final String C_QUESTION="question";
        public static final String C_PROCESS="process";

        public static final String C_SPECIAL="special";
        public static final String C_DISPLAYORDER="displayorder";
        public static final String C_ACTIVE="active";

		/**
		 * parentid and hasChildren link a question to others in this same table; the insert writes
		 * them as given and does not check them.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS  " + Constants.TABLE + " ("
				+ BaseColumns._ID + " int primary key" + ", "
				+ Constants.C_SECTIONID + " int, "
                + Constants.C_PARENTID + " int,"
                + Constants.C_HASCHILDREN + " int,"

                + Constants.C_CHILDTRIGGER + " int,"
                + Constants.C_TYPE + " int,"
                + Constants.C_DEFULT_VALE + " string,"

                + Constants.C_REFERENCE + " string, "
                + Constants.C_QUESTION + " string, "
                + Constants.C_PROCESS + " string,"

                + Constants.C_SPECIAL + " int, "
                + Constants.C_DISPLAYORDER + " int, "
                + Constants.C_ACTIVE + " int"
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
	}
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.SBO_Question";
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.SBO_Question";
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.SBO_Question";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	@Override
	public boolean onCreate()
	{
		super.init(Provider_SBO_Question.class.getSimpleName(), new EmployeeGroupDbHelper(getContext()), Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		// A negative id from getId selects the directory type; zero or more selects the item type.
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
            // Uses the same connect.db file and 331 version argument as the other helpers in these
            // files.
            super(context, "connect.db",  null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            int ret = -1;
            // If any row throws, setTransactionSuccessful is skipped and endTransaction discards
            // every row already inserted in this call.
            db.beginTransaction();
            try {
                // A null array throws here inside the try and ends as -1.
                int itemCnt = values.length;

                // Thirteen names fixing bind positions: _ID 1, sectionid 2, parentid 3,
                // hasChildren 4, childTrigger 5, qtype 6, defultValue 7, reference 8, question 9,
                // process 10, special 11, displayorder 12, active 13.
                String[] cids   = new String[]   {BaseColumns._ID, Constants.C_SECTIONID, Constants.C_PARENTID, Constants.C_HASCHILDREN,
                        Constants.C_CHILDTRIGGER, Constants.C_TYPE, Constants.C_DEFULT_VALE,
                        Constants.C_REFERENCE,Constants.C_QUESTION,Constants.C_PROCESS,Constants.C_SPECIAL,
                        Constants.C_DISPLAYORDER,Constants.C_ACTIVE};

                // Thirteen placeholders, matching cids one for one.
                String[] cids_s   = new String[]   {"?","?","?","?","?","?","?","?","?","?","?","?","?"};

                // A duplicate _ID causes the old question row to be deleted and the new one
                // inserted, so fields missing from the new values become NULL.
                String q = "insert or replace into " + Constants.TABLE + " (" +
                        util_String.implode(",", cids) +
                        ") values (" + util_String.implode(",", cids_s) + ")";

                SQLiteStatement rstmt = db.compileStatement(q);
                int idx = 1;
                for (ContentValues cv:values){
                    // Restart at position 1 for each row because the one compiled statement is
                    // reused.
                    idx = 1;
                    // This unboxes _ID before the bind below, so a row with no _ID throws here and
                    // fails the batch; for _ID 618 the reference value is passed to L.i, and
                    // nothing is bound.
                    if (((Integer) cv.get(BaseColumns._ID)).longValue() == 618L){
                        L.i("QUESTION",(String) cv.get(Constants.C_REFERENCE));
                    }

                    // _ID must be an Integer; a Long fails this cast.
                    rstmt.bindLong(idx++, (Integer) cv.get(BaseColumns._ID));
                    // missing values leave their parameter unbound but still take a position
                    if (cv.get(Constants.C_SECTIONID) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_SECTIONID));
                    idx++;

                    if (cv.get(Constants.C_PARENTID) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_PARENTID));
                    idx++;
                    if (cv.get(Constants.C_HASCHILDREN) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_HASCHILDREN));
                    idx++;
                    if (cv.get(Constants.C_CHILDTRIGGER) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_CHILDTRIGGER));
                    idx++;

                    if (cv.get(Constants.C_TYPE) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_TYPE));
                    idx++;
                    // Positions 7 to 10 are text columns, so their values must be Strings for
                    // these casts to pass.
                    if (cv.get(Constants.C_DEFULT_VALE) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_DEFULT_VALE));
                    idx++;
                    if (cv.get(Constants.C_REFERENCE) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_REFERENCE));
                    idx++;
                    if (cv.get(Constants.C_QUESTION) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_QUESTION));
                    idx++;
                    if (cv.get(Constants.C_PROCESS) != null)
                        rstmt.bindString(idx, (String) cv.get(Constants.C_PROCESS));
                    idx++;


                    if (cv.get(Constants.C_SPECIAL) != null)
                        rstmt.bindString(idx, cv.getAsString(Constants.C_SPECIAL));
                    idx++;
                    if (cv.get(Constants.C_DISPLAYORDER) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_DISPLAYORDER));
                    idx++;
                    // Active is position 13, the last, so no increment follows it.
                    if (cv.get(Constants.C_ACTIVE) != null)
                        rstmt.bindLong(idx, (Integer) cv.get(Constants.C_ACTIVE));

                    rstmt.executeInsert();
                    // Clears all thirteen parameters to NULL so a question's text or parent id
                    // cannot carry over to the next row.
                    rstmt.clearBindings();
                }

                // Equals values.length because it is reached only when every row ran; an empty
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
