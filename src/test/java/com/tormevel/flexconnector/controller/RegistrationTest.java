/*
 * Robolectric tests of registration and sync against the FlexServer that ServerRule runs. They
 * check that RegisterController refuses a wrong customer passcode and passes on the server's error
 * message, and that the customer_details sync stores branding and history and schedules its next
 * run. They also check that RegisterEventController reports an event the server records. Last,
 * they check that the SyncCheck service reports a running sync only while the flag is set and the
 * stored sync time is recent.
 */
package com.tormevel.flexconnector.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.SyncCheckService;
import com.tormevel.flexconnector.controller.utilities.RegisterController;
import com.tormevel.flexconnector.controller.utilities.RegisterEventController;
import com.tormevel.flexconnector.service.SyncCheck;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.utilities.util_Persist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Registration refusals, customer details, device events and the sync check service against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void refusesAWrongPasscode() throws Exception {
		server.customer("");
		try {
			// register must throw CannotRegisterToControlServerException here; returning normally
			// reaches fail.
			new RegisterController(context).register("acme", "9999");
			fail("registered with a wrong passcode");
		} catch (RegisterController.CannotRegisterToControlServerException e) {
			// refused
		}
	}

	@Test
	public void reportsTheServersErrorCodes() throws Exception {
		server.customer("");
		RegisterController reg = new RegisterController(context);
		// The control step uses the right passcode 1234, so only the second step, registerDevice
		// with 1111, meets the refusal whose message is checked below.
		ConnectionState wrong = reg.registerDevice(context, reg.register("acme", "1234"), "1111", "other", 3, 0);
		assertEquals("Invalid passcode", wrong.getErrorMsg());
	}

	@Test
	public void customerDetailsSyncStoresTheBranding() throws Exception {
		server.registered(context);
		// before is taken ahead of the sync, so the next-sync check allows for the time the sync
		// itself takes.
		long before = System.currentTimeMillis();
		server.sync(context, "customer_details", false);

		assertEquals("Site", util_Persist.retrieveConnectionState(context).getProjectText());
		// This reads the server's data file, so it passes only if the sync's update reached the
		// server and changed that file.
		assertTrue(server.read("customers/acme/customer.json").contains("updateCustomerDetails"));
		ArrayList<SyncHistory> rows = Helper_SyncHistory.getSyncHistory(context, "customer_details");
		assertEquals(1, rows.size());
		assertEquals(1, rows.get(0).getResult());
		// The next sync must be due at least one day, 24 × 3 600 000 = 86 400 000 ms, after the
		// sync started.
		assertTrue(Helper_Sync.getSyncName(context, "customer_details").getNextsync() >= before + 24 * 3600000L);
	}

	@Test
	public void reportsADeviceEvent() throws Exception {
		// A blank ConnectionState is enough for the call to succeed, as the later events.json
		// check shows.
		assertEquals(1, RegisterEventController.registerAnEvent(new ConnectionState(), "boot"));
		assertTrue(server.read("events.json").contains("boot"));
	}

	@Test
	public void syncCheckAnswersWhetherASyncIsRunning() throws Exception {
		IBinder binder = Robolectric.buildService(SyncCheck.class).create().get().onBind(new Intent());
		SyncCheckService check = SyncCheckService.Stub.asInterface(binder);
		// No sync flag has been stored yet, so the answer is 0.
		assertEquals(0, check.doCheck(0));
		util_Persist.storeSyncState(context);
		util_Persist.storeSyncTime(context, System.currentTimeMillis());
		assertEquals(1, check.doCheck(0));
		// A sync time six minutes old gives 0 even though the flag is still set, so a sync counts
		// as running only while its time is recent.
		util_Persist.storeSyncTime(context, System.currentTimeMillis() - 6 * 60 * 1000);
		assertEquals(0, check.doCheck(0));
		util_Persist.storeSyncTime(context, System.currentTimeMillis());
		// With a fresh time, clearing the flag alone brings the answer back to 0.
		util_Persist.cancelSyncNotification(context);
		assertEquals(0, check.doCheck(0));
	}
}
