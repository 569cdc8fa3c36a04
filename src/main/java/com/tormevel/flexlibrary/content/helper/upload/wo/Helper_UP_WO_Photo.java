/*
 * Sets up a Helper_Push over the photo table with no row filter and no children; totalCount counts
 * with the same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.wo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Photo;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of work order photos (UP_WO_photo).
 */
public class Helper_UP_WO_Photo extends Helper_Push {

	public Helper_UP_WO_Photo() {
		super(Push_WO_Photo.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_WO_Photo.CONTENT_URI, null);
	}
}
