/*
 * Runs a background sync pass in three stages: decide whether to run, invoke each configured sync
 * step, then record traffic, run daily cleanup and process notifications. onPerformSync skips the
 * pass while a listed control app is in the foreground, or while another pass began within ten
 * minutes. It persists the running flag and start time that SyncCheck reads. Each SyncMaster entry
 * names a helper class whose doSync is called reflectively with its own SyncHistory. Per-app byte
 * counters are then compared with stored DataControl snapshots, and the differences are added to
 * today's DataUsage record.
 */
package com.tormevel.flexconnector.sync;

import android.accounts.Account;
import android.app.ActivityManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.Context;
import android.content.SyncResult;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;

import com.tormevel.flexconnector.util.UpdateSyncRunnable;
import com.tormevel.flexconnector.util.notifications.EQINotifications;
import com.tormevel.flexconnector.util.notifications.EQMNotifications;
import com.tormevel.flexconnector.util.notifications.TaskNotifications;
import com.tormevel.flexlibrary.content.helper.Helper_DataControl;
import com.tormevel.flexlibrary.content.helper.Helper_DataUsage;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.data.Helper_WorkOrder;
import com.tormevel.flexlibrary.content.helper.data.cleaning.Helper_CLSTask;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.DataControl;
import com.tormevel.flexlibrary.content.model.utilities.DataUsage;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.flexlibrary.sync.Constants;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Date;
import com.tormevel.utilities.util_Device;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_String;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Define a sync adapter for the app.
 */
class SyncAdapter extends AbstractThreadedSyncAdapter {
    public static final String TAG = SyncAdapter.class.getSimpleName();
    private static final boolean DEBUG = false;
    /**
     * Preference key for the millisecond time of the last cleanup, checked against a 24-hour
     * window near the end of onPerformSync.
     */
    private static final String LAST_CLEANUP_TIME = "last_clean_up_time";
    /**
     * Constructor.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        context.getContentResolver();
    }

    /**
     * Constructor.
     */
    public SyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        context.getContentResolver();
    }

    /**
     * Called by the Android system in response to a request to run the sync adapter. The work
     * required to read data from the network, parse it, and store it in the content provider is
     * done here. Extending AbstractThreadedSyncAdapter ensures that all methods within SyncAdapter
     * run on a background thread. For this reason, blocking I/O and other long-running tasks can be
     * run <em>in situ</em>, and you don't have to set up a separate thread for them.
     *
     * <p>This is where we actually perform any work required to perform a sync.
     * {@link AbstractThreadedSyncAdapter} guarantees that this will be called on a non-UI thread,
     * so it is safe to peform blocking I/O here.
     *
     * <p>The syncResult argument allows you to pass information back to the method that triggered
     * the sync.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        long sent = 0;
        long recieved = 0;
        long sentTotal = 0;
        long recievedTotal = 0;

        Context cx = getContext();
        ConnectionState cState = util_Persist.retrieveConnectionState(cx);

        // When the byPass extra is true (default false), both skip checks below are ignored and
        // the pass always runs.
        Boolean __PASS = extras.getBoolean("byPass", false);

        L.i("SYNC", "By Pass - " + __PASS);


        ActivityManager am = (ActivityManager)cx.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the top task is requested. Since API 21 this call returns just the caller's own
        // tasks, so the check may only see this app.
        List< ActivityManager.RunningTaskInfo > v = am.getRunningTasks(1);

        // Skip while a control app is in the foreground, unless bypassed
        if (v.size() > 0) {
            // The top activity's package is matched against Constants.CONTROL_APPS. On a match the
            // pass ends after clearing the sync notification, before any state is persisted.
            String packageName = am.getRunningTasks(1).get(0).topActivity.getPackageName();
            if (util_String.in_array(Arrays.asList(Constants.CONTROL_APPS), packageName) && !__PASS)
            {

                L.i("SYNC", "Skip - " + packageName);
                util_Persist.cancelSyncNotification(cx);
                return;
            }
        }

        boolean bool = util_Persist.retrieveSyncState(cx);

        // Skip if another sync started within the last 10 minutes, unless bypassed
        if (bool){
            Long syncRunTime = util_Persist.retrieveSyncTime(cx);
            // Example: a stored start 8 minutes old is newer than now minus 600000 ms, so the pass
            // is skipped. At 11 minutes the flag is treated as stale and the pass proceeds. This
            // window is longer than SyncCheck's five minutes.
            if (syncRunTime > System.currentTimeMillis() - 10*60*1000 && ! __PASS){
                L.i("SYNC", "Skip Active " + util_Date.getDate(syncRunTime,"", true));
                util_Persist.cancelSyncNotification(cx);

                return;
            }
        }

        // Sync Status
        UpdateSyncRunnable.UpdaterValues __SYNCINFO = new UpdateSyncRunnable.UpdaterValues();


        // The flag and start time are written before any work, so later triggers and SyncCheck see
        // this pass as active while it runs.
        util_Persist.storeSyncState(cx);
        util_Persist.storeSyncTime(cx,System.currentTimeMillis());

        int __COUNT = Helper_Sync.getSyncCount(cx);

        L.i("SYNC", "Link Count : " + __COUNT);

        // An empty sync table is repopulated through SyncUtils.InitSyncMaster before the list is
        // read, so even a first run has steps to process.
        if (__COUNT == 0) {
       	  L.i("SYNC", "...... Resetting Master " );
       	  SyncUtils.InitSyncMaster(cx);
        }

       try {
            // Entries run one after another in the order returned. A failure caught inside the
            // loop is logged, and the loop moves on to the next entry.
            ArrayList<SyncMaster> synclist = Helper_Sync.getSyncProcessList(cx);

            L.i("SYNC", "Process Run " + synclist.size());

            for (SyncMaster  sync : synclist){
                L.i("SYNC", "Processing .... " + sync.getDisplayname());
          	  // update notification text

                util_Persist.updateSyncNotification(cx,util_Customer.replaceVariables(cx,sync.getDisplayname()));
                // Each step gets a history record that starts at result 0 and 0 records. The
                // record is passed to the helper, and this method does not save it itself.
                SyncHistory syncHistory = new SyncHistory();
                syncHistory.setName(sync.getName());
                syncHistory.setDate(System.currentTimeMillis());
                syncHistory.setResult(0);
                syncHistory.setRecords(0);

                // Each sync entry names a helper class whose doSync method is invoked reflectively
                try {
                    Class c = null;
                    Object o = null;
                    Method m = null;
                    c = Class.forName(sync.getHelper());
                    try {
                        // If instantiation fails, o stays null. invoke then works only for a
                        // static doSync; otherwise it throws NullPointerException, which the outer
                        // catch receives, ending the remaining entries.
                        o = c.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                        L.i("SYNC", "InstantiationException: " + sync.getDisplayname() );
                    }
                    // The helper must declare a public doSync(Context, ConnectionState,
                    // SyncMaster, SyncHistory, Boolean). getMethod sees only public methods, and
                    // the last parameter must be the boxed Boolean.
                    m = c.getMethod("doSync", Context.class, ConnectionState.class, SyncMaster.class, SyncHistory.class, Boolean.class);

                    // The final argument is always false here. Exceptions thrown inside doSync
                    // arrive wrapped as InvocationTargetException and are only logged.
                    m.invoke(o, cx, cState, sync, syncHistory, false);

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    L.i("SYNC", "ClassNotFoundException: " + sync.getDisplayname() );
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    L.i("SYNC", "NoSuchMethodException: " + sync.getDisplayname() );
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    L.i("SYNC", "IllegalArgumentException: " + sync.getDisplayname() );
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    L.i("SYNC", "IllegalAccessException: " + sync.getDisplayname() );
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    L.i("SYNC", "InvocationTargetException: " + sync.getDisplayname() );
                }
            }
        } catch (Exception e) {
            // Reached for failures outside the per-entry catches, such as reading the process
            // list. Any remaining entries are skipped, but traffic and cleanup below still run.
            L.i("SYNC", "Sync Process Failed");
       } finally {
            // Clears the notification whether the loop finished or failed.
            util_Persist.cancelSyncNotification(cx);
            __SYNCINFO.isRunning = false;
        }

        // If today has no usage row, one is built from today's date parts with a timestamp fixed
        // at 09:00:00 local time. It is then saved and given the row id parsed from the insert
        // Uri, so the Update after the loop targets that row.
        DataUsage _USAGE = Helper_DataUsage.getDay(cx);
        if (_USAGE == null)
        {
            _USAGE = new DataUsage();

            Calendar cal = Calendar.getInstance();
            _USAGE.setDay(cal.get(Calendar.DAY_OF_MONTH));
            // Calendar months are zero-based, so March is stored as 3.
            _USAGE.setMonth(cal.get(Calendar.MONTH)+1);
            _USAGE.setYear(cal.get(Calendar.YEAR));

            cal.set(Calendar.HOUR_OF_DAY, 9);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            _USAGE.setDate(cal.getTimeInMillis());

            Uri u = Helper_DataUsage.Save(cx, _USAGE);
            _USAGE.setUsageId((int) ContentUris.parseId(u));

        }

        // Add the traffic of each com.tormevel.flex app since the last recorded totals to today's usage
        List<ApplicationInfo> packages = null;
        PackageManager pm = cx.getPackageManager();
        packages = pm.getInstalledApplications(0);

       for (ApplicationInfo app: packages) {

           // Matching is a substring test on the package name, so every installed package
           // containing the prefix is counted.
           if (app.packageName.contains("com.tormevel.flex")) {
               L.i("TRAFFIC", app.packageName);

               DataControl _control = Helper_DataControl.getControl(cx,app.packageName);

               boolean __NEW = false;

               if (_control == null){
                   _control = new DataControl();
                   _control.setApp(app.packageName);
                   __NEW = true;
                   L.i("TRAFFIC", "new ");
               }

               // TrafficStats counters are cumulative since boot, so the delta from the stored
               // snapshot is the traffic since the last pass. Example: snapshot 10000 and current
               // 12500 add 2500 to today's send. After a reboot the counter restarts below the
               // snapshot: the negative delta is dropped and the snapshot resets to the new value.
               long diff = TrafficStats.getUidTxBytes(app.uid) - _control.getSend();

               _control.setSend(TrafficStats.getUidTxBytes(app.uid));

               if (diff >= 0) {
                   _USAGE.setSend(_USAGE.getSend() + diff);
                   L.i("TRAFFIC", (_USAGE.getSend() + diff) + " set send");
               }

               // The received side follows the same snapshot-and-delta rule as the send side
               // above.
               diff = TrafficStats.getUidRxBytes(app.uid) - _control.getRecived();

               _control.setRecived(TrafficStats.getUidRxBytes(app.uid));

               if (diff >= 0) {
                   _USAGE.setRecived(_USAGE.getRecived() + diff);
                   L.i("TRAFFIC",(_USAGE.getRecived() + diff) + " set received");
               }

               // New snapshots are inserted and existing ones updated, keyed by the package name
               // used in getControl.
               if (__NEW)
               {
                   Helper_DataControl.Save(cx, _control);
                   L.i("TRAFFIC","SAve control");
               }
               else {
                   Helper_DataControl.Update(cx, _control);
                   L.i("TRAFFIC","Update control");
               }


           }
       }

        // Today's totals are written once, after every matching app has been added.
        Helper_DataUsage.Update(cx, _USAGE);

        L.i("TRAFFIC","Sent: " + sent + " , Received: " + recieved);
        L.i("TRAFFIC","SentTotal: " + sentTotal + " , ReceivedTotal: " + recievedTotal);

        // Run cleanup at most once a day
        if (util_Persist.retrieveLong(cx,LAST_CLEANUP_TIME) < (System.currentTimeMillis() - (24 * 60 * 60 * 1000))  ) {
            util_Persist.storeCleanupState(cx);
            util_Persist.storeLong(cx,LAST_CLEANUP_TIME, System.currentTimeMillis());
            try {
               Helper_WorkOrder.doCleanup(cx);
               Helper_CLSTask.doCleanup(cx);
            } catch (Exception ex) {
            } finally {
                util_Persist.cancelSyncNotification(cx);
            }

        }

        // Notifications are processed only with a stored session whose eid is positive. Each
        // product's notifications run only when that product's package is installed.
        Session sess = util_Persist.retrieveSession(cx);
        // check for eq product message

        if (sess != null && sess.getSession_eid() > 0){
            if (util_Device.appInstalled("com.tormevel.flexeq", cx)) {
                EQMNotifications.processNotifications(cx,sess);
                EQINotifications.processNotifications(cx,sess);
            }
            if (util_Device.appInstalled("com.tormevel.flextask", cx)) {
                TaskNotifications.processNotifications(cx, sess);

            }
        }

        return;

    }

    /**
     * Walks the running processes and returns the first one with foreground importance that
     * isRunningService does not report as hosting a service, or null if none match.
     */
    private ActivityManager.RunningAppProcessInfo getForegroundApp() {
        ActivityManager.RunningAppProcessInfo result=null, info=null;
        Context mContext = null;

        ActivityManager mActivityManager = null;

        if (mActivityManager == null)
            mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while(i.hasNext()){
            info = i.next();
            if(info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !isRunningService(info.processName)){
                result=info;
                break;
            }
        }
        return result;
    }

    /**
     * Returns true when any running service's process name equals the given name. A null or empty
     * name returns false without querying.
     */
    private boolean isRunningService(String processname){
        boolean isService = false;
        if(processname==null || processname.isEmpty()) return false;

        Context mContext = null;

        ActivityManager mActivityManager = null;

        if (mActivityManager == null)
            mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> l = mActivityManager.getRunningServices(9999);
        Iterator<ActivityManager.RunningServiceInfo> i = l.iterator();
        while(i.hasNext()){
            ActivityManager.RunningServiceInfo runningServiceInfo = i.next();

            if(runningServiceInfo.process.equals(processname)){
                isService = true;
                break;
            }
        }
        return isService;
    }

    /**
     * True only when the foreground process has the same name as the given one and either no
     * activity is given or the foreground app's top activity compares equal to it. A null process
     * gives false.
     */
    private boolean isStillActive(
            ActivityManager.RunningAppProcessInfo process, ComponentName activity){
        boolean result=false;
        if(process==null) return false;
        ActivityManager.RunningAppProcessInfo currentFg = getForegroundApp();
        ComponentName currentActivity = getActivityForApp(currentFg);

        if(currentFg!=null){
            if(currentFg.processName.equals(process.processName) && (activity==null ||
                    currentActivity.compareTo(activity)==0)) result=true;
        }
        return result;
    }

    /**
     * Returns the top activity of the first task whose base activity package equals the target's
     * process name. Returns null when the target is null or no task matches.
     */
    private ComponentName getActivityForApp(ActivityManager.RunningAppProcessInfo target){
        ComponentName result=null;
        if(target==null) return result;
        ActivityManager.RunningTaskInfo info=null;
        Context mContext = null;

        ActivityManager mActivityManager = null;

        if (mActivityManager == null)
            mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> l = mActivityManager.getRunningTasks(9999);
        Iterator<ActivityManager.RunningTaskInfo> i = l.iterator();
        while(i.hasNext()){
            info = i.next();
            if(info.baseActivity.getPackageName().equals(target.processName)){
                result=info.topActivity;
                break;
            }
        }
        return result;
    }

}
