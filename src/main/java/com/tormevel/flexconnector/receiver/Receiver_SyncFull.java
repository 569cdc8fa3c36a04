/*
 * Runs a full resync of every SyncMaster row from Helper_Sync.getSyncDownloadList on an AsyncTask.
 * For each row it updates the notification text, builds a fresh SyncHistory, and calls the row's
 * helper class doSync(Context, ConnectionState, SyncMaster, SyncHistory, Boolean) by reflection
 * with true. A failure in one helper is printed and the loop moves on to the next row. When the
 * task ends, onPostExecute either broadcasts the action named in the return extra or shows a
 * completion or error toast.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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

public class Receiver_SyncFull extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Toast.makeText(context, "Starting ReSync", Toast.LENGTH_SHORT).show();
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		// The return extra is optional. When it is absent, ack is null and completion is shown as
		// a toast instead of a broadcast.
		String ack = intent.getExtras().getString("return");
		
		SyncTask t = new SyncTask(context, cState, ack);
		t.execute();
	}
	
	private class SyncTask extends AsyncTask<Void, Void, String>
	{
		Context context;
		String ack;
		ConnectionState cState;
		
		SyncTask(Context c, ConnectionState cs, String ack){
			context = c;
			cState = cs;
			this.ack = ack;
		}
		@Override
		public String doInBackground(Void... params)
		{
			UpdateSyncRunnable.UpdaterValues updaterValues = new UpdateSyncRunnable.UpdaterValues();
			util_Persist.storeSyncState(context);
			util_Persist.storeSyncTime(context, System.currentTimeMillis());
			try
			{	
				//Logic for our LOOP through for all the sync classes
				ArrayList<SyncMaster> synclist;
				// An empty list skips the loop, and the task still reports SUCCESS.
				synclist = Helper_Sync.getSyncDownloadList(context);
				
				Provider_syncmaster myProvider = new Provider_syncmaster();
				
				for (SyncMaster sync : synclist)
				{
					
					util_Persist.updateSyncNotification(context, util_Customer.replaceVariables(context, sync.getDisplayname()));
					
					SyncHistory history = new SyncHistory();
					history.setName(sync.getName());
					history.setDate(System.currentTimeMillis());
					history.setResult(0);
					history.setRecords(0);
					
					try
					{
						// Each iteration has its own catches, so a broken helper loses only its
						// own row while the remaining rows still sync.
						Class<?> cls = Class.forName(sync.getHelper());
						Object obj = null;
						try
						{
							obj = (Object)cls.newInstance();
						}
						catch (InstantiationException e1)
						{
							e1.printStackTrace();
						}
						Method met = cls.getMethod("doSync", Context.class, ConnectionState.class, SyncMaster.class, SyncHistory.class, Boolean.class );
						// The trailing true is autoboxed to Boolean to match the signature found
						// with Boolean.class. A helper that declares a primitive boolean parameter
						// would not be found by getMethod.
						met.invoke(obj, context, cState, sync, history, true);
					}
					catch (ClassNotFoundException e)
					{
						e.printStackTrace();
					}
					catch (NoSuchMethodException e)
					{
						e.printStackTrace();
					}
					catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace();
					}
					catch (InvocationTargetException e)
					{
						e.printStackTrace();
					}
				}	
			}
			catch(Exception e)
			{
				return e.getMessage();
			}
			finally
			{
				// Runs on every path, including the error return, so the notification cancel is
				// always attempted.
				util_Persist.cancelSyncNotification(context);
				updaterValues.isRunning = false;
			}
			return "SUCCESS";
		}

		@Override
		public void onPostExecute(String result)
		{
			// The == test holds for the SUCCESS literal returned by doInBackground, because string
			// literals are interned. Any other result, including a null message from a failed run,
			// shows the error toast.
			if(result!=null && (result=="SUCCESS")){
				if(ack!=null){
              	   Intent intent = new Intent();
              	   // The action comes from the return extra, so the sender that requested the
              	   // resync can listen for its own acknowledgement.
              	   intent.setAction(ack);
              	   context.sendBroadcast(intent);
				} else {
					Toast.makeText(context, "ReSync Complete", Toast.LENGTH_SHORT).show();
				}
			} else{
				Toast.makeText(context, "Error while syncing data:"+result, Toast.LENGTH_SHORT).show();
			
			}
		}
	}
}
