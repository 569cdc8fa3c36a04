/*
 * Content provider that stores answer records in a local SQLite table for upload. onCreate passes
 * the table name and a helper to the base provider's init. The helper's bulkInsert binds each
 * ContentValues row to one compiled statement inside a single transaction, so a batch is kept
 * whole or not at all. getType chooses the MIME type from the id the base class reads from the
 * URI. Constants holds the column names and the create and upgrade SQL.
 */
package com.tormevel.flexconnector.content.provider.upload.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_EQM_Answer extends BaseContentProvider
{
	public static final String CONTENT_AUTHORITY =  "com.tormevel.flexconnector.up_eqm_action";
	public static final String SINGLE_RECORD_MIME_TYPE =  "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE =  "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public boolean onCreate()
	{
		init(Push_EQM_Answer.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return (true);
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB
	{

		public EquipmentProjectTransderDbHelper(Context context)
		{
			// Same file name and number as the sibling upload helpers; changing one alone makes
			// them disagree.
			super(context, "connect.db", null, 331);
			
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values)
		{
			
			// All rows share one transaction; it is marked successful only after the loop
			// finishes.
			db.beginTransaction();
			try
			{
				// Eleven placeholders for eleven columns, in the order the bindings below use;
				// adding a column means changing the list, the count and the bindings together.
				String sql = "insert or replace into "+Constants.TABLE+" ("+Constants.C_LMID+","+Constants.C_TYPE+","+Constants.C_SDID+","+
						Constants.C_ANSWER+","+Constants.C_COMMENT+","+Constants.C_STATUS+","+Constants.C_MANUAL+","+Constants.C_DATE+","+
						Constants.C_HASCOMMENTS+","+Constants.C_QUESTIONID+","+Constants.C_SERVERSTATUS+") values ("+util_String.implode(",", util_String.repeat("?", 11))+")";
				SQLiteStatement insert = db.compileStatement(sql);			
        		for (ContentValues cv : values)
        		{
        			
        			// missing values leave their parameter unbound (NULL)
        			int pos=1;
        			
        			// pos is advanced even when a key is missing, so a row without lmid still
        			// binds type to index 2 and leaves index 1 NULL.
        			if(cv.get(Constants.C_LMID)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_LMID));
        			else
        				pos++;
        			
        			
        			if(cv.get(Constants.C_TYPE)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_TYPE));
        			else
        				pos++;
        			

        			if(cv.get(Constants.C_SDID)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_SDID));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_ANSWER)!=null)
        				insert.bindString(pos++, (String) cv.get(Constants.C_ANSWER));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_COMMENT)!=null)
        				insert.bindString(pos++, (String) cv.get(Constants.C_COMMENT));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_STATUS)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_STATUS));
        			else
        				pos++;

        			// manual is read as a String, unlike the integer flags around it; a caller
        			// putting an Integer here makes the cast fail and the batch return -1.
        			if(cv.get(Constants.C_MANUAL)!=null)
        				insert.bindString(pos++, (String) cv.get(Constants.C_MANUAL));
        			else
        				pos++;
        			
        			// date must be held as a Long; an Integer value throws ClassCastException.
        			if(cv.get(Constants.C_DATE)!=null)
        				insert.bindLong(pos++, (Long) cv.get(Constants.C_DATE));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_HASCOMMENTS)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_HASCOMMENTS));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_QUESTIONID)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_QUESTIONID));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_SERVERSTATUS)!=null)
        				insert.bindLong(pos++, (Integer) cv.get(Constants.C_SERVERSTATUS));
        			else
        				pos++;
        			
        			
        			// Clearing bindings after each insert keeps one row's values from leaking into
        			// the next row's missing columns.
        			insert.executeInsert();insert.clearBindings();
        			
        		}
        		db.setTransactionSuccessful();
			} 
			catch(Exception ex)
			{
				if(ex.getMessage()!=null)
					ex.getMessage();
				
				// endTransaction in finally runs before this value is returned, so the failed
				// batch is rolled back.
				return(-1);
			}
			finally
			{
				db.endTransaction();
			}
			// Returns the array length on success; an empty array gives 0 and a null array throws
			// inside try, giving -1.
			return(values.length);
		}
	}
	
	public String getType(Uri uri)
	{
		// Negative ids map to the directory type, others to the single-item type.
		if(getId(uri)<0)
	        return "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	    else
	        return "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	}
	
	public class Constants
	{
		public static final String TABLE = "UP_EQM_action";
		public static final String C_LMID = "lmid";
		public static final String C_TYPE = "type";
		public static final String C_SDID = "serverid";
		public static final String C_ANSWER = "answer";
		public static final String C_COMMENT = "comment";
		public static final String C_STATUS = "status";
		public static final String C_MANUAL = "manual";
		public static final String C_DATE = "date";
		public static final String C_HASCOMMENTS = "hasComments";
		public static final String C_QUESTIONID = "questionid";
		public static final String C_SERVERSTATUS = "serverstatus";
		/**
		 * int columns get INTEGER affinity; the declared type string matches none of SQLite's
		 * affinity keywords and gets NUMERIC, so numeric-looking answers such as "7" are stored as
		 * numbers.
		 */
		public static final String TABLE_CREATE =
		        "create table IF NOT EXISTS " + TABLE + " ("
		        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		        + Constants.C_LMID + " int, "
		        + Constants.C_TYPE + " int, "
		        + Constants.C_SDID + " int, "
		        + Constants.C_ANSWER + " string, "
		        + Constants.C_COMMENT + " string, "
		        + Constants.C_STATUS + " int, "
		        + Constants.C_MANUAL + " string, "
		        + Constants.C_DATE + " int, "
		        + Constants.C_HASCOMMENTS+ " int, "
		        + Constants.C_QUESTIONID+ " int, "
		        + Constants.C_SERVERSTATUS+ " int "
		        + ")";
		


		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * DEFAULT 0 fills hasComments with 0 for rows that existed before the column.
		 */
		public static final String UPGRADE_148_1 = "ALTER TABLE " + TABLE + " ADD COLUMN "+Constants.C_HASCOMMENTS+" INTEGER DEFAULT 0";
		public static final String UPGRADE_235_1 = "ALTER TABLE " + TABLE + " ADD COLUMN "+Constants.C_QUESTIONID+" INTEGER DEFAULT 0";
		/**
		 * No default is given, so rows already present read serverstatus as NULL.
		 */
		public static final String UPGRADE_286 = "ALTER TABLE " + TABLE + " ADD COLUMN "+ Constants.C_SERVERSTATUS + " int";

	}
}
