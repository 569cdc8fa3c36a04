/*
 * Declares the STD_IA_section table and serves it through a content provider under the ia_section
 * authority. The nested helper opens connect.db at the same version as the other audit providers.
 * Its bulkInsert writes a batch with a single reused insert-or-replace statement inside one
 * transaction. Unlike the other providers here, it logs the exception before returning -1.
 * onCreate registers the helper and table with BaseContentProvider, and getType chooses the MIME
 * type from getId.
 */
package com.tormevel.flexconnector.content.provider.data.audits;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Provider_IASection extends BaseContentProvider {

    public final static String CONTENT_AUTHORITY =
            "com.tormevel.flexconnector.ia_section";


    /**
     * UPGRADE_226 adds defaultOn using the bare ADD form, which SQLite accepts in place of ADD
     * COLUMN. With no default given, existing rows read NULL there. It fails if the column already
     * exists, as it does in a table built by TABLE_CREATE.
     */
    public class Constants {
        public static final String  // Table Columns names
            TABLE="STD_IA_section",
            C_TYPE="typeid",
            C_NAME="name",
            C_MAN="man",
            C_DISPLAYORDER="do",
            C_ACTIVE="active",
            C_DEFAULT_ON="defaultOn"
        ;



        //Table create strings
        public static final String
            TABLE_CREATE="create table IF NOT EXISTS  "+TABLE+" (_id int primary key, "+
                C_TYPE+" int, "+
                C_NAME+" string, "+
                C_MAN+" string, "+
                C_DISPLAYORDER+" int, "+
                C_ACTIVE+" int, "+
                C_DEFAULT_ON+" int"+
            ")",
            TABLE_DROP="DROP TABLE IF EXISTS "+ TABLE,
            UPGRADE_226="ALTER TABLE " + TABLE  +" ADD "+C_DEFAULT_ON+" int "
        ;
    }





    class EmployeeGroupDbHelper extends Helper_DB {

        public EmployeeGroupDbHelper(Context context) {
            super(context, "connect.db", null, 331);

        }

        /**
         * Returns the batch size when every row is stored, and -1 on any exception once the
         * transaction has been rolled back.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {

                // Seven placeholders cover _id plus six columns, in the same order as the bind
                // steps below; insert-or-replace overwrites a row with a matching _id entirely.
                String s = "insert or replace into "+Constants.TABLE+" (_id," +
                        Constants.C_TYPE+"," +
                        Constants.C_NAME+"," +
                        Constants.C_MAN+"," +
                        Constants.C_DISPLAYORDER+"," +
                        Constants.C_ACTIVE+"," +
                        Constants.C_DEFAULT_ON+") values ("+util_String.implode(",",util_String.repeat("?",7));
                s+=")";
                SQLiteStatement insert = db.compileStatement(s);
                for (ContentValues value : values)
                {

                    // 1-based positions: _id 1, typeid 2, name 3, man 4, do 5, active 6, defaultOn
                    // 7.
                    int i=1;
                    // _id must be an Integer; a missing one throws NullPointerException and ends
                    // the batch with -1.
                    insert.bindLong(i, Long.valueOf((Integer)value.get("_id")));
                    i++;
                    if (value.get(Constants.C_TYPE)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_TYPE)));
                    }
                    i++;
                    if (value.get(Constants.C_NAME)!=null) {
                        // name is bound as text, so it must be a String in the ContentValues.
                        insert.bindString(i, (String) value.get(Constants.C_NAME));
                    }
                    i++;
                    if (value.get(Constants.C_MAN)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_MAN)));
                    }
                    i++;
                    if (value.get(Constants.C_DISPLAYORDER)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_DISPLAYORDER)));
                    }
                    i++;
                    if (value.get(Constants.C_ACTIVE)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_ACTIVE)));
                    }
                    i++;
                    if (value.get(Constants.C_DEFAULT_ON)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_DEFAULT_ON)));
                    }

                    insert.executeInsert();
                    // Bindings persist between executions, so clearing them stops a column absent
                    // from the next row from inheriting this row's value.
                    insert.clearBindings();

                }
                // Skipped by any exception, which makes endTransaction roll the batch back.
                db.setTransactionSuccessful();

            } catch (Exception ex) {
                // Falls back to a fixed message when the exception carries none, so the log line
                // has text; the exception itself is passed along for its stack trace.
                String error =ex.getMessage()==null?"bulkInsert failed":ex.getMessage();
                L.e("SYNC bulkInsert:",error,ex);

                return -1;
            } finally {

                // Runs before either return, ending the transaction begun at the top.
                db.endTransaction();
            }


            return values.length;
        }


    }





    @Override
    public boolean onCreate() {
        super.init(Provider_IASection.class.getSimpleName(),new EmployeeGroupDbHelper(getContext()),Constants.TABLE);
        return true;
    }

    public final static String
            SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY,
            MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

    @Override
    public String getType(Uri uri) {

        // A negative getId result yields the directory type; zero or above yields the single-row
        // type.
        return getId(uri)<0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

}
