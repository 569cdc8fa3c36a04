package com.tormevel.flexlibrary.content.helper;

import android.content.ContentValues;
import android.content.Context;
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
		reqAction.setUpdatedate(sync.getLastsync() == null ? 0 : sync.getLastsync() / 1000L);
		reqAction.setNewSync(true);
		if (_cleanSync || reqAction.getUpdatedate() == 0)
			reqAction.setUpdatedate(1L);

		boolean result = false;
		boolean continueSync = true;
		int reqCount = 0;
		ArrayList<String> control = new ArrayList<>();
		do {
			SyncPull.SyncResponse response = util_Network.postSync(cState, new Gson().toJson(reqAction),
					reqAction.getQueueid());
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
				if (!insertList(context, rows))
					throw new IllegalStateException(type(sync) + ": the provider refused the rows");
				reqAction.setNewSync(false);
				reqAction.setUpdatedate(response.getUpdateTime());
				break;
			case 99053: // reset: clear the local rows
				context.getContentResolver().delete(uri, null, null);
				break;
			case 99103: // stop syncing
				result = true;
				continueSync = false;
				break;
			default:
				continueSync = false;
				break;
			}
		} while (continueSync);

		if (_cleanSync && result && !continueSync)
			context.getContentResolver().delete(uri, control.isEmpty() ? null
					: "_id NOT IN (" + util_String.implode(",", util_String.repeat("?", control.size())) + ")",
					control.isEmpty() ? null : control.toArray(new String[0]));

		finish(context, sync, history, result && !continueSync, reqCount);
	}

	/** Imports an init file: a JSON array of the sync's files. */
	public void initalSync(Context context, ConnectionState cState, SyncMaster sync, String filedata) throws Exception {
		SyncPull.Files[] files = new Gson().fromJson(filedata, SyncPull.Files[].class);
		if (files == null)
			return;
		ArrayList<Model_Base> rows = parse(Arrays.asList(files));
		insertList(context, rows);
		finish(context, sync, null, true, rows.size());
	}

	private ArrayList<Model_Base> parse(List<SyncPull.Files> files) {
		ArrayList<Model_Base> rows = new ArrayList<>();
		for (SyncPull.Files file : files)
			rows.add(new Gson().fromJson(file.getData(), rowType));
		return rows;
	}

	@Override
	public boolean insertList(Context context, ArrayList dataList) {
		if (dataList.isEmpty())
			return true;
		ContentValues[] values = new ContentValues[dataList.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((Model_Base) dataList.get(i)).toValues();
		return context.getContentResolver().bulkInsert(uri, values) == values.length;
	}
}
