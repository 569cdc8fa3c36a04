/*
 * Binds Helper_Pull to the stocksupplier model and Provider_stocksupplier's content URI, and
 * exposes a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.stock.Provider_stocksupplier;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.stock.stocksupplier;

public class Helper_STK_stocksupplier extends Helper_Pull {

	public Helper_STK_stocksupplier() {
		super(Provider_stocksupplier.CONTENT_URI, stocksupplier.class);
	}

	/**
	 * Static delegate; the URI must match the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_stocksupplier.CONTENT_URI);
	}
}
