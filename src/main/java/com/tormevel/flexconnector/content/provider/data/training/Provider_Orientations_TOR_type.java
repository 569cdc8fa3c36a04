/*
 * Serves the STD_TOR_Type table of the shared connect.db database as a content provider and fills
 * it in batches. onCreate passes the base provider a tag, the nested helper and the table name.
 * getType turns the base class's id parsing into a MIME type. The helper's bulkInsert writes
 * ContentValues rows keyed by _id inside one transaction, and the Constants names serve both as
 * SQL column names and as the keys it reads.
 */
package com.tormevel.flexconnector.content.provider.data.training;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Orientations_TOR_type extends BaseContentProvider {

  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.orientations_type";
  public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.orientations_type";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.orientations_type";

  public class Constants {
    public final static String TABLE = "STD_TOR_Type";
    public final static String C_PROJECTID = "projectid";
    public final static String C_TYPEID = "typeid";
    public final static String C_NAME = "name";
    public final static String C_ENABLED = "enabled";
    public final static String C_ACTIVE = "active";

    /**
     * IF NOT EXISTS lets this statement run again without failing once the table is there.
     */
    public final static String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + "_id" + " int primary key, "
        + Constants.C_PROJECTID + " int, " + Constants.C_TYPEID + " int, " + Constants.C_NAME + " string, " + Constants.C_ENABLED + " int, "
        + Constants.C_ACTIVE + " int)";

    public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
  }

  @Override
  public boolean onCreate() {
    super.init(Provider_Orientations_TOR_type.class.getSimpleName(), new OrientationDbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri) {
    // A negative value from getId means the URI names no single row, so the directory type is
    // reported; zero or more gives the item type.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  class OrientationDbHelper extends Helper_DB {

    public OrientationDbHelper(Context context) {
      // Every helper in these providers passes this same file name and version value, so they all
      // open one database file.
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
      db.beginTransaction();
      try {
        // insert or replace first removes any row with the same _id, so sending a row again
        // overwrites it; the count given to repeat must match the six listed columns.
        String sql =
            "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_PROJECTID + " , " + Constants.C_TYPEID
                + " , " + Constants.C_NAME + " , " + Constants.C_ENABLED + " , " + Constants.C_ACTIVE + ") values ("
                + util_String.implode(",", util_String.repeat("?", 6)) + ")";

        SQLiteStatement insert = db.compileStatement(sql);
        int columnNumber;
        for (ContentValues contentVal : values) {
          columnNumber = 1;
          // _id is required: a missing value fails unboxing and a non-Integer value fails the
          // cast, and either exception ends the batch with -1.
          insert.bindLong(columnNumber++, (Integer) contentVal.get("_id"));

          // A null or absent key still advances the slot so later values keep their positions;
          // with no projectid, typeid binds to parameter 3 and parameter 2 stays unbound, which
          // SQLite stores as NULL.
          if (contentVal.get(Constants.C_PROJECTID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_PROJECTID));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_TYPEID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_TYPEID));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_NAME) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_NAME));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_ENABLED) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_ENABLED));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_ACTIVE) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_ACTIVE));
          } else {
            columnNumber++;
          }
          insert.executeInsert();
          // Without this, an unbound slot in the next row would keep this row's value.
          insert.clearBindings();
        }

        // this prevents one fsync() for every insert
        db.setTransactionSuccessful();
      } catch (Exception e) {
        // Every failure returns before setTransactionSuccessful runs, so endTransaction in finally
        // rolls back the whole batch, not only the failing row.
        if (e.getMessage() == null) {
          return -1;
        }
        e.getMessage();

        return -1;
      } finally {
        db.endTransaction();
      }

      // The result is the input length, which counts replaced rows too; an empty array commits
      // nothing and returns 0.
      return values.length;
    }
  }

}
