/*
 * Binds Helper_Pull to the Subcontractor model and Provider_Subcontractor's content URI, with a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_Subcontractor;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.Subcontractor;

public class Helper_Subcontractor extends Helper_Pull {

	public Helper_Subcontractor() {
		super(Provider_Subcontractor.CONTENT_URI, Subcontractor.class);
	}

	/**
	 * Static; its URI must stay the one the constructor passes to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Subcontractor.CONTENT_URI);
	}
}
