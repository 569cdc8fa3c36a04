/*
 * Binds Helper_Pull to the ToolboxTalks model and Provider_ToolboxTalks' content URI, with a
 * static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_ToolboxTalks;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.ToolboxTalks;

public class Helper_ToolboxTalks extends Helper_Pull {

	public Helper_ToolboxTalks() {
		super(Provider_ToolboxTalks.CONTENT_URI, ToolboxTalks.class);
	}

	/**
	 * Static delegate to the inherited count; keep the URI matching super's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ToolboxTalks.CONTENT_URI);
	}
}
