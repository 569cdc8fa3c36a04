/*
 * Keeps a local table of woid, lwoid, comment text, employee, company, date and a submitted value,
 * and serves it through BaseContentProvider. onCreate registers the class name, the helper and the
 * table name. getType maps the id parsed from the URI to an item or directory MIME type. The
 * helper's bulkInsert binds seven values for each ContentValues and writes the whole batch in one
 * transaction, returning the row count or -1.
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

public class Push_WO_Comment extends BaseContentProvider {
	
	public static final String SINGLE_RECORD_MIME_TYPE   = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_wo_comment";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_wo_comment";
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wo_comment";
	public static final Uri CONTENT_URI          = Uri.parse("content://" + CONTENT_AUTHORITY);		
	
	public class Constants {
		public static final String TABLE        = "UP_WO_comment";
		public static final String C_WOID   = "woid";
		public static final String C_LWOID   = "lwoid";
		public static final String C_COMMENT   = "comment";
		public static final String C_EMPLOYEE   = "employee";
		public static final String C_COMPANY   = "company";
		public static final String C_DATE   = "date";
		public static final String C_SUBMITTED   = "suibmitted";
			
		/**
		 * date is declared long and bound with bindLong from a Long. The suibmitted column name
		 * comes from C_SUBMITTED and is used the same way in the create, upgrade and insert SQL.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("+BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
							    					C_WOID + " int, " +
		                                            C_LWOID + " int, " +
		                                            C_COMMENT + " string, " +
		                                            C_EMPLOYEE +" int, "+
		                                            C_COMPANY+" int, "+
		                                            C_DATE +" long, "+
		                                            C_SUBMITTED +" int " +
							    									")";
		public static final String TABLE_DROP   = "DROP TABLE IF EXISTS " + TABLE;
		
		/**
		 * Adds the submitted column to a table that lacks it. SQLite rejects ADD of a column that
		 * already exists, so this statement must run only on tables created without that column.
		 */
		public static final String UPGRATE_236   = "ALTER TABLE " + TABLE+ " ADD "+ C_SUBMITTED+" int ";
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_WO_Comment.class.getSimpleName(), new EquipmentProjectTransderDbHelper(this.getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		// A negative id means the directory type; any other id means a single item.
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
				// Seven placeholders, in the order of the listed columns. _id is left to
				// AUTOINCREMENT, so each item becomes a new row.
				final String isql = "insert or replace into " + Constants.TABLE +
				 	                " (" + 
				 	                       Constants.C_WOID +
					 	               "," + Constants.C_LWOID+
					 	               "," + Constants.C_COMMENT + 
					 	               "," + Constants.C_EMPLOYEE + 
					 	               "," + Constants.C_COMPANY + 
					 	               "," + Constants.C_DATE + 
					 	               "," + Constants.C_SUBMITTED +
				 	                 ") "+
				 	                "values ("+util_String.implode(",", util_String.repeat("?", 7))+")";
				
				//++ prepare the statement once
				SQLiteStatement istmt = db.compileStatement(isql);
				int ndx;
				
				// go through the items
				for(ContentValues values: valueset){
					// Slots run from 1 to 7 in column order; each ndx++ runs whether or not the
					// key was present.
					ndx = 1;
	                //-- woid
					if(values.get(Constants.C_WOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_WOID));
					ndx++;//1
						
					//--  lwoid
					if(values.get(Constants.C_LWOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_LWOID));
					ndx++;//2	
					//-- comment
					if(values.get(Constants.C_COMMENT)!=null)
						istmt.bindString (ndx, (String) values.get(Constants.C_COMMENT));
					ndx++;//3	

					//-- employee
					if(values.get(Constants.C_EMPLOYEE)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_EMPLOYEE));
					ndx++;//4
					
					// company
					if(values.get(Constants.C_COMPANY)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_COMPANY));
					ndx++;//5

					//-- date
					if(values.get(Constants.C_DATE)!=null)
						istmt.bindLong(ndx, (long) values.get(Constants.C_DATE));
					ndx++;//6
					
					//-- submitted
					if(values.get(Constants.C_SUBMITTED)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_SUBMITTED));
					
					// Example: woid 12, comment "ok", date 1000 and nothing else bind slots 1, 3
					// and 6, and NULL is stored in the other four columns.
					istmt.executeInsert();
					istmt.clearBindings();  // need clean the previous values
				}
				db.setTransactionSuccessful();
				result = valueset.length;
			}catch(Exception ex){
				// Any exception gives -1, and the batch is rolled back when endTransaction runs.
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
