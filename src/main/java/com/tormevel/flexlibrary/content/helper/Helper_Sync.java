/*
 * Reads and writes the sync entries through their provider. It offers lists of SyncMaster selected
 * by activity, direction or due time, lookups by name or api, and updates that always match by
 * name. An entry is due when active is 1 and its nextsync is unset or not later than the current
 * time in milliseconds. finish in Helper_Rows writes entries back through saveSync.
 */
package com.tormevel.flexlibrary.content.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import com.tormevel.flexconnector.content.provider.utilities.Provider_syncmaster;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;

import java.util.ArrayList;

/**
 * The list of data sets to sync (SYS_syncitems).
 */
public class Helper_Sync {

	private static ArrayList<SyncMaster> list(Context context, String where, String order, String... args) {
		return Helper_Table.list(context, Provider_syncmaster.CONTENT_URI, SyncMaster.class, where, args, order);
	}

	private static SyncMaster first(Context context, String where, String arg) {
		return Helper_Table.first(context, Provider_syncmaster.CONTENT_URI, SyncMaster.class, where, new String[] { arg });
	}

	/** The entries that match the selection, in the given order. */
	public static ArrayList<SyncMaster> _execute(Activity activity, String selection, String sortOrder) {
		// Selection and sort order go to the provider unchanged and without arguments, so the
		// selection cannot use placeholders.
		return list(activity, selection, sortOrder);
	}

	/** True when the entry is already in the list. */
	public static boolean checkEnabled(Context context, String name) {
		// True when any entry has that name, whatever its active flag.
		return getSyncName(context, name) != null;
	}

	public static SyncMaster getSyncName(Context context, String name) {
		// If names repeat, only the first match is returned.
		return first(context, "name=?", name);
	}

	/** The entry whose server data set (and init file) has that name. */
	public static SyncMaster getSyncAPI(Context context, String api) {
		return first(context, "api=?", api);
	}

	public static int getSyncCount(Context context) {
		return Helper_Table.count(context, Provider_syncmaster.CONTENT_URI, null, null);
	}

	/**
	 * The current time is bound as a string of milliseconds. For example, nextsync 5,000 is due at
	 * time 5,000 and later, and a null nextsync is always due.
	 */
	private static final String DUE = "active=1 AND (nextsync IS NULL OR nextsync<=?)";

	/** Active entries that are due, in the list's order. */
	public static ArrayList<SyncMaster> getSyncProcessList(Context context) {
		return list(context, DUE, "_id", String.valueOf(System.currentTimeMillis()));
	}

	/** Active entries that are due, soonest first. */
	public static ArrayList<SyncMaster> getTimeSync(Context context) {
		return list(context, DUE, "nextsync", String.valueOf(System.currentTimeMillis()));
	}

	/** Active pulls. */
	public static ArrayList<SyncMaster> getSyncDownloadList(Context context) {
		return list(context, "active=1 AND dir=1", "_id");
	}

	/** Active pushes. */
	public static ArrayList<SyncMaster> getSyncUploadList(Context context) {
		return list(context, "active=1 AND dir=2", "_id");
	}

	public static void insertSyncList2(Context context, ArrayList<SyncMaster> syncList) {
		ContentValues[] values = new ContentValues[syncList.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = syncList.get(i).toValues();
		// An empty list skips the provider call entirely.
		if (values.length > 0)
			context.getContentResolver().bulkInsert(Provider_syncmaster.CONTENT_URI, values);
	}

	public static void saveSync(Context context, SyncMaster sync) {
		// Matches by name, so every row sharing that name gets the same values.
		context.getContentResolver().update(Provider_syncmaster.CONTENT_URI, sync.toValues(), "name=?",
				new String[] { sync.getName() });
	}

	/** Switches an entry on (1) or off (0). */
	public static void updateSyncTypeStatus(Context context, String name, int status) {
		ContentValues values = new ContentValues();
		values.put("active", status);
		context.getContentResolver().update(Provider_syncmaster.CONTENT_URI, values, "name=?", new String[] { name });
	}

	/** Sets the next sync time of the named entries; with clean, their next sync downloads everything. */
	public static void bulkSetNext(Context context, String[] names, int next, boolean clean) {
		ContentValues values = new ContentValues();
		// next is an int widened to long, so it is at most 2,147,483,647. With lastsync 0,
		// Helper_Pull computes a start of 0 and then asks from 1, which is a full download.
		values.put("nextsync", (long) next);
		if (clean)
			values.put("lastsync", 0L);
		// One update per name. Names with no entry change nothing.
		for (String name : names)
			context.getContentResolver().update(Provider_syncmaster.CONTENT_URI, values, "name=?", new String[] { name });
	}
}
