/*
 * Binds Helper_Pull to the WIInspection model and Provider_WIInspection's content URI, with a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.workplaceinspections;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.workplaceinspections.Provider_WIInspection;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.workplaceinspections.WIInspection;

public class Helper_WIInspection extends Helper_Pull {

	public Helper_WIInspection() {
		super(Provider_WIInspection.CONTENT_URI, WIInspection.class);
	}

	/**
	 * Needs no instance; its URI must match the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WIInspection.CONTENT_URI);
	}
}
