/*
 * Backs a content provider for queued equipment-to-project transfer records. onCreate hands the
 * base provider this class's name, the nested helper and the table. The helper's bulkInsert
 * compiles one four-parameter insert and reuses it for every row of the batch inside a single
 * transaction. It returns the row count, or -1 on failure.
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

public class Push_EquipmentProjectTransfer extends BaseContentProvider
{

	public class Constants 
	{
		public static final String TABLE = "UP_equipmentprojecttransfer";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		public static final String C_EQID = "equipmentid";
		public static final String C_PID = "projectid";
		public static final String C_DATE = "date";		
		public static final String C_BY = "by";
		/**
		 * bulkInsert binds by position in its own column list (equipmentid 1, projectid 2, date 3,
		 * by 4), not by the order here.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS UP_equipmentprojecttransfer (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ C_EQID
				+ " int, "
				+ C_PID
				+ " int, "
				+ C_DATE
				+ " long, "
				+ C_BY
				+ " int)";
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB
	{
		public EquipmentProjectTransderDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// If any row throws, -1 is returned before setTransactionSuccessful, and
			// endTransaction in finally rolls back the whole batch. A null array fails the same
			// way at the for-each.
			db.beginTransaction();
			try 
			{
				
				String sql = "insert or replace into " + Constants.TABLE + " (" + Constants.C_EQID + "," + Constants.C_PID + "," + Constants.C_DATE + "," + Constants.C_BY + ") values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
				SQLiteStatement insert = db.compileStatement(sql);
				for (ContentValues cv : values)
				{
					// equipmentid, projectid and by go through an (int) cast, so they must be
					// stored as Integer; date must be a Long. A key that is absent leaves its
					// parameter NULL.
					if (cv.get(Constants.C_EQID) != null)
						insert.bindLong(1, Long.valueOf((int)cv.get(Constants.C_EQID)));
					if (cv.get(Constants.C_PID) != null)
						insert.bindLong(2, Long.valueOf((int)cv.get(Constants.C_PID)));
					if (cv.get(Constants.C_DATE) != null)
						insert.bindLong(3, (long)cv.get(Constants.C_DATE));
					if (cv.get(Constants.C_BY) != null)
						insert.bindLong(4, Long.valueOf((int)cv.get(Constants.C_BY)));
					insert.executeInsert();
					// Clearing after each execute stops an absent key from inheriting the previous
					// row's bound value.
					insert.clearBindings();
				}
				db.setTransactionSuccessful();
			}
			catch (Exception ex) {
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
	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_equipmentprojecttransfer";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	// For Multiple entries the mime type should be this...
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	// For a single entry the mime type should be this
	public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;

	@Override
	public boolean onCreate() {
		super.init(Push_EquipmentProjectTransfer.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// Any negative id from getId gives the multi-row type; zero and above give the single-item
		// type.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}	

}
