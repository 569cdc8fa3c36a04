/*
 * Binds Helper_Pull to the StockLevels model and Provider_StockLevels' content URI, with a static
 * count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.stock.Provider_StockLevels;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.stock.StockLevels;

public class Helper_StockLevels extends Helper_Pull {

	public Helper_StockLevels() {
		super(Provider_StockLevels.CONTENT_URI, StockLevels.class);
	}

	/**
	 * Static delegate; keep the URI matching the one passed to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_StockLevels.CONTENT_URI);
	}
}
