/*
 * A runnable Robolectric test that copies a data folder into a temporary directory, starts
 * FlexServer on it and points the control address there, then starts the manifest's launcher
 * activity. Each screen is printed with its visible texts and filled in when matching system
 * properties are given. The test then follows the screen to the next activity it starts. The walk
 * ends after eight screens, or when a screen starts nothing before Screens.waitFor times out. The
 * server is stopped at the end even when a screen throws.
 */
package com.tormevel.flexconnector;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevel.stubs.FlexServer;
import com.tormevel.utilities.util_Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * Starts the app as Android does: the stand-in server on loopback (a copy of stubs/example as its
 * data, or -Ddata=FOLDER), the control address pointed at it, then the launcher activity of the
 * manifest; it follows the screens it opens and prints each one. With -Dcustomer and -Dpasscode
 * it fills in the setup screen; with -Dusername and -Dpassword the login screen.
 * Run: mvn -q test -Dtest=StartApp -Dcustomer=demo -Dpasscode=1234 -Dusername=ann -Dpassword=secret
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		File data = Files.createTempDirectory("flex-data").toFile();
		// The data system property overrides the default folder, and a relative path is taken from
		// the working directory.
		File source = new File(System.getProperty("data", "stubs/example"));
		try (Stream<Path> files = Files.walk(source.toPath())) {
			for (Path p : (Iterable<Path>) files::iterator)
				if (Files.isRegularFile(p)) {
					// Each regular file is copied to the same relative path in the temporary
					// directory, so the server never writes into the source folder.
					Path target = data.toPath().resolve(source.toPath().relativize(p).toString());
					Files.createDirectories(target.getParent());
					Files.copy(p, target);
				}
		}
		// The port system property is read as an integer and defaults to 0.
		FlexServer server = new FlexServer(data, Integer.getInteger("port", 0));
		System.setProperty(util_Network.CONTROL_PROPERTY, server.getUrl());
		System.out.println("Server stand-in at " + server.getUrl() + " with data " + data);
		try {
			Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
			// The first launcher activity found is started with an explicit class name, so the
			// activity can be built from its component.
			Intent next = main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
			// The limit of eight screens ends the walk even if screens keep starting one another.
			for (int screens = 0; next != null && screens < 8; screens++) {
				Activity activity = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				print(activity);
				fill(activity);
				Intent[] started = new Intent[1];
				try {
					Screens.waitFor(() -> (started[0] = Screens.nextStarted()) != null);
				} catch (AssertionError timedOut) {
					// the screen stays: it is where the app waits for the person
				}
				next = started[0];
			}
		} finally {
			server.stop();
		}
	}

	private static void fill(Activity activity) {
		String name = activity.getClass().getSimpleName();
		String id = name.equals("SetupActivity") ? System.getProperty("customer")
				: name.equals("PersonalSetupActivity") ? System.getProperty("username") : null;
		// On every screen except SetupActivity, the password property is the secret, which on
		// PersonalSetupActivity is the login password.
		String secret = name.equals("SetupActivity") ? System.getProperty("passcode") : System.getProperty("password");
		// Both setup screens are filled through the same field and button ids. A screen without
		// that button, or one with no id property given, is left alone.
		if (id == null || activity.findViewById(R.id.customer_setup_button) == null)
			return;
		((EditText) activity.findViewById(R.id.customer_id)).setText(id);
		((EditText) activity.findViewById(R.id.customer_passcode)).setText(secret);
		System.out.println("  (filled in and pressed the button)");
		activity.findViewById(R.id.customer_setup_button).performClick();
	}

	private static void print(Activity activity) {
		System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
		texts(activity.getWindow().getDecorView());
	}

	private static void texts(View view) {
		// A view that is not VISIBLE is skipped together with all its children, so hidden parts of
		// a layout print nothing.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i));
	}
}
