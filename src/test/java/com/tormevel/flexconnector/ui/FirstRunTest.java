/*
 * Walks the first-run screens as a person would: the splash screen, device setup against the
 * server rule, the initial import, login and reset login. Screens.start launches an activity and
 * Screens.waitForNext gives the class name of the next one opened. Each test checks the screen a
 * step leads to, then the ConnectionState, Session, sync list or tables that the step stored.
 * Setup and login share the same view ids; the setup and login helpers fill them and end by
 * clicking the setup button.
 */
package com.tormevel.flexconnector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tormevel.flexconnector.R;
import com.tormevel.flexconnector.Screens;
import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexconnector.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexconnector.sync.SyncAccount;
import com.tormevel.flexconnector.sync.SyncUtils;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.utilities.util_Persist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start, device setup, initial import, login and reset login, as a person runs them. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Fills in the customer id, the passcode and the personal-device box, then submits. In these
	 * tests a personal device leads next to PersonalSetupActivity.
	 */
	private void setup(SetupActivity setup, String customer, String passcode, boolean personal) {
		((EditText) setup.findViewById(R.id.customer_id)).setText(customer);
		((EditText) setup.findViewById(R.id.customer_passcode)).setText(passcode);
		((CheckBox) setup.findViewById(R.id.personal_device)).setChecked(personal);
		setup.findViewById(R.id.customer_setup_button).performClick();
	}

	@Test
	public void startBuildsTheSyncListAndOpensSetup() throws Exception {
		// The sync list of 200 entries already exists right after the splash screen starts, and
		// after one second the screen opens setup.
		Screens.start(SplashActivity.class);
		assertEquals(200, Helper_Sync.getSyncCount(context));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(SetupActivity.class.getName(), Screens.waitForNext());
	}

	@Test
	public void setupRegistersTheDeviceAndOpensTheLogin() throws Exception {
		server.customer("");
		SetupActivity setup = Screens.start(SetupActivity.class);
		// An empty customer id is refused with a toast and the screen stays put, so the same
		// activity is reused for the valid attempt.
		setup(setup, "", "1234", true);
		assertEquals("Customer ID cannot be empty", ShadowToast.getTextOfLatestToast());

		// The id ACME is stored as acme. After registration the server's customer record lists the
		// device, the connection state holds the code, the key, the name and the task label, and
		// one sync account exists.
		setup(setup, "ACME", "1234", true);
		assertEquals(PersonalSetupActivity.class.getName(), Screens.waitForNext());
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		assertTrue(cState.getSetupComplete());
		assertEquals("acme", cState.getCustomerid());
		assertEquals(server.customerUrl(), cState.getBaseURL());
		assertNotNull(cState.getConnectionCode());
		assertNotNull(cState.getEncryptionKey());
		assertEquals("Acme Ltd", cState.getCname());
		assertEquals("Tasks", cState.getWoLabel());
		assertEquals("", cState.getInitUrl());
		assertTrue(server.read("customers/acme/customer.json").contains("devices"));
		assertEquals(200, Helper_Sync.getSyncCount(context));
		assertEquals(1, AccountManager.get(context).getAccountsByType(SyncAccount.ACCOUNT_TYPE).length);
	}

	@Test
	public void refusedCredentialsShowTheServersAnswer() throws Exception {
		// With maxDevices set to 0 the server refuses the device, and the screen shows the
		// server's own message in a toast.
		server.customer(",'maxDevices':0");
		SetupActivity setup = Screens.start(SetupActivity.class);
		setup(setup, "acme", "1234", false);
		Screens.waitFor(() -> "No more devices can be registered".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void initImportFillsTheDataSetsThenOpensTheLogin() throws Exception {
		// With init set, setup opens InitDataActivity instead of the login. The records files
		// written here are what the import reads.
		server.customer(",'init':true");
		server.write("customers/acme/records/alerts.json", "[{'_id':4,'title':'Gate','active':1}]");
		server.write("customers/acme/records/employee.json", "[{'_id':12,'firstname':'Ann','username':'ann','password':'pw'}]");
		SetupActivity setup = Screens.start(SetupActivity.class);
		setup(setup, "acme", "1234", true);
		assertEquals(InitDataActivity.class.getName(), Screens.waitForNext());

		// Launching InitDataActivity runs the import from the server's records files and then
		// opens the login. Afterwards the alert with _id 4 and the employee ann must both be
		// stored.
		Screens.start(InitDataActivity.class);
		assertEquals(PersonalSetupActivity.class.getName(), Screens.waitForNext());
		assertEquals(1, Helper_Table.count(context, Provider_Alert.CONTENT_URI, "_id=4", null));
		assertEquals(1, Helper_Table.count(context, Provider_EmployeeContent.CONTENT_URI, "username='ann'", null));
	}

	/**
	 * Puts the username and password into the same customer_id and customer_passcode fields that
	 * setup uses, then submits and leaves the checks to the caller.
	 */
	private PersonalSetupActivity login(String username, String password) {
		PersonalSetupActivity login = Screens.start(PersonalSetupActivity.class);
		((EditText) login.findViewById(R.id.customer_id)).setText(username);
		((EditText) login.findViewById(R.id.customer_passcode)).setText(password);
		login.findViewById(R.id.customer_setup_button).performClick();
		return login;
	}

	@Test
	public void loginChecksTheSyncedEmployees() throws Exception {
		context.getContentResolver().bulkInsert(Provider_EmployeeContent.CONTENT_URI, new android.content.ContentValues[] {
				employee(12, "ann", "pw") });
		// A wrong password shows a toast and leaves the session without an employee id above 0.
		login("ann", "wrong");
		Screens.waitFor(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(util_Persist.retrieveSession(context).getSession_eid() <= 0);

		// Ann matches the stored username ann, so the username comparison ignores case. Success
		// opens the sync list and stores a session for employee 12 whose timeout lies in the
		// future.
		login("Ann", "pw");
		assertEquals(SyncListActivity.class.getName(), Screens.waitForNext());
		Session sess = util_Persist.retrieveSession(context);
		assertEquals(12, sess.getSession_eid());
		assertTrue(sess.getSession_timeout() > System.currentTimeMillis());
	}

	/**
	 * Builds an employee row with status and user_active both set to 1, the values the login test
	 * uses for an employee who may sign in.
	 */
	private static android.content.ContentValues employee(int id, String username, String password) {
		android.content.ContentValues v = new android.content.ContentValues();
		v.put("_id", id);
		v.put("username", username);
		v.put("password", password);
		v.put("status", 1);
		v.put("user_active", 1);
		return v;
	}

	@Test
	public void resetLoginClearsTheSessionAndMarksThePermissionsForSync() throws Exception {
		// Builds the sync list first so the permissions entry exists, then stores a session that
		// stays valid for one more minute.
		SyncUtils.InitSyncMaster(context);
		Session sess = new Session();
		sess.setSession_eid(12);
		sess.setSession_timeout(System.currentTimeMillis() + 60000);
		util_Persist.storeSession(context, sess);

		Screens.start(ResetLoginActivity.class);

		// Reset login sets the session's employee id to -1 and the permissions nextsync to 1, a
		// time already past. It then returns to the splash screen.
		assertEquals(-1, util_Persist.retrieveSession(context).getSession_eid());
		assertEquals(1L, (long) Helper_Sync.getSyncName(context, "permissions").getNextsync());
		assertEquals(SplashActivity.class.getName(), Screens.waitForNext());
	}
}
