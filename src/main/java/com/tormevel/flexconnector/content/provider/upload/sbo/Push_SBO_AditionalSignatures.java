/*
 * Stores additional-signature rows, each an audit id, a person and a signature text, in the
 * UP_SBO_additionalSignatures table and serves them through a content provider. onCreate builds
 * the nested helper over connect.db and passes it, with the table name, to
 * BaseContentProvider.init. Constants supplies the names used by both the create statement and the
 * helper's insert. bulkInsert writes a batch in one transaction, so either every row is kept or
 * none is.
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

public class Push_SBO_AditionalSignatures extends BaseContentProvider {
    /**
     * CONTENT_URI and both MIME types are built from this authority, so changing it changes all
     * three.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.additionalSignuratresSBO";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public class Constants {
        public static final String TABLE = "UP_SBO_additionalSignatures";
        public static final String C_AID = "auditid";
        public static final String C_PERSON = "person";
        public static final String C_SIGNATURE = "signature";
        
        public static final String TABLE_CREATE = "create table IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_AID + " int, " + C_PERSON  + " string, " + C_SIGNATURE + " string"
                + " )";
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;
    }
    @Override
    public boolean onCreate() {
        super.init(Push_SBO_AditionalSignatures.class.getSimpleName(), new EquipmentProjectTransderDbHelper(getContext()),Constants.TABLE);
        return true;
    }
    @Override
    public String getType(Uri uri) {
        // The directory type is returned when getId yields a negative value and the item type
        // otherwise; for example, -1 gives MULTIPLE_RECORDS_MIME_TYPE.
        return getId(uri) < 0
                ? Push_SBO_AditionalSignatures.MULTIPLE_RECORDS_MIME_TYPE
                : Push_SBO_AditionalSignatures.SINGLE_RECORD_MIME_TYPE;
    }
    class EquipmentProjectTransderDbHelper  extends Helper_DB {
        public EquipmentProjectTransderDbHelper(Context context) {
            // Uses the same file name and version as the other upload providers here, so their
            // tables live in one database file.
            super(context, "connect.db", null, 331);
        }
        @Override
        public int bulkInsert(SQLiteDatabase db,ContentValues[] values){
            db.beginTransaction();
            try {
                // The column order fixes the parameter positions bound below, and the count given
                // to repeat must equal the three listed columns. _id is left out, so SQLite
                // assigns each row a fresh one.
                String insertQuery = "insert or replace into "+Constants.TABLE+" ("
                        +Constants.C_AID+","
                        +Constants.C_PERSON+","
                        +Constants.C_SIGNATURE
                          +") values ("+util_String.implode(",", util_String.repeat("?",3)) + ")";
                SQLiteStatement stmt = db.compileStatement(insertQuery);
                for (ContentValues v : values) {
                    int cid = 1;
                    // Positions start at 1, and cid advances even when a value is absent, so a
                    // null person still leaves the signature at position 3. An audit id not held
                    // as an Integer throws ClassCastException and fails the whole batch.
                    if(v.get(Constants.C_AID) != null) stmt.bindLong(cid,((Integer) v.get(Constants.C_AID)).intValue());
                    cid++;
                    if(v.get(Constants.C_PERSON) != null) stmt.bindString(cid,(String) v.get(Constants.C_PERSON));
                    cid++;
                    if(v.get(Constants.C_SIGNATURE) != null) stmt.bindString(cid,(String) v.get(Constants.C_SIGNATURE));
                    stmt.executeInsert();
                    // Clearing after each insert makes a key missing from the next row go in as
                    // NULL rather than reuse this row's value.
                    stmt.clearBindings();
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                String msg = e.getMessage();
                if(msg==null) return -1;
                // Any failure, including a null values array, returns -1. Because
                // setTransactionSuccessful was not reached, endTransaction in the finally block
                // rolls back the whole batch.
                return -1;
            }
            finally {
                db.endTransaction();
            }
            // Reports the number of input entries, not rows changed; an empty array commits
            // nothing and returns 0.
            return values.length;
        }

    }
}
