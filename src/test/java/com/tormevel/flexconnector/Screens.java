/*
 * Robolectric test helpers. start builds an activity through its full lifecycle setup, and
 * nextStarted takes the next intent the application started. waitFor polls a condition while
 * advancing the paused main looper, and waitForNext combines the two to wait for a change of
 * screen.
 */
package com.tormevel.flexconnector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs screens as Android does and follows where they lead. */
public class Screens {

	/** Runs the main looper, its clock too, until the condition holds (background tasks and the server take real time). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The 20-second deadline is measured on the wall clock, not on the looper clock that
		// idleFor moves forward.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// Idling the main looper runs posted work such as AsyncTask results, and the real
			// sleep gives background threads and the HTTP server time to make progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	/** The next activity started from the application, or null. */
	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the next activity started and gives its class name. */
	public static String waitForNext() throws InterruptedException {
		Intent[] next = new Intent[1];
		// The array lets the lambda keep the intent it found; nextStarted removes each intent it
		// returns, so the intent could not be fetched a second time.
		waitFor(() -> (next[0] = nextStarted()) != null);
		return next[0].getComponent().getClassName();
	}

	public static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}
}
