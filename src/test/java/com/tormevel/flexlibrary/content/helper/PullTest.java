/*
 * Each test writes a data set to the test server through ServerRule and runs that type's sync
 * against the Robolectric application. It then checks what reached the local provider and the sync
 * bookkeeping: SyncMaster times and the SyncHistory result and record count. setUp registers the
 * device first. alerts, sync and titles are the shared steps for the alerts type, while the other
 * tests call server.write and server.sync directly with their own types.
 */
package com.tormevel.flexlibrary.content.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexconnector.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SubToolboxTalks;
import com.tormevel.flexlibrary.content.helper.data.Helper_Alert;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.util_FileSystem;
import com.tormevel.utilities.util_Persist;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** A data set downloaded into its provider as the sync adapter runs its helper. */
@RunWith(RobolectricTestRunner.class)
public class PullTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// This runs before each test, so every sync below starts from the state that
		// ServerRule.registered leaves.
		server.registered(context);
	}

	/**
	 * Builds the alerts set from records with _id from..to inclusive, all sharing one updated
	 * value; for example, alerts(2, 3, 100) writes two records titled 'Alert 2' and 'Alert 3'.
	 */
	private void alerts(int from, int to, long updated) throws Exception {
		StringBuilder json = new StringBuilder("[");
		// A comma goes before every record but the first, so the array stays well formed; from
		// greater than to gives [].
		for (int i = from; i <= to; i++)
			json.append(i > from ? "," : "").append("{'_id':").append(i).append(",'title':'Alert ").append(i)
					.append("','expiry':1700000000000,'projectid':3,'active':1,'updated':").append(updated).append('}');
		// Each call passes the whole set, so a later, narrower range leaves out earlier records,
		// which the clean-sync test relies on.
		server.write("customers/acme/records/alerts.json", json.append(']').toString());
	}

	private void sync(boolean clean) throws Exception {
		server.sync(context, "alerts", clean);
	}

	/**
	 * Joins the first column of every alert row, in _id order, with spaces: rows 2 and 3 give "2
	 * 3", and an empty table gives "" after trim.
	 */
	private String titles() {
		StringBuilder s = new StringBuilder();
		try (Cursor c = context.getContentResolver().query(Provider_Alert.CONTENT_URI, null, null, null, "_id")) {
			while (c.moveToNext())
				s.append(c.getInt(0)).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void downloadsAllPagesIntoTheProvider() throws Exception {
		alerts(1, 12, 100);
		long before = System.currentTimeMillis();
		sync(false);
		// The count must reach 12, so every page of the download has to land, not only the first.
		assertEquals(12, Helper_Alert.totalCount(context));
		SyncMaster after = Helper_Sync.getSyncName(context, "alerts");
		// lastsync is compared to a millisecond clock read just before the sync, so this run must
		// have set it; nextsync is expected 1800000 ms (30 minutes) later.
		assertTrue(after.getLastsync() >= before);
		assertEquals(after.getLastsync() + 1800000L, (long) after.getNextsync());
		ArrayList<SyncHistory> history = Helper_SyncHistory.getSyncHistory(context, "alerts");
		// The first history entry must show result 1 and all 12 records.
		assertEquals(1, history.get(0).getResult());
		assertEquals(12, history.get(0).getRecords());
	}

	@Test
	public void cleanSyncRemovesRowsTheServerNoLongerSends() throws Exception {
		// The test syncs 1..3 and then narrows the server to 2..3; only the clean sync is expected
		// to drop row 1, leaving "2 3".
		alerts(1, 3, 100);
		sync(false);
		alerts(2, 3, 100);
		sync(true);
		assertEquals("2 3", titles());
	}

	@Test
	public void resetEmptiesTheTableAndStopEndsTheRun() throws Exception {
		alerts(1, 3, 100);
		sync(false);
		// A reset set is expected to empty the table before its records load, so rows 1 to 3 go
		// and only 9 remains.
		server.write("customers/acme/records/alerts.json", "{'reset':true,'records':[{'_id':9,'updated':5}]}");
		sync(false);
		assertEquals("9", titles());
		// A stop answer ends the clean run before any record arrives; the rows are expected to
		// stay, with the first history entry at result 1.
		server.write("customers/acme/records/alerts.json", "{'stop':true}");
		sync(true);
		assertEquals("a clean sync that got no records keeps the rows", "9", titles());
		assertEquals(1, Helper_SyncHistory.getSyncHistory(context, "alerts").get(0).getResult());
	}

	@Test
	public void aSupplierToolboxTalkKeepsItsPresentersName() throws Exception {
		server.write("customers/acme/records/subtoolboxattendance.json", "[{'_id':1,'subemployeeid':4,'presenter':'Ann Lee','updated':100}]");
		server.sync(context, "subemployee_toolbox", false);
		try (Cursor c = context.getContentResolver().query(Provider_SubToolboxTalks.CONTENT_URI, new String[] { "presenter" }, null, null, null)) {
			assertTrue(c.moveToFirst());
			assertEquals("Ann Lee", c.getString(0));
		}
	}

	/**
	 * An employee row exists locally before the reset arrives; the reset of the T&A status set
	 * must set that row's ta_status to 2 and keep its username, not empty the employees.
	 */
	@Test
	public void aResetOfTheEmployeeTAStatusKeepsTheEmployees() throws Exception {
		ContentValues ann = new ContentValues();
		ann.put("_id", 7);
		ann.put("username", "ann");
		context.getContentResolver().insert(Provider_EmployeeContent.CONTENT_URI, ann);
		server.write("customers/acme/records/employeetastatus.json",
				"{'reset':true,'records':[{'_id':7,'ta_status':2,'updated':5}]}");
		server.sync(context, "employeeTAstatus", false);
		assertEquals(1, Helper_Table.count(context, Provider_EmployeeContent.CONTENT_URI,
				"_id=7 AND username='ann' AND ta_status=2", null));
	}

	@Test
	public void exportWritesAFileThatTheInitImportReads() throws Exception {
		alerts(1, 2, 100);
		sync(false);
		SyncMaster sync = Helper_Sync.getSyncName(context, "alerts");
		// The export is read back from Flex/Export/alerts.json under external storage and fed to
		// initalSync after the table is emptied, so rows 1 and 2 can only come back from the file.
		new Helper_Alert().doExport(context, util_Persist.retrieveConnectionState(context), sync);
		String file = util_FileSystem.getStringFromFile(
				new File(Environment.getExternalStorageDirectory(), "Flex/Export/alerts.json").getPath());
		context.getContentResolver().delete(Provider_Alert.CONTENT_URI, null, null);
		new Helper_Alert().initalSync(context, util_Persist.retrieveConnectionState(context), sync, file);
		assertEquals("1 2", titles());
	}
}
