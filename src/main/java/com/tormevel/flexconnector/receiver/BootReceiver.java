/*
 * Clears all data control rows when the broadcast arrives. If that first delete throws, it
 * schedules one more attempt five minutes later on a Handler created with the receiver.
 */
package com.tormevel.flexconnector.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.tormevel.flexlibrary.content.helper.Helper_DataControl;
import com.tormevel.utilities.L;

/**
 * This class is used to receive the boot broadcast and clear the data
 * control rows
 * 
 * 
 */
public class BootReceiver extends BroadcastReceiver {

	/**
	 * Created on the thread that constructs the receiver, so the delayed retry runs on that
	 * thread's looper.
	 */
	final Handler handler = new Handler();

	@Override
	public void onReceive(final Context context, Intent intent) {
		L.i("TRAFFIC", "BootReceiver");
		try {
			Helper_DataControl.deleteAllRows(context);
		} catch (Exception e) {
			L.i("TRAFFIC", "Exception");
			schedule(context);
			e.printStackTrace();
}
	}

	/**
	 * Retries clearing the data control rows after five minutes.
	 */
	public void schedule(final Context c) {
		L.i("TRAFFIC", "in schedule");
		
    	// 5*60*1000 gives 300000 milliseconds. A failure on this second attempt is only printed
    	// and is not rescheduled.
    	handler.postDelayed(
                new Runnable() {
        	@Override
        	public void run() {
        		try {
        			Helper_DataControl.deleteAllRows(c);
        		} catch (Exception e) {
        			L.i("TRAFFIC", "Exception");
        			e.printStackTrace();
        		}
                }
            },5*60*1000);
	}
}
