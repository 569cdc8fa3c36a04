/*
 * Hands the document folder provider URI and the Folders model class to Helper_Pull, and exposes
 * the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.docs;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.ProviderFolders;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.docs.Folders;

public class Helper_DocFolders extends Helper_Pull {

	public Helper_DocFolders() {
		super(ProviderFolders.CONTENT_URI, Folders.class);
	}

	/**
	 * Static, so callers need no instance.
	 */
	public static int totalCount(Context context) {
		return count(context, ProviderFolders.CONTENT_URI);
	}
}
