/*
 * Registers the EQ_Extra URI and the EQ_Extra row type with Helper_Pull; behaviour is inherited,
 * and totalCount reads the same URI statically.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_EQ_Extra;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.EQ_Extra;

public class Helper_Equipment_Extra extends Helper_Pull {

	public Helper_Equipment_Extra() {
		super(Provider_EQ_Extra.CONTENT_URI, EQ_Extra.class);
	}

	/**
	 * Forwards the URI unchanged to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EQ_Extra.CONTENT_URI);
	}
}
