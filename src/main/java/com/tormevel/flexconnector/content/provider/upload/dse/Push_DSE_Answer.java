/*
 * Exposes the UP_DSE_answer table through an Android content provider and writes batches of answer
 * rows into it. onCreate passes the class's simple name, a database helper and the table name to
 * the base provider's init, and getType chooses the MIME type from the id in the URI. Constants
 * names fifteen data columns plus the create and drop statements. The helper's bulkInsert binds
 * each ContentValues entry by fixed position into one compiled insert inside a single transaction,
 * so a batch is stored completely or not at all.
 */
package com.tormevel.flexconnector.content.provider.upload.dse;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Push_DSE_Answer extends BaseContentProvider {
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_dse_answer";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    @Override
    public boolean onCreate() {
        super.init(Push_DSE_Answer.class.getSimpleName(),
                new EquipmentProjectTransderDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getId returning a negative number means no single row is addressed, giving the directory
        // type; any other value gives the item type.
        return getId(uri) < 0 ? MULTIPLE_RECORDS_MIME_TYPE : SINGLE_RECORD_MIME_TYPE;
    }

    public class Constants {
        public static final String TABLE="UP_DSE_answer";
        public static final String C_AID="aid";
        public static final String C_SID="sid";
        public static final String C_QID="qid";
        public static final String C_DO="do";
        public static final String C_ANSWER="answer";
        public static final String C_COMMENT="comment";
        public static final String C_WO="correctiveaction";
        public static final String C_WOASSIGNED="wo_owner";
        public static final String C_SPEICAL="special";
        public static final String C_PARENTID="parentid";
        public static final String C_HASCHILDREN="hasChildren";
        public static final String C_RL="rl";
        public static final String C_RR="rr";
        public static final String C_RC="rc";
        public static final String C_CHILDTRIGGER="schildTrigger";

        /**
         * The insert below names its columns explicitly, so its order (rc, rl, rr) need not follow
         * the order here (rl, rc, rr). IF NOT EXISTS lets the statement run against an existing
         * table without error.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "+C_AID+" int, "+C_SID+" int, "+C_QID+" int, "+C_DO+" int, "+C_ANSWER+" int, "
                +C_COMMENT+" string, "+C_WO+" string, "+C_WOASSIGNED+" int, "+C_RL+" int, "+C_RC+" int, "+C_RR+" int, "+C_SPEICAL+" string, "+C_PARENTID+" int, "+C_HASCHILDREN+" int, "+C_CHILDTRIGGER+" int )";
        /**
         * IF EXISTS keeps the drop from failing when the table was never created.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " +TABLE;
    }

    class EquipmentProjectTransderDbHelper extends Helper_DB {

        public EquipmentProjectTransderDbHelper(Context context) {
            // Shares the connect.db file name and version 331 with the other upload providers in
            // these files.
            super(context, "connect.db", null, 331);

        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {



            // Grouping all inserts in one transaction makes the batch atomic and avoids a separate
            // commit per row.
            db.beginTransaction();
            try {
                // The statement is compiled once and reused for every row; the 15 passed for
                // placeholders must match the fifteen columns listed, with _id left for SQLite to
                // assign.
                int i = 1;
                // Column order must match the bind order below
                SQLiteStatement ins = db.compileStatement("insert or replace into " + Constants.TABLE + " ("
                        +Constants.C_AID+","
                        +Constants.C_SID+","
                        +Constants.C_QID+","
                        +Constants.C_DO+","
                        +Constants.C_ANSWER+","
                        +Constants.C_COMMENT+","
                        +Constants.C_WO+","
                        +Constants.C_WOASSIGNED+","
                        +Constants.C_RC+","
                        +Constants.C_RL+","
                        +Constants.C_RR+","
                        +Constants.C_SPEICAL+","
                        +Constants.C_PARENTID+","
                        +Constants.C_HASCHILDREN+","
                        +Constants.C_CHILDTRIGGER+""
                        +") values ("
                        + util_String.implode(",", util_String.repeat("?", 15)) + ")");
                for (ContentValues initialValues : values) {
                    // Positions restart at 1 for each row; because i is incremented whether or not
                    // a value was bound, aid is always parameter 1 and schildTrigger parameter 15.
                    i = 1;

                    // Integer columns go through an (int) cast, which needs an Integer in the
                    // ContentValues; a Long or String throws ClassCastException and sends the
                    // batch to the catch.
                    if (initialValues.get(Constants.C_AID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_AID)));
                    i++;

                    if (initialValues.get(Constants.C_SID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_SID)));
                    i++;

                    if (initialValues.get(Constants.C_QID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_QID)));
                    i++;

                    if (initialValues.get(Constants.C_DO) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_DO)));
                    i++;

                    if (initialValues.get(Constants.C_ANSWER) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_ANSWER)));
                    i++;

                    // comment, correctiveaction and special are bound as strings; any other stored
                    // type fails the (String) cast the same way.
                    if (initialValues.get(Constants.C_COMMENT) != null) ins.bindString(i, (String) initialValues.get(Constants.C_COMMENT));
                    i++;

                    if (initialValues.get(Constants.C_WO) != null) ins.bindString(i, (String) initialValues.get(Constants.C_WO));
                    i++;

                    if (initialValues.get(Constants.C_WOASSIGNED) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_WOASSIGNED)));
                    i++;

                    // rc sits at parameter 9, rl at 10 and rr at 11, matching the column list
                    // rather than TABLE_CREATE.
                    if (initialValues.get(Constants.C_RC) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_RC)));
                    i++;

                    if (initialValues.get(Constants.C_RL) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_RL)));
                    i++;

                    if (initialValues.get(Constants.C_RR) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_RR)));
                    i++;

                    if (initialValues.get(Constants.C_SPEICAL) != null) ins.bindString(i, (String) initialValues.get(Constants.C_SPEICAL));
                    i++;

                    if (initialValues.get(Constants.C_PARENTID) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_PARENTID)));
                    i++;

                    if (initialValues.get(Constants.C_HASCHILDREN) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_HASCHILDREN)));
                    i++;

                    if (initialValues.get(Constants.C_CHILDTRIGGER) != null) ins.bindLong(i, Long.valueOf((int)initialValues.get(Constants.C_CHILDTRIGGER)));
                    i++;

                    ins.executeInsert();
                    // Clearing leaves every parameter NULL for the next row; a row holding only
                    // aid=7 and answer=2 binds positions 1 and 5 and stores NULL in the other
                    // thirteen.
                    ins.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                // Returning from the catch skips setTransactionSuccessful, so endTransaction in
                // finally rolls back every row of the batch, including those already executed.
                return -1;
            } finally {
                db.endTransaction();
            }

            // Reports the number of input rows, not a count from the database; an empty array
            // commits an empty transaction and returns 0.
            return values.length;
        }

    }
}
