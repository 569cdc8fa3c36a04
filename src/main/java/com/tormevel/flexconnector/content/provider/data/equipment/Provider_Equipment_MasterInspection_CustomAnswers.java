/*
 * Stores custom answers for inspection questions, each row holding a question id, a name, a
 * display order, an active flag and an image string, behind a content provider. onCreate registers
 * a DbHelper and the table name with the base provider, and getType maps the id from getId to the
 * item or directory MIME type. DbHelper.bulkInsert writes a whole array in one transaction through
 * a reused compiled statement, binding values in the column order of its SQL.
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

public class Provider_Equipment_MasterInspection_CustomAnswers
    extends BaseContentProvider
{
  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_inspection_master_customanswers";
  public static final Uri CONTENT_URI = Uri.parse("content://com.tormevel.flexconnector.equipment_inspection_master_customanswers");
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.equipment_inspection_master_customanswers";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.equipment_inspection_master_customanswers";

  @Override
  public boolean onCreate()
  {
    super.init(Provider_Equipment_MasterInspection_CustomAnswers.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri)
  {
    // A negative id gives the directory type, and any other id gives the item type.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  public class Constants
  {
    public static final String TABLE = "STD_EQI_customanswers";
    public static final String C_QID = "qid";
    public static final String C_NAME = "name";
    public static final String C_DISPLAYORDER = "displayorder";
    public static final String C_ACTIVE = "active";
    public static final String C_IMAGE = "image";
    public static final String TABLE_CREATE =
        "create table IF NOT EXISTS " + TABLE + " (_id int primary key, qid int, name string, displayorder int, active int, image string )";
    public static final String TABLE_DROP =
        "DROP TABLE IF EXISTS " + TABLE;
    /**
     * TABLE_CREATE already declares image, so this ALTER only applies to a table created without
     * that column.
     */
    public static final String TABLE_UPDATE_300 =
        "ALTER TABLE " + TABLE + " ADD COLUMN " + C_IMAGE + " string";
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
        // Six columns and six placeholders; image is listed last, so it binds at slot 6.
        String sql = "insert or replace into " + Constants.TABLE + " (_id,qid,name,displayorder,active,image) values (" + util_String.implode(",", util_String.repeat("?", 6)) + ")";
        SQLiteStatement s = db.compileStatement(sql);
        for (ContentValues value : values)
        {
          int index = 1;

          // A missing or non-Integer _id throws, so nothing from the batch is committed and -1 is
          // returned.
          s.bindLong(index++, (Integer) value.get(BaseColumns._ID));
          if (value.get(Constants.C_QID) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_QID));
          }
          index++;
          if (value.get(Constants.C_NAME) != null)
          {
            s.bindString(index, (String) value.get(Constants.C_NAME));
          }
          index++;
          if (value.get(Constants.C_DISPLAYORDER) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_DISPLAYORDER));
          }
          index++;
          if (value.get(Constants.C_ACTIVE) != null)
          {
            s.bindLong(index, (Integer) value.get(Constants.C_ACTIVE));
          }
          // index advances even when active is absent, so image still binds at slot 6 and active
          // stays NULL.
          index++;
          if (value.get(Constants.C_IMAGE) != null)
          {
            // image is cast to String; callers must put it as text.
            s.bindString(index, (String) value.get(Constants.C_IMAGE));
          }
          s.executeInsert();
          // Clearing keeps this row's image or other values from filling the next row's unbound
          // slots.
          s.clearBindings();
        }
        db.setTransactionSuccessful();
      }
      catch (Exception ex)
      {
        // Both branches give -1, and because setTransactionSuccessful was skipped, endTransaction
        // rolls back every row.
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
