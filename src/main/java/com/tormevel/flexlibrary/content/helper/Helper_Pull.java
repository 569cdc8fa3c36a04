/*
 * doSync builds one download request and posts it repeatedly through util_Network.postSync. Each
 * page's files are parsed into rowType objects with Gson and bulk-inserted, and the request's
 * updatedate moves to the server's update time until the server reports no more. The _id of every
 * row received is collected, so that a clean sync can afterwards drop local rows that were not
 * sent. finish then records the outcome on the sync entry and in the history. initalSync uses the
 * same parse-and-insert path, reading from a file instead of the network.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.tormevel.flexlibrary.content.model.Model_Base;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.flexlibrary.content.model.utilities.SyncPull;
import com.tormevel.utilities.util_Network;
import com.tormevel.utilities.util_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The download of one data set into its provider, as Helper_ProjectMap does it: pages of records
 * while the server has more, 99053 empties the table, 99103 stops, a clean sync removes the rows
 * the server no longer sends. A pull helper names only its provider and its row class.
 */
public abstract class Helper_Pull extends Helper_Rows {

	private final Class<? extends Model_Base> rowType;

	protected Helper_Pull(Uri uri, Class<? extends Model_Base> rowType) {
		super(uri);
		this.rowType = rowType;
	}

	@Override
	public void doSync(Context context, ConnectionState cState, SyncMaster sync, SyncHistory history, Boolean _cleanSync)
			throws Exception {
		SyncPull sp = new SyncPull();
		SyncPull.Request reqAction = sp.new Request();
		reqAction.setAction("download");
		reqAction.setType(type(sync));
		reqAction.setRecordCount(10);
		// lastsync is stored in milliseconds but the request takes seconds, so 12,345,000 ms
		// becomes 12,345.
		reqAction.setUpdatedate(sync.getLastsync() == null ? 0 : sync.getLastsync() / 1000L);
		reqAction.setNewSync(true);
		// A clean sync, or an entry never synced, asks from 1 instead of 0.
		if (_cleanSync || reqAction.getUpdatedate() == 0)
			reqAction.setUpdatedate(1L);

		boolean result = false;
		boolean continueSync = true;
		int reqCount = 0;
		ArrayList<String> control = new ArrayList<>();
		long timestamp = 0;
		do {
			// Taken before each request, so finish stamps lastsync with the start of the last
			// request, not the end of the run.
			timestamp = System.currentTimeMillis();
			SyncPull.SyncResponse response = util_Network.postSync(cState, new Gson().toJson(reqAction),
					reqAction.getQueueid());
			// A null response ends the loop with continueSync still true, so the run counts as
			// failed even if earlier pages arrived.
			if (response == null)
				break;
			switch (response.getResult()) {
			case 1:
				result = true;
				continueSync = response.isMore();
				ArrayList<Model_Base> rows = parse(response.getFiles());
				for (Model_Base row : rows)
					control.add(String.valueOf(row.toValues().get("_id")));
				reqCount += rows.size();
				insertList(context, rows);
				// Later pages are marked as a continuation and ask from this page's server update
				// time.
				reqAction.setNewSync(false);
				reqAction.setUpdatedate(response.getUpdateTime());
				break;
			// A reset leaves continueSync true, so after the table is emptied the loop posts the
			// same request again.
			case 99053: // reset: clear the local rows
				deleteAllRows(context);
				break;
			case 99103: // stop syncing
				result = true;
				continueSync = false;
				break;
			default:
				result = false;
				continueSync = false;
				break;
			}
		} while (continueSync);

		// Pruning needs a clean sync that ended normally and received at least one row. With zero
		// rows nothing is deleted, so an empty answer never empties the table here.
		if (_cleanSync && result && !continueSync && control.size() > 0)
			deleteExceptIDS(context, control);

		// Counts as success only when the server itself ended the loop, by a last page or the stop
		// code.
		finish(context, sync, history, result && !continueSync, reqCount, timestamp);
	}

	/** The reset answer: the local rows go. */
	protected void deleteAllRows(Context context) {
		context.getContentResolver().delete(uri, null, null);
	}

	/** Deletes the rows whose _id the server did not send, a few hundred bound values at a time. */
	private void deleteExceptIDS(Context context, ArrayList<String> ids) {
		// A HashSet keeps each membership test constant-time while every local _id is scanned.
		HashSet<String> sent = new HashSet<>(ids);
		ArrayList<String> gone = new ArrayList<>();
		Cursor c = context.getContentResolver().query(uri, new String[] { "_id" }, null, null, null);
		try {
			while (c.moveToNext())
				if (!sent.contains(c.getString(0)))
					gone.add(c.getString(0));
		} finally {
			c.close();
		}
		// Chunks of 500 placeholders keep each DELETE under SQLite's bound-parameter limit. For
		// example, 1,203 ids give statements of 500, 500 and 203.
		for (int i = 0; i < gone.size(); i += 500) {
			List<String> part = gone.subList(i, Math.min(i + 500, gone.size()));
			context.getContentResolver().delete(uri,
					"_id IN (" + util_String.implode(",", util_String.repeat("?", part.size())) + ")",
					part.toArray(new String[0]));
		}
	}

	/** Imports an init file: a JSON array of the sync's files. */
	public void initalSync(Context context, ConnectionState cState, SyncMaster sync, String filedata) throws Exception {
		// Gson returns null for empty input, in which case nothing is imported and the entry is
		// left unchanged.
		SyncPull.Files[] files = new Gson().fromJson(filedata, SyncPull.Files[].class);
		if (files == null)
			return;
		ArrayList<Model_Base> rows = parse(Arrays.asList(files));
		insertList(context, rows);
		// A null history means finish writes no history row for an import.
		finish(context, sync, null, true, rows.size(), System.currentTimeMillis());
	}

	private ArrayList<Model_Base> parse(List<SyncPull.Files> files) {
		ArrayList<Model_Base> rows = new ArrayList<>();
		for (SyncPull.Files file : files)
			rows.add(new Gson().fromJson(file.getData(), rowType));
		return rows;
	}

	@Override
	public boolean insertList(Context context, ArrayList dataList) {
		// An empty batch counts as stored and does not touch the provider.
		if (dataList.isEmpty())
			return true;
		ContentValues[] values = new ContentValues[dataList.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((Model_Base) dataList.get(i)).toValues();
		// Succeeds only when the provider reports every row inserted.
		return context.getContentResolver().bulkInsert(uri, values) == values.length;
	}
}
