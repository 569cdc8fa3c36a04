/*
 * Removes a posted notification, such as the one posted with UpdateSyncRunnable.SYNC_ID, by
 * passing its ID to the system NotificationManager.
 */
package com.tormevel.flexconnector.util.notifications;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationsHandler {

	public static void cancelSyncNotification(Context mContext, int notificationId){
		NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(notificationId);
	}
}
