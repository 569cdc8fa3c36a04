/*
 * Uploads security patrols whose submitted flag is 1, with four kinds of child rows. Checkpoints,
 * answers and photos link to their patrol through patrolid, while work orders link through
 * sourceid.
 */
package com.tormevel.flexlibrary.content.helper.upload.security;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.security.Push_SEC_Answer;
import com.tormevel.flexconnector.content.provider.upload.security.Push_SEC_Checkpoint;
import com.tormevel.flexconnector.content.provider.upload.security.Push_SEC_Patrol;
import com.tormevel.flexconnector.content.provider.upload.security.Push_SEC_Photo;
import com.tormevel.flexconnector.content.provider.upload.security.Push_SEC_WorkOrder;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted security patrols, each with its checkpoints, answers, photos and work orders. */
public class Helper_UP_SEC_Patrol extends Helper_Push {

	/**
	 * Read by both the constructor and totalCount, so a patrol still at submitted 0 is neither
	 * uploaded nor counted.
	 */
	private static final String FINISHED = "submitted=1";

	/**
	 * Each Child pairs a child table with its link column and a key such as "checkpoints". Keep
	 * the column in step with the child table.
	 */
	public Helper_UP_SEC_Patrol() {
		super(Push_SEC_Patrol.CONTENT_URI, FINISHED,
				new Child(Push_SEC_Checkpoint.CONTENT_URI, "patrolid", "checkpoints"),
				new Child(Push_SEC_Answer.CONTENT_URI, "patrolid", "answers"),
				new Child(Push_SEC_Photo.CONTENT_URI, "patrolid", "photos"),
				new Child(Push_SEC_WorkOrder.CONTENT_URI, "sourceid", "workorders"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_SEC_Patrol.CONTENT_URI, FINISHED);
	}
}
