/*
 * Holds rows in DATA_RR_Risk, with twenty-six columns covering category, project and location ids,
 * opening and closing likelihood, consequence and rating text, controls, dates, status and an
 * active flag. onCreate logs and passes init an RR_Risk_DbHelper and the table. The helper's
 * bulkInsert loads a batch as insert or replace keyed on _id inside one transaction, and getType
 * returns the item or directory MIME type depending on the id taken from the URI.
 */
package com.tormevel.flexconnector.content.provider.data.riskassesment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;
import com.tormevel.flexconnector.content.provider.BaseContentProvider;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_String;

public class Provider_RR_Risk extends BaseContentProvider
{
	public final static String SINGLE_RECORD_MIME_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_Risk";
	public final static String MULTIPLE_RECORDS_MIME_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.cga.flexconnector.RR_Risk";
	public final static String CONTENT_AUTHORITY = "com.tormevel.flexconnector.RR_Risk";
	public final static Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	 	 
	
	public class Constants
	{
	      public static final String TABLE = "DATA_RR_Risk";
		  /**
		   * Only _id, catid, projectid, locid and active are int columns. Every other field, dates
		   * included, is a string column, so bulkInsert binds strings at all other positions.
		   */
		  public static final String TABLE_CREATE = "create table IF NOT EXISTS "+TABLE+" (_id int primary key, catid int, version string, owner string, projectid int, nps string, locid int, name string, _reference string, riskof string, open_likelihood string, open_consequence string, open_rr string, closing_likelihood string, closing_consequence string, closing_rr string, currentcontrols string, additionalcontrols string, personresponsible string, startdate string, nextrun string, closedate string, status string, risknumber string, dateupdated string, active int	)";
		  public static final String TABLE_DROP = "DROP TABLE IF EXISTS "+TABLE;
		  
		  public static final String C_CATID = "catid";
		  public static final String C_VERSION = "version";
		  public static final String C_OWNER = "owner";
		  public static final String C_PROJECTID = "projectid";
		  public static final String C_NPS = "nps";
		  public static final String C_LOCID = "locid";
		  public static final String C_NAME = "name";
		  /**
		   * The stored column and the ContentValues key read by bulkInsert both use the leading
		   * underscore, so callers must put "_reference", not "reference".
		   */
		  public static final String C_REFERENCES = "_reference";
		  public static final String C_RISKOF = "riskof";
		  public static final String C_OPEN_LIKELIHOOD = "open_likelihood";
		  public static final String C_OPEN_CONSEQUENCE = "open_consequence";
		  public static final String C_OPEN_RR = "open_rr";
		  public static final String C_CLOSEING_LIKELIHOOD = "closing_likelihood";
		  public static final String C_CLOSEING_CONSEQUENCE = "closing_consequence";
		  public static final String C_CLOSEING_RR = "closing_rr";
		  public static final String C_CURRENT_CONTROL = "currentcontrols";
		  public static final String C_ADDITIONAL_CONTROLS = "additionalcontrols";
		  public static final String C_PERSON_RESPONSIBLE = "personresponsible";
		  public static final String C_START_DATE = "startdate";
		  public static final String C_NEXT_RUN = "nextrun";
		  public static final String C_CLOSEDATE = "closedate";
		  public static final String C_STATUS = "status";
		  public static final String C_RISKNUMBER = "risknumber";
		  public static final String C_DATE_UPDATED = "dateupdated";
		  public static final String C_ACTIVE = "active";
	}
	
	class RR_Risk_DbHelper extends Helper_DB {

		public RR_Risk_DbHelper(Context context) {
			// Uses the same database name and version number as the helpers of the other providers
			// in this package.
			super(context, "connect.db", null, 331);
		}
		
		@Override
		public int bulkInsert(SQLiteDatabase db, ContentValues[] values) {
			// values.length is read before the try, so a null array throws here instead of
			// returning -1 like the failures caught below.
			L.i(Provider_RR_Risk.this.TAG,"Starting bulkinsert :"+values.length+"rows");
			db.beginTransaction();
			try{
				// The column list, the 26 placeholders and the 26 bind positions below must agree
				// in count and order. Position 9 is _reference and position 26 is active.
				String stmt = "insert or replace into "+Constants.TABLE+" (_id,catid,version,owner,projectid,nps,locid,name,_reference,riskof,open_likelihood,open_consequence,open_rr,closing_likelihood,closing_consequence,closing_rr,currentcontrols,additionalcontrols,personresponsible,startdate,nextrun,closedate,status,risknumber,dateupdated,active) values ("+util_String.implode(",", util_String.repeat("?", 26))+")";
				SQLiteStatement insert = db.compileStatement(stmt);
				
				for(ContentValues v : values){
				    int i = 1;
				    // _id is bound first and unconditionally, so a missing _id fails the unboxing
				    // and aborts the batch.
				    insert.bindLong(i, (Integer)v.get("_id"));i++;
				    // Integer columns are cast from Integer, so a Long or String stored under
				    // catid, projectid, locid or active throws ClassCastException and the batch
				    // returns -1.
				    if(v.get("catid")!=null){insert.bindLong(i, (Integer)v.get("catid"));}i++;
				    if(v.get("version")!=null){insert.bindString(i, (String)v.get("version"));}i++;
				    if(v.get("owner")!=null){insert.bindString(i, (String)v.get("owner"));}i++;
				    if(v.get("projectid")!=null){insert.bindLong(i, (Integer)v.get("projectid"));}i++;
				    if(v.get("nps")!=null){insert.bindString(i, (String)v.get("nps"));}i++;
				    if(v.get("locid")!=null){insert.bindLong(i, (Integer)v.get("locid"));}i++;
				    if(v.get("name")!=null){insert.bindString(i, (String)v.get("name"));}i++;
				    if(v.get("_reference")!=null){insert.bindString(i, (String)v.get("_reference"));}i++;
				    if(v.get("riskof")!=null){insert.bindString(i, (String)v.get("riskof"));}i++;
				    if(v.get("open_likelihood")!=null){insert.bindString(i, (String)v.get("open_likelihood"));}i++;
				    if(v.get("open_consequence")!=null){insert.bindString(i, (String)v.get("open_consequence"));}i++;
				    if(v.get("open_rr")!=null){insert.bindString(i, (String)v.get("open_rr"));}i++;
				    if(v.get("closing_likelihood")!=null){insert.bindString(i, (String)v.get("closing_likelihood"));}i++;
				    if(v.get("closing_consequence")!=null){insert.bindString(i, (String)v.get("closing_consequence"));}i++;
				    if(v.get("closing_rr")!=null){insert.bindString(i, (String)v.get("closing_rr"));}i++;
				    if(v.get("currentcontrols")!=null){insert.bindString(i, (String)v.get("currentcontrols"));}i++;
				    if(v.get("additionalcontrols")!=null){insert.bindString(i, (String)v.get("additionalcontrols"));}i++;
				    if(v.get("personresponsible")!=null){insert.bindString(i, (String)v.get("personresponsible"));}i++;
				    if(v.get("startdate")!=null){insert.bindString(i, (String)v.get("startdate"));}i++;
				    if(v.get("nextrun")!=null){insert.bindString(i, (String)v.get("nextrun"));}i++;
				    if(v.get("closedate")!=null){insert.bindString(i, (String)v.get("closedate"));}i++;
				    if(v.get("status")!=null){insert.bindString(i, (String)v.get("status"));}i++;
				    if(v.get("risknumber")!=null){insert.bindString(i, (String)v.get("risknumber"));}i++;
				    // dateupdated is stored exactly as the caller's string. No date parsing or
				    // formatting happens here.
				    if(v.get("dateupdated")!=null){insert.bindString(i, (String)v.get("dateupdated"));}i++;
				    if(v.get("active")!=null){insert.bindLong(i, (Integer)v.get("active"));}
				    insert.executeInsert();
				    insert.clearBindings();
				}
                db.setTransactionSuccessful();
			} catch (Exception e){
				if(e.getMessage()!=null)
					e.getMessage();
				// The rollback in finally also discards rows inserted before the failing one, so
				// callers get all of the batch or none of it.
				return -1;
			}finally
			{
				db.endTransaction();
			}
			// Returns the input count, which equals the rows written because insert or replace
			// executes once per element.
			return  values.length;
		}
	}

	
	@Override
	public boolean onCreate() {
		// The same inherited TAG is used later by the helper's bulkInsert log through
		// Provider_RR_Risk.this.
		L.i(TAG,"Starting on create");
		init(Provider_RR_Risk.class.getSimpleName(), new RR_Risk_DbHelper(getContext()),Constants.TABLE);
		return true;
	}

    @Override
    public String getType(Uri uri) {
        // Ids below zero select the directory type, and all others select the single-record type.
        return getId(uri) < 0
                ? MULTIPLE_RECORDS_MIME_TYPE
                : SINGLE_RECORD_MIME_TYPE;
    }
}
