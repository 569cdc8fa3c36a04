package com.tormevel.flexlibrary.content.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Answer;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Audit;
import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Comment;
import com.tormevel.flexlibrary.content.helper.upload.audits.Helper_IA_Audit;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Comment;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 13: local records sent to the server by their push helper as the sync adapter runs it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Context context = RuntimeEnvironment.getApplication();
	private ConnectionState cState;

	@Before
	public void setUp() {
		cState = new ConnectionState();
		cState.setBaseURL(server.customerUrl());
	}

	private void push(String name, Class<?> helper) throws Exception {
		SyncMaster entry = new SyncMaster();
		entry.setMaster(name, name, 2, 0, helper.getName(), 600000L, 0L, 0L, 1);
		ArrayList<SyncMaster> list = new ArrayList<>();
		list.add(entry);
		Helper_Sync.insertSyncList2(context, list);
		SyncMaster sync = Helper_Sync.getSyncName(context, name);
		SyncHistory history = new SyncHistory();
		history.setName(name);
		Object h = Class.forName(sync.getHelper()).newInstance();
		h.getClass().getMethod("doSync", Context.class, ConnectionState.class, SyncMaster.class, SyncHistory.class,
				Boolean.class).invoke(h, context, cState, sync, history, false);
	}

	private void insert(Uri uri, Object... pairs) {
		ContentValues v = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2)
			v.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		context.getContentResolver().insert(uri, v);
	}

	@Test
	public void sendsFinishedRecordsAndKeepsTheOthers() throws Exception {
		server.customer("");
		insert(Push_WO_Comment.CONTENT_URI, "woid", 5, "comment", "done", "suibmitted", 1);
		insert(Push_WO_Comment.CONTENT_URI, "woid", 5, "comment", "draft", "suibmitted", 0);
		assertEquals(1, Helper_UP_WO_Comment.totalCount(context));

		push("up_wo_comment", Helper_UP_WO_Comment.class);

		String uploaded = server.read("customers/acme/uploads/up_wo_comment.json");
		assertTrue(uploaded.contains("done"));
		assertFalse(uploaded.contains("draft"));
		assertEquals(1, Helper_Table.count(context, Push_WO_Comment.CONTENT_URI, null, null));
		assertEquals(0, Helper_UP_WO_Comment.totalCount(context));
		SyncHistory history = Helper_SyncHistory.getSyncHistory(context, "up_wo_comment").get(0);
		assertEquals(1, history.getResult());
		assertEquals(1, history.getRecords());
	}

	@Test
	public void aRefusedUploadLeavesTheRows() throws Exception {
		server.customer(",'refuseUploads':true");
		insert(Push_WO_Comment.CONTENT_URI, "woid", 5, "comment", "done", "suibmitted", 1);
		push("up_wo_comment", Helper_UP_WO_Comment.class);
		assertEquals(1, Helper_UP_WO_Comment.totalCount(context));
		assertEquals(0, Helper_SyncHistory.getSyncHistory(context, "up_wo_comment").get(0).getResult());
	}

	@Test
	public void sendsARecordWithItsChildRows() throws Exception {
		server.customer("");
		insert(Push_IA_Audit.CONTENT_URI, "comments", "site walk", "submitted", 1);
		insert(Push_IA_Audit.CONTENT_URI, "comments", "half done", "submitted", 0);
		insert(Push_IA_Answer.CONTENT_URI, "aid", 1, "answer", "yes");
		insert(Push_IA_Answer.CONTENT_URI, "aid", 2, "answer", "maybe");

		push("up_ia_audit", Helper_IA_Audit.class);

		String uploaded = server.read("customers/acme/uploads/up_ia_audit.json");
		assertTrue(uploaded.contains("site walk") && uploaded.contains("yes"));
		assertFalse(uploaded.contains("half done") || uploaded.contains("maybe"));
		assertEquals(1, Helper_Table.count(context, Push_IA_Audit.CONTENT_URI, null, null));
		assertEquals(1, Helper_Table.count(context, Push_IA_Answer.CONTENT_URI, "aid=2", null));
		assertEquals(1, Helper_Table.count(context, Push_IA_Answer.CONTENT_URI, null, null));
	}
}
