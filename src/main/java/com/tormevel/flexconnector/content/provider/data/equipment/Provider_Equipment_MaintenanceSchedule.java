/*
 * Stores maintenance schedule rows that link an equipment id and type to last and next run values,
 * frequency, provider, interval, nextodo and an active flag, behind a content provider. onCreate
 * registers a DbHelper and the table name with the base provider, and getType maps the id from
 * getId to the item or directory MIME type. DbHelper.bulkInsert writes many rows in one
 * transaction with a single compiled statement reused per row. The eleven columns in Constants,
 * the insert's column list, its placeholder count and the order of the bind calls must all agree.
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
import com.tormevel.utilities.util_String;

public class Provider_Equipment_MaintenanceSchedule
    extends BaseContentProvider
{
  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_maintenance_schedule";
  public static final Uri CONTENT_URI = Uri.parse("content://com.tormevel.flexconnector.equipment_maintenance_schedule");
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.equipment_maintenance_schedule";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.equipment_maintenance_schedule";

  @Override
  public boolean onCreate()
  {
    super.init(Provider_Equipment_MaintenanceSchedule.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri)
  {
    // Negative id means no single row is addressed, so the directory type is returned.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  public class Constants
  {
    public static final String TABLE = "DATA_EQM_dates";
    public static final String C_EQID = "equiptmentid";
    public static final String C_TYPE = "typeid";
    public static final String C_LASTRUN = "lastrun";
    public static final String C_NEXTRUN = "nextrun";
    public static final String C_LASTID = "lastrunid";
    public static final String C_FREQUENCY = "frequency";
    public static final String C_PROVIDER = "provider";
    public static final String C_INTERVAL = "interval";
    public static final String C_NEXTODO = "nextodo";
    public static final String C_ACTIVE = "active";
    public static final String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (_id int primary key, equiptmentid int, typeid int, lastrun int, nextrun int, lastrunid int, frequency int, provider int, interval int, nextodo int, active int )";
    public static final String TABLE_DROP =
        "DROP TABLE IF EXISTS " + TABLE;
    /**
     * The active column is already in TABLE_CREATE, so this ALTER only matters for a table created
     * without it; running it on a table that has the column makes SQLite fail with a duplicate
     * column.
     */
    public static final String UPGRADE_227 = "ALTER TABLE " + TABLE + " ADD " + C_ACTIVE + " int ";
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
      db.beginTransaction();
      try
      {
        // Eleven columns and eleven placeholders; adding a column means changing this list, the
        // count and the bind chain together.
        String sql = "insert or replace into " + Constants.TABLE + " (_id,equiptmentid,typeid,lastrun,nextrun,lastrunid,frequency,provider,interval,nextodo,active) values (" + util_String.implode(",", util_String.repeat("?", 11)) + ")";
        SQLiteStatement s = db.compileStatement(sql);
        for (ContentValues value : values)
        {
          int index = 1;

          // A missing or non-Integer _id throws, so the call returns -1 and nothing is written.
          s.bindLong(index++, (Integer) value.get(BaseColumns._ID));
          if (value.get(Constants.C_EQID) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_EQID));
          }
          index++;
          if (value.get(Constants.C_TYPE) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_TYPE));
          }
          index++;
          if (value.get(Constants.C_LASTRUN) != null)
          {
            // lastrun and nextrun are cast to Long and the other columns to Integer; a caller that
            // puts the other boxed type raises ClassCastException and loses the whole batch.
            s.bindLong(index, (Long) value.get(Constants.C_LASTRUN));
          }
          index++;
          if (value.get(Constants.C_NEXTRUN) != null)
          {
            s.bindLong(index, (Long) value.get(Constants.C_NEXTRUN));
          }
          index++;
          if (value.get(Constants.C_LASTID) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_LASTID));
          }
          index++;
          if (value.get(Constants.C_FREQUENCY) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_FREQUENCY));
          }
          index++;
          if (value.get(Constants.C_PROVIDER) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_PROVIDER));
          }
          index++;
          if (value.get(Constants.C_INTERVAL) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_INTERVAL));
          }
          index++;
          if (value.get(Constants.C_NEXTODO) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_NEXTODO));
          }
          // index moves on even for absent values, so if only _id and active are given, slots 2 to
          // 10 stay NULL and active binds at slot 11.
          index++;
          if (value.get(Constants.C_ACTIVE) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_ACTIVE));
          }
          s.executeInsert();
          // Without clearing, a value bound for one row would carry into the next row's unbound
          // slots.
          s.clearBindings();
        }
        db.setTransactionSuccessful();
      }
      catch (Exception ex)
      {
        // Either branch yields -1; setTransactionSuccessful was skipped, so endTransaction rolls
        // back every row of this call.
        return ex.getMessage() == null ? -1 : -1;

      }
      finally
      {
        db.endTransaction();
      }
      // Returns the number of rows written, 0 for an empty array.
      return values.length;
    }
  }
}
