/*
 * Keeps a local table of iid, qid and pid integers and exposes it as a content provider. onCreate
 * hands the class name, a WIDbHelper and the table name to BaseContentProvider. getType answers
 * from the id that the base class reads out of the URI. The helper's bulkInsert writes each
 * ContentValues in a batch as one row, all inside one transaction, so a batch is either kept whole
 * or rolled back.
 */
package com.tormevel.flexconnector.content.provider.upload.wi;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_WI_PhotoTag extends BaseContentProvider {
	
	public static final String SINGLE_RECORD_MIME_TYPE   = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_wi_phototag";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_wi_phototag";
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wi_phototag";
	public static final Uri CONTENT_URI          = Uri.parse("content://" + CONTENT_AUTHORITY);		
	
	public class Constants {
		public static final String TABLE        = "UP_WI_phototag";
		public static final String C_IID   = "iid";
		public static final String C_QUESTION = "qid";
		public static final String C_PHOTO = "pid";
			
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + 
							    					C_IID + " int, " +
		                                            C_QUESTION + " int, " +
		                                            C_PHOTO + " int " +
							    									")";
									
		public static final String TABLE_DROP   = "DROP TABLE IF EXISTS " + TABLE;
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_WI_PhotoTag.class.getSimpleName(), new WIDbHelper(this.getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// A negative id selects the directory MIME type; an id of zero or more selects the
		// single-item type.
		return this.getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				                   : SINGLE_RECORD_MIME_TYPE;
	}
	class WIDbHelper extends Helper_DB{
		public WIDbHelper(Context context) {
			super(context, "connect.db", null, 331);
		}
		@Override public int bulkInsert( SQLiteDatabase db, ContentValues[] valueset )
		{
			int result = 0;
			db.beginTransaction();
			try
			{
				// _id is not in the column list, so SQLite gives each item a fresh AUTOINCREMENT
				// id and every item adds a new row.
				final String isql = "insert or replace into " + Constants.TABLE +
				 	                " (" + 
					 	               Constants.C_IID+","+
					 	               Constants.C_QUESTION + "," +
					 	               Constants.C_PHOTO+
				 	                 ") "+
				 	                "values ("+util_String.implode(",", util_String.repeat("?", 3))+")";
				
				//++ prepare the statement once
				SQLiteStatement istmt = db.compileStatement(isql);
				int ndx;
				
				// go through the items
				for(ContentValues values: valueset){
					// Bind positions are 1-based and follow the column order above; ndx advances
					// even when a key is absent, so later values keep their slot.
					ndx = 1;
					// load iid
					if(values.get(Constants.C_IID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_IID));
					ndx++;//1
					
					//-- load qid
					if(values.get(Constants.C_QUESTION)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_QUESTION));
					ndx++;//2	

					//-- pid
					if(values.get(Constants.C_PHOTO)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_PHOTO));
				
					// Example: iid 5, no qid and pid 9 bind slots 1 and 3 only, and the row stored
					// is (5, NULL, 9).
					istmt.executeInsert();
					istmt.clearBindings();  // need clean the previous values
				}
				db.setTransactionSuccessful();
				result = valueset.length;
			}catch(Exception ex){
				// Both branches return -1, and endTransaction then undoes the rows already
				// inserted in this batch.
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
