/*
 * Holds a local table of woid, lwoid, company and employee id and serves it as a content provider.
 * onCreate registers the class name, an EquipmentProjectTransderDbHelper and the table name with
 * BaseContentProvider. getType chooses between the two MIME types by the id that the base class
 * takes from the URI. The helper's bulkInsert writes each ContentValues of a batch as one row in a
 * single transaction and commits only when every row succeeds.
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

public class Push_WO_CC extends BaseContentProvider {
	
	public static final String SINGLE_RECORD_MIME_TYPE   = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_wo_cc";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_wo_cc";
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wo_cc";
	public static final Uri CONTENT_URI          = Uri.parse("content://" + CONTENT_AUTHORITY);		
	
	public class Constants {
		public static final String TABLE        = "UP_WO_cc";
		public static final String C_WOID   = "woid";
		public static final String C_LWOID   = "lwoid";
		public static final String C_EMPLOYEEID   = "eid";
		public static final String C_COMPANY   = "company";
		public static final String TABLE_DROP   = "DROP TABLE IF EXISTS " + TABLE;

		/**
		 * company is declared string while the other three columns are int, which is why
		 * bulkInsert binds it with bindString.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("+BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " + 
							    					C_WOID + " int, " +
		                                            C_LWOID + " int, " +
		                                            C_COMPANY + " string, " +
		                                            C_EMPLOYEEID +" int "+
							    									")";
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_WO_CC.class.getSimpleName(), new EquipmentProjectTransderDbHelper(this.getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// An id below zero gives the directory type; any other id gives the single-item type.
		return this.getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				                   : SINGLE_RECORD_MIME_TYPE;
	}
	class EquipmentProjectTransderDbHelper extends Helper_DB{
		public EquipmentProjectTransderDbHelper(Context context) {
			// Passes the same database name and number as the other providers in this package.
			super(context, "connect.db", null, 331);
		}
		@Override public int bulkInsert( SQLiteDatabase db, ContentValues[] valueset )
		{
			int result = 0;
			db.beginTransaction();
			try
			{
				// Four placeholders match the four listed columns. _id is omitted, so SQLite
				// assigns it and every item becomes a new row.
				final String isql = "insert or replace into " + Constants.TABLE +
				 	                " (" + 
				 	                       Constants.C_WOID +
					 	               "," + Constants.C_LWOID+
					 	               "," + Constants.C_COMPANY + 
					 	               "," + Constants.C_EMPLOYEEID + 
				 	                 ") "+
				 	                "values ("+util_String.implode(",", util_String.repeat("?", 4))+")";
				
				//++ prepare the statement once
				SQLiteStatement istmt = db.compileStatement(isql);
				int ndx;
				
				// go through the items
				for(ContentValues values: valueset){
					// ndx restarts at 1 for each item and moves past an absent value, so the
					// values after it stay in their own slots.
					ndx = 1;
	                //-- woid
					if(values.get(Constants.C_WOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_WOID));
					ndx++;//1
						
					//--  lwoid
					if(values.get(Constants.C_LWOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_LWOID));
					ndx++;//2	
					//-- company
					if(values.get(Constants.C_COMPANY)!=null)
						istmt.bindString (ndx, (String) values.get(Constants.C_COMPANY));
					ndx++;//3	

					//-- employee id
					if(values.get(Constants.C_EMPLOYEEID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_EMPLOYEEID));
					
					istmt.executeInsert();
					istmt.clearBindings();  // need clean the previous values
				}
				db.setTransactionSuccessful();
				// On success the count is the array length, so an empty array returns 0.
				result = valueset.length;
			}catch(Exception ex){
				// A failure at any row, or a null array, lands here. The transaction is then ended
				// without success, so nothing from this batch is kept.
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
