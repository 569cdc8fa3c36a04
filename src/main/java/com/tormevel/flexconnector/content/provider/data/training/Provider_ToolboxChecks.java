/*
 * Serves the STD_TTX_checks table of connect.db as a content provider and loads it in batches.
 * onCreate registers a tag, the nested ToolboxTalkDbHelper and the table name with the base class.
 * getType picks a MIME type from the URI's id. The helper's bulkInsert maps each ContentValues row
 * onto one compiled insert-or-replace statement inside a single transaction.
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

public class Provider_ToolboxChecks extends BaseContentProvider {

  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.ttx_checks";
  public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.ttx_checks";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.ttx_checks";

  public class Constants {
    public final static String TABLE = "STD_TTX_checks";
    public final static String C_NAME = "name";
    public final static String C_TTXID = "ttxid";
    /**
     * The column, and the ContentValues key callers must use, is "do", not "displayorder".
     */
    public final static String C_DISPLAYORDER = "do";
    public final static String C_ACTIVE = "active";

    /**
     * _id is the primary key that insert or replace matches on when rows are re-sent.
     */
    public final static String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (" + "_id" + " int primary key, " + Constants.C_NAME + " string, " + Constants.C_TTXID
            + " int, " + Constants.C_DISPLAYORDER + " int, " + Constants.C_ACTIVE + " int)";

    public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
  }

  @Override
  public boolean onCreate() {
    // The helper's class name is shared with the library provider's helper, but each is nested in
    // its own provider.
    super.init(Provider_ToolboxChecks.class.getSimpleName(), new ToolboxTalkDbHelper(getContext()), Constants.TABLE);
    return true;
  }


  @Override
  public String getType(Uri uri) {
    // A negative id selects the directory MIME type, and any other id selects the single-item
    // type.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  class ToolboxTalkDbHelper extends Helper_DB {

    public ToolboxTalkDbHelper(Context context) {
      // This opens the shared connect.db with the same version value as the other helpers.
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
      db.beginTransaction();
      try {
        // The five placeholders are _id, name, ttxid, do and active, in the order the binds below
        // follow.
        String sql =
            "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_NAME + " , " + Constants.C_TTXID + " , "
                + Constants.C_DISPLAYORDER + " , " + Constants.C_ACTIVE + " ) values (" + util_String.implode(",", util_String.repeat("?", 5))
                + ")";

        SQLiteStatement insert = db.compileStatement(sql);
        int columnNumber;
        for (ContentValues contentVal : values) {
          columnNumber = 1;
          // _id must be an Integer; a missing or differently typed value throws, and the whole
          // batch returns -1.
          insert.bindLong(columnNumber++, (Integer) contentVal.get("_id"));

          // A missing field still advances the counter so later fields keep their slots; with no
          // name, ttxid still binds to parameter 3.
          if (contentVal.get(Constants.C_NAME) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_NAME));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_TTXID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_TTXID));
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

          insert.executeInsert();
          // This resets the bindings so a skipped slot becomes NULL instead of keeping the last
          // row's value.
          insert.clearBindings();
        }

        // this prevents one fsync() for every insert
        db.setTransactionSuccessful();
      } catch (Exception e) {
        // Returning here skips setTransactionSuccessful, so the finally block rolls back all rows
        // of the batch.
        if (e.getMessage() == null) {
          return -1;
        }
        e.getMessage();

        return -1;
      } finally {
        db.endTransaction();
      }

      // This counts every input row, replaced ones included; an empty array returns 0.
      return values.length;
    }
  }

}
