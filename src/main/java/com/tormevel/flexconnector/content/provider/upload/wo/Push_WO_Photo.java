/*
 * Keeps a local table of photo records, each with woid, lwoid, a file id, filedata and thumbnail
 * text, employee, company, date, filetype, mediaType and filename, and serves it as a content
 * provider. onCreate registers the class name, the helper and the table name with
 * BaseContentProvider. getType picks a MIME type from the id that the base class reads from the
 * URI. The helper's bulkInsert binds eleven values for each ContentValues and writes the whole
 * array in one transaction. It returns the item count, or -1 with nothing kept.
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

public class Push_WO_Photo extends BaseContentProvider {
	
	public static final String SINGLE_RECORD_MIME_TYPE   = "vnd.android.cursor.item/vnd.com.cga.flexconnector.up_wo_photo";
	public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.up_wo_photo";
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_wo_photo";
	public static final Uri CONTENT_URI          = Uri.parse("content://" + CONTENT_AUTHORITY);		
	
	public class Constants {
		public static final String TABLE        = "UP_WO_photo";
		public static final String C_WOID   = "woid";
		public static final String C_LWOID   = "lwoid";
		public static final String C_FILEID   = "fileid";
		public static final String C_FILEDATA   = "filedata";
		public static final String C_THUMBNAIL   = "thumbnail";
		public static final String C_COMPANY   = "company";
		public static final String C_EMPLOYEE   = "employee";
		public static final String C_DATE   = "date";
		public static final String C_FILETYPE   = "filetype";
		public static final String C_MEDIATYPE   = "mediaType";
		public static final String C_FILENAME   = "filename";
			
		/**
		 * filedata and thumbnail are text columns bound with bindString, so their content must be
		 * passed in as a String.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("+BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
							    					C_WOID + " int, " +
		                                            C_LWOID + " int, " +
		                                            C_FILEID +" int, "+
		                                            C_FILEDATA + " string, " +
		                                            C_THUMBNAIL + " string, " +
		                                            C_EMPLOYEE +" int, "+
		                                            C_COMPANY+" int, "+
		                                            C_DATE +" long, "+
		                                            C_FILETYPE+" string, "+
		                                            C_MEDIATYPE +" int, "+
		                                            C_FILENAME + " string "+
							    									")";
									
		public static final String TABLE_DROP   = "DROP TABLE IF EXISTS " + TABLE;
		
		/**
		 * The three TABLE_UPGRADE320 statements add filetype, mediaType and filename to a table
		 * created without them. Each one fails if its column already exists, so they apply only to
		 * tables that lack those columns.
		 */
		public static final String TABLE_UPGRADE320_1   = "ALTER TABLE " + TABLE + " ADD "+ C_FILETYPE+" string ";
		public static final String TABLE_UPGRADE320_2   = "ALTER TABLE " + TABLE + " ADD "+ C_MEDIATYPE+" int ";
		public static final String TABLE_UPGRADE320_3   = "ALTER TABLE " + TABLE + " ADD "+ C_FILENAME+" string ";
	}
	
	@Override
	public boolean onCreate() {
		super.init(Push_WO_Photo.class.getSimpleName(), new EquipmentProjectTransderDbHelper(this.getContext()), Constants.TABLE);
		return true;
	}
	@Override
	public String getType(Uri uri) {
		return this.getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				                   : SINGLE_RECORD_MIME_TYPE;
	}
	class EquipmentProjectTransderDbHelper extends Helper_DB{
		public EquipmentProjectTransderDbHelper(Context context) {
			// Uses the same database name and number as the other helpers in this package.
			super(context, "connect.db", null, 331);
		}
		@Override public int bulkInsert( SQLiteDatabase db, ContentValues[] valueset )
		{
			int result = 0;
			db.beginTransaction();
			try
			{
				// Eleven placeholders match the eleven columns, and the column order here sets the
				// bind slot of each value below.
				final String isql = "insert or replace into " + Constants.TABLE +
				 	                " (" + 
				 	                       Constants.C_WOID +
					 	               "," + Constants.C_LWOID+
					 	               "," + Constants.C_FILEID + 
					 	               "," + Constants.C_FILEDATA + 
					 	               "," + Constants.C_THUMBNAIL + 
					 	               "," + Constants.C_EMPLOYEE + 
					 	               "," + Constants.C_COMPANY + 
					 	               "," + Constants.C_DATE + 
					 	              "," + Constants.C_FILETYPE + 
					 	             "," + Constants.C_MEDIATYPE + 
					 	            "," + Constants.C_FILENAME + 
				 	                 ") "+
				 	                "values ("+util_String.implode(",", util_String.repeat("?", 11))+")";
				
				//++ prepare the statement once
				SQLiteStatement istmt = db.compileStatement(isql);
				int ndx;
				
				// go through the items
				for(ContentValues values: valueset){
					// Slots 1 to 11 follow the column list. Every ndx++ runs even for an absent
					// key, so no value shifts into its neighbour's slot.
					ndx = 1;
	                //-- woid
					if(values.get(Constants.C_WOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_WOID));
					ndx++;//1
						
					//--  lwoid
					if(values.get(Constants.C_LWOID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_LWOID));
					ndx++;//2	
					//-- fileid
					if(values.get(Constants.C_FILEID)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_FILEID));
					ndx++;//3	

					//-- filedata
					if(values.get(Constants.C_FILEDATA)!=null)
						istmt.bindString(ndx, (String) values.get(Constants.C_FILEDATA));
					ndx++;//4
					
					//-- thumbnail
					if(values.get(Constants.C_THUMBNAIL)!=null)
						istmt.bindString(ndx, (String) values.get(Constants.C_THUMBNAIL));
					ndx++;//5

					//-- employee
					if(values.get(Constants.C_EMPLOYEE)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_EMPLOYEE));
					ndx++;//6
					
					//-- company
					if(values.get(Constants.C_COMPANY)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_COMPANY));
					ndx++;//7					
						
					//-- date
					if(values.get(Constants.C_DATE)!=null)
						istmt.bindLong(ndx, (long) values.get(Constants.C_DATE));
					ndx++;//8
					
					//-- filetype
					if(values.get(Constants.C_FILETYPE)!=null)
						istmt.bindString(ndx, (String) values.get(Constants.C_FILETYPE));
					ndx++;//9
					
					//-- mediaType
					if(values.get(Constants.C_MEDIATYPE)!=null)
						istmt.bindLong(ndx, (long) (int) values.get(Constants.C_MEDIATYPE));
					ndx++;//10	
					
					//--filename
					if(values.get(Constants.C_FILENAME)!=null)
						istmt.bindString(ndx, (String) values.get(Constants.C_FILENAME));
					
					// Example: woid 7, fileid 40, filename "a.jpg" and nothing else bind slots 1,
					// 3 and 11, leaving the other eight columns NULL.
					istmt.executeInsert();
					istmt.clearBindings();  // need clean the previous values
				}
				// Reached only after every item is inserted; without this call, endTransaction
				// rolls the batch back.
				db.setTransactionSuccessful();
				result = valueset.length;
			}catch(Exception ex){
				// A bad cast, a SQLite error or a null array all end here with -1, and no rows are
				// kept.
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
