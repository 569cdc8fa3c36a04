/*
 * Uploads equipment maintenance records whose submitted flag is 1, with three kinds of child rows.
 * Actions and photos link through lmid, while checklist results link through mainid, so those two
 * columns must not be swapped.
 */
package com.tormevel.flexlibrary.content.helper.upload.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQM_Answer;
import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQM_Maintenance;
import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQM_Maintenance_Checklist;
import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQM_Photo;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted equipment maintenance, each with its actions, checklist results and photos. */
public class Helper_EQM_Maintenance extends Helper_Push {

	/**
	 * Read by both the constructor and totalCount, so unsubmitted maintenance at submitted 0 is
	 * left out of the upload and the count alike.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_EQM_Maintenance() {
		super(Push_EQM_Maintenance.CONTENT_URI, FINISHED,
				new Child(Push_EQM_Answer.CONTENT_URI, "lmid", "actions"),
				new Child(Push_EQM_Maintenance_Checklist.CONTENT_URI, "mainid", "checklist"),
				new Child(Push_EQM_Photo.CONTENT_URI, "lmid", "photos"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_EQM_Maintenance.CONTENT_URI, FINISHED);
	}
}
