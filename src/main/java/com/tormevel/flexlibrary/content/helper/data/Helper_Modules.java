/*
 * Hands the modules provider URI and the Modules model class to Helper_Pull, and exposes the
 * inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_Modules;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.Modules;

public class Helper_Modules extends Helper_Pull {

	public Helper_Modules() {
		super(Provider_Modules.CONTENT_URI, Modules.class);
	}

	/**
	 * Static, so callers need no instance to count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Modules.CONTENT_URI);
	}
}
