/*
 * Uploads internal audits whose submitted flag is 1, each together with six kinds of child rows.
 * Most children link to their audit through aid. Extra signatures use auditid and work orders use
 * sourceid, so the link column differs from one child table to the next.
 */
package com.tormevel.flexlibrary.content.helper.upload.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Answer;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Audit;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Audit_AditionalSignatures;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Audit_wo;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Photo;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_PhotoTag;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Section;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted internal audits, each with its sections, answers, photos, photo tags, extra signatures and work orders. */
public class Helper_IA_Audit extends Helper_Push {

	/**
	 * The constructor and totalCount share this filter, so changing it here changes which audits
	 * are uploaded and which are counted, and both change together.
	 */
	private static final String FINISHED = "submitted=1";

	/**
	 * Each Child pairs a child table with the column holding its parent audit id and a key such as
	 * "sections". If a child table's link column changes, its entry here must change with it.
	 */
	public Helper_IA_Audit() {
		super(Push_IA_Audit.CONTENT_URI, FINISHED,
				new Child(Push_IA_Section.CONTENT_URI, "aid", "sections"),
				new Child(Push_IA_Answer.CONTENT_URI, "aid", "answers"),
				new Child(Push_IA_Photo.CONTENT_URI, "aid", "photos"),
				new Child(Push_IA_PhotoTag.CONTENT_URI, "aid", "phototags"),
				new Child(Push_IA_Audit_AditionalSignatures.CONTENT_URI, "auditid", "signatures"),
				new Child(Push_IA_Audit_wo.CONTENT_URI, "sourceid", "workorders"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_IA_Audit.CONTENT_URI, FINISHED);
	}
}
