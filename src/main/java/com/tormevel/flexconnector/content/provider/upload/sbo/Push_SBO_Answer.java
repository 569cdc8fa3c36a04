/*
 * Holds per-question answer rows in the UP_SBO_answer table and exposes them through a content
 * provider. onCreate creates the nested helper over connect.db and hands it, with the table name,
 * to BaseContentProvider.init. Constants gives the sixteen column names shared by TABLE_CREATE and
 * the helper's insert. bulkInsert compiles one insert for all sixteen columns and binds each
 * ContentValues entry by position. It commits the batch as a single transaction and returns -1,
 * keeping nothing, if any row fails.
 */
package com.tormevel.flexconnector.content.provider.upload.sbo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_SBO_Answer extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_sbo_answer";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    /**
     * bulkInsert reads each value under these same keys, so renaming a constant changes both the
     * schema and the key a row must use.
     */
    public class Constants {
        public static final String TABLE = "UP_SBO_answer";
        public static final String C_AID = "aid";
        public static final String C_SID = "sid";
        public static final String C_QID = "qid";
        public static final String C_DO = "do";
        public static final String C_ANSWER = "answer";
        public static final String C_COMMENT = "comment";
        public static final String C_WO = "correctiveaction";
        public static final String C_WOASSIGNED = "wo_owner";
        public static final String C_RL = "rl";
        public static final String C_RC = "rc";
        public static final String C_RR = "rr";
        public static final String C_SPEICAL = "special";
        public static final String C_PARENTID = "parentid";
        public static final String C_HASCHILDREN = "hasChildren";
        public static final String C_CHILDTRIGGER = "schildTrigger";
        public static final String C_NA = "_na";
        /**
         * SQLite gives the declared type string NUMERIC affinity rather than TEXT, so a value such
         * as "42" bound to answer or comment may be stored as an integer.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_AID + " int, " + C_SID + " int, " + C_QID + " int, " + C_DO + " int, "
                + C_ANSWER + " string, " + C_COMMENT + " string, " + C_WO + " string, " + C_WOASSIGNED + " int, "
                + C_RL + " int, " + C_RC + " int, " + C_RR + " int, " + C_SPEICAL + " string, "
                + C_PARENTID + " int, " + C_HASCHILDREN + " int, " + C_CHILDTRIGGER + " int, " + C_NA + " int"
                + " )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }
    @Override
    public boolean onCreate() {
        // init receives the provider's simple class name, the helper and the table name; returning
        // true reports the provider as loaded.
        super.init(Push_SBO_Answer.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Constants.TABLE);
        return true;
    }
    @Override
    public String getType(Uri uri) {
        // A negative getId result selects the directory MIME type; zero or above selects the
        // single-item type.
        return getId(uri) < 0
                ? Push_SBO_Answer.MULTIPLE_RECORDS_MIME_TYPE
                : Push_SBO_Answer.SINGLE_RECORD_MIME_TYPE;
    }
    class EquipmentProjectTransderDbHelper extends Helper_DB {
        public EquipmentProjectTransderDbHelper(Context context) {
            // Shares the connect.db file and version with the sibling providers, so this table
            // sits alongside theirs.
            super(context, "connect.db", null, 331);
        }
        @Override
        public int bulkInsert(SQLiteDatabase db,ContentValues[] values){
            db.beginTransaction();
            try {
                // The sixteen listed columns must stay matched with the 16 passed to repeat, and
                // both must change together. The listing order defines the position at which each
                // value is bound below.
                String insertQuery = "insert or replace into "+Constants.TABLE+" ("
                        +Constants.C_AID+","
                        +Constants.C_SID+","
                        +Constants.C_QID+","
                        +Constants.C_DO+","
                        +Constants.C_ANSWER+","
                        +Constants.C_COMMENT+","
                        +Constants.C_WO+","
                        +Constants.C_WOASSIGNED+","
                        +Constants.C_RL+","
                        +Constants.C_RC+","
                        +Constants.C_RR+","
                        +Constants.C_SPEICAL+","
                        +Constants.C_PARENTID+","
                        +Constants.C_HASCHILDREN+","
                        +Constants.C_CHILDTRIGGER+","
                        +Constants.C_NA
                          +") values ("+util_String.implode(",", util_String.repeat("?",16)) + ")";
                SQLiteStatement stmt = db.compileStatement(insertQuery);
                for (ContentValues v : values) {
                    // Positions run from 1 to 16 in column order, and cid advances after every
                    // column whether or not it was bound, so later values keep their slots. For
                    // example, a missing do still leaves answer at position 5.
                    int cid = 1;
                    // The twelve integer columns must hold Integer values; a Long or String under
                    // one of those keys throws ClassCastException, which the catch turns into -1
                    // for the whole batch. The four text columns must hold String.
                    if(v.get(Constants.C_AID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_AID)).intValue());
                    cid++;
                    if(v.get(Constants.C_SID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_SID)).intValue());
                    cid++;
                    if(v.get(Constants.C_QID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_QID)).intValue());
                    cid++;
                    if(v.get(Constants.C_DO) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_DO)).intValue());
                    cid++;
                    if(v.get(Constants.C_ANSWER) != null) stmt.bindString(cid,(String) v.get(Constants.C_ANSWER));
                    cid++;
                    if(v.get(Constants.C_COMMENT) != null) stmt.bindString(cid,(String) v.get(Constants.C_COMMENT));
                    cid++;
                    if(v.get(Constants.C_WO) != null) stmt.bindString(cid,(String) v.get(Constants.C_WO));
                    cid++;
                    if(v.get(Constants.C_WOASSIGNED) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_WOASSIGNED)).intValue());
                    cid++;
                    if(v.get(Constants.C_RL) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_RL)).intValue());
                    cid++;
                    if(v.get(Constants.C_RC) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_RC)).intValue());
                    cid++;
                    if(v.get(Constants.C_RR) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_RR)).intValue());
                    cid++;
                    if(v.get(Constants.C_SPEICAL) != null) stmt.bindString(cid,(String) v.get(Constants.C_SPEICAL));
                    cid++;
                    if(v.get(Constants.C_PARENTID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_PARENTID)).intValue());
                    cid++;
                    if(v.get(Constants.C_HASCHILDREN) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_HASCHILDREN)).intValue());
                    cid++;
                    if(v.get(Constants.C_CHILDTRIGGER) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_CHILDTRIGGER)).intValue());
                    cid++;
                    if(v.get(Constants.C_NA) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_NA)).intValue());
                    stmt.executeInsert();
                    // Without this reset, a column absent from the next entry would silently reuse
                    // the value bound for this one; after clearing, it goes in as NULL.
                    stmt.clearBindings();
                }
                // Reached only after every entry has been inserted; it marks the transaction so
                // that endTransaction commits instead of rolling back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                String msg = e.getMessage();
                // Both branches return -1. Since the success mark was never set, the finally
                // block's endTransaction discards every row already inserted in this call.
                if(msg==null) return -1;
                return -1;
            }
            finally {
                db.endTransaction();
            }
            // Equals the number of entries given, so an empty array yields 0 after an empty
            // commit.
            return values.length;
        }

    }
}
