/*
 * Points Helper_Pull at the inspection answer URI with Equipment_InspectionAnswer as the row type;
 * every other step is inherited, and a static totalCount reads the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_InspectionAnswer;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_InspectionAnswer;

public class Helper_Equipment_InspectionAnswers extends Helper_Pull {

	public Helper_Equipment_InspectionAnswers() {
		super(Provider_Equipment_InspectionAnswer.CONTENT_URI, Equipment_InspectionAnswer.class);
	}

	/**
	 * A static pass-through, so callers need no helper instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_InspectionAnswer.CONTENT_URI);
	}
}
