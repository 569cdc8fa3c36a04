/*
 * Binds Helper_Push to the risk item push table, restricted to rows with submitted 1. totalCount
 * uses the same filter, so unsubmitted rows are never counted.
 */
package com.tormevel.flexlibrary.content.helper.upload.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.riskassesment.Push_RiskItem;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

public class Helper_UP_RiskItem extends Helper_Push {

	private static final String FINISHED = "submitted=1";

	public Helper_UP_RiskItem() {
		super(Push_RiskItem.CONTENT_URI, FINISHED);
	}

	public static int totalCount(Context context) {
		return count(context, Push_RiskItem.CONTENT_URI, FINISHED);
	}
}
