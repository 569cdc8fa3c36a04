/*
 * On the broadcast, scans up to 100 running tasks and kills the background processes of each
 * top-activity package listed in util_Constants.ALL_APPS. It then cancels notifications 101, 201
 * and 202.
 */
package com.tormevel.flexconnector.receiver;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormevel.utilities.util_Constants;
import com.tormevel.utilities.util_String;

/**
 * This class is used to logout current handheld for current user
 * 
 * 
 */
public class EPLogout extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningTaskInfo ai : am.getRunningTasks(100))
		{
			String pname = ai.topActivity.getPackageName();
			if (util_String.in_array(util_Constants.ALL_APPS, pname) )
			{
				// killBackgroundProcesses does not end processes the system treats as foreground,
				// so a package whose task is visible may keep running.
				am.killBackgroundProcesses(pname);
			}
		}
		
		NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nMgr.cancel(101);
		nMgr.cancel(201);
		nMgr.cancel(202);
	}
}
