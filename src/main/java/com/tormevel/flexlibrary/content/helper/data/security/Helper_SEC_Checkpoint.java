/*
 * Binds Helper_Pull to the SEC_CCheckpoint model and Provider_SEC_CCheckpoint's content URI, and
 * offers a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.security;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.security.Provider_SEC_CCheckpoint;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.security.SEC_CCheckpoint;

public class Helper_SEC_Checkpoint extends Helper_Pull {

	public Helper_SEC_Checkpoint() {
		super(Provider_SEC_CCheckpoint.CONTENT_URI, SEC_CCheckpoint.class);
	}

	/**
	 * Static; if the constructor's URI changes, this one must change too.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SEC_CCheckpoint.CONTENT_URI);
	}
}
