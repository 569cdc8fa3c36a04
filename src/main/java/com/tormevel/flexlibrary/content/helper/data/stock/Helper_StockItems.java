/*
 * Binds Helper_Pull to the StockItems model and Provider_StockItems' content URI, and adds a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.stock.Provider_StockItems;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.stock.StockItems;

public class Helper_StockItems extends Helper_Pull {

	public Helper_StockItems() {
		super(Provider_StockItems.CONTENT_URI, StockItems.class);
	}

	/**
	 * No instance required; its URI must equal the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_StockItems.CONTENT_URI);
	}
}
