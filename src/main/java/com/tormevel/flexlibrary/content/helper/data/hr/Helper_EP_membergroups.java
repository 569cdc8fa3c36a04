/*
 * Binds the EP_membergroups URI and the EP_membergroups row type to Helper_Pull, which handles
 * everything; a static totalCount reads the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_EP_membergroups;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.EP_membergroups;

public class Helper_EP_membergroups extends Helper_Pull {

	public Helper_EP_membergroups() {
		super(Provider_EP_membergroups.CONTENT_URI, EP_membergroups.class);
	}

	/**
	 * A static pass-through of the URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EP_membergroups.CONTENT_URI);
	}
}
