/*
 * Runs one sync, chosen by the "syncTYPE" extra, on a background task. The receiver reads the PING
 * and FULL flags, loads the stored connection state and passes all of it to SyncTask. The task
 * looks up the sync definition, builds a fresh history record, loads the helper class named by the
 * definition and calls its doSync method reflectively with the full flag. When PING is true, a
 * finishSyncPING broadcast goes out after the task completes.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Persist;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Receiver_SyncItem extends BroadcastReceiver{
	/**
	 * These start as no ping and a full sync; extras, when present, override them.
	 */
	boolean ping = false;
	boolean full = true;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if(extras!=null){
			ping = extras.getBoolean("PING",false);
			full = extras.getBoolean("FULL",true);			
		}

		// With no extras the type is null, and it is passed on to Helper_Sync.getSyncName
		// unchanged.
		String type = extras!=null ? extras.getString("syncTYPE") : null;
		
		Log.i("sync","Start : "+type );
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		
		// The flags are copied into the task here, so the task uses the values from this
		// broadcast.
		SyncTask t = new SyncTask(context,cState,type,ping,full);
		t.execute();
	}
		
	private class SyncTask extends AsyncTask<Void, Void, String>{
		Context context;
		ConnectionState cState;
		String syncType;
		Boolean ping;
		Boolean full;
		
		SyncTask(Context c, ConnectionState cs,String ct,Boolean ping,Boolean FULL){
			this.context = c;
			this.cState = cs;
			this.syncType = ct;
			this.ping = ping;		
			this.full = FULL;
		}
	
	@Override
	public String doInBackground(Void... params) {
		try {
			// Anything thrown outside the inner try is caught by the outer catch, and its message
			// becomes the result instead of "SUCCESS". A null definition, for example, throws at
			// getDisplayname.
			SyncMaster sync = Helper_Sync.getSyncName(context,syncType);
			L.i("SYNC_ITEM",sync.getDisplayname());
			
			// The history starts with result 0 and 0 records, and doSync receives it to fill in.
			SyncHistory history = new SyncHistory();
			history.setName(sync.getName());
			history.setDate(System.currentTimeMillis());
			history.setResult(0);
			history.setRecords(0);
			
			
				L.i("SYNC",sync.getHelper());
				Class<?> cls;
				try {
					// the sync helper class is resolved by name and invoked reflectively
					cls = Class.forName(sync.getHelper());
					Object o = null;
					try {
						// If instantiation fails, o stays null and the code still goes on to look
						// up the method.
						o = cls.newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					}
					
					// getMethod finds only public methods, so doSync must be public with exactly
					// these five parameter types, the last a boxed Boolean. A primitive boolean
					// parameter would not match and would raise NoSuchMethodException.
					Method method = cls.getMethod("doSync", 	//method name
							Context.class,						//context
							ConnectionState.class,				//ConnectionState
							SyncMaster.class,					//SyncMaster.class
							SyncHistory.class,					//SyncHistory.class
							Boolean.class
							);
					L.i("SYNC_ITEM",sync.getDisplayname()+"...... invoking");
					
					// Exceptions thrown inside doSync arrive wrapped in InvocationTargetException
					// and are only printed, so the task still returns "SUCCESS".
					method.invoke(o,context, cState, sync,history,full);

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
				
				
		} catch (Exception e) {
			return e.getMessage();
		}	
		L.i("SYNC_ITEM","...... finished");
		return "SUCCESS";
	}
	
	 @Override
	 public void onPostExecute(String result) {
		// The result string is ignored here; only the ping flag decides whether the reply
		// broadcast is sent.
		if(ping){
			L.i("SYNC_PING","RETURNING");
			Intent triggerPush = new Intent();
			triggerPush.setAction("com.tormevel.flexconnect.finishSyncPING");
			context.sendBroadcast(triggerPush);
		}
	 }
	}//class SyncTask

}
