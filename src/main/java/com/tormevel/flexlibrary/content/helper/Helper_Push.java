/*
 * doSync reads the finished records of the main table as JSON. Under each record it nests the JSON
 * rows of every child table whose parent column equals the record's _id, then posts all records in
 * one upload request. For each _id the server lists as accepted, the record and its child rows are
 * deleted locally. Records not accepted stay for the next run. The outcome goes through finish, as
 * in a pull.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.flexlibrary.content.model.utilities.SyncPull;
import com.tormevel.utilities.util_Network;

import java.util.ArrayList;

/**
 * The upload of one local data set: its finished records, each with the rows of its child tables,
 * go to the server, and those the server accepted leave the UP_ tables. A push helper names only
 * its provider, what marks a record finished, and its children.
 */
public abstract class Helper_Push extends Helper_Rows {

	/** A child table: its provider, the column that holds the parent's _id, and its name in the record. */
	public static class Child {
		final Uri uri;
		final String parentColumn;
		final String name;

		public Child(Uri uri, String parentColumn, String name) {
			this.uri = uri;
			this.parentColumn = parentColumn;
			this.name = name;
		}
	}

	private final String finished;
	private final Child[] children;

	/** finished selects the records ready to send (null: all of them). */
	protected Helper_Push(Uri uri, String finished, Child... children) {
		super(uri);
		this.finished = finished;
		this.children = children;
	}

	/** The number of records waiting to be sent. */
	protected static int count(Context context, Uri uri, String finished) {
		// A null finished selection counts every row of the table.
		return Helper_Table.count(context, uri, finished, null);
	}

	@Override
	public void doSync(Context context, ConnectionState cState, SyncMaster sync, SyncHistory history, Boolean _cleanSync)
			throws Exception {
		SyncPull sp = new SyncPull();
		SyncPull.Request reqAction = sp.new Request();
		reqAction.setAction("upload");
		reqAction.setType(type(sync));
		ArrayList<SyncPull.Files> files = new ArrayList<>();
		for (JsonElement row : rows(context, uri, finished, null)) {
			JsonObject record = row.getAsJsonObject();
			for (Child child : children)
				record.add(child.name, rows(context, child.uri, child.parentColumn + "=?",
						new String[] { record.get("_id").getAsString() }));
			files.add(new SyncPull.Files(new Gson().toJson(record)));
		}
		boolean success = true;
		int sent = 0;
		long timestamp = System.currentTimeMillis();
		// With nothing to send, no request is made and the run still counts as a success with zero
		// records.
		if (!files.isEmpty()) {
			reqAction.setRecordCount(files.size());
			reqAction.setFiles(files);
			SyncPull.SyncResponse response = util_Network.postSync(cState, new Gson().toJson(reqAction),
					reqAction.getQueueid());
			// A missing response or any result other than 1 keeps every record and records a
			// failure.
			success = response != null && response.getResult() == 1;
			if (success)
				for (String id : response.getAccepted()) {
					accepted(context, id);
					for (Child child : children)
						context.getContentResolver().delete(child.uri, child.parentColumn + "=?", new String[] { id });
					// sent counts the ids the server accepted, not the records that were posted.
					sent++;
				}
		}
		finish(context, sync, history, success, sent, timestamp);
	}

	/** A record the server accepted leaves the table. */
	protected void accepted(Context context, String id) {
		context.getContentResolver().delete(uri, "_id=?", new String[] { id });
	}

	@Override
	public boolean insertList(Context context, ArrayList dataList) {
		// a push stores nothing from the server
		return false;
	}
}
