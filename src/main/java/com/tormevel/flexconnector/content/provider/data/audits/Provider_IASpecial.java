/*
 * Declares the STD_IA_special table, which holds a qid integer and three text columns, name, type
 * and result, under an integer _id. It serves that table through a content provider under the
 * ia_special authority. The helper shares connect.db and its version with the other audit
 * providers. bulkInsert writes the batch with one reused insert-or-replace statement inside one
 * transaction, and getType picks the MIME type from getId.
 */
package com.tormevel.flexconnector.content.provider.data.audits;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_IASpecial extends BaseContentProvider {

    public final static String CONTENT_AUTHORITY =
            "com.tormevel.flexconnector.ia_special";


    /**
     * Column names used by both TABLE_CREATE and bulkInsert; type is created as a text column
     * here.
     */
    public class Constants {
        public static final String  // Table Columns names
                TABLE="STD_IA_special",
                C_QID="qid",
                C_NAME="name",
                C_TYPE="type",
                C_RESULT="result"
        ;



        //Table create strings
        public static final String
                TABLE_CREATE="create table IF NOT EXISTS  "+TABLE+" (_id int primary key, "+
                C_QID+" int, "+
                C_NAME+" string, "+
                C_TYPE+" string, "+
                C_RESULT+" string "+
                ")",
                TABLE_DROP="DROP TABLE IF EXISTS "+ TABLE
                ;

    }



    class EmployeeGroupDbHelper extends Helper_DB {

        public EmployeeGroupDbHelper(Context context) {
            super(context, "connect.db", null, 331);

        }

        /**
         * Returns values.length when every row is written and -1 on any exception, with the whole
         * batch rolled back in that case.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {

                // Five placeholders cover _id and four columns; a repeated _id replaces the stored
                // row in full.
                String s = "insert or replace into "+Constants.TABLE+" (_id," +
                        Constants.C_QID+"," +
                        Constants.C_NAME+"," +
                        Constants.C_TYPE+"," +
                        Constants.C_RESULT+") values ("+util_String.implode(",",util_String.repeat("?",5));
                s+=")";
                SQLiteStatement insert = db.compileStatement(s);
                for (ContentValues value : values)
                {

                    // Positions are _id 1, qid 2, name 3, type 4, result 5; i advances even for
                    // absent values.
                    int i=1;
                    // _id must be present as an Integer, or the batch ends with -1.
                    insert.bindLong(i, Long.valueOf((Integer)value.get("_id")));
                    i++;
                    if (value.get(Constants.C_QID)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_QID)));
                    }
                    i++;
                    if (value.get(Constants.C_NAME)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_NAME));
                    }
                    i++;
                    // type is bound as text, so the ContentValues must hold a String for it.
                    if (value.get(Constants.C_TYPE)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_TYPE));
                    }
                    i++;
                    if (value.get(Constants.C_RESULT)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_RESULT));
                    }
                    insert.executeInsert();
                    // Resets all positions to NULL so optional columns missing from the next row
                    // are not carried over.
                    insert.clearBindings();

                }
                // Reached only after every row succeeded, letting endTransaction commit.
                db.setTransactionSuccessful();

            } catch (Exception ex) {
                if (ex.getMessage()==null) {
                    return -1;
                }
                return -1;
            } finally {

                db.endTransaction();
            }


            return values.length;
        }


    }






    @Override
    public boolean onCreate() {
        super.init(Provider_IASpecial.class.getSimpleName(),new EmployeeGroupDbHelper(getContext()),Constants.TABLE);
        return true;
    }

    public final static String
            SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY,
            MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

    @Override
    public String getType(Uri uri) {

        // A negative getId result selects the directory type; otherwise the single-row type is
        // returned.
        return getId(uri)<0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

}
