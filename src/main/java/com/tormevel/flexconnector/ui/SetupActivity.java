/*
 * Registers the device with the server and routes to the next screen. onCreate reads the persisted
 * ConnectionState and Session. When setup is already complete, it jumps ahead to the init
 * download, the sync list or personal setup; otherwise the user enters a customer ID and a numeric
 * passcode. The button validates both fields and runs SetupTask. SetupTask registers the customer,
 * registers the device with a RAM-based API level, persists the returned state and creates the
 * sync account. onPostExecute picks the next screen from the init URL and the personal flag, or
 * toasts the error text.
 */
package com.tormevel.flexconnector.ui;

import android.accounts.AccountAuthenticatorActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.controller.utilities.RegisterController;
import com.tormevel.flexconnector.sync.SyncUtils;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Device;
import com.tormevel.utilities.util_Persist;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetupActivity extends AccountAuthenticatorActivity {

	ViewFlipper flipper;

	EditText mCustomerID;

	EditText mPasscode;

	CheckBox mPersonal;

	Button mSetupButton;

	TextView syncText;

	public static String TAG = SetupActivity.class.getSimpleName();

	public static String SUCCESS = "SUCCESS";

	PowerManager.WakeLock wl;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ConnectionState cState = util_Persist.retrieveConnectionState(getApplicationContext());
		Session sess = util_Persist.retrieveSession(getApplicationContext());

		// Requires a complete setup plus both a connection code and an encryption key; if any of
		// these is missing, the user stays on the setup form.
		if (cState
				.getSetupComplete()
				&& cState.getConnectionCode() != null
				&& cState.getEncryptionKey() != null) {
			if (cState != null && cState.getInitUrl() != null && !cState.getInitUrl().equalsIgnoreCase(""))
				initDownload();
			else
				if(sess.getSession_eid() > 0 && (cState.getPersonalDevice() || sess.getSession_timeout() > System.currentTimeMillis()))
				byPassSetup();
				else
				personalSetup();

		}

		// finish() in the routing above does not return from onCreate, so the form is still
		// inflated and wired here.
		setContentView(R.layout.connection_setup);

		int currentOrientation = getResources().getConfiguration().orientation;
		// Locks to the sensor-driven variant of whichever orientation the activity started in, so
		// rotation stays within landscape or within portrait.
		if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {

			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

		flipper = (ViewFlipper) findViewById(R.id.flipper);
		// Child 1 is the form; SetupTask switches to child 0 while it runs and back to 1 when it
		// is done.
		flipper.setDisplayedChild(1);

		mCustomerID = (EditText) findViewById(R.id.customer_id);

		mPasscode = (EditText) findViewById(R.id.customer_passcode);
		mPersonal = (CheckBox) findViewById(R.id.personal_device);
		syncText = (TextView) findViewById(R.id.syncingText);
		mPasscode.setInputType(InputType.TYPE_CLASS_NUMBER);
		mPasscode.setTransformationMethod(PasswordTransformationMethod
				.getInstance());

		if (cState != null && cState.getCustomerid() != null)
			mCustomerID.setText(cState.getCustomerid());
		if (cState != null && cState.getPasscode() != null)
			mPasscode.setText(cState.getPasscode());

		mSetupButton = (Button) findViewById(R.id.customer_setup_button);

		mSetupButton.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {

				if (syncText != null)
					syncText.setText("Connecting to Server to Complete Initial Import\nThis step may take a few minutes, please be patient");
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mCustomerID.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(mPasscode.getWindowToken(), 0);

				if (mCustomerID.getText().toString().trim().length() == 0) {
					Toast.makeText(getApplication(),
							"Customer ID cannot be empty", Toast.LENGTH_SHORT)
							.show();
					mCustomerID.requestFocus();

				} else if (mPasscode.getText().toString().trim().length() == 0) {
					Toast.makeText(getApplication(),
							"Passcode cannot be empty", Toast.LENGTH_SHORT)
							.show();
					mPasscode.requestFocus();

				} else {

					// The customer ID is trimmed and lower-cased before registration, but the
					// passcode is sent exactly as typed, including any spaces.
					String customerID = mCustomerID
							.getText().toString().trim().toLowerCase();
					String passcode = mPasscode.getText().toString();
					Boolean personal = mPersonal.isChecked();

					if (mCustomerID.length() > 0 && passcode != null) {
						SetupTask t = new SetupTask(SetupActivity.this,
								customerID, passcode, personal);
						t.execute();
					}

				}

			}
		});

	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	public void byPassSetup() {
		Intent intent = new Intent(this, SyncListActivity.class);
		this.startActivity(intent);
		this.finish();

	}
	
	public void personalSetup() {
		Intent intent = new Intent(this, PersonalSetupActivity.class);
		this.startActivity(intent);
		this.finish();

	}
	
	public void initDownload() {
		Intent intent = new Intent(this, InitDataActivity.class);
		this.startActivity(intent);
		this.finish();

	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	private class SetupTask extends AsyncTask<Void, Void, String> {
		Context mContext;
		String customerid;
		Boolean personal;
		String passcode;
		RegisterController reg;

		ConnectionState cState;

		/**
		 * Built on the UI thread from onClick, so the flipper changes here before the background
		 * work starts.
		 */
		SetupTask(Context c, String customerid, String passcode, Boolean pers) {
			mContext = c;
			this.customerid = customerid;
			this.passcode = passcode;
			this.personal = pers;
			flipper.setDisplayedChild(0);
			reg = new RegisterController(mContext);
		}

		@Override
		public String doInBackground(Void... params) {
			try {
				// Any failure from register ends the task with the exception message as its
				// result, which onPostExecute toasts because it is not SUCCESS.
				cState = reg.register(customerid, passcode);
			} catch (Exception e) {
				return e.getMessage();
			}
			try {
				if (cState == null)
					return "Error: Connection State is null";

				double ram = getTotalRAM();
				int api = 2;
				// 524288 kB is 512 MiB: for example, 2048000 kB gives api 3 and 400000 kB gives
				// api 2. The kB value, cast to int, is also passed as the RAM size.
				if (ram < 524288) {

					api = 2;
				} else {
					api = 3;

				}
				cState = reg.registerDevice(mContext, cState, passcode,
						util_Device.getDeviceID(mContext), api, (int) ram);
				L.i("Tag", api + "version");

				// The customer ID, passcode, personal flag and device ID are copied into the state
				// before it is persisted; onCreate reads this state on the next launch.
				if (cState.getSetupComplete()) {

					cState.setCustomerid(customerid);
					cState.setPasscode(passcode);
					cState.setPersonalDevice(personal);
					cState.setDeviceId(util_Device.getDeviceID(mContext));
					util_Persist.storeConnectionState(mContext, cState);

					SyncUtils.InitSyncMaster(mContext);
					// True when the init URL is empty; a null URL would throw here and be reported
					// through the catch below.
					boolean path = cState.getInitUrl().equalsIgnoreCase("");
					SyncUtils.CreateSyncAccount(mContext, path);

					return SUCCESS;

				} else {
					if (cState.getErrorMsg() != null
							&& !cState.getErrorMsg().equalsIgnoreCase(""))
						return cState.getErrorMsg();
					else
						return "Error: Set-up Failed";
				}
			} catch (Exception e) {
				L.i(TAG, "Handled: " + e, e);
				return "Error: " + ((e == null) ? "Unknown" : e.getMessage());

			}
		}

		/**
		 * Reads only the first line of /proc/meminfo, which on Linux is MemTotal in kB, and keeps
		 * the last run of digits. If there are no digits, parseDouble("") throws
		 * NumberFormatException, which escapes this IOException handler and reaches
		 * doInBackground's catch. An IOException returns 0, which selects api 2.
		 */
		public double getTotalRAM() {

			double totRam = 0;
			try {
				RandomAccessFile reader = new RandomAccessFile("/proc/meminfo",
						"r");
				String load = reader.readLine();

				// Get the Number value from the string
				Pattern p = Pattern.compile("(\\d+)");
				Matcher m = p.matcher(load);
				String value = "";
				while (m.find()) {
					value = m.group(1);
					L.i("TAG", "RAM in KB" + value);
				}
				reader.close();

				totRam = Double.parseDouble(value);

			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return totRam;
		}

		@Override
		public void onPostExecute(String result) {

			super.onPostExecute(result);

			L.v(TAG, "onPostExecute:" + result);
			mSetupButton.setEnabled(true);
			flipper.setDisplayedChild(1);

			// Only an init URL longer than five characters triggers the init download; otherwise
			// the personal checkbox decides between personal setup and the sync list.
			if (result != null && SUCCESS.equals(result)) {
				if(!cState.getInitUrl().equalsIgnoreCase("") && cState.getInitUrl().length() > 5)
					initDownload();
					else
				if (personal)
					personalSetup();
				else
					byPassSetup();
			} else {
				// Every non-SUCCESS result, including exception messages, is shown as a short
				// toast, and the form stays open for another try.
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			}

		}

	}

}
