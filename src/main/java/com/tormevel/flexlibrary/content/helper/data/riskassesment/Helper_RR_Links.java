/*
 * Binds the RR_Links URI and the RR_Links row type to Helper_Pull, which handles everything;
 * totalCount reads the same URI statically.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Links;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Links;

public class Helper_RR_Links extends Helper_Pull {

	public Helper_RR_Links() {
		super(Provider_RR_Links.CONTENT_URI, RR_Links.class);
	}

	/**
	 * A static pass-through, no instance needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Links.CONTENT_URI);
	}
}
