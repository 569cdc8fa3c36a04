/*
 * Hands Helper_Pull the LW_ProjectSettings URI and the LW_ProjectSettings row type, leaving all
 * behaviour to it, and adds a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.lw;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.lw.Provider_LW_ProjectSettings;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.lw.LW_ProjectSettings;

public class Helper_LW_ProjectSettings extends Helper_Pull {

	public Helper_LW_ProjectSettings() {
		super(Provider_LW_ProjectSettings.CONTENT_URI, LW_ProjectSettings.class);
	}

	/**
	 * A static pass-through to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_LW_ProjectSettings.CONTENT_URI);
	}
}
