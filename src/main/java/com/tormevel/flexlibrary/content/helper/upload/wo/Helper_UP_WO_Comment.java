/*
 * Sets up a Helper_Push over the comment table under the FINISHED filter, with no child tables;
 * totalCount counts rows with that filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.wo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Comment;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of submitted work order comments (UP_WO_comment).
 */
public class Helper_UP_WO_Comment extends Helper_Push {

	/**
	 * Used as given by both the constructor and totalCount, so the two stay in step.
	 */
	private static final String FINISHED = "suibmitted=1";

	public Helper_UP_WO_Comment() {
		super(Push_WO_Comment.CONTENT_URI, FINISHED);
	}

	public static int totalCount(Context context) {
		return count(context, Push_WO_Comment.CONTENT_URI, FINISHED);
	}
}
