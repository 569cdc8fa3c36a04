/*
 * Exposes the UP_IA_answer table through a content provider; each row carries _id plus seventeen
 * named columns, from aid through mandatory. onCreate registers the table and its helper with the
 * inherited init, and getType picks an item or directory MIME type. bulkInsert writes a batch of
 * ContentValues in one transaction in connect.db at version 331, binding each column by its
 * position in the insert list.
 */
package com.tormevel.flexconnector.content.provider.upload.audit;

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

public class Push_IA_Answer extends BaseContentProvider {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ia_answer";
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

	public class Constants {

		public static final String TABLE = "UP_IA_answer";
		/**
		 * The Constants-qualified names let this string use column constants declared further
		 * down. IF NOT EXISTS makes a repeat run a no-op on an existing table.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " ("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Constants.C_AID +" int, "
				+ Constants.C_SID +" int, "
				+ Constants.C_QID +" int, "
				+ Constants.C_DO +" int, "
				+ Constants.C_ANSWER +" string, "
				+ Constants.C_COMMENT +" string, "
				+ Constants.C_WO +" string, "
				+ Constants.C_WOASSIGNED +" int, "
				+ Constants.C_RL +" int, "
				+ Constants.C_RC +" int, "
				+ Constants.C_RR +" int, "
				+ Constants.C_SPEICAL +" string, "
				+ Constants.C_PARENTID +" int, "
				+ Constants.C_HASCHILDREN +" int, "
				+ Constants.C_CHILDTRIGGER +" int, "
				+ Constants.C_NA +" int, "
				+ Constants.C_MANDATORY +" int "
				+ ")";
		public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
		public  static final String UPGRADE_229_3="ALTER TABLE "+TABLE+" MODIFY COLUMN "+Constants.C_ANSWER+" string ";
		/**
		 * SQLite accepts ADD without the COLUMN keyword. These added columns get no default, so
		 * rows existing before the change read NULL there, unlike the UPGRADE_145 statements,
		 * whose DEFAULT 0 fills old rows.
		 */
		public static final String UPGRADE_239="ALTER TABLE "+TABLE+" ADD "+Constants.C_NA+" int ";
		public static final String UPGRADE_328="ALTER TABLE "+TABLE+" ADD "+Constants.C_MANDATORY+" int ";

		public static final String UPGRADE_145_1 = "ALTER TABLE " + TABLE + " ADD COLUMN " + Constants.C_PARENTID + " INTEGER DEFAULT 0";
		public static final String UPGRADE_145_2 = "ALTER TABLE " + TABLE + " ADD COLUMN " + Constants.C_HASCHILDREN + " INTEGER DEFAULT 0";
		public static final String UPGRADE_145_3 = "ALTER TABLE " + TABLE + " ADD COLUMN " + Constants.C_CHILDTRIGGER + " INTEGER DEFAULT 0";

		public static final String C_AID="aid";
		public static final String C_SID="sid";
		public static final String C_QID="qid";
		public static final String C_DO="do";
		public static final String C_ANSWER="answer";
		public static final String C_COMMENT="comment";
		public static final String C_WO="correctiveaction";
		public static final String C_WOASSIGNED="wo_owner";
		public static final String C_RC="rc";
		public static final String C_RL="rl";
		public static final String C_RR="rr";
		public static final String C_SPEICAL="special";
		public static final String C_PARENTID = "parentid";
		public static final String C_HASCHILDREN ="hasChildren";
		public static final String C_CHILDTRIGGER = "schildTrigger";
		public static final String C_NA="_na";
		public static final String C_MANDATORY="mandatory";

	}

	@Override
	public boolean onCreate() {
		super.init(Push_IA_Answer.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Constants.TABLE);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// A negative id from the inherited getId selects the directory type; otherwise the
		// single-row type.
		return getId(uri)<0
				? MULTIPLE_RECORDS_MIME_TYPE
				: SINGLE_RECORD_MIME_TYPE;


	}

	class EquipmentProjectTransderDbHelper extends Helper_DB {

		public EquipmentProjectTransderDbHelper(Context ctx) {
			super(ctx, "connect.db", null, 331);
		}

		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			db.beginTransaction();



			try {

				// The insert names rc before rl, while TABLE_CREATE lists rl first. Because
				// columns are named explicitly, the table's column order does not matter, but the
				// seventeen placeholders and the binds below must follow this list exactly.
				String sql = "insert or replace into "+ Constants.TABLE +" ("+
						Constants.C_AID +
						","+ Constants.C_SID +
						","+ Constants.C_QID +
						","+ Constants.C_DO +
						","+ Constants.C_ANSWER +
						","+ Constants.C_COMMENT +
						","+ Constants.C_WO +
						","+ Constants.C_WOASSIGNED +
						","+ Constants.C_RC +
						","+ Constants.C_RL +
						","+ Constants.C_RR +
						","+ Constants.C_SPEICAL +
						","+ Constants.C_PARENTID +
						","+ Constants.C_HASCHILDREN +
						","+ Constants.C_CHILDTRIGGER +
						","+ Constants.C_NA +
						","+ Constants.C_MANDATORY +
						") values (" + util_String.implode(",", util_String.repeat("?",17)) + ")";

				SQLiteStatement stmt = db.compileStatement(sql);

				for (ContentValues v : values) {
					// col tracks the 1-based parameter. It is incremented after every column,
					// bound or not, so an absent key leaves its slot NULL without shifting the
					// rest.
					int col = 1;

					// Integer columns are cast with (int), so callers must put Integer values. A
					// Long or a String such as "5" throws ClassCastException, and the whole batch
					// yields -1.
					if (v.get(Constants.C_AID) != null) stmt.bindLong(col, (int) v.get(Constants.C_AID));
					col++;
					if (v.get(Constants.C_SID) != null) stmt.bindLong(col, (int) v.get(Constants.C_SID));
					col++;
					if (v.get(Constants.C_QID) != null) stmt.bindLong(col, (int) v.get(Constants.C_QID));
					col++;
					if (v.get(Constants.C_DO) != null) stmt.bindLong(col, (int) v.get(Constants.C_DO));
					col++;
					if (v.get(Constants.C_ANSWER) != null) stmt.bindString(col, (String) v.get(Constants.C_ANSWER));
					col++;
					if (v.get(Constants.C_COMMENT) != null) stmt.bindString(col, (String) v.get(Constants.C_COMMENT));
					col++;
					if (v.get(Constants.C_WO) != null) stmt.bindString(col, (String) v.get(Constants.C_WO));
					col++;
					if (v.get(Constants.C_WOASSIGNED) != null) stmt.bindLong(col, (int) v.get(Constants.C_WOASSIGNED));
					col++;
					// Slot 9 is rc and slot 10 is rl, matching the insert list rather than the
					// table definition.
					if (v.get(Constants.C_RC) != null) stmt.bindLong(col, (int) v.get(Constants.C_RC));
					col++;
					if (v.get(Constants.C_RL) != null) stmt.bindLong(col, (int) v.get(Constants.C_RL));
					col++;
					if (v.get(Constants.C_RR) != null) stmt.bindLong(col, (int) v.get(Constants.C_RR));
					col++;
					if (v.get(Constants.C_SPEICAL) != null) stmt.bindString(col, (String) v.get(Constants.C_SPEICAL));
					col++;
					if (v.get(Constants.C_PARENTID) != null) stmt.bindLong(col, (int) v.get(Constants.C_PARENTID));
					col++;
					if (v.get(Constants.C_HASCHILDREN) != null) stmt.bindLong(col, (int) v.get(Constants.C_HASCHILDREN));
					col++;
					if (v.get(Constants.C_CHILDTRIGGER) != null) stmt.bindLong(col, (int) v.get(Constants.C_CHILDTRIGGER));
					col++;
					if (v.get(Constants.C_NA) != null) stmt.bindLong(col, (int) v.get(Constants.C_NA));
					col++;
					// Slot 17 is the last placeholder, so col is not advanced after it.
					if (v.get(Constants.C_MANDATORY) != null) stmt.bindLong(col, (int) v.get(Constants.C_MANDATORY));

					stmt.executeInsert();
					// Resets all seventeen parameters to NULL so that keys missing from the next
					// row are not carried over.
					stmt.clearBindings();
				}
				db.setTransactionSuccessful();
			}
			catch(Exception e){
				// Any failure skips setTransactionSuccessful, so endTransaction in finally
				// discards every row of the batch before -1 is returned.
				if(e.getMessage()==null)
					return -1;
				e.getMessage();
				return -1;
			} finally{
				db.endTransaction();
			}
			// The count equals the rows written and committed. An empty array commits nothing and
			// returns 0, and a null array fails inside try and returns -1.
			return values.length;
		}
	}
}
