/*
 * Responds to connectivity-change broadcasts by asking NetworkUtil for the current connectivity
 * status string.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormevel.utilities.NetworkUtil;

/**
 * This class is used to receive the broadcast sent when connectivity
 * changes
 * 
 * 
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {

		String status = NetworkUtil.getConnectivityStatusString(context);
	}

}
