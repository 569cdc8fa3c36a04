/*
 * Provides the STD_SI_weeklygroup table through a content provider and loads it in batches.
 * onCreate registers an inner DbHelper and the table name with BaseContentProvider.
 * DbHelper.bulkInsert writes each ContentValues row through a single compiled insert-or-replace
 * statement, binds its four values by position, and commits the array as one transaction.
 * Constants supplies the table name, create and drop SQL, and column keys.
 */
package com.tormevel.flexconnector.content.provider.data.safety;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_WeeklyGroup extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.weeklygroup";
    public static final Uri    CONTENT_URI       = Uri.parse("content://"+ CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;


    @Override
    public String getType(Uri uri) {
        // Negative ids get the multiple-records type; zero and above get the single-record type.
        if(getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }
    @Override
    public boolean onCreate() {
        // Gives the base class this provider's simple name, its helper and STD_SI_weeklygroup.
        super.init(Provider_WeeklyGroup.class.getSimpleName(),new DbHelper(getContext()),Constants.TABLE);
        return true;
    }
    class DbHelper extends Helper_DB {

        public DbHelper(Context context) {
            super(context,"connect.db",null,331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            db.beginTransaction();
            try{
                // Positions: _id 1, name 2, displayorder 3, active 4, matching the four
                // placeholders.
                String sql = "insert or replace into "+Constants.TABLE+" ("+
                        "_id"+","+
                        Constants.C_NAME+","+
                        Constants.C_DISPLAYORDER+","+
                        Constants.C_ACTIVE+") values ("+
                        util_String.implode(",", util_String.repeat("?",4))+")";

                SQLiteStatement statement = db.compileStatement(sql);


                for(ContentValues key: values){
                    Integer i = 1;
                    // _id is mandatory and must be an Integer; otherwise this line throws.
                    statement.bindLong(i++, ((Integer) key.get("_id")).longValue());
                    if (key.get(Constants.C_NAME) != null) {
                        statement.bindString(i++, (String) key.get(Constants.C_NAME));
                    } else {
                        // Skipping still advances i. For example, {_id 3, active 1} binds 3 to
                        // position 1 and 1 to position 4, with name and displayorder stored as
                        // NULL.
                        i++;
                    }
                    if (key.get(Constants.C_DISPLAYORDER) != null) {
                        // displayorder is cast to Integer here, so a Long value throws.
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_DISPLAYORDER)).longValue());
                    }else {
                        i++;
                    }

                    if (key.get(Constants.C_ACTIVE) != null) {
                        statement.bindLong(i++, ((Integer) key.get(Constants.C_ACTIVE)).longValue());
                    }else {
                        i++;
                    }

                    statement.executeInsert();
                    // Clears values so the next row's skipped positions bind NULL, not this row's
                    // data.
                    statement.clearBindings();
                }

                db.setTransactionSuccessful();
            }catch(Exception e){
                if(e.getMessage() != null){
                    e.getMessage();
                    return -1;
                }
                return -1;
            }finally{
                // Ends the transaction either way; the rows persist only if
                // setTransactionSuccessful ran.
                db.endTransaction();
            }
            return values.length;
        }
    }

    public class Constants {
        public static final String TABLE = "STD_SI_weeklygroup";
        /**
         * _id as primary key lets insert or replace overwrite an existing row with the same id.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" ("
                +"_id int primary key"
                +", "+Constants.C_NAME+" int"
                +", "+Constants.C_DISPLAYORDER+" long"
                +", "+Constants.C_ACTIVE+" int)";

        public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+ TABLE;

        /**
         * The same strings name the SQL columns and the ContentValues keys read in bulkInsert.
         */
        public static final String C_NAME = "name";
        public static final String C_DISPLAYORDER = "displayorder";
        public static final String C_ACTIVE = "active";
    }
}
