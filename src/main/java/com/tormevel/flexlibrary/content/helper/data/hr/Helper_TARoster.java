/*
 * Gives Helper_Pull the TARoster URI and the TARoster row type; behaviour is inherited, and
 * totalCount reads the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_TARoster;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.TARoster;

public class Helper_TARoster extends Helper_Pull {

	public Helper_TARoster() {
		super(Provider_TARoster.CONTENT_URI, TARoster.class);
	}

	/**
	 * Forwards the URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_TARoster.CONTENT_URI);
	}
}
