/*
 * Binds Helper_Pull to the ToolboxLibrary model and Provider_ToolboxLibrary's content URI, with a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_ToolboxLibrary;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.ToolboxLibrary;

public class Helper_TTX_Library extends Helper_Pull {

	public Helper_TTX_Library() {
		super(Provider_ToolboxLibrary.CONTENT_URI, ToolboxLibrary.class);
	}

	/**
	 * No instance needed; keep its URI equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ToolboxLibrary.CONTENT_URI);
	}
}
