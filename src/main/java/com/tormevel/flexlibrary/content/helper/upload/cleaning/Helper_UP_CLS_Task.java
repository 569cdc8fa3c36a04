/*
 * Uploads cleaning tasks with local changes (localstatus 1) straight from the task data table,
 * with their photos linked by taskid. The accepted override clears that mark. This takes a task
 * out of later uploads and out of totalCount, but leaves its row in place.
 */
package com.tormevel.flexlibrary.content.helper.upload.cleaning;

import android.content.ContentValues;
import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.cleaning.Provider_CLSTask;
import com.tormevel.flexconnector.content.provider.upload.cleaning.Push_CLS_Photo;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of cleaning tasks changed on the device (DATA_CLS_task, localstatus 1), each with its photos.
 * A task the server accepted stays in the tasks, with no local change left.
 */
public class Helper_UP_CLS_Task extends Helper_Push {

	private static final String FINISHED = "localstatus=1";

	public Helper_UP_CLS_Task() {
		super(Provider_CLSTask.CONTENT_URI, FINISHED,
				new Child(Push_CLS_Photo.CONTENT_URI, "taskid", "photos"));
	}

	public static int totalCount(Context context) {
		return count(context, Provider_CLSTask.CONTENT_URI, FINISHED);
	}

	/**
	 * Setting localstatus to 0 drops the row out of the localstatus=1 filter. For example, with
	 * three changed tasks totalCount returns 3, and after one is accepted it returns 2. Only the
	 * row whose _id equals id is updated.
	 */
	@Override
	protected void accepted(Context context, String id) {
		ContentValues values = new ContentValues();
		values.put(Provider_CLSTask.Constants.C_LOCALSTATUS, 0);
		context.getContentResolver().update(uri, values, "_id=?", new String[] { id });
	}
}
