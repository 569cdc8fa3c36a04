/*
 * Serves the STD_TM_appquestions table of connect.db as a content provider and loads it in
 * batches. onCreate registers a tag, the nested DbHelper and the table name with the base
 * provider. getType picks a MIME type from the id the base class reads out of the URI.
 * DbHelper.bulkInsert writes an array of ContentValues into the table in one transaction, each row
 * keyed by _id, using the Constants names as both SQL columns and map keys.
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

public class Provider_TM_App_Questions extends BaseContentProvider {

  public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.tm_app_questions";
  public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
  public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd.com.cga.flexconnector.tm_app_questions";
  public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd.com.cga.flexconnector.tm_app_questions";

  public class Constants {
    public final static String TABLE = "STD_TM_appquestions";
    public final static String C_MID = "moduleid";
    public final static String C_QUESTION = "question";
    public final static String C_TYPE = "type";
    public final static String C_DEFAULT = "defaultanswer";
    public final static String C_DISPLAYORDER = "displayorder";
    public final static String C_ACTIVE = "active";
    public final static String C_IMAGE = "image";

    /**
     * The table is created only when missing; _id is the primary key that insert or replace
     * matches on.
     */
    public final static String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (" + "_id" + " int primary key, "
        + Constants.C_MID + " int, " + Constants.C_QUESTION + " string, " + Constants.C_TYPE + " int, " + Constants.C_DEFAULT + " string, "
        + Constants.C_DISPLAYORDER + " int, " + Constants.C_ACTIVE + " int, "
        + Constants.C_IMAGE + " int )";

    public final static String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
  }

  @Override
  public boolean onCreate() {
    // Returning true after init tells Android the provider started.
    super.init(Provider_TM_App_Questions.class.getSimpleName(), new DbHelper(getContext()), Constants.TABLE);
    return true;
  }

  @Override
  public String getType(Uri uri) {
    // A negative id gives the directory type, and any other id gives the single-row type.
    return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
  }

  class DbHelper extends Helper_DB {

    public DbHelper(Context context) {
      super(context, "connect.db", null, 331);
    }

    @Override
    public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
      db.beginTransaction();
      try {
        // Eight placeholders cover _id plus seven columns, in the same order as the binds below;
        // adding a column means changing this list, the count and the bind sequence together.
        String sql =
            "insert or replace into " + Constants.TABLE + " (" + "_id" + "," + Constants.C_MID + "," + Constants.C_QUESTION + ","
                + Constants.C_TYPE + "," + Constants.C_DEFAULT + "," + Constants.C_DISPLAYORDER + "," + Constants.C_ACTIVE + "," + Constants.C_IMAGE  + ") values ("
                + util_String.implode(",", util_String.repeat("?", 8)) + ")";

        SQLiteStatement insert = db.compileStatement(sql);
        int columnNumber;
        // One compiled statement serves every row; only its bindings change between rows.
        for (ContentValues contentVal : values) {
          columnNumber = 1;
          // Positions start at 1, so _id takes parameter 1 and columnNumber then points at
          // moduleid.
          insert.bindLong(columnNumber++, (Integer) contentVal.get("_id"));

          if (contentVal.get(Constants.C_MID) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_MID));
          } else {
            columnNumber++;
          }
          // question and defaultanswer are cast to String, so a value stored under these keys as
          // another type throws and fails the batch.
          if (contentVal.get(Constants.C_QUESTION) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_QUESTION));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_TYPE) != null) {
            insert.bindLong(columnNumber++, (Integer) contentVal.get(Constants.C_TYPE));
          } else {
            columnNumber++;
          }
          if (contentVal.get(Constants.C_DEFAULT) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_DEFAULT));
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
          // image is read here as a String and bound as text into parameter 8.
          if (contentVal.get(Constants.C_IMAGE) != null) {
            insert.bindString(columnNumber++, (String) contentVal.get(Constants.C_IMAGE));
          } else {
            columnNumber++;
          }

          insert.executeInsert();
          // Clearing resets every slot, so a row missing a field gets NULL instead of the previous
          // row's value.
          insert.clearBindings();
        }

        // this prevents one fsync() for every insert
        db.setTransactionSuccessful();
      } catch (Exception e) {
        // Both branches return -1; because the transaction was never marked successful,
        // endTransaction rolls back every row already inserted in this call.
        if (e.getMessage() == null) {
          return -1;
        }
        e.getMessage();

        return -1;
      } finally {
        db.endTransaction();
      }

      // This is reached only when every row was written, so the count equals values.length.
      return values.length;
    }
  }

}
