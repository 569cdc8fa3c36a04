/*
 * Binds Helper_Push to the supplier diary push table with no row filter, and counts all its rows
 * with that same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_SUB_Diary;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of supplier diary entries (UP_SUB_diary).
 */
public class Helper_SUB_Diary extends Helper_Push {

	public Helper_SUB_Diary() {
		super(Push_SUB_Diary.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_SUB_Diary.CONTENT_URI, null);
	}
}
