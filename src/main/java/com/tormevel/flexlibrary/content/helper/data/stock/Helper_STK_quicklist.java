/*
 * Binds Helper_Pull to the STK_quicklist model and Provider_STK_quicklist's content URI, and
 * offers a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.stock.Provider_STK_quicklist;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.stock.STK_quicklist;

public class Helper_STK_quicklist extends Helper_Pull {

	public Helper_STK_quicklist() {
		super(Provider_STK_quicklist.CONTENT_URI, STK_quicklist.class);
	}

	/**
	 * Needs no instance; keep its URI equal to the one given to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_STK_quicklist.CONTENT_URI);
	}
}
