/*
 * Hands the audit provider URI and the IAAudit model class to Helper_Pull, and exposes the
 * inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IAAudit;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IAAudit;

public class Helper_IAAudit extends Helper_Pull {

	public Helper_IAAudit() {
		super(Provider_IAAudit.CONTENT_URI, IAAudit.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IAAudit.CONTENT_URI);
	}
}
