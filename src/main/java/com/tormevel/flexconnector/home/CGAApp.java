/*
 * Application subclass that loads the connection state once at startup and installs a process-wide
 * crash handler. The rest of the app reads and replaces that state through the getter and setter.
 */
package com.tormevel.flexconnector.home;

import android.app.Application;

import com.tormevel.flexlibrary.content.helper.Helper_ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.utilities.CrashErrorReporter;
import com.tormevel.utilities.util_Persist;

public class CGAApp extends Application {
	public static String TAG = CGAApp.class.getSimpleName();

	private ConnectionState cState;

	@Override
	public void onCreate() {
		super.onCreate();		
		
		cState = Helper_ConnectionState.getState(getApplicationContext(), 99);
		Long _Error = util_Persist.retrieveLong(this.getApplicationContext(), "APP_CRASH");
		_Error.longValue();
		System.currentTimeMillis();
		
		// Installed last, so uncaught exceptions after onCreate, on threads without their own
		// handler, go to CrashErrorReporter.
		Thread.setDefaultUncaughtExceptionHandler(new CrashErrorReporter(getApplicationContext()));
	}

	/**
	 * Returns the state loaded in onCreate, or the one most recently passed to setConnectionState.
	 */
	public ConnectionState getConnectionState() {
		return cState;
	}

	public void setConnectionState(ConnectionState cState) {
		this.cState = cState;
	}
}
