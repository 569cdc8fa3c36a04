/*
 * Hands the audit custom answer provider URI and the IA_CustomAnswer model class to Helper_Pull,
 * and exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IA_CustomAnswer;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IA_CustomAnswer;

public class Helper_IA_CustomAnswer extends Helper_Pull {

	public Helper_IA_CustomAnswer() {
		super(Provider_IA_CustomAnswer.CONTENT_URI, IA_CustomAnswer.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IA_CustomAnswer.CONTENT_URI);
	}
}
