/*
 * Exercises SyncAdapter's background sync against the server rule. One test starts it through the
 * SyncService binder the way the system does; the others call onPerformSync directly on the test
 * thread. The before method pushes every sync entry an hour into the future and then makes only
 * two of them due. It also queues one comment to upload and stores one finished work order for the
 * daily cleanup to remove. The tests then read back what one run leaves behind: the pulled table,
 * the upload file, the history rows, the data-usage day, the sync-state flag and the cleanup time.
 */
package com.tormevel.flexconnector.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexconnector.content.provider.data.Provider_WorkOrder;
import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Comment;
import com.tormevel.flexconnector.content.provider.utilities.Provider_syncmaster;
import com.tormevel.flexlibrary.content.helper.Helper_DataUsage;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_SyncHistory;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.utilities.util_Persist;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A background sync as the sync framework runs it. */
@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void registered() throws Exception {
		server.registered(context);
		// only the alerts pull and the work-order comment push are due
		ContentValues later = new ContentValues();
		// An update with no selection touches every syncmaster row. It must come before the update
		// below, or it would also delay the two entries that are meant to be due.
		later.put("nextsync", System.currentTimeMillis() + 3600000L);
		context.getContentResolver().update(Provider_syncmaster.CONTENT_URI, later, null, null);
		ContentValues due = new ContentValues();
		due.put("nextsync", 0L);
		due.put("active", 1);
		context.getContentResolver().update(Provider_syncmaster.CONTENT_URI, due, "name IN ('alerts','up_wo_comment')", null);
		ContentValues comment = new ContentValues();
		comment.put("comment", "fixed");
		comment.put("suibmitted", 1);
		context.getContentResolver().insert(Push_WO_Comment.CONTENT_URI, comment);
		// The completedate marks this work order as finished, so the daily cleanup deletes it.
		// cleanupRunsOnceADay relies on the row still being there when cleanup is skipped.
		ContentValues done = new ContentValues();
		done.put("_id", 8);
		done.put("completedate", 100L);
		context.getContentResolver().insert(Provider_WorkOrder.CONTENT_URI, done);
	}

	/**
	 * Runs the adapter synchronously on the test thread with no provider client. byPass travels in
	 * the extras and lets the run go ahead even while the sync-state flag says another run is
	 * active.
	 */
	private void sync(boolean byPass) {
		SyncAdapter adapter = new SyncAdapter(context, true);
		Bundle extras = new Bundle();
		extras.putBoolean("byPass", byPass);
		adapter.onPerformSync(SyncAccount.GetAccount(), extras, "com.tormevel.flexconnector.syncmaster", null, new SyncResult());
	}

	@Test
	public void runsTheDueEntriesAndRecordsTheRun() throws Exception {
		// as Android's sync manager (the system) starts it: through the binder the sync service hands out
		ShadowBinder.setCallingUid(Process.SYSTEM_UID);
		// The framework runs the sync on its own thread and reports through onFinished. The latch
		// lets the test block for up to 20 seconds waiting for that callback; a timeout fails the
		// first assertion.
		CountDownLatch finished = new CountDownLatch(1);
		IBinder binder = Robolectric.buildService(SyncService.class).create().get().onBind(new Intent());
		ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
			@Override
			public void sendHeartbeat() {
			}

			@Override
			public void onFinished(SyncResult result) {
				finished.countDown();
			}
		}, "com.tormevel.flexconnector.syncmaster", SyncAccount.GetAccount(), new Bundle());
		assertTrue(finished.await(20, TimeUnit.SECONDS));
		assertEquals(1, Helper_Table.count(context, Provider_Alert.CONTENT_URI, null, null));
		assertTrue(server.read("customers/acme/uploads/up_wo_comment.json").contains("fixed"));
		// A pushed comment row is deleted once it is uploaded, so the push table is empty again.
		assertEquals(0, Helper_Table.count(context, Push_WO_Comment.CONTENT_URI, null, null));
		assertEquals(1, Helper_SyncHistory.getSyncHistory(context, "alerts").get(0).getResult());
		assertEquals(1, Helper_SyncHistory.getSyncHistory(context, "up_wo_comment").get(0).getResult());
		assertTrue(Helper_Sync.getSyncName(context, "alerts").getNextsync() > System.currentTimeMillis());
		assertNotNull(Helper_DataUsage.getDay(context));
		assertFalse(util_Persist.retrieveSyncState(context));
		// the daily cleanup ran: the finished work order is gone
		assertEquals(0, Helper_Table.count(context, Provider_WorkOrder.CONTENT_URI, null, null));
		// A cleanup run stores the time it ran, and later runs compare against it to decide
		// whether a day has passed.
		assertTrue(util_Persist.retrieveLong(context, "last_clean_up_time") > 0);
	}

	@Test
	public void cleanupRunsOnceADay() {
		// The last cleanup is one hour old, which is less than a day, so this run must skip
		// cleanup and the finished work order stays.
		util_Persist.storeLong(context, "last_clean_up_time", System.currentTimeMillis() - 3600000L);
		sync(false);
		assertEquals(1, Helper_Table.count(context, Provider_WorkOrder.CONTENT_URI, null, null));
	}

	@Test
	public void skipsWhileAnotherSyncRunsUnlessBypassed() {
		// Marks a sync as running and stores its sync time as a minute ago. Without byPass the run
		// is skipped and writes no alerts history; with byPass the same state is ignored and one
		// history row appears.
		util_Persist.storeSyncState(context);
		util_Persist.storeSyncTime(context, System.currentTimeMillis() - 60000L);
		sync(false);
		assertTrue(Helper_SyncHistory.getSyncHistory(context, "alerts").isEmpty());
		sync(true);
		assertEquals(1, Helper_SyncHistory.getSyncHistory(context, "alerts").size());
	}
}
