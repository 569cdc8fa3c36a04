/*
 * Exposes the employee table DATA_EP_employee through a content provider and fills it in bulk from
 * ContentValues rows. onCreate registers an EmployeeDbHelper on the shared connect.db at version
 * 331 with BaseContentProvider, which works from the helper and the table name. bulkInsert builds
 * one insert-or-replace statement naming 37 columns. It binds each row's values by position, runs
 * the statement, and clears the bindings before the next row, all inside a single transaction. If
 * any row fails, nothing from the batch is kept and -1 is returned. Otherwise the input count is
 * returned, and rows sharing an existing _id replace it.
 */
package com.tormevel.flexconnector.content.provider.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.util_String;

public class Provider_EmployeeContent extends BaseContentProvider
{
    public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.employee";
    public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;
    public static final String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd." + CONTENT_AUTHORITY;

    /**
     * Column keys double as ContentValues keys in bulkInsert. Their declaration order here differs
     * from the insert order, which is what governs binding.
     */
    public class Constants
    {
        public static final int LOGGED_OUT = 0;
        public static final String TABLE = "DATA_EP_employee";


        public static final String C_PROJECT_ID = "projectid";
        public static final String C_FIRST_NAME = "firstname";
        public static final String C_SURNAME = "surname";
        public static final String C_JOB_TITLE = "jobtitle";
        public static final String C_PROFILE_PICTURE = "profilepicture";
        public static final String C_COMPANY_ID = "companyid";
        public static final String C_GROUP_ID = "groupid";
        public static final String C_GROUPNAME = "groupname";
        public static final String C_DEPARTMENT = "department";
        public static final String C_SUPERVISOR = "supervisor";
        public static final String C_UNION = "unionrep";
        public static final String C_SAFETY = "safetyrep";
        public static final String C_STARTDATE = "startdate";
        public static final String C_TELEPHONE = "telephone";
        public static final String C_LOCATION = "locationid";
        public static final String C_ICE = "ice";
        public static final String C_ICENUMBER = "icenumber";
        public static final String C_MEDICAL = "medical";
        public static final String C_SHIFT = "shift";
        public static final String C_TYPE = "type";
        public static final String C_STATUS = "status";
        public static final String C_PASSWORDAGE = "passwordage";
        public static final String C_USERNAME = "username";
        public static final String C_PASSWORD = "password";
        public static final String C_EMAIL = "email";
        public static final String C_USER_GROUP = "usergroup";
        public static final String C_USER_ACTIVE = "user_active";
        public static final String C_TA_STATUS = "ta_status";
        public static final String C_DOB ="dob";
        public static final String C_ADDRESS1 = "address1";
        public static final String C_ADDRESS2 ="address2";
        public static final String C_CITY = "city";
        public static final String C_POSTCODE = "postcode";
        public static final String C_REGION =  "region";
        public static final String C_COUNTRY = "country";
        /**
         * This is the last column in both the table and the insert. For older tables,
         * UPGRADE_233_1 adds it as INTEGER with default 0, so existing rows read 0 rather than
         * NULL.
         */
        public static final String C_TA_DAYID = "__dayid";


        /**
         * bulkInsert names its columns explicitly, so this declaration order need not match it.
         * What must line up is the insert list against the sequence of bind calls. _id as primary
         * key is what makes insert or replace overwrite a row with the same _id.
         */
        public static final String TABLE_CREATE =
                "create table IF NOT EXISTS " + TABLE + " (" +
                        "_id int primary key, "
                        + Constants.C_FIRST_NAME + " string, "
                        + Constants.C_SURNAME + " string, "
                        + Constants.C_JOB_TITLE + " string, "
                        + Constants.C_PROFILE_PICTURE + " string, "
                        + Constants.C_COMPANY_ID + " string, "
                        + Constants.C_PROJECT_ID + " int, "
                        + Constants.C_GROUP_ID + " int, "
                        + Constants.C_GROUPNAME + " string, "
                        + Constants.C_DEPARTMENT + " int, "
                        + Constants.C_SUPERVISOR + " int, "
                        + Constants.C_UNION + " int, "
                        + Constants.C_SAFETY + " int, "
                        + Constants.C_STARTDATE + " Long, "
                        + Constants.C_TELEPHONE + " string, "
                        + Constants.C_LOCATION + " int, "
                        + Constants.C_ICE + " string, "
                        + Constants.C_ICENUMBER + " string, "
                        + Constants.C_MEDICAL + " string, "
                        + Constants.C_SHIFT + " int, "
                        + Constants.C_TYPE + " int, "
                        + Constants.C_STATUS + " int, "
                        + Constants.C_USERNAME + " string, "
                        + Constants.C_PASSWORD + " string, "
                        + Constants.C_EMAIL + " string, "
                        + Constants.C_USER_GROUP + " int, "
                        + Constants.C_USER_ACTIVE + " int, "
                        + Constants.C_TA_STATUS + " int,"
                        + Constants.C_DOB + " string,"
                        + Constants.C_ADDRESS1 + " string,"
                        + Constants.C_ADDRESS2 + " string,"
                        + Constants.C_CITY + " string,"
                        + Constants.C_POSTCODE + " string,"
                        + Constants.C_REGION + " string,"
                        + Constants.C_COUNTRY + " string,"
                        + Constants.C_PASSWORDAGE + " long,"
                        + Constants.C_TA_DAYID + " int"
                        + ")";
        /**
         * Drops the table only if it exists, so it is harmless on a database that never had it.
         */
        public static final String TABLE_DROP = "DROP TABLE IF EXISTS " + TABLE;

        //<editor-fold desc="====== Updates ======">
        public static final String UPGRADE_233_1 = "ALTER TABLE " + Constants.TABLE + " ADD COLUMN " + Constants.C_TA_DAYID + " INTEGER DEFAULT 0";
        //</editor-fold>
    }


    @Override
    public boolean onCreate()
    {
        super.init(Provider_EmployeeContent.class.getSimpleName(), new EmployeeDbHelper(getContext()), Constants.TABLE);
        return true;
    }

    @Override
    public String getType(Uri uri)
    {
        // A negative id from getId means the URI addresses the whole table; zero or more means one
        // row.
        if (getId(uri) < 0)
            return MULTIPLE_RECORDS_MIME_TYPE;
        else
            return SINGLE_RECORD_MIME_TYPE;
    }

    class EmployeeDbHelper extends Helper_DB
    {

        public EmployeeDbHelper(Context context)
        {
            // The same file name and version appear in the other providers' helpers, so all of
            // them share one database.
            super(context, "connect.db", null, 331);
        }

        @Override
        public int bulkInsert(SQLiteDatabase db, ContentValues[] bulkToInsert)
        {
            db.beginTransaction();
            try
            {

                // The column list has 37 entries counting _id, and repeat("?", 37) must produce
                // the same number of placeholders. Adding a column means updating the list, the
                // count, and the bind sequence together.
                String SQL = "insert or replace into " + Constants.TABLE + " (" +
                        "_id," +
                        Constants.C_FIRST_NAME + "," +
                        Constants.C_SURNAME + "," +
                        Constants.C_JOB_TITLE + "," +
                        Constants.C_PROFILE_PICTURE + "," +
                        Constants.C_COMPANY_ID + "," +
                        Constants.C_PROJECT_ID + "," +
                        Constants.C_GROUP_ID + "," +
                        Constants.C_GROUPNAME + "," +
                        Constants.C_DEPARTMENT + "," +
                        Constants.C_SUPERVISOR + "," +
                        Constants.C_UNION + "," +
                        Constants.C_SAFETY + "," +
                        Constants.C_STARTDATE + "," +
                        Constants.C_TELEPHONE + "," +
                        Constants.C_LOCATION + "," +
                        Constants.C_ICE + "," +
                        Constants.C_ICENUMBER + "," +
                        Constants.C_MEDICAL + "," +
                        Constants.C_SHIFT + "," +
                        Constants.C_TYPE + "," +
                        Constants.C_STATUS + "," +
                        Constants.C_USERNAME + "," +
                        Constants.C_PASSWORD + "," +
                        Constants.C_EMAIL + "," +
                        Constants.C_USER_GROUP + "," +
                        Constants.C_USER_ACTIVE + "," +
                        Constants.C_TA_STATUS + "," +
                        Constants.C_DOB + "," +
                        Constants.C_ADDRESS1 + "," +
                        Constants.C_ADDRESS2 + "," +
                        Constants.C_CITY + "," +
                        Constants.C_POSTCODE + "," +
                        Constants.C_REGION + "," +
                        Constants.C_COUNTRY + "," +
                        Constants.C_PASSWORDAGE + "," +
                        Constants.C_TA_DAYID +
                        ") " +
                        "values (" + util_String.implode(",", util_String.repeat("?", 37)) + ")";

                // Compiled once and reused for every row, which avoids re-parsing the SQL for each
                // employee.
                SQLiteStatement stmt_records = db.compileStatement(SQL);

                for (ContentValues val : bulkToInsert)
                {

                    // _id must be an Integer. A missing or differently typed _id throws, which
                    // aborts the batch with -1.
                    stmt_records.bindLong(1, (Integer) val.get("_id"));

                    // Slots start at 2 because slot 1 is _id. Each i++ runs outside its if, so
                    // every column keeps a fixed slot whether or not a value is given. For
                    // example, firstname is 2, surname 3, and companyid 6.
                    int i = 2;
                    // An absent value leaves its slot unbound; after clearBindings that means the
                    // column is written as NULL.
                    if (val.get(Constants.C_FIRST_NAME) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_FIRST_NAME));
                    i++;
                    if (val.get(Constants.C_SURNAME) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_SURNAME));
                    i++;
                    if (val.get(Constants.C_JOB_TITLE) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_JOB_TITLE));
                    i++;
                    if (val.get(Constants.C_PROFILE_PICTURE) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_PROFILE_PICTURE));
                    i++;
                    // companyid is bound as a string, even though the other id columns nearby are
                    // bound as numbers.
                    if (val.get(Constants.C_COMPANY_ID) != null)
                    {
                        stmt_records.bindString(i, (String) val.get(Constants.C_COMPANY_ID));
                    } i++;
                    // projectid, groupid, department, supervisor, unionrep and safetyrep must
                    // arrive as Integer objects, since each is cast to Integer before widening to
                    // long. A Long or String value throws ClassCastException and fails the batch.
                    if (val.get(Constants.C_PROJECT_ID) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_PROJECT_ID));
                    i++;
                    if (val.get(Constants.C_GROUP_ID) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_GROUP_ID));
                    i++;
                    // String.valueOf on a non-null String returns that same text, so this binds
                    // the group name unchanged.
                    if (val.get(Constants.C_GROUPNAME) != null)
                        stmt_records.bindString(i, String.valueOf((String) val.get(Constants.C_GROUPNAME)));
                    i++;
                    if (val.get(Constants.C_DEPARTMENT) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_DEPARTMENT));
                    i++;
                    if (val.get(Constants.C_SUPERVISOR) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_SUPERVISOR));
                    i++;
                    if (val.get(Constants.C_UNION) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_UNION));
                    i++;
                    if (val.get(Constants.C_SAFETY) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_SAFETY));
                    i++;
                    // startdate is the only numeric value here cast straight to Long, so callers
                    // must put a Long. An Integer would throw ClassCastException.
                    if (val.get(Constants.C_STARTDATE) != null)
                        stmt_records.bindLong(i, (Long) val.get(Constants.C_STARTDATE));
                    i++;
                    if (val.get(Constants.C_TELEPHONE) != null)
                        stmt_records.bindString(i, String.valueOf((String) val.get(Constants.C_TELEPHONE)));
                    i++;
                    // locationid is slot 16, counting _id as slot 1.
                    if (val.get(Constants.C_LOCATION) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_LOCATION));
                    i++;
                    if (val.get(Constants.C_ICE) != null)
                        stmt_records.bindString(i, String.valueOf((String) val.get(Constants.C_ICE)));
                    i++;
                    if (val.get(Constants.C_ICENUMBER) != null)
                        stmt_records.bindString(i, String.valueOf((String) val.get(Constants.C_ICENUMBER)));
                    i++;
                    if (val.get(Constants.C_MEDICAL) != null)
                        stmt_records.bindString(i, String.valueOf((String) val.get(Constants.C_MEDICAL)));
                    i++;
                    // shift, type and status are slots 21 to 23 and, like the other int columns,
                    // expect Integer values.
                    if (val.get(Constants.C_SHIFT) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_SHIFT));
                    i++;
                    if (val.get(Constants.C_TYPE) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_TYPE));
                    i++;
                    if (val.get(Constants.C_STATUS) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_STATUS));
                    i++;
                    // Username, password and email are bound as text exactly as supplied, in slots
                    // 24 to 26.
                    if (val.get(Constants.C_USERNAME) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_USERNAME));
                    i++;
                    if (val.get(Constants.C_PASSWORD) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_PASSWORD));
                    i++;
                    if (val.get(Constants.C_EMAIL) != null)
                    {
                        stmt_records.bindString(i, (String) val.get(Constants.C_EMAIL));
                    } i++;
                    // usergroup and user_active take slots 27 and 28.
                    if (val.get(Constants.C_USER_GROUP) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_USER_GROUP));
                    i++;
                    if (val.get(Constants.C_USER_ACTIVE) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_USER_ACTIVE));
                    i++;
                    //<editor-fold desc="TA Support">
                    if (val.get(Constants.C_TA_STATUS) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_TA_STATUS));
                    // ta_status is slot 29, and the text columns from dob through country fill
                    // slots 30 to 36.
                    i++;
                    if (val.get(Constants.C_DOB) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_DOB));
                    i++;
                    if (val.get(Constants.C_ADDRESS1) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_ADDRESS1));
                    i++;
                    if (val.get(Constants.C_ADDRESS2) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_ADDRESS2));
                    i++;
                    if (val.get(Constants.C_CITY) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_CITY));
                    i++;
                    if (val.get(Constants.C_POSTCODE) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_POSTCODE));
                    i++;
                    if (val.get(Constants.C_REGION) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_REGION));
                    i++;
                    if (val.get(Constants.C_COUNTRY) != null)
                        stmt_records.bindString(i, (String) val.get(Constants.C_COUNTRY));
                    i++;
                    // passwordage is declared long in the table but is read here as an Integer, so
                    // callers must supply an Integer.
                    if (val.get(Constants.C_PASSWORDAGE) != null)
                        stmt_records.bindLong(i, (long) (Integer) val.get(Constants.C_PASSWORDAGE));
                    i++;
                    // After 35 increments from 2, i is 37 here, matching the 37th placeholder for
                    // __dayid. No increment follows because this is the last slot.
                    if(val.get(Constants.C_TA_DAYID)!= null)
                        stmt_records.bindLong(i,(long) (Integer) val.get(Constants.C_TA_DAYID));
                    //</editor-fold>

                    stmt_records.executeInsert();
                    // Resetting all placeholders to NULL keeps an absent column in the next row
                    // from reusing this row's value.
                    stmt_records.clearBindings();
                }

                // This is reached only after all rows are inserted. Any exception skips it, so
                // endTransaction rolls back every row in the batch.
                db.setTransactionSuccessful();

            } catch (Exception e)
            {

                // Any failure, including a cast error or constraint failure, is reported only as
                // -1, with no detail kept.
                return -1;
            } finally
            {
                // This runs on both paths, committing after success or rolling back after an
                // exception. It runs before either return takes effect.
                db.endTransaction();
            }

            // Returns the input count, which is 0 for an empty array. Replaced rows are counted
            // like new ones.
            return bulkToInsert.length;

        }

    }

}
