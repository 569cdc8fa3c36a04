/*
 * Writes the device position row keyed by its local id through Helper_Table.save. It updates the
 * row whose _id equals getLocalId, or inserts one when no row matched.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.utilities.Provider_GPS;
import com.tormevel.flexlibrary.content.model.utilities.FlexGPS;

/**
 * The device's last position (SYS_gps), one row per local id.
 */
public class Helper_GPS {

	public static void Update(Context context, FlexGPS gps) {
		Helper_Table.save(context, Provider_GPS.CONTENT_URI, gps, "_id=?", new String[] { String.valueOf(gps.getLocalId()) });
	}
}
