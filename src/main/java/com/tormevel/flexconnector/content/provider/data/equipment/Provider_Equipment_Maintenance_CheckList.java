/*
 * Stores maintenance checklist items, each with a main id, a name, a display order and an active
 * flag, behind a content provider. onCreate registers a DbHelper and the table name with the base
 * provider, and getType chooses the item or directory MIME type from getId. DbHelper.bulkInsert
 * writes all rows in one transaction through a reused compiled statement, binding columns in the
 * order they are listed in its SQL.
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

public class Provider_Equipment_Maintenance_CheckList
    extends BaseContentProvider
{
  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.eqm_maintenancechecklist";
  public static final Uri CONTENT_URI = Uri.parse("content://com.tormevel.flexconnector.eqm_maintenancechecklist");
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.eqm_maintenancechecklist";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.eqm_maintenancechecklist";

  @Override
  public boolean onCreate()
  {
    super.init(Provider_Equipment_Maintenance_CheckList.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);

    return true;
  }

  @Override
  public String getType(Uri uri)
  {
    // A negative id selects the directory type, and any other id selects the item type.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  public class Constants
  {
    public static final String TABLE = "DATA_EQ_eqm_maintenancechecklist";
    public static final String C_MID ="mainid";
    public static final String C_NAME = "name";
    public static final String C_DISPLAYORDER = "displayorder";
    public static final String C_ACTIVE = "active";
    public static final String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (_id int primary key, mainid int, name string, displayorder int, active int )";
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
      db.beginTransaction();
      try
      {
        // Five columns and five placeholders; the bind order below follows this column order.
        String sql = "insert or replace into " + Constants.TABLE + " (_id,mainid,name,displayorder,active) values (" + util_String.implode(",", util_String.repeat("?", 5)) + ")";
        SQLiteStatement s = db.compileStatement(sql);
        for (ContentValues value : values)
        {
          int index = 1;

          // _id must be present as an Integer, otherwise the exception returns -1 for the whole
          // batch.
          s.bindLong(index++, (Integer) value.get(BaseColumns._ID));
          if (value.get(Constants.C_MID) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_MID));
          }
          index++;
          if(value.get(Constants.C_NAME)!=null)
          {
            // name is cast to String and bound as text; the numeric columns expect Integer values.
            s.bindString(index,(String) value.get(Constants.C_NAME));
          }
          index++;
          if (value.get(Constants.C_DISPLAYORDER) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_DISPLAYORDER));
          }
          // index advances even when displayorder is absent, so that slot stays NULL and active
          // still binds at slot 5.
          index++;
          if (value.get(Constants.C_ACTIVE) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_ACTIVE));
          }
          s.executeInsert();
          // Clearing stops this row's values from reaching the next row's unbound slots.
          s.clearBindings();
        }
        db.setTransactionSuccessful();
      }
      catch (Exception ex)
      {
        // Both branches give -1, and because setTransactionSuccessful was skipped, endTransaction
        // discards every row of the call.
        return ex.getMessage() == null ? -1 : -1;

      }
      finally
      {
        db.endTransaction();
      }
      // On success returns the array length, 0 when the array is empty.
      return values.length;
    }
  }
}
