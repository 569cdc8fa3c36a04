/*
 * Binds Helper_Pull to the VisitorOrientations model and Provider_VisitorOrientations' content
 * URI, and offers a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_VisitorOrientations;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.VisitorOrientations;

public class Helper_VisitorOrientation extends Helper_Pull {

	public Helper_VisitorOrientation() {
		super(Provider_VisitorOrientations.CONTENT_URI, VisitorOrientations.class);
	}

	/**
	 * Static; keep the URI the same as the one the constructor passes.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_VisitorOrientations.CONTENT_URI);
	}
}
