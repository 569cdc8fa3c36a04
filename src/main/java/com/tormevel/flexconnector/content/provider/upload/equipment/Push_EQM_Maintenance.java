/*
 * Content provider that keeps maintenance records in a local SQLite table for upload. onCreate
 * registers the table and a helper with the base provider's init. The helper's bulkInsert compiles
 * one sixteen-column insert and binds each ContentValues row to it inside a single transaction.
 * The batch is committed whole, or rolled back with -1 on the first failure. getType chooses the
 * MIME type from the URI's id as read by the base class. Constants defines the schema plus the
 * ALTER statements for tables created before some columns existed.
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

public class Push_EQM_Maintenance extends BaseContentProvider
{
	public static final String CONTENT_AUTHORITY =  "com.tormevel.flexconnector.up_eqm_maintenance";
	public static final String SINGLE_RECORD_MIME_TYPE =  "vnd.android.cursor.item/vnd."+CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE =  "vnd.android.cursor.dir/vnd."+CONTENT_AUTHORITY;
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public boolean onCreate()
	{
		init(Push_EQM_Maintenance.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return (true);
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB
	{

		public EquipmentProjectTransderDbHelper(Context context)
		{
			// File name and number are the same as in the other upload helpers here and must stay
			// matched.
			super(context, "connect.db", null, 331);
			
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values)
		{
			
			// One transaction per batch: a failure on row n also discards rows 1 to n-1.
			db.beginTransaction();
			try
			{
				// The count given to repeat must equal the sixteen columns, and the binding order
				// must follow them. Only _ID is unique under TABLE_CREATE and it is not bound, so
				// every row is appended.
				String sql = "insert or replace into "+Constants.TABLE+" ("+Constants.C_EQID+","+Constants.C_MID+","+Constants.C_MASTERID+","+
						Constants.C_PID+","+Constants.C_DATE+","+Constants.C_COMPANY+","+Constants.C_OPERATOR+","+Constants.C_COMMENTS+","+
						Constants.C_LAT+","+Constants.C_LON+","+Constants.C_SIGNATURE+","+Constants.C_SUB+","+Constants.C_ODO+","+
						Constants.C_SUPER_SIGNATURE+","+Constants.C_SUPER_PERSON+","+Constants.C_SIGNSELECT+") values ("+util_String.implode(",", util_String.repeat("?", 16))+")";
				SQLiteStatement insert = db.compileStatement(sql);			
        		for (ContentValues cv : values)
        		{
        			// missing values leave their parameter unbound (NULL)
        			int pos = 1;
        			
        			// pos moves on whether or not a value is bound; with equipmentid missing, mid
        			// still lands at index 2.
        			if(cv.get(Constants.C_EQID)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_EQID));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_MID)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_MID));
        			else
        				pos++;

        			if(cv.get(Constants.C_MASTERID)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_MASTERID));
        			else
        				pos++;
        			
        			if(cv.get(Constants.C_PID)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_PID));
        			else
        				pos++;

        			// date must be a Long in the ContentValues; an Integer here throws
        			// ClassCastException and the batch fails.
        			if(cv.get(Constants.C_DATE)!=null)
        				insert.bindLong(pos++, (Long)cv.get(Constants.C_DATE));
        			else
        				pos++;

        			if(cv.get(Constants.C_COMPANY)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_COMPANY));
        			else
        				pos++;

        			
        			if(cv.get(Constants.C_OPERATOR)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_OPERATOR));
        			else
        				pos++;

        			
        			if(cv.get(Constants.C_COMMENTS)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_COMMENTS));
        			else
        				pos++;

        			
        			// lat and lon are bound as text; their column type string gets NUMERIC
        			// affinity, so text such as "45.5" is stored as a REAL.
        			if(cv.get(Constants.C_LAT)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_LAT));
        			else
        				pos++;

        			
        			if(cv.get(Constants.C_LON)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_LON));
        			else
        				pos++;

        			
        			if(cv.get(Constants.C_SIGNATURE)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_SIGNATURE));
        			else
        				pos++;

        			
        			if(cv.get(Constants.C_SUB)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_SUB));
        			else
        				pos++;
        			
        			
        			// odo is read as an Integer; the column's double type gives REAL affinity, so
        			// 12 is stored as 12.0.
        			if(cv.get(Constants.C_ODO)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_ODO));
        			else
        				pos++;

        			if(cv.get(Constants.C_SUPER_SIGNATURE)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_SUPER_SIGNATURE));
        			else
        				pos++;

        			if(cv.get(Constants.C_SUPER_PERSON)!=null)
        				insert.bindString(pos++, (String)cv.get(Constants.C_SUPER_PERSON));
        			else
        				pos++;

        			if(cv.get(Constants.C_SIGNSELECT)!=null)
        				insert.bindLong(pos++, (Integer)cv.get(Constants.C_SIGNSELECT));
        			else
        				pos++;
        			
        			// clearBindings is needed because bindings persist between executions; without
        			// it a missing signature would reuse the previous row's.
        			insert.executeInsert();insert.clearBindings();
        			
        		}
        		db.setTransactionSuccessful();
			} 
			catch(Exception ex)
			{
				if(ex.getMessage()!=null)
					ex.getMessage();
				
				// finally ends the transaction unsuccessfully before -1 reaches the caller.
				return(-1);
			}
			finally
			{
				db.endTransaction();
			}
			// Reports how many rows were passed in; an empty array commits nothing and returns 0.
			return(values.length);
		}
	}
	
	public String getType(Uri uri)
	{
		// A negative id gives the directory type, any other id the item type.
		if(getId(uri)<0)
	        return "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
	    else
	        return "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	}
	
	public class Constants
	{
		public static final String TABLE = "UP_EQM_maintenance";
		public static final String C_EQID = "equipmentid";
		public static final String C_MID = "mid";
		public static final String C_MASTERID = "masterid";
		public static final String C_PID = "projectid";
		public static final String C_DATE = "date";
		public static final String C_COMPANY = "company";
		public static final String C_OPERATOR = "operator";
		public static final String C_COMMENTS = "comments";
		public static final String C_LAT = "lat";
		public static final String C_LON = "lon";
		public static final String C_SIGNATURE = "signature";
		public static final String C_SUB = "submitted";
		public static final String C_ODO = "odo";
		public static final String C_SUPER_SIGNATURE = "super_signature";
		public static final String C_SUPER_PERSON = "super_person";
		public static final String C_SIGNSELECT = "sign";
		/**
		 * _ID is the only key; the remaining columns accept NULL, which is what unbound parameters
		 * write.
		 */
		public static final String TABLE_CREATE =
		        "create table IF NOT EXISTS " + TABLE + " ("
		        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		        + Constants.C_EQID + " int, "
		        + Constants.C_MID + " int, "
		        + Constants.C_MASTERID + " int, "
		        + Constants.C_PID + " int, "
		        + Constants.C_DATE + " long, "
		        + Constants.C_COMPANY + " int,"
		        + Constants.C_OPERATOR + " int,"
		        + Constants.C_COMMENTS + " string,"
		        + Constants.C_LAT + " string,"
		        + Constants.C_LON + " string,"
		        + Constants.C_SIGNATURE + " string,"
		        + Constants.C_SUB + " int, "
		        + Constants.C_ODO + " double, "
		        + Constants.C_SUPER_SIGNATURE + " string,"
		        + Constants.C_SUPER_PERSON + " string,"
		        + Constants.C_SIGNSELECT + " int "		        
		        + ")";
		


		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		/**
		 * SQLite rejects adding a column that already exists, and TABLE_CREATE already has odo, so
		 * these statements only apply to tables created without it.
		 */
		public static final String UPGRATE_153_1 = "ALTER TABLE " + TABLE + " ADD "+Constants.C_ODO + " int ";
		/**
		 * ADD without COLUMN is accepted by SQLite; existing rows get NULL in the new column since
		 * no default is given.
		 */
		public static final String UPGRATE_203_1 = "ALTER TABLE " + TABLE + " ADD "+Constants.C_SUPER_SIGNATURE + " string ";
		public static final String UPGRATE_203_2 = "ALTER TABLE " + TABLE + " ADD "+Constants.C_SUPER_PERSON + " string ";
		public static final String UPGRATE_204_1 = "ALTER TABLE " + TABLE + " ADD "+Constants.C_SIGNSELECT + " int ";
		public static final String UPGRATE_241_1 = "ALTER TABLE " + TABLE + " ADD "+Constants.C_ODO + " double ";

	}
}
