/*
 * Binds Helper_Pull to the SEC_CPatrolCheckpoint model and Provider_SEC_CPatrolCheckpoint's
 * content URI, and exposes a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.security;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.security.Provider_SEC_CPatrolCheckpoint;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.security.SEC_CPatrolCheckpoint;

public class Helper_SEC_PatrolCheckpoint extends Helper_Pull {

	public Helper_SEC_PatrolCheckpoint() {
		super(Provider_SEC_CPatrolCheckpoint.CONTENT_URI, SEC_CPatrolCheckpoint.class);
	}

	/**
	 * Static delegate to the inherited count; its URI must equal the one passed to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SEC_CPatrolCheckpoint.CONTENT_URI);
	}
}
