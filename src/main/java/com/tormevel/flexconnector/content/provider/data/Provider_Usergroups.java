/*
 * Backs a content provider for STD_UM_usergroups, where each _id row stores a name and eight
 * integer settings such as type, display order, active and ia. onCreate registers the provider's
 * name, a helper and the table with the base class, and getType chooses a MIME type from the id
 * that getId extracts. The helper's bulkInsert inserts or replaces an array of rows in one
 * transaction, keyed by _id. The Constants class also holds SQL for a schema step that adds the ia
 * column and updates the usergroups entry in SYS_syncitems.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Usergroups extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.usergroup";

	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);

	/**
	 * With this authority the item type is
	 * vnd.android.cursor.item/vnd.com.tormevel.flexconnector.usergroup.
	 */
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public class Constants {
		public static final String TABLE = "STD_UM_usergroups";

		// Columns
		public static final String C_NAME = "name";

		public static final String C_USERPROJECTID = "userprojectid";

		public static final String C_EQALL = "eqall";

		public static final String C_SELECTPROJECTS = "selectprojects";

		public static final String C_TYPE = "type";

		public static final String C_WOFILTER = "wofilter";

		public static final String C_DISPLAYORDER = "displayorder";

		public static final String C_ACTIVE = "active";
		
		public static final String C_IA = "ia";

		/**
		 * The column order here matches the insert's column list, though the insert names its
		 * columns, so the binding order is what must stay aligned.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE
				+ " (_id int primary key, "
				+ C_NAME
				+ " string, "
				+ C_SELECTPROJECTS
				+ " int, "
				+ C_USERPROJECTID
				+ " int, "
				+ C_EQALL
				+ " int, "
				+ C_TYPE
				+ " int, "
				+ C_WOFILTER
				+ " int, "
				+ C_DISPLAYORDER
				+ " int, "
				+ C_ACTIVE
				+ " int, "
				+ C_IA
				+ " int)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		
		/**
		 * This and UPGRATE_277_3 change the row named usergroups in SYS_syncitems, a table not
		 * defined in this class, storing lastsync and nextsync as quoted literals.
		 */
		public static final String UPGRATE_277_2 = "UPDATE SYS_syncitems SET lastsync ='1' WHERE name='usergroups'";	
		public static final String UPGRATE_277_3 = "UPDATE SYS_syncitems SET nextsync ='0' WHERE name='usergroups'";	
		/**
		 * Adds ia to a table created before TABLE_CREATE included it; SQLite rejects this on a
		 * table that already has the column, so it belongs only in a one-time schema step.
		 */
		public static final String UPGRATE_277 = "ALTER TABLE "+Provider_Usergroups.Constants.TABLE+" ADD "
				+ C_IA
				+ " int ";
		}

	@Override
	public boolean onCreate() {

		super.init(Provider_Usergroups.class.getSimpleName(),
				new UsergroupDbHelper(getContext()), Provider_Usergroups.Constants.TABLE);

		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id means many records; any other id means one.
		return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;
	}

	class UsergroupDbHelper extends Helper_DB {

		public UsergroupDbHelper(Context context) {
			// Uses the same file name and number as the other providers' helpers.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] valuesArray) {
			db.beginTransaction();
			try {
				String sql = "insert or replace into "
						+ Provider_Usergroups.Constants.TABLE
						+ " (_id,name,selectprojects,userprojectid,eqall,type,wofilter,displayorder,active,ia) values (";
				// Ten placeholders for the ten columns named above; adding a column means changing
				// the list, this count and the binding sequence together.
				sql += util_String.implode(",",
						util_String.repeat("?", 10));
				sql += ")";

				SQLiteStatement statement = db.compileStatement(sql);
				int index = 0;
				for (ContentValues values : valuesArray) {
					// Position 1 is _id, which each row must supply as an Integer, or the unboxing
					// or cast throws and the batch returns -1.
					index = 1;
					statement.bindLong(index++, (Integer) values
							.get(BaseColumns._ID));
					// The keys come from Constants, so they match the names in TABLE_CREATE; name
					// is the only column bound as a string.
					if (values.get(Provider_Usergroups.Constants.C_NAME) != null) {
						statement.bindString(index, (String) values
								.get(Provider_Usergroups.Constants.C_NAME));
					}
					// The index advances whether or not a value was bound, which pins each column
					// to a fixed position: for example, selectprojects is always 3 and ia is
					// always 10.
					index++;
					// Every integer column must arrive as an Integer; a Long makes the cast throw.
					if (values.get(Provider_Usergroups.Constants.C_SELECTPROJECTS) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_SELECTPROJECTS));
					}
					index++;
					if (values.get(Provider_Usergroups.Constants.C_USERPROJECTID) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_USERPROJECTID));
					}
					index++;
					if (values.get(Provider_Usergroups.Constants.C_EQALL) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_EQALL));
					}
					index++;
					if (values.get(Provider_Usergroups.Constants.C_TYPE) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_TYPE));
					}
					index++;
					if (values.get(Provider_Usergroups.Constants.C_WOFILTER) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_WOFILTER));
					}
					index++;
					if (values.get(Provider_Usergroups.Constants.C_DISPLAYORDER) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_DISPLAYORDER));
					}
					index++;
					if (values.get(Provider_Usergroups.Constants.C_ACTIVE) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_ACTIVE));
					}
					index++;
					if (values.get(Provider_Usergroups.Constants.C_IA) != null) {
						statement.bindLong(index, (Integer) values
								.get(Provider_Usergroups.Constants.C_IA));
					}
					statement.executeInsert();
					// Clearing makes each row start with all parameters NULL, so absent keys do
					// not carry values over from the previous row.
					statement.clearBindings();
				}
				db.setTransactionSuccessful();
				// An empty array leaves the table unchanged and returns 0.
				return valuesArray.length;
			} catch (Exception e) {
				// Both branches lead to -1 after the finally block, and any rows already inserted
				// in this batch are rolled back.
				if (e.getMessage() == null) {
					return -1;
				}
				e.getMessage();
			} finally {
				// The transaction is committed only if setTransactionSuccessful was reached.
				db.endTransaction();
			}
			return -1;
		}
	}
}
