/*
 * Uploads FLRA records whose submitted flag is 1. Each record's attachment rows come with it,
 * linked to the record through the fid column.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_FLRA_attachment;
import com.tormevel.flexconnector.content.provider.upload.Push_FLRA_flra;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of submitted FLRA records (UP_FLRA_record), each with its attachments.
 */
public class Helper_FLRA_record extends Helper_Push {

	/**
	 * Both the constructor and totalCount use this filter, so a record still at submitted 0 is
	 * left out of the upload and of the count.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_FLRA_record() {
		super(Push_FLRA_flra.CONTENT_URI, FINISHED,
				new Child(Push_FLRA_attachment.CONTENT_URI, "fid", "attachments"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_FLRA_flra.CONTENT_URI, FINISHED);
	}
}
