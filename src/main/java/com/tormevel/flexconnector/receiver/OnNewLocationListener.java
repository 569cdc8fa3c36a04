/*
 * Callback that ReceiverPositioningAlarm invokes with each location it accepts as new.
 */
package com.tormevel.flexconnector.receiver;

import android.location.Location;

public interface OnNewLocationListener
{
	public void onNewLocationReceived(Location location);
}
