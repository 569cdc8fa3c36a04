/*
 * Disables the sync type named in the broadcast's syncTYPE extra by setting its status to 0
 * through Helper_Sync; Receiver_SyncEnable uses 1 instead.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormevel.flexlibrary.content.helper.Helper_Sync;

public class Receiver_SyncDisable extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String type = intent.getExtras().getString("syncTYPE");
		String returner = "DISABLE Broadcast intent detected "+type;
		Helper_Sync.updateSyncTypeStatus(context, type, 0);
	}
}
