/*
 * Binds Helper_Pull to the Orientations model and Provider_Orientations' content URI, with a
 * static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_Orientations;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.Orientations;

public class Helper_Orientations extends Helper_Pull {

	public Helper_Orientations() {
		super(Provider_Orientations.CONTENT_URI, Orientations.class);
	}

	/**
	 * Static; keep this URI in step with the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Orientations.CONTENT_URI);
	}
}
