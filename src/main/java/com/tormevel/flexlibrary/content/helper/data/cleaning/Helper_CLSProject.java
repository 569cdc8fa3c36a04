/*
 * Hands the cleaning project provider URI and the CLSProject model class to Helper_Pull, and
 * exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.cleaning;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.cleaning.Provider_CLSProject;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.cleaning.CLSProject;

public class Helper_CLSProject extends Helper_Pull {

	public Helper_CLSProject() {
		super(Provider_CLSProject.CONTENT_URI, CLSProject.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_CLSProject.CONTENT_URI);
	}
}
