/*
 * Replaces the %PROJECT% and %WOLABEL% markers in a display text with the labels held in the
 * stored connection state, falling back to fixed English words when a label is null.
 */
package com.tormevel.utilities;

import android.content.Context;

import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;

/**
 * The customer's own words in display texts: %PROJECT% and %WOLABEL% become the labels the
 * customer's server gave.
 */
public class util_Customer {

	public static String replaceVariables(Context context, String text) {
		if (text == null)
			return null;
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		String project = cState.getProjectText() == null ? "Project" : cState.getProjectText();
		String wo = cState.getWoLabel() == null ? "Work Orders" : cState.getWoLabel();
		// Every occurrence of each marker is replaced, and a text holding neither marker comes
		// back unchanged.
		return text.replace("%PROJECT%", project).replace("%WOLABEL%", wo);
	}
}
