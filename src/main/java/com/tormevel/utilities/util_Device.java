/*
 * Answers two questions about the device: whether a package is installed, and what its Android id
 * is.
 */
package com.tormevel.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Facts about this device.
 */
public class util_Device {

	public static boolean appInstalled(String packageName, Context context) {
		try {
			// getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
			// next line means the package is installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The device's Android id. */
	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
