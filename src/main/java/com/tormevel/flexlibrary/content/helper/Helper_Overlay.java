/*
 * Decides whether a screen's help overlay should be shown and records overlays once shown. A saved
 * row suppresses later showings for the same screen, company and employee.
 */
package com.tormevel.flexlibrary.content.helper;

import android.app.Activity;
import android.content.Context;

import com.tormevel.flexconnector.content.provider.utilities.Provider_HelpOverlay;
import com.tormevel.flexlibrary.content.model.utilities.HelpOverlay;
import com.tormevel.utilities.util_Persist;

/**
 * Help overlays already shown (SYS_overlay).
 */
public class Helper_Overlay {

	/**
	 * True when the help overlay of a screen is to be shown: overlays are not hidden in the
	 * connection state, and this employee of this company has not seen it yet.
	 */
	public static boolean showScreen(Activity activity, String screen, int company, int employee) {
		// An overlay flag of exactly 1 in the persisted connection state hides every overlay. Any
		// other value falls through to the check for a saved row.
		if (util_Persist.retrieveConnectionState(activity).getOverlay() == 1)
			return false;
		// One saved row with these three values is enough to return false. Duplicate rows do no
		// harm.
		return Helper_Table.count(activity, Provider_HelpOverlay.CONTENT_URI, "screen=? AND company=? AND employee=?",
				new String[] { screen, String.valueOf(company), String.valueOf(employee) }) == 0;
	}

	public static void Save(Context context, HelpOverlay overlay) {
		context.getContentResolver().insert(Provider_HelpOverlay.CONTENT_URI, overlay.toValues());
	}
}
