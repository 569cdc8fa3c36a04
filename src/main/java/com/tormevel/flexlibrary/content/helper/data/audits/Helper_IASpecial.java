/*
 * Hands the Provider_IASpecial URI and the IASpecial model class to Helper_Pull, and exposes the
 * inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IASpecial;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IASpecial;

public class Helper_IASpecial extends Helper_Pull {

	public Helper_IASpecial() {
		super(Provider_IASpecial.CONTENT_URI, IASpecial.class);
	}

	/**
	 * Static, so callers need no instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IASpecial.CONTENT_URI);
	}
}
