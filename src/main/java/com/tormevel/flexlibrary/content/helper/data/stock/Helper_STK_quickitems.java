/*
 * Binds Helper_Pull to the STK_quickitems model and Provider_STK_quickitems' content URI, with a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.stock.Provider_STK_quickitems;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.stock.STK_quickitems;

public class Helper_STK_quickitems extends Helper_Pull {

	public Helper_STK_quickitems() {
		super(Provider_STK_quickitems.CONTENT_URI, STK_quickitems.class);
	}

	/**
	 * Static; the URI here must stay in step with the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_STK_quickitems.CONTENT_URI);
	}
}
