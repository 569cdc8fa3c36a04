/*
 * Binds Helper_Push to the stock order push table, restricted to rows with submitted 1. totalCount
 * uses the same filter, so both see the same rows.
 */
package com.tormevel.flexlibrary.content.helper.upload.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.stock.Push_STK_Order;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

public class Helper_UP_STK_Order extends Helper_Push {

	private static final String FINISHED = "submitted=1";

	public Helper_UP_STK_Order() {
		super(Push_STK_Order.CONTENT_URI, FINISHED);
	}

	public static int totalCount(Context context) {
		return count(context, Push_STK_Order.CONTENT_URI, FINISHED);
	}
}
