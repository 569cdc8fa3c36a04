/*
 * Uploads DSE assessments whose submitted flag is 1, each with five kinds of child rows. Sections,
 * answers, photos and photo tags link to their assessment through aid, while work orders link
 * through sourceid.
 */
package com.tormevel.flexlibrary.content.helper.upload.dse;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.dse.Push_DSE_Answer;
import com.tormevel.flexconnector.content.provider.upload.dse.Push_DSE_Assessment;
import com.tormevel.flexconnector.content.provider.upload.dse.Push_DSE_Photo;
import com.tormevel.flexconnector.content.provider.upload.dse.Push_DSE_PhotoTag;
import com.tormevel.flexconnector.content.provider.upload.dse.Push_DSE_Section;
import com.tormevel.flexconnector.content.provider.upload.dse.Push_DSE_wo;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted DSE assessments, each with its sections, answers, photos, photo tags and work orders. */
public class Helper_DSE_Assessment extends Helper_Push {

	/**
	 * Shared by the constructor and totalCount, so an assessment still at submitted 0 is neither
	 * uploaded nor counted.
	 */
	private static final String FINISHED = "submitted=1";

	/**
	 * Each Child pairs a child table with the column holding the parent assessment id and a key
	 * such as "answers". Keep the column in step with its table.
	 */
	public Helper_DSE_Assessment() {
		super(Push_DSE_Assessment.CONTENT_URI, FINISHED,
				new Child(Push_DSE_Section.CONTENT_URI, "aid", "sections"),
				new Child(Push_DSE_Answer.CONTENT_URI, "aid", "answers"),
				new Child(Push_DSE_Photo.CONTENT_URI, "aid", "photos"),
				new Child(Push_DSE_PhotoTag.CONTENT_URI, "aid", "phototags"),
				new Child(Push_DSE_wo.CONTENT_URI, "sourceid", "workorders"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_DSE_Assessment.CONTENT_URI, FINISHED);
	}
}
