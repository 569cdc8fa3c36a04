/*
 * Runs every sync from Helper_Sync.getTimeSync in turn on a background task when the broadcast
 * arrives; it reads no extras. It stores the sync state and start time first, then for each entry
 * logs and shows its display name in the sync notification, builds a fresh history and calls the
 * helper's doSync reflectively with full set to true. The notification is cancelled in finally. No
 * toast is shown, and the result string goes nowhere once returned.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.tormevel.flexconnector.content.provider.utilities.Provider_syncmaster;
import com.tormevel.flexconnector.util.UpdateSyncRunnable;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Persist;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Receiver_SyncTime extends BroadcastReceiver{
	private static final boolean DEBUG = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The connection state is loaded once per broadcast and shared by every sync in the loop.
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		L.i("SYNC","TIME REQUEST RECIEVED");
		SyncTask t = new SyncTask(context,cState);
		t.execute();
		
	}

	private class SyncTask extends AsyncTask<Void, Void, String>{
		Context context;
		ConnectionState cState;
		
		SyncTask(Context c, ConnectionState cs){
			this.context = c;
			this.cState = cs;
		}
	
	@Override
	public String doInBackground(Void... params) {
		UpdateSyncRunnable.UpdaterValues updaterValues = new UpdateSyncRunnable.UpdaterValues();
		// This is stored before the try, so it is set even when getTimeSync throws.
		util_Persist.storeSyncState(this.context);
		util_Persist.storeSyncTime(this.context, System.currentTimeMillis());
		try {
			ArrayList<SyncMaster> synclist;
			
			synclist = Helper_Sync.getTimeSync(this.context);
			Provider_syncmaster smProvider = new Provider_syncmaster();	
			for(SyncMaster sync:synclist){
				L.i("FULL",sync.getDisplayname());
				util_Persist.updateSyncNotification(this.context,util_Customer.replaceVariables(this.context, sync.getDisplayname()));
					
				// Each sync gets its own history, starting with result 0 and 0 records.
				SyncHistory history = new SyncHistory();
				history.setName(sync.getName());
				history.setDate(System.currentTimeMillis());
				history.setResult(0);
				history.setRecords(0);
								
				Class<?> cls;
				// Reflection failures for one entry are only printed, and the loop goes on to the
				// next sync.
				try {
					cls = Class.forName(sync.getHelper());
					Object o = null;
					try {
						o = cls.newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					}
					
					Method method = cls.getMethod("doSync", 	//method name
							Context.class,						//context
							ConnectionState.class,				//ConnectionState
							SyncMaster.class,					//SyncMaster.class
							SyncHistory.class,					//SyncHistory.class
							Boolean.class
							);
					// Time-triggered syncs always pass true for full.
					method.invoke(o,this.context, this.cState, sync,history,true);

				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}//sync loop
			// An exception outside the per-entry catches returns its message instead of this
			// value.
			return "SUCCESS";
		} catch (Exception e) {
			return e.getMessage();
		}	
		finally{
			// The sync notification is cancelled on every exit from the method.
			util_Persist.cancelSyncNotification(this.context);
			updaterValues.isRunning = false;
		}
	}
	
	}//class SyncTask
}
