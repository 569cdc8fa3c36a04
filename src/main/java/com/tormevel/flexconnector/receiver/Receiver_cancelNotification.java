/*
 * Cancels the sync notification whose type arrives in the "noteType" extra, then broadcasts
 * ACTION_CLOSE_SYSTEM_DIALOGS so that open system dialogs, such as the notification shade, close.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tormevel.flexconnector.util.notifications.NotificationsHandler;

public class Receiver_cancelNotification extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		
		// Bundle.getInt returns 0 when "noteType" is absent.
		int type = extras.getInt("noteType");
		NotificationsHandler.cancelSyncNotification(context,type);
		
		Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(it);		
	}

}
