/*
 * Sets up a Helper_Push over the signature table with no row filter and no children; totalCount
 * counts with the same null filter as well.
 */
package com.tormevel.flexlibrary.content.helper.upload.wo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Signature;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of work order signatures (UP_WO_signature).
 */
public class Helper_UP_WO_Signature extends Helper_Push {

	public Helper_UP_WO_Signature() {
		super(Push_WO_Signature.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_WO_Signature.CONTENT_URI, null);
	}
}
