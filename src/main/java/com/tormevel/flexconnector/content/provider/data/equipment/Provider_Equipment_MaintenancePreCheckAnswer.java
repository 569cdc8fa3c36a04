/*
 * Stores maintenance pre-check answers, one row per _id holding a main id, a check id and an
 * answer, behind a content provider. onCreate gives the base provider a name, a DbHelper and the
 * table name. getType picks a MIME type from the id that getId reads from a URI.
 * DbHelper.bulkInsert writes an array of ContentValues in one transaction, and its SQL must stay
 * in step with the columns in Constants.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Provider_Equipment_MaintenancePreCheckAnswer
    extends BaseContentProvider
{
  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.eqm_maintenanceprecheckanswer";
  public static final Uri CONTENT_URI = Uri.parse("content://com.tormevel.flexconnector.eqm_maintenanceprecheckanswer");
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.eqm_maintenanceprecheckanswer";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.eqm_maintenanceprecheckanswer";

  @Override
  public boolean onCreate()
  {
    super.init(Provider_Equipment_MaintenancePreCheckAnswer.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri)
  {
    // A negative id means the URI names no single row, so the directory type is returned; zero or
    // more gives the item type.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  public class Constants
  {
    public static final String TABLE = "DATA_EQ_eqm_maintenance_check_answer";
    public static final String C_MID ="mainid";
    public static final String C_ANSWER = "answer";
    public static final String C_CHECKID = "checkid";

    public static final String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (_id int primary key, mainid int, checkid int, answer int )";
    public static final String TABLE_DROP =
        "DROP TABLE IF EXISTS " + TABLE;
  }

  class DbHelper extends Helper_DB
  {
    public DbHelper(Context context)
    {
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues values[])
    {
      L.d("EQ_Insert", "Starting bulkinsert :" + values.length + "rows");
      db.beginTransaction();
      try
      {
        // The column list and the placeholder count must match, four each here; insert or replace
        // overwrites any row that already has the same _id.
        String sql = "insert or replace into " + Constants.TABLE + " (_id,mainid,checkid,answer) values (" + util_String.implode(",", util_String.repeat("?", 4)) + ")";
        SQLiteStatement s = db.compileStatement(sql);
        for (ContentValues value : values)
        {
          int index = 1;

          // _id is required: a missing key unboxes null and a non-Integer fails the cast, and
          // either exception makes the whole call return -1.
          s.bindLong(index++, (Integer) value.get(BaseColumns._ID));
          if (value.get(Constants.C_MID) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_MID));
          }
          // index advances whether or not mainid was bound, so an absent mainid leaves slot 2
          // unbound (NULL) while checkid still lands in slot 3.
          index++;
          if (value.get(Constants.C_CHECKID) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_CHECKID));
          }
          index++;
          if (value.get(Constants.C_ANSWER) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_ANSWER));
            L.i("EQ_Insert",(Integer) value.get(Constants.C_ANSWER)+"answer");
          }
          s.executeInsert();
          // Clearing keeps this row's values from filling the unbound slots of the next row.
          s.clearBindings();
        }
        db.setTransactionSuccessful();
      }
      catch (Exception ex)
      {
        L.i("EQ_Insert", ex.getMessage() == null ? "bulkInsert failed" : ex.getMessage(), ex);
        // setTransactionSuccessful was never reached, so endTransaction in finally discards every
        // row of this call.
        return -1;

      }
      finally
      {
        db.endTransaction();
      }
      L.d("EQ_Insert", "Ending bulkinsert :" + values.length + "rows");
      // An empty array skips the loop, commits an empty transaction and returns 0.
      return values.length;
    }
  }
}
