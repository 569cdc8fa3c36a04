/*
 * Binds Helper_Pull to the SBO_Section model and Provider_SBO_Section's content URI, with a static
 * count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.sbo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.sbo.Provider_SBO_Section;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.sbo.SBO_Section;

public class Helper_SBO_Section extends Helper_Pull {

	public Helper_SBO_Section() {
		super(Provider_SBO_Section.CONTENT_URI, SBO_Section.class);
	}

	/**
	 * Works without an instance; keep its URI equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SBO_Section.CONTENT_URI);
	}
}
