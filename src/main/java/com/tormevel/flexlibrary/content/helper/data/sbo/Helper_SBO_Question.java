/*
 * Binds Helper_Pull to the SBO_Question model and Provider_SBO_Question's content URI, and adds a
 * static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.sbo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.sbo.Provider_SBO_Question;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.sbo.SBO_Question;

public class Helper_SBO_Question extends Helper_Pull {

	public Helper_SBO_Question() {
		super(Provider_SBO_Question.CONTENT_URI, SBO_Question.class);
	}

	/**
	 * Static delegate; the URI must match the one given to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SBO_Question.CONTENT_URI);
	}
}
