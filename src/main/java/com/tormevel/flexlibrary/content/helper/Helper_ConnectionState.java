/*
 * Reads and writes the connection state row through its provider, keyed by _id, and creates an
 * unsaved default object when no row is stored.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.utilities.Provider_ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;

/**
 * The connection state row, kept under a fixed id.
 */
public class Helper_ConnectionState {

	public static final int STATE_ID = 99;

	/** The stored state with that id, or a new empty one. */
	public static ConnectionState getState(Context context, int id) {
		ConnectionState state = Helper_Table.first(context, Provider_ConnectionState.CONTENT_URI, ConnectionState.class,
				"_id=?", new String[] { String.valueOf(id) });
		// A missing row gives a new object that already carries the requested id, so a later
		// Update writes it under that id.
		if (state == null) {
			state = new ConnectionState();
			state.setId(id);
		}
		return state;
	}

	public static void Update(Context context, ConnectionState state) {
		// A state without an id is stored under STATE_ID. save then updates the row with that id,
		// or inserts the state when the update matched nothing.
		if (state.getId() == null)
			state.setId(STATE_ID);
		Helper_Table.save(context, Provider_ConnectionState.CONTENT_URI, state, "_id=?",
				new String[] { String.valueOf(state.getId()) });
	}
}
