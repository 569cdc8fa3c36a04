/*
 * Binds Helper_Pull to the SubWarning model and Provider_SubWarning's content URI, and offers a
 * static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SubWarning;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubWarning;

public class Helper_SubWarning extends Helper_Pull {

	public Helper_SubWarning() {
		super(Provider_SubWarning.CONTENT_URI, SubWarning.class);
	}

	/**
	 * Needs no instance; keep the URI matching the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SubWarning.CONTENT_URI);
	}
}
