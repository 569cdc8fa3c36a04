/*
 * Binds the work order category URI to the WorkOrderCatgeory model for Helper_Pull, with a static
 * count and a lookup of one category by _id through Helper_Table.first.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_WOCategory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.WorkOrderCatgeory;

public class Helper_WorkorderCategory extends Helper_Pull {

	public Helper_WorkorderCategory() {
		super(Provider_WOCategory.CONTENT_URI, WorkOrderCatgeory.class);
	}

	public static int totalCount(Context context) {
		return count(context, Provider_WOCategory.CONTENT_URI);
	}

	/** The work order category with that id, or null. */
	public static WorkOrderCatgeory getCategory(Context context, int id) {
		// The id is passed as a bound text argument and is never spliced into the selection.
		return Helper_Table.first(context, Provider_WOCategory.CONTENT_URI, WorkOrderCatgeory.class, "_id = ?",
				new String[] { String.valueOf(id) });
	}
}
