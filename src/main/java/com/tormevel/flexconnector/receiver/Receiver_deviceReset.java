/*
 * Starts ResetTask when the broadcast arrives. Its background step returns "SUCCESS" and does
 * nothing else, and then a "Reset Complete" toast appears on the main thread. The connection state
 * loaded here is stored in the task.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.utilities.util_Persist;

public class Receiver_deviceReset extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getExtras();
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		ResetTask t = new ResetTask(context,cState);
		t.execute();
		
	}

	private class ResetTask extends AsyncTask<Void, Void, String>{
		/**
		 * mContext is used by onPostExecute to show the toast.
		 */
		Context mContext;
		ConnectionState cState;
		
		ResetTask(Context c, ConnectionState cs){
			mContext = c;
			cState = cs;
		}
	
	@Override
	public String doInBackground(Void... params) {
		return "SUCCESS";
	}
	
	 @Override
	 public void onPostExecute(String result) {
		 // The toast appears only for "SUCCESS", which is the one value doInBackground returns.
		 if(result!=null && result=="SUCCESS"){
			 	Toast.makeText(mContext,"Reset Complete", Toast.LENGTH_SHORT).show();
		 }
	 }
	}

}
