/*
 * Binds Helper_Pull to the WeeklyGroup model and Provider_WeeklyGroup's content URI, with a static
 * count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.safety;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.safety.Provider_WeeklyGroup;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.safety.WeeklyGroup;

public class Helper_WeeklyGroup extends Helper_Pull {

	public Helper_WeeklyGroup() {
		super(Provider_WeeklyGroup.CONTENT_URI, WeeklyGroup.class);
	}

	/**
	 * Static; keep its URI in step with the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WeeklyGroup.CONTENT_URI);
	}
}
