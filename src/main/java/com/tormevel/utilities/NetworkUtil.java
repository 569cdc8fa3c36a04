/*
 * Turns the active network into a status string for display.
 */
package com.tormevel.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class NetworkUtil {

	public static String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network, or one that is not connected, gives the not-connected text.
		if (info == null || !info.isConnected())
			return "Not connected to Internet";
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
			return "Wifi enabled";
		// Any connected type other than Wi-Fi, such as Ethernet, also reports mobile data.
		return "Mobile data enabled";
	}
}
