/*
 * Turns a broadcast into a sync request with "byPass" set to true. When the "PING" extra is true,
 * it replies straight away with a finishSyncPING broadcast.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormevel.flexconnector.sync.SyncAccount;
import com.tormevel.utilities.L;

/**
 * Asks the sync framework to run the "com.tormevel.flexconnector.syncmaster" authority for the
 * SyncAccount account.
 */
public class RequestSync extends BroadcastReceiver{
	boolean ping = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle b = new Bundle();
		// The flag travels in the extras bundle given to requestSync.
		b.putBoolean("byPass", true);
		
		Bundle extras = intent.getExtras();
		if(extras!=null){
			// The field keeps false unless extras are present.
			ping = extras.getBoolean("PING",false);
		}
		
		ContentResolver.
			requestSync(SyncAccount.GetAccount()
					,"com.tormevel.flexconnector.syncmaster",b);
		
		// requestSync only queues the request, so this reply goes out before the sync itself runs.
		if(ping){
			L.i("SYNC_PING","RETURNING");
			Intent triggerPush = new Intent();
			triggerPush.setAction("com.tormevel.flexconnect.finishSyncPING");
			context.sendBroadcast(triggerPush);
		}
		
	}
	
}
