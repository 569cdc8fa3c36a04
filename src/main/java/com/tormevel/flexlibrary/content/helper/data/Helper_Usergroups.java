/*
 * Hands the user groups provider URI and the Usergroups model class to Helper_Pull, and offers a
 * static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_Usergroups;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.Usergroups;

public class Helper_Usergroups extends Helper_Pull {

	public Helper_Usergroups() {
		super(Provider_Usergroups.CONTENT_URI, Usergroups.class);
	}

	/**
	 * Static, so no helper instance is needed to count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Usergroups.CONTENT_URI);
	}
}
