/*
 * Wraps the app's persistent storage: the connection state through Helper_ConnectionState, a
 * one-row session table through its content provider, and counters and flags in the private
 * flexconnector SharedPreferences file. It also drives the sync notification. Each
 * updateSyncNotification call switches off the previous animation thread's shared UpdaterValues
 * and starts a new thread. cancelSyncNotification switches off the last thread, removes the
 * notification and clears the flag that storeSyncState set. Both notification methods are
 * synchronized on the class, so the shared syncNotification field changes under one lock.
 */
package com.tormevel.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.util.UpdateSyncRunnable;
import com.tormevel.flexlibrary.content.helper.Helper_ConnectionState;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexconnector.content.provider.utilities.Provider_Session;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;

/**
 * What the app keeps between runs: the connection state and the session in their tables, small
 * flags in SharedPreferences, and the sync notification while a sync runs.
 */
public class util_Persist {

	private static final String PREFS = "flexconnector";
	private static final String SYNC_STATE = "sync_state";
	private static final String SYNC_TIME = "sync_time";
	private static final String DB_VERSION = "db_version";
	private static final String SYNC_CHANNEL = "sync";
	/**
	 * Holds the flag object of the latest animation thread, or null when there is none; the
	 * methods below set its isRunning to false before they replace or drop it.
	 */
	private static UpdateSyncRunnable.UpdaterValues syncNotification;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static ConnectionState retrieveConnectionState(Context context) {
		return Helper_ConnectionState.getState(context, Helper_ConnectionState.STATE_ID);
	}

	public static void storeConnectionState(Context context, ConnectionState cState) {
		Helper_ConnectionState.Update(context, cState);
	}

	/** The stored session, or an empty one. */
	public static Session retrieveSession(Context context) {
		Session sess = Helper_Table.first(context, Provider_Session.CONTENT_URI, Session.class, null, null);
		// Because an empty Session replaces null, callers can always change the result and store
		// it without a null check.
		return sess == null ? new Session() : sess;
	}

	public static void storeSession(Context context, Session sess) {
		// Deleting every row before the insert keeps the table at a single session, which is the
		// row retrieveSession reads.
		context.getContentResolver().delete(Provider_Session.CONTENT_URI, null, null);
		context.getContentResolver().insert(Provider_Session.CONTENT_URI, sess.toValues());
	}

	public static Long retrieveLong(Context context, String key) {
		// A key that was never stored reads as 0.
		return prefs(context).getLong(key, 0L);
	}

	public static void storeLong(Context context, String key, long value) {
		// commit writes synchronously, so the value is saved by the time the method returns.
		prefs(context).edit().putLong(key, value).commit();
	}

	public static int retrieveDBVErsion(Context context) {
		return prefs(context).getInt(DB_VERSION, 0);
	}

	public static void storeDBVErsion(Context context, int version) {
		prefs(context).edit().putInt(DB_VERSION, version).commit();
	}

	/** Marks a sync as running; cancelSyncNotification marks it finished. */
	public static void storeSyncState(Context context) {
		prefs(context).edit().putBoolean(SYNC_STATE, true).commit();
	}

	public static boolean retrieveSyncState(Context context) {
		return prefs(context).getBoolean(SYNC_STATE, false);
	}

	public static void storeSyncTime(Context context, long time) {
		storeLong(context, SYNC_TIME, time);
	}

	public static Long retrieveSyncTime(Context context) {
		return retrieveLong(context, SYNC_TIME);
	}

	/** The daily cleanup runs under the sync notification. */
	public static void storeCleanupState(Context context) {
		storeSyncState(context);
		updateSyncNotification(context, "Cleaning up");
	}

	/** Shows what is being synced in the animated sync notification. */
	public static synchronized void updateSyncNotification(Context context, String text) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only from API level 26, and creating a channel whose id
		// already exists does not add a second one.
		if (Build.VERSION.SDK_INT >= 26)
			manager.createNotificationChannel(new NotificationChannel(SYNC_CHANNEL, "Sync", NotificationManager.IMPORTANCE_LOW));
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, SYNC_CHANNEL)
				.setSmallIcon(R.drawable.sync_level).setContentTitle("Syncing").setContentText(text).setOngoing(true);
		// The old thread's flag is switched off before syncNotification points at a new one;
		// otherwise no handle to the old thread would remain.
		if (syncNotification != null)
			syncNotification.isRunning = false;
		syncNotification = new UpdateSyncRunnable.UpdaterValues();
		Thread animation = new Thread(new UpdateSyncRunnable(context, builder, syncNotification));
		// As a daemon, the animation thread does not by itself keep the process's JVM alive.
		animation.setDaemon(true);
		animation.start();
	}

	/** Ends the sync notification and marks the sync finished. */
	public static synchronized void cancelSyncNotification(Context context) {
		if (syncNotification != null)
			syncNotification.isRunning = false;
		// Dropping the reference leaves a later cancel or update with nothing old to switch off.
		syncNotification = null;
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(UpdateSyncRunnable.SYNC_ID);
		prefs(context).edit().putBoolean(SYNC_STATE, false).commit();
	}
}
