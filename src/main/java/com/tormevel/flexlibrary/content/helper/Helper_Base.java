/*
 * Contract for syncing one data set. doSync runs a pass against the server with the connection
 * state, the sync entry and its history record, and insertList stores a batch of rows and reports
 * success as a boolean.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.Context;

import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;

import java.util.ArrayList;

/**
 * A sync helper: syncs one data set with the server and stores its rows.
 */
public interface Helper_Base {

	void doSync(Context context, ConnectionState cState, SyncMaster sync, SyncHistory history, Boolean _cleanSync)
			throws Exception;

	boolean insertList(Context context, ArrayList dataList);
}
