/*
 * Sets up a Helper_Push over the assessment table, limited to rows that match the submitted
 * filter, with one child table of answers linked by liid under the name answers; totalCount counts
 * rows with the same filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.training.Push_TM_Answer;
import com.tormevel.flexconnector.content.provider.upload.training.Push_TM_Assessment;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of submitted training assessments (UP_TM_assessment), each with its answers.
 */
public class Helper_TM_Assessment extends Helper_Push {

	/**
	 * A selection string, not a value, shared by the constructor and totalCount so both use one
	 * row filter.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_TM_Assessment() {
		super(Push_TM_Assessment.CONTENT_URI, FINISHED,
				new Child(Push_TM_Answer.CONTENT_URI, "liid", "answers"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_TM_Assessment.CONTENT_URI, FINISHED);
	}
}
