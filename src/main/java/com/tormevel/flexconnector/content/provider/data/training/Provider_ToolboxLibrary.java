/*
 * Serves the STD_TTX_library table of connect.db as a content provider and loads it in batches.
 * onCreate hands the base provider a tag, the nested ToolboxTalkDbHelper and the table name.
 * getType maps the URI's id to a MIME type. The helper's bulkInsert writes ContentValues rows
 * keyed by _id through one reused insert-or-replace statement, committing them all together.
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

public class Provider_ToolboxLibrary extends BaseContentProvider {

  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.ttx_library";
  public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.ttx_library";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.ttx_library";

  public class Constants {
    public final static String TABLE = "STD_TTX_library";
    public final static String C_NAME = "name";
    public final static String C_DESCRIPTION = "description";
    /**
     * The column and its ContentValues key are "do"; a value supplied under "displayorder" would
     * not be read.
     */
    public final static String C_DISPLAYORDER = "do";
    public final static String C_ACTIVE = "active";

    /**
     * IF NOT EXISTS makes repeat runs harmless once the table exists.
     */
    public final static String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (" + "_id" + " int primary key, " + Constants.C_NAME + " string, "
            + Constants.C_DESCRIPTION + " string, " + Constants.C_DISPLAYORDER + " int, " + Constants.C_ACTIVE + " int)";

    public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
  }

  @Override
  public boolean onCreate() {
    // init receives this provider's simple class name, its own helper and the library table.
    super.init(Provider_ToolboxLibrary.class.getSimpleName(), new ToolboxTalkDbHelper(getContext()), Constants.TABLE);
    return true;
  }


  @Override
  public String getType(Uri uri) {
    // A negative id means the URI targets the whole table, which gives the directory type.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  class ToolboxTalkDbHelper extends Helper_DB {

    public ToolboxTalkDbHelper(Context context) {
      // The same file name and version value are used as in the other providers' helpers, so all
      // of them share one database.
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
      db.beginTransaction();
      try {
        // The five placeholders are _id, name, description, do and active; both text columns are
        // bound as strings below.
        String sql =
            "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_NAME + " , " + Constants.C_DESCRIPTION + " , "
                + Constants.C_DISPLAYORDER + " , " + Constants.C_ACTIVE + " ) values (" + util_String.implode(",", util_String.repeat("?", 5))
                + ")";

        SQLiteStatement insert = db.compileStatement(sql);
        int columnNumber;
        for (ContentValues contentVal : values) {
          columnNumber = 1;
          // Numbering starts at 1 for every row; a missing or non-Integer _id throws and fails the
          // batch.
          insert.bindLong(columnNumber++, (Integer) contentVal.get("_id"));

          // A null field leaves its slot unbound (NULL) while the counter still advances; with no
          // name, description binds to parameter 3.
          if (contentVal.get(Constants.C_NAME) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_NAME));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_DESCRIPTION) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_DESCRIPTION));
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
          // Clearing the bindings stops unbound slots from inheriting the prior row's values.
          insert.clearBindings();
        }

        // this prevents one fsync() for every insert
        db.setTransactionSuccessful();
      } catch (Exception e) {
        // Any exception returns -1 with the transaction unmarked, so endTransaction rolls back
        // every row of the call.
        if (e.getMessage() == null) {
          return -1;
        }
        e.getMessage();

        return -1;
      } finally {
        db.endTransaction();
      }

      // The result is values.length once all rows commit, and 0 for an empty array.
      return values.length;
    }
  }

}
