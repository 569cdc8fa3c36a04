/*
 * Queues device events in their push table and hands that table to Helper_Push with no row filter.
 * Save adds one row, and totalCount counts the whole table.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_Events;
import com.tormevel.flexlibrary.content.helper.Helper_Push;
import com.tormevel.flexlibrary.content.model.upload.UP_Event;

/**
 * Upload of device events (UP_events); Save queues one for the next push.
 */
public class Helper_Events extends Helper_Push {

	public Helper_Events() {
		super(Push_Events.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_Events.CONTENT_URI, null);
	}

	/**
	 * A saved event counts toward totalCount at once, because nothing filters the rows. The event
	 * must be non-null, since toValues is called on it.
	 */
	public static void Save(Context context, UP_Event event) {
		context.getContentResolver().insert(Push_Events.CONTENT_URI, event.toValues());
	}
}
