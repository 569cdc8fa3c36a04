/*
 * Points Helper_Pull at the RR_RiskItem URI with RR_RiskItem as the row type, leaving all else to
 * it, and adds a static count over the URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_RiskItem;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_RiskItem;

public class Helper_RR_RiskItem extends Helper_Pull {

	public Helper_RR_RiskItem() {
		super(Provider_RR_RiskItem.CONTENT_URI, RR_RiskItem.class);
	}

	/**
	 * A static pass-through of this URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_RiskItem.CONTENT_URI);
	}
}
