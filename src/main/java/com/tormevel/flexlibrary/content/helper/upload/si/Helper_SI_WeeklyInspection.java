/*
 * Uploads weekly inspections flagged by submit=1, with their answers, photos and work orders.
 * Answers link through inspectionid, photos through iid and work orders through sourceid, so each
 * child table has its own link column.
 */
package com.tormevel.flexlibrary.content.helper.upload.si;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.si.Push_SIW_Photo;
import com.tormevel.flexconnector.content.provider.upload.si.Push_SIW_wo;
import com.tormevel.flexconnector.content.provider.upload.si.Push_SI_WeeklyAnswer;
import com.tormevel.flexconnector.content.provider.upload.si.Push_SI_WeeklyInspection;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted weekly inspections, each with its answers, photos and work orders. */
public class Helper_SI_WeeklyInspection extends Helper_Push {

	/**
	 * This table's flag column is submit, not submitted as in most other upload helpers. The
	 * constructor and totalCount both use this filter.
	 */
	private static final String FINISHED = "submit=1";

	public Helper_SI_WeeklyInspection() {
		super(Push_SI_WeeklyInspection.CONTENT_URI, FINISHED,
				new Child(Push_SI_WeeklyAnswer.CONTENT_URI, "inspectionid", "answers"),
				new Child(Push_SIW_Photo.CONTENT_URI, "iid", "photos"),
				new Child(Push_SIW_wo.CONTENT_URI, "sourceid", "workorders"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_SI_WeeklyInspection.CONTENT_URI, FINISHED);
	}
}
