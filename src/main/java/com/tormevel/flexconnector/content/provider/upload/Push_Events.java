/*
 * Provides a content provider over UP_events in connect.db. Each row records a source, a source
 * id, extra text, a project id, a date and a by value. onCreate registers the helper and table
 * with the base provider, and getType chooses the MIME type from getId. The helper's bulkInsert
 * stores each ContentValues through one compiled insert inside a single transaction and returns
 * the row count, or -1 after a rollback.
 */
package com.tormevel.flexconnector.content.provider.upload;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_Events extends BaseContentProvider 
{	
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_events";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	
	
	public class Constants
	{
		/**
		 * Qualifying the name as Constants.TABLE makes the forward reference legal. TABLE is a
		 * compile-time constant, so the statement reads "DROP TABLE IF EXISTS UP_events".
		 */
		public static final String TABLE_DROP      = "DROP TABLE IF EXISTS " + Constants.TABLE;

		public static final String TABLE           = "UP_events";
		public static final String TABLE_CREATE    = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, source string, sourceid string, extra string, projectid int, date long, by int)";

		public static final String C_SOURCE        = "source";
		public static final String C_SOURCEID        = "sourceid";
		public static final String C_EXTRA        = "extra";
		public static final String C_PID           = "projectid";
		public static final String C_BY            = "by";
		public static final String C_DATE          = "date";
	}
	
	@Override
	public boolean onCreate() 
	{
		init(Push_Events.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		
		return true;
	}

	@Override
	public String getType(Uri uri) 
	{
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB 
	{

		public EquipmentProjectTransderDbHelper(Context context) 
		{
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase database, ContentValues[] values) 
		{
			database.beginTransaction();
			try 
			{
				// The bind positions follow this list: source 1, sourceid 2, extra 3, projectid 4,
				// date 5, by 6. The six placeholders must stay in step with these columns.
				String CI  = "insert or replace into " + Constants.TABLE + " (" + Constants.C_SOURCE + "," + Constants.C_SOURCEID + "," + Constants.C_EXTRA + "," + Constants.C_PID + "," + Constants.C_DATE + "," + Constants.C_BY + ") values ("+ util_String.implode(",", util_String.repeat("?", 6)) + ")";							
				SQLiteStatement stmt = database.compileStatement(CI);
				
				for (ContentValues v : values) 
				{
					int col = 1;
					
					// source, sourceid and extra are cast to String, so any other type throws and
					// rolls back the batch.
					if(v.get(Constants.C_SOURCE) != null){stmt.bindString(col,(String)(v.get(Constants.C_SOURCE)));  }
					col++;
					if(v.get(Constants.C_SOURCEID) != null){stmt.bindString(col,(String)(v.get(Constants.C_SOURCEID)));  }
					col++;
					if(v.get(Constants.C_EXTRA) != null){stmt.bindString(col,(String)(v.get(Constants.C_EXTRA)));  }
					col++;
					if(v.get(Constants.C_PID) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_PID)));  }
					col++;
					// date must be put as a Long, while projectid and by must be put as Integer
					// because of the (int) casts.
					if(v.get(Constants.C_DATE) != null){stmt.bindLong(col,(long) (v.get(Constants.C_DATE)));  }
					col++;
					if(v.get(Constants.C_BY) != null){stmt.bindLong(col,(long) ((int) v.get(Constants.C_BY)));  }
					col++;
					
					stmt.executeInsert();
					// Clearing the bindings returns every slot to NULL, so keys missing from the
					// next event are stored as NULL.
					stmt.clearBindings();
				}
				
				database.setTransactionSuccessful();
			} 
			catch (Exception e)
			{
				// Returning here skips setTransactionSuccessful, so endTransaction discards every
				// event from this call.
				if(e.getMessage() == null)return -1; else e.getMessage();
				return -1;
			}	
			finally
			{
				database.endTransaction();
			}
			
			// An empty array commits nothing and returns 0.
			return values.length;
		}
	}

}
