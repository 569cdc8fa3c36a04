/*
 * Binds Helper_Pull to the SupplierTypes model and Provider_SupplierTypes' content URI, and adds a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SupplierTypes;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SupplierTypes;

public class Helper_SupplierTypes extends Helper_Pull {

	public Helper_SupplierTypes() {
		super(Provider_SupplierTypes.CONTENT_URI, SupplierTypes.class);
	}

	/**
	 * Callable without an instance; keep this URI equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SupplierTypes.CONTENT_URI);
	}
}
