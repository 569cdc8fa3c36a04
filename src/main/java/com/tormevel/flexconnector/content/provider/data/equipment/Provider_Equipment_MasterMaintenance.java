/*
 * Serves the STD_EQM_mastermaintenance table as a content provider built on BaseContentProvider,
 * with DbHelper writing batches into connect.db. Constants holds the table and column names, the
 * create and drop SQL, ALTER statements that add signoff, enablePre and inspectionfollowup to an
 * older table, and two UPDATE statements on this provider's SYS_syncitems row. bulkInsert binds
 * eleven values per row by position, using insert or replace keyed on _id, and commits the batch
 * in a single transaction so it lands whole or not at all.
 */
package com.tormevel.flexconnector.content.provider.data.equipment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_Equipment_MasterMaintenance extends BaseContentProvider {

    /**
     * The part after "com.tormevel.flexconnector." is equipment_master_maintenance, the same name
     * the SYS_syncitems updates below match on. If the two differ, those updates change no row.
     */
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.equipment_master_maintenance";
    public static final Uri CONTENT_URI = Uri.parse("content://"+ CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = "vnd.android.cursor.dir/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = "vnd.android.cursor.item/vnd." + CONTENT_AUTHORITY;
	
    public class Constants {
        public static final String TABLE = "STD_EQM_mastermaintenance";

        public static final String C_TITLE = "title";
        public static final String C_DESCRIPTION = "description";
        public static final String C_CATEGORY = "category";
        public static final String C_NOTE = "notedays";
        public static final String C_FREQUENCY = "frequency";
        /**
         * The constant holds the column name interval, and bulkInsert reads the same key from each
         * ContentValues.
         */
        public static final String C_INTERNAL = "interval";
        public static final String C_ACTIVE = "active";
        public static final String C_SIGNOFF = "signoff";
        public static final String C_ENABLE_PRE = "enablePre";
        public static final String C_INSPECTION_FALLOWUP = "inspectionfollowup";


        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + Constants.TABLE;
        /**
         * TABLE_CREATE already has every column the ALTER statements add, so those statements suit
         * only a table created without them; SQLite rejects adding a column that exists.
         */
        public static final String TABLE_CREATE = "create table IF NOT EXISTS "
            + Constants.TABLE
            + " (_id int primary key, "
            + C_TITLE + " string, "
            + C_DESCRIPTION + " string, "
            + C_CATEGORY + " int, "
            + C_NOTE + " int, "
            + C_FREQUENCY + " int, "
            + C_INTERNAL + " int, "
            + C_ACTIVE + " int, "
            + C_SIGNOFF + " int, "
            + C_ENABLE_PRE + " int, "
            + C_INSPECTION_FALLOWUP + " int "
                + ")";

       /**
        * Each added column defaults to 0, so rows already in the table read 0 rather than NULL.
        */
       public static final String TABLE_UPDATE_203_1 = "ALTER TABLE STD_EQM_mastermaintenance ADD COLUMN signoff int DEFAULT 0";

       public static final String TABLE_UPDATE_262 = "ALTER TABLE STD_EQM_mastermaintenance ADD COLUMN enablePre int DEFAULT 0";

       public static final String TABLE_UPDATE_282 = "ALTER TABLE STD_EQM_mastermaintenance ADD COLUMN inspectionfollowup int DEFAULT 0";

       public static final String TABLE_UPDATE_282_2 = "UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipment_master_maintenance'";
       /**
        * With the statement above, this sets the text values '1' and '0' in lastsync and nextsync
        * of the same row.
        */
       public static final String TABLE_UPDATE_282_3 = "UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipment_master_maintenance'";


    }
	
	public Provider_Equipment_MasterMaintenance(){}
	
	
	@Override
	public boolean onCreate() {
		// Hands the base class its name, a new DbHelper and the table it serves.
		super.init(Provider_Equipment_MasterMaintenance.class.getSimpleName(),new DbHelper(getContext()),Constants.TABLE);
		return true;
	}

    @Override
    public String getType(Uri uri) {
        // A negative id from getId in the base class means no single row is named and gives the
        // dir type; 0 or more gives the item type.
        if (getId(uri) < 0){
            return MULTIPLE_RECORDS_MIME_TYPE;
        } 
        else {
            return SINGLE_RECORD_MIME_TYPE;
        }
    }
    
    class DbHelper extends Helper_DB {

    	public DbHelper(Context context) {
    		// Each helper in these files opens connect.db with version 331, so a version change
    		// belongs in all of them together.
    		super(context, "connect.db", null, 331);
    	}

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
            // Start a transaction so any failure rolls back all rows.
            db.beginTransaction();
            // The eleven placeholders must match the eleven columns named, since binding is by
            // position: _id is slot 1, title 2, and so on to inspectionfollowup at 11.
            try {

                //id, title, description, category, notedays, frequency, interval, active, signoff, enablePre, inspectionfollowup
                String sql = "insert or replace into " + Constants.TABLE + " (_id,"
                        + Constants.C_TITLE + ","
                        + Constants.C_DESCRIPTION + ","
                        + Constants.C_CATEGORY + ","
                        + Constants.C_NOTE + ","
                        + Constants.C_FREQUENCY + ","
                        + Constants.C_INTERNAL + ","
                        + Constants.C_ACTIVE + ","
                        + Constants.C_SIGNOFF + ","
                        + Constants.C_ENABLE_PRE + ","
                        + Constants.C_INSPECTION_FALLOWUP
                        + ") values ("
                        + util_String.implode(",", util_String.repeat("?", 11))
                        + ")";

                // Compiled once and reused for every row. A replaced row takes only the new
                // values, so columns absent from the input become NULL.
                SQLiteStatement sqlStatement = db.compileStatement(sql);

                int field = 1;
                for (ContentValues val : values) {

                    field = 1;

                    // _id is required. A missing key unboxes null and a non-Integer value fails
                    // the cast; either throws, and the batch is rolled back.
                    sqlStatement.bindLong(field++, (Integer) val.get("_id"));
                    if (val.get("title") != null)
                        sqlStatement.bindString(field, (String) val.get("title"));
                    // field advances even when nothing was bound, keeping later columns in their
                    // slots, and an unbound slot is written as NULL.
                    field++;
                    if (val.get("description") != null)
                        sqlStatement.bindString(field, (String) val.get("description"));
                    field++;
                    if (val.get("category") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("category"));
                    field++;
                    if (val.get("notedays") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("notedays"));
                    field++;
                    if (val.get("frequency") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("frequency"));
                    field++;
                    // interval is slot 7, between frequency and active, in the same order as the
                    // column list above.
                    if (val.get("interval") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("interval"));
                    field++;
                    if (val.get("active") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("active"));
                    field++;
                    if (val.get("signoff") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("signoff"));
                    field++;
                    if (val.get("enablePre") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("enablePre"));
                    field++;
                    // inspectionfollowup is slot 11, the last one, so no increment follows.
                    if (val.get("inspectionfollowup") != null)
                        sqlStatement.bindLong(field, (Integer) val.get("inspectionfollowup"));
                    sqlStatement.executeInsert();
                    // Resets all slots to NULL so that a value absent from the next row is not
                    // carried over from this one.
                    sqlStatement.clearBindings();

                }

                // Without this mark, endTransaction in finally rolls back every row.
                db.setTransactionSuccessful();

            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                // finally ends the transaction uncommitted, so -1 means none of the batch is kept;
                // a null array also lands here.
                return -1;
            } finally {
                db.endTransaction();
            }

            // Counts every input row, new or replacing. An empty array returns 0.
            return values.length;
        }

    }
}
