/*
 * Keeps a local table of woid, lwoid, name, description, completedate and status, and serves it
 * through BaseContentProvider. onCreate gives the base class the class name, the helper and the
 * table name. getType answers from the id that the base class parses out of the URI. The helper's
 * bulkInsert turns each ContentValues into one six-value row inside a single transaction, so
 * either all items of a batch are stored or none are.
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

public class Push_WO_Element extends BaseContentProvider {
	
	public static final String SINGLE_RECORD_MIME_TYPE   = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_wo_element";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_wo_element";
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wo_element";
	public static final Uri CONTENT_URI          = Uri.parse("content://" + CONTENT_AUTHORITY);		
	
	public class Constants {
		public static final String TABLE        = "UP_WO_element";
		public static final String C_WOID   = "woid";
		public static final String C_LWOID   = "lwoid";
		public static final String C_NAME   = "name";
		public static final String C_DESCRIPTION   = "description";
		public static final String C_COMPLETEDATE   = "completedate";
		public static final String C_STATUS   = "status";
			
		/**
		 * name and description are text columns bound with bindString, completedate is a long and
		 * the rest are ints; bulkInsert binds them in this same order.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("+BaseColumns._ID+" INTEGER PRIMARY KEY AUTOINCREMENT, " + 
							    					C_WOID + " int, " +
		                                            C_LWOID + " int, " +
		                                            C_NAME + " string, " +
		                                            C_DESCRIPTION + " string, " +
		                                            C_COMPLETEDATE +" long, "+
		                                            C_STATUS +" int "+
							    									")";
									
		public static final String TABLE_DROP   = "DROP TABLE IF EXISTS " + TABLE;
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_WO_Element.class.getSimpleName(), new EquipmentProjectTransderDbHelper(this.getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// A negative id gives the directory type; any other id gives the single-item type.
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
				// Six placeholders for six columns; _id gets a new AUTOINCREMENT value for each
				// item.
				final String isql = "insert or replace into " + Constants.TABLE +
				 	                " (" + 
				 	                       Constants.C_WOID +
					 	               "," + Constants.C_LWOID+
					 	               "," + Constants.C_NAME + 
					 	               "," + Constants.C_DESCRIPTION + 
					 	               "," + Constants.C_COMPLETEDATE + 
					 	               "," + Constants.C_STATUS + 
				 	                 ") "+
				 	                "values ("+util_String.implode(",", util_String.repeat("?", 6))+")";
				
				//++ prepare the statement once
				SQLiteStatement istmt = db.compileStatement(isql);
				int ndx;
				
				// go through the items
				for(ContentValues values: valueset){
					// ndx is reset for each item and advanced past absent keys, which keeps every
					// slot number fixed.
					ndx = 1;
	                //-- woid
					if(values.get(Constants.C_WOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_WOID));
					ndx++;//1
						
					//--  lwoid
					if(values.get(Constants.C_LWOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_LWOID));
					ndx++;//2	
					//-- name
					if(values.get(Constants.C_NAME)!=null)
						istmt.bindString (ndx, (String) values.get(Constants.C_NAME));
					ndx++;//3	

					//-- description
					if(values.get(Constants.C_DESCRIPTION)!=null)
						istmt.bindString(ndx, (String) values.get(Constants.C_DESCRIPTION));
					ndx++;//4
					
					//-- completedate
					if(values.get(Constants.C_COMPLETEDATE)!=null)
						istmt.bindLong(ndx, (long) values.get(Constants.C_COMPLETEDATE));
					ndx++;//5

					//-- status
					if(values.get(Constants.C_STATUS)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_STATUS));
					
					// Example: woid 3, name "A" and status 2 bind slots 1, 3 and 6, and NULL is
					// stored for lwoid, description and completedate.
					istmt.executeInsert();
					istmt.clearBindings();  // need clean the previous values
				}
				db.setTransactionSuccessful();
				// This is the number of items written, which is 0 for an empty array.
				result = valueset.length;
			}catch(Exception ex){
				// Any exception returns -1, after which endTransaction discards every row of the
				// batch.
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
