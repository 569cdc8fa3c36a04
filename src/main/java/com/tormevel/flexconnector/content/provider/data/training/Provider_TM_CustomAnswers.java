/*
 * Serves the STD_TM_customanswers table of connect.db through the base content provider and loads
 * it in bulk. The nested DbHelper's bulkInsert binds each ContentValues row to one reused
 * insert-or-replace statement. It leaves a slot unbound when a key is missing, and it commits all
 * rows together or none of them. onCreate hands the base class a tag, the helper and the table
 * name, and getType chooses a MIME type from the URI's id.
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

public class Provider_TM_CustomAnswers extends BaseContentProvider {

  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.tm_app_customanswers";
  public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.tm_app_customanswers";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.tm_app_customanswers";

  public class Constants {
    public final static String TABLE = "STD_TM_customanswers";
    public final static String C_QID = "qid";
    public final static String C_NAME = "name";
    public final static String C_DISPLAYORDER = "displayorder";
    public final static String C_ACTIVE = "active";
    public final static String C_IMAGE = "image";

    public final static String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + "_id" + " int primary key, "
        + Constants.C_QID + " int, " + Constants.C_NAME + " string, " + Constants.C_DISPLAYORDER + " int, " + Constants.C_ACTIVE + " int, "
        + Constants.C_IMAGE + " String )";

    public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
  }

  @Override
  public boolean onCreate() {
    // init receives the simple class name, a new DbHelper and the table name before the provider
    // reports itself started.
    super.init(Provider_TM_CustomAnswers.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri) {
    // The directory type is returned for a negative id, and the item type for any id of zero or
    // more.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  class DbHelper extends Helper_DB {

    public DbHelper(Context context) {
      // This uses the same database file and version value as the sibling helpers, so all of them
      // share connect.db.
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
      db.beginTransaction();
      try {
        // The six placeholders are _id, qid, name, displayorder, active and image, in that order,
        // and each bind below must follow it.
        String sql =
            "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_QID + "," + Constants.C_NAME + ","
                + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + "," + Constants.C_IMAGE + ") values ("
                + util_String.implode(",", util_String.repeat("?", 6)) + ")";

        SQLiteStatement insert = db.compileStatement(sql);
        int columnNumber;
        for (ContentValues contentVal : values) {
          columnNumber = 1;
          // _id must be present as an Integer; otherwise unboxing or the cast throws and the whole
          // call returns -1.
          insert.bindLong(columnNumber++, (Integer) contentVal.get("_id"));

          // For example, a row with _id 5, qid 2 and no name binds 5 to slot 1 and 2 to slot 2,
          // leaves slot 3 NULL, and continues with displayorder at slot 4.
          if (contentVal.get(Constants.C_QID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_QID));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_NAME) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_NAME));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_DISPLAYORDER) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_DISPLAYORDER));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_ACTIVE) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_ACTIVE));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_IMAGE) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_IMAGE));
          } else {
            columnNumber++;
          }

          insert.executeInsert();
          // Resetting the bindings keeps a skipped slot from carrying over the last row's value.
          insert.clearBindings();
        }

        // this prevents one fsync() for every insert
        db.setTransactionSuccessful();
      } catch (Exception e) {
        // Any exception returns -1 with the transaction unmarked, so the finally block undoes all
        // rows inserted so far.
        if (e.getMessage() == null) {
          return -1;
        }
        e.getMessage();

        return -1;
      } finally {
        db.endTransaction();
      }

      // On success the count is the number of input rows, including those that replaced an
      // existing _id.
      return values.length;
    }
  }

}
