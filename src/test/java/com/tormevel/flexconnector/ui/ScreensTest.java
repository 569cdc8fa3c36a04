/*
 * Checks the screens a logged-in employee sees: the sync list with its search, long-click settings
 * and session expiry, the sync history with its menu, the traffic statistics graph, the overlay
 * preference and the menu helper. The before method builds the sync list, gives the connection
 * state a light colour, and stores an active employee 12 with a session valid for one minute, so
 * every screen starts logged in. The sync list is filled after the activity starts, so the list
 * helper waits for its view before a test reads the adapter.
 */
package com.tormevel.flexconnector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;
import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.Screens;
import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexconnector.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexconnector.sync.SyncUtils;
import com.tormevel.flexconnector.util.MenuController;
import com.tormevel.flexlibrary.content.helper.Helper_DataUsage;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.DataUsage;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.utilities.util_Persist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/** The screens a logged-in person uses. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void loggedIn() {
		SyncUtils.InitSyncMaster(context);
		// The colour is written back into the stored connection state, which the screens read when
		// they start.
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		cState.setColour_light("#F7941D");
		util_Persist.storeConnectionState(context, cState);
		ContentValues emp = new ContentValues();
		emp.put("_id", 12);
		emp.put("username", "ann");
		emp.put("status", 1);
		emp.put("user_active", 1);
		context.getContentResolver().bulkInsert(Provider_EmployeeContent.CONTENT_URI, new ContentValues[] { emp });
		Session sess = new Session();
		sess.setSession_eid(12);
		sess.setSession_timeout(System.currentTimeMillis() + 60000);
		util_Persist.storeSession(context, sess);
	}

	/**
	 * A one-element array carries the view out of the lambda, which can only capture effectively
	 * final locals. The helper returns once list_clear exists.
	 */
	private ListView list(SyncListActivity activity) throws InterruptedException {
		ListView[] list = new ListView[1];
		Screens.waitFor(() -> (list[0] = activity.findViewById(R.id.list_clear)) != null);
		return list[0];
	}

	@Test
	public void syncListShowsTheDataSetsAndSearchFiltersThem() throws Exception {
		ContentValues alert = new ContentValues();
		alert.put("_id", 1);
		context.getContentResolver().bulkInsert(Provider_Alert.CONTENT_URI, new ContentValues[] { alert });
		SyncListActivity activity = Screens.start(SyncListActivity.class);
		// The list shows one row per active entry, the same number that Helper_Sync returns for
		// active='1'.
		assertEquals(Helper_Sync._execute(activity, "active='1'", null).size(), list(activity).getAdapter().getCount());

		shadowOf(activity).clickMenuItem(R.id.mnu_search);
		Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.searchEdit)).setText("Urgent");
		// Submitting the search rebuilds the list, so the test waits until the newly found list
		// shows exactly one row before reading it.
		search.findViewById(R.id.search_button).performClick();
		Screens.waitFor(() -> {
			ListView shown = activity.findViewById(R.id.list_clear);
			return shown != null && shown.getAdapter().getCount() == 1;
		});
		ListView list = list(activity);
		// The one remaining row's count_number reads 1, and the title carries the search text
		// after the Search : prefix.
		TextView count = list.getAdapter().getView(0, null, list).findViewById(R.id.count_number);
		assertEquals("1", count.getText().toString());
		assertEquals("Search : Urgent", activity.getTitle().toString());
	}

	@Test
	public void anExpiredSessionSendsTheSyncListBackToTheLogin() {
		Session sess = util_Persist.retrieveSession(context);
		// A timeout one second in the past expires the session, so starting the sync list opens
		// the login and finishes the list screen.
		sess.setSession_timeout(System.currentTimeMillis() - 1000);
		util_Persist.storeSession(context, sess);
		SyncListActivity activity = Screens.start(SyncListActivity.class);
		assertEquals(PersonalSetupActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void longClickOpensTheSettingsThatStoreTheFrequency() throws Exception {
		SyncListActivity activity = Screens.start(SyncListActivity.class);
		ListView list = list(activity);
		// Position 0 of the list is the active entry with the earliest nextsync, so its name
		// identifies the entry the long click edits.
		String name = Helper_Sync._execute(activity, "active='1'", "nextsync ASC").get(0).getName();
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		Screens.waitFor(() -> activity.findViewById(R.id.decom_submit) != null);
		((EditText) activity.findViewById(R.id.sync_number)).setText("2");
		((Spinner) activity.findViewById(R.id.decom_category)).setSelection(1);
		// The number 2 with spinner position 1 is stored as 2 hours, 7,200,000 ms, so position 1
		// stands for hours.
		activity.findViewById(R.id.decom_submit).performClick();
		assertEquals(2 * 60 * 60 * 1000L, Helper_Sync.getSyncName(context, name).getFrequency());
	}

	@Test
	public void historyListsTheRunsAndItsMenuAsksForSyncAndExport() throws Exception {
		// Stores two alerts history rows, one with result 0 and one with result 1, and the history
		// screen for type alerts must list both.
		for (int result = 0; result < 2; result++) {
			SyncHistory h = new SyncHistory();
			h.setName("alerts");
			h.setDate(System.currentTimeMillis());
			h.setResult(result);
			Helper_SyncHistory.insert(context, h);
		}
		SyncHistoryActivity activity = Robolectric.buildActivity(SyncHistoryActivity.class,
				new Intent(context, SyncHistoryActivity.class).putExtra("type", "alerts")).setup().get();
		assertEquals(2, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());

		// Each menu item asks for confirmation. Pressing the positive button and idling sends its
		// broadcast, so force sync and export send pushItem and then exportItem as the last two
		// broadcasts recorded, with the export naming alerts in syncTYPE.
		for (int item : new int[] { R.id.action_force_sync, R.id.action_export }) {
			shadowOf(activity).clickMenuItem(item);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("com.tormevel.flexconnector.pushItem", sent.get(sent.size() - 2).getAction());
		assertEquals("com.tormevel.flexconnector.exportItem", sent.get(sent.size() - 1).getAction());
		assertEquals("alerts", sent.get(sent.size() - 1).getStringExtra("syncTYPE"));
	}

	/**
	 * Saves a DataUsage row for the day daysAgo days back. mb is turned into bytes by multiplying
	 * by 1024 twice, sent is already in bytes, and the month is stored 1-based because Calendar
	 * counts months from 0.
	 */
	private void usage(int daysAgo, double mb, double sent) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
		DataUsage usage = new DataUsage();
		usage.setDate(cal.getTimeInMillis());
		usage.setDay(cal.get(Calendar.DAY_OF_MONTH));
		usage.setMonth(cal.get(Calendar.MONTH) + 1);
		usage.setYear(cal.get(Calendar.YEAR));
		usage.setSend(sent);
		usage.setRecived(mb * 1024 * 1024);
		Helper_DataUsage.Save(context, usage);
	}

	@Test
	public void trafficScreenShowsTheStoredUsageEachOnItsDay() {
		// Today gets 5 MB received and 2048 bytes sent, one day back gets 3 MB, and three days
		// back gets 1 MB.
		usage(0, 5, 2048);
		usage(1, 3, 0);
		usage(3, 1, 0);
		TraficStatisticActivity activity = Screens.start(TraficStatisticActivity.class);
		// The expected texts match 9 MB received, which is 9,437,184 bytes, and 2,048 bytes sent,
		// both counted in units of 1000 and shown to one decimal place.
		assertEquals("9.4 MB", ((TextView) activity.findViewById(R.id.received)).getText().toString());
		assertEquals("2.0 kB", ((TextView) activity.findViewById(R.id.sentMonthly)).getText().toString());
		// the received line (added last) runs from seven days ago to yesterday: "days ago=MB" of each point
		Calendar nine = Calendar.getInstance();
		// Measuring each point from 9 o'clock today and rounding to whole days turns its x time
		// into a days-ago count; a point from yesterday gives 1.
		nine.set(Calendar.HOUR_OF_DAY, 9);
		StringBuilder points = new StringBuilder();
		Series<?> series = ((GraphView) activity.findViewById(R.id.graph)).getSeries().get(1);
		for (Iterator<?> it = series.getValues(series.getLowestValueX(), series.getHighestValueX()); it.hasNext();) {
			DataPointInterface p = (DataPointInterface) it.next();
			points.append(Math.round((nine.getTimeInMillis() - p.getX()) / 86400000.0)).append('=').append(p.getY()).append(' ');
		}
		// Only days seven to one appear, so today's 5 MB is not plotted. Each y is in MB, so the 3
		// MB day reads 3.0, and days without a row read 0.0.
		assertEquals("7=0.0 6=0.0 5=0.0 4=0.0 3=1.0 2=0.0 1=3.0", points.toString().trim());
	}

	@Test
	public void overlayCheckboxSetsTheConnectionState() {
		OverlayPreferences activity = Screens.start(OverlayPreferences.class);
		CheckBoxPreference hide = (CheckBoxPreference) activity.getPreferenceManager().findPreference("hideOverlays");
		// Calls the checkbox's change listener directly with true, as a tick would, and the
		// connection state's overlay becomes 1.
		hide.getOnPreferenceChangeListener().onPreferenceChange(hide, true);
		assertEquals(1, util_Persist.retrieveConnectionState(context).getOverlay());
	}

	@Test
	public void menuHelperGivesTheMenuAndShowsTheSyncIcon() {
		Menu menu = new RoboMenu(context);
		// The home-screen menu layout must include the sync notification item.
		new MenuInflater(context).inflate(MenuController.getMenuId(MenuController.menuConfigurations.HOME_SCREEN), menu);
		assertNotNull(menu.findItem(R.id.menu_sync_notification));
		MenuController controller = MenuController.getMenuSelector();
		// The controller gets the menu before the icon calls because those calls change that
		// menu's sync notification item: syncIconDisplay shows it and syncIconHide hides it.
		controller.setMenu(menu);
		controller.syncIconDisplay();
		assertTrue(menu.findItem(R.id.menu_sync_notification).isVisible());
		controller.syncIconHide();
		assertFalse(menu.findItem(R.id.menu_sync_notification).isVisible());
	}
}
