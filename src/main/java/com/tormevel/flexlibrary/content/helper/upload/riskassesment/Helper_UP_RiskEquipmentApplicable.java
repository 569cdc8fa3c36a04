/*
 * Binds Helper_Push to the applicable-equipment risk table with no row filter. Unlike the
 * submitted-filtered risk tables, every row here is counted.
 */
package com.tormevel.flexlibrary.content.helper.upload.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.riskassesment.Push_RiskEQ_Applicable;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

public class Helper_UP_RiskEquipmentApplicable extends Helper_Push {

	public Helper_UP_RiskEquipmentApplicable() {
		super(Push_RiskEQ_Applicable.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_RiskEQ_Applicable.CONTENT_URI, null);
	}
}
