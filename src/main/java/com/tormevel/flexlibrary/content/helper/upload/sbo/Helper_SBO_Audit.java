/*
 * Uploads SBO audits whose submitted flag is 1, each with six kinds of child rows. Sections,
 * answers, photos and photo tags link through aid. Extra signatures use auditid and work orders
 * use sourceid, so the link column depends on the child table.
 */
package com.tormevel.flexlibrary.content.helper.upload.sbo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.sbo.Push_SBO_AditionalSignatures;
import com.tormevel.flexconnector.content.provider.upload.sbo.Push_SBO_Answer;
import com.tormevel.flexconnector.content.provider.upload.sbo.Push_SBO_Audit;
import com.tormevel.flexconnector.content.provider.upload.sbo.Push_SBO_Audit_wo;
import com.tormevel.flexconnector.content.provider.upload.sbo.Push_SBO_Photo;
import com.tormevel.flexconnector.content.provider.upload.sbo.Push_SBO_PhotoTag;
import com.tormevel.flexconnector.content.provider.upload.sbo.Push_SBO_Section;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted SBO audits, each with its sections, answers, photos, photo tags, extra signatures and work orders. */
public class Helper_SBO_Audit extends Helper_Push {

	/**
	 * Shared by the constructor and totalCount, so changing it moves the uploaded set and the
	 * count together.
	 */
	private static final String FINISHED = "submitted=1";

	/**
	 * Each Child pairs a child table with the column holding the parent audit id and a key such as
	 * "signatures". A table whose link column changes must be updated here too.
	 */
	public Helper_SBO_Audit() {
		super(Push_SBO_Audit.CONTENT_URI, FINISHED,
				new Child(Push_SBO_Section.CONTENT_URI, "aid", "sections"),
				new Child(Push_SBO_Answer.CONTENT_URI, "aid", "answers"),
				new Child(Push_SBO_Photo.CONTENT_URI, "aid", "photos"),
				new Child(Push_SBO_PhotoTag.CONTENT_URI, "aid", "phototags"),
				new Child(Push_SBO_AditionalSignatures.CONTENT_URI, "auditid", "signatures"),
				new Child(Push_SBO_Audit_wo.CONTENT_URI, "sourceid", "workorders"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_SBO_Audit.CONTENT_URI, FINISHED);
	}
}
