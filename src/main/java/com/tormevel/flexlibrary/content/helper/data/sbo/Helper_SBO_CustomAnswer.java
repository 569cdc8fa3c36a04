/*
 * Binds Helper_Pull to the SBO_CustomAnswer model and Provider_SBO_CustomAnswer's content URI,
 * with a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.sbo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.sbo.Provider_SBO_CustomAnswer;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.sbo.SBO_CustomAnswer;

public class Helper_SBO_CustomAnswer extends Helper_Pull {

	public Helper_SBO_CustomAnswer() {
		super(Provider_SBO_CustomAnswer.CONTENT_URI, SBO_CustomAnswer.class);
	}

	/**
	 * Needs no instance; keep this URI the same as the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SBO_CustomAnswer.CONTENT_URI);
	}
}
