/*
 * Hands the DSE section provider URI and the DSESection model class to Helper_Pull, and exposes
 * the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.dse;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.dse.Provider_DSESection;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.dse.DSESection;

public class Helper_DSESection extends Helper_Pull {

	public Helper_DSESection() {
		super(Provider_DSESection.CONTENT_URI, DSESection.class);
	}

	/**
	 * Static, so callers need no instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_DSESection.CONTENT_URI);
	}
}
