/*
 * Stores the master list of frequencies, each with a name, description, frequency text, background
 * and font values and an active flag, behind a content provider. onCreate registers
 * EquipmentCategoryDbHelper and the table name with the base provider, and getType chooses the
 * item or directory MIME type from the id that getId returns. The helper's bulkInsert writes a
 * batch in one transaction with one compiled statement; the column order in its SQL sets the bind
 * slots used below.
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

public class Provider_Equipment_MasterFrequency
    extends BaseContentProvider
{
  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_master_frequency";
  public static final Uri CONTENT_URI = Uri.parse("content://com.tormevel.flexconnector.equipment_master_frequency");
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.equipment_master_frequency";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.equipment_master_frequency";

  @Override
  public boolean onCreate()
  {
    super.init(Provider_Equipment_MasterFrequency.class.getSimpleName(), new EquipmentCategoryDbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri)
  {
    // A negative id means no single row is named, so the directory MIME type is returned.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  public class Constants
  {
    public static final String TABLE = "STD_EQ_frequency";
    public static final String C_NAME = "name";
    public static final String C_DESCRIPTION = "description";
    public static final String C_FREQUENCY = "frequency";
    public static final String C_BACKGROUND = "background";
    public static final String C_FONT = "font";
    public static final String C_ACTIVE = "active";
    public static final String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (_id int primary key, name string, description string, frequency string, background string, font string, active int )";
    public static final String TABLE_DROP =
        "DROP TABLE IF EXISTS " + TABLE;
  }

  class EquipmentCategoryDbHelper extends Helper_DB
  {
    public EquipmentCategoryDbHelper(Context context)
    {
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues values[])
    {
      db.beginTransaction();
      try
      {
        // Seven columns and seven placeholders; the binds below fill slots 1 to 7 in this order.
        String sql = "insert or replace into " + Constants.TABLE + " (_id,name,description,frequency,background,font,active) values (" + util_String.implode(",", util_String.repeat("?", 7)) + ")";
        SQLiteStatement s = db.compileStatement(sql);
        for (ContentValues value : values)
        {
          int index = 1;

          // _id is required: if it is missing or is not an Integer, the exception aborts the batch
          // with -1.
          s.bindLong(index++, (Integer) value.get(BaseColumns._ID));
          if (value.get(Constants.C_NAME) != null)
          {
            s.bindString(index, (String) value.get(Constants.C_NAME));
          }
          index++;
          if (value.get(Constants.C_DESCRIPTION) != null)
          {
            s.bindString(index, (String) value.get(Constants.C_DESCRIPTION));
          }
          index++;
          if (value.get(Constants.C_FREQUENCY) != null)
          {
            // Callers must put frequency as a String; putting an Integer fails the cast and loses
            // the whole batch.
            s.bindString(index, (String) value.get(Constants.C_FREQUENCY));
          }
          index++;
          if (value.get(Constants.C_BACKGROUND) != null)
          {
            s.bindString(index, (String) value.get(Constants.C_BACKGROUND));
          }
          index++;
          if (value.get(Constants.C_FONT) != null)
          {
            s.bindString(index, (String) value.get(Constants.C_FONT));
          }
          // index moves past absent values, so a row carrying only _id and active leaves slots 2
          // to 6 NULL and binds active at slot 7.
          index++;
          if (value.get(Constants.C_ACTIVE) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_ACTIVE));
          }
          s.executeInsert();
          // Clearing keeps a value bound for this row out of the next row's unbound slots.
          s.clearBindings();
        }
        db.setTransactionSuccessful();
      }
      catch (Exception ex)
      {
        // Both branches give -1; skipping setTransactionSuccessful makes endTransaction roll back
        // all rows of this call.
        return ex.getMessage() == null ? -1 : -1;

      }
      finally
      {
        db.endTransaction();
      }
      // Success reports the array length, which is 0 for an empty array, committing nothing.
      return values.length;
    }
  }
}
