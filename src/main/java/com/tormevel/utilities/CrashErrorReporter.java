/*
 * Chains an uncaught exception handler: it stores the crash time, then passes the crash to
 * whichever handler was the default when it was constructed.
 */
package com.tormevel.utilities;

import android.content.Context;

/**
 * Notes the time of a crash (util_Persist "APP_CRASH"), then hands the crash on.
 */
public class CrashErrorReporter implements Thread.UncaughtExceptionHandler {

	private final Context context;
	private final Thread.UncaughtExceptionHandler previous;

	public CrashErrorReporter(Context context) {
		this.context = context;
		// Captured at construction, so build this before installing it as the default handler.
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		util_Persist.storeLong(context, "APP_CRASH", System.currentTimeMillis());
		if (previous != null)
			previous.uncaughtException(thread, error);
	}
}
