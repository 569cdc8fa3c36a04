/*
 * Binds the TAShift URI and the TAShift row type to Helper_Pull, which handles everything, and
 * adds a static count.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_TAShift;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.TAShift;

public class Helper_WorkShift extends Helper_Pull {

	public Helper_WorkShift() {
		super(Provider_TAShift.CONTENT_URI, TAShift.class);
	}

	/**
	 * Forwards the constructor's URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_TAShift.CONTENT_URI);
	}
}
