/*
 * Holds subcontractor company records in the STD_SUB_subcontractor table behind a content provider
 * whose general behaviour comes from BaseContentProvider, set up by init in onCreate. The nested
 * SubcontractorDbHelper supplies bulkInsert, which binds each ContentValues row to one compiled
 * insert-or-replace statement inside a single transaction. The 17 columns must appear in the same
 * order in TABLE_CREATE, the insert column list, the noColumns count and the binding sequence,
 * with the notes column last in each.
 */
package com.tormevel.flexconnector.content.provider.data.subcontractor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Subcontractor extends BaseContentProvider {

	/*-- STD Subcontractor --*/
	public class Constants {
		public static final String TABLE = "STD_SUB_subcontractor";
		/**
		 * The constant is C_COMMENTS but the stored column is notes, so callers must put the
		 * comments value under the key notes for it to be bound.
		 */
		public static final String C_COMMENTS = "notes";
		public static final String C_NAME = "name";
		public static final String C_TYPE = "type";
		public static final String C_ADDRESS1 = "address1";
		public static final String C_ADDRESS2 = "address2";
		public static final String C_ADDRESS3 = "address3";
		public static final String C_POSTCODE = "postcode";
		public static final String C_REGION = "region";
		public static final String C_COUNTRY = "country";
		public static final String C_LOGO = "logo";
		public static final String C_TELEPHONE ="telephone";
		public static final String C_FAX ="fax";
		public static final String C_EMAIL ="email";
		public static final String C_WEB ="web";
		public static final String C_STATUS ="status";
		public static final String C_ACTIVE ="active";

		/**
		 * type, status and active are ints bound with bindLong. Every other non-key column is text
		 * and is bound with bindString.
		 */
		public static final String TABLE_CREATE = "create table IF NOT EXISTS "
				+ TABLE + " (_id int primary key, " + C_NAME + " string, " + C_TYPE + " int, " + C_ADDRESS1 + " string, " + C_ADDRESS2 + " string, "
				+ C_ADDRESS3 + " string, " + C_POSTCODE + " string, " + C_REGION + " string, " + C_COUNTRY + " string, " + C_LOGO + " string, "
				+ C_TELEPHONE  + " string, " + C_FAX + " string, " + C_EMAIL + " string, " + C_WEB + " string, " + C_STATUS + " int, " + C_ACTIVE + " int, " + C_COMMENTS + " string)";

		public static final String TABLE_DROP = "DROP TABLE IF EXISTS "
				+ TABLE;

	}
	/*-- STD Subcontractor --*/

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.subcontractor";
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);
	public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
			+ "/vnd."
			+ CONTENT_AUTHORITY;

	@Override
	public boolean onCreate() {
		init(Provider_Subcontractor.class.getSimpleName(), new SubcontractorDbHelper(getContext()), Constants.TABLE);
		return true;
	}


	@Override
	public String getType(Uri uri) {
		// A negative id from getId selects the directory type; any other id selects the
		// single-item type.
		return (this.getId(uri) < 0) ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
	}


	class SubcontractorDbHelper extends Helper_DB {

		public SubcontractorDbHelper(Context context) {
			// Uses the same file and version as the sibling helpers, so this table sits in the
			// shared connect.db.
			super(context, "connect.db", null, 331);
		}

		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {

			// One transaction covers the whole array and is committed only if every row inserts.
			// This also avoids SQLite committing each statement on its own.
			db.beginTransaction();

			try {

				// Must stay equal to the 17 names in the column list and the 17 bindings made for
				// each row.
				int noColumns = 17;
				String query = "insert or replace into "
						+ Constants.TABLE
						+ " ("
						+ "_id"
						+ ","
						+ Constants.C_NAME
						+ ","
						+ Constants.C_TYPE
						+ ","
						+ Constants.C_ADDRESS1
						+ ","
						+ Constants.C_ADDRESS2
						+ ","
						+ Constants.C_ADDRESS3
						+ ","
						+ Constants.C_POSTCODE
						+ ","
						+ Constants.C_REGION
						+ ","
						+ Constants.C_COUNTRY
						+ ","
						+ Constants.C_LOGO
						+ ","
						+ Constants.C_TELEPHONE
						+ ","
						+ Constants.C_FAX
						+ ","
						+ Constants.C_EMAIL
						+ ","
						+ Constants.C_WEB
						+ ","
						+ Constants.C_STATUS
						+ ","
						+ Constants.C_ACTIVE
						+ ","
						+ Constants.C_COMMENTS
						+ ") values ("
						+ util_String.implode(",", util_String.repeat(
												  "?",
												  noColumns)) + ")";

				// The statement is compiled once and reused for every row, with only its bindings
				// changed.
				SQLiteStatement stmt = db.compileStatement(query);

				// Positions follow the column list and are 1-based: _id 1, name 2, type 3,
				// address1 to address3 at 4 to 6, postcode 7, region 8, country 9, logo 10,
				// telephone 11, fax 12, email 13, web 14, status 15, active 16, notes 17. A
				// missing value still advances i, so for a row without fax, position 12 stays
				// unbound and is stored as NULL while email still goes to 13.
				for (ContentValues value : values) {

					// increase i to set next column
					int i = 1;
					// id
					stmt.bindLong(i++, ((Integer) value.get("_id")).longValue());
					// name
					if (value.get(Constants.C_NAME) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_NAME));
					else
						i++;
					// type
					if (value.get(Constants.C_TYPE) != null)
						stmt.bindLong(i++, ((Integer) value.get(Constants.C_TYPE)).longValue());
					else
						i++;
					// address1
					if (value.get(Constants.C_ADDRESS1) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_ADDRESS1));
					else
						i++;
					// address2
					if (value.get(Constants.C_ADDRESS2) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_ADDRESS2));
					else
						i++;
					// address3
					if (value.get(Constants.C_ADDRESS3) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_ADDRESS3));
					else
						i++;
					// postcode
					if (value.get(Constants.C_POSTCODE) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_POSTCODE));
					else
						i++;
					// region
					if (value.get(Constants.C_REGION) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_REGION));
					else
						i++;
					// country
					if (value.get(Constants.C_COUNTRY) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_COUNTRY));
					else
						i++;
					// logo
					if (value.get(Constants.C_LOGO) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_LOGO));
					else
						i++;
					// telephone
					if (value.get(Constants.C_TELEPHONE) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_TELEPHONE));
					else
						i++;
					// fax
					if (value.get(Constants.C_FAX) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_FAX));
					else
						i++;
					// email
					if (value.get(Constants.C_EMAIL) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_EMAIL));
					else
						i++;
					// web
					if (value.get(Constants.C_WEB) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_WEB));
					else
						i++;
					// status
					if (value.get(Constants.C_STATUS) != null)
						stmt.bindLong(i++, ((Integer) value.get(Constants.C_STATUS)).longValue());
					else
						i++;
					// active
					if (value.get(Constants.C_ACTIVE) != null)
						stmt.bindLong(i++, ((Integer) value.get(Constants.C_ACTIVE)).longValue());
					else
						i++;
					// comments
					if (value.get(Constants.C_COMMENTS) != null)
						stmt.bindString(i++, (String) value.get(Constants.C_COMMENTS));
					else
						i++;

					stmt.executeInsert();
					// Resets every position to NULL so that a skipped slot cannot inherit the
					// previous row's value.
					stmt.clearBindings();

				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				// A row without _id throws when its value is unboxed, and a value stored as
				// another type, such as a Long under type, fails its cast. In either case -1 is
				// returned after the finally block rolls back the batch.
				if (e.getMessage() == null)
					return -1;
				return -1;
			} finally {
				db.endTransaction();
			}

			// On success this is the number of rows given; an empty array commits nothing and
			// returns 0.
			return values.length;
		}

	}
}
