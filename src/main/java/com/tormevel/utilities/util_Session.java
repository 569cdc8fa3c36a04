/*
 * Logs the user out by resetting the stored session, then starting the given activity.
 */
package com.tormevel.utilities;

import android.content.Context;
import android.content.Intent;

import com.tormevel.flexlibrary.content.model.utilities.Session;

/**
 * Ends the session of the logged-in employee.
 */
public class util_Session {

	/** Clears the session and opens the given screen (the login). */
	public static void killSession(Context context, Class<?> screen) {
		Session sess = util_Persist.retrieveSession(context);
		// The session row is overwritten, not deleted, so its username and company stay as they
		// were.
		sess.setSession_eid(-1);
		sess.setSession_timeout(0);
		sess.setSession_usergroup(0);
		util_Persist.storeSession(context, sess);
		Intent intent = new Intent(context, screen);
		// NEW_TASK lets a Context that is not an activity start the screen, and CLEAR_TOP closes
		// the screens above an existing instance of it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
