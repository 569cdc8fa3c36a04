/*
 * Pairs the document provider URI with the Documents model class for Helper_Pull, and offers a
 * static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.docs;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.ProviderDocuments;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.docs.Documents;

public class Helper_Documents extends Helper_Pull {

	public Helper_Documents() {
		super(ProviderDocuments.CONTENT_URI, Documents.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, ProviderDocuments.CONTENT_URI);
	}
}
