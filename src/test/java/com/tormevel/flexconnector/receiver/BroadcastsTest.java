/*
 * Drives the app's broadcast receivers the way other apps and the system would, by sending intents
 * through the Robolectric application and then checking the database, the sync framework,
 * notifications, storage and the screens started. Each test starts from a device registered by the
 * server rule in the before method. Quick handlers are run by idling the main looper once, while
 * handlers that finish their work off the main thread are polled with Screens.waitFor until a
 * reply broadcast, a file or a table row appears. The sent helper also sees the test's own
 * broadcasts, so it is only asked about reply actions the test never sends itself.
 */
package com.tormevel.flexconnector.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;

import com.tormevel.flexconnector.Screens;
import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexconnector.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_Inspections;
import com.tormevel.flexconnector.content.provider.upload.Push_Events;
import com.tormevel.flexconnector.content.provider.utilities.Provider_GPS;
import com.tormevel.flexconnector.sync.SyncAccount;
import com.tormevel.flexconnector.ui.SplashActivity;
import com.tormevel.flexconnector.ui.SyncListActivity;
import com.tormevel.flexconnector.util.notifications.EQINotifications;
import com.tormevel.flexlibrary.content.helper.Helper_DataControl;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_SyncHistory;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.utilities.DataControl;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.utilities.util_Persist;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.List;

/** What other apps and Android broadcast to the app. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastsTest {

	/**
	 * A new rule is built for every test. Its folder is where pushed records land, as
	 * pushAllSendsTheWaitingRecords checks.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	private final Application context = RuntimeEnvironment.getApplication();

	/**
	 * Registers the device with the server rule before each test, so every receiver starts from
	 * the state that setup leaves behind.
	 */
	@Before
	public void registered() throws Exception {
		server.registered(context);
	}

	/**
	 * Scans every broadcast the shadow application has recorded in this test, in any order, and
	 * reports whether one carries the given action; an action that was never sent gives false.
	 */
	private boolean sent(String action) {
		for (Intent i : shadowOf(context).getBroadcastIntents())
			if (action.equals(i.getAction()))
				return true;
		return false;
	}

	/**
	 * Every sync broadcast names its sync entry in the syncTYPE extra; for example,
	 * intent(pushItem, "alerts") targets the alerts entry.
	 */
	private static Intent intent(String action, String type) {
		return new Intent(action).putExtra("syncTYPE", type);
	}

	@Test
	public void requestSyncAsksTheFrameworkAndAnswersThePing() {
		// The PING extra asks the receiver to broadcast finishSyncPING back once it has handled
		// the request.
		context.sendBroadcast(new Intent("com.tormevel.flexconnect.doSync").putExtra("PING", true));
		// Broadcasts are queued on the main looper, so idling it delivers this one to the receiver
		// before the checks run.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The shadow counts requestSync calls per account and authority. A count above zero means
		// the receiver asked the framework to sync the syncmaster authority for the app's account.
		assertTrue(ShadowContentResolver.getStatus(SyncAccount.GetAccount(), "com.tormevel.flexconnector.syncmaster").syncRequests > 0);
		assertTrue(sent("com.tormevel.flexconnect.finishSyncPING"));
	}

	@Test
	public void syncItemSyncsOneEntryAndAnswersThePing() throws Exception {
		context.sendBroadcast(intent("com.tormevel.flexconnector.pushItem", "alerts").putExtra("PING", true));
		// The single entry is synced off the main thread, so the test waits for the reply instead
		// of idling once. Afterwards the alerts table holds one row and one history row is
		// recorded for the entry.
		Screens.waitFor(() -> sent("com.tormevel.flexconnect.finishSyncPING"));
		assertEquals(1, Helper_Table.count(context, Provider_Alert.CONTENT_URI, null, null));
		assertEquals(1, Helper_SyncHistory.getSyncHistory(context, "alerts").size());
	}

	@Test
	public void fullResyncPullsEverythingThenAcknowledges() throws Exception {
		// The return extra names the action broadcast back when the full resync ends; here it is
		// an action that no receiver listens for.
		context.sendBroadcast(new Intent("com.tormevel.flexconnector.syncFull").putExtra("return", "com.example.resynced"));
		Screens.waitFor(() -> sent("com.example.resynced"));
		assertEquals(1, Helper_Table.count(context, Provider_Alert.CONTENT_URI, null, null));
		// Every entry in the download list must have a history row with result 1, so any failed or
		// skipped pull makes the two counts differ.
		assertEquals(Helper_Sync.getSyncDownloadList(context).size(), Helper_Table.count(context,
				com.tormevel.flexconnector.content.provider.utilities.Provider_synchistory.CONTENT_URI, "result=1", null));
	}

	@Test
	public void timedSyncRunsTheDueEntries() throws Exception {
		context.sendBroadcast(new Intent("com.tormevel.flexconnector.syncTime"));
		// The sync-state flag is cleared when a run ends. Waiting for both the row and the cleared
		// flag shows that the timed run finished rather than only started.
		Screens.waitFor(() -> Helper_Table.count(context, Provider_Alert.CONTENT_URI, null, null) == 1
				&& !util_Persist.retrieveSyncState(context));
		// A finished entry is rescheduled, so its next sync time now lies in the future.
		assertTrue(Helper_Sync.getSyncName(context, "alerts").getNextsync() > System.currentTimeMillis());
	}

	@Test
	public void pushAllSendsTheWaitingRecords() throws Exception {
		// Marks the comment push entry with status 1 before the push, then queues one comment row
		// with suibmitted set to 1 for it to send.
		Helper_Sync.updateSyncTypeStatus(context, "up_wo_comment", 1);
		ContentValues comment = new ContentValues();
		comment.put("comment", "fixed");
		comment.put("suibmitted", 1);
		context.getContentResolver().insert(com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Comment.CONTENT_URI, comment);
		// The type all pushes every waiting entry. The proof is the upload file that appears in
		// the server rule's folder under the customer's uploads.
		context.sendBroadcast(intent("com.tormevel.flexconnector.syncPush", "all"));
		Screens.waitFor(() -> new File(server.folder.getRoot(), "customers/acme/uploads/up_wo_comment.json").exists()
				&& !util_Persist.retrieveSyncState(context));
	}

	@Test
	public void enableAndDisableSwitchAnEntry() {
		// Each broadcast only switches the named entry's active flag: 1 after syncEnable and 0
		// after syncDisable. The looper is idled in between so the second check sees the first
		// broadcast's result.
		context.sendBroadcast(intent("com.tormevel.flexconnector.syncEnable", "up_wo_comment"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, Helper_Sync.getSyncName(context, "up_wo_comment").getActive());
		context.sendBroadcast(intent("com.tormevel.flexconnector.syncDisable", "up_wo_comment"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, Helper_Sync.getSyncName(context, "up_wo_comment").getActive());
	}

	@Test
	public void exportItemWritesTheDataSetsFile() throws Exception {
		ContentValues alert = new ContentValues();
		// bulkInsert with an explicit _id gives the export one alert row to write.
		alert.put("_id", 3);
		context.getContentResolver().bulkInsert(Provider_Alert.CONTENT_URI, new ContentValues[] { alert });
		context.sendBroadcast(intent("com.tormevel.flexconnector.exportItem", "alerts"));
		// The export lands under Flex/Export on external storage, in a file named after the sync
		// entry.
		File file = new File(Environment.getExternalStorageDirectory(), "Flex/Export/alerts.json");
		Screens.waitFor(() -> file.exists() && !util_Persist.retrieveSyncState(context));
	}

	@Test
	public void theOtherHandlers() throws Exception {
		// Notification 201 is the id that the outstanding-inspection test expects EQINotifications
		// to post, and the logout broadcast must cancel it.
		NotificationManager notes = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notes.notify(201, new android.app.Notification());
		context.sendBroadcast(new Intent("com.tormevel.flexconnector.EmployeeLogout"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(notes).getNotification(201));
		notes.notify(202, new android.app.Notification());
		// cancelNotification cancels exactly the id given in its noteType extra.
		context.sendBroadcast(new Intent("com.tormevel.flexconnector.cancelNotification").putExtra("noteType", 202));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(notes).getNotification(202));

		// A data-control row for the com.tormevel.flexeq app exists before boot, and boot
		// completion must delete it.
		DataControl control = new DataControl();
		control.setApp("com.tormevel.flexeq");
		Helper_DataControl.Save(context, control);
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(Helper_DataControl.getControl(context, "com.tormevel.flexeq"));

		// The package-replaced broadcast arrives twice, yet only one event row may be queued for
		// upload, so a repeated update is not recorded twice.
		for (int i = 0; i < 2; i++) {
			context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		assertEquals(1, Helper_Table.count(context, Push_Events.CONTENT_URI, null, null));

		// Screens.nextStarted returns the activity the receiver launched: connectMaster must open
		// the splash screen, and home must open the sync list.
		context.sendBroadcast(new Intent("com.tormevel.flexconnector.connectMaster"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(SplashActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		context.sendBroadcast(new Intent("com.tormevel.flexconnector.home"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(SyncListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
	}

	@Test
	public void outstandingInspectionRaisesANotification() {
		// Sets up everything the inspection check reads. That is the com.tormevel.flexeq package
		// installed, employee 12, an inspection assigned to that employee and due 100 ms after the
		// epoch (long overdue), and a session for the same employee.
		PackageInfo eq = new PackageInfo();
		eq.packageName = "com.tormevel.flexeq";
		shadowOf(context.getPackageManager()).installPackage(eq);
		ContentValues emp = new ContentValues();
		emp.put("_id", 12);
		emp.put("firstname", "Ann");
		context.getContentResolver().bulkInsert(Provider_EmployeeContent.CONTENT_URI, new ContentValues[] { emp });
		ContentValues inspection = new ContentValues();
		inspection.put("_id", 1);
		inspection.put("inspector", 12);
		inspection.put("duedate", 100L);
		context.getContentResolver().insert(Provider_Equipment_Inspections.CONTENT_URI, inspection);
		Session sess = new Session();
		sess.setSession_eid(12);
		util_Persist.storeSession(context, sess);

		// Called directly rather than through a broadcast. It posts notification 201 and records 1
		// in the session's note_eqi, which retrieveSession reads back from storage.
		EQINotifications.processNotifications(context, util_Persist.retrieveSession(context));
		NotificationManager notes = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notes).getNotification(201));
		assertEquals(1, util_Persist.retrieveSession(context).getNote_eqi());
	}

	@Test
	public void aGpsFixIsStored() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// The GPS provider is enabled and given a last known fix, which the positioning alarm's
		// receiver reads and stores.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(51.5);
		fix.setLongitude(-0.1);
		fix.setTime(1000);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		context.sendBroadcast(new Intent("com.tormevel.flexconnector.positioningAlarm"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The lat filter compares against the text 51.5, so exactly one stored row must carry the
		// fix's latitude.
		List<?> rows = Helper_Table.list(context, Provider_GPS.CONTENT_URI,
				com.tormevel.flexlibrary.content.model.utilities.FlexGPS.class, "lat='51.5'", null, null);
		assertEquals(1, rows.size());
	}
}
