/*
 * Binds Helper_Push to the equipment project-transfer push table with no row filter. totalCount
 * counts every row there with the same null filter, so the count matches the helper's rows.
 */
package com.tormevel.flexlibrary.content.helper.upload.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EquipmentProjectTransfer;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Equipment moves between projects. */
public class Helper_EquipmentTransfer extends Helper_Push {

	public Helper_EquipmentTransfer() {
		super(Push_EquipmentProjectTransfer.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_EquipmentProjectTransfer.CONTENT_URI, null);
	}
}
