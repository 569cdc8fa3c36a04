/*
 * Binds Helper_Pull to the SEC_CPatrol model and Provider_SEC_CPatrol's content URI, with a static
 * count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.security;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.security.Provider_SEC_CPatrol;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.security.SEC_CPatrol;

public class Helper_SEC_Patrol extends Helper_Pull {

	public Helper_SEC_Patrol() {
		super(Provider_SEC_CPatrol.CONTENT_URI, SEC_CPatrol.class);
	}

	/**
	 * No instance needed; keep the URI matching the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SEC_CPatrol.CONTENT_URI);
	}
}
