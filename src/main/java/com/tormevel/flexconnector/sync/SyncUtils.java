/*
 * Registers one sync account with the Android account manager and sets up automatic and periodic
 * syncing for a single content authority. It also builds the list of SyncMaster entries that is
 * handed to Helper_Sync. CreateSyncAccount adds the account only once, marks it syncable, sets
 * automatic sync from its flag and schedules a periodic poll. On first setup it can also request
 * an immediate sync through TriggerRefresh, and then it records completion in shared preferences.
 * InitSyncMaster builds one SyncMaster for each feature key that Helper_Sync.checkEnabled does not
 * report, and passes the whole list to Helper_Sync.insertSyncList2 in one call. Every account call
 * uses the account from SyncAccount.GetAccount and the same CONTENT_AUTHORITY.
 */
package com.tormevel.flexconnector.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.tormevel.flexconnector.content.helper.Helper_CustomerDetails;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.data.Helper_Alert;
import com.tormevel.flexlibrary.content.helper.data.Helper_AlertPoster;
import com.tormevel.flexlibrary.content.helper.data.Helper_Employee;
import com.tormevel.flexlibrary.content.helper.data.Helper_EmployeeTraining;
import com.tormevel.flexlibrary.content.helper.data.Helper_FlexOption;
import com.tormevel.flexlibrary.content.helper.data.Helper_Modules;
import com.tormevel.flexlibrary.content.helper.data.Helper_Permissions;
import com.tormevel.flexlibrary.content.helper.data.Helper_Project;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectCategory;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectLocationCategory;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectLocations;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectPermissions;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectSuperpositions;
import com.tormevel.flexlibrary.content.helper.data.Helper_ProjectSupers;
import com.tormevel.flexlibrary.content.helper.data.Helper_SubProjectPermissions;
import com.tormevel.flexlibrary.content.helper.data.Helper_Usergroups;
import com.tormevel.flexlibrary.content.helper.data.Helper_WOCC;
import com.tormevel.flexlibrary.content.helper.data.Helper_WOComment;
import com.tormevel.flexlibrary.content.helper.data.Helper_WOFiles;
import com.tormevel.flexlibrary.content.helper.data.Helper_WOItem;
import com.tormevel.flexlibrary.content.helper.data.Helper_WorkOrder;
import com.tormevel.flexlibrary.content.helper.data.Helper_WorkorderCategory;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IAAudit;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IAQuestion;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IARegion;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IASection;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IASpecial;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IAType;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IA_CustomAnswer;
import com.tormevel.flexlibrary.content.helper.data.audits.Helper_IA_PrePopulateObservation;
import com.tormevel.flexlibrary.content.helper.data.cleaning.Helper_CLSProject;
import com.tormevel.flexlibrary.content.helper.data.cleaning.Helper_CLSStep;
import com.tormevel.flexlibrary.content.helper.data.cleaning.Helper_CLSTask;
import com.tormevel.flexlibrary.content.helper.data.docs.Helper_DocFolders;
import com.tormevel.flexlibrary.content.helper.data.docs.Helper_Documents;
import com.tormevel.flexlibrary.content.helper.data.dse.Helper_DSEAssessment;
import com.tormevel.flexlibrary.content.helper.data.dse.Helper_DSEQuestion;
import com.tormevel.flexlibrary.content.helper.data.dse.Helper_DSESection;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentAssignmentHistory;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentCategory;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentCollectionHistory;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentCostType;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentCosts;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentFrequency;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentInspectionQuestions;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentInspection_Custom;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentInspections_Master;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentList;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentMaintenance_Master;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentMaintenance_Questions;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentPriority;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentProjectHistory;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_EquipmentTrainingRequirement;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_DecomCategory;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Extra;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_InspectionAnswers;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_InspectionCertificates;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_InspectionPhotos;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_InspectionSchedule;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Inspections;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Maintenance;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_MaintenanceCertificates;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_MaintenanceDetails;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_MaintenanceSchedule;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Maintenance_CheckList;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Maintenance_PreCheckAnswer;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_Department;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_Discipline;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_DisciplineCategory;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_DisciplineType;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_EP_membergroups;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_EmployeeGroup;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_EmployeeProjectHistory;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_EmployeeTA;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_EmployeeType;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_TARoster;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_TOFCategory;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_WorkShift;
import com.tormevel.flexlibrary.content.helper.data.lw.Helper_LW_ProjectSettings;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_AfectedParties;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_AfectedParties_Master;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Category;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Hazard;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_HazardMaster;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Links;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_PPE;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_PPE_Master;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Permits;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Permits_Master;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Risk;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_RiskItem;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_RiskItemMaster;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Supervisors;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Templates;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RR_Training;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RiskCoding;
import com.tormevel.flexlibrary.content.helper.data.riskassesment.Helper_RiskLevels;
import com.tormevel.flexlibrary.content.helper.data.safety.Helper_IncidentSummary;
import com.tormevel.flexlibrary.content.helper.data.safety.Helper_MonthlyInspection;
import com.tormevel.flexlibrary.content.helper.data.safety.Helper_WeeklyGroup;
import com.tormevel.flexlibrary.content.helper.data.safety.Helper_WeeklyInspection;
import com.tormevel.flexlibrary.content.helper.data.safety.Helper_WeeklyQuestions;
import com.tormevel.flexlibrary.content.helper.data.sbo.Helper_SBO_AuditHistory;
import com.tormevel.flexlibrary.content.helper.data.sbo.Helper_SBO_CustomAnswer;
import com.tormevel.flexlibrary.content.helper.data.sbo.Helper_SBO_Question;
import com.tormevel.flexlibrary.content.helper.data.sbo.Helper_SBO_Section;
import com.tormevel.flexlibrary.content.helper.data.security.Helper_SEC_Checkpoint;
import com.tormevel.flexlibrary.content.helper.data.security.Helper_SEC_Patrol;
import com.tormevel.flexlibrary.content.helper.data.security.Helper_SEC_PatrolCheckpoint;
import com.tormevel.flexlibrary.content.helper.data.security.Helper_SEC_Questions;
import com.tormevel.flexlibrary.content.helper.data.stock.Helper_STK_quickitems;
import com.tormevel.flexlibrary.content.helper.data.stock.Helper_STK_quicklist;
import com.tormevel.flexlibrary.content.helper.data.stock.Helper_STK_stocksupplier;
import com.tormevel.flexlibrary.content.helper.data.stock.Helper_StockGroups;
import com.tormevel.flexlibrary.content.helper.data.stock.Helper_StockItems;
import com.tormevel.flexlibrary.content.helper.data.stock.Helper_StockLevels;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SUB_TA;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubEmployee;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubEmployeeTraining;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubOrientation;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubProjects;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubSafetyDetails;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubToolboxTalks;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SubWarning;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_Subcontractor;
import com.tormevel.flexlibrary.content.helper.data.subcontractor.Helper_SupplierTypes;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_ManditoryTraining;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_OrientationAttendance;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_Orientations;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_OrientationsTOR_list;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_OrientationsTOR_type;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_TM_AppQuestions;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_TM_CustomAnswer;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_TTX_Checks;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_TTX_Library;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_ToolboxAttendance;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_ToolboxTalks;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_TrainingModules;
import com.tormevel.flexlibrary.content.helper.data.training.Helper_VisitorOrientation;
import com.tormevel.flexlibrary.content.helper.data.workplaceinspections.Helper_WIInspection;
import com.tormevel.flexlibrary.content.helper.data.workplaceinspections.Helper_WIType;
import com.tormevel.flexlibrary.content.helper.data.workplaceinspections.Helper_WI_Questions;
import com.tormevel.flexlibrary.content.helper.upload.Helper_EmployeeDiscipline;
import com.tormevel.flexlibrary.content.helper.upload.Helper_EmployeeTOF;
import com.tormevel.flexlibrary.content.helper.upload.Helper_EmployeeTermination;
import com.tormevel.flexlibrary.content.helper.upload.Helper_EmployeeTransfer;
import com.tormevel.flexlibrary.content.helper.upload.Helper_ErrorNotifier;
import com.tormevel.flexlibrary.content.helper.upload.Helper_Events;
import com.tormevel.flexlibrary.content.helper.upload.Helper_FLRA_record;
import com.tormevel.flexlibrary.content.helper.upload.Helper_ProfilePicture;
import com.tormevel.flexlibrary.content.helper.upload.Helper_SO_record;
import com.tormevel.flexlibrary.content.helper.upload.Helper_SUB_Diary;
import com.tormevel.flexlibrary.content.helper.upload.Helper_SUB_Warning;
import com.tormevel.flexlibrary.content.helper.upload.Helper_TA_CheckIn;
import com.tormevel.flexlibrary.content.helper.upload.audits.Helper_IA_Audit;
import com.tormevel.flexlibrary.content.helper.upload.cleaning.Helper_UP_CLS_Task;
import com.tormevel.flexlibrary.content.helper.upload.dse.Helper_DSE_Assessment;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQI_Inspection;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQM_Maintenance;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQ_CheckIn;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQ_CheckOut;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQ_Decommission;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQ_LocationTransfer;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EQ_Recommission;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_EquipmentTransfer;
import com.tormevel.flexlibrary.content.helper.upload.equipment.Helper_UP_EQ_Inventory;
import com.tormevel.flexlibrary.content.helper.upload.lw.Helper_LW;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RR_Risk;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskAccountability;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskAfectedParties;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskCorrectiveAction;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskEquipmentApplicable;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskHazard;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskItem;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskPPE;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskPermits;
import com.tormevel.flexlibrary.content.helper.upload.riskassesment.Helper_UP_RiskTraining;
import com.tormevel.flexlibrary.content.helper.upload.sbo.Helper_SBO_Audit;
import com.tormevel.flexlibrary.content.helper.upload.security.Helper_UP_SEC_Patrol;
import com.tormevel.flexlibrary.content.helper.upload.si.Helper_SI_WeeklyInspection;
import com.tormevel.flexlibrary.content.helper.upload.stock.Helper_UP_STKAssign;
import com.tormevel.flexlibrary.content.helper.upload.stock.Helper_UP_STKTransfer;
import com.tormevel.flexlibrary.content.helper.upload.stock.Helper_UP_STK_AddStock;
import com.tormevel.flexlibrary.content.helper.upload.stock.Helper_UP_STK_Order;
import com.tormevel.flexlibrary.content.helper.upload.stock.Helper_UP_Stock_Takes;
import com.tormevel.flexlibrary.content.helper.upload.timemanagement.Helper_UP_TER_Time;
import com.tormevel.flexlibrary.content.helper.upload.training.Helper_TM_Assessment;
import com.tormevel.flexlibrary.content.helper.upload.training.Helper_UP_Orientation;
import com.tormevel.flexlibrary.content.helper.upload.training.Helper_UP_TM_Manual;
import com.tormevel.flexlibrary.content.helper.upload.training.Helper_UP_Toolbox;
import com.tormevel.flexlibrary.content.helper.upload.wi.Helper_WI_Inspection;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_CC;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Comment;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Element;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Order;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Photo;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Read;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Signature;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Status;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;

import java.util.ArrayList;

/**
 * Holds only static methods and constants, so nothing here needs an instance, and no state is kept
 * between calls except what the account manager and shared preferences store.
 */
public class SyncUtils {
    /**
     * This period is in seconds because ContentResolver.addPeriodicSync takes seconds: 60 * 20 =
     * 1200. The intervals in InitSyncMaster are in milliseconds, so 1200 here corresponds to
     * 1,200,000 there and values must be converted, not copied, between the two.
     */
    private static final long SYNC_FREQUENCY = 60 * 20;  // 20 minutes (in seconds)
    /**
     * This shared-preferences key is read with a default of false and is set to true at the end of
     * the first setup pass. While it still reads false, every call to CreateSyncAccount repeats
     * that pass, even when the account already exists.
     */
    private static final String PREF_SETUP_COMPLETE = "setup_complete";
    /**
     * Every ContentResolver call in this class receives this same string, so setIsSyncable,
     * setSyncAutomatically, addPeriodicSync and requestSync all act on one account-and-authority
     * pair.
     */
    private static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.syncmaster";

    /**
     * Create an entry for this application in the system account list, if it isn't already there.
     *
     * @param context Context
     */
    public static void CreateSyncAccount(Context context, boolean enabled) {
        // Create account, if it's missing. (Either first run, or user has deleted account.)
        boolean newAccount = false;
        // The flag is read before the account is added, so the branch below can tell a first setup
        // from a later call. On a fresh install, or after preferences are cleared, the default
        // false applies.
        boolean setupComplete = PreferenceManager
                .getDefaultSharedPreferences(context).getBoolean(PREF_SETUP_COMPLETE, false);
        // Get an instance of the Android account manager
        Account account = SyncAccount.GetAccount();
        // The service is looked up on each call, and the cast matches the type Android returns for
        // Context.ACCOUNT_SERVICE.
        AccountManager accountManager =
                (AccountManager) context.getSystemService(
                        Context.ACCOUNT_SERVICE);
        // addAccountExplicitly returns true only when it actually adds the account, so the
        // configuration block runs once per account. If the account already exists the call
        // returns false and the sync settings stay as they were. The null password and null
        // user-data bundle store nothing extra with the account.
        if (accountManager.addAccountExplicitly(account, null, null)) {
            // A syncable value of 1 lets the framework schedule syncs for this account and
            // authority. Without it, neither the periodic sync nor the automatic sync setting
            // would lead to a run.
            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
            // Automatic sync follows the caller's flag. If enabled is false the account exists but
            // automatic sync stays off, and this block will not run again for that account.
            // enableSyncAccount is the call that turns it on later.
            ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, enabled);
            // This schedules a repeating sync every SYNC_FREQUENCY seconds (1200) with an empty
            // extras bundle. The framework identifies a periodic sync by account, authority and
            // extras, so another call with the same three would change the period rather than add
            // a second schedule.
            ContentResolver.addPeriodicSync(
                    account, CONTENT_AUTHORITY, new Bundle(), SYNC_FREQUENCY);
            // This records that the account was created in this call, so the first-setup branch
            // runs even if the preference flag already reads true.
            newAccount = true;
        }
        // There are three cases. A new account takes this branch. An existing account whose flag
        // is still false also takes it, but only requests a refresh and sets the flag; it does not
        // reapply the settings above. An existing account whose flag is true skips the branch.
        if (newAccount || !setupComplete) {
            // An immediate sync is requested only when automatic sync was asked for. With enabled
            // false, first setup finishes without starting any sync.
            if (enabled) {
                TriggerRefresh();
            }
            // commit writes synchronously, so the flag is stored before the method returns. The
            // flag is set whether or not a refresh was requested. A later call with enabled true
            // on the same existing account therefore triggers no refresh here.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean(PREF_SETUP_COMPLETE, true).commit();
        }
    }

    /**
     * Switches automatic sync on for the shared account and authority. It does not add the
     * account, mark it syncable or register the periodic sync, so it relies on CreateSyncAccount
     * having set those up first.
     */
    public static void enableSyncAccount(Context context) {
        ContentResolver.setSyncAutomatically(SyncAccount.GetAccount(), CONTENT_AUTHORITY, true);
    }

    /**
     * Helper method to trigger an immediate sync ("refresh").
     * <p/>
     * Note that SYNC_EXTRAS_MANUAL will cause an immediate sync, without any optimization to
     * preserve battery life.
     */
    public static void TriggerRefresh() {
        // A new bundle is built on each call and carries only the two flags set below.
        Bundle b = new Bundle();
        // Expedited asks the sync manager to run this request ahead of other pending syncs.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        // Manual marks the request as user-initiated. The framework then ignores backoff and the
        // account's automatic-sync setting for this one request, so it can run even while
        // automatic sync is off.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // requestSync only queues the request and returns at once. The sync itself runs later for
        // the same account and authority that CreateSyncAccount configured.
        ContentResolver.requestSync(SyncAccount.GetAccount(), CONTENT_AUTHORITY, b);
    }

    /**
     * Builds the sync table. For each feature key, Helper_Sync.checkEnabled is asked first, and a
     * SyncMaster is built only when it returns false. Each entry is filled by setMaster with the
     * key, a label, a type of 1 or 2, a zero, a helper class name from Class.getName, an interval
     * in milliseconds, two zero longs and a 0/1 flag. Most type-1 entries also take a trailing
     * name. If checkEnabled reports every key, insertSyncList2 receives an empty list.
     */
    public static void InitSyncMaster(Context mContext) {
        // The interval units are in milliseconds: 60 * 1000 = 60,000. They are boxed Long objects,
        // but they unbox during multiplication, so F_HOUR * 3 yields a primitive long of
        // 10,800,000.
        Long F_MINUTE = 60 * 1000L;
        // 60,000 * 60 = 3,600,000 ms in one hour.
        Long F_HOUR = F_MINUTE * 60L;
        // 3,600,000 * 24 = 86,400,000 ms, the interval most entries below use.
        Long F_DAY = F_HOUR * 24L;
        // 86,400,000 * 7 = 604,800,000 ms. This is the longest interval any entry gets and is far
        // inside the long range, so none of the products below can overflow.
        Long F_WEEK = F_DAY * 7L;

        // Entries are appended in source order, so a block's position in this method is its
        // position in the list passed to insertSyncList2.
        ArrayList<SyncMaster> syncList = new ArrayList<SyncMaster>();
        // One variable is shared by every block. Each block assigns a new SyncMaster before
        // filling it, so the list holds distinct objects rather than one object added many times.
        SyncMaster item;

        //Alert SyncMaster
        if (!Helper_Sync.checkEnabled(mContext, "alerts")) {
            item = new SyncMaster();
            // The interval is F_MINUTE * 30L = 1,800,000 ms. The 00L arguments are octal literals
            // whose value is zero, here and in every entry below.
            item.setMaster("alerts", "Urgent Alerts", 1, 0, Helper_Alert.class.getName(), F_MINUTE * 30L, 00L, 00L, 1, "alerts");
            syncList.add(item);
        }

        //COM_posters
        if (!Helper_Sync.checkEnabled(mContext, "alertposters")) {
            item = new SyncMaster();
            // The key passed to checkEnabled and first to setMaster is "alertposters", while the
            // trailing name is "COM_posters". The two strings are set independently. The interval
            // is F_DAY = 86,400,000 ms.
            item.setMaster("alertposters", "Alert Posters", 1, 0, Helper_AlertPoster.class.getName(), F_DAY, 00L, 00L, 1, "COM_posters");
            syncList.add(item);
        }

        //std_options
        if (!Helper_Sync.checkEnabled(mContext, "options")) {
            item = new SyncMaster();
            // One of the weekly entries, with F_WEEK = 604,800,000 ms. The trailing name
            // "std_options" differs from the key "options".
            item.setMaster("options", "System Options", 1, 0, Helper_FlexOption.class.getName(), F_WEEK, 00L, 00L, 1, "std_options");
            syncList.add(item);
        }

        //employees
        if (!Helper_Sync.checkEnabled(mContext, "employee")) {
            item = new SyncMaster();
            // F_HOUR * 3 = 10,800,000 ms, which is three hours, with flag 1.
            item.setMaster("employee", "Employee Data", 1, 0, Helper_Employee.class.getName(), F_HOUR * 3, 00L, 00L, 1, "employee");
            syncList.add(item);
        }

        //projects
        if (!Helper_Sync.checkEnabled(mContext, "projects")) {
            item = new SyncMaster();
            // The label keeps the literal token %PROJECT%, and this method passes it unchanged.
            // The interval is F_DAY * 3 = 259,200,000 ms. The key "projects" and the trailing name
            // "project" differ by one letter.
            item.setMaster("projects", "%PROJECT% Information", 1, 0, Helper_Project.class.getName(), F_DAY * 3, 00L, 00L, 1, "project");
            syncList.add(item);
        }

        //super positions
        if (!Helper_Sync.checkEnabled(mContext, "PP_superpositions")) {
            item = new SyncMaster();
            // Unlike the entries around it, this one passes 0 as the ninth argument. The rest
            // follows the daily pattern with 86,400,000 ms.
            item.setMaster("PP_superpositions", "%PROJECT% Super positions", 1, 0, Helper_ProjectSuperpositions.class.getName(), F_DAY, 00L, 00L, 0, "PP_superpositions");
            syncList.add(item);
        }

        //project categories
        if (!Helper_Sync.checkEnabled(mContext, "project_category")) {
            item = new SyncMaster();
            // checkEnabled receives the underscore form "project_category", while the trailing
            // name is the camel-case "projectCategory". The interval is three days, 259,200,000
            // ms.
            item.setMaster("project_category", "%PROJECT% Categories", 1, 0, Helper_ProjectCategory.class.getName(), F_DAY * 3, 00L, 00L, 1, "projectCategory");
            syncList.add(item);
        }

        //project location categories
        if (!Helper_Sync.checkEnabled(mContext, "projectLocationCategory")) {
            item = new SyncMaster();
            // The key and the trailing name are the same string here. The interval is three days,
            // as for project categories.
            item.setMaster("projectLocationCategory", "%PROJECT% Location Categories", 1, 0, Helper_ProjectLocationCategory.class.getName(), F_DAY * 3, 00L, 00L, 1, "projectLocationCategory");
            syncList.add(item);
        }

        //project supervisors
        if (!Helper_Sync.checkEnabled(mContext, "project_supers")) {
            item = new SyncMaster();
            // The key is "project_supers" and the trailing name is "projectSupers". The interval
            // is daily, 86,400,000 ms.
            item.setMaster("project_supers", "%PROJECT% Supervisors", 1, 0, Helper_ProjectSupers.class.getName(), F_DAY, 00L, 00L, 1, "projectSupers");
            syncList.add(item);
        }

        //Usergroups
        if (!Helper_Sync.checkEnabled(mContext, "usergroups")) {
            item = new SyncMaster();
            // Key, trailing name and helper all line up under "usergroups", with a daily interval
            // and flag 1.
            item.setMaster("usergroups", "Usergroups", 1, 0, Helper_Usergroups.class.getName(), F_DAY, 00L, 00L, 1, "usergroups");
            syncList.add(item);
        }

        //EmployeeType
        if (!Helper_Sync.checkEnabled(mContext, "employeetypes")) {
            item = new SyncMaster();
            // Uses the three-day interval, 259,200,000 ms, shared with the modules and permissions
            // lists that follow.
            item.setMaster("employeetypes", "Employee Types", 1, 0, Helper_EmployeeType.class.getName(), F_DAY * 3, 00L, 00L, 1, "employeetypes");
            syncList.add(item);
        }

        //Modules
        if (!Helper_Sync.checkEnabled(mContext, "modules")) {
            item = new SyncMaster();
            // Three days again, 259,200,000 ms, with flag 1 and a trailing name equal to the key.
            item.setMaster("modules", "Modules", 1, 0, Helper_Modules.class.getName(), F_DAY * 3, 00L, 00L, 1, "modules");
            syncList.add(item);
        }

        //Permissions
        if (!Helper_Sync.checkEnabled(mContext, "permissions")) {
            item = new SyncMaster();
            // Same three-day interval as modules. The project-level permissions below refresh far
            // more often.
            item.setMaster("permissions", "Permissions", 1, 0, Helper_Permissions.class.getName(), F_DAY * 3, 00L, 00L, 1, "permissions");
            syncList.add(item);
        }

        //Project permissions
        if (!Helper_Sync.checkEnabled(mContext, "projectpermissions")) {
            item = new SyncMaster();
            // F_HOUR * 4 = 14,400,000 ms. That is eighteen times shorter than the three-day
            // interval of the plain permissions entry.
            item.setMaster("projectpermissions", "%PROJECT% Permissions", 1, 0, Helper_ProjectPermissions.class.getName(), F_HOUR * 4, 00L, 00L, 1, "projectpermissions");
            syncList.add(item);
        }

        //Subcontractor Project permissions
        if (!Helper_Sync.checkEnabled(mContext, "subprojectpermissions")) {
            item = new SyncMaster();
            // Same four-hour interval as projectpermissions. The trailing name adds a "sub_"
            // prefix that the key "subprojectpermissions" does not have.
            item.setMaster("subprojectpermissions", "%PROJECT% Permissions - Suppliers", 1, 0, Helper_SubProjectPermissions.class.getName(), F_HOUR * 4, 00L, 00L, 1, "sub_projectpermissions");
            syncList.add(item);
        }

        //Employee Group
        if (!Helper_Sync.checkEnabled(mContext, "employeegroup")) {
            item = new SyncMaster();
            // The key "employeegroup" is singular and the trailing name "employeegroups" is
            // plural. The interval is daily.
            item.setMaster("employeegroup", "Employee Groups", 1, 0, Helper_EmployeeGroup.class.getName(), F_DAY, 00L, 00L, 1, "employeegroups");
            syncList.add(item);
        }

        //EP_membergroups
        if (!Helper_Sync.checkEnabled(mContext, "EP_membergroups")) {
            item = new SyncMaster();
            // Key and trailing name are both "EP_membergroups", which keeps the capital prefix.
            // The interval is daily, 86,400,000 ms.
            item.setMaster("EP_membergroups", "Employee Member Groups", 1, 0, Helper_EP_membergroups.class.getName(), F_DAY, 00L, 00L, 1, "EP_membergroups");
            syncList.add(item);
        }

        //Employee training record
        if (!Helper_Sync.checkEnabled(mContext, "employeetrainingrecord")) {
            item = new SyncMaster();
            // The key "employeetrainingrecord" is singular and the trailing name
            // "employeetrainingrecords" is plural. The interval is daily.
            item.setMaster("employeetrainingrecord", "Employee Training Records", 1, 0, Helper_EmployeeTraining.class.getName(), F_DAY, 00L, 00L, 1, "employeetrainingrecords");
            syncList.add(item);
        }

        //Employee Project History
        if (!Helper_Sync.checkEnabled(mContext, "employeeprojecthistory")) {
            item = new SyncMaster();
            // The label carries the %PROJECT% token mid-string and is passed as written. The
            // interval is daily.
            item.setMaster("employeeprojecthistory", "Employee %PROJECT% History", 1, 0, Helper_EmployeeProjectHistory.class.getName(), F_DAY, 00L, 00L, 1, "employeeprojecthistory");
            syncList.add(item);
        }

        //workorders
        if (!Helper_Sync.checkEnabled(mContext, "workorders")) {
            item = new SyncMaster();
            // Half-hour interval (1,800,000 ms), the same as the alerts entry. The label is only
            // the %WOLABEL% token.
            item.setMaster("workorders", "%WOLABEL%", 1, 0, Helper_WorkOrder.class.getName(), F_MINUTE * 30L, 00L, 00L, 1, "workorders");
            syncList.add(item);
        }

        //workorder category
        if (!Helper_Sync.checkEnabled(mContext, "workordercategory")) {
            item = new SyncMaster();
            // The work-order category list refreshes daily, 86,400,000 ms, unlike the half-hour
            // work-order entries around it.
            item.setMaster("workordercategory", "%WOLABEL% Categories", 1, 0, Helper_WorkorderCategory.class.getName(), F_DAY, 00L, 00L, 1, "workordercategories");
            syncList.add(item);
        }

        //workorder item
        if (!Helper_Sync.checkEnabled(mContext, "workorderelement")) {
            item = new SyncMaster();
            // The trailing name "workitems" shares no part of the key "workorderelement". The
            // interval is 1,800,000 ms.
            item.setMaster("workorderelement", "%WOLABEL% Elements", 1, 0, Helper_WOItem.class.getName(), F_MINUTE * 30L, 00L, 00L, 1, "workitems");
            syncList.add(item);
        }

        //Work order comments
        if (!Helper_Sync.checkEnabled(mContext, "workordercomment")) {
            item = new SyncMaster();
            // Half-hour interval, 1,800,000 ms. The key "workordercomment" and the trailing name
            // "wocomment" differ.
            item.setMaster("workordercomment", "%WOLABEL% Comments", 1, 0, Helper_WOComment.class.getName(), F_MINUTE * 30L, 00L, 00L, 1, "wocomment");
            syncList.add(item);
        }

        //work order Interested Parties
        if (!Helper_Sync.checkEnabled(mContext, "wo_cc")) {
            item = new SyncMaster();
            // Half-hour interval. The key "wo_cc" and the trailing name "wocc" differ only by the
            // underscore.
            item.setMaster("wo_cc", "%WOLABEL% Interested Parties", 1, 0, Helper_WOCC.class.getName(), F_MINUTE * 30L, 00L, 00L, 1, "wocc");
            syncList.add(item);
        }

        //work order files
        if (!Helper_Sync.checkEnabled(mContext, "wo_files")) {
            item = new SyncMaster();
            // F_MINUTE * 60L = 3,600,000 ms, the same value F_HOUR would give.
            item.setMaster("wo_files", "%WOLABEL% Files", 1, 0, Helper_WOFiles.class.getName(), F_MINUTE * 60L, 00L, 00L, 1, "wofiles");
            syncList.add(item);
        }

        //employee TA status
        if (!Helper_Sync.checkEnabled(mContext, "employeeTAstatus")) {
            item = new SyncMaster();
            // Along with the next entry, this has the shortest interval of any entry with a
            // trailing name: F_MINUTE * 5L = 300,000 ms, with flag 0.
            item.setMaster("employeeTAstatus", "Employee T&A Status", 1, 0, Helper_EmployeeTA.class.getName(), F_MINUTE * 5L, 00L, 00L, 0, "employeetastatus");
            syncList.add(item);
        }

        //suppier TA status
        if (!Helper_Sync.checkEnabled(mContext, "supplierTAstatus")) {
            item = new SyncMaster();
            // Mirrors employeeTAstatus with five minutes and flag 0, under its own key and
            // trailing name "SUB_TA_status".
            item.setMaster("supplierTAstatus", "Supplier T&A Status", 1, 0, Helper_SUB_TA.class.getName(), F_MINUTE * 5L, 00L, 00L, 0, "SUB_TA_status");
            syncList.add(item);
        }

        //subcontractors
        if (!Helper_Sync.checkEnabled(mContext, "subcontractors")) {
            item = new SyncMaster();
            // The label reads "External Companies" while key and trailing name are
            // "subcontractors". The interval is daily with flag 1.
            item.setMaster("subcontractors", "External Companies", 1, 0, Helper_Subcontractor.class.getName(), F_DAY, 00L, 00L, 1, "subcontractors");
            syncList.add(item);
        }

        //subcontractor employees
        if (!Helper_Sync.checkEnabled(mContext, "subemployees")) {
            item = new SyncMaster();
            // Daily interval, 86,400,000 ms. Key and trailing name are both "subemployees".
            item.setMaster("subemployees", "External Employees", 1, 0, Helper_SubEmployee.class.getName(), F_DAY, 00L, 00L, 1, "subemployees");
            syncList.add(item);
        }

        //subcontractor projects
        if (!Helper_Sync.checkEnabled(mContext, "subprojects")) {
            item = new SyncMaster();
            // The label uses the %PROJECT% token as written. The interval is daily.
            item.setMaster("subprojects", "External %PROJECT%", 1, 0, Helper_SubProjects.class.getName(), F_DAY, 00L, 00L, 1, "subprojects");
            syncList.add(item);
        }

        //equipment categories
        if (!Helper_Sync.checkEnabled(mContext, "equipmentcategory")) {
            item = new SyncMaster();
            // The first of the equipment entries. It has a daily interval and flag 1, like most
            // entries in that group.
            item.setMaster("equipmentcategory", "Equipment Categories", 1, 0, Helper_EquipmentCategory.class.getName(), F_DAY, 00L, 00L, 1, "equipmentcategory");
            syncList.add(item);
        }

        //equipment list
        if (!Helper_Sync.checkEnabled(mContext, "equipmentlist")) {
            item = new SyncMaster();
            // Daily interval. Key and trailing name are both "equipmentlist".
            item.setMaster("equipmentlist", "Equipment", 1, 0, Helper_EquipmentList.class.getName(), F_DAY, 00L, 00L, 1, "equipmentlist");
            syncList.add(item);
        }

        //equipment extras
        if (!Helper_Sync.checkEnabled(mContext, "eq_extras")) {
            item = new SyncMaster();
            // F_DAY * 2 = 172,800,000 ms, the only two-day interval in the list. The trailing name
            // "eq_extra" drops the final "s" of the key "eq_extras".
            item.setMaster("eq_extras", "Equipment Extras", 1, 0, Helper_Equipment_Extra.class.getName(), F_DAY * 2, 00L, 00L, 1, "eq_extra");
            syncList.add(item);
        }

        //toolbox talks
        if (!Helper_Sync.checkEnabled(mContext, "toolboxtalks")) {
            item = new SyncMaster();
            // F_HOUR * 4 = 14,400,000 ms, shared with the attendance entry that follows.
            item.setMaster("toolboxtalks", "Toolbox Talks", 1, 0, Helper_ToolboxTalks.class.getName(), F_HOUR * 4, 00L, 00L, 1, "toolboxtalks");
            syncList.add(item);
        }

        //toolbox attendance
        if (!Helper_Sync.checkEnabled(mContext, "toolboxattendance")) {
            item = new SyncMaster();
            // Four-hour interval, 14,400,000 ms, with key and trailing name the same.
            item.setMaster("toolboxattendance", "Toolbox Attendance", 1, 0, Helper_ToolboxAttendance.class.getName(), F_HOUR * 4, 00L, 00L, 1, "toolboxattendance");
            syncList.add(item);
        }

        //toolbox talk library
        if (!Helper_Sync.checkEnabled(mContext, "toolbox_library")) {
            item = new SyncMaster();
            // The key is lower-case "toolbox_library" and the trailing name is "TTX_Library". The
            // interval is daily.
            item.setMaster("toolbox_library", "Toolbox Library", 1, 0, Helper_TTX_Library.class.getName(), F_DAY, 00L, 00L, 1, "TTX_Library");
            syncList.add(item);
        }

        //toolbox talk checks
        if (!Helper_Sync.checkEnabled(mContext, "toolbox_checks")) {
            item = new SyncMaster();
            // The key "toolbox_checks" maps to the trailing name "TTX_checks". The interval is
            // daily with flag 1.
            item.setMaster("toolbox_checks", "Toolbox Checks", 1, 0, Helper_TTX_Checks.class.getName(), F_DAY, 00L, 00L, 1, "TTX_checks");
            syncList.add(item);
        }

        ///Orientations
        if (!Helper_Sync.checkEnabled(mContext, "orientations")) {
            item = new SyncMaster();
            // Four-hour interval, 14,400,000 ms, with flag 1.
            item.setMaster("orientations", "Orientations", 1, 0, Helper_Orientations.class.getName(), F_HOUR * 4, 00L, 00L, 1, "orientations");
            syncList.add(item);
        }
        //Orientations TOR type
        if (!Helper_Sync.checkEnabled(mContext, "TOR_type")) {
            item = new SyncMaster();
            // Flag 0 with a four-hour interval. TOR_list below uses the same pair.
            item.setMaster("TOR_type", "Orientations Type", 1, 0, Helper_OrientationsTOR_type.class.getName(), F_HOUR * 4, 00L, 00L, 0, "TOR_type");
            syncList.add(item);
        }
        //Orientations TOR type List
        if (!Helper_Sync.checkEnabled(mContext, "TOR_list")) {
            item = new SyncMaster();
            // Same as TOR_type: 14,400,000 ms with flag 0, and key and trailing name identical.
            item.setMaster("TOR_list", "Orientations Type List", 1, 0, Helper_OrientationsTOR_list.class.getName(), F_HOUR * 4, 00L, 00L, 0, "TOR_list");
            syncList.add(item);
        }
        //orientation attendance
        if (!Helper_Sync.checkEnabled(mContext, "orientationattendance")) {
            item = new SyncMaster();
            // Four hours with flag 1. Unlike the two TOR entries above, this one passes 1.
            item.setMaster("orientationattendance", "Orientation Attendance", 1, 0, Helper_OrientationAttendance.class.getName(), F_HOUR * 4, 00L, 00L, 1, "orientationattendance");
            syncList.add(item);
        }
        //visitor orientations
        if (!Helper_Sync.checkEnabled(mContext, "visitororientations")) {
            item = new SyncMaster();
            // Daily interval. Key and trailing name are both "visitororientations".
            item.setMaster("visitororientations", "Orientations - Visitors", 1, 0, Helper_VisitorOrientation.class.getName(), F_DAY, 00L, 00L, 1, "visitororientations");
            syncList.add(item);
        }
        //Department
        if (!Helper_Sync.checkEnabled(mContext, "departments")) {
            item = new SyncMaster();
            // Daily interval, 86,400,000 ms, with flag 1.
            item.setMaster("departments", "Departments", 1, 0, Helper_Department.class.getName(), F_DAY, 00L, 00L, 1, "departments");
            syncList.add(item);
        }
        //Project Location
        if (!Helper_Sync.checkEnabled(mContext, "projectlocations")) {
            item = new SyncMaster();
            // The label uses %PROJECT% as written. The interval is daily.
            item.setMaster("projectlocations", "%PROJECT% Locations", 1, 0, Helper_ProjectLocations.class.getName(), F_DAY, 00L, 00L, 1, "projectlocations");
            syncList.add(item);
        }
        //work shifts
        if (!Helper_Sync.checkEnabled(mContext, "shifts")) {
            item = new SyncMaster();
            // The key "shifts" corresponds to the trailing name "workshifts".
            item.setMaster("shifts", "Work Shifts", 1, 0, Helper_WorkShift.class.getName(), F_DAY, 00L, 00L, 1, "workshifts");
            syncList.add(item);
        }
        //roster
        if (!Helper_Sync.checkEnabled(mContext, "TARoster")) {
            item = new SyncMaster();
            // Three-hour interval (10,800,000 ms) with flag 0. The key is "TARoster" and the
            // trailing name is lower-case "ta_roster".
            item.setMaster("TARoster", "Roster", 1, 0, Helper_TARoster.class.getName(), F_HOUR * 3, 00L, 00L, 0, "ta_roster");
            syncList.add(item);
        }
        //Training modules
        if (!Helper_Sync.checkEnabled(mContext, "trainingmodules")) {
            item = new SyncMaster();
            // Three-day interval, 259,200,000 ms, with flag 1.
            item.setMaster("trainingmodules", "Training Modules", 1, 0, Helper_TrainingModules.class.getName(), F_DAY * 3, 00L, 00L, 1, "trainingmodules");
            syncList.add(item);
        }
        //Incidents
        if (!Helper_Sync.checkEnabled(mContext, "incidentsummary")) {
            item = new SyncMaster();
            // Daily interval. Key and trailing name are both "incidentsummary".
            item.setMaster("incidentsummary", "Incident Details", 1, 0, Helper_IncidentSummary.class.getName(), F_DAY, 00L, 00L, 1, "incidentsummary");
            syncList.add(item);
        }

        // Discipline Management - DM
        //Discipline Record
        if (!Helper_Sync.checkEnabled(mContext, "disciplinerecord")) {
            item = new SyncMaster();
            // The key "disciplinerecord" has the shorter trailing name "discipline". The interval
            // is daily.
            item.setMaster("disciplinerecord", "Discipline Records", 1, 0, Helper_Discipline.class.getName(), F_DAY, 00L, 00L, 1, "discipline");
            syncList.add(item);
        }
        //Discipline Category
        if (!Helper_Sync.checkEnabled(mContext, "disciplinecategory")) {
            item = new SyncMaster();
            // Weekly, F_WEEK = 604,800,000 ms. The trailing name switches to camel case as
            // "disciplineCategory".
            item.setMaster("disciplinecategory", "Discipline Categories", 1, 0, Helper_DisciplineCategory.class.getName(), F_WEEK, 00L, 00L, 1, "disciplineCategory");
            syncList.add(item);
        }
        //Discipline Type
        if (!Helper_Sync.checkEnabled(mContext, "disciplinetype")) {
            item = new SyncMaster();
            // Weekly, like the category list above, with trailing name "disciplineType".
            item.setMaster("disciplinetype", "Discipline Types", 1, 0, Helper_DisciplineType.class.getName(), F_WEEK, 00L, 00L, 1, "disciplineType");
            syncList.add(item);
        }

        // Time Off Requests - TORM
        if (!Helper_Sync.checkEnabled(mContext, "tofcategory")) {
            item = new SyncMaster();
            // Weekly interval. Key and trailing name are both "tofcategory".
            item.setMaster("tofcategory", "Time-Off Categories", 1, 0, Helper_TOFCategory.class.getName(), F_WEEK, 00L, 00L, 1, "tofcategory");
            syncList.add(item);
        }

        //weekly inspections
        if (!Helper_Sync.checkEnabled(mContext, "weeklyinspections")) {
            item = new SyncMaster();
            // Daily interval. The key is plural "weeklyinspections" and the trailing name is
            // singular "weeklyinspection".
            item.setMaster("weeklyinspections", "Weekly Inspections", 1, 0, Helper_WeeklyInspection.class.getName(), F_DAY, 00L, 00L, 1, "weeklyinspection");
            syncList.add(item);
        }

        //weekly groups
        if (!Helper_Sync.checkEnabled(mContext, "weeklygroups")) {
            item = new SyncMaster();
            // The trailing name "weeklytrade" does not derive from the key "weeklygroups".
            item.setMaster("weeklygroups", "Weekly Groups", 1, 0, Helper_WeeklyGroup.class.getName(), F_DAY, 00L, 00L, 1, "weeklytrade");
            syncList.add(item);
        }

        //weekly questions
        if (!Helper_Sync.checkEnabled(mContext, "weeklyquestions")) {
            item = new SyncMaster();
            // The key "weeklyquestions" becomes the trailing name "SI_weeklyQuestions". The
            // interval is daily.
            item.setMaster("weeklyquestions", "Weekly Questions", 1, 0, Helper_WeeklyQuestions.class.getName(), F_DAY, 00L, 00L, 1, "SI_weeklyQuestions");
            syncList.add(item);
        }

        //montly inspections
        if (!Helper_Sync.checkEnabled(mContext, "monthlyinspections")) {
            item = new SyncMaster();
            // The key is plural "monthlyinspections" and the trailing name is singular. The
            // interval is daily.
            item.setMaster("monthlyinspections", "Monthly Inspections", 1, 0, Helper_MonthlyInspection.class.getName(), F_DAY, 00L, 00L, 1, "monthlyinspection");
            syncList.add(item);
        }

        //equipment Project history
        if (!Helper_Sync.checkEnabled(mContext, "equipment_projecthistory")) {
            item = new SyncMaster();
            // The label uses %PROJECT%. The key "equipment_projecthistory" and the trailing name
            // "eqprojecthistory" differ.
            item.setMaster("equipment_projecthistory", "Equipment %PROJECT% History", 1, 0, Helper_EquipmentProjectHistory.class.getName(), F_DAY, 00L, 00L, 1, "eqprojecthistory");
            syncList.add(item);
        }

        //equipment collection history
        if (!Helper_Sync.checkEnabled(mContext, "equipment_collectionhistory")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is the shorter "eqcollectionhistory".
            item.setMaster("equipment_collectionhistory", "Equipment Collection History", 1, 0, Helper_EquipmentCollectionHistory.class.getName(), F_DAY, 00L, 00L, 1, "eqcollectionhistory");
            syncList.add(item);
        }

        //equipment assignment history
        if (!Helper_Sync.checkEnabled(mContext, "equipment_assigmenthistory")) {
            item = new SyncMaster();
            // The key is spelled "equipment_assigmenthistory" and the trailing name
            // "eqassignmenthistory". checkEnabled receives the key exactly as written here.
            item.setMaster("equipment_assigmenthistory", "Equipment Assignment History", 1, 0, Helper_EquipmentAssignmentHistory.class.getName(), F_DAY, 00L, 00L, 1, "eqassignmenthistory");
            syncList.add(item);
        }

        //equipment training requirements
        if (!Helper_Sync.checkEnabled(mContext, "equipment_training_requirements")) {
            item = new SyncMaster();
            // Daily interval. The trailing name "equipmenttraining" is shorter than the key.
            item.setMaster("equipment_training_requirements", "Equipment Training Requirements", 1, 0, Helper_EquipmentTrainingRequirement.class.getName(), F_DAY, 00L, 00L, 1, "equipmenttraining");
            syncList.add(item);
        }

        //equipment master inspection questions
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspection_master_questions")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "eqi_masterinspectionsquestions".
            item.setMaster("equipment_inspection_master_questions", "Equipment Inspection Questions", 1, 0, Helper_EquipmentInspectionQuestions.class.getName(), F_DAY, 00L, 00L, 1, "eqi_masterinspectionsquestions");
            syncList.add(item);
        }

        //equipment master priority
        if (!Helper_Sync.checkEnabled(mContext, "equipment_master_priority")) {
            item = new SyncMaster();
            // Daily interval, 86,400,000 ms, with flag 1.
            item.setMaster("equipment_master_priority", "Equipment Priority", 1, 0, Helper_EquipmentPriority.class.getName(), F_DAY, 00L, 00L, 1, "equipmentpriority");
            syncList.add(item);
        }

        //equipment master inspection types
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspection_master_inspections")) {
            item = new SyncMaster();
            // Daily interval. The key ends in "master_inspections" and the trailing name is
            // "eqi_masterinspections".
            item.setMaster("equipment_inspection_master_inspections", "Equipment Inspection Types", 1, 0, Helper_EquipmentInspections_Master.class.getName(), F_DAY, 00L, 00L, 1, "eqi_masterinspections");
            syncList.add(item);
        }

        //equipment master inspection custom answers
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspection_master_customanswers")) {
            item = new SyncMaster();
            // Daily interval. The trailing name "eqi_masterinspectionscustom" differs from the
            // key.
            item.setMaster("equipment_inspection_master_customanswers", "Equipment Inspection Answers", 1, 0, Helper_EquipmentInspection_Custom.class.getName(), F_DAY, 00L, 00L, 1, "eqi_masterinspectionscustom");
            syncList.add(item);
        }

        //equipment master inspection frequency
        if (!Helper_Sync.checkEnabled(mContext, "equipment_master_frequency")) {
            item = new SyncMaster();
            // Weekly, 604,800,000 ms. It is one of only two weekly equipment entries; the other is
            // the decommission categories.
            item.setMaster("equipment_master_frequency", "Equipment Inspection Frequency", 1, 0, Helper_EquipmentFrequency.class.getName(), F_WEEK, 00L, 00L, 1, "eqi_frequency");
            syncList.add(item);
        }

        //equipment master maintenance questions
        if (!Helper_Sync.checkEnabled(mContext, "equipment_maintenance_master_questions")) {
            item = new SyncMaster();
            // Daily interval. The label reads "Actions" though the key and trailing name refer to
            // questions.
            item.setMaster("equipment_maintenance_master_questions", "Equipment Maintenance Actions", 1, 0, Helper_EquipmentMaintenance_Questions.class.getName(), F_DAY, 00L, 00L, 1, "eqm_mastermaintenancequestions");
            syncList.add(item);
        }

        //equipment master maintenance types
        if (!Helper_Sync.checkEnabled(mContext, "equipment_master_maintenance")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "eqm_mastermaintenance".
            item.setMaster("equipment_master_maintenance", "Equipment Maintenance Types", 1, 0, Helper_EquipmentMaintenance_Master.class.getName(), F_DAY, 00L, 00L, 1, "eqm_mastermaintenance");
            syncList.add(item);
        }

        //equipment inspection schedule
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspection_schedule")) {
            item = new SyncMaster();
            // F_MINUTE * 60L = 3,600,000 ms, so the inspection schedule refreshes hourly.
            item.setMaster("equipment_inspection_schedule", "Equipment Inspection Schedule", 1, 0, Helper_Equipment_InspectionSchedule.class.getName(), F_MINUTE * 60L, 00L, 00L, 1, "eqi_dates");
            syncList.add(item);
        }

        //equipment maintenance schedule
        if (!Helper_Sync.checkEnabled(mContext, "equipment_maintenance_schedule")) {
            item = new SyncMaster();
            // Hourly, 3,600,000 ms, matching the inspection schedule above.
            item.setMaster("equipment_maintenance_schedule", "Equipment Maintenance Schedule", 1, 0, Helper_Equipment_MaintenanceSchedule.class.getName(), F_MINUTE * 60L, 00L, 00L, 1, "eqm_dates");
            syncList.add(item);
        }

        //equipment costs
        if (!Helper_Sync.checkEnabled(mContext, "equipment_costs")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "eq_costs".
            item.setMaster("equipment_costs", "Equipment Costs", 1, 0, Helper_EquipmentCosts.class.getName(), F_DAY, 00L, 00L, 1, "eq_costs");
            syncList.add(item);
        }

        //equipment cost type
        if (!Helper_Sync.checkEnabled(mContext, "equipment_costtypes")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "eq_costtypes".
            item.setMaster("equipment_costtypes", "Equipment Cost Types", 1, 0, Helper_EquipmentCostType.class.getName(), F_DAY, 00L, 00L, 1, "eq_costtypes");
            syncList.add(item);
        }

        ////equipment inspection history
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspections")) {
            item = new SyncMaster();
            // Hourly, F_MINUTE * 60L = 3,600,000 ms. The trailing name is "eqi_inspectionhistory".
            item.setMaster("equipment_inspections", "Equipment Inspection History", 1, 0, Helper_Equipment_Inspections.class.getName(), F_MINUTE * 60L, 00L, 00L, 1, "eqi_inspectionhistory");
            syncList.add(item);
        }

        ////equipment inspection photos
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspection_photos")) {
            item = new SyncMaster();
            // Daily, unlike the hourly inspection history above.
            item.setMaster("equipment_inspection_photos", "Equipment Inspection Photos", 1, 0, Helper_Equipment_InspectionPhotos.class.getName(), F_DAY, 00L, 00L, 1, "eqi_inspectionphotos");
            syncList.add(item);
        }

        ////equipment inspection answers
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspection_details")) {
            item = new SyncMaster();
            // Four hours, F_HOUR * 4 = 14,400,000 ms. The key ends in "details" and the trailing
            // name in "inspectionanswers".
            item.setMaster("equipment_inspection_details", "Equipment Inspection Details", 1, 0, Helper_Equipment_InspectionAnswers.class.getName(), F_HOUR * 4, 00L, 00L, 1, "eqi_inspectionanswers");
            syncList.add(item);
        }

        ////equipment inspection certificates
        if (!Helper_Sync.checkEnabled(mContext, "equipment_inspection_certifications")) {
            item = new SyncMaster();
            // Daily interval. The trailing name ends in "docs" while the key ends in
            // "certifications".
            item.setMaster("equipment_inspection_certifications", "Equipment Inspection Certificates", 1, 0, Helper_Equipment_InspectionCertificates.class.getName(), F_DAY, 00L, 00L, 1, "eqi_inspectiondocs");
            syncList.add(item);
        }

        ////equipment maintenance history
        if (!Helper_Sync.checkEnabled(mContext, "equipment_maintenance_history")) {
            item = new SyncMaster();
            // Hourly, 3,600,000 ms, like the inspection history.
            item.setMaster("equipment_maintenance_history", "Equipment Maintenance History", 1, 0, Helper_Equipment_Maintenance.class.getName(), F_MINUTE * 60L, 00L, 00L, 1, "eqm_maintenancehistory");
            syncList.add(item);
        }

        ////equipment maintenance details
        if (!Helper_Sync.checkEnabled(mContext, "equipment_maintenance_details")) {
            item = new SyncMaster();
            // Four-hour interval, 14,400,000 ms, matching the inspection details.
            item.setMaster("equipment_maintenance_details", "Equipment Maintenance Details", 1, 0, Helper_Equipment_MaintenanceDetails.class.getName(), F_HOUR * 4, 00L, 00L, 1, "eqm_maintenancedetails");
            syncList.add(item);
        }

        ////equipment maintenance certificates
        if (!Helper_Sync.checkEnabled(mContext, "equipment_maintenance_certificates")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "eqm_maintenancedocs".
            item.setMaster("equipment_maintenance_certificates", "Equipment Maintenance Certificates", 1, 0, Helper_Equipment_MaintenanceCertificates.class.getName(), F_DAY, 00L, 00L, 1, "eqm_maintenancedocs");
            syncList.add(item);
        }

        ////equipment maintenance check list
        if (!Helper_Sync.checkEnabled(mContext, "eqm_maintenancechecklist")) {
            item = new SyncMaster();
            // Daily interval. Key and trailing name are both "eqm_maintenancechecklist".
            item.setMaster("eqm_maintenancechecklist", "Equipment Maintenance Check List", 1, 0, Helper_Equipment_Maintenance_CheckList.class.getName(), F_DAY, 00L, 00L, 1, "eqm_maintenancechecklist");
            syncList.add(item);
        }

        ////equipment maintenance pre-check answers
        if (!Helper_Sync.checkEnabled(mContext, "eqm_maintenanceprecheck")) {
            item = new SyncMaster();
            // Daily interval. Key and trailing name are both "eqm_maintenanceprecheck".
            item.setMaster("eqm_maintenanceprecheck", "Equipment Maintenance PreCheck Answer", 1, 0, Helper_Equipment_Maintenance_PreCheckAnswer.class.getName(), F_DAY, 00L, 00L, 1, "eqm_maintenanceprecheck");
            syncList.add(item);
        }

        ////equipment decommission categories
        if (!Helper_Sync.checkEnabled(mContext, "equipment_dcommission_categories")) {
            item = new SyncMaster();
            // Weekly, 604,800,000 ms. The key is spelled "equipment_dcommission_categories" and is
            // used exactly as written.
            item.setMaster("equipment_dcommission_categories", "Equipment Decommission Categories", 1, 0, Helper_Equipment_DecomCategory.class.getName(), F_WEEK, 00L, 00L, 1, "eq_decommissioncategory");
            syncList.add(item);
        }
        ////////////////////////START - RISK RATING //////////////////////////
        ////rr levels
        if (!Helper_Sync.checkEnabled(mContext, "rr_levels")) {
            item = new SyncMaster();
            // Daily interval. The key is lower-case "rr_levels" and the trailing name is
            // "RR_levels".
            item.setMaster("rr_levels", "Risk Levels", 1, 0, Helper_RiskLevels.class.getName(), F_DAY, 00L, 00L, 1, "RR_levels");
            syncList.add(item);
        }

        ////rr coding
        if (!Helper_Sync.checkEnabled(mContext, "rr_coding")) {
            item = new SyncMaster();
            // The label reads "Risk Ratings" for key "rr_coding". The interval is daily.
            item.setMaster("rr_coding", "Risk Ratings", 1, 0, Helper_RiskCoding.class.getName(), F_DAY, 00L, 00L, 1, "RR_coding");
            syncList.add(item);
        }

        ////TM Assessment custom answers
        if (!Helper_Sync.checkEnabled(mContext, "tm_app_customanswers")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "TM_questioncustom".
            item.setMaster("tm_app_customanswers", "Training Assessment Answers", 1, 0, Helper_TM_CustomAnswer.class.getName(), F_DAY, 00L, 00L, 1, "TM_questioncustom");
            syncList.add(item);
        }

        ////TM Assessment questions
        if (!Helper_Sync.checkEnabled(mContext, "tm_app_questions")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "TM_appquestions".
            item.setMaster("tm_app_questions", "Training Assessment Questions", 1, 0, Helper_TM_AppQuestions.class.getName(), F_DAY, 00L, 00L, 1, "TM_appquestions");
            syncList.add(item);
        }

        ////Supplier Types
        if (!Helper_Sync.checkEnabled(mContext, "supplier_types")) {
            item = new SyncMaster();
            // The key "supplier_types" pairs with the trailing name "subtypes".
            item.setMaster("supplier_types", "Supplier Types", 1, 0, Helper_SupplierTypes.class.getName(), F_DAY, 00L, 00L, 1, "subtypes");
            syncList.add(item);
        }

        ////subemployee training
        if (!Helper_Sync.checkEnabled(mContext, "subemployee_training")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "subemployeestraining".
            item.setMaster("subemployee_training", "Supplier Employee Training", 1, 0, Helper_SubEmployeeTraining.class.getName(), F_DAY, 00L, 00L, 1, "subemployeestraining");
            syncList.add(item);
        }

        ////suborientations
        if (!Helper_Sync.checkEnabled(mContext, "subemployee_orientation")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "suborientations".
            item.setMaster("subemployee_orientation", "Supplier Employee Orientation", 1, 0, Helper_SubOrientation.class.getName(), F_DAY, 00L, 00L, 1, "suborientations");
            syncList.add(item);
        }

        ////subtoolbox attendance
        if (!Helper_Sync.checkEnabled(mContext, "subemployee_toolbox")) {
            item = new SyncMaster();
            // The key "subemployee_toolbox" pairs with the trailing name "subtoolboxattendance".
            item.setMaster("subemployee_toolbox", "Supplier Employee Toolbox Attendance", 1, 0, Helper_SubToolboxTalks.class.getName(), F_DAY, 00L, 00L, 1, "subtoolboxattendance");
            syncList.add(item);
        }

        ////subwarnings
        if (!Helper_Sync.checkEnabled(mContext, "supplier_warning")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "subwarnings".
            item.setMaster("supplier_warning", "Supplier Warnings", 1, 0, Helper_SubWarning.class.getName(), F_DAY, 00L, 00L, 1, "subwarnings");
            syncList.add(item);
        }

        ////subsafety
        if (!Helper_Sync.checkEnabled(mContext, "supplier_safety")) {
            item = new SyncMaster();
            // Daily interval. The trailing name is "subsafety".
            item.setMaster("supplier_safety", "Supplier Safety Details", 1, 0, Helper_SubSafetyDetails.class.getName(), F_DAY, 00L, 00L, 1, "subsafety");
            syncList.add(item);
        }

        ////customer details
        if (!Helper_Sync.checkEnabled(mContext, "customer_details")) {
            // Daily interval with flag 1, the same values most daily entries in this group use.
            item = new SyncMaster();
            // This pull entry uses the shorter setMaster form with no trailing name, unlike the
            // other type-1 entries. Its helper class comes from com.tormevel.flexconnector rather than
            // flexlibrary.
            item.setMaster("customer_details", "Customer Details", 1, 0, Helper_CustomerDetails.class.getName(), F_DAY, 00L, 00L, 1);
            syncList.add(item);
        }

        ////projectManditoryTraining
        if (!Helper_Sync.checkEnabled(mContext, "manditory_training")) {
            item = new SyncMaster();
            // Daily interval. The trailing name "projectManditoryTraining" differs from the key
            // "manditory_training".
            item.setMaster("manditory_training", "Manditory Training Rules", 1, 0, Helper_ManditoryTraining.class.getName(), F_DAY, 00L, 00L, 1, "projectManditoryTraining");
            syncList.add(item);
        }

        ////STOCK GROUP
        if (!Helper_Sync.checkEnabled(mContext, "stockgroups")) {
            item = new SyncMaster();
            // From here through the document folders, every entry passes flag 0.
            item.setMaster("stockgroups", "Stock Groups", 1, 0, Helper_StockGroups.class.getName(), F_DAY, 00L, 00L, 0, "stockgroups");
            syncList.add(item);
        }

        ////STOCK Items
        if (!Helper_Sync.checkEnabled(mContext, "stockitem")) {
            item = new SyncMaster();
            // The key "stockitem" pairs with the trailing name "stockcategories". The interval is
            // daily.
            item.setMaster("stockitem", "Stock Items", 1, 0, Helper_StockItems.class.getName(), F_DAY, 00L, 00L, 0, "stockcategories");
            syncList.add(item);
        }

        ////STOCK levels
        if (!Helper_Sync.checkEnabled(mContext, "stocklevels")) {
            item = new SyncMaster();
            // Four-hour interval, 14,400,000 ms, with flag 0.
            item.setMaster("stocklevels", "Stock Levels", 1, 0, Helper_StockLevels.class.getName(), F_HOUR * 4, 00L, 00L, 0, "stocklevels");
            syncList.add(item);
        }

        ////STOCK quick items
        if (!Helper_Sync.checkEnabled(mContext, "STK_quickitems")) {
            item = new SyncMaster();
            // Four hours with flag 0. Key and trailing name are both "STK_quickitems".
            item.setMaster("STK_quickitems", "Stock quick items", 1, 0, Helper_STK_quickitems.class.getName(), F_HOUR * 4, 00L, 00L, 0, "STK_quickitems");
            syncList.add(item);
        }

        ////STOCK quick list
        if (!Helper_Sync.checkEnabled(mContext, "STK_quicklist")) {
            item = new SyncMaster();
            // Four hours with flag 0. Key and trailing name are both "STK_quicklist".
            item.setMaster("STK_quicklist", "Stock quick list", 1, 0, Helper_STK_quicklist.class.getName(), F_HOUR * 4, 00L, 00L, 0, "STK_quicklist");
            syncList.add(item);
        }

        ////STOCK suppliers
        if (!Helper_Sync.checkEnabled(mContext, "SUB_stocksupplier")) {
            item = new SyncMaster();
            // Four hours with flag 0. The key is "SUB_stocksupplier" even though the helper lives
            // in the stock package.
            item.setMaster("SUB_stocksupplier", "Stock Suppliers", 1, 0, Helper_STK_stocksupplier.class.getName(), F_HOUR * 4, 00L, 00L, 0, "SUB_stocksupplier");
            syncList.add(item);
        }

        ////Documents
        if (!Helper_Sync.checkEnabled(mContext, "DOC_files")) {
            item = new SyncMaster();
            // Four hours with flag 0. Key and trailing name are both "DOC_files".
            item.setMaster("DOC_files", "Documents", 1, 0, Helper_Documents.class.getName(), F_HOUR * 4, 00L, 00L, 0, "DOC_files");
            syncList.add(item);
        }

        ////Document folders
        if (!Helper_Sync.checkEnabled(mContext, "DOC_folders")) {
            item = new SyncMaster();
            // Four hours, 14,400,000 ms, with flag 0.
            item.setMaster("DOC_folders", "Folders", 1, 0, Helper_DocFolders.class.getName(), F_HOUR * 4, 00L, 00L, 0, "DOC_folders");
            syncList.add(item);
        }


        ////////////////////////START - CLEANING MANAGEMENT //////////////////////////
        ////CLS Tasks
        if (!Helper_Sync.checkEnabled(mContext, "pull_cleaning_task")) {
            item = new SyncMaster();
            // Ten-minute interval, F_MINUTE * 10L = 600,000 ms. It is the shortest interval among
            // this group's entries that have a trailing name.
            item.setMaster("pull_cleaning_task", "Cleaning Task", 1, 0, Helper_CLSTask.class.getName(), F_MINUTE * 10L, 00L, 00L, 0, "CLS_Tasks");
            syncList.add(item);
        }

        ////CLS Projects
        if (!Helper_Sync.checkEnabled(mContext, "pull_cleaning_project")) {
            item = new SyncMaster();
            // F_DAY * 3 = 259,200,000 ms. The label says "Rules" while the trailing name is
            // "CLS_Projects".
            item.setMaster("pull_cleaning_project", "Cleaning Rules", 1, 0, Helper_CLSProject.class.getName(), F_DAY * 3, 00L, 00L, 0, "CLS_Projects");
            syncList.add(item);
        }

        ////CLS Steps
        if (!Helper_Sync.checkEnabled(mContext, "pull_cleaning_step")) {
            item = new SyncMaster();
            // Three-day interval. The trailing name is "CLS_Stepups".
            item.setMaster("pull_cleaning_step", "Cleaning - Step-up Lists", 1, 0, Helper_CLSStep.class.getName(), F_DAY * 3, 00L, 00L, 0, "CLS_Stepups");
            syncList.add(item);
        }

        ////UP CLS Task
        if (!Helper_Sync.checkEnabled(mContext, "push_cleaning_task")) {
            item = new SyncMaster();
            // Type 2 uses the nine-argument form with no trailing name, as every type-2 entry
            // below does. The interval is F_MINUTE * 5L = 300,000 ms.
            item.setMaster("push_cleaning_task", "Cleaning Tasks Updated", 2, 0, Helper_UP_CLS_Task.class.getName(), F_MINUTE * 5L, 00L, 00L, 0);
            syncList.add(item);
        }


        ////////////////////////START - INTERNAL AUDITS //////////////////////////
        ////IA Type
        if (!Helper_Sync.checkEnabled(mContext, "ia_type")) {
            item = new SyncMaster();
            // Daily with flag 0. The key "ia_type" pairs with the trailing name "IA_Types".
            item.setMaster("ia_type", "Audit Types", 1, 0, Helper_IAType.class.getName(), F_DAY, 00L, 00L, 0, "IA_Types");
            syncList.add(item);
        }

        ////IA Section
        if (!Helper_Sync.checkEnabled(mContext, "ia_section")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "IA_Section".
            item.setMaster("ia_section", "Audit Sections", 1, 0, Helper_IASection.class.getName(), F_DAY, 00L, 00L, 0, "IA_Section");
            syncList.add(item);
        }

        ////IA Question
        if (!Helper_Sync.checkEnabled(mContext, "ia_question")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "IA_Question".
            item.setMaster("ia_question", "Audit Questions", 1, 0, Helper_IAQuestion.class.getName(), F_DAY, 00L, 00L, 0, "IA_Question");
            syncList.add(item);
        }

        ////IA Region
        if (!Helper_Sync.checkEnabled(mContext, "ia_regions")) {
            item = new SyncMaster();
            // The key "ia_regions" is plural and the trailing name "IA_Region" is singular.
            item.setMaster("ia_regions", "Audit Location Restrictions", 1, 0, Helper_IARegion.class.getName(), F_DAY, 00L, 00L, 0, "IA_Region");
            syncList.add(item);
        }

        ////IA Special Questions
        if (!Helper_Sync.checkEnabled(mContext, "ia_special")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "IA_Special".
            item.setMaster("ia_special", "Audit Special Questions", 1, 0, Helper_IASpecial.class.getName(), F_DAY, 00L, 00L, 0, "IA_Special");
            syncList.add(item);
        }

        ////IA_audit history
        if (!Helper_Sync.checkEnabled(mContext, "ia_audit")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "IA_Audit".
            item.setMaster("ia_audit", "Audit History", 1, 0, Helper_IAAudit.class.getName(), F_DAY, 00L, 00L, 0, "IA_Audit");
            syncList.add(item);
        }

        ////IA custom answers
        if (!Helper_Sync.checkEnabled(mContext, "IA_CustomAnswer")) {
            item = new SyncMaster();
            // Unlike the earlier audit entries, this one passes flag 1.
            item.setMaster("IA_CustomAnswer", "Audit Custom Answers", 1, 0, Helper_IA_CustomAnswer.class.getName(), F_DAY, 00L, 00L, 1, "IA_CustomAnswer");
            syncList.add(item);
        }

        ////IA pre-populated observations
        if (!Helper_Sync.checkEnabled(mContext, "IA_PrePopulateObservation")) {
            item = new SyncMaster();
            // Flag 1, the same as the custom answers entry. Key and trailing name are identical.
            item.setMaster("IA_PrePopulateObservation", "Audit Pre populate observation", 1, 0, Helper_IA_PrePopulateObservation.class.getName(), F_DAY, 00L, 00L, 1, "IA_PrePopulateObservation");
            syncList.add(item);
        }



        ///////////////////////START SBO ////////////////////////////
        ///sbo_customAsnwer
        if (!Helper_Sync.checkEnabled(mContext, "SBO_CustomAnswer")) {
            item = new SyncMaster();
            // Daily with flag 0, as for all four SBO entries.
            item.setMaster("SBO_CustomAnswer", "SBO Custom Answers", 1, 0, Helper_SBO_CustomAnswer.class.getName(), F_DAY, 00L, 00L, 0, "SBO_CustomAnswer");
            syncList.add(item);
        }

        ///sbo_question
        if (!Helper_Sync.checkEnabled(mContext, "SBO_Question")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "SBO_Question".
            item.setMaster("SBO_Question", "SBO Questions", 1, 0, Helper_SBO_Question.class.getName(), F_DAY, 00L, 00L, 0, "SBO_Question");
            syncList.add(item);
        }

        ///SBO_Section
        if (!Helper_Sync.checkEnabled(mContext, "SBO_Section")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "SBO_Section".
            item.setMaster("SBO_Section", "SBO Sections", 1, 0, Helper_SBO_Section.class.getName(), F_DAY, 00L, 00L, 0, "SBO_Section");
            syncList.add(item);
        }

        ///sbo audit
        if (!Helper_Sync.checkEnabled(mContext, "SBO_Audit")) {
            item = new SyncMaster();
            // Daily with flag 0. The helper is Helper_SBO_AuditHistory under key "SBO_Audit".
            item.setMaster("SBO_Audit", "SBO History Audit", 1, 0, Helper_SBO_AuditHistory.class.getName(), F_DAY, 00L, 00L, 0, "SBO_Audit");
            syncList.add(item);
        }


        ////////////////////////START - DSE ASSESSMENTs //////////////////////////
        ////DSE_Section
        if (!Helper_Sync.checkEnabled(mContext, "dse_section")) {
            item = new SyncMaster();
            // Daily with flag 0. The key "dse_section" pairs with the trailing name "DSE_Section".
            item.setMaster("dse_section", "DSE Sections", 1, 0, Helper_DSESection.class.getName(), F_DAY, 00L, 00L, 0, "DSE_Section");
            syncList.add(item);
        }

        ////DSE_Question
        if (!Helper_Sync.checkEnabled(mContext, "dse_question")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "DSE_Question".
            item.setMaster("dse_question", "DSE Assessment Questions", 1, 0, Helper_DSEQuestion.class.getName(), F_DAY, 00L, 00L, 0, "DSE_Question");
            syncList.add(item);
        }

        ////DSE_AssessmentHistory
        if (!Helper_Sync.checkEnabled(mContext, "dse_assessment")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "DSE_Assessment".
            item.setMaster("dse_assessment", "DSE Assessment History", 1, 0, Helper_DSEAssessment.class.getName(), F_DAY, 00L, 00L, 0, "DSE_Assessment");
            syncList.add(item);
        }


        ////////////////////////START - WORKPLACE INSPECTION //////////////////////////
        ////WI_Inspection
        if (!Helper_Sync.checkEnabled(mContext, "wi_inspection")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "WI_Inspection".
            item.setMaster("wi_inspection", "Workplace Inspection History", 1, 0, Helper_WIInspection.class.getName(), F_DAY, 00L, 00L, 0, "WI_Inspection");
            syncList.add(item);
        }

        ////WI_Type
        if (!Helper_Sync.checkEnabled(mContext, "wi_type")) {
            item = new SyncMaster();
            // The key "wi_type" is singular and the trailing name "WI_Types" is plural.
            item.setMaster("wi_type", "Inspection Types", 1, 0, Helper_WIType.class.getName(), F_DAY, 00L, 00L, 0, "WI_Types");
            syncList.add(item);
        }

        ////WI_Questions
        if (!Helper_Sync.checkEnabled(mContext, "WI_Questions")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "WI_Questions".
            item.setMaster("WI_Questions", "Inspection WI Questions", 1, 0, Helper_WI_Questions.class.getName(), F_DAY, 00L, 00L, 0, "WI_Questions");
            syncList.add(item);
        }


        ////////////////////////UPLOAD SYNC ITEMS//////////////////////////
        //Employee transfer upload
        if (!Helper_Sync.checkEnabled(mContext, "up_employeeTransfer")) {
            item = new SyncMaster();
            // The first of the type-2 group. The interval is F_MINUTE * 10L = 600,000 ms with flag
            // 1.
            item.setMaster("up_employeeTransfer", "Employee Transfers", 2, 0, Helper_EmployeeTransfer.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }


        // Most keys in this group start with "up_", but "manual_training", "Stock_Takes" and
        // "UP_LoneWorker" do not follow that pattern. The prefix does not reliably mark an entry
        // as type 2; the third setMaster argument is what carries the 2.
        if (!Helper_Sync.checkEnabled(mContext, "manual_training")) {
            item = new SyncMaster();
            // Half-hour interval, 1,800,000 ms, with flag 1.
            item.setMaster("manual_training", "New Training Records", 2, 0, Helper_UP_TM_Manual.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_tm_assessment")) {
            item = new SyncMaster();
            // Half-hour interval, 1,800,000 ms, with flag 1.
            item.setMaster("up_tm_assessment", "Training Assessment", 2, 0, Helper_TM_Assessment.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_profilePicture")) {
            item = new SyncMaster();
            // Five-minute interval, 300,000 ms, with flag 1.
            item.setMaster("up_profilePicture", "Update Profile Picture", 2, 0, Helper_ProfilePicture.class.getName(), F_MINUTE * 5L, 00L, 00L, 1);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_si_weeklyInspection")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 0.
            item.setMaster("up_si_weeklyInspection", "Weekly Inspection Push", 2, 0, Helper_SI_WeeklyInspection.class.getName(), F_MINUTE * 10L, 00L, 00L, 0);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_ep_employeetermination")) {
            item = new SyncMaster();
            // Half-hour interval. The label reads "Employee Status Change" for the termination
            // helper.
            item.setMaster("up_ep_employeetermination", "Employee Status Change", 2, 0, Helper_EmployeeTermination.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }


        if (!Helper_Sync.checkEnabled(mContext, "up_hdp_discipline")) {
            item = new SyncMaster();
            // Plain F_HOUR, 3,600,000 ms, with flag 1.
            item.setMaster("up_hdp_discipline", "Employee Discipline Push", 2, 0, Helper_EmployeeDiscipline.class.getName(), F_HOUR, 00L, 00L, 1);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_tof_request")) {
            item = new SyncMaster();
            // Half-hour interval with flag 0.
            item.setMaster("up_tof_request", "Employee Time-Off Push", 2, 0, Helper_EmployeeTOF.class.getName(), F_MINUTE * 30L, 00L, 00L, 0);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_sub_warning")) {
            item = new SyncMaster();
            // Four hours, 14,400,000 ms, with flag 1.
            item.setMaster("up_sub_warning", "Supplier Warning Push", 2, 0, Helper_SUB_Warning.class.getName(), F_HOUR * 4, 00L, 00L, 1);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_sub_diary")) {
            item = new SyncMaster();
            // Four hours with flag 1, the same as the warning entry.
            item.setMaster("up_sub_diary", "Supplier Diary Push", 2, 0, Helper_SUB_Diary.class.getName(), F_HOUR * 4, 00L, 00L, 1);
            syncList.add(item);
        }

        //Equipment Transfer
        if (!Helper_Sync.checkEnabled(mContext, "up_equipmentTransfer")) {
            item = new SyncMaster();
            // Four hours, 14,400,000 ms, with flag 1.
            item.setMaster("up_equipmentTransfer", "Equipment Transfers", 2, 0, Helper_EquipmentTransfer.class.getName(), F_HOUR * 4, 00L, 00L, 1);
            syncList.add(item);
        }

        //Equipment Move
        if (!Helper_Sync.checkEnabled(mContext, "up_EQ_locationTransfer")) {
            item = new SyncMaster();
            // The key keeps the capital "EQ" as "up_EQ_locationTransfer". The interval is four
            // hours.
            item.setMaster("up_EQ_locationTransfer", "Equipment Moves", 2, 0, Helper_EQ_LocationTransfer.class.getName(), F_HOUR * 4, 00L, 00L, 1);
            syncList.add(item);
        }

        //Equipment Check Out
        if (!Helper_Sync.checkEnabled(mContext, "up_equipment_checkout")) {
            item = new SyncMaster();
            // Half-hour interval, 1,800,000 ms, with flag 1.
            item.setMaster("up_equipment_checkout", "Equipment Check Outs", 2, 0, Helper_EQ_CheckOut.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }

        //Equipment Check In
        if (!Helper_Sync.checkEnabled(mContext, "up_equipment_checkin")) {
            item = new SyncMaster();
            // Half-hour interval, matching check outs.
            item.setMaster("up_equipment_checkin", "Equipment Check Ins", 2, 0, Helper_EQ_CheckIn.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }

        //Equipment Inventory
        if (!Helper_Sync.checkEnabled(mContext, "up_eq_inventory")) {
            item = new SyncMaster();
            // Hourly, 3,600,000 ms, with flag 0.
            item.setMaster("up_eq_inventory", "Equipment Inventory", 2, 0, Helper_UP_EQ_Inventory.class.getName(), F_HOUR, 00L, 00L, 0);
            syncList.add(item);
        }

        //T&A Check In
        if (!Helper_Sync.checkEnabled(mContext, "up_ta_checkin")) {
            item = new SyncMaster();
            // Five minutes, 300,000 ms, with flag 0.
            item.setMaster("up_ta_checkin", "T & A Check Ins", 2, 0, Helper_TA_CheckIn.class.getName(), F_MINUTE * 5L, 00L, 00L, 0);
            syncList.add(item);
        }

        //Events Controller
        if (!Helper_Sync.checkEnabled(mContext, "up_events")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 1.
            item.setMaster("up_events", "Event Handler", 2, 0, Helper_Events.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        //Toolbox Push
        if (!Helper_Sync.checkEnabled(mContext, "up_toolbox")) {
            item = new SyncMaster();
            // Hourly with flag 1.
            item.setMaster("up_toolbox", "Toolbox Push", 2, 0, Helper_UP_Toolbox.class.getName(), F_HOUR, 00L, 00L, 1);
            syncList.add(item);
        }

        //Orientations Push
        if (!Helper_Sync.checkEnabled(mContext, "up_orientation")) {
            item = new SyncMaster();
            // Hourly with flag 1, matching the toolbox entry.
            item.setMaster("up_orientation", "Orientation Push", 2, 0, Helper_UP_Orientation.class.getName(), F_HOUR, 00L, 00L, 1);
            syncList.add(item);
        }

        //Local Audit
        if (!Helper_Sync.checkEnabled(mContext, "up_ia_audit")) {
            item = new SyncMaster();
            // Ten minutes with flag 0.
            item.setMaster("up_ia_audit", "Local Audit", 2, 0, Helper_IA_Audit.class.getName(), F_MINUTE * 10L, 00L, 00L, 0);
            syncList.add(item);
        }

        //Local WI Inspection
        if (!Helper_Sync.checkEnabled(mContext, "up_wi_inspection")) {
            item = new SyncMaster();
            // Ten minutes with flag 0.
            item.setMaster("up_wi_inspection", "Local WI Inspection", 2, 0, Helper_WI_Inspection.class.getName(), F_MINUTE * 10L, 00L, 00L, 0);
            syncList.add(item);
        }

        //Local DSE Assessment
        if (!Helper_Sync.checkEnabled(mContext, "up_dse_assessment")) {
            item = new SyncMaster();
            // Ten minutes with flag 0.
            item.setMaster("up_dse_assessment", "Local DSE Assessment", 2, 0, Helper_DSE_Assessment.class.getName(), F_MINUTE * 10L, 00L, 00L, 0);
            syncList.add(item);
        }

        //Stock assign
        if (!Helper_Sync.checkEnabled(mContext, "up_stk_assign")) {
            item = new SyncMaster();
            // Hourly with flag 0, as for all four stock entries that follow.
            item.setMaster("up_stk_assign", "Stock Assignments", 2, 0, Helper_UP_STKAssign.class.getName(), F_HOUR, 00L, 00L, 0);
            syncList.add(item);
        }

        //Stock order
        if (!Helper_Sync.checkEnabled(mContext, "up_stk_order")) {
            item = new SyncMaster();
            // Hourly, 3,600,000 ms, with flag 0.
            item.setMaster("up_stk_order", "Stock Order", 2, 0, Helper_UP_STK_Order.class.getName(), F_HOUR, 00L, 00L, 0);
            syncList.add(item);
        }

        //Stock transfer
        if (!Helper_Sync.checkEnabled(mContext, "up_stk_transfer")) {
            item = new SyncMaster();
            // Hourly, 3,600,000 ms, with flag 0.
            item.setMaster("up_stk_transfer", "Stock Transfers", 2, 0, Helper_UP_STKTransfer.class.getName(), F_HOUR, 00L, 00L, 0);
            syncList.add(item);
        }

        //STK ADD
        if (!Helper_Sync.checkEnabled(mContext, "up_stk_add")) {
            item = new SyncMaster();
            // Hourly, 3,600,000 ms, with flag 0.
            item.setMaster("up_stk_add", "Add Stock", 2, 0, Helper_UP_STK_AddStock.class.getName(), F_HOUR, 00L, 00L, 0);
            syncList.add(item);
        }

        //Stock Take
        if (!Helper_Sync.checkEnabled(mContext, "Stock_Takes")) {
            item = new SyncMaster();
            // Half-hour interval with flag 1, unlike the hourly 0-flag stock entries above it.
            item.setMaster("Stock_Takes", "Stock Takes", 2, 0, Helper_UP_Stock_Takes.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }

        // equipment decommissions
        if (!Helper_Sync.checkEnabled(mContext, "up_eq_decom")) {
            item = new SyncMaster();
            // F_HOUR * 4L gives the same 14,400,000 ms as F_HOUR * 4 elsewhere. The L suffix
            // changes nothing because F_HOUR already unboxes to a long.
            item.setMaster("up_eq_decom", "Equipment Decommissions", 2, 0, Helper_EQ_Decommission.class.getName(), F_HOUR * 4L, 00L, 00L, 1);
            syncList.add(item);
        }

        // equipment recommissions
        if (!Helper_Sync.checkEnabled(mContext, "up_eq_recom")) {
            item = new SyncMaster();
            // Four hours with flag 1, matching decommissions.
            item.setMaster("up_eq_recom", "Equipment Re-commissions", 2, 0, Helper_EQ_Recommission.class.getName(), F_HOUR * 4L, 00L, 00L, 1);
            syncList.add(item);
        }

        // equipment inspections
        if (!Helper_Sync.checkEnabled(mContext, "up_eqi_inspection")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 1.
            item.setMaster("up_eqi_inspection", "Equipment Inspection", 2, 0, Helper_EQI_Inspection.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // equipment maintenance
        if (!Helper_Sync.checkEnabled(mContext, "up_eqm_maintenance")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 1.
            item.setMaster("up_eqm_maintenance", "Equipment Maintenance", 2, 0, Helper_EQM_Maintenance.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_order")) {
            item = new SyncMaster();
            // The label starts with the %WOLABEL% token, passed as written. The interval is ten
            // minutes.
            item.setMaster("up_wo_order", "%WOLABEL% Upload", 2, 0, Helper_UP_WO_Order.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order comment upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_comment")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 1.
            item.setMaster("up_wo_comment", "%WOLABEL% Comment Upload", 2, 0, Helper_UP_WO_Comment.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order photo upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_photo")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 1.
            item.setMaster("up_wo_photo", "%WOLABEL% Photo Upload", 2, 0, Helper_UP_WO_Photo.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order status upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_status")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 1.
            item.setMaster("up_wo_status", "%WOLABEL% Status Change", 2, 0, Helper_UP_WO_Status.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order read upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_read")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 1.
            item.setMaster("up_wo_read", "%WOLABEL% Read Notifications", 2, 0, Helper_UP_WO_Read.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order elements upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_element")) {
            item = new SyncMaster();
            // The label "%WOLABEL% Elements" is the same label the matching entry with a trailing
            // name uses, but the key here is "up_wo_element".
            item.setMaster("up_wo_element", "%WOLABEL% Elements", 2, 0, Helper_UP_WO_Element.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order CC upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_cc")) {
            item = new SyncMaster();
            // The label matches the wo_cc entry's label, but the key and helper differ.
            item.setMaster("up_wo_cc", "%WOLABEL% Interested Parties", 2, 0, Helper_UP_WO_CC.class.getName(), F_MINUTE * 10L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order TER upload
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_time_management")) {
            item = new SyncMaster();
            // Half-hour interval. The key is "up_wo_time_management" and the helper is
            // Helper_UP_TER_Time.
            item.setMaster("up_wo_time_management", "Time Managment Item", 2, 0, Helper_UP_TER_Time.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }

        // work order signature
        if (!Helper_Sync.checkEnabled(mContext, "up_wo_signature")) {
            item = new SyncMaster();
            // Half-hour interval, 1,800,000 ms, with flag 1.
            item.setMaster("up_wo_signature", "%WOLABEL%  signature", 2, 0, Helper_UP_WO_Signature.class.getName(), F_MINUTE * 30L, 00L, 00L, 1);
            syncList.add(item);
        }

        // FLRA Record
        if (!Helper_Sync.checkEnabled(mContext, "up_flra_record")) {
            item = new SyncMaster();
            // Ten minutes with flag 0.
            item.setMaster("up_flra_record", "FLRA Records", 2, 0, Helper_FLRA_record.class.getName(), F_MINUTE * 10L, 00L, 00L, 0);
            syncList.add(item);
        }

        // Safety Observation Record
        if (!Helper_Sync.checkEnabled(mContext, "up_so_record")) {
            item = new SyncMaster();
            // Ten minutes with flag 0, matching the FLRA entry.
            item.setMaster("up_so_record", "Safety Observations", 2, 0, Helper_SO_record.class.getName(), F_MINUTE * 10L, 00L, 00L, 0);
            syncList.add(item);
        }

        /////////////////////START - Security Management - SEC//////////////////////////////////////////////
        //pull security checkpoint
        if (!Helper_Sync.checkEnabled(mContext, "pull_sec_checkpoint")) {
            item = new SyncMaster();
            // Type-1 entries resume here after the type-2 group. Order follows only the position
            // of each block, not the type.
            item.setMaster("pull_sec_checkpoint", "Security Checkpoints", 1, 0, Helper_SEC_Checkpoint.class.getName(), F_DAY, 00L, 00L, 0, "SEC_CheckPoint");
            syncList.add(item);
        }

        //pull security patrol checkpoint
        if (!Helper_Sync.checkEnabled(mContext, "pull_sec_patrolCP")) {
            item = new SyncMaster();
            // Daily with flag 0. The key "pull_sec_patrolCP" pairs with the trailing name
            // "SEC_PatrolCheckpoint".
            item.setMaster("pull_sec_patrolCP", "Patrol Schedule", 1, 0, Helper_SEC_PatrolCheckpoint.class.getName(), F_DAY, 00L, 00L, 0, "SEC_PatrolCheckpoint");
            syncList.add(item);
        }

        //pull security patrol
        if (!Helper_Sync.checkEnabled(mContext, "pull_sec_patrol")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "SEC_Patrol".
            item.setMaster("pull_sec_patrol", "Security Patrols", 1, 0, Helper_SEC_Patrol.class.getName(), F_DAY, 00L, 00L, 0, "SEC_Patrol");
            syncList.add(item);
        }

        ////SEC Question
        if (!Helper_Sync.checkEnabled(mContext, "pull_sec_question")) {
            item = new SyncMaster();
            // Daily with flag 0. The trailing name is "SEC_Questions".
            item.setMaster("pull_sec_question", "Patrol Checks", 1, 0, Helper_SEC_Questions.class.getName(), F_DAY, 00L, 00L, 0, "SEC_Questions");
            syncList.add(item);
        }

        //UP_Sec_patrol
        if (!Helper_Sync.checkEnabled(mContext, "up_sec_patrol")) {
            item = new SyncMaster();
            // Type 2, hourly (3,600,000 ms), with flag 0.
            item.setMaster("up_sec_patrol", "Completed Patrols", 2, 0, Helper_UP_SEC_Patrol.class.getName(), F_HOUR, 00L, 00L, 0);
            syncList.add(item);
        }


        //////////////////// start LW //////////////////
        //UP_LoneWorker
        if (!Helper_Sync.checkEnabled(mContext, "UP_LoneWorker")) {
            item = new SyncMaster();
            // Five minutes, 300,000 ms, with flag 0. The key is upper-case "UP_LoneWorker".
            item.setMaster("UP_LoneWorker", "Lone worker", 2, 0, Helper_LW.class.getName(), F_MINUTE * 5L, 00L, 00L, 0);
            syncList.add(item);
        }

        if (!Helper_Sync.checkEnabled(mContext, "up_error_notifier")) {
            item = new SyncMaster();
            // Five minutes with flag 1.
            item.setMaster("up_error_notifier", "Error", 2, 0, Helper_ErrorNotifier.class.getName(), F_MINUTE * 5L, 00L, 00L, 1);
            syncList.add(item);
        }


        ////LW Project Settings
        if (!Helper_Sync.checkEnabled(mContext, "LW_ProjectSettings")) {
            item = new SyncMaster();
            // Type 1, daily, with flag 0. It follows the type-2 entries, as block order dictates.
            item.setMaster("LW_ProjectSettings", "Lone Worker Settings", 1, 0, Helper_LW_ProjectSettings.class.getName(), F_DAY, 00L, 00L, 0, "LW_ProjectSettings");
            syncList.add(item);
        }

        //////////////////// start RR //////////////////
        ////RR templates
        if (!Helper_Sync.checkEnabled(mContext, "RR_Templates")) {
            item = new SyncMaster();
            // Daily with flag 0, as for every RR entry with a trailing name in this group.
            item.setMaster("RR_Templates", "RR Templates", 1, 0, Helper_RR_Templates.class.getName(), F_DAY, 00L, 00L, 0, "RR_Templates");
            syncList.add(item);
        }

        ////RR category
        if (!Helper_Sync.checkEnabled(mContext, "RR_Category")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_Category".
            item.setMaster("RR_Category", "RR Category", 1, 0, Helper_RR_Category.class.getName(), F_DAY, 00L, 00L, 0, "RR_Category");
            syncList.add(item);
        }

        ////RR risk
        if (!Helper_Sync.checkEnabled(mContext, "RR_Risk")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_Risk".
            item.setMaster("RR_Risk", "RR Risk", 1, 0, Helper_RR_Risk.class.getName(), F_DAY, 00L, 00L, 0, "RR_Risk");
            syncList.add(item);
        }

        ////RR riskItem
        if (!Helper_Sync.checkEnabled(mContext, "RR_RiskItem")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_RiskItem".
            item.setMaster("RR_RiskItem", "RR Risk Item", 1, 0, Helper_RR_RiskItem.class.getName(), F_DAY, 00L, 00L, 0, "RR_RiskItem");
            syncList.add(item);
        }

        ////RR Risk Item Master
        if (!Helper_Sync.checkEnabled(mContext, "RR_RiskItemMaster")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_RiskItemMaster".
            item.setMaster("RR_RiskItemMaster", "RR Risk Item Master", 1, 0, Helper_RR_RiskItemMaster.class.getName(), F_DAY, 00L, 00L, 0, "RR_RiskItemMaster");
            syncList.add(item);
        }

        ////RR PPE
        if (!Helper_Sync.checkEnabled(mContext, "RR_PPE")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_PPE".
            item.setMaster("RR_PPE", "RR PPE", 1, 0, Helper_RR_PPE.class.getName(), F_DAY, 00L, 00L, 0, "RR_PPE");
            syncList.add(item);
        }

        ////RR PPE Master
        if (!Helper_Sync.checkEnabled(mContext, "RR_PPE_Master")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_PPE_Master".
            item.setMaster("RR_PPE_Master", "RR PPE Master", 1, 0, Helper_RR_PPE_Master.class.getName(), F_DAY, 00L, 00L, 0, "RR_PPE_Master");
            syncList.add(item);
        }

        ////RR Links
        if (!Helper_Sync.checkEnabled(mContext, "RR_Links")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_Links".
            item.setMaster("RR_Links", "RR Links", 1, 0, Helper_RR_Links.class.getName(), F_DAY, 00L, 00L, 0, "RR_Links");
            syncList.add(item);
        }

        ////RR Hazard
        if (!Helper_Sync.checkEnabled(mContext, "RR_Hazard")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_Hazard".
            item.setMaster("RR_Hazard", "RR Hazard", 1, 0, Helper_RR_Hazard.class.getName(), F_DAY, 00L, 00L, 0, "RR_Hazard");
            syncList.add(item);
        }

        ////RR Hazard Master
        if (!Helper_Sync.checkEnabled(mContext, "RR_Hazard_Master")) {
            item = new SyncMaster();
            // The key and trailing name "RR_Hazard_Master" use an underscore that the helper name
            // Helper_RR_HazardMaster lacks.
            item.setMaster("RR_Hazard_Master", "RR Hazard Master", 1, 0, Helper_RR_HazardMaster.class.getName(), F_DAY, 00L, 00L, 0, "RR_Hazard_Master");
            syncList.add(item);
        }

        ////RR affected parties
        if (!Helper_Sync.checkEnabled(mContext, "RR_AffectedParties")) {
            item = new SyncMaster();
            // The key is spelled "RR_AffectedParties" while the helper is
            // Helper_RR_AfectedParties. Each is used as written.
            item.setMaster("RR_AffectedParties", "RR affected", 1, 0, Helper_RR_AfectedParties.class.getName(), F_DAY, 00L, 00L, 0, "RR_AffectedParties");
            syncList.add(item);
        }

        ////RR affected parties master
        if (!Helper_Sync.checkEnabled(mContext, "RR_AffectedParties_Master")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_AffectedParties_Master".
            item.setMaster("RR_AffectedParties_Master", "RR affected parties master", 1, 0, Helper_RR_AfectedParties_Master.class.getName(), F_DAY, 00L, 00L, 0, "RR_AffectedParties_Master");
            syncList.add(item);
        }

        ////RR training
        if (!Helper_Sync.checkEnabled(mContext, "RR_Training")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_Training".
            item.setMaster("RR_Training", "RR training", 1, 0, Helper_RR_Training.class.getName(), F_DAY, 00L, 00L, 0, "RR_Training");
            syncList.add(item);
        }

        ////RR_supervisors
        if (!Helper_Sync.checkEnabled(mContext, "RR_supervisors")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_supervisors".
            item.setMaster("RR_supervisors", "RR supervisors", 1, 0, Helper_RR_Supervisors.class.getName(), F_DAY, 00L, 00L, 0, "RR_supervisors");
            syncList.add(item);
        }

        ////RR_Permits
        if (!Helper_Sync.checkEnabled(mContext, "RR_Permits")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_Permits".
            item.setMaster("RR_Permits", "RR permits", 1, 0, Helper_RR_Permits.class.getName(), F_DAY, 00L, 00L, 0, "RR_Permits");
            syncList.add(item);
        }

        ////RR_Permits_Master
        if (!Helper_Sync.checkEnabled(mContext, "RR_Permits_Master")) {
            item = new SyncMaster();
            // Daily with flag 0. Key and trailing name are both "RR_Permits_Master".
            item.setMaster("RR_Permits_Master", "RR permits master", 1, 0, Helper_RR_Permits_Master.class.getName(), F_DAY, 00L, 00L, 0, "RR_Permits_Master");
            syncList.add(item);
        }

        //UP_RR Risk
        if (!Helper_Sync.checkEnabled(mContext, "up_RR_Risk")) {
            item = new SyncMaster();
            // Type 2 at F_DAY = 86,400,000 ms. The ten daily type-2 RR entries here are the
            // longest type-2 intervals; every other type-2 entry is at most F_HOUR * 4.
            item.setMaster("up_RR_Risk", "Push RR Risk", 2, 0, Helper_UP_RR_Risk.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskItem
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskItem")) {
            item = new SyncMaster();
            // Daily type 2 with flag 0.
            item.setMaster("up_RiskItem", "Push RR Risk Item", 2, 0, Helper_UP_RiskItem.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskHazard
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskHazard")) {
            item = new SyncMaster();
            // Daily type 2 with flag 0.
            item.setMaster("up_RiskHazard", "Push RR Risk Hazard", 2, 0, Helper_UP_RiskHazard.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskPPE
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskPPE")) {
            item = new SyncMaster();
            // Daily type 2 with flag 0.
            item.setMaster("up_RiskPPE", "Push RR Risk PPE", 2, 0, Helper_UP_RiskPPE.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskCA
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskCA")) {
            item = new SyncMaster();
            // The key "up_RiskCA" pairs with Helper_UP_RiskCorrectiveAction. The interval is
            // daily.
            item.setMaster("up_RiskCA", "Push RR Risk Corrective Action", 2, 0, Helper_UP_RiskCorrectiveAction.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskEQ
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskEQ")) {
            item = new SyncMaster();
            // The key "up_RiskEQ" pairs with Helper_UP_RiskEquipmentApplicable. The interval is
            // daily.
            item.setMaster("up_RiskEQ", "Push RR Risk EQ", 2, 0, Helper_UP_RiskEquipmentApplicable.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskTraining
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskTraining")) {
            item = new SyncMaster();
            // Daily type 2 with flag 0.
            item.setMaster("up_RiskTraining", "Push RR Training", 2, 0, Helper_UP_RiskTraining.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskAffectedParties
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskAffectedParties")) {
            item = new SyncMaster();
            // The key "up_RiskAffectedParties" pairs with Helper_UP_RiskAfectedParties, each
            // spelled as written.
            item.setMaster("up_RiskAffectedParties", "Push RR Affected", 2, 0, Helper_UP_RiskAfectedParties.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskSuper
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskSupervisors")) {
            item = new SyncMaster();
            // The key "up_RiskSupervisors" pairs with Helper_UP_RiskAccountability and the label
            // "Push RR Accountability".
            item.setMaster("up_RiskSupervisors", "Push RR Accountability", 2, 0, Helper_UP_RiskAccountability.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }

        //UP_RiskPermits
        if (!Helper_Sync.checkEnabled(mContext, "up_RiskPermits")) {
            item = new SyncMaster();
            // Daily type 2 with flag 0, the last RR entry.
            item.setMaster("up_RiskPermits", "Push RR Permits", 2, 0, Helper_UP_RiskPermits.class.getName(), F_DAY, 00L, 00L, 0);
            syncList.add(item);
        }



        //////// upload sync SBO

        if (!Helper_Sync.checkEnabled(mContext, "up_sbo_audit")) {
            item = new SyncMaster();
            // Ten minutes, 600,000 ms, with flag 0.
            item.setMaster("up_sbo_audit", "Local SBO", 2, 0, Helper_SBO_Audit.class.getName(), F_MINUTE * 10L, 00L, 00L, 0);
            // This is the last add before the whole list, in source order, is passed to
            // Helper_Sync.insertSyncList2 in a single call.
            syncList.add(item);
        }


        //InitialSync Items
        Helper_Sync.insertSyncList2(mContext, syncList);

    }


}
