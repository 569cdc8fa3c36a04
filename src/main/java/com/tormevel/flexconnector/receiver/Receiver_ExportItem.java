/*
 * Runs one export, named by the syncTYPE extra, on an AsyncTask. doInBackground records the sync
 * state and start time and shows a notification with the sync's display name. It then loads the
 * helper class named in the SyncMaster row by reflection and calls its doExport(Context,
 * ConnectionState, SyncMaster). Reflection failures, including an exception thrown inside
 * doExport, are printed, and the task still returns SUCCESS; any other exception returns its
 * message. The notification cancel runs in finally on every path.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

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

public class Receiver_ExportItem extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The broadcast must carry extras with syncTYPE; getExtras returns null for an intent
		// without extras.
		String type = intent.getExtras().getString("syncTYPE");
		Log.i("sync", "Start : "+type);
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		
		SyncTask t = new SyncTask(context, cState, type);
		t.execute();
	}
	
	private class SyncTask extends AsyncTask<Void, Void, String>
	{
		Context context;
		String syncType;
		ConnectionState cState;
		
		SyncTask(Context c, ConnectionState cs, String ct){
			context = c;
			cState = cs;
			syncType = ct;
		}
		@Override
		public String doInBackground(Void... params)
		{
			UpdateSyncRunnable.UpdaterValues updaterValues = new UpdateSyncRunnable.UpdaterValues();
			util_Persist.storeSyncState(context);
			util_Persist.storeSyncTime(context, System.currentTimeMillis());
			try
			{	
				SyncMaster sync = Helper_Sync.getSyncName(context, syncType);
				util_Persist.updateSyncNotification(context, util_Customer.replaceVariables(context, sync.getDisplayname()));
				
				SyncHistory history = new SyncHistory();
				history.setName(sync.getName());
				history.setDate(System.currentTimeMillis());
				history.setResult(0);
				history.setRecords(0);
				L.i("SYNC_EXPORT", sync.getHelper());
				try
				{
					// The helper column must hold a fully qualified class name with an accessible
					// no-argument constructor and a public doExport method taking exactly Context,
					// ConnectionState and SyncMaster.
					Class<?> cls = Class.forName(sync.getHelper());
					Object obj = null;
					try
					{
						// If instantiation fails, obj stays null, and the invoke below then
						// succeeds only when doExport is static.
						obj = (Object)cls.newInstance();
					}
					catch (InstantiationException e1)
					{
						e1.printStackTrace();
					}
					
					Method method = cls.getMethod("doExport", Context.class, ConnectionState.class, SyncMaster.class);
					method.invoke(obj, context, cState, sync);
					L.i("Export", "method");
				}
				catch (ClassNotFoundException e)
				{
					L.i("Export", "ClassNotFoundException");
					e.printStackTrace();
				}
				catch (NoSuchMethodException e)
				{
					L.i("Export", "NoSuchMethodException");
					e.printStackTrace();
				}
				catch (IllegalArgumentException e)
				{
					L.i("Export", "IllegalArgumentException");
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					L.i("Export", "IllegalAccessException");
					e.printStackTrace();
				}
				catch (InvocationTargetException e)
				{
					L.i("Export", "InvocationTargetException");
					e.printStackTrace();
				}
			}
			catch(Exception e)
			{
				L.i("Export", "Exception");
				return e.getMessage();
			}
			finally
			{
				L.i("Export", "finally");
				// Runs on every path, including the early return from the catch, so the
				// notification cancel is always attempted.
				util_Persist.cancelSyncNotification(context);
				updaterValues.isRunning = false;
			}
			return "SUCCESS";
		}

		@Override
		public void onPostExecute(String result)
		{
		}
	}
}
