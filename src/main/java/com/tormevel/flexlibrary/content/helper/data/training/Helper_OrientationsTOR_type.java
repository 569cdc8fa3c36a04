/*
 * Binds Helper_Pull to the Orientations_TOR_type model and Provider_Orientations_TOR_type's
 * content URI, with a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_Orientations_TOR_type;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.Orientations_TOR_type;

public class Helper_OrientationsTOR_type extends Helper_Pull {

	public Helper_OrientationsTOR_type() {
		super(Provider_Orientations_TOR_type.CONTENT_URI, Orientations_TOR_type.class);
	}

	/**
	 * Needs no instance; keep the URI matching the one given to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Orientations_TOR_type.CONTENT_URI);
	}
}
