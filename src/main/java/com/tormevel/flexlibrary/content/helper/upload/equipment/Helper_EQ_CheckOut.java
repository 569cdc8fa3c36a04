/*
 * Binds Helper_Push to the equipment check-out push table, restricted to rows with submitted 1.
 * totalCount counts with that same filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQ_CheckOut;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

public class Helper_EQ_CheckOut extends Helper_Push {

	private static final String FINISHED = "submitted=1";

	public Helper_EQ_CheckOut() {
		super(Push_EQ_CheckOut.CONTENT_URI, FINISHED);
	}

	public static int totalCount(Context context) {
		return count(context, Push_EQ_CheckOut.CONTENT_URI, FINISHED);
	}
}
