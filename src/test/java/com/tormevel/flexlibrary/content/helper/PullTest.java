package com.tormevel.flexlibrary.content.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexlibrary.content.helper.data.Helper_Alert;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.util_FileSystem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** Job 12: a data set downloaded into its provider as the sync adapter runs its helper. */
@RunWith(RobolectricTestRunner.class)
public class PullTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Context context = RuntimeEnvironment.getApplication();
	private ConnectionState cState;

	@Before
	public void setUp() throws Exception {
		server.customer("");
		cState = new ConnectionState();
		cState.setBaseURL(server.customerUrl());
		SyncMaster entry = new SyncMaster();
		entry.setMaster("alerts", "Urgent Alerts", 1, 0, Helper_Alert.class.getName(), 1800000L, 0L, 0L, 1, "alerts");
		ArrayList<SyncMaster> list = new ArrayList<>();
		list.add(entry);
		Helper_Sync.insertSyncList2(context, list);
	}

	private void alerts(int from, int to, long updated) throws Exception {
		StringBuilder json = new StringBuilder("[");
		for (int i = from; i <= to; i++)
			json.append(i > from ? "," : "").append("{'_id':").append(i).append(",'title':'Alert ").append(i)
					.append("','expiry':1700000000000,'projectid':3,'active':1,'updated':").append(updated).append('}');
		server.write("customers/acme/records/alerts.json", json.append(']').toString());
	}

	private void sync(boolean clean) throws Exception {
		SyncMaster sync = Helper_Sync.getSyncName(context, "alerts");
		SyncHistory history = new SyncHistory();
		history.setName("alerts");
		history.setDate(System.currentTimeMillis());
		Object helper = Class.forName(sync.getHelper()).newInstance();
		helper.getClass().getMethod("doSync", Context.class, ConnectionState.class, SyncMaster.class, SyncHistory.class,
				Boolean.class).invoke(helper, context, cState, sync, history, clean);
	}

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
		assertEquals(12, Helper_Alert.totalCount(context));
		SyncMaster after = Helper_Sync.getSyncName(context, "alerts");
		assertTrue(after.getLastsync() >= before);
		assertEquals(after.getLastsync() + 1800000L, (long) after.getNextsync());
		ArrayList<SyncHistory> history = Helper_SyncHistory.getSyncHistory(context, "alerts");
		assertEquals(1, history.get(0).getResult());
		assertEquals(12, history.get(0).getRecords());
	}

	@Test
	public void cleanSyncRemovesRowsTheServerNoLongerSends() throws Exception {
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
		server.write("customers/acme/records/alerts.json", "{'reset':true,'records':[{'_id':9,'updated':5}]}");
		sync(false);
		assertEquals("9", titles());
		server.write("customers/acme/records/alerts.json", "{'stop':true}");
		sync(false);
		assertEquals("9", titles());
		assertEquals(1, Helper_SyncHistory.getSyncHistory(context, "alerts").get(0).getResult());
	}

	@Test
	public void exportWritesAFileThatTheInitImportReads() throws Exception {
		alerts(1, 2, 100);
		sync(false);
		SyncMaster sync = Helper_Sync.getSyncName(context, "alerts");
		new Helper_Alert().doExport(context, cState, sync);
		String file = util_FileSystem.getStringFromFile(
				new File(Environment.getExternalStorageDirectory(), "Flex/Export/alerts.json").getPath());
		context.getContentResolver().delete(Provider_Alert.CONTENT_URI, null, null);
		new Helper_Alert().initalSync(context, cState, sync, file);
		assertEquals("1 2", titles());
	}
}
