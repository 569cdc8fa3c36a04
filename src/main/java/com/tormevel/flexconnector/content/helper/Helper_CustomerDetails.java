/*
 * Reports this device and its installed apps to the server and applies the branding the server
 * sends back. doSync builds a SyncSpecial request with OS level, maker, model, installed packages
 * whose name contains "flex" and the size of connect.db. It sends the request as JSON through
 * util_Network.registerSync and parses the reply as RegisterDevice.Response. A result of 1 copies
 * names, colours, labels and logo into the ConnectionState and persists it; then the SyncMaster
 * schedule and SyncHistory are updated and saved.
 */
package com.tormevel.flexconnector.content.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tormevel.flexconnector.content.model.utilities.RegisterDevice;
import com.tormevel.flexlibrary.content.helper.Helper_Base;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncApp;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.flexlibrary.content.model.utilities.SyncSpecial;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Customer;
import com.tormevel.utilities.util_Network;
import com.tormevel.utilities.util_Persist;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Helper_CustomerDetails implements Helper_Base {
	/**
	 * Constants
	 */

	public static String TAG = "CUST";

	/**
	 * Methods
	 */
	@Override
	public void doSync(Context context, ConnectionState cState,
			SyncMaster sync, SyncHistory history, Boolean _cleanSync)
			throws Exception {
		 L.i(TAG, "Start Updating");
		SyncSpecial reqAction = new SyncSpecial();
		String action = "updateCustomerDetails";
		reqAction.setAction(action);
		reqAction.setOs(Build.VERSION.SDK_INT + "");
		reqAction.setMake(Build.MANUFACTURER);
		reqAction
				.setModel(Build.MODEL + " (" + Build.PRODUCT + ")");
		PackageManager pm = context.getPackageManager();
		// Flag 0 asks for basic PackageInfo, which is enough for the name, version and update time
		// read below.
		List<PackageInfo> packs = pm.getInstalledPackages(0);
		 L.i(TAG, "Start" + packs.size());
		ArrayList<SyncApp> apps = new ArrayList<SyncApp>();
		for (PackageInfo packageInfo : packs) {
			// Case-sensitive substring match: "a.flexb" is included, "a.Flex" is not.
			if (packageInfo.packageName.contains("flex")) {
				SyncApp app = new SyncApp();
				app.setAppName(packageInfo.packageName);
				app.setLastUpdate(packageInfo.lastUpdateTime);
				app.setAppVersion(packageInfo.versionName);
				apps.add(app);
				 L.i(TAG,
						"Installed package :" + packageInfo.packageName);
				 L.i(TAG, "Source dir : " + packageInfo.lastUpdateTime);
				 L.i(TAG, "Source dir : " + packageInfo.versionName);
			}
		}
		reqAction.setApps(apps);

		try {
			// If the file is absent, File.length() returns 0 and "0.0" is sent.
			File f = context.getDatabasePath("connect.db");
			if (f != null) {
				// size in MiB
				double dbsize = (double) (f.length()) / (1024 * 1024);
				// Bytes to MiB at two places: 5767168 / 1048576 = 5.5, sent as "5.5".
				dbsize = round(dbsize, 2);
				reqAction.setDbsize(dbsize + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays false unless the server answers with result 1; it decides whether the history
		// result and schedule are updated.
		boolean result = false;
		try {
			// Perform the request
			Gson gson = new Gson();
			String response = util_Network.registerSync(cState,
					gson.toJson(reqAction));
			RegisterDevice.Response respIni = new Gson().fromJson(response,
					RegisterDevice.Response.class);
            // Colours map by position, not name: colour1 becomes dark, colour3 light, colour_mid
            // the faded light colour.
            if (respIni.getResult() == 1) {
                result=true;
                // update cState - cname/logo
                cState.setCname(respIni.getCname());
                cState.setCnameshort(respIni.getCnameshort());
                cState.setColour_dark(respIni.getColour1());
                cState.setColour_light(respIni.getColour3());
                cState.setColour_light_fade(respIni.getColour_mid());
                cState.setProjectText(respIni.getProjecttext());
                cState.setProjectTextMulti(respIni.getProjecttext_mutli());
                cState.setWoLabel(respIni.getWolabel());
                cState.setClogo(respIni.getClogo());
                util_Persist.storeConnectionState(context, cState);
            }

		} catch (Exception e) {
			// A network or parse failure leaves here, so neither history nor sync is saved for
			// this attempt.
			throw e;
		}
		history.setRecords(1);
        sync.setSearchname(util_Customer.replaceVariables(context, sync.getDisplayname()));
		if (result) {
			history.setResult(1);
			sync.setLastsync(System.currentTimeMillis());
			// Frequency is added to the millisecond clock: 3600000 schedules the next sync one
			// hour later.
			sync.setNextsync(System.currentTimeMillis() + sync.getFrequency());
			sync.setReset(sync.getReset() + 1);
			// Counts successes; when it goes from 100 to 101 it drops to 0 and this sync's history
			// is cleaned, once every 101 successes.
			if (sync.getReset() > 100) {
				sync.setReset(0);
				Helper_SyncHistory.cleanHistory(context, sync.getName());
			}
			Helper_Sync.saveSync(context, sync);
		}
		// Saved whether or not the result was 1; on failure its result is left as the caller set
		// it.
		Helper_SyncHistory.saveSync(context, history);
	}
	/**
	 * 3.14159 with places 2 becomes 314.159, rounds to 314 and returns 3.14; negative places are
	 * rejected.
	 */
	public double round(double value, int places) {
		if (places < 0)
			throw new IllegalArgumentException();

		long factor = (long) Math.pow(10, places);
		value = value * factor;
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}

	/**
	 * Always reports nothing inserted.
	 */
	@Override
	public boolean insertList(Context context, ArrayList _object) {
		return false;
	}

	/**
	 * Fixed at 1, matching the single record written to history.
	 */
	public static int totalCount(Context context) {
		return 1;

	}

}
