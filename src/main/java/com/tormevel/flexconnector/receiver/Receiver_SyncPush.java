/*
 * Runs each sync from the upload list in turn on a background task, then shows a toast saying
 * whether it finished. Before the loop it stores the sync state and start time. For each entry it
 * updates the sync notification with the entry's display name, builds a fresh history and calls
 * the entry's helper doSync reflectively with full set to true. The finally block cancels the
 * notification whether the loop succeeds or fails. The returned string, "SUCCESS" or an exception
 * message, picks the toast.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tormevel.flexconnector.content.provider.utilities.Provider_syncmaster;
import com.tormevel.flexconnector.util.UpdateSyncRunnable;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Persist;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Receiver_SyncPush extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();

		String type = extras.getString("syncTYPE");
		
		// The connection state is read on the receiver's thread and handed to the task, so every
		// sync in the loop gets the same state.
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		
		SyncTask t = new SyncTask(context,cState,type);
		t.execute();
	}
		
	private class SyncTask extends AsyncTask<Void, Void, String>{
		Context context;
		ConnectionState cState;
		String syncType;
		
		SyncTask(Context c, ConnectionState cs,String ct){
			this.context = c;
			this.cState = cs;
			this.syncType = ct;
		}
	
	@Override
	public String doInBackground(Void... params) {
		UpdateSyncRunnable.UpdaterValues updaterValues = new UpdateSyncRunnable.UpdaterValues();
		// These run before the try, so state and start time are recorded even if fetching the list
		// throws.
		util_Persist.storeSyncState(this.context);
		util_Persist.storeSyncTime(this.context, System.currentTimeMillis());
		try {
			ArrayList<SyncMaster> synclist;
			
			synclist = Helper_Sync.getSyncUploadList(this.context);
			Provider_syncmaster smProvider = new Provider_syncmaster();	
			for(SyncMaster sync:synclist){
					// The display name is passed through replaceVariables before it is shown in
					// the notification.
					util_Persist.updateSyncNotification(this.context,util_Customer.replaceVariables(this.context, sync.getDisplayname()));
					
					SyncHistory history = new SyncHistory();
					history.setName(sync.getName());
					history.setDate(System.currentTimeMillis());
					history.setResult(0);
					history.setRecords(0);
				
					Class<?> cls;
					// Errors from loading or invoking one helper are caught per entry and only
					// printed, so the loop goes on to the next sync.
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
						// Pushes always ask for a full sync by passing true.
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
			// This is reached once the whole list has been looped. An exception outside the
			// per-entry catches, such as one from getSyncUploadList, jumps to the catch below
			// instead.
			return "SUCCESS";
		} catch (Exception e) {
			return e.getMessage();
		}	
		finally{
			// This runs on both the return and the catch paths, after the result value is fixed.
			util_Persist.cancelSyncNotification(this.context);
			updaterValues.isRunning = false;
		}
	}
	
	 @Override
	 public void onPostExecute(String result) {
		 // An exception with no message returns null, which falls to the error toast.
		 if(result!=null && result=="SUCCESS"){
			 	Toast.makeText(this.context,"Request Complete .. Records Updated\nIf Connection Available", Toast.LENGTH_SHORT).show();
		 }
		 else{
			 Toast.makeText(this.context, "Error while syncing data:"+result, Toast.LENGTH_SHORT).show();
		 }
	 }
	}//class SyncTask
	 
}
