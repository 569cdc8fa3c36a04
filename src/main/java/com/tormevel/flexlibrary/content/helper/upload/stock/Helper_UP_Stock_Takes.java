/*
 * Uploads stock takes whose submitted flag is 1, with four kinds of child rows. Items link through
 * trancationId, group sections and answers through aid, and photos through stocktakeid, so each
 * link column belongs to its own child table.
 */
package com.tormevel.flexlibrary.content.helper.upload.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.stock.Push_STK_TakeItem;
import com.tormevel.flexconnector.content.provider.upload.stock.Push_STK_Take_Photo;
import com.tormevel.flexconnector.content.provider.upload.stock.Push_ST_Answer;
import com.tormevel.flexconnector.content.provider.upload.stock.Push_ST_GroupSection;
import com.tormevel.flexconnector.content.provider.upload.stock.Push_Stock_Takes;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted stock takes, each with its counted items, group sections, answers and photos. */
public class Helper_UP_Stock_Takes extends Helper_Push {

	/**
	 * Read by both the constructor and totalCount, so unsubmitted stock takes are left out of the
	 * upload and the count alike.
	 */
	private static final String FINISHED = "submitted=1";

	/**
	 * Each Child pairs a child table with the column holding the parent stock take id and a key
	 * such as "items".
	 */
	public Helper_UP_Stock_Takes() {
		super(Push_Stock_Takes.CONTENT_URI, FINISHED,
				new Child(Push_STK_TakeItem.CONTENT_URI, "trancationId", "items"),
				new Child(Push_ST_GroupSection.CONTENT_URI, "aid", "sections"),
				new Child(Push_ST_Answer.CONTENT_URI, "aid", "answers"),
				new Child(Push_STK_Take_Photo.CONTENT_URI, "stocktakeid", "photos"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_Stock_Takes.CONTENT_URI, FINISHED);
	}
}
