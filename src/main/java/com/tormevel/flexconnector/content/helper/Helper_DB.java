/*
 * Keeps the app's local SQLite schema on the device. onCreate issues one create statement per
 * table, and every literal one uses IF NOT EXISTS. onUpgrade runs onCreate again and then steps
 * through version-gated blocks in ascending order; these add columns, rebuild tables empty, or
 * prune and reset rows of SYS_syncitems. SQLiteOpenHelper compares the version given to a
 * constructor with the one stored in the file, picks one of the two methods, and wraps that call
 * in a single transaction. dropTables removes most of onCreate's tables but leaves SYS_syncitems,
 * SYS_synchistory, both SESS_ tables, SYS_overlay and UP_TA_checkin, so a later onCreate gives
 * back the others empty. Subclasses supply bulkInsert and can read the stored Context.
 */
package com.tormevel.flexconnector.content.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormevel.flexconnector.content.provider.data.Provider_ProjectDocuments;
import com.tormevel.flexconnector.content.provider.data.Provider_ProjectMap;
import com.tormevel.flexconnector.content.provider.utilities.Provider_GPS;
import com.tormevel.utilities.L;

/**
 * Abstract, so each concrete helper passes its own database name and version and implements
 * bulkInsert, while the table set and the upgrade path below are shared by all of them.
 */
public abstract class Helper_DB extends SQLiteOpenHelper {
/**
 * Set by both constructors and never reassigned in this class. It is package-private, so
 * subclasses and other classes in this package can read it.
 */
Context context;

    /**
     * SQLiteOpenHelper rejects a version below 1. A database file with no stored version gets
     * onCreate, and one with a lower stored version gets onUpgrade with both numbers. factory may
     * be null, which makes the library use its default cursors.
     */
    public Helper_DB(Context context,String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory,version);
        this.context=context;

    }

    /**
     * Same as the other constructor, plus a DatabaseErrorHandler that the library calls in place
     * of its default handling when it finds the database file corrupt.
     */
    public Helper_DB(Context context,
                     String name,
                     SQLiteDatabase.CursorFactory factory,
                     int version,
                     DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
        this.context=context;
    }


    /**
     * Every statement uses IF EXISTS, so a table that was never created, or was already dropped,
     * is passed over without an error and the next drop still runs. None of the literal create
     * statements in this class declares a foreign key, so the order of the drops has no effect.
     * The drops run inside whatever transaction the caller holds. If execSQL throws part-way, the
     * tables before it are already gone and the ones after it remain.
     */
    public  void dropTables(SQLiteDatabase db){
    	
    	 db.execSQL("DROP TABLE IF EXISTS STD_TOR_Type");
         db.execSQL("DROP TABLE IF EXISTS STD_TOR_list");
         db.execSQL("DROP TABLE IF EXISTS STD_RR_ItemMaster");
         db.execSQL("DROP TABLE IF EXISTS STD_PP_superpositions");
         db.execSQL("DROP TABLE IF EXISTS STD_SBO_Section");
         db.execSQL("DROP TABLE IF EXISTS STD_SBO_Question");
         db.execSQL("DROP TABLE IF EXISTS DATA_SBO_CustomAnswer");
         db.execSQL("DROP TABLE IF EXISTS DATA_SBO_Audit");
         db.execSQL("DROP TABLE IF EXISTS UP_SBO_answer");
         db.execSQL("DROP TABLE IF EXISTS UP_SBO_audit");
         db.execSQL("DROP TABLE IF EXISTS UP_SBO_Audit_wo");
         db.execSQL("DROP TABLE IF EXISTS UP_SBO_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_SBO_phototag");
         db.execSQL("DROP TABLE IF EXISTS UP_SBO_section");
         db.execSQL("DROP TABLE IF EXISTS UP_SBO_additionalSignatures");
         db.execSQL("DROP TABLE IF EXISTS DATA_USAGE");
         db.execSQL("DROP TABLE IF EXISTS DATA_CONTROL");
         db.execSQL("DROP TABLE IF EXISTS DOC_files");
         db.execSQL("DROP TABLE IF EXISTS DOC_folders");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_eqm_maintenance_check_answer");
         db.execSQL("DROP TABLE IF EXISTS DOC_files_saved");
         db.execSQL("DROP TABLE IF EXISTS COM_alert");
         db.execSQL("DROP TABLE IF EXISTS COM_poster");
         db.execSQL("DROP TABLE IF EXISTS STD_SYS_option");
         db.execSQL("DROP TABLE IF EXISTS DATA_EP_employee");
         db.execSQL("DROP TABLE IF EXISTS STD_PP_project");
         db.execSQL("DROP TABLE IF EXISTS STD_EP_employeegroups");
         db.execSQL("DROP TABLE IF EXISTS STD_EP_etypes");
         db.execSQL("DROP TABLE IF EXISTS DATA_EP_projecthistory");
         db.execSQL("DROP TABLE IF EXISTS DATA_EP_employeetraining");
         db.execSQL("DROP TABLE IF EXISTS STD_WO_category");
         db.execSQL("DROP TABLE IF EXISTS DATA_WO_workorder");
         db.execSQL("DROP TABLE IF EXISTS DATA_WO_item");
         db.execSQL("DROP TABLE IF EXISTS DATA_WO_comment");
         db.execSQL("DROP TABLE IF EXISTS DATA_WO_cc");
         db.execSQL("DROP TABLE IF EXISTS DATA_WO_files");
         db.execSQL("DROP TABLE IF EXISTS STD_UM_usergroups");
         db.execSQL("DROP TABLE IF EXISTS SYS_modules");
         db.execSQL("DROP TABLE IF EXISTS SYS_permissions");
         db.execSQL("DROP TABLE IF EXISTS SYS_permissions_extra");
         db.execSQL("DROP TABLE IF EXISTS STD_PP_projectpermissions");
         db.execSQL("DROP TABLE IF EXISTS STD_PP_subprojectpermissions");
         db.execSQL("DROP TABLE IF EXISTS DATA_CLS_task");
         db.execSQL("DROP TABLE IF EXISTS STD_CLS_project");
         db.execSQL("DROP TABLE IF EXISTS STD_CLS_stepup");
         db.execSQL("DROP TABLE IF EXISTS UP_CLS_photo");
         db.execSQL("DROP TABLE IF EXISTS STD_SUB_subcontractor");
         db.execSQL("DROP TABLE IF EXISTS DATA_SUB_employee");
         db.execSQL("DROP TABLE IF EXISTS STD_SUB_projects");
         db.execSQL("DROP TABLE IF EXISTS STD_EQ_category");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_list");
         db.execSQL("DROP TABLE IF EXISTS STD_RR_levels");
         db.execSQL("DROP TABLE IF EXISTS STD_RR_coding");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_Templates");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_Category");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_Risk");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_RiskItem");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_PPE");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_PPE_Master");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_Hazard");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_HazardMaster");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_Links");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_Risk");
         // UP_RiskItem has no RR_ in its name in any statement of this class, so a search for
         // UP_RR_ does not find it.
         db.execSQL("DROP TABLE IF EXISTS UP_RiskItem");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_PPE");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_Hazard");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_CA");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_EQ");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_afectedParties");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_permits");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_supervisor");
         db.execSQL("DROP TABLE IF EXISTS UP_RR_training");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_AfectedParies");
         db.execSQL("DROP TABLE IF EXISTS STD_RR_AfectedParies_Master");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_Training");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_supervisors");
         db.execSQL("DROP TABLE IF EXISTS DATA_RR_Permits");
         db.execSQL("DROP TABLE IF EXISTS STD_RR_Permits_Master");
         db.execSQL("DROP TABLE IF EXISTS DATA_TTX_toolboxtalks");
         db.execSQL("DROP TABLE IF EXISTS DATA_TTX_attendance");
         db.execSQL("DROP TABLE IF EXISTS STD_TTX_library");
         db.execSQL("DROP TABLE IF EXISTS STD_TTX_checks");
         db.execSQL("DROP TABLE IF EXISTS DATA_TOR_orienations");
         db.execSQL("DROP TABLE IF EXISTS DATA_TOR_attendance");
         db.execSQL("DROP TABLE IF EXISTS DATA_TOR_visitor");
         db.execSQL("DROP TABLE IF EXISTS STD_HR_departments");
         db.execSQL("DROP TABLE IF EXISTS STD_PP_projectlocations");
         db.execSQL("DROP TABLE IF EXISTS STD_TM_modules");
         db.execSQL("DROP TABLE IF EXISTS STD_TM_appquestions");
         db.execSQL("DROP TABLE IF EXISTS STD_TM_customanswers");
         db.execSQL("DROP TABLE IF EXISTS STD_TA_shifts");
         db.execSQL("DROP TABLE IF EXISTS DATA_TA_roster");
         db.execSQL("DROP TABLE IF EXISTS DATA_IR_summary");
         db.execSQL("DROP TABLE IF EXISTS DATA_HDP_record");
         db.execSQL("DROP TABLE IF EXISTS STD_HDP_category");
         db.execSQL("DROP TABLE IF EXISTS STD_TOF_category");
         db.execSQL("DROP TABLE IF EXISTS STD_HDP_type");
         db.execSQL("DROP TABLE IF EXISTS DATA_SI_weekly");
         db.execSQL("DROP TABLE IF EXISTS STD_SI_weeklygroup");
         db.execSQL("DROP TABLE IF EXISTS STD_SI_weeklyquestion");
         db.execSQL("DROP TABLE IF EXISTS DATA_SI_monthly");
         // TA_synchistory is dropped here. SYS_synchistory, created beside SYS_syncitems in
         // onCreate, has no drop in this list and keeps its rows.
         db.execSQL("DROP TABLE IF EXISTS TA_synchistory");
         db.execSQL("DROP TABLE IF EXISTS EP_membergroups");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_extra");
         db.execSQL("DROP TABLE IF EXISTS STD_EQ_frequency");
         db.execSQL("DROP TABLE IF EXISTS STD_EQ_priority");
         db.execSQL("DROP TABLE IF EXISTS STD_EQI_masterinspections");
         db.execSQL("DROP TABLE IF EXISTS STD_EQI_masterquestions");
         db.execSQL("DROP TABLE IF EXISTS STD_EQI_customanswers");
         db.execSQL("DROP TABLE IF EXISTS STD_EQ_training");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_assignmenthistory");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_projecthistory");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_collectionhistory");
         db.execSQL("DROP TABLE IF EXISTS STD_EQM_mastermaintenance");
         db.execSQL("DROP TABLE IF EXISTS STD_EQM_mastermaintenance_questions");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQI_dates");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQM_dates");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_costs");
         db.execSQL("DROP TABLE IF EXISTS STD_EQ_costtypes");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_inspections");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_inspection_answer");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_inspection_photos");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_inspection_certificate");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_maintenance_history");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_maintenance_details");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_maintenance_certificate");
         db.execSQL("DROP TABLE IF EXISTS DATA_EQ_eqm_maintenancechecklist");
         db.execSQL("DROP TABLE IF EXISTS STD_SUB_type");
         db.execSQL("DROP TABLE IF EXISTS DATA_SUB_employeetraining");
         db.execSQL("DROP TABLE IF EXISTS DATA_SUB_orientation");
         db.execSQL("DROP TABLE IF EXISTS DATA_SUB_toolboxtalks");
         db.execSQL("DROP TABLE IF EXISTS DATA_SUB_warnings");
         db.execSQL("DROP TABLE IF EXISTS DATA_SUB_safetydetails");
         db.execSQL("DROP TABLE IF EXISTS STD_PP_category");
         db.execSQL("DROP TABLE IF EXISTS STD_PP_location_category");
         db.execSQL("DROP TABLE IF EXISTS DATA_PP_supers");
         db.execSQL("DROP TABLE IF EXISTS STD_TM_manditory");
         db.execSQL("DROP TABLE IF EXISTS STD_STK_Groups");
         db.execSQL("DROP TABLE IF EXISTS STD_STK_items");
         db.execSQL("DROP TABLE IF EXISTS DATA_STK_levels");
         db.execSQL("DROP TABLE IF EXISTS STD_STK_stocksupplier");
         db.execSQL("DROP TABLE IF EXISTS STD_EQ_decomCategory");
         db.execSQL("DROP TABLE IF EXISTS STD_STK_quickitems");
         db.execSQL("DROP TABLE IF EXISTS STD_STK_quicklist");
         db.execSQL("DROP TABLE IF EXISTS STD_IA_types");
         db.execSQL("DROP TABLE IF EXISTS STD_IA_section");
         db.execSQL("DROP TABLE IF EXISTS STD_IA_question");
         db.execSQL("DROP TABLE IF EXISTS STD_IA_regions");
         db.execSQL("DROP TABLE IF EXISTS STD_IA_special");
         db.execSQL("DROP TABLE IF EXISTS DATA_IA_audit");
         db.execSQL("DROP TABLE IF EXISTS DATA_IA_CustomAnswer");
         db.execSQL("DROP TABLE IF EXISTS DATA_IA_PrePopulateObservation");
         db.execSQL("DROP TABLE IF EXISTS STD_DSE_section");
         db.execSQL("DROP TABLE IF EXISTS STD_DSE_question");
         db.execSQL("DROP TABLE IF EXISTS DATA_DSE_assessment");
         db.execSQL("DROP TABLE IF EXISTS DATA_WI_inspection");
         db.execSQL("DROP TABLE IF EXISTS STD_WI_types");
         db.execSQL("DROP TABLE IF EXISTS STD_WI_Questions");
         db.execSQL("DROP TABLE IF EXISTS LW_ProjectSettings");
         db.execSQL("DROP TABLE IF EXISTS UP_WI_Inspection");
         db.execSQL("DROP TABLE IF EXISTS UP_WI_Location");
         db.execSQL("DROP TABLE IF EXISTS UP_WI_answer");
         db.execSQL("DROP TABLE IF EXISTS UP_WI_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_WI_phototag");
         db.execSQL("DROP TABLE IF EXISTS UP_WI_Inspection_wo");
         db.execSQL("DROP TABLE IF EXISTS UP_employeeprojecttransfer");
         db.execSQL("DROP TABLE IF EXISTS UP_TM_manual");
         db.execSQL("DROP TABLE IF EXISTS UP_TM_assessment");
         db.execSQL("DROP TABLE IF EXISTS UP_TM_appanswer");
         db.execSQL("DROP TABLE IF EXISTS UP_profilepicture");
         db.execSQL("DROP TABLE IF EXISTS UP_SI_weeklyanswer");
         db.execSQL("DROP TABLE IF EXISTS UP_SI_weeklyinspection");
         db.execSQL("DROP TABLE IF EXISTS UP_SI_weekly_wo");
         db.execSQL("DROP TABLE IF EXISTS UP_SIW_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_employeetermination");
         db.execSQL("DROP TABLE IF EXISTS UP_employeediscipline");
         db.execSQL("DROP TABLE IF EXISTS UP_SUB_warning");
         db.execSQL("DROP TABLE IF EXISTS UP_SUB_diary");
         db.execSQL("DROP TABLE IF EXISTS UP_LW");
         db.execSQL("DROP TABLE IF EXISTS UP_LW_ALARM");
         db.execSQL("DROP TABLE IF EXISTS UP_TOF");
         db.execSQL("DROP TABLE IF EXISTS UP_events");
         db.execSQL("DROP TABLE IF EXISTS UP_TTX_toolboxattendance");
         db.execSQL("DROP TABLE IF EXISTS UP_TTX_toolbox");
         db.execSQL("DROP TABLE IF EXISTS UP_TTX_checks");
         db.execSQL("DROP TABLE IF EXISTS UP_TOR_orientation");
         db.execSQL("DROP TABLE IF EXISTS UP_TOR_Attendance");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_assign");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_add");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_additem");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_transfer");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_transferitem");
         db.execSQL("DROP TABLE IF EXISTS UP_Stock_Takes");
         db.execSQL("DROP TABLE IF EXISTS UP_ST_group_section");
         db.execSQL("DROP TABLE IF EXISTS UP_ST_answer");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_takeitem");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_Take_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_STK_order");
         db.execSQL("DROP TABLE IF EXISTS UP_equipmentprojecttransfer");
         db.execSQL("DROP TABLE IF EXISTS UP_EQ_location");
         db.execSQL("DROP TABLE IF EXISTS UP_EQ_checkout");
         db.execSQL("DROP TABLE IF EXISTS UP_EQ_checkin");
         db.execSQL("DROP TABLE IF EXISTS UP_EQ_decommission");
         db.execSQL("DROP TABLE IF EXISTS UP_EQ_recommission");
         db.execSQL("DROP TABLE IF EXISTS UP_TER_item");
         db.execSQL("DROP TABLE IF EXISTS UP_EQ_inventoryitem");
         db.execSQL("DROP TABLE IF EXISTS UP_EQ_Inventory");
         db.execSQL("DROP TABLE IF EXISTS UP_IA_audit");
         db.execSQL("DROP TABLE IF EXISTS UP_IA_section");
         db.execSQL("DROP TABLE IF EXISTS UP_IA_answer");
         db.execSQL("DROP TABLE IF EXISTS UP_IA_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_IA_phototag");
         db.execSQL("DROP TABLE IF EXISTS UP_IA_Audit_wo");
         db.execSQL("DROP TABLE IF EXISTS UP_IA_additionalSignatures");
         db.execSQL("DROP TABLE IF EXISTS UP_DSE_Assessment");
         db.execSQL("DROP TABLE IF EXISTS UP_DSE_section");
         db.execSQL("DROP TABLE IF EXISTS UP_DSE_answer");
         db.execSQL("DROP TABLE IF EXISTS UP_DSE_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_DSE_phototag");
         db.execSQL("DROP TABLE IF EXISTS UP_DSE_wo");
         db.execSQL("DROP TABLE IF EXISTS UP_EQI_inspection");
         db.execSQL("DROP TABLE IF EXISTS UP_EQI_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_EQI_answer");
         db.execSQL("DROP TABLE IF EXISTS UP_EQI_wo");
         db.execSQL("DROP TABLE IF EXISTS UP_EQM_maintenance");
         db.execSQL("DROP TABLE IF EXISTS UP_EQM_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_EQM_action");
         db.execSQL("DROP TABLE IF EXISTS UP_EQM_maintenance_checklist");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_workorder");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_comment");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_status");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_read");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_element");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_cc");
         db.execSQL("DROP TABLE IF EXISTS UP_WO_signature");
         db.execSQL("DROP TABLE IF EXISTS UP_FLRA_record");
         db.execSQL("DROP TABLE IF EXISTS UP_FLRA_attachment");
         db.execSQL("DROP TABLE IF EXISTS UP_SO_record");
         db.execSQL("DROP TABLE IF EXISTS UP_so_attachment");
         db.execSQL("DROP TABLE IF EXISTS STD_SEC_checkpoint");
         db.execSQL("DROP TABLE IF EXISTS STD_SEC_patrolcp");
         db.execSQL("DROP TABLE IF EXISTS STD_SEC_questions");
         db.execSQL("DROP TABLE IF EXISTS STD_SEC_patrol");
         db.execSQL("DROP TABLE IF EXISTS UP_SEC_answer");
         db.execSQL("DROP TABLE IF EXISTS UP_SEC_checkpoint");
         db.execSQL("DROP TABLE IF EXISTS UP_SEC_patrol");
         db.execSQL("DROP TABLE IF EXISTS UP_SEC_photo");
         db.execSQL("DROP TABLE IF EXISTS UP_SEC_wo");
         // Last drop of the list. onCreate and the version 238 step both create UP_ErrorNotifier
         // again with the same eleven columns after _id.
         db.execSQL("DROP TABLE IF EXISTS UP_ErrorNotifier");
    }

    /**
     * Each subclass decides how the given rows reach the given database and what the returned int
     * reports. The base class opens no transaction around the call.
     */
    public abstract int bulkInsert(SQLiteDatabase db, ContentValues[] values);
    
	    /**
	     * SQLiteOpenHelper calls this only when the stored version is lower than the
	     * constructor's. The call runs inside a transaction that is committed after the new
	     * version is written. If anything escapes, the whole pass is rolled back, onCreate's new
	     * tables included, and the old version stays, so the next open repeats the pass from the
	     * start. Downgrades go to onDowngrade, not here.
	     */
	    @Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    	L.i("DB","In onUpgrade : "+oldVersion+" -> "+newVersion);
	    	
		    // Because it runs first, any table missing from an old file is made here with its full
		    // current column list. Tables already present keep their rows and columns. An ADD in a
		    // later step therefore succeeds only on a table that existed before this pass and
		    // lacks the column; on a table made here it throws.
		    onCreate(db);
	    	 
	    	  		// Every block below uses the same gate: oldVersion below the step number (or
	    	  		// at or below it, where written with <=) and newVersion at or above it,
	    	  		// checked in ascending order. Example: 146→150 runs the 147, 148, 149 and 150
	    	  		// steps and skips 145, because 146 is not below 145. Blocks up to the version
	    	  		// 166 step have no try, so their first SQL error leaves onUpgrade and the
	    	  		// whole pass rolls back.
	    	  		if(oldVersion<145&& newVersion >=145){
	    	  			
	    	  		// DEFAULT 0 makes rows already in STD_IA_question read 0 in the three new
	    	  		// columns instead of NULL. The three ADDs run in order, so the first one that
	    	  		// fails stops the other two and ends the pass.
	    	  		db.execSQL("ALTER TABLE STD_IA_question ADD COLUMN parentid INTEGER DEFAULT 0");
	    	  		db.execSQL("ALTER TABLE STD_IA_question ADD COLUMN hasChildren INTEGER DEFAULT 0");
	    	  		db.execSQL("ALTER TABLE STD_IA_question ADD COLUMN childTrigger INTEGER DEFAULT 0");
	    	        
	    	
	    			}
				    	// The third column here is schildTrigger, not childTrigger as on
				    	// STD_IA_question. onCreate's UP_IA_answer uses the same spelling, so a
				    	// fresh table and an upgraded one have the same column names.
				    	if(oldVersion<147&& newVersion >=147){
		    	  			
		    	  		db.execSQL("ALTER TABLE UP_IA_answer ADD COLUMN parentid INTEGER DEFAULT 0");
		    	  		db.execSQL("ALTER TABLE UP_IA_answer ADD COLUMN hasChildren INTEGER DEFAULT 0");
		    	  		db.execSQL("ALTER TABLE UP_IA_answer ADD COLUMN schildTrigger INTEGER DEFAULT 0");
		    	        
		    	
		    			}
				    	
				    	// Rows already in UP_EQM_action get hasComments 0.
				    	if(oldVersion<148&& newVersion >=148){
		    	  			
		    	  		db.execSQL("ALTER TABLE UP_EQM_action ADD COLUMN hasComments INTEGER DEFAULT 0");
		    	
		    			}
				    	
				    	// SYS_syncitems, which onCreate has just made, is dropped here and not
				    	// created again in this block. A database starting below 149 stays without
				    	// it until the version 175 step of the same pass rebuilds it. The version
				    	// 167 ALTER in between throws, and its catch ignores the error. A target
				    	// from 149 to 174 ends the pass with no SYS_syncitems at all.
				    	if(oldVersion<149&& newVersion >=149){
		    	  			
		    	  		db.execSQL("DROP TABLE IF EXISTS SYS_syncitems");
		    	
		    			}
				    	
				    	if(oldVersion<150&& newVersion >=150){
		    	  			
		    	  		// Runs after onCreate, so STD_IA_question is created again right here,
		    	  		// empty and with every current column. The later steps that alter it
		    	  		// throw inside their try blocks.
		    	  		db.execSQL("DROP TABLE IF EXISTS STD_IA_question");
		    	  		// Same column list, character for character, as the STD_IA_question
		    	  		// statement in onCreate.
		    	  		db.execSQL("create table IF NOT EXISTS  STD_IA_question (_id int primary key, sectionid int, reference varchar, question string, special int, do int, active int,parentid int,hasChildren int,childTrigger int,process string,qtype int,defultValue string)");
		    	
		    			}
				    	
				    	// SQLite accepts ADD without the COLUMN keyword, as many steps below use.
				    	// No default is given, so rows already in UP_SEC_answer hold NULL in
				    	// checkid.
				    	if(oldVersion<152&& newVersion >=152){
		    	  			
		    	  		db.execSQL("ALTER TABLE UP_SEC_answer ADD checkid int ");
		    	
		    			}
				    	
				    	if(oldVersion<153&& newVersion >=153){
		    	  			
		    	  		// The version 241 step adds odo to this table again, declared double. When
		    	  		// this step has run first, that later ADD finds the column already
		    	  		// present.
		    	  		db.execSQL("ALTER TABLE UP_EQM_maintenance ADD odo int ");
		    	
		    			}
				    	
				    	// The declared type string gives SQLite NUMERIC affinity, so odo text such
				    	// as '42' is stored as the integer 42, while text that is not a number
				    	// stays text. There is no try, so a failure on the first ADD ends
				    	// onUpgrade before the second runs.
				    	if(oldVersion<154&& newVersion >=154){
		    	  			
		    	  		db.execSQL("ALTER TABLE DATA_EQ_inspections ADD odo string ");
		    	  		db.execSQL("ALTER TABLE DATA_EQ_maintenance_history ADD odo string ");
		    	
		    			}
				    	
				    	// wolink DEFAULT 0 fills existing rows with 0. declaration has no default,
				    	// so those rows hold NULL in it.
				    	if(oldVersion<158&& newVersion >=158){
		    	  			
		    	  		db.execSQL("ALTER TABLE STD_EQI_masterinspections ADD COLUMN declaration String ");
		    	  		db.execSQL("ALTER TABLE STD_EQI_masterinspections ADD COLUMN wolink int DEFAULT 0");
		    	  		
		    	
		    			}
				    	// Each ADD works only on a table that does not yet have the column. With
				    	// no try here, the first ADD that fails ends onUpgrade, and the
				    	// transaction undoes the whole pass, onCreate included.
				    	if(oldVersion<164&& newVersion >=164){
		    	  			
		    	  		db.execSQL("ALTER TABLE SESS_session ADD sess_company int ");
		    	  		db.execSQL("ALTER TABLE DATA_SUB_employee ADD username string ");
		    	  		db.execSQL("ALTER TABLE DATA_SUB_employee ADD password string ");
		    	  		db.execSQL("ALTER TABLE DATA_SUB_employee ADD usergroup int ");
		    	
		    			}
				    	// UP_EQI_wo loses its rows and is created again with onCreate's column
				    	// list, ending in iid.
				    	if(oldVersion<166&& newVersion >=166){
		    	  		
		    	  			 db.execSQL("DROP TABLE IF EXISTS UP_EQI_wo");
		    	  			 db.execSQL("create table IF NOT EXISTS UP_EQI_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, iid int )");
		    				 
		    			}
				    	
				    	// From here on, steps wrap their SQL in try. Up to the version 268 step
				    	// the catch blocks are empty, so a failing statement is ignored and the
				    	// next step still runs.
				    	if(oldVersion<167&& newVersion >=167){
		    	  			try{
		    	  				db.execSQL("ALTER TABLE SYS_syncitems ADD COLUMN api String");
		    	  			} catch(Exception e){
		    	  				
		    	  			}
				    	
		    			}
				    	// onCreate's SESS_connectionState already has initURL, so this ADD only
				    	// changes an older table that lacks the column. On any other table the
				    	// error is swallowed.
				    	if(oldVersion<168&& newVersion >=168){
				    		try{
			    				db.execSQL("ALTER TABLE SESS_connectionState ADD COLUMN initURL String");
			    				} catch(Exception e){
			    					
			    				}
		    				}
				    			
				    	// UP_WO_time_management is dropped, and neither this block nor onCreate
				    	// creates it again. UP_TER_item loses its rows and gets onCreate's column
				    	// list. The drops and the create share one try, so a failing drop leaves
				    	// the create untried.
				    	if(oldVersion<173&& newVersion >=173){
				    		
			    			try{
				    			//	+ TER table added				    			

				    			db.execSQL("DROP TABLE IF EXISTS UP_WO_time_management");
				    			db.execSQL("DROP TABLE IF EXISTS UP_TER_item");
				    			
				    			db.execSQL("create table IF NOT EXISTS UP_TER_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, source string, sourceid int, companyid int, employeeid int, start_time long, end_time long, start_gps string, end_gps string, submit int )");
			    				
			    			}catch(Exception e){
			    				
			    				
			    			}
			    			
		    			}
				    	// SYS_syncitems loses every row and is created again with name TEXT
				    	// unique. The versions 204, 205 and 244 steps and onCreate use this exact
				    	// statement.
				    	if(oldVersion<175&& newVersion >=175){
				    		
			    			try{
				    			db.execSQL("DROP TABLE IF EXISTS SYS_syncitems");
				    			db.execSQL("create table IF NOT EXISTS SYS_syncitems (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name TEXT unique, displayname string, searchname string, dir int, reset int, helper string, frequency long, lastsync long, nextsync long, active int, api string )");

			    			}catch(Exception e){
			    				
			    				
			    			}
			    			
		    			}
				    	
				    	
				    	// UP_WO_signature is created again empty, with time as its last column. So
				    	// for a start below 176, the version 268 ADD of time meets a table that
				    	// already has it; that ADD throws and is ignored.
				    	if(oldVersion<176&& newVersion >=176){
				    		
			    			try{
				    			db.execSQL("DROP TABLE IF EXISTS UP_WO_signature");
				    			db.execSQL("create table IF NOT EXISTS UP_WO_signature (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, lwoid int, type int, signature int, time long )");

			    			}catch(Exception e){
			    				
			    				
			    			}
			    			
		    			}
				    	// Both ADDs share one try, so a failure on sig_for leaves sig_owner
				    	// untried. onCreate's DATA_WO_workorder already declares both columns, so
				    	// only tables from before this pass gain them here.
				    	if(oldVersion<177&& newVersion >=177){
				    		
			    			try{
				    			db.execSQL("ALTER TABLE DATA_WO_workorder ADD sig_for int ");
				    			db.execSQL("ALTER TABLE DATA_WO_workorder ADD sig_owner int ");

			    			}catch(Exception e){
			    				
			    				
			    			}
			    			
		    			}
				    	// If the version 150 rebuild ran earlier in this pass, STD_IA_question
				    	// already has process, and this ADD throws into the empty catch.
				    	if(oldVersion<178&& newVersion >=178){
				    		
			    			try{
				    			db.execSQL("ALTER TABLE STD_IA_question ADD COLUMN process String ");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
			    			
		    			}
				    	
				    	// Rows already in STD_TM_modules read NULL in deliverymethod.
				    	if(oldVersion<181&& newVersion >=181){
				    		
			    			try{
				    			db.execSQL("ALTER TABLE STD_TM_modules ADD COLUMN deliverymethod int ");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
			    			
		    			}
				    	// UP_TM_appanswer is emptied and created again with onCreate's four data
				    	// columns.
				    	if(oldVersion<183&& newVersion >=183){
				    		
				    		try{
				    			db.execSQL("DROP TABLE IF EXISTS UP_TM_appanswer");
				    			db.execSQL("create table IF NOT EXISTS UP_TM_appanswer (_id INTEGER PRIMARY KEY AUTOINCREMENT, liid int, type int, answer string, status int )");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
				    		
			    			
		    			}
				    	// From the version 190 step on most tests use "<=", so the step also runs when
				    	// oldVersion equals N. This one uses "<": 150→185 runs it, while 185→187
				    	// and 186→187 do not. Every run empties UP_SI_weeklyinspection.
				    	if(oldVersion<185&& newVersion >=185){
				    		
				    		
			    			// UP_SI_weeklyinspection comes back with onCreate's exact column list,
			    			// so it already holds locid, lat, lon and signature. The declared type
			    			// Lng, like long, gives NUMERIC affinity.
			    			try{
				    			db.execSQL("DROP TABLE IF EXISTS UP_SI_weeklyinspection");
				    			db.execSQL("create table IF NOT EXISTS UP_SI_weeklyinspection (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, owner int, trade int, crew String, subs String, dateofinspection Lng, dateentered Lng, submit int,comments string,locid int,lat string,lon string,signature string)");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
					    }
				    	// Same rebuild as the step above. A database going from 150 to 331
				    	// rebuilds the table twice in one pass, losing its rows.
				    	if(oldVersion<187&& newVersion >=187){
				    		
				    		
			    			try{
				    			db.execSQL("DROP TABLE IF EXISTS UP_SI_weeklyinspection");
				    			db.execSQL("create table IF NOT EXISTS UP_SI_weeklyinspection (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, owner int, trade int, crew String, subs String, dateofinspection Lng, dateentered Lng, submit int,comments string,locid int,lat string,lon string,signature string)");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
					    }
				    	// With <=, a start at 190 runs this block too, so 190→191 also empties
				    	// DATA_TTX_toolboxtalks. The table is rebuilt with libid already in place.
				    	if(oldVersion<=190&& newVersion >=190){
				    		
				    		
			    			try{
				    			
				    			db.execSQL("DROP TABLE IF EXISTS DATA_TTX_toolboxtalks");
				    			db.execSQL("create table IF NOT EXISTS DATA_TTX_toolboxtalks (_id int primary key, topic string, presenter int, presenter_external string, projectid int, date long, owner int, status int,content string,libid int)");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
					    }	
				    	
				    	// DATA_EQM_dates comes back empty with active among its columns. So for a
				    	// start at or below 191, the version 228 ADD of active to this table
				    	// throws.
				    	if(oldVersion<=191&& newVersion >=191){
				    		
			    			try{
				    			
				    			db.execSQL("DROP TABLE IF EXISTS DATA_EQM_dates");
				    			db.execSQL("create table IF NOT EXISTS DATA_EQM_dates (_id int primary key, equiptmentid int, typeid int, lastrun int, nextrun int, lastrunid int, frequency int, provider int, interval int, nextodo int, active int )");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
					    }
				    	// UP_TTX_toolbox loses its rows and comes back with comments and hidden.
				    	// For a start at or below 194, the versions 256 and 302 ADDs of those
				    	// columns then throw and are ignored.
				    	if(oldVersion<=194&& newVersion >=194){
				    		
			    			try{
				    			
				    			db.execSQL("DROP TABLE IF EXISTS UP_TTX_toolbox");
				    			db.execSQL("create table IF NOT EXISTS UP_TTX_toolbox (_id INTEGER PRIMARY KEY AUTOINCREMENT, topic string, masterid int, projectid int, date long, presenter int,status int, owner int, libid int, presenter_signature string, comments string, hidden int )");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
					    }
				    	// Trace 189→331: the version 190 step rebuilds the table with libid, so
				    	// this ADD throws and is ignored. Trace 191→331: that rebuild is skipped,
				    	// and this ADD gives libid to the old table if it lacks it.
				    	if(oldVersion<=195&& newVersion >=195){
				    		
			    			try{
				    			
				    			db.execSQL("ALTER TABLE DATA_TTX_toolboxtalks ADD COLUMN libid int ");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
			    			
					    }
				    	// UP_TTX_checks is emptied and created again with onCreate's column list.
				    	if(oldVersion<=198&& newVersion >=198){
				    		
			    			try{
				    			
				    			db.execSQL("DROP TABLE IF EXISTS UP_TTX_checks");
				    			db.execSQL("create table IF NOT EXISTS UP_TTX_checks (_id INTEGER PRIMARY KEY AUTOINCREMENT, serverid int, lcid int, checid int, result int )");
				    			

			    			}catch(Exception e){
			    				
			    				
			    			}
					    }	
					    	// Both drops run before both creates. If the first create throws, the
					    	// catch skips the second, and STD_TM_customanswers stays missing for
					    	// the rest of the pass.
					    	if(oldVersion<=199&& newVersion >=199){
					    		
				    			try{
					    			
					    			db.execSQL("DROP TABLE IF EXISTS STD_TM_appquestions");
					    			db.execSQL("DROP TABLE IF EXISTS STD_TM_customanswers");
					    			
					    			db.execSQL("create table IF NOT EXISTS STD_TM_appquestions (_id int primary key, moduleid int, question string, type int, defaultanswer string, displayorder int, active int, image int )");
					    			db.execSQL("create table IF NOT EXISTS STD_TM_customanswers (_id int primary key, qid int, name string, displayorder int, active int, image String )");
				    			

				    			}catch(Exception e){
				    				
				    				
				    			}
						    }	
					    	
					    	// signoff DEFAULT 0 gives 0 on rows already in the two master tables.
					    	// The four super_ columns have no default and read NULL. One try
					    	// covers all six statements, so the first failure skips the rest.
					    	if(oldVersion<=203&& newVersion >=203){
					    		
				    			try{
					    			
					    			db.execSQL("ALTER TABLE STD_EQI_masterinspections ADD COLUMN signoff int DEFAULT 0");
					    			db.execSQL("ALTER TABLE STD_EQM_mastermaintenance ADD COLUMN signoff int DEFAULT 0");
					    			
					    			db.execSQL("ALTER TABLE UP_EQI_inspection ADD super_signature string ");
					    			db.execSQL("ALTER TABLE UP_EQI_inspection ADD super_person string ");
					    			
					    			db.execSQL("ALTER TABLE UP_EQM_maintenance ADD super_signature string ");
					    			db.execSQL("ALTER TABLE UP_EQM_maintenance ADD super_person string ");
					    			

				    			}catch(Exception e){
				    				
				    				
				    			}
						    }	
					    	// The two sign ADDs come before the SYS_syncitems rebuild in one try,
					    	// so a failing ADD leaves the table unrebuilt in this block. With <=,
					    	// 204→205 runs this block and the next one, so SYS_syncitems is
					    	// emptied twice in that pass.
					    	if(oldVersion<=204&& newVersion >=204){
					    		
				    			try{
					    			
					    			db.execSQL("ALTER TABLE UP_EQI_inspection ADD sign int ");
					    			db.execSQL("ALTER TABLE UP_EQM_maintenance ADD sign int ");
					    			
					    			  db.execSQL("DROP TABLE IF EXISTS SYS_syncitems");
					    			  db.execSQL("create table IF NOT EXISTS SYS_syncitems (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name TEXT unique, displayname string, searchname string, dir int, reset int, helper string, frequency long, lastsync long, nextsync long, active int, api string )");

					    			

				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
					    	
					    	// Same pair of statements as the version 204 step. Any start at or
					    	// below 205 empties SYS_syncitems here again.
					    	if(oldVersion<=205&& newVersion >=205){
					    		
				    			try{
					    			
					    			  db.execSQL("DROP TABLE IF EXISTS SYS_syncitems");
					    			  db.execSQL("create table IF NOT EXISTS SYS_syncitems (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name TEXT unique, displayname string, searchname string, dir int, reset int, helper string, frequency long, lastsync long, nextsync long, active int, api string )");

				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
					    	
					    	// Rows already in DATA_CLS_task hold NULL in projectid.
					    	if(oldVersion<=207&& newVersion >=207){
				    	    		 try{
							    	db.execSQL("ALTER TABLE DATA_CLS_task ADD projectid int ");
							    	
						    	}catch(Exception e){
						    		
						    	}
						    }
					    	// UP_LW loses its rows. The date column's declared type lon gives
					    	// NUMERIC affinity, the same as long, while lat and lon are varchar
					    	// and so TEXT.
					    	if(oldVersion<=208&& newVersion >=208){
					    		
				    			try{
					    			
					    			  db.execSQL("DROP TABLE IF EXISTS UP_LW");
					    			  db.execSQL("create table IF NOT EXISTS UP_LW (_id INTEGER PRIMARY KEY AUTOINCREMENT, date lon, employeeid int, projectid int, lat varchar, lon varchar, type varchar, starttime long, endtime long, serverid int, actiontime int )");
					  		    	
				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
					    	
					    	
					    	// Same rebuild as the version 208 step. A start at or below 208
					    	// empties UP_LW twice in one pass; a start from 209 to 212 empties it
					    	// once.
					    	if(oldVersion<=212&& newVersion >=212){
					    		
				    			try{
					    			
					    			  db.execSQL("DROP TABLE IF EXISTS UP_LW");
					    			  db.execSQL("create table IF NOT EXISTS UP_LW (_id INTEGER PRIMARY KEY AUTOINCREMENT, date lon, employeeid int, projectid int, lat varchar, lon varchar, type varchar, starttime long, endtime long, serverid int, actiontime int )");
					  		    	
				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
					    	// Keeps the lowest _id for each name and deletes the other rows.
					    	// Example: rows (1,'projects'), (4,'projects') and (2,'users') give
					    	// the subquery 1 and 2, so row 4 is removed. GROUP BY puts all NULL
					    	// names in one group, and UNIQUE allows several NULLs, so only the
					    	// lowest NULL-named row stays.
					    	if(oldVersion<=214&& newVersion >=214){
					    		
				    			try{
				    				
					    			  
					    			  db.execSQL("delete from SYS_syncitems where _id not in  (  select  min(_id) from SYS_syncitems group by name  )");
					    			  
					  		    	
				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
					    	// STD_PP_project is emptied and created again with onCreate's column
					    	// list.
					    	if(oldVersion<=215&& newVersion >=215){
				    		 
					    		try
					    		{
					    			db.execSQL("DROP TABLE IF EXISTS STD_PP_project");
							    db.execSQL("create table IF NOT EXISTS STD_PP_project (_id int primary key, name string, reference string, catid int, address1 string, address2 string, address3 string, postcode string, region string, regionid int, country string, logo string, telephone string, website string, fax string, lat string, lon string, notes string, active int)");
						
					    		}
					    		catch(Exception e)
					    		{
					    		}
					    	}
					    	
					    	
					    	// Same delete as the version 214 step. When both run in one pass, the
					    	// first has already left one row per name, so this one removes
					    	// nothing.
					    	if(oldVersion<=216&& newVersion >=216){
					    		
				    			try{
				    				
					    			  
					    			  db.execSQL("delete from SYS_syncitems where _id not in  (  select  min(_id) from SYS_syncitems group by name  )");
					    			  
					  		    	
				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
					    	
				    	    
						   // nextsync and lastsync are declared long, which has NUMERIC affinity,
						   // so '0' is stored as the integer 0. If no row is named 'projects', the
						   // update changes nothing and raises no error.
						   if(oldVersion<=217&& newVersion >=217){
							   try{
								   
								   db.execSQL("update SYS_syncitems set nextsync = '0', lastsync='0' where name='projects'");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   
						   // Same reset as the version 217 step. Any start at or below 217 runs
						   // both.
						   if(oldVersion<=218&& newVersion >=218){
							   try{
								   
								   db.execSQL("update SYS_syncitems set nextsync = '0', lastsync='0' where name='projects'");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   
						   // Same reset, for the row named 'ia_type'.
						   if(oldVersion<=219&& newVersion >=219){
							   try{
								   
								   db.execSQL("update SYS_syncitems set nextsync = '0', lastsync='0' where name='ia_type'");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   // The two ADDs share one try, so a failure on job_title leaves
						   // supervisor untried. Existing rows read NULL in both columns.
						   if(oldVersion<=220&& newVersion >=220){
							   try{
								   
								   db.execSQL("ALTER TABLE UP_DSE_Assessment ADD job_title String ");
								   db.execSQL("ALTER TABLE UP_DSE_Assessment ADD supervisor String ");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						    
						   // allowUnfinished is added with no default, so existing STD_IA_types
						   // rows read NULL.
						   if(oldVersion<=221&& newVersion >=221){
							   try{
								   
								   db.execSQL("ALTER TABLE STD_IA_types ADD allowUnfinished int ");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
					    	
						   // Rows already in STD_EP_employeegroups read NULL in active.
						   if(oldVersion<=222&& newVersion >=222){
							   try{
								   
								   db.execSQL("ALTER TABLE STD_EP_employeegroups ADD active int ");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   
						   // enableSignature is added first. If that ADD throws, submitUnfinished
						   // is not tried.
						   if(oldVersion<=225&& newVersion >=225){
							   try{
								   
								   db.execSQL("ALTER TABLE STD_WI_types ADD enableSignature int ");
								   db.execSQL("ALTER TABLE STD_WI_types ADD submitUnfinished int ");
								   
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   // UP_WI_Inspection is emptied and created again with onCreate's column
						   // list.
						   if(oldVersion<=226&& newVersion >=226){
							   try{
								   db.execSQL("DROP TABLE IF EXISTS UP_WI_Inspection");
								   db.execSQL("create table IF NOT EXISTS UP_WI_Inspection (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, typeid int, start long, end long, company int,auditor int,savestep string,comments string,objective string,supervisor string,signatureinspector string,signaturesupervisor string,lat string,lon string,submitted int )");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   
						   // defaultOn is added with no default, so existing STD_IA_section rows
						   // read NULL.
						   if(oldVersion<=227&& newVersion >=227){
							   try{
								   
								   db.execSQL("ALTER TABLE STD_IA_section ADD defaultOn int ");
								   
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   
						   // One try covers both tables. A failing ADD on DATA_EQI_dates leaves
						   // DATA_EQM_dates untouched in this block.
						   if(oldVersion<=228&& newVersion >=228){
							   try{
								   
								   db.execSQL("ALTER TABLE DATA_EQI_dates ADD active int ");
								   
								   db.execSQL("ALTER TABLE DATA_EQM_dates ADD active int ");
								   
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   
						   if(oldVersion<=229&& newVersion >=229){
							   try{
								   
								   // The three statements run in order inside one try. A throw
								   // from an earlier one stops the later ones. If STD_IA_question
								   // was rebuilt by the version 150 step in this pass, it has qtype
								   // already and none of the three take effect.
								   db.execSQL("ALTER TABLE STD_IA_question ADD COLUMN qtype int ");
								   db.execSQL("ALTER TABLE STD_IA_question ADD COLUMN defultValue string ");
								   
								   db.execSQL("ALTER TABLE UP_IA_answer MODIFY COLUMN answer string ");
								   
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   
						  
						   
						   // TA_synchistory is emptied and comes back with direction and nextSync,
						   // the two columns it has beyond SYS_synchistory.
						   if(oldVersion<=232&& newVersion >=232){
							   try{ 
							    	  db.execSQL("DROP TABLE IF EXISTS TA_synchistory");
								        db.execSQL("create table IF NOT EXISTS TA_synchistory (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name String , date long, result int, records int, direction int, nextSync long)");

													   
													   
												   }catch(Exception e){
									    				
									    				
									    			}
						   }
						 
						   // The name has two leading underscores, __dayid, as in onCreate's
						   // DATA_EP_employee. Existing rows get 0.
						   if(oldVersion<=233&& newVersion >=233){
							   try{
								   
								   db.execSQL("ALTER TABLE DATA_EP_employee ADD COLUMN __dayid INTEGER DEFAULT 0");
								   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   // The name has one leading underscore, _dayid, as in onCreate's
						   // UP_TA_checkin. Existing rows get 0.
						   if(oldVersion<=234&& newVersion >=234){
							   try{
								   
								   db.execSQL("ALTER TABLE UP_TA_checkin ADD COLUMN _dayid INTEGER DEFAULT 0");
								   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   // Rows already in UP_EQM_action get questionid 0.
						   if(oldVersion<=235&& newVersion >=235){
							   try{
								   
								   db.execSQL("ALTER TABLE UP_EQM_action ADD COLUMN questionid INTEGER DEFAULT 0");
								   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   // The column is spelled suibmitted, the same as in onCreate's
						   // UP_WO_comment and the other UP_ tables that carry it.
						   if(oldVersion<=236&& newVersion >=236){
							   try{
								   db.execSQL("ALTER TABLE UP_WO_comment ADD suibmitted int ");
							   }catch(Exception e){
				    				
				    				
				    			}
						   }
						   // UP_ErrorNotifier is emptied and created again with the same eleven
						   // columns as onCreate.
						   if(oldVersion<=238&& newVersion >=238){
							   try{ 
							    	  db.execSQL("DROP TABLE IF EXISTS UP_ErrorNotifier");
								        db.execSQL("create table IF NOT EXISTS UP_ErrorNotifier (_id INTEGER PRIMARY KEY AUTOINCREMENT, customerCode string, activeUser string, activeProject string, versionName string, packageName string, phoneModel string, androidVersion string, productName string, stacktrace string, connectVersion string, time long)");

													   
													   
												   }catch(Exception e){
									    				
									    				
									    			}
						   }
						   // _na is added with no default, so existing UP_IA_answer rows read
						   // NULL.
						   if(oldVersion<=239&& newVersion >=239){
							   try{ 
								     
								        db.execSQL("ALTER TABLE UP_IA_answer ADD _na int ");

													   
													   
												   }catch(Exception e){
									    				
									    				
									    			}
						   }
						   
						   // The UP_EQI_inspection ADD runs first. If UP_EQM_maintenance already
						   // has odo, from the version 153 step or from onCreate, the second ADD
						   // throws, and the column keeps the type it was first given.
						   if(oldVersion<=241&& newVersion >=241){
							   try{ 
								     
							        db.execSQL("ALTER TABLE UP_EQI_inspection ADD odo double ");
							        
							        db.execSQL("ALTER TABLE UP_EQM_maintenance ADD odo double ");
													   
												   }catch(Exception e){
									    				
									    				
									    			}
						   }
						   
						   
						   // Written with <, so 243→244 runs this block and 244→245 does not. A
						   // pass from 150 to 331 empties SYS_syncitems four times: at 175, 204,
						   // 205 and here.
						   if(oldVersion<244&& newVersion >=244){
					    		
				    			try{
					    			 db.execSQL("DROP TABLE IF EXISTS SYS_syncitems");
					    			  db.execSQL("create table IF NOT EXISTS SYS_syncitems (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name TEXT unique, displayname string, searchname string, dir int, reset int, helper string, frequency long, lastsync long, nextsync long, active int, api string )");

				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
						   // Also written with <, so 244→331 runs this block and 245→331 does not.
						   if(oldVersion<245&& newVersion >=245){
					    		
				    			try{
					    			 db.execSQL("ALTER TABLE UP_STK_assign ADD signature string ");
				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
						   // Rows already in UP_EQ_checkout read NULL in signature.
						   if(oldVersion<=247&& newVersion >=247){
					    		
				    			try{
					    			 db.execSQL("ALTER TABLE UP_EQ_checkout ADD signature string ");
				    			}catch(Exception e){
				    				
				    				
				    			}
						    }
						   // Three ADDs in one try. A failure on parent leaves child and parentid
						   // untried.
						   if(oldVersion<=248&& newVersion >=248){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE DATA_EQ_list ADD parent int ");
					    			 db.execSQL("ALTER TABLE DATA_EQ_list ADD child int ");
					    			 db.execSQL("ALTER TABLE DATA_EQ_list ADD parentid int ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    }
						   
						   // barcode is declared string, which has NUMERIC affinity, so a short
						   // barcode made only of digits is stored as an integer.
						   if(oldVersion<=249&& newVersion >=249){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE STD_STK_items ADD barcode string ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   // collection is added with no default, so existing categories read
						   // NULL.
						   if(oldVersion<=252&& newVersion >=252){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE STD_EQ_category ADD collection int ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   
						   // Four ADDs over two tables in one try. A failure on DATA_EQ_list skips
						   // all three STD_IA_types ADDs.
						   if(oldVersion<=253&& newVersion >=253){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE DATA_EQ_list ADD manufacturedate long ");
					    			 db.execSQL("ALTER TABLE STD_IA_types ADD enablePre int ");
								     db.execSQL("ALTER TABLE STD_IA_types ADD enablePost int ");
								     db.execSQL("ALTER TABLE STD_IA_types ADD enableReview int ");
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   // Rows already in STD_EQI_masterinspections get appdefault 0.
						   if(oldVersion<=254&& newVersion >=254){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE STD_EQI_masterinspections ADD COLUMN appdefault int DEFAULT 0");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   // Rows already in UP_TTX_toolboxattendance get nfc 0.
						   if(oldVersion<=255&& newVersion >=255){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE UP_TTX_toolboxattendance ADD COLUMN nfc int DEFAULT 0");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   // For a start at or below 194, the version 194 rebuild has already
						   // given the table comments, so this ADD throws and is ignored.
						   if(oldVersion<=256&& newVersion >=256){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE UP_TTX_toolbox ADD comments string ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   // distance is declared String, which has NUMERIC affinity, so numeric
						   // text is stored as a number.
						   if(oldVersion<=257&& newVersion >=257){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE LW_ProjectSettings ADD COLUMN distance String ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   
						   // Rows already in UP_FLRA_record get companyid 0.
						   if(oldVersion<=261&& newVersion >=261){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE UP_FLRA_record ADD COLUMN companyid int DEFAULT 0");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   
						   
						   // Rows already in STD_EQM_mastermaintenance get enablePre 0. The same
						   // name on STD_IA_types, added in the version 253 step, has no default.
						   if(oldVersion<=262&& newVersion >=262){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE STD_EQM_mastermaintenance ADD COLUMN enablePre int DEFAULT 0");
					    			
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   
						   // type is added with no default, so existing UP_STK_assign rows read
						   // NULL.
						   if(oldVersion<=265&& newVersion >=265){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE UP_STK_assign ADD type int ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   
						   // location is added with no default, so existing STD_STK_items rows
						   // read NULL.
						   if(oldVersion<=267&& newVersion >=267){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE STD_STK_items ADD location string ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   
						   // See the version 176 step: where that rebuild ran, UP_WO_signature
						   // already has time.
						   if(oldVersion<=268&& newVersion >=268){
				    		 
					    		try
					    		{
					    			 db.execSQL("ALTER TABLE UP_WO_signature ADD time long ");
					        
						    	}
					    		catch(Exception e)
					    		{
					    		}
					    	}
						   
						   
						   // From here on, the catches name android.database.SQLException, which
						   // SQLiteException extends, and print the stack trace. Any other runtime
						   // exception leaves onUpgrade and rolls back the pass.
						   if(oldVersion<=269&& newVersion >=269){
				    		 
					    		try
					    		{
					    			// UP_Stock_Takes, UP_ST_group_section and UP_ST_answer are
					    			// dropped and created again empty, with onCreate's column
					    			// lists.
					    			db.execSQL("DROP TABLE IF EXISTS UP_Stock_Takes");
									// UP_Stock_Takes is created before the other two drops run. If
									// that create throws, UP_ST_group_section and UP_ST_answer
									// keep their rows.
									db.execSQL("create table IF NOT EXISTS UP_Stock_Takes (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, ownerid int, responsible int, startdate long, enddate long, comments string, signature string, submitted int )");
									db.execSQL("DROP TABLE IF EXISTS UP_ST_group_section");
									db.execSQL("DROP TABLE IF EXISTS UP_ST_answer");
									db.execSQL("create table IF NOT EXISTS UP_ST_group_section (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, do int, included int )");
									db.execSQL("create table IF NOT EXISTS UP_ST_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, qid int, do int, special string, answer int, comment string, wo_owner int, parentid int, hasChildren int, schildTrigger int )");
					        
						    	}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   // UP_RR_Risk is emptied and created again with onCreate's column list.
						   if(oldVersion<=271&& newVersion >=271){
				    		 
					    		try
					    		{
					    			db.execSQL("DROP TABLE IF EXISTS UP_RR_Risk");
									db.execSQL("create table IF NOT EXISTS UP_RR_Risk (_id INTEGER PRIMARY KEY AUTOINCREMENT, riskId int, catid int, owner int, projectid int, nps string, locid int, name string, _reference string, open_likelihood string, open_consequence string, open_rr string, closing_likelihood string, closing_consequence string, closing_rr string, personresponsible string, status string, dateupdated string, submitted int	)");
					        
						    	}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   // With <=, 274→275 also empties UP_RiskItem.
						   if(oldVersion<=274&& newVersion >=274){
				    		 
					    		try
					    		{
					    			db.execSQL("DROP TABLE IF EXISTS UP_RiskItem");
									// Rebuilt empty, with lriskid already present. The later
									// lriskid ADD for UP_RiskItem therefore throws, last in its step.
									db.execSQL("create table IF NOT EXISTS UP_RiskItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, riskitemid int, riskid int, type int, details string, submitted int, lriskid int )");
					        
						    	}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   
						   
						   // catid is added with no default, so existing rows read NULL.
						   if(oldVersion<=276&& newVersion >=276){
				    		 
					    		try
					    		{
					    			
					    			db.execSQL("ALTER TABLE STD_PP_projectpermissions ADD catid int ");
					        
						    	}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   // lastsync is set to '1' and nextsync to '0', which NUMERIC affinity
						   // stores as the integers 1 and 0. The ALTER comes first, so if it
						   // throws, the usergroups row keeps its times.
						   if(oldVersion<=277&& newVersion >=277){
				    		   
					    		try
					    		{
					    			
					    			db.execSQL("ALTER TABLE STD_UM_usergroups ADD ia int ");
					    			
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='usergroups'");
							   		db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='usergroups'");
							   		
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Same pattern as the version 277 step: the equipmentlist row is reset
						   // only if adding vendor succeeds.
						   if(oldVersion<=278&& newVersion >=278){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE DATA_EQ_list ADD vendor int ");
					    			 
					    			 db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentlist'");
								   	 db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentlist'");
								   	 
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   // Five statements run in order in one try: ADD partno, two resets of
						   // stockgroups, drop DATA_PP_docs, delete the projectdoc row. A throw
						   // from the ADD skips all four after it. onCreate makes no DATA_PP_docs,
						   // so that table stays gone.
						   if(oldVersion<=281&& newVersion >=281){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE STD_STK_Groups ADD partno string ");
					    			
					    			
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='stockgroups'");
					    			 db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='stockgroups'");
					    			 
					    			 
					    			 db.execSQL("DROP TABLE IF EXISTS DATA_PP_docs");
					    			 db.execSQL("DELETE FROM SYS_syncitems WHERE name='projectdoc'");
									   	 
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // The equipment_master_maintenance reset runs only after
						   // inspectionfollowup is added. Existing rows get 0.
						   if(oldVersion<=282&& newVersion >=282){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE STD_EQM_mastermaintenance ADD COLUMN inspectionfollowup int DEFAULT 0");
					    			
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipment_master_maintenance'");
					    			 db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipment_master_maintenance'");
					    				 
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // The version 323 step resets the same equipmentcategory row again, so
						   // a start at or below 283 resets it twice.
						   if(oldVersion<=283&& newVersion >=283){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE STD_EQ_category ADD icon string ");
					    			
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentcategory'");
					    			 db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentcategory'");
					    				 
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // Rows already in UP_EQI_answer read NULL in comment.
						   if(oldVersion<=284&& newVersion >=284){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_EQI_answer ADD comment string ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Where the version 185 or 187 rebuild ran in this pass, locid already
						   // exists. The ADD then throws, and its stack trace is printed.
						   if(oldVersion<=285&& newVersion >=285){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_SI_weeklyinspection ADD locid int ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // serverstatus is added with no default, so existing UP_EQM_action rows
						   // read NULL.
						   if(oldVersion<=286&& newVersion >=286){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_EQM_action ADD COLUMN serverstatus int");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // resultServer is added with no default, so existing rows read NULL.
						   if(oldVersion<=287&& newVersion >=287){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_EQM_maintenance_checklist ADD COLUMN resultServer int");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // The three ADDs run in order. Trace 200→331: the old table gets lat,
						   // lon and signature in turn if it lacks them. Trace 180→331: the table
						   // was rebuilt at 185 and 187 with all three, so the first ADD throws
						   // and the other two are not tried.
						   if(oldVersion<=290&& newVersion >=290){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_SI_weeklyinspection ADD lat string ");
					    			
					    			db.execSQL("ALTER TABLE UP_SI_weeklyinspection ADD lon string ");
					    			
					    			db.execSQL("ALTER TABLE UP_SI_weeklyinspection ADD signature string ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   // lastupdate is declared long. Rows already in DOC_files read NULL.
						   if(oldVersion<=293&& newVersion >=293){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE DOC_files ADD lastupdate long ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // Versions 297 and 298 add mediaType and filename in separate steps.
						   // With <=, 297→298 runs both.
						   if(oldVersion<=297&& newVersion >=297){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_SIW_photo ADD mediaType int ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   if(oldVersion<=298&& newVersion >=298){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_SIW_photo ADD filename string ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Only nextsync is reset for workorders; lastsync is left as it was,
						   // unlike the usergroups and equipmentlist resets.
						   if(oldVersion<=299&& newVersion >=299){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE DATA_WO_workorder ADD confidential int ");
					    			
					    			db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='workorders'");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // image is added with no default to STD_EQI_customanswers.
						   if(oldVersion<=300&& newVersion >=300){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE STD_EQI_customanswers ADD COLUMN image string");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   // The pull_cleaning_step row is reset only if adding projectid
						   // succeeds.
						   if(oldVersion<=301&& newVersion >=301){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE STD_CLS_stepup ADD projectid int ");
					    			
	
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='pull_cleaning_step'");
					    			db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='pull_cleaning_step'");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // For a start at or below 194, the version 194 rebuild has already
						   // given UP_TTX_toolbox hidden, so this ADD throws.
						   if(oldVersion<=302&& newVersion >=302){
				    		   
					    		try
					    		{
					    			

					    			db.execSQL("ALTER TABLE UP_TTX_toolbox ADD hidden int ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Order inside the try: drop and create DATA_RR_Hazard, then drop and
						   // create DATA_RR_PPE. A failure in the first pair leaves DATA_RR_PPE
						   // with its rows.
						   if(oldVersion<=303&& newVersion >=303){
				    		   
					    		try
					    		{
					    			db.execSQL("DROP TABLE IF EXISTS DATA_RR_Hazard");
									db.execSQL("create table IF NOT EXISTS DATA_RR_Hazard (_id int primary key, rrid int, masterid int, active int	)");
									db.execSQL("DROP TABLE IF EXISTS DATA_RR_PPE");
									db.execSQL("create table IF NOT EXISTS DATA_RR_PPE (_id int primary key, rrid int, masterid int, info string, active int	)");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   
						   // name is added with no default, so existing UP_RR_PPE rows read NULL.
						   if(oldVersion<=304&& newVersion >=304){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE UP_RR_PPE ADD name string ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // All nine tables in onCreate already carry lriskid. On any of them
						   // made in this pass, the ADD throws, and every ADD after it in this
						   // list is skipped.
						   if(oldVersion<=309&& newVersion >=309){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE UP_RR_supervisor ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RR_afectedParties ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RR_CA ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RR_EQ ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RR_Hazard ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RR_permits ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RR_PPE ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RR_training ADD lriskid int ");
					    			db.execSQL("ALTER TABLE UP_RiskItem ADD lriskid int ");
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // overlay is added with no default to SESS_connectionState.
						   if(oldVersion<=310&& newVersion >=310){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE SESS_connectionState ADD COLUMN overlay int");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // onCreate's UP_SBO_audit already ends with obvcompany, so only an
						   // older table gains it here.
						   if(oldVersion<=311&& newVersion >=311){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE UP_SBO_audit ADD COLUMN obvcompany int");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // UP_TOR_orientation is emptied. With <=, 312→331 runs this block and
						   // the version 315 one, so the table is emptied twice.
						   if(oldVersion<=312&& newVersion >=312){
				    		   
					    		try
					    		{
									db.execSQL("DROP TABLE IF EXISTS UP_TOR_orientation");
									db.execSQL("create table IF NOT EXISTS UP_TOR_orientation (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, date long, presenter int,status int, owner int, masterid int, typeid int, hidden int, completed int, presenter_signature string )");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Written with <: 313→331 runs this block and the version 317 one,
						   // while 314→331 runs only the version 317 block.
						   if(oldVersion<314&& newVersion >=314){
				    		   
					    		try
					    		{

					    			db.execSQL("DROP TABLE IF EXISTS UP_TOR_Attendance");
					    			db.execSQL("create table IF NOT EXISTS UP_TOR_Attendance (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid int, eid int, projectid int, completed int, nfc int, signature string, pmi string, company int, companyother string, firstname string, surname string )");
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Same statements as the version 312 step. Written with <, so a start
						   // at 315 skips it.
						   if(oldVersion<315&& newVersion >=315){
				    		   
					    		try
					    		{
									db.execSQL("DROP TABLE IF EXISTS UP_TOR_orientation");
									db.execSQL("create table IF NOT EXISTS UP_TOR_orientation (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, date long, presenter int,status int, owner int, masterid int, typeid int, hidden int, completed int, presenter_signature string )");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Second rebuild of UP_TOR_Attendance with the same column list. A
						   // start at 317 skips it.
						   if(oldVersion<317&& newVersion >=317){
				    		   
					    		try
					    		{

					    			db.execSQL("DROP TABLE IF EXISTS UP_TOR_Attendance");
					    			db.execSQL("create table IF NOT EXISTS UP_TOR_Attendance (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid int, eid int, projectid int, completed int, nfc int, signature string, pmi string, company int, companyother string, firstname string, surname string )");
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // DATA_TOR_visitor comes back with onCreate's column list, ending in
						   // companyid and typeid.
						   if(oldVersion<=319&& newVersion >=319){
				    		   
					    		try
					    		{
					    			//+ Drop existing table
									db.execSQL("DROP TABLE IF EXISTS DATA_TOR_visitor");
									db.execSQL("create table IF NOT EXISTS DATA_TOR_visitor (_id int primary key, courseid int, type String, employeeid int, projectid int, completeddate long, completed int, companyid int, typeid int)");
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // The three UP_WO_photo ADDs run in order. A failure on filetype skips
						   // mediaType and filename.
						   if(oldVersion<=320&& newVersion >=320){
				    		   
					    		try
					    		{
					    			db.execSQL("ALTER TABLE UP_WO_photo ADD filetype string ");
					    			db.execSQL("ALTER TABLE UP_WO_photo ADD mediaType int ");
					    			db.execSQL("ALTER TABLE UP_WO_photo ADD filename string ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // The equipmentlist reset also runs in the version 278 step, so a start
						   // at or below 278 resets it twice.
						   if(oldVersion<=321&& newVersion >=321){
				    		   
					    		try
					    		{
					    			db.execSQL("ALTER TABLE DATA_EQ_list ADD barcode string ");
					    			
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentlist'");
					    			 db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentlist'");
					    				 
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // Existing masters get failowner 0. The reset runs only if the ADD
						   // succeeds.
						   if(oldVersion<=322&& newVersion >=322){
				    		   
					    		try
					    		{
					    			db.execSQL("ALTER TABLE STD_EQI_masterinspections ADD COLUMN failowner int DEFAULT 0");
					    			
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipment_inspection_master_inspections'");
					    			 db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipment_inspection_master_inspections'");
					    				 
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // The font ADD and the equipmentcategory reset run only if adding
						   // background succeeds.
						   if(oldVersion<=323&& newVersion >=323){
				    		   
					    		try
					    		{
					    			db.execSQL("ALTER TABLE STD_EQ_category ADD background string ");
					    			db.execSQL("ALTER TABLE STD_EQ_category ADD font string ");
					    			db.execSQL("UPDATE SYS_syncitems SET lastsync ='1' WHERE name='equipmentcategory'");
										   	 db.execSQL("UPDATE SYS_syncitems SET nextsync ='0' WHERE name='equipmentcategory'");
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // Rows already in both audit tables get locid 0. A failure on
						   // UP_IA_audit skips DATA_IA_audit.
						   if(oldVersion<=324&& newVersion >=324){
				    		   
					    		try
					    		{
					    			
					    			db.execSQL("ALTER TABLE UP_IA_audit ADD COLUMN locid INTEGER DEFAULT 0");
							    	db.execSQL("ALTER TABLE DATA_IA_audit ADD COLUMN locid INTEGER DEFAULT 0");
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // DATA_WO_workorder gains a confidential column in the version 299
						   // step. This block gives the same name to UP_WO_workorder.
						   if(oldVersion<=325&& newVersion >=325){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE UP_WO_workorder ADD confidential int ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // multi is added with no default, so existing tasks read NULL.
						   if(oldVersion<=326&& newVersion >=326){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE DATA_CLS_task ADD multi int ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // mandatory is added with no default to UP_EQI_answer.
						   if(oldVersion<=327&& newVersion >=327){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE UP_EQI_answer ADD mandatory int ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   // Same column, same handling, on UP_IA_answer.
						   if(oldVersion<=328&& newVersion >=328){
				    		   
					    		try
					    		{

					    			db.execSQL("ALTER TABLE UP_IA_answer ADD mandatory int ");
					    			
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
						   
						   // The highest step number in onUpgrade, so every target from 331 up
						   // runs it whenever the start is at or below 331.
						   if(oldVersion<=331&& newVersion >=331){
				    		   
					    		try
					    		{
					    			
					    			db.execSQL("ALTER TABLE UP_EQ_inventoryitem ADD date long ");
					    	
					    		}
					    		catch(SQLException e)
					    		{
					    			e.printStackTrace();
					    		}
					    	}
	    }

        /**
         * SQLiteOpenHelper calls this for a file with no stored version. onUpgrade also calls it
         * first. Each literal statement here uses IF NOT EXISTS, so on an existing database it
         * only adds missing tables and never changes one. Each column list is the full current
         * shape, and the upgrade steps reach that shape by hand; a new column belongs both here
         * and in a new step.
         */
        @Override
        public  void onCreate(SQLiteDatabase db) {
    
        	// Runs at the start of every onUpgrade too, so each statement here has to succeed on a
        	// database that already holds its table, including the three provider statements next.
        	L.i("DB","In onCreate");
        	
            // Tables whose create statement is kept in their provider.
            db.execSQL(Provider_GPS.Constants.TABLE_CREATE);
            db.execSQL(Provider_ProjectMap.Constants.TABLE_CREATE);
            db.execSQL(Provider_ProjectDocuments.Constants.TABLE_CREATE);
        	
            // An _id declared int primary key is not an alias for SQLite's rowid, because only the
            // exact type INTEGER PRIMARY KEY is. Its value comes from the code that inserts the
            // row.
            db.execSQL("create table IF NOT EXISTS STD_TOR_Type (_id int primary key, projectid int, typeid int, name string, enabled int, active int)");
            db.execSQL("create table IF NOT EXISTS STD_TOR_list (_id int primary key, type string, projectid int, extra string, duration int, expiry int, active int)");
            
            db.execSQL("create table IF NOT EXISTS STD_PP_superpositions (_id int primary key, name string, displayorder int, active int)");
            
            // The UP_ tables use INTEGER PRIMARY KEY AUTOINCREMENT. SQLite assigns _id when none
            // is given and, through sqlite_sequence, never reuses the id of a deleted row.
            db.execSQL("create table IF NOT EXISTS UP_SBO_additionalSignatures (_id INTEGER PRIMARY KEY AUTOINCREMENT, auditid int, person string, signature string )");
            // SQLite affinity follows the declared type: int gives INTEGER, varchar gives TEXT,
            // double and real give REAL, and string, long, Lng and lon all give NUMERIC.
            db.execSQL("create table IF NOT EXISTS UP_SBO_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, qid int, do int, answer string, comment string, correctiveaction string, wo_owner int, rl int, rc int, rr int, special string, parentid int, hasChildren int, schildTrigger int, _na int )");
            db.execSQL("create table IF NOT EXISTS UP_SBO_audit (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, start long, end long, company int,auditor int,savestep string,comments string,objective string,supervisor string,signature string,lat string,lon string,submitted int,number int,jobactivity string,obvcompany int )");
            db.execSQL("create table IF NOT EXISTS UP_SBO_Audit_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, questionid int )");
            db.execSQL("create table IF NOT EXISTS UP_SBO_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, data string, thumb string, filetype string )");
            db.execSQL("create table IF NOT EXISTS UP_SBO_phototag (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, qid int, pid int )");
            db.execSQL("create table IF NOT EXISTS UP_SBO_section (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, do int, included int )");
            
            
            db.execSQL("create table IF NOT EXISTS  DATA_SBO_Audit (_id int primary key, projectid int, companyid int, auditor int, owner int, number int, noemployees int, completedate int, compliant int, warning int, noncompliant int, na int, unassessed int, totalitems int, score int, status int)");
            db.execSQL("create table IF NOT EXISTS  STD_SBO_Section (_id int primary key, name string, man int, preaudit string, displayorder int, active int, defaultOn int)");
            db.execSQL("create table IF NOT EXISTS  STD_SBO_Question (_id int primary key, sectionid int, parentid int,hasChildren int,childTrigger int,qtype int,defultValue string,reference string, question string, process string,special int, displayorder int, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_SBO_CustomAnswer (_id int primary key, qid int, name string, displayorder int, active int )");
            
            db.execSQL("create table IF NOT EXISTS  DATA_USAGE (_id INTEGER PRIMARY KEY AUTOINCREMENT, date long, day int, month int, year int, send long, recived long, send_WIFI long, recived_WIFI long, total long)");
            db.execSQL("create table IF NOT EXISTS  DATA_CONTROL (_id INTEGER PRIMARY KEY AUTOINCREMENT, app string, date long, send long, recived long, send_WIFI long, recived_WIFI long)");
            
          
            // lastupdate at the end matches the version 293 step.
            db.execSQL("create table IF NOT EXISTS DOC_files (_id int primary key, catid int, title string, description string, filename string,version int,employeeid int,active int,datafile string,lastupdate long)");
            db.execSQL("create table IF NOT EXISTS DOC_folders (_id int primary key, name string, description string, parent int, read string,write string,icon string,active int)");
            
            
            db.execSQL("create table IF NOT EXISTS DATA_EQ_eqm_maintenance_check_answer (_id int primary key, mainid int, checkid int, answer int )");
            
            db.execSQL("create table IF NOT EXISTS DOC_files_saved (_id INTEGER PRIMARY KEY AUTOINCREMENT, doclibdocumentId int, filename string, version int, employeeid int, urlfile string )");
            
            
            // Same statement as the versions 175, 204, 205 and 244 rebuilds. UNIQUE makes an
            // insert reusing a name fail under the default conflict rule, but it allows several
            // rows with a NULL name.
            db.execSQL("create table IF NOT EXISTS SYS_syncitems (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name TEXT unique, displayname string, searchname string, dir int, reset int, helper string, frequency long, lastsync long, nextsync long, active int, api string )");
        	// No upgrade step and no drop touches SYS_synchistory, so it keeps its rows through
        	// both.
        	db.execSQL("create table IF NOT EXISTS SYS_synchistory (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name String , date long, result int, records int)");
        
            // initURL and overlay at the end are the columns the versions 168 and 310 steps add to
            // older tables.
            db.execSQL("create table IF NOT EXISTS  SESS_connectionState (_id int primary key,customerid string, customername string, customername_short string, logo string, projectid int, passcode string, baseURL string, connectionCode string, encryptionKey string, setup int, errorMsg string, projectText string, projectTextMulti string, color_dark string, color_light string, color_light_fade string, wolabel string, personal int, deviceId string, employeeId int ,initURL string ,overlay int )");
            
            // sess_company at the end is the column the version 164 step adds.
            db.execSQL("create table IF NOT EXISTS SESS_session (_id int primary key, sess_eid int, usergroup int, projectsAvailable string, sess_projectid int, sess_timeout long, session_permissions string, sess_username string, note_wo int, note_eqi int, note_eqm int, sess_company int)");
            
            db.execSQL("create table IF NOT EXISTS  COM_alert (_id int primary key, title string, description String, expiry long, catname string, background string, image string, projectid int, active int)");
            db.execSQL("create table IF NOT EXISTS  COM_poster (_id int primary key, data string, active int)");
            
            db.execSQL("create table IF NOT EXISTS  STD_SYS_option (_id int primary key, name string, value String) ");
            
            // __dayid at the end, with two underscores, is the column the version 233 step adds
            // with DEFAULT 0. Rows inserted here without it hold NULL.
            db.execSQL("create table IF NOT EXISTS DATA_EP_employee (_id int primary key, firstname string, surname string, jobtitle string, profilepicture string, companyid string, projectid int, groupid int, groupname string, department int, supervisor int, unionrep int, safetyrep int, startdate Long, telephone string, locationid int, ice string, icenumber string, medical string, shift int, type int, status int, username string, password string, email string, usergroup int, user_active int, ta_status int,dob string,address1 string,address2 string,city string,postcode string,region string,country string,passwordage long,__dayid int)");
            
            // Same column list as the version 215 rebuild.
            db.execSQL("create table IF NOT EXISTS STD_PP_project (_id int primary key, name string, reference string, catid int, address1 string, address2 string, address3 string, postcode string, region string, regionid int, country string, logo string, telephone string, website string, fax string, lat string, lon string, notes string, active int)");

            db.execSQL("create table IF NOT EXISTS STD_EP_employeegroups (_id int primary key, name string, displayorder string, active int)");
            db.execSQL("create table IF NOT EXISTS STD_EP_etypes (_id int primary key, name string, displayorder string, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_EP_projecthistory (_id int primary key, employeeid int, projectid int, startdate long, enddate long)");
            db.execSQL("create table IF NOT EXISTS DATA_EP_employeetraining (_id int primary key, employeeid int, moduleid int, datecompleted long, dateexpiry long, valid int, certno string, certfile string, modulename string)");
            db.execSQL("create table IF NOT EXISTS STD_WO_category (_id int primary key, name string, description string, displayorder int, background string, font string)");
            // sig_for, sig_owner and confidential at the end are the columns the versions 177 and
            // 299 steps add.
            db.execSQL("create table IF NOT EXISTS DATA_WO_workorder (_id int primary key, projectid int, locid int, category int, source string, eqcat int, sourceid string, subsourceid int, number string, name string, description string, startdate long, duedate long, completedate long, creator int, companyid int, owner int, priority int, status int,read_assigned int,read_workfor int,sig_for string,sig_owner string,confidential int)");
            db.execSQL("create table IF NOT EXISTS DATA_WO_item (_id int primary key, woid int, source string, sourceid int, name string, description string, completedate long, displayorder int, status int)");
            db.execSQL("create table IF NOT EXISTS DATA_WO_comment (_id int primary key, woid int, comment string, company int, poster int, date long, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_WO_cc (_id int primary key, woid int, company string, eid int, read int, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_WO_files (_id int primary key, woid int, file string, image int, filedata string, filedata_thumb string, active int)");
        	// ia at the end is the column the version 277 step adds.
        	db.execSQL("create table IF NOT EXISTS STD_UM_usergroups (_id int primary key, name string, selectprojects int, userprojectid int, eqall int, type int, wofilter int, displayorder int, active int, ia int)");
            db.execSQL("create table IF NOT EXISTS SYS_modules (_id int primary key, name string, code string, dislayname string, available int, active int)");
            db.execSQL("create table IF NOT EXISTS SYS_permissions (_id int primary key, module string, userid int, groupid int, read int, write int, admin int, extra string, active int)");
            db.execSQL("create table IF NOT EXISTS SYS_permissions_extra (_id INTEGER PRIMARY KEY AUTOINCREMENT, module string, groupid int, extra int )");
            db.execSQL("create table IF NOT EXISTS STD_PP_projectpermissions (_id int primary key, projectid int, employeeid int, catid int)");
            db.execSQL("create table IF NOT EXISTS STD_PP_subprojectpermissions (_id int primary key, projectid int, employeeid int)");
            
            db.execSQL("create table IF NOT EXISTS STD_SUB_subcontractor (_id int primary key, name string, type int, address1 string, address2 string, address3 string, postcode string, region string, country string, logo string, telephone string, fax string, email string, web string, status int, active int, notes string)");
            // username, password and usergroup at the end are the columns the version 164 step
            // adds.
            db.execSQL("create table IF NOT EXISTS DATA_SUB_employee (_id int primary key, subid int, firstname string, surname string, dob long, jobtitle string, profilepic string, startdate long, supervisor int, p_super int, telephone string, email string, ice string, icenumber string, publicmedical string, ta_status int, status int,username string,password string,usergroup int)");
            db.execSQL("create table IF NOT EXISTS STD_SUB_projects (_id int primary key, subid int, projectid int, approved int, approvedby int, approveddate long, active int)");

            // collection, icon, background and font at the end come from the versions 252, 283 and
            // 323 steps.
            db.execSQL("create table IF NOT EXISTS STD_EQ_category (_id int primary key, name string, description string, workorder int, manual string, sladoc string, slaname string, slafrequency int, slanext long, slanotes int, displayorder int, usage int, usageunit string, active int, slaactive int, collection int, icon string, background string, font string)");
            // SQLite does not enforce the 50 in varchar(50), so longer values are stored whole.
            // The last six columns come from the versions 248, 253, 278 and 321 steps.
            db.execSQL("create table IF NOT EXISTS DATA_EQ_list (_id int primary key, name string, category int, serialno varchar(50), description string, location int, projectid int, assignedto int, owner int, actualowner int, commissiondate long, decommissiondate long, tagid string, picture string, operatormanual string, sladoc string, lastupdated long, endoflife long, make string, model string, odo string, notes string, active int, assetno varchar(50) ,lat double ,lon double,parent int,child int,parentid int,manufacturedate long,vendor int,barcode string)");
            
            // projectid and multi at the end come from the versions 207 and 326 steps.
            db.execSQL("create table IF NOT EXISTS  DATA_CLS_task (_id int primary key, dayid int, masterid int, manualtask string, locid int, type int, assigned int, owner int, start int, due int, end int, status int,signature string,lat string,lon string,comments string,localstatus int,taskname string,frequency int,projectid int,multi int)");
            db.execSQL("create table IF NOT EXISTS  STD_CLS_project (_id int primary key, projectid int,enabled int,simple int)");
            db.execSQL("create table IF NOT EXISTS  STD_CLS_stepup (_id int primary key, name string,category int,_do int,active int,projectid int)");
            db.execSQL("create table IF NOT EXISTS UP_CLS_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, taskid int, data string, thumb string, filetype string )");
            
            // Same column list as the version 190 rebuild, libid included.
            db.execSQL("create table IF NOT EXISTS DATA_TTX_toolboxtalks (_id int primary key, topic string, presenter int, presenter_external string, projectid int, date long, owner int, status int,content string,libid int)");
            db.execSQL("create table IF NOT EXISTS DATA_TTX_attendance (_id int primary key, courseid int, employeeid int, projectid int, man_topic String, date long, completed int)");
            db.execSQL("create table IF NOT EXISTS STD_TTX_library (_id int primary key, name string, description string, do int, active int)");
            db.execSQL("create table IF NOT EXISTS STD_TTX_checks (_id int primary key, name string, ttxid int, do int, active int)");
            
            db.execSQL("create table IF NOT EXISTS DATA_TOR_orienations (_id int primary key, type int, presenter int, projectid int, date long, owner int, status int)");
            db.execSQL("create table IF NOT EXISTS DATA_TOR_attendance (_id int primary key, courseid int, employeeid int, projectid int, man_topic String, date long, completed int)");
            db.execSQL("create table IF NOT EXISTS DATA_TOR_visitor (_id int primary key, courseid int, type String, employeeid int, projectid int, completeddate long, completed int, companyid int, typeid int)");
            
            db.execSQL("create table IF NOT EXISTS STD_HR_departments (_id int primary key, name string, parent int, manager int, active int)");
            
            db.execSQL("create table IF NOT EXISTS STD_PP_projectlocations (_id int primary key, name string, projectid int, parent int, category int, displayorder int, active int)");
            // deliverymethod at the end is the column the version 181 step adds.
            db.execSQL("create table IF NOT EXISTS STD_TM_modules (_id int primary key, name string, code string, description string, duration int, days int, expiry int, active int, deliverymethod int )");

            
            // These two tables match the version 199 rebuild exactly.
            db.execSQL("create table IF NOT EXISTS STD_TM_appquestions (_id int primary key, moduleid int, question string, type int, defaultanswer string, displayorder int, active int, image int )");
            db.execSQL("create table IF NOT EXISTS STD_TM_customanswers (_id int primary key, qid int, name string, displayorder int, active int, image String )");
		    db.execSQL("create table IF NOT EXISTS STD_RR_levels (_id int primary key, type int, value int, name string, description string,active int )");
            db.execSQL("create table IF NOT EXISTS STD_RR_coding (_id int primary key, name int, start int, end int, background string, font string,active int )");
            
            db.execSQL("create table IF NOT EXISTS DATA_RR_Templates (_id int primary key, name string, riskof string, current string, additional string, displayorder int, active int	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_Category (_id int primary key, name string, description string, displayorder int, background string,font string,active int )");
          
            
            
            // The DATA_RR_Risk text is passed to L.i with the tag CONNECT_CREATE before the next
            // line runs it. The two are separate literals, so changing one leaves the other as it
            // was.
            L.i("CONNECT_CREATE","create table IF NOT EXISTS DATA_RR_Risk (_id int primary key, catid int, version string, owner string, projectid int, nps string, locid int, name string, _reference string, riskof string, open_likelihood string, open_consequence string, open_rr string, closing_likelihood string, closing_consequence string, closing_rr string, currentcontrols string, additionalcontrols string, personresponsible string, startdate string, nextrun string, closedate string, status string, risknumber string, dateupdated string, active int	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_Risk (_id int primary key, catid int, version string, owner string, projectid int, nps string, locid int, name string, _reference string, riskof string, open_likelihood string, open_consequence string, open_rr string, closing_likelihood string, closing_consequence string, closing_rr string, currentcontrols string, additionalcontrols string, personresponsible string, startdate string, nextrun string, closedate string, status string, risknumber string, dateupdated string, active int	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_RiskItem (_id int primary key, type int, rrid int, details string, displayorder string, active int	)");
            // DATA_RR_PPE here and DATA_RR_Hazard below match the version 303 rebuild.
            db.execSQL("create table IF NOT EXISTS DATA_RR_PPE (_id int primary key, rrid int, masterid int, info string, active int	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_PPE_Master (_id int primary key, filename string, name string, displayorder int, extra string, active int, filedata string	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_Hazard (_id int primary key, rrid int, masterid int, active int	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_Links (_id int primary key, rrid string, type string, id string	)");
            
            db.execSQL("create table IF NOT EXISTS DATA_RR_HazardMaster (_id int primary key, filename string, name string, displayorder int, active int, filedata string	)");
            db.execSQL("create table IF NOT EXISTS STD_RR_ItemMaster (_id int primary key, type int, tid int, details string, displayorder int, active int	)");
          
            
            
            // Same column list as the version 271 rebuild.
            db.execSQL("create table IF NOT EXISTS UP_RR_Risk (_id INTEGER PRIMARY KEY AUTOINCREMENT, riskId int, catid int, owner int, projectid int, nps string, locid int, name string, _reference string, open_likelihood string, open_consequence string, open_rr string, closing_likelihood string, closing_consequence string, closing_rr string, personresponsible string, status string, dateupdated string, submitted int	)");
            db.execSQL("create table IF NOT EXISTS UP_RiskItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, riskitemid int, riskid int, type int, details string, submitted int, lriskid int )");
           
            // lriskid at the end of each UP_RR_ table here is the column the version 309 step adds
            // one by one.
            db.execSQL("create table IF NOT EXISTS UP_RR_PPE (_id INTEGER PRIMARY KEY AUTOINCREMENT, rrid int, ppeid int, name string, lriskid int )");
            
            
            db.execSQL("create table IF NOT EXISTS UP_RR_Hazard (_id INTEGER PRIMARY KEY AUTOINCREMENT, rrid int, rrhazardid int, lriskid int )");
            db.execSQL("create table IF NOT EXISTS UP_RR_CA (_id INTEGER PRIMARY KEY AUTOINCREMENT, category int, riskidid int, name string, description string, startdate long, creator int, owner int, priority int, status int, submitted int, lriskid int )");
            db.execSQL("create table IF NOT EXISTS UP_RR_EQ (_id INTEGER PRIMARY KEY AUTOINCREMENT, riskid int, eqid int, lriskid int )");
            db.execSQL("create table IF NOT EXISTS UP_RR_afectedParties (_id INTEGER PRIMARY KEY AUTOINCREMENT, rrid int, masterid int, submitted int, lriskid int )");
            db.execSQL("create table IF NOT EXISTS UP_RR_permits (_id INTEGER PRIMARY KEY AUTOINCREMENT, rrid int, masterid int, submitted int, lriskid int )");
            db.execSQL("create table IF NOT EXISTS UP_RR_supervisor (_id INTEGER PRIMARY KEY AUTOINCREMENT, rrid int, masterid int, submitted int, lriskid int )");
            db.execSQL("create table IF NOT EXISTS UP_RR_training (_id INTEGER PRIMARY KEY AUTOINCREMENT, rrid int, masterid int, submitted int, lriskid int )");
            
            db.execSQL("create table IF NOT EXISTS DATA_RR_AfectedParies (_id int primary key, rrid int, masterid int, active int	)");
            db.execSQL("create table IF NOT EXISTS STD_RR_AfectedParies_Master (_id int primary key, name string, description string, displayorder int, background string, font string,active int )");
          
            
            db.execSQL("create table IF NOT EXISTS DATA_RR_Training (_id int primary key, rrid int, masterid int, active int	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_supervisors (_id int primary key, rrid int, masterid int, active int	)");
            db.execSQL("create table IF NOT EXISTS DATA_RR_Permits (_id int primary key, rrid int, masterid int, active int	)");
            db.execSQL("create table IF NOT EXISTS STD_RR_Permits_Master (_id int primary key, name string, description string, displayorder int, background string, font string,active int )");
           
            
            db.execSQL("create table IF NOT EXISTS STD_TA_shifts (_id int primary key, name string, active int)");
            // _id is TEXT here, unlike the int keys elsewhere, so keys compare as text. hours is
            // real, so it holds a REAL value.
            db.execSQL("create table IF NOT EXISTS DATA_TA_roster (_id TEXT primary key, employeeid int, projectid int, week int, year int, mon string, tue string, wed string, thu string, fri string, sat string, sun string, hours real)");
            
            // Same columns as the version 232 rebuild; direction and nextSync are what
            // SYS_synchistory lacks.
            db.execSQL("create table IF NOT EXISTS TA_synchistory (_id INTEGER PRIMARY KEY AUTOINCREMENT  , name String , date long, result int, records int, direction int, nextSync long)");
            
            db.execSQL("create table IF NOT EXISTS DATA_IR_summary (_id int primary key, employeeid string, projectid int, date long, type string, description string, status int	)");
            db.execSQL("create table IF NOT EXISTS DATA_HDP_record (_id int primary key, employeeid int, date long, category int, type int, issuedby int, active int)");
            db.execSQL("create table IF NOT EXISTS STD_HDP_category (_id int primary key, name string, active int, displayorder int, background string, font string)");
            db.execSQL("create table IF NOT EXISTS  STD_TOF_category (_id int primary key, name string, background string, font string, do int, active int)");
            
    		db.execSQL("create table IF NOT EXISTS STD_HDP_type (_id int primary key, name string, active int, displayorder int)");
    		
    		db.execSQL("create table IF NOT EXISTS DATA_SI_weekly (_id int primary key, projectid int, date long, inspector int, trade int, score int, active int)");
            db.execSQL("create table IF NOT EXISTS STD_SI_weeklygroup (_id int primary key, name int, displayorder long, active int)");
            db.execSQL("create table IF NOT EXISTS STD_SI_weeklyquestion (_id int primary key, name int, displayorder long, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_SI_monthly (_id int primary key, projectid int, date long, inspector int, pdf string, score int, status int)");
            
            
            
            db.execSQL("create table IF NOT EXISTS STD_EQ_frequency (_id int primary key, name string, description string, frequency string, background string, font string, active int )");
            db.execSQL("create table IF NOT EXISTS STD_EQ_priority (_id int primary key, name string, weight int, displayorder int, active int )");
            // declaration, wolink, signoff, appdefault and failowner come from the versions 158,
            // 203, 254 and 322 steps. Those ALTERs gave wolink, signoff, appdefault and failowner
            // DEFAULT 0, but this statement has no defaults, so fresh rows hold NULL unless the
            // insert sets them.
            db.execSQL("create table IF NOT EXISTS STD_EQI_masterinspections (_id int primary key, title string, description string, category int, notedays int, frequency int, active int, declaration string, wolink int, signoff int, appdefault int, failowner int )");
            db.execSQL("create table IF NOT EXISTS STD_EQI_masterquestions (_id int primary key, category int, inspectionid int, question string, productid int, type int, defaultanswer string, displayorder int, active int )");
            db.execSQL("create table IF NOT EXISTS STD_EQI_customanswers (_id int primary key, qid int, name string, displayorder int, active int, image string )");
            db.execSQL("create table IF NOT EXISTS STD_EQ_training (_id int primary key, category int, equipmentid int, moduleid int, type int, projectid int, active int )");
            
            db.execSQL("create table IF NOT EXISTS DATA_EQ_assignmenthistory (_id int primary key, equipmentid int, projectid int, employeeid int, startdate long, enddate long, processed_out int, processed_in int, ex_enddate long )");

            db.execSQL("create table IF NOT EXISTS DATA_EQ_projecthistory (_id int primary key, equipmentid int, projectid int, startdate long, enddate long )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_collectionhistory (_id int primary key, equipmentid int, parentid int, startdate long, enddate long )");
            
            // signoff, enablePre and inspectionfollowup are defaulted to 0 by their ALTER steps
            // but have no default here.
            db.execSQL("create table IF NOT EXISTS STD_EQM_mastermaintenance (_id int primary key, title string, description string, category int, notedays int, frequency int, interval int, active int, signoff int, enablePre int, inspectionfollowup int )");
            db.execSQL("create table IF NOT EXISTS STD_EQM_mastermaintenance_questions (_id int primary key, category int, maintenancetypeid int, type int, action string, description string, defaultval string, displayorder int, active int )");
            
            
            // active at the end of both date tables is the column the version 228 step adds.
            // DATA_EQM_dates also matches the version 191 rebuild.
            db.execSQL("create table IF NOT EXISTS DATA_EQI_dates (_id int primary key, equiptmentid int, typeid int, lastrun int, nextrun int, lastruninspectionid int, frequency int, provider int, active int )");
            db.execSQL("create table IF NOT EXISTS DATA_EQM_dates (_id int primary key, equiptmentid int, typeid int, lastrun int, nextrun int, lastrunid int, frequency int, provider int, interval int, nextodo int, active int )");
            
            db.execSQL("create table IF NOT EXISTS DATA_EQ_extra (_id int primary key, eqid int, name string, value string, displayorder int)");


            db.execSQL("create table IF NOT EXISTS DATA_EQ_costs (_id int primary key, equipmentid string, categoryid int, costid int, date int, projectid int, source int, sourceid int, unitprice int, quantity int, cost int, active int )");
            db.execSQL("create table IF NOT EXISTS STD_EQ_costtypes (_id int primary key, name string, displayorder int, active int )");
            
            // odo is declared string in both inspection and maintenance history, as in the version
            // 154 step.
            db.execSQL("create table IF NOT EXISTS DATA_EQ_inspections (_id int primary key, typeid int, inspection_number string, equipmentid int, projectid int, owner int, inspector int, companyid int, externalinspector string, duedate long, date long, comments string, pdf string, result int, status int, read int, odo string )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_inspection_answer (_id int primary key, inspectionid int, questionid int, answer string, status int )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_inspection_photos (_id int primary key, inspectionid int, filename string, active int )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_inspection_certificate (_id int primary key, inspectionid int, filename string, active int )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_maintenance_history (_id int primary key, equipmentid int, maintenanceid int, operation_number string, inspectionid int, startdate long, enddate long, typeid int, companyid int, operator int, external string, projectid int, details string, complete int, pdf string, status int, read int, odo string )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_maintenance_details (_id int primary key, equipmentid int, maintenanceid int, actionid int, questionid int, manual string, comeplte int, completedate long, details string, comments string )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_maintenance_certificate (_id int primary key, maintenanceid int, filename string, active int )");
            db.execSQL("create table IF NOT EXISTS DATA_EQ_eqm_maintenancechecklist (_id int primary key, mainid int, name string, displayorder int, active int )");
            
            db.execSQL("create table IF NOT EXISTS STD_SUB_type (_id int primary key, name string, displayorder int, active int)");
            
            db.execSQL("create table IF NOT EXISTS DATA_SUB_employeetraining (_id int primary key, employeeid int, moduleid int, coursename string, datecompleted long, expiry long, certno string, certfile string, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_SUB_orientation (_id int primary key, subemployeeid int, courseid int, projectid int, datecompleted long, expiry long, completed int)");
            db.execSQL("create table IF NOT EXISTS DATA_SUB_toolboxtalks (_id int primary key, subemployeeid int, courseid int, projectid int, man_topic string, datecompleted long, presenter string, completed int)");
            
            db.execSQL("create table IF NOT EXISTS DATA_SUB_warnings (_id int primary key, subid int, date long, details string, owner int, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_SUB_safetydetails (_id int primary key, subid int, value string, processedby int, processeddate long, defaultvalue string, type int, title string, active int, status string)");
            
            
            db.execSQL("create table IF NOT EXISTS STD_PP_category (_id int primary key, name string, background string, font string, displayorder int, active int)");
            db.execSQL("create table IF NOT EXISTS STD_PP_location_category (_id int primary key, name string, background string, font string, displayorder int, active int)");
            db.execSQL("create table IF NOT EXISTS DATA_PP_supers (_id int primary key, name string, employeeid int, projectid int, active int)");
            
            db.execSQL("create table IF NOT EXISTS STD_TM_manditory (_id int primary key, projectid int, moduleid string, description string, groupid int, active int)");
            
            db.execSQL("create table IF NOT EXISTS STD_STK_Groups (_id int primary key, name string, description string, displayorder int, active int, partno string )");
            // barcode and location at the end come from the versions 249 and 267 steps.
            db.execSQL("create table IF NOT EXISTS STD_STK_items (_id int primary key, name string, partno string, groupid int, restock int, unitprice string, leadtime string, supplier int, eqcats string, notes string, displayorder int, active int, photo string, barcode string, location string  )");
            db.execSQL("create table IF NOT EXISTS DATA_STK_levels (_id int primary key, projectid int, itemid int, currentlevels int, usedlevels int, restock int, active int  )");
            db.execSQL("create table IF NOT EXISTS STD_STK_stocksupplier (_id int primary key, subid int, itemid int, active int )");
            db.execSQL("create table IF NOT EXISTS UP_STK_add (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, date long, by int,submitted int )");
            db.execSQL("create table IF NOT EXISTS UP_STK_additem (_id INTEGER PRIMARY KEY AUTOINCREMENT, trancationId int, itemid int, quantity int )");
            
            db.execSQL("create table IF NOT EXISTS STD_EQ_decomCategory (_id int primary key, name string, displayorder int, active int )");
            db.execSQL("create table IF NOT EXISTS UP_STK_takeitem (_id INTEGER PRIMARY KEY AUTOINCREMENT, trancationId int, itemid int, quantity int )");
            db.execSQL("create table IF NOT EXISTS UP_STK_Take_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, stocktakeid int, data string, thumb string, filetype string )");
            
            db.execSQL("create table IF NOT EXISTS STD_STK_quickitems (_id int primary key, listid int, productid int, displayorder int, active int )");
            db.execSQL("create table IF NOT EXISTS STD_STK_quicklist (_id int primary key, projectid int, name string, displayorder int, active int )");
        	
            db.execSQL("create table IF NOT EXISTS EP_membergroups (_id int primary key, employeeid int, groupid int)");
            
            db.execSQL("create table IF NOT EXISTS  LW_ProjectSettings (_id int primary key, projectid int, interval string, warning string, distance string)");
            
            // allowUnfinished, enablePre, enablePost and enableReview at the end come from the
            // versions 221 and 253 steps.
            db.execSQL("create table IF NOT EXISTS  STD_IA_types (_id int primary key, projectid int, name string, enableSpecial int, enableLocation int, enableMOV int, enableRR int, enableCAP int, enableMinor int, enableObservation int, enableSignature int, background string, font string, do int, enabled int, active int, allowUnfinished int, enablePre int, enablePost int, enableReview int )");
            db.execSQL("create table IF NOT EXISTS  STD_IA_section (_id int primary key, typeid int, name string, man string, do int, active int, defaultOn int)");
            // Identical to the version 150 rebuild statement.
            db.execSQL("create table IF NOT EXISTS  STD_IA_question (_id int primary key, sectionid int, reference varchar, question string, special int, do int, active int,parentid int,hasChildren int,childTrigger int,process string,qtype int,defultValue string)");
            db.execSQL("create table IF NOT EXISTS  STD_IA_regions (_id int primary key, region int, qid int, reference string )");
            db.execSQL("create table IF NOT EXISTS  STD_IA_special (_id int primary key, qid int, name string, type string, result string )");
            // locid at the end is the column the version 324 step adds with DEFAULT 0.
            db.execSQL("create table IF NOT EXISTS  DATA_IA_audit (_id int primary key, projectid int, typeid int, auditor int, owner int, completedate int, compliant int, warning int, noncompliant int, na int, totalitems int, score int, status int, locid int)");
            db.execSQL("create table IF NOT EXISTS DATA_IA_CustomAnswer (_id int primary key, qid int, name string, displayorder int, active int )");
            db.execSQL("create table IF NOT EXISTS DATA_IA_PrePopulateObservation (_id int primary key, questionid int, name string, displayorder int, active int )");
            db.execSQL("create table IF NOT EXISTS  STD_DSE_section (_id int primary key, name string, man string, do int, active int)");
            db.execSQL("create table IF NOT EXISTS  STD_DSE_question (_id int primary key, sectionid int, reference varchar, question string, do int, active int,parentid int,hasChildren int,childTrigger int,process string)");
            db.execSQL("create table IF NOT EXISTS  DATA_DSE_assessment (_id int primary key, projectid int, employeeid int, auditor int, date int, score int, status int)");
            
            db.execSQL("create table IF NOT EXISTS  DATA_WI_inspection (_id int primary key, projectid int, typeid int, inspector int, owner int, completedate int, compliant int, warning int, noncompliant int, na int, totalitems int, score int, status int)");
            // enableSignature and submitUnfinished come from the version 225 step.
            db.execSQL("create table IF NOT EXISTS  STD_WI_types (_id int primary key, projectid int, name string, ex_warn int, background string, font string, do int, active int, enableSignature int, submitUnfinished int)");
            db.execSQL("create table IF NOT EXISTS  STD_WI_Questions (_id int primary key, typeid int, loccat int, name string, level int, pn int, displayorder int, active int)");
            
            
            
            // Same column list as the version 226 rebuild.
            db.execSQL("create table IF NOT EXISTS UP_WI_Inspection (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, typeid int, start long, end long, company int,auditor int,savestep string,comments string,objective string,supervisor string,signatureinspector string,signaturesupervisor string,lat string,lon string,submitted int )");
            db.execSQL("create table IF NOT EXISTS UP_WI_Location (_id INTEGER PRIMARY KEY AUTOINCREMENT, iid int, locid int, displayorder int, included int )");
            db.execSQL("create table IF NOT EXISTS UP_WI_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, iid int, locid int, qid int, displayorder int, answer string, comment string, correctiveaction string, wo_owner int )");
            db.execSQL("create table IF NOT EXISTS UP_WI_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, iid int, data string, thumb string, filetype string )");
            db.execSQL("create table IF NOT EXISTS UP_WI_phototag (_id INTEGER PRIMARY KEY AUTOINCREMENT, iid int, qid int, pid int )");
            
            db.execSQL("create table IF NOT EXISTS UP_WI_Inspection_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, questionid int )");
            
            db.execSQL("create table IF NOT EXISTS UP_employeeprojecttransfer (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, projectid int, date long, by int)");
            db.execSQL("create table IF NOT EXISTS UP_TM_manual (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid int, date long, employeeid int, cert string, submitted int )");
            db.execSQL("create table IF NOT EXISTS UP_TM_assessment (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, mid int, date long, company int,assessor int,comments string,lat string,lon string,employee_signature string,assessor_signature string,submitted int, status int )");
            
            db.execSQL("create table IF NOT EXISTS UP_TM_appanswer (_id INTEGER PRIMARY KEY AUTOINCREMENT, liid int, type int, answer string, status int )");
            
            
            
            db.execSQL("create table IF NOT EXISTS UP_profilepicture (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid string, filetype string, filedata string)");
            
            db.execSQL("create table IF NOT EXISTS UP_SI_weeklyanswer (_id INTEGER PRIMARY KEY AUTOINCREMENT, inspectionid int, sectionid int, result int)");
            // Same statement as the versions 185 and 187 rebuilds.
            db.execSQL("create table IF NOT EXISTS UP_SI_weeklyinspection (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, owner int, trade int, crew String, subs String, dateofinspection Lng, dateentered Lng, submit int,comments string,locid int,lat string,lon string,signature string)");
            db.execSQL("create table IF NOT EXISTS UP_SI_weekly_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, questionid int )");
           
            // mediaType and filename come from the versions 297 and 298 steps.
            db.execSQL("create table IF NOT EXISTS UP_SIW_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, iid int, data string, thumb string, filetype string, mediaType int, filename string )");
         
            
            
            db.execSQL("create table IF NOT EXISTS UP_employeediscipline (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, details string, type int, category int, date long, by int)");
            db.execSQL("create table IF NOT EXISTS UP_TOF (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, category int, startdate int, enddate int, starthalf int, endhalf int, comments string, date long )");

            db.execSQL("create table IF NOT EXISTS UP_employeetermination (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, reason string, date long, by int)");
            
            db.execSQL("create table IF NOT EXISTS UP_SUB_warning (_id INTEGER PRIMARY KEY AUTOINCREMENT, subid int, details string, date long, by int)");
            db.execSQL("create table IF NOT EXISTS UP_SUB_diary (_id INTEGER PRIMARY KEY AUTOINCREMENT, subid int, pid int, details string, date long, by int)");
 
           
            
            
            db.execSQL("create table IF NOT EXISTS UP_equipmentprojecttransfer (_id INTEGER PRIMARY KEY AUTOINCREMENT, equipmentid int, projectid int, date long, by int)");
            db.execSQL("create table IF NOT EXISTS UP_EQ_location (_id INTEGER PRIMARY KEY AUTOINCREMENT, equipmentid int, locationid int, date long, by int)");
            db.execSQL("create table IF NOT EXISTS UP_EQ_checkout (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, equipmentid int, projectid int, date long, by int,submitted int,signature string )");
            db.execSQL("create table IF NOT EXISTS UP_EQ_checkin (_id INTEGER PRIMARY KEY AUTOINCREMENT, equipmentid int, projectid int, date long, by int,submitted int )");
            
            // dropTables does not drop UP_TA_checkin, so its rows survive that call. _dayid at the
            // end comes from the version 234 step.
            db.execSQL("create table IF NOT EXISTS UP_TA_checkin (_id INTEGER PRIMARY KEY AUTOINCREMENT, companyid int, employeeid int, projectid int, time int, photo string, lat string, lon string, _dayid int )");
            
            db.execSQL("create table IF NOT EXISTS UP_events (_id INTEGER PRIMARY KEY AUTOINCREMENT, source string, sourceid string, extra string, projectid int, date long, by int)");
            
            // nfc at the end is the column the version 255 step adds with DEFAULT 0.
            db.execSQL("create table IF NOT EXISTS UP_TTX_toolboxattendance (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid int, lcid int, company int, employeeid int, signature string, submitted int, nfc int )");
            // Same column list as the version 194 rebuild, comments and hidden included.
            db.execSQL("create table IF NOT EXISTS UP_TTX_toolbox (_id INTEGER PRIMARY KEY AUTOINCREMENT, topic string, masterid int, projectid int, date long, presenter int,status int, owner int, libid int, presenter_signature string, comments string, hidden int )");
            db.execSQL("create table IF NOT EXISTS UP_TTX_checks (_id INTEGER PRIMARY KEY AUTOINCREMENT, serverid int, lcid int, checid int, result int )");
            
            db.execSQL("create table IF NOT EXISTS UP_TOR_orientation (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, date long, presenter int,status int, owner int, masterid int, typeid int, hidden int, completed int, presenter_signature string )");
            // Same column list as the versions 314 and 317 rebuilds. orientation above matches the
            // versions 312 and 315 rebuilds.
            db.execSQL("create table IF NOT EXISTS UP_TOR_Attendance (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid int, eid int, projectid int, completed int, nfc int, signature string, pmi string, company int, companyother string, firstname string, surname string )");
            
            // UP_STK_order further down has exactly this column list under another name.
            db.execSQL("create table IF NOT EXISTS UP_STK_assign (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, itemid int, quantity int, projectid int, date long, by int,submitted int, signature string, type int )");
            db.execSQL("create table IF NOT EXISTS UP_STK_transfer (_id INTEGER PRIMARY KEY AUTOINCREMENT, fromId int, toId int, date long, by int,submitted int )");
            db.execSQL("create table IF NOT EXISTS UP_STK_transferitem (_id INTEGER PRIMARY KEY AUTOINCREMENT, trancationId int, itemid int, quantity int )");
	        
            db.execSQL("create table IF NOT EXISTS UP_ST_group_section (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, do int, included int )");
            db.execSQL("create table IF NOT EXISTS UP_ST_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, qid int, do int, special string, answer int, comment string, wo_owner int, parentid int, hasChildren int, schildTrigger int )");
           
            
            
            db.execSQL("create table IF NOT EXISTS UP_EQ_decommission (_id INTEGER PRIMARY KEY AUTOINCREMENT, eqid int, catid int, details string, date long, by int)");
            db.execSQL("create table IF NOT EXISTS UP_EQ_recommission (_id INTEGER PRIMARY KEY AUTOINCREMENT, eqid int, date long, by int)");
            // Same statement as in the version 269 step, which also rebuilds the two UP_ST_ tables
            // above.
            db.execSQL("create table IF NOT EXISTS UP_Stock_Takes (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, ownerid int, responsible int, startdate long, enddate long, comments string, signature string, submitted int )");
            

            // Same statement as the versions 208 and 212 rebuilds. UP_LW_ALARM below also declares
            // trigger_time as lon, with NUMERIC affinity.
            db.execSQL("create table IF NOT EXISTS UP_LW (_id INTEGER PRIMARY KEY AUTOINCREMENT, date lon, employeeid int, projectid int, lat varchar, lon varchar, type varchar, starttime long, endtime long, serverid int, actiontime int )");
            db.execSQL("create table IF NOT EXISTS UP_LW_ALARM (_id INTEGER PRIMARY KEY AUTOINCREMENT, recordid int, trigger_time lon )");
            
            
            
            db.execSQL("create table IF NOT EXISTS UP_EQ_inventoryitem (_id INTEGER PRIMARY KEY AUTOINCREMENT, childid int, present int, trancationId int, date long )");
            db.execSQL("create table IF NOT EXISTS UP_EQ_Inventory (_id INTEGER PRIMARY KEY AUTOINCREMENT, eqid int, date long, by int,submitted int )");
            db.execSQL("create table IF NOT EXISTS UP_STK_order (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, itemid int, quantity int, projectid int, date long, by int,submitted int, signature string, type int )");
            
            
            // locid at the end is the column the version 324 step adds.
            db.execSQL("create table IF NOT EXISTS UP_IA_audit (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, typeid int, start long, end long, company int,auditor int,savestep string,comments string,objective string,supervisor string,signature string,lat string,lon string,submitted int,locid int )");
            db.execSQL("create table IF NOT EXISTS UP_IA_section (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, do int, included int )");
            // _na and mandatory at the end come from the versions 239 and 328 steps.
            db.execSQL("create table IF NOT EXISTS UP_IA_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, qid int, do int, answer string, comment string, correctiveaction string, wo_owner int, rl int, rc int, rr int, special string, parentid int, hasChildren int, schildTrigger int, _na int, mandatory int )");
            db.execSQL("create table IF NOT EXISTS UP_IA_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, data string, thumb string, filetype string )");
            db.execSQL("create table IF NOT EXISTS UP_IA_phototag (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, qid int, pid int )");
            db.execSQL("create table IF NOT EXISTS UP_IA_Audit_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, questionid int )");
            db.execSQL("create table IF NOT EXISTS UP_IA_additionalSignatures (_id INTEGER PRIMARY KEY AUTOINCREMENT, auditid int, person string, signature string )");
           
            
            db.execSQL("create table IF NOT EXISTS UP_DSE_Assessment (_id INTEGER PRIMARY KEY AUTOINCREMENT, employeeid int, end long, company int,auditor int,savestep string,hand string,workstation string,keytasks string,comments string,employee_signature string,auditor_signature string,lat string,lon string,submitted int,job_title string,supervisor string )");
            db.execSQL("create table IF NOT EXISTS UP_DSE_section (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, do int, included int )");
            db.execSQL("create table IF NOT EXISTS UP_DSE_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, sid int, qid int, do int, answer int, comment string, correctiveaction string, wo_owner int, rl int, rc int, rr int, special string, parentid int, hasChildren int, schildTrigger int )");
            db.execSQL("create table IF NOT EXISTS UP_DSE_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, data string, thumb string, filetype string )");
            db.execSQL("create table IF NOT EXISTS UP_DSE_phototag (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid int, qid int, pid int )");
            db.execSQL("create table IF NOT EXISTS UP_DSE_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, questionid int )");
          
            
            // odo double, super_signature, super_person and sign come from the versions 241, 203
            // and 204 steps.
            db.execSQL("create table IF NOT EXISTS UP_EQI_inspection (_id INTEGER PRIMARY KEY AUTOINCREMENT, equipmentid int, iid int, mid int, projectid int, date long, company int,inspector int,comments string,odo double,lat string,lon string,signature string,submitted int, status int, super_signature string,super_person string, sign int )");
            db.execSQL("create table IF NOT EXISTS UP_EQI_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, liid int, data string, thumb string, filetype string )");
            db.execSQL("create table IF NOT EXISTS UP_EQI_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, liid int, type int, answer string, status int, comment string, mandatory int )");
            
            db.execSQL("create table IF NOT EXISTS UP_EQI_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int, iid int )");
            
            
            // odo double, the super_ pair and sign come from the versions 241, 203 and 204 steps.
            db.execSQL("create table IF NOT EXISTS UP_EQM_maintenance (_id INTEGER PRIMARY KEY AUTOINCREMENT, equipmentid int, mid int, masterid int, projectid int, date long, company int,operator int,comments string,lat string,lon string,signature string,submitted int, odo double, super_signature string,super_person string,sign int )");
            db.execSQL("create table IF NOT EXISTS UP_EQM_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, lmid int, data string, thumb string, filetype string )");
            // hasComments, questionid and serverstatus come from the versions 148, 235 and 286
            // steps.
            db.execSQL("create table IF NOT EXISTS UP_EQM_action (_id INTEGER PRIMARY KEY AUTOINCREMENT, lmid int, type int, serverid int, answer string, comment string, status int, manual string, date int, hasComments int, questionid int, serverstatus int )");
            db.execSQL("create table IF NOT EXISTS UP_EQM_maintenance_checklist (_id INTEGER PRIMARY KEY AUTOINCREMENT, mainid int, prechecklistId int, result int, resultServer int )");
            
            db.execSQL("create table IF NOT EXISTS UP_WO_workorder (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, locid int, category int, source string, sourceid string, name string, description string, startdate long, duedate long, creator int, companyid int,owner int, priority int, status int, completedate long, suibmitted int, confidential int )");
            db.execSQL("create table IF NOT EXISTS UP_WO_comment (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, lwoid int, comment string, employee int, company int, date long, suibmitted int )");
            // filetype, mediaType and filename at the end come from the version 320 step.
            db.execSQL("create table IF NOT EXISTS UP_WO_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, lwoid int, fileid int, filedata string, thumbnail string, employee int, company int, date long, filetype string, mediaType int, filename string )");
            db.execSQL("create table IF NOT EXISTS UP_WO_status (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, locid int, employee int, company int, date long )");
            db.execSQL("create table IF NOT EXISTS UP_WO_read (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, employee int, company int )");
            db.execSQL("create table IF NOT EXISTS UP_WO_element (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, lwoid int, name string, description string, completedate long, status int )");
            db.execSQL("create table IF NOT EXISTS UP_WO_cc (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, lwoid int, company string, eid int )");
            // Same column list as the version 176 rebuild, time included.
            db.execSQL("create table IF NOT EXISTS UP_WO_signature (_id INTEGER PRIMARY KEY AUTOINCREMENT, woid int, lwoid int, type int, signature int, time long )");
          
            
            db.execSQL("create table IF NOT EXISTS UP_TER_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, source string, sourceid int, companyid int, employeeid int, start_time long, end_time long, start_gps string, end_gps string, submit int )");
            
            // companyid at the end is the column the version 261 step adds with DEFAULT 0.
            db.execSQL("create table IF NOT EXISTS UP_FLRA_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, date long, number int, employees int,owner int,submitted int,companyid int )");
            db.execSQL("create table IF NOT EXISTS UP_FLRA_attachment (_id INTEGER PRIMARY KEY AUTOINCREMENT, fid int, data string, thumb string, filetype string )");
           
            
            db.execSQL("create table IF NOT EXISTS UP_SO_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, date long, number int, owner int, submitted int )");
            db.execSQL("create table IF NOT EXISTS UP_so_attachment (_id INTEGER PRIMARY KEY AUTOINCREMENT, sid int, data string, thumb string, filetype string )");
						
            // No upgrade step creates SYS_overlay and dropTables leaves it. It reaches older
            // databases only through this statement, which onUpgrade runs first.
            db.execSQL("create table IF NOT EXISTS SYS_overlay (_id INTEGER PRIMARY KEY AUTOINCREMENT, screen string, employee int, company int, date long)");
            
            db.execSQL("create table IF NOT EXISTS STD_SEC_checkpoint (_id int primary key, category int, name string, projectid int, catname string, displayorder int, active int ,background string ,font string )");
            db.execSQL("create table IF NOT EXISTS STD_SEC_patrolcp (_id int primary key, patrolid int, cpid int, time string, displayorder int, active int )");
            db.execSQL("create table IF NOT EXISTS STD_SEC_questions (_id int primary key, category int, question string, type int, defaultanswer string, displayorder int, active int )");
            db.execSQL("create table IF NOT EXISTS STD_SEC_patrol (_id int primary key, projectid int, name string, start string, end string, displayorder int, lone int, active int )");
            
            
            // checkid at the end is the column the version 152 step adds.
            db.execSQL("create table IF NOT EXISTS UP_SEC_answer (_id INTEGER PRIMARY KEY AUTOINCREMENT, patrolid int, serverid int, qid int, do int, answer int,checkid int)");
            db.execSQL("create table IF NOT EXISTS UP_SEC_checkpoint (_id INTEGER PRIMARY KEY AUTOINCREMENT, patrolid int, cpid int, ex_time int, time int, lat varchar, lon varchar, serverid int )");
            db.execSQL("create table IF NOT EXISTS UP_SEC_patrol (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, typeid int, start long, end long, ex_start long, ex_end long, company int,employeeid int,savestep string,comments string,signature string,submitted int )");
            db.execSQL("create table IF NOT EXISTS UP_SEC_photo (_id INTEGER PRIMARY KEY AUTOINCREMENT, patrolid int, data string, thumb string, filetype string )");
            db.execSQL("create table IF NOT EXISTS UP_SEC_wo (_id INTEGER PRIMARY KEY AUTOINCREMENT, sourceid string, name string, category int, description string, startdate long, creator int, companyid int,owner int, priority int, status int, suibmitted int )");
            
            // Same column list as the version 238 rebuild.
            db.execSQL("create table IF NOT EXISTS UP_ErrorNotifier (_id INTEGER PRIMARY KEY AUTOINCREMENT, customerCode string, activeUser string, activeProject string, versionName string, packageName string, phoneModel string, androidVersion string, productName string, stacktrace string, connectVersion string, time long)");

        	
        }
}
