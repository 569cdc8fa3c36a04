/*
 * Binds Helper_Push to the profile-picture push table with no row filter. totalCount counts every
 * row there, using the same null filter as the constructor.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_ProfilePicture;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of profile pictures (UP_profilepicture).
 */
public class Helper_ProfilePicture extends Helper_Push {

	public Helper_ProfilePicture() {
		super(Push_ProfilePicture.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_ProfilePicture.CONTENT_URI, null);
	}
}
