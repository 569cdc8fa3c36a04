/*
 * Binds Helper_Pull to the SBO_Audit model and Provider_SBO_Audit's content URI, and offers a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.sbo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.sbo.Provider_SBO_Audit;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.sbo.SBO_Audit;

public class Helper_SBO_AuditHistory extends Helper_Pull {

	public Helper_SBO_AuditHistory() {
		super(Provider_SBO_Audit.CONTENT_URI, SBO_Audit.class);
	}

	/**
	 * Static; its URI must stay equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SBO_Audit.CONTENT_URI);
	}
}
