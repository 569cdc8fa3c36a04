/*
 * Stores rows of lmid, data, thumb and filetype in the UP_EQM_photo table behind a content
 * provider. onCreate passes the base provider an inner helper over connect.db along with the table
 * name; the base provider handles the other operations, and this class adds batch inserts and MIME
 * types. bulkInsert binds each record's four values by position inside one transaction and returns
 * the record count, or -1 after rolling the batch back.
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

public class Push_EQM_Photo extends BaseContentProvider {

    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eqm_photo";

    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY );

    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd."
            + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd."
            + CONTENT_AUTHORITY;


    public class Constants {
        public static final String TABLE = "UP_EQM_photo";

        public static final String C_LMID = "lmid";
		public static final String C_DATA = "data";
		public static final String C_THUMB = "thumb";
		public static final String C_FILETYPE = "filetype";




		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
                + TABLE
                + " ("
                + "_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_LMID
                + " int, "
                + C_DATA
                + " string, "
                + C_THUMB
                + " string, "
				+ C_FILETYPE
				+ " string )" ;

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
                + TABLE; 


    }
	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context context) {

			super(context, "connect.db", null, 331);

		}


		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] records) {

			// setTransactionSuccessful is reached only after every row, so endTransaction in
			// finally commits the whole batch; after an exception it rolls all of it back while -1
			// is returned.
			db.beginTransaction();
			try {
				String sql = "insert or replace into " + Constants.TABLE + " ("
						+ Constants.C_LMID +","+ Constants.C_DATA +","+ Constants.C_THUMB+","+ Constants.C_FILETYPE
						+ ") values ("
						+ util_String.implode(",", util_String.repeat("?", 4))
						+ ")";
				SQLiteStatement insert = db.compileStatement(sql);

				// col advances even when a key is absent, so lmid stays at 1 and filetype at 4; a
				// parameter left unbound is stored as NULL.
				for (ContentValues row : records) {
					int col = 1;
					 
					if (row.get(Constants.C_LMID) != null) {
						// A present lmid must be an Integer object; a Long throws
						// ClassCastException, and the whole batch returns -1.
						insert.bindLong(col,
								((Integer) row.get(Constants.C_LMID)).longValue());
					}
					col++; 
					 	
					if (row.get(Constants.C_DATA) != null) {
							insert.bindString(col, (String) row.get(Constants.C_DATA));
						}
					col++; 
					 	
					if (row.get(Constants.C_THUMB) != null) {
							insert.bindString(col, (String) row.get(Constants.C_THUMB));
						}
					col++; 
					 	
					if (row.get(Constants.C_FILETYPE) != null) {
							insert.bindString(col, (String) row.get(Constants.C_FILETYPE));
						}
					 	
					insert.executeInsert();
					// Without this, a row lacking a key would reuse the value bound for the
					// previous row.
					insert.clearBindings();
				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				if (e.getMessage() == null) {
					return -1;
				} else {
					e.getMessage();
					return  -1;
				}
			} finally {
				db.endTransaction();
			}
			// An empty array commits an empty transaction and returns 0; a null array throws in
			// the loop and returns -1.
			return records.length;
		}


		

 
	}
	


	
	
	

	@Override
	public boolean onCreate() {
        super.init(Push_EQM_Photo.class.getSimpleName(),new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
		return true;
	}

 	
	@Override
	public String getType(Uri uri) {
		long id = getId(uri);
		// A negative id from getId selects the directory MIME type; zero or more selects the
		// single-item type.
		return id < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


}
