/*
 * Sets up a Helper_Push over the inspection table, limited to rows that match the submitted
 * filter, with five child tables: locations, answers, photos and phototags linked by iid, and
 * workorders linked by sourceid; totalCount counts rows with the same filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.wi;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.wi.Push_WI_Answer;
import com.tormevel.flexconnector.content.provider.upload.wi.Push_WI_Inspection;
import com.tormevel.flexconnector.content.provider.upload.wi.Push_WI_Inspection_wo;
import com.tormevel.flexconnector.content.provider.upload.wi.Push_WI_Location;
import com.tormevel.flexconnector.content.provider.upload.wi.Push_WI_Photo;
import com.tormevel.flexconnector.content.provider.upload.wi.Push_WI_PhotoTag;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted workplace inspections, each with its locations, answers, photos, photo tags and work orders. */
public class Helper_WI_Inspection extends Helper_Push {

	/**
	 * Shared by the constructor and totalCount so both apply one filter.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_WI_Inspection() {
		// Children are passed in this order; the work orders link by sourceid rather than iid like
		// the other four.
		super(Push_WI_Inspection.CONTENT_URI, FINISHED,
				new Child(Push_WI_Location.CONTENT_URI, "iid", "locations"),
				new Child(Push_WI_Answer.CONTENT_URI, "iid", "answers"),
				new Child(Push_WI_Photo.CONTENT_URI, "iid", "photos"),
				new Child(Push_WI_PhotoTag.CONTENT_URI, "iid", "phototags"),
				new Child(Push_WI_Inspection_wo.CONTENT_URI, "sourceid", "workorders"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_WI_Inspection.CONTENT_URI, FINISHED);
	}
}
