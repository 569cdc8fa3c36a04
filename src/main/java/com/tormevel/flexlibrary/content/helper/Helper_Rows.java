/*
 * Holds the provider URI of one data set and the pieces both sync directions reuse. Cursor rows
 * become Gson JSON objects, and those objects are wrapped as sync files. An export writes the same
 * file array that initalSync reads. finish writes a run's outcome onto the sync entry and its
 * history.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.flexlibrary.content.model.utilities.SyncPull;
import com.tormevel.utilities.util_Customer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * What the pull and push helpers share: the provider of their data set, its export, and the
 * bookkeeping after a sync run.
 */
public abstract class Helper_Rows implements Helper_Base {

	protected final Uri uri;

	protected Helper_Rows(Uri uri) {
		this.uri = uri;
	}

	/** The number of rows in the provider. */
	protected static int count(Context context, Uri uri) {
		return Helper_Table.count(context, uri, null, null);
	}

	/** The request type of an entry: its api name, or its name when it has none. */
	protected static String type(SyncMaster sync) {
		// An entry whose api is null uses its name as the request type and as the export file
		// name.
		return sync.getApi() == null ? sync.getName() : sync.getApi();
	}

	/** A cursor row as JSON, each column in its stored type. */
	protected static JsonObject toJson(Cursor c) {
		JsonObject row = new JsonObject();
		for (int i = 0; i < c.getColumnCount(); i++) {
			// Stored types are kept: integers as long, reals as double, text as string. NULL and
			// blob columns are left out, so a missing key means the column held one of those.
			switch (c.getType(i)) {
			case Cursor.FIELD_TYPE_INTEGER:
				row.addProperty(c.getColumnName(i), c.getLong(i));
				break;
			case Cursor.FIELD_TYPE_FLOAT:
				row.addProperty(c.getColumnName(i), c.getDouble(i));
				break;
			case Cursor.FIELD_TYPE_STRING:
				row.addProperty(c.getColumnName(i), c.getString(i));
				break;
			default:
				break;
			}
		}
		return row;
	}

	/** The rows that match, as JSON. */
	protected static JsonArray rows(Context context, Uri uri, String where, String[] args) {
		JsonArray rows = new JsonArray();
		// A null projection returns every column of the table.
		Cursor c = context.getContentResolver().query(uri, null, where, args, null);
		try {
			while (c.moveToNext())
				rows.add(toJson(c));
		} finally {
			c.close();
		}
		return rows;
	}

	/** The rows that match, each as one of the sync's files. */
	protected static ArrayList<SyncPull.Files> files(Context context, Uri uri, String where, String[] args) {
		ArrayList<SyncPull.Files> files = new ArrayList<>();
		for (JsonElement row : rows(context, uri, where, args))
			files.add(new SyncPull.Files(new Gson().toJson(row)));
		return files;
	}

	/** Writes the local rows to Flex/Export/TYPE.json, in the form of an init file. */
	public void doExport(Context context, ConnectionState cState, SyncMaster sync) throws Exception {
		// The mkdirs result is ignored, so a folder that cannot be created shows up as the
		// FileOutputStream exception.
		File folder = new File(Environment.getExternalStorageDirectory(), "Flex/Export");
		folder.mkdirs();
		// try-with-resources closes and flushes the writer even when serialization throws.
		try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(folder, type(sync) + ".json")),
				StandardCharsets.UTF_8)) {
			new Gson().toJson(files(context, uri, null, null), out);
		}
	}

	/**
	 * After a run: history (none for an init import), and on success the last and next sync from
	 * the time of the last request.
	 */
	protected static void finish(Context context, SyncMaster sync, SyncHistory history, boolean success, int records,
			long timestamp) {
		if (history != null)
			history.setRecords(records);
		// The search name is refreshed from the display name on every run, but it reaches the
		// provider only through saveSync on success.
		sync.setSearchname(util_Customer.replaceVariables(context, sync.getDisplayname()));
		if (success) {
			if (history != null)
				history.setResult(1);
			sync.setLastsync(timestamp);
			// The next sync is the last request time plus frequency. For example, a request at
			// 10,000 ms with frequency 3,600,000 schedules the next sync at 3,610,000.
			sync.setNextsync(timestamp + sync.getFrequency());
			// reset counts successful runs. When it passes 100 it goes back to 0 and all of this
			// entry's history is deleted, before the current run's row is inserted.
			sync.setReset(sync.getReset() + 1);
			if (sync.getReset() > 100) {
				sync.setReset(0);
				Helper_SyncHistory.cleanHistory(context, sync.getName());
			}
			Helper_Sync.saveSync(context, sync);
		}
		// History is also written for failed runs, with the result left as the caller set it.
		if (history != null)
			Helper_SyncHistory.insert(context, history);
	}
}
