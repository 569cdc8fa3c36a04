/*
 * Binds Helper_Pull to the StockGroups model and Provider_StockGroups' content URI, with a static
 * count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.stock.Provider_StockGroups;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.stock.StockGroups;

public class Helper_StockGroups extends Helper_Pull {

	public Helper_StockGroups() {
		super(Provider_StockGroups.CONTENT_URI, StockGroups.class);
	}

	/**
	 * Static; keep this URI the same as the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_StockGroups.CONTENT_URI);
	}
}
