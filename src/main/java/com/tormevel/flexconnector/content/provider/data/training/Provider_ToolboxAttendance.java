/*
 * Serves the DATA_TTX_attendance table of connect.db as a content provider and fills it in
 * batches. onCreate gives the base provider a tag, the nested ToolboxAttendanceDbHelper and the
 * table name. getType answers from the id the base class extracts from the URI. The helper's
 * bulkInsert writes each ContentValues row into the table with one reused insert-or-replace
 * statement inside a single transaction, so a batch lands completely or not at all.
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

public class Provider_ToolboxAttendance extends BaseContentProvider {

  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.toolboxattendance";
  public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.toolboxattendance";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.toolboxattendance";

  public class Constants {
    public final static String TABLE = "DATA_TTX_attendance";
    public final static String C_COURSEID = "courseid";
    public final static String C_EMPLOYEEID = "employeeid";
    public final static String C_PROJECTID = "projectid";
    public final static String C_MANTOPIC = "man_topic";
    public final static String C_DATE = "date";
    public final static String C_COMPLETED = "completed";

    /**
     * date is the one column read as a Long in bulkInsert; the others except man_topic are read as
     * Integer.
     */
    public final static String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (" + "_id" + " int primary key, " + Constants.C_COURSEID + " int, "
            + Constants.C_EMPLOYEEID + " int, " + Constants.C_PROJECTID + " int, " + Constants.C_MANTOPIC + " String, " + Constants.C_DATE
            + " long, " + Constants.C_COMPLETED + " int)";

    public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
  }

  @Override
  public boolean onCreate() {
    // init takes the simple class name as a tag, a fresh helper and the target table.
    super.init(Provider_ToolboxAttendance.class.getSimpleName(), new ToolboxAttendanceDbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri) {
    // A negative id means a whole-table URI and gives the directory type; otherwise the item type
    // is returned.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  class ToolboxAttendanceDbHelper extends Helper_DB {

    public ToolboxAttendanceDbHelper(Context context) {
      // The file name and version value match the other providers' helpers, so every one of them
      // opens the same database.
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
      db.beginTransaction();
      try {
        // There are seven placeholders for _id and the six listed columns; the binds below fill
        // them strictly in this order.
        String sql =
            "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_COURSEID + " , " + Constants.C_EMPLOYEEID
                + " , " + Constants.C_PROJECTID + " , " + Constants.C_MANTOPIC + " , " + Constants.C_DATE + " , " + Constants.C_COMPLETED
                + ") values (" + util_String.implode(",", util_String.repeat("?", 7)) + ")";

        SQLiteStatement insert = db.compileStatement(sql);
        int columnNumber;
        for (ContentValues contentVal : values) {
          columnNumber = 1;
          // The counter restarts at 1 for each row, and _id must be an Integer or the batch fails
          // with -1.
          insert.bindLong(columnNumber++, (Integer) contentVal.get("_id"));

          // Each absent or null key still moves the counter on, leaving that slot NULL; with no
          // courseid, employeeid still lands in parameter 3.
          if (contentVal.get(Constants.C_COURSEID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_COURSEID));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_EMPLOYEEID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_EMPLOYEEID));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_PROJECTID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_PROJECTID));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_MANTOPIC) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_MANTOPIC));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_DATE) != null) {
            // The date must be stored as a Long; an Integer here fails the cast, and the exception
            // rolls back the batch.
            insert.bindLong(columnNumber++, (Long) contentVal.get(Constants.C_DATE));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_COMPLETED) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_COMPLETED));
          } else {
            columnNumber++;
          }

          insert.executeInsert();
          // Clearing the bindings prevents an unbound slot from reusing the value bound for the
          // previous row.
          insert.clearBindings();
        }

        // this prevents one fsync() for every insert
        db.setTransactionSuccessful();
      } catch (Exception e) {
        // Each failure path returns -1 before setTransactionSuccessful, so endTransaction discards
        // every row written in this call.
        if (e.getMessage() == null) {
          return -1;
        }
        e.getMessage();

        return -1;
      } finally {
        db.endTransaction();
      }

      // The return value is the length of the input, which is 0 for an empty array after an empty
      // commit.
      return values.length;
    }
  }

}
