/*
 * Loads an image from a folder under the app's private files directory as a Drawable.
 */
package com.tormevel.utilities;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Images kept by the app.
 */
public class util_PhotoManipulation {

	/** The image file name in the folder (under the app's files; "" for the files folder itself), or null. */
	public static Drawable getImageDrawable(Activity activity, String name, String folder) {
		if (name == null || name.isEmpty())
			return null;
		File file = new File(new File(activity.getFilesDir(), folder), name);
		// A missing path, or a directory of that name, gives null rather than a failed decode.
		return file.isFile() ? Drawable.createFromPath(file.getPath()) : null;
	}
}
