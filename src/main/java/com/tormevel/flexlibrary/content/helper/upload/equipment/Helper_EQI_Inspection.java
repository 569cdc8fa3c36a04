/*
 * Uploads equipment inspections whose submitted flag is 1, along with their answers, photos and
 * work orders. Answers and photos link to the inspection through liid, while work orders link
 * through sourceid.
 */
package com.tormevel.flexlibrary.content.helper.upload.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQI_Answer;
import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQI_Inspection;
import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQI_Photo;
import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQI_WorkOrder;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted equipment inspections, each with its answers, photos and work orders. */
public class Helper_EQI_Inspection extends Helper_Push {

	/**
	 * One filter read by both the constructor and totalCount, so the count always tracks the rows
	 * offered for upload.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_EQI_Inspection() {
		super(Push_EQI_Inspection.CONTENT_URI, FINISHED,
				new Child(Push_EQI_Answer.CONTENT_URI, "liid", "answers"),
				new Child(Push_EQI_Photo.CONTENT_URI, "liid", "photos"),
				new Child(Push_EQI_WorkOrder.CONTENT_URI, "sourceid", "workorders"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_EQI_Inspection.CONTENT_URI, FINISHED);
	}
}
