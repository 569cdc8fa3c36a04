/*
 * Launches the app's SplashActivity for any broadcast it receives. FLAG_ACTIVITY_NEW_TASK is
 * required because the start comes from a receiver context rather than an activity.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectMaster extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		Intent forward = new Intent();
		forward.setClassName("com.tormevel.flexconnector",
				"com.tormevel.flexconnector.ui.SplashActivity");
		forward.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(forward);
	}

}
