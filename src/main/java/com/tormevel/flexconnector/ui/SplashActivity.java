/*
 * Shows the splash layout for one second, then opens SetupActivity and finishes. Before the delay,
 * it initialises the sync master. If a syncmaster-type account exists but automatic sync is off
 * for the first one, it re-enables sync through SyncUtils.
 */
package com.tormevel.flexconnector.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.sync.SyncUtils;

public class SplashActivity extends Activity {

	public static final String TAG = SplashActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		Context context = getApplicationContext();

		SyncUtils.InitSyncMaster(context);

		AccountManager mAccountManager = AccountManager.get(this);

		Account[] accounts = mAccountManager
				.getAccountsByType("com.tormevel.flexconnector.syncmaster");

		if(accounts.length > 0)
		{
			boolean sync = ContentResolver.getSyncAutomatically(accounts[0], "com.tormevel.flexconnector.syncmaster");
			
			if(!sync)
				SyncUtils.enableSyncAccount(context);
		}
		
		// The Handler is created on the main thread and bound to its looper, so
		// launchSetupActivity runs on the UI thread after 1000 ms.
		new Handler().postDelayed(new Runnable() {

			public void run() {
				launchSetupActivity();
			}
		}, 1000);
	}

	
	private void launchSetupActivity() {

				Intent intent = new Intent(this, SetupActivity.class);
				startActivity(intent);
				finish();

	}

}
