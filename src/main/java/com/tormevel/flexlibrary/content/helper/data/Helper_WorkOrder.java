/*
 * Binds the work order URI to the WorkOrder model for Helper_Pull, lists one employee's unread
 * open orders through Helper_Table.list, and purges completed orders. The purge reaches into the
 * WOItem, WOComment, WOFiles and WOCC URIs as well. It deletes those child rows before the parent
 * rows, because the child selection finds its woid values by querying the work order table.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_WOCC;
import com.tormevel.flexconnector.content.provider.data.Provider_WOComment;
import com.tormevel.flexconnector.content.provider.data.Provider_WOFiles;
import com.tormevel.flexconnector.content.provider.data.Provider_WOItem;
import com.tormevel.flexconnector.content.provider.data.Provider_WorkOrder;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.WorkOrder;

import java.util.ArrayList;

public class Helper_WorkOrder extends Helper_Pull {

	public Helper_WorkOrder() {
		super(Provider_WorkOrder.CONTENT_URI, WorkOrder.class);
	}

	public static int totalCount(Context context) {
		return count(context, Provider_WorkOrder.CONTENT_URI);
	}

	/**
	 * The open work orders the employee owns and has not read, highest priority first: owner is
	 * the employee, companyid the session's company (0 for the own staff), read_assigned not set
	 * and no completion date. Bound arguments are text, so the company is cast to match
	 * IFNULL(companyid, 0).
	 */
	public static ArrayList<WorkOrder> getMyUnread(Context context, int company, int employee) {
		// A null read_assigned or completedate counts as 0, so such rows still qualify; likewise
		// company 0 also matches rows whose companyid is null.
		return Helper_Table.list(context, Provider_WorkOrder.CONTENT_URI, WorkOrder.class,
				"IFNULL(companyid, 0) = CAST(? AS INTEGER) AND owner = ?"
						+ " AND IFNULL(read_assigned, 0) = 0 AND IFNULL(completedate, 0) = 0",
				new String[] { String.valueOf(company), String.valueOf(employee) }, "priority DESC, duedate");
	}

	/**
	 * The daily cleanup: removes the completed work orders (a completion date is set) with their
	 * items, comments, files and interested parties.
	 */
	public static void doCleanup(Context context) {
		// One selection string serves all four child URIs, and it matches rows whose woid names a
		// work order with a completion date.
		String done = "woid IN (SELECT _id FROM " + Provider_WorkOrder.Constants.TABLE + " WHERE completedate > 0)";
		context.getContentResolver().delete(Provider_WOItem.CONTENT_URI, done, null);
		context.getContentResolver().delete(Provider_WOComment.CONTENT_URI, done, null);
		context.getContentResolver().delete(Provider_WOFiles.CONTENT_URI, done, null);
		context.getContentResolver().delete(Provider_WOCC.CONTENT_URI, done, null);
		// Parents go last: deleting them first would leave the subquery above with nothing to
		// find, and the child rows would stay behind.
		context.getContentResolver().delete(Provider_WorkOrder.CONTENT_URI, "completedate > 0", null);
	}
}
