/*
 * Declares the STD_IA_question table, which mixes integer columns with text columns such as
 * reference, question, process and defultValue. It serves that table through a content provider
 * under the ia_question authority. The nested helper opens connect.db at the same version as the
 * other audit providers. Its bulkInsert writes a batch with one insert-or-replace statement in a
 * single transaction, binding strings with bindString and numbers with bindLong. onCreate
 * registers that helper and table with BaseContentProvider, and getType picks the single-row or
 * directory MIME type from getId.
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

public class Provider_IAQuestion extends BaseContentProvider {

    public final static String CONTENT_AUTHORITY =
            "com.tormevel.flexconnector.ia_question";


    /**
     * Besides the column names and the create and drop statements, holds ALTER TABLE statements
     * that each add one column. parentid, hasChildren and childTrigger default to 0 for existing
     * rows, while process, qtype and defultValue have no default and read NULL in rows already
     * present. Each fails with a duplicate column error if run against a table that TABLE_CREATE
     * already built with that column.
     */
    public class Constants {
        /**
         * These are both the keys bulkInsert reads from each ContentValues and the column names
         * TABLE_CREATE creates, so the two stay in step as long as both go through these
         * constants.
         */
        public static final String  // Table Columns names
                TABLE="STD_IA_question",
                C_SECTIONID="sectionid",
                C_REFERENCE="reference",
                C_QUESTION="question",
                C_SPECIAL="special",
                C_DISPLAYORDER="do",
                C_ACTIVE="active",
                C_PARENTID="parentid",
                C_HASCHILDREN ="hasChildren",
                C_CHILDTRIGGER ="childTrigger",
                C_PROCESS="process",
                C_TYPE="qtype",
                C_DEFULT_VALE="defultValue"
        ;



        //Table create strings
        public static final String
                TABLE_CREATE="create table IF NOT EXISTS  "+TABLE+" (_id int primary key, "+
                C_SECTIONID+" int, "+
                C_REFERENCE+" varchar, "+
                C_QUESTION+" string, "+
                C_SPECIAL+" int, "+
                C_DISPLAYORDER+" int, "+
                C_ACTIVE+" int,"+
                C_PARENTID+" int,"+
                C_HASCHILDREN +" int,"+
                C_CHILDTRIGGER +" int,"+
                C_PROCESS+" string,"+
                C_TYPE+" int,"+
                C_DEFULT_VALE+" string"+
                ")",
                TABLE_DROP="DROP TABLE IF EXISTS "+ TABLE
                ;
        // Schema upgrade statements
        public static final String
                UPGRADE_145_1="ALTER TABLE " + TABLE  +" ADD COLUMN "+C_PARENTID+" INTEGER DEFAULT 0",
                UPGRADE_145_2="ALTER TABLE " + TABLE  +" ADD COLUMN "+C_HASCHILDREN +" INTEGER DEFAULT 0",
                UPGRADE_145_3="ALTER TABLE " + TABLE  +" ADD COLUMN "+C_CHILDTRIGGER +" INTEGER DEFAULT 0",
                UPGRADE_178_1="ALTER TABLE " + TABLE  +" ADD COLUMN "+C_PROCESS+" String ",
                UPGRADE_229_1="ALTER TABLE " + TABLE  +" ADD COLUMN "+C_TYPE+" int ",
                UPGRADE_229_2="ALTER TABLE " + TABLE  +" ADD COLUMN "+C_DEFULT_VALE+" string "
        ;
    }







    /**
     * Helper opening connect.db at version 331, matching the other audit providers, so its table
     * lives in that shared file.
     */
    class EmployeeGroupDbHelper extends Helper_DB {

        public EmployeeGroupDbHelper(Context context) {
            super(context, "connect.db", null, 331);

        }

        /**
         * Returns values.length on success, 0 for an empty array, and -1 after any exception. In
         * the -1 case the transaction is rolled back and none of the batch is stored.
         */
        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try {

                // Thirteen placeholders cover _id plus twelve columns. Adding a column means
                // extending the column list, this count and the bind steps below in the same
                // position. Insert-or-replace overwrites any existing row with the same _id in
                // full.
                String s = "insert or replace into "+Constants.TABLE+" (_id," +
                        Constants.C_SECTIONID+"," +
                        Constants.C_REFERENCE+"," +
                        Constants.C_QUESTION+"," +
                        Constants.C_SPECIAL+"," +
                        Constants.C_DISPLAYORDER+"," +
                        Constants.C_ACTIVE+"," +
                        Constants.C_PARENTID+"," +
                        Constants.C_HASCHILDREN +"," +
                        Constants.C_CHILDTRIGGER +"," +
                        Constants.C_PROCESS+"," +
                        Constants.C_TYPE+"," +
                        Constants.C_DEFULT_VALE+") values ("+util_String.implode(",",util_String.repeat("?",13));
                s+=")";
                // Compiled once per batch and re-executed for each row.
                SQLiteStatement insert = db.compileStatement(s);
                for (ContentValues value : values)
                {

                    // Bind positions are 1-based, so _id is position 1 and defultValue is position
                    // 13.
                    int i=1;
                    // _id is unboxed here, before the bind below, so a missing _id already throws
                    // NullPointerException at this point. For one fixed id the reference is
                    // written to the log under the QUESTION tag; this does not change what is
                    // stored.
                    if (Long.valueOf((Integer)value.get("_id"))==618){
                        L.i("QUESTION",(String)value.get(Constants.C_REFERENCE));
                    }

                    // _id is bound for every row; the value must be an Integer, since a Long or
                    // String fails the cast and aborts the batch.
                    insert.bindLong(i, Long.valueOf((Integer)value.get("_id")));
                    i++;
                    if (value.get(Constants.C_SECTIONID)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_SECTIONID)));
                    }
                    i++;
                    // Text columns go through bindString and must hold String objects; a number
                    // stored under reference raises ClassCastException.
                    if (value.get(Constants.C_REFERENCE)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_REFERENCE));
                    }
                    i++;
                    if (value.get(Constants.C_QUESTION)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_QUESTION));
                    }
                    i++;
                    if (value.get(Constants.C_SPECIAL)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_SPECIAL)));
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
                    if (value.get(Constants.C_PARENTID)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_PARENTID)));
                    }
                    i++;
                    // i advances past absent values too, so hasChildren is position 9 whatever
                    // came before it.
                    if (value.get(Constants.C_HASCHILDREN )!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_HASCHILDREN )));
                    }
                    i++;
                    if (value.get(Constants.C_CHILDTRIGGER )!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_CHILDTRIGGER )));
                    }
                    i++;
                    if (value.get(Constants.C_PROCESS)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_PROCESS));
                    }
                    i++;
                    if (value.get(Constants.C_TYPE)!=null) {
                        insert.bindLong(i, Long.valueOf((Integer) value.get(Constants.C_TYPE)));
                    }
                    i++;
                    // Last position, 13; no increment follows because nothing is bound after it.
                    if (value.get(Constants.C_DEFULT_VALE)!=null) {
                        insert.bindString(i, (String) value.get(Constants.C_DEFULT_VALE));
                    }
                    insert.executeInsert();
                    // Resets every position to NULL so optional columns missing from the next row
                    // are not carried over from this one.
                    insert.clearBindings();

                }
                // Reached only when all rows ran, so endTransaction then commits instead of
                // rolling back.
                db.setTransactionSuccessful();

            } catch (Exception ex) {
                if (ex.getMessage()==null) {
                    return -1;
                }
                return -1;
            } finally {

                // Runs on both return paths, closing the transaction whether the method returns
                // the count or -1.
                db.endTransaction();
            }


            return values.length;
        }


    }

    /**
     * Registers the class's simple name, a fresh helper and STD_IA_question with
     * BaseContentProvider.init.
     */
    @Override
    public boolean onCreate() {
        super.init(Provider_IAQuestion.class.getSimpleName(),new EmployeeGroupDbHelper(getContext()),Constants.TABLE);
        return true;
    }

    /**
     * MIME types derived from the authority; getType returns one of them.
     */
    public final static String
            SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY,
            MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;

    public static final Uri CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);

    @Override
    public String getType(Uri uri) {

        // A negative id from getId yields the directory type; any other value yields the
        // single-row type.
        return getId(uri)<0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

}
