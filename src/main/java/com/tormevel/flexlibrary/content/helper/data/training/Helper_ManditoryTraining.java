/*
 * Binds Helper_Pull to the ManditoryTraining model and Provider_ManditoryTraining's content URI,
 * with a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_ManditoryTraining;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.ManditoryTraining;

public class Helper_ManditoryTraining extends Helper_Pull {

	public Helper_ManditoryTraining() {
		super(Provider_ManditoryTraining.CONTENT_URI, ManditoryTraining.class);
	}

	/**
	 * Static delegate; the URI must match the one passed to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ManditoryTraining.CONTENT_URI);
	}
}
