/*
 * Uploads stock transfers whose submitted flag is 1, with their item rows linked through the
 * trancationId column.
 */
package com.tormevel.flexlibrary.content.helper.upload.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.stock.Push_STK_Transfer;
import com.tormevel.flexconnector.content.provider.upload.stock.Push_STK_TransferItem;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted stock transfers, each with its items. */
public class Helper_UP_STKTransfer extends Helper_Push {

	/**
	 * The constructor and totalCount share this filter, so a transfer still at submitted 0 is
	 * neither uploaded nor counted.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_UP_STKTransfer() {
		super(Push_STK_Transfer.CONTENT_URI, FINISHED,
				new Child(Push_STK_TransferItem.CONTENT_URI, "trancationId", "items"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_STK_Transfer.CONTENT_URI, FINISHED);
	}
}
