/*
 * Binds the cleaning task URI to the CLS_Task model for Helper_Pull, counts its rows, and deletes
 * finished tasks that carry no pending local change.
 */
package com.tormevel.flexlibrary.content.helper.data.cleaning;

import android.content.Context;

import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.cleaning.CLS_Task;
import com.tormevel.flexlibrary.content.provider.data.cleaning.Provider_CLSTask;

public class Helper_CLSTask extends Helper_Pull {

	public Helper_CLSTask() {
		super(Provider_CLSTask.CONTENT_URI, CLS_Task.class);
	}

	public static int totalCount(Context context) {
		return count(context, Provider_CLSTask.CONTENT_URI);
	}

	/**
	 * The daily cleanup: removes the tasks that are done, i.e. completed (an end time is set) or
	 * due more than a day ago, unless they still hold a local change (localstatus) for the push.
	 * The task times are Unix seconds.
	 */
	public static void doCleanup(Context context) {
		// Now in seconds minus 86400; at a clock of 1,000,000 the cutoff is 913,600, so a task due
		// at 900,000 is removed.
		long dayAgo = System.currentTimeMillis() / 1000L - 24 * 60 * 60;
		// The end column name is double-quoted so SQL reads it as an identifier even if it is a
		// keyword, and a due value of 0 is never treated as overdue.
		context.getContentResolver().delete(Provider_CLSTask.CONTENT_URI,
				"(" + Provider_CLSTask.Constants.C_LOCALSTATUS + " IS NULL OR " + Provider_CLSTask.Constants.C_LOCALSTATUS
						+ " = 0) AND (\"" + Provider_CLSTask.Constants.C_END + "\" > 0 OR ("
						+ Provider_CLSTask.Constants.C_DUE + " > 0 AND " + Provider_CLSTask.Constants.C_DUE + " < ?))",
				new String[] { String.valueOf(dayAgo) });
	}
}
