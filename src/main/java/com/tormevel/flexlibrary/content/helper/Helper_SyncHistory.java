/*
 * Appends one history row per sync run and reads or deletes a data set's rows by name. saveSync is
 * another name for insert, so history rows are never updated in place.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.utilities.Provider_synchistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;

import java.util.ArrayList;

/**
 * The history of sync runs (SYS_synchistory).
 */
public class Helper_SyncHistory {

	public static void insert(Context context, SyncHistory history) {
		context.getContentResolver().insert(Provider_synchistory.CONTENT_URI, history.toValues());
	}

	public static void saveSync(Context context, SyncHistory history) {
		insert(context, history);
	}

	/** The runs of one data set, newest first. */
	public static ArrayList<SyncHistory> getSyncHistory(Context context, String name) {
		return Helper_Table.list(context, Provider_synchistory.CONTENT_URI, SyncHistory.class, "name=?",
				new String[] { name }, "date DESC");
	}

	public static void cleanHistory(Context context, String name) {
		// Deletes every run of that data set. Helper_Rows.finish calls it when the success counter
		// passes 100.
		context.getContentResolver().delete(Provider_synchistory.CONTENT_URI, "name=?", new String[] { name });
	}
}
