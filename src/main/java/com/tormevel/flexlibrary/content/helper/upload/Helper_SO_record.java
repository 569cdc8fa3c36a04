/*
 * Uploads safety observations whose submitted flag is 1. Each one's attachment rows come with it,
 * linked to the observation through the sid column.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_SO_attachment;
import com.tormevel.flexconnector.content.provider.upload.Push_SO_record;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of submitted safety observations (UP_SO_record), each with its attachments.
 */
public class Helper_SO_record extends Helper_Push {

	/**
	 * Both the constructor and totalCount read this filter, so an observation still at submitted 0
	 * is neither uploaded nor counted.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_SO_record() {
		super(Push_SO_record.CONTENT_URI, FINISHED,
				new Child(Push_SO_attachment.CONTENT_URI, "sid", "attachments"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_SO_record.CONTENT_URI, FINISHED);
	}
}
