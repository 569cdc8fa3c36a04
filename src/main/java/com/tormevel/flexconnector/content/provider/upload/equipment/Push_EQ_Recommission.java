/*
 * Keeps a queue table of equipment recommission records behind a content provider. onCreate
 * registers the nested DbHelper and the table name with the base provider. DbHelper.bulkInsert
 * stores a batch of ContentValues in one transaction through a single compiled three-parameter
 * statement.
 */
package com.tormevel.flexconnector.content.provider.upload.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_EQ_Recommission extends BaseContentProvider
{

	public class Constants 
	{
		public static final String TABLE = "UP_EQ_recommission";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		public static final String C_EQID = "eqid";
		public static final String C_DATE = "date";		
		public static final String C_BY = "by";
		public static final String TABLE_CREATE = "create table IF NOT EXISTS UP_EQ_recommission (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_EQID 
				+ " int, "
				+ C_DATE
				+ " long, "
				+ C_BY
				+ " int)";
	}
	
	class DbHelper extends Helper_DB
	{
		public DbHelper(Context context) {
			// The database name and version match the other helpers in these files.
			super(context, "connect.db", null, 331);
		}
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();
			try 
			{
				
				// The 3 passed to repeat matches the three listed columns; _id is left for SQLite
				// to fill.
				String sql = "insert or replace into " + Constants.TABLE + " (" + Constants.C_EQID + "," + Constants.C_DATE + "," + Constants.C_BY + ") values (" + util_String.implode(",", util_String.repeat("?", 3)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values)
				{
					// An absent key is skipped, which leaves that parameter NULL. eqid and by must
					// be Integer and date must be Long, or the cast throws and the batch returns
					// -1.
					if (cv.get(Constants.C_EQID) != null)
						insert.bindLong(1, Long.valueOf((int)cv.get(Constants.C_EQID)));
					if (cv.get(Constants.C_DATE) != null)
						insert.bindLong(2, (long)cv.get(Constants.C_DATE));
					if (cv.get(Constants.C_BY) != null)
						insert.bindLong(3, Long.valueOf((int)cv.get(Constants.C_BY)));
					insert.executeInsert();
					// Without this, a row missing a key would silently carry over the value bound
					// for the row before it.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			}
			catch (Exception ex) {
				// Returning -1 here skips setTransactionSuccessful, so endTransaction in the
				// finally block discards every row of the batch, including those already inserted.
				// An empty array instead returns 0.
				if (ex.getMessage() != null)
				{
					ex.getMessage();
				}
				return -1;
			} finally {
				db.endTransaction();
			}
			return values.length;
		}
		
	}
	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eq_recommission";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	// For Multiple entries the mime type should be this...
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	// For a single entry the mime type should be this
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

	@Override
	public boolean onCreate() {
		super.init(Push_EQ_Recommission.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}	

}
