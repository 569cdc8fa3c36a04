/*
 * Keeps a local table of woid, employee and company integers and serves it as a content provider.
 * onCreate hands the class name, the helper and the table name to BaseContentProvider. getType
 * chooses the MIME type from the id that the base class parses out of the URI. The helper's
 * bulkInsert writes each ContentValues as one three-column row inside one transaction.
 */
package com.tormevel.flexconnector.content.provider.upload.wo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_WO_Read extends BaseContentProvider {
	
	public static final String SINGLE_RECORD_MIME_TYPE   = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_wo_read";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_wo_read";
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wo_read";
	public static final Uri CONTENT_URI          = Uri.parse("content://" + CONTENT_AUTHORITY);		
	
	public class Constants {
		public static final String TABLE        = "UP_WO_read";
		public static final String C_WOID   = "woid";
		public static final String C_EMPLOYEE   = "employee";
		public static final String C_COMPANY   = "company";
			
		/**
		 * Three int columns follow _id, in the order bulkInsert binds them.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("+BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " + 
							    					C_WOID + " int, " +
		                                            C_EMPLOYEE + " int, " +
		                                            C_COMPANY +" int "+
							    									")";
									
		public static final String TABLE_DROP   = "DROP TABLE IF EXISTS " + TABLE;
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_WO_Read.class.getSimpleName(), new EquipmentProjectTransderDbHelper(this.getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// A negative id gives the directory type; zero or above gives the single-item type.
		return this.getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				                   : SINGLE_RECORD_MIME_TYPE;
	}
	class EquipmentProjectTransderDbHelper extends Helper_DB{
		public EquipmentProjectTransderDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		@Override public int bulkInsert( SQLiteDatabase db, ContentValues[] valueset )
		{
			int result = 0;
			db.beginTransaction();
			try
			{
				// _id is omitted, so each item adds a new row even when its woid, employee and
				// company repeat those of an earlier row.
				final String isql = "insert or replace into " + Constants.TABLE +
				 	                " (" + 
				 	                       Constants.C_WOID +
					 	               "," + Constants.C_EMPLOYEE+
					 	               "," + Constants.C_COMPANY + 
				 	                 ") "+
				 	                "values ("+util_String.implode(",", util_String.repeat("?", 3))+")";
				
				//++ prepare the statement once
				SQLiteStatement istmt = db.compileStatement(isql);
				int ndx;
				
				// go through the items
				for(ContentValues values: valueset){
					// Slots 1 to 3 follow the column list, and ndx moves on even when a key is
					// absent.
					ndx = 1;
	                //-- woid
					if(values.get(Constants.C_WOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_WOID));
					ndx++;//1
						
					//--  employee
					if(values.get(Constants.C_EMPLOYEE)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_EMPLOYEE));
					ndx++;//2	
					//-- company
					if(values.get(Constants.C_COMPANY)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_COMPANY));

					istmt.executeInsert();
					// Without this, a slot skipped for the next item would keep this item's value.
					istmt.clearBindings();  // need clean the previous values
				}
				db.setTransactionSuccessful();
				result = valueset.length;
			}catch(Exception ex){
				// The result is the array length on success and -1 on any exception, in which case
				// endTransaction discards the batch.
				if(ex.getMessage()==null){
					result = -1;
				}else{
					result = -1;
				}
			}finally{
				db.endTransaction();
			}
		
			return result;
		}
	}
	
}
