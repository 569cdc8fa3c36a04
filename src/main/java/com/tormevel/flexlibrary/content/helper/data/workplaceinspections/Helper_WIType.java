/*
 * Binds Helper_Pull to the WIType model and Provider_WIType's content URI, and exposes a static
 * count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.workplaceinspections;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.workplaceinspections.Provider_WIType;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.workplaceinspections.WIType;

public class Helper_WIType extends Helper_Pull {

	public Helper_WIType() {
		super(Provider_WIType.CONTENT_URI, WIType.class);
	}

	/**
	 * Static delegate; keep this URI equal to super's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WIType.CONTENT_URI);
	}
}
