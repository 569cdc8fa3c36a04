/*
 * Animates an ongoing notification by posting it again under SYNC_ID with the next frame of a
 * level-list icon every 300 ms, for as long as the shared UpdaterValues flag stays true. The
 * caller owns the builder and the UpdaterValues object, and ends the loop by setting isRunning to
 * false from another thread.
 */
package com.tormevel.flexconnector.util;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.tormevel.flexconnector.R;

public class UpdateSyncRunnable implements Runnable {
	private NotificationManager mNotificationManager;
	// Sets the ID for the notification!
	public static final int SYNC_ID = 3984;
	
	private Context mContext;
	private NotificationCompat.Builder builder;
	private UpdaterValues values;
	
	public UpdateSyncRunnable(Context mContext, NotificationCompat.Builder builder, UpdaterValues isRunning){
		this.mContext = mContext;
		this.builder = builder;
		this.mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		
		this.values = isRunning;
	}

	@Override
	public void run() {
		while(values.isRunning){
			BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_notification_sync);
			
			// The level picks a frame of the sync_level drawable. It then moves forward and wraps
			// from 15 back to 0, so the frames run 14, 15, 0, 1 and so on.
			builder.setSmallIcon(R.drawable.sync_level, values.level);
			mNotificationManager.notify(SYNC_ID, builder.build());
			
			// Cycle through the 16 levels of the sync icon
			values.level = (values.level == 15) ? 0 : values.level+1;
			
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static class UpdaterValues {
		public boolean isRunning = true;
		public int level = 0;
	}

}
