/*
 * Uploads equipment inventories whose submitted flag is 1, with their item rows linked through the
 * trancationId column.
 */
package com.tormevel.flexlibrary.content.helper.upload.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQ_Inventory;
import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQ_InventoryItem;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/** Submitted equipment inventories, each with its checked items. */
public class Helper_UP_EQ_Inventory extends Helper_Push {

	/**
	 * The constructor and totalCount share this filter, so an inventory still at submitted 0 is
	 * neither uploaded nor counted.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_UP_EQ_Inventory() {
		super(Push_EQ_Inventory.CONTENT_URI, FINISHED,
				new Child(Push_EQ_InventoryItem.CONTENT_URI, "trancationId", "items"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_EQ_Inventory.CONTENT_URI, FINISHED);
	}
}
