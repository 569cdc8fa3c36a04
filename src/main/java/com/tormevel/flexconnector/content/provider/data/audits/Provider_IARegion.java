/*
 * Declares the four-column STD_IA_regions table, which holds region and qid integers and a
 * reference string under an integer _id. It serves that table through a content provider under the
 * ia_region authority. Its helper shares connect.db and version 331 with the other audit
 * providers. bulkInsert stores a batch in one transaction using a reused insert-or-replace
 * statement, and getType derives the MIME type from getId.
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

public class Provider_IARegion extends BaseContentProvider {

    public final static String CONTENT_AUTHORITY =
            "com.tormevel.flexconnector.ia_region";


    /**
     * Column names shared by TABLE_CREATE and bulkInsert; the C_RID constant names the column
     * region.
     */
    public class Constants {
        public static final String  // Table Columns names
                TABLE="STD_IA_regions",
                C_RID ="region",
                C_QID="qid",
                C_REFERENCE="reference"
        ;



        //Table create strings
        public static final String
                TABLE_CREATE="create table IF NOT EXISTS  "+TABLE+" (_id int primary key, "+
                C_RID +" int, "+
                C_QID+" int, "+
                C_REFERENCE+" string "+
                ")",
                TABLE_DROP="DROP TABLE IF EXISTS "+ TABLE
                ;

    }





    class EmployeeGroupDbHelper extends Helper_DB {

        public EmployeeGroupDbHelper(Context context) {
            super(context, "connect.db", null, 331);

        }

        /**
         * Returns values.length, or -1 if any row throws, in which case the whole batch is rolled
         * back.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {

                // Four placeholders, one each for _id, region, qid and reference; an existing row
                // with the same _id is replaced as a whole.
                String s = "insert or replace into "+Constants.TABLE+" (_id," +
                        Constants.C_RID+"," +
                        Constants.C_QID+"," +
                        Constants.C_REFERENCE +") values ("+util_String.implode(",",util_String.repeat("?",4));
                s+=")";
                SQLiteStatement insert = db.compileStatement(s);
                for (ContentValues value : values)
                {

                    // Positions run from 1 to 4 in the column order above; i advances even when a
                    // value is absent, so each column keeps its slot.
                    int i=1;
                    // _id must be present as an Integer; otherwise the cast or unboxing throws and
                    // the batch ends with -1.
                    insert.bindLong(i, Long.valueOf((Integer)value.get("_id")));
                    i++;
                    if (value.get(Constants.C_RID)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_RID)));
                    }
                    i++;
                    if (value.get(Constants.C_QID)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_QID)));
                    }
                    i++;
                    if (value.get(Constants.C_REFERENCE)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_REFERENCE));
                    }
                    insert.executeInsert();
                    // Clears bindings so a column absent from the next row is stored as NULL
                    // rather than as this row's value.
                    insert.clearBindings();

                }
                // Reached only when every row succeeded, so endTransaction commits.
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
        super.init(Provider_IARegion.class.getSimpleName(),new EmployeeGroupDbHelper(getContext()),Constants.TABLE);
        return true;
    }

    public final static String
            SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY,
            MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

    @Override
    public String getType(Uri uri) {

        // A getId result below zero selects the directory type; otherwise the single-row type is
        // returned.
        return getId(uri)<0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

}
