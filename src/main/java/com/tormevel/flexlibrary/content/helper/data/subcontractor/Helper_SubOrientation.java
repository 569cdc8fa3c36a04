/*
 * Binds Helper_Pull to the SubOrientation model and Provider_SubOrientation's content URI, with a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SubOrientation;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubOrientation;

public class Helper_SubOrientation extends Helper_Pull {

	public Helper_SubOrientation() {
		super(Provider_SubOrientation.CONTENT_URI, SubOrientation.class);
	}

	/**
	 * Static delegate; keep its URI the same as the one given to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SubOrientation.CONTENT_URI);
	}
}
