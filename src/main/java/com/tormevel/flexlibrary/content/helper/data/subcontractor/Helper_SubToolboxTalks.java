/*
 * Binds Helper_Pull to the SubToolboxTalks model and Provider_SubToolboxTalks' content URI, with a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SubToolboxTalks;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubToolboxTalks;

public class Helper_SubToolboxTalks extends Helper_Pull {

	public Helper_SubToolboxTalks() {
		super(Provider_SubToolboxTalks.CONTENT_URI, SubToolboxTalks.class);
	}

	/**
	 * Static delegate to the inherited count; the URI must match super's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SubToolboxTalks.CONTENT_URI);
	}
}
