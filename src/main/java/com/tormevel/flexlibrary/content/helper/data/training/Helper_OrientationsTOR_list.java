/*
 * Binds Helper_Pull to the OrientationsTOR_list model and Provider_OrientationsTOR_list's content
 * URI, and exposes a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_OrientationsTOR_list;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.OrientationsTOR_list;

public class Helper_OrientationsTOR_list extends Helper_Pull {

	public Helper_OrientationsTOR_list() {
		super(Provider_OrientationsTOR_list.CONTENT_URI, OrientationsTOR_list.class);
	}

	/**
	 * Static delegate to the inherited count; its URI must equal the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_OrientationsTOR_list.CONTENT_URI);
	}
}
