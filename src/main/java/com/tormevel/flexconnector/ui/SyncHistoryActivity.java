/*
 * Lists the past runs of one sync item and lets the user force a sync or an export of it. onCreate
 * resolves the SyncMaster named by the intent's "type" extra. onResume inflates the list,
 * registers a connectivity receiver and turns each SyncHistory row into a map that a SimpleAdapter
 * binds. The receiver sets hideAddUpdate and invalidates the options menu, so the force-sync item
 * is hidden while offline. After a confirmation dialog, each menu action broadcasts the item's
 * name under the "syncTYPE" extra.
 */
package com.tormevel.flexconnector.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.receiver.NetworkChangeReceiver;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.util_Date;

import java.util.ArrayList;
import java.util.HashMap;

public class SyncHistoryActivity extends Activity {

	private ListView mListView;
	SyncMaster syncItem;
	Context context;
	ArrayList<HashMap<String, String>> Items;
	final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

	HashMap<String, String> map;
	boolean hideAddUpdate = false;

	/**
	 * Connected only when an active network exists and reports itself connected; with no active
	 * network, the result is false.
	 */
	public boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null
				&& activeNetwork.isConnected();

		return isConnected;
	}

	private final NetworkChangeReceiver changeWifiReceiver = new NetworkChangeReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (CONNECTIVITY_CHANGE_ACTION.equals(action)) {

				boolean con = isConnected(context);
				if (con) {
					hideAddUpdate = false;
					invalidateOptionsMenu();

				} else {

					hideAddUpdate = true;
					invalidateOptionsMenu();

				}
			}
		}

	};

	/**
	 * The launching intent must carry extras with a "type" string; getExtras() returns null when
	 * there are no extras, and b.getString would then throw.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		context = getApplicationContext();
		Bundle b = getIntent().getExtras();
		String syncItemString = b.getString("type");
		Log.i("item", syncItemString);
		syncItem = Helper_Sync.getSyncName(context, syncItemString);
		super.onCreate(savedInstanceState);
	}

	public void onResume() {

		super.onResume();

		// The layout and list are rebuilt on every resume, so returning to the screen reloads the
		// history from Helper_SyncHistory.
		setContentView(R.layout.history_item_listview);

		IntentFilter connectionFilter = new IntentFilter(
				CONNECTIVITY_CHANGE_ACTION);

		registerReceiver(changeWifiReceiver, connectionFilter);
		// Masks out the size bits of screenLayout; both large and xlarge screens pass this test.
		Boolean LARGE_SCREEN = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		Boolean LANDSCAPE = false;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			LANDSCAPE = true;

		try {

			Items = new ArrayList<HashMap<String, String>>();
			ArrayList<SyncHistory> syncList = Helper_SyncHistory
					.getSyncHistory(this, syncItem.getName());

			for (SyncHistory his : syncList) {
				map = new HashMap<String, String>();

				// SimpleAdapter binds ImageView data given as a string by parsing it as a drawable
				// resource id, so the icon ids are stored as text. Only a result of 1 gets the
				// tick.
				if (his.getResult() == 1)
					map.put("result",
							Integer.toString(R.drawable.icon_orange_tick));
				else
					map.put("result",
							Integer.toString(R.drawable.icon_orange_x));

				// Large screens and landscape use util_Date's own format (empty pattern, flag
				// true); portrait screens that are not large get a two-line label with day and
				// month over hour and minute.
				if (LARGE_SCREEN || LANDSCAPE)
					map.put("date", util_Date.getDate(his.getDate(), "", true));
				else
					map.put("date",
							util_Date.getDate(his.getDate(),
									"dd MMM \n HH:mm", false));

				map.put("records", String.valueOf(his.getRecords()));

				Items.add(map);
			}

			mListView = (ListView) findViewById(R.id.list);

			SimpleAdapter mSchedule = new SimpleAdapter(this, Items,
					R.layout.historyitem, new String[] { "date", "records",
							"result" },

					new int[] { R.id.history_date, R.id.history_records,
							R.id.history_result });

			mListView.setAdapter(mSchedule);

		} catch (Exception e) {

			Toast.makeText(this, "No Records", Toast.LENGTH_LONG).show();
		}

	}

	public void onPause() {

		super.onPause();

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		if (syncItem != null) {

			// Direction 1 selects the download menu; any other value gets the upload menu.
			if (syncItem.getDirection() == 1)
				inflater.inflate(R.menu.itemdownload, menu);
			else
				inflater.inflate(R.menu.itemupload, menu);
		}

		// findItem returns null when the inflated menu has no force-sync entry.
		MenuItem update = menu.findItem(R.id.action_force_sync);

		// No menu is inflated when the sync item is unknown
		if (update != null) {
			if (hideAddUpdate)
				update.setVisible(false);
			else
				update.setVisible(true);
		}

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.action_force_sync:

			// Sends the pushItem broadcast only after the user confirms; "No" just dismisses the
			// dialog.
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon_warning)
					.setTitle("Complete Data Sync")
					.setMessage("Are you sure you want to sync this item now?")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									intent.setAction("com.tormevel.flexconnector.pushItem");
									Log.i("sync", syncItem.getName());
									intent.putExtra("syncTYPE",
											syncItem.getName());
									sendBroadcast(intent);

								}

							}).setNegativeButton("No", null).show();

			break;
		case R.id.action_export:

			// Same confirmation pattern, but with the exportItem action; both actions put the item
			// name in the syncTYPE extra.
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon_warning)
					.setTitle("Complete Data Sync")
					.setMessage(
							"Are you sure you want to export this data now?")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									intent.setAction("com.tormevel.flexconnector.exportItem");
									Log.i("sync", syncItem.getName());
									intent.putExtra("syncTYPE",
											syncItem.getName());
									sendBroadcast(intent);

								}

							}).setNegativeButton("No", null).show();

			break;

		}
		return true;

	}


	@Override
	protected void onDestroy() {

		// Unregisters the receiver that onResume registered before the activity is torn down.
		unregisterReceiver(changeWifiReceiver);
		super.onDestroy();

	}

}
