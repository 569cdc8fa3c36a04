/*
 * Acts as a content provider for the upload table UP_RR_CA, whose rows hold a category, a risk id,
 * a name, a description, a start value, a creator, an owner, a priority, a status, a submitted
 * flag and an lriskid. onCreate passes a helper and the table name to the base provider. The
 * helper's bulkInsert writes a batch of ContentValues in one transaction through a compiled insert
 * with eleven positional parameters. Each key's position in the bind sequence must match its
 * position in the insert's column list.
 */
package com.tormevel.flexconnector.content.provider.upload.riskassesment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_RiskCorrectiveAction extends BaseContentProvider {
	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_RR_CA";
	public static final Uri CONTENT_URI = Uri.parse("content://"+ CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE+ "/vnd." + CONTENT_AUTHORITY;
	
	public class Constants {
		public final static String TABLE = "UP_RR_CA";
		public final static String  TABLE_CREATE =  "create table IF NOT EXISTS " + TABLE +" " +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT, category int, riskidid int, name string, description string, " +
				"startdate long, creator int, owner int, priority int, status int, submitted int, lriskid int )";
		/**
		 * TABLE_CREATE already includes lriskid, so this statement fails as a duplicate column
		 * unless the table was created without it.
		 */
		public final static String  UPGRATE_309 =  "ALTER TABLE " + TABLE + " ADD lriskid int ";
		public final static String  TABLE_DROP =  "DROP TABLE IF EXISTS " + TABLE;
		
		public static final String C_CATID = "category";
		public static final String C_RID = "riskidid";
		public static final String C_NAME = "name";
		public static final String C_DESCRIPTION = "description";
		public static final String C_START = "startdate";
		public static final String C_CREATOR = "creator";
		public static final String C_OWNER = "owner";
		public static final String C_PRIORITY = "priority";
		public static final String C_STATUS = "status";
		public static final String C_SUBMITTED = "submitted";
		public static final String C_LRISKID = "lriskid";
	}
	
	@Override
	public boolean onCreate() {
		// The literal must equal Constants.TABLE, since the insert in bulkInsert always targets
		// Constants.TABLE.
		super.init(Push_RiskCorrectiveAction.class.getSimpleName(),new EquipmentProjectTransderDbHelper(getContext()),"UP_RR_CA");
		return true;
	}
	
	@Override
	public String getType(Uri uri) {
		// A negative getId result selects the dir type; zero or more selects the item type.
		if (getId(uri) < 0) return MULTIPLE_RECORDS_MIME_TYPE;
		 else return SINGLE_RECORD_MIME_TYPE;
	}
	
	class EquipmentProjectTransderDbHelper extends Helper_DB {
		public EquipmentProjectTransderDbHelper(Context context) { super(context, "connect.db", null, 331); }
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values){
			db.beginTransaction();
			try	{
				String sql = "insert or replace into " + Constants.TABLE +" " +
								"(" +
								"category,riskidid,name,description,startdate,creator,owner,priority,status,submitted,lriskid" +
								")" +
								" values (" + util_String.implode(",", util_String.repeat("?", 11)) +")";				

				SQLiteStatement insert = db.compileStatement(sql);
				int parameter = 1;
				{
					for (ContentValues row : values) {
						parameter = 1;
						if ( row.get(Constants.C_CATID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_CATID))); parameter++;
						if ( row.get(Constants.C_RID) != null)			insert.bindLong(parameter, ((Integer)row.get(Constants.C_RID))); parameter++;
						if ( row.get(Constants.C_NAME) != null)			insert.bindString(parameter, ((String)row.get(Constants.C_NAME))); parameter++;
						if ( row.get(Constants.C_DESCRIPTION) != null)	insert.bindString(parameter, ((String)row.get(Constants.C_DESCRIPTION))); parameter++;
						// A C_START value put as an Integer throws ClassCastException at this
						// cast, so the batch returns -1 and nothing is committed.
						if ( row.get(Constants.C_START) != null)		insert.bindLong(parameter, ((Long)row.get(Constants.C_START))); parameter++;
						if ( row.get(Constants.C_CREATOR) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_CREATOR))); parameter++;
						if ( row.get(Constants.C_OWNER) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_OWNER))); parameter++;
						if ( row.get(Constants.C_PRIORITY) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_PRIORITY))); parameter++;
						if ( row.get(Constants.C_STATUS) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_STATUS))); parameter++;
						if ( row.get(Constants.C_SUBMITTED) != null)	insert.bindLong(parameter, ((Integer)row.get(Constants.C_SUBMITTED))); parameter++;
						// The position advances for a null value too, so a row without priority
						// binds status at position 9 and leaves position 8 as NULL.
						if ( row.get(Constants.C_LRISKID) != null)		insert.bindLong(parameter, ((Integer)row.get(Constants.C_LRISKID))); parameter++;

						insert.executeInsert();
						// Clearing here resets every position to NULL, so a value absent from this
						// row cannot carry over from the previous one.
						insert.clearBindings();
					}
				}
				db.setTransactionSuccessful();
			}catch (Exception e){
				if (e.getMessage() == null) return -1;
				e.getMessage();
				return -1;
			}finally{
				db.endTransaction();
			}
			// The return counts the rows attempted, which equals the rows written, since any
			// failing row sends control to the catch instead.
			return values.length;
		}
	}
}
