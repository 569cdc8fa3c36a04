/*
 * On each broadcast, compares the database version built into the code with the stored one. When
 * the built-in one is higher, it saves a "TA_reset" event and stores the new version, so the event
 * is saved once per version increase.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tormevel.flexlibrary.content.helper.upload.Helper_Events;
import com.tormevel.flexlibrary.content.model.upload.UP_Event;
import com.tormevel.utilities.util_Persist;

public class UpgradeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		String s = "intent:" + intent + " action:" + intent.getAction();
		
		// For example, a stored 330 gives 331 > 330, so the event is saved and 331 is stored; the
		// next broadcast reads 331 and does nothing.
		int cv = 331;
		
		int current = util_Persist.retrieveDBVErsion(context);
		
		Log.i("Upgrade","Current: "+current+", Installed : "+cv);

		if(cv>current){
			Log.i("DB TA","Update");
			UP_Event event = new UP_Event();
			event.setSource("TA_reset");
			event.setSourceid(1);
			// The event date is in seconds, not milliseconds.
			event.setDate(System.currentTimeMillis()/1000);
			event.setBy(0);
			Helper_Events.Save(context, event);

			util_Persist.storeDBVErsion(context, cv);
		}

	}

}
