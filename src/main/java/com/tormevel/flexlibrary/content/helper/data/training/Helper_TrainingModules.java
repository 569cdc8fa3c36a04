/*
 * Binds Helper_Pull to the TrainingModules model and Provider_TrainingModules' content URI, and
 * adds a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_TrainingModules;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.TrainingModules;

public class Helper_TrainingModules extends Helper_Pull {

	public Helper_TrainingModules() {
		super(Provider_TrainingModules.CONTENT_URI, TrainingModules.class);
	}

	/**
	 * Works without an instance; this URI must equal the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_TrainingModules.CONTENT_URI);
	}
}
