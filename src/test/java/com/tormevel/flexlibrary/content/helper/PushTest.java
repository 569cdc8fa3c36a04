/*
 * Each test inserts rows into push providers through the content resolver and runs one upload
 * type's sync. It then reads what the test server stored under customers/acme/uploads and what is
 * left locally. Rows must be sent only when marked finished and removed once sent; cleaning tasks
 * are instead kept with their local change cleared. Rows must be kept whole when the upload is
 * refused.
 */
package com.tormevel.flexlibrary.content.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tormevel.flexconnector.ServerRule;
import com.tormevel.flexconnector.content.provider.data.cleaning.Provider_CLSTask;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Answer;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Audit;
import com.tormevel.flexconnector.content.provider.upload.cleaning.Push_CLS_Photo;
import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Comment;
import com.tormevel.flexlibrary.content.helper.upload.wo.Helper_UP_WO_Comment;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local records sent to the server by their push helper as the sync adapter runs it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Rule
	public ServerRule server = new ServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server.registered(context);
	}

	/**
	 * Takes alternating column names and values, so an odd count throws
	 * ArrayIndexOutOfBoundsException; every value goes in as its String.valueOf text, so 5 becomes
	 * "5".
	 */
	private void insert(Uri uri, Object... pairs) {
		ContentValues v = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2)
			v.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		context.getContentResolver().insert(uri, v);
	}

	@Test
	public void sendsFinishedRecordsAndKeepsTheOthers() throws Exception {
		// Only the row with suibmitted 1 counts as ready, so totalCount is 1 before the sync while
		// two rows exist.
		insert(Push_WO_Comment.CONTENT_URI, "woid", 5, "comment", "done", "suibmitted", 1);
		insert(Push_WO_Comment.CONTENT_URI, "woid", 5, "comment", "draft", "suibmitted", 0);
		assertEquals(1, Helper_UP_WO_Comment.totalCount(context));

		server.sync(context, "up_wo_comment", false);

		// The sent record is found by its comment text: "done" must be uploaded and "draft" must
		// not.
		String uploaded = server.read("customers/acme/uploads/up_wo_comment.json");
		assertTrue(uploaded.contains("done"));
		assertFalse(uploaded.contains("draft"));
		// After the sync only the draft row remains, and nothing is left to send.
		assertEquals(1, Helper_Table.count(context, Push_WO_Comment.CONTENT_URI, null, null));
		assertEquals(0, Helper_UP_WO_Comment.totalCount(context));
		SyncHistory history = Helper_SyncHistory.getSyncHistory(context, "up_wo_comment").get(0);
		assertEquals(1, history.getResult());
		assertEquals(1, history.getRecords());
	}

	@Test
	public void aRefusedUploadLeavesTheRows() throws Exception {
		// With refuseUploads set through server.customer, the finished row must stay ready to send
		// and the history must record result 0.
		server.customer(",'refuseUploads':true");
		insert(Push_WO_Comment.CONTENT_URI, "woid", 5, "comment", "done", "suibmitted", 1);
		server.sync(context, "up_wo_comment", false);
		assertEquals(1, Helper_UP_WO_Comment.totalCount(context));
		assertEquals(0, Helper_SyncHistory.getSyncHistory(context, "up_wo_comment").get(0).getResult());
	}

	@Test
	public void sendsARecordWithItsChildRows() throws Exception {
		// The test relies on the audits getting _id 1 and 2 in insert order. The submitted audit
		// and its answer (aid 1) must go up together, while the unsubmitted audit and its answer
		// (aid 2) stay local.
		insert(Push_IA_Audit.CONTENT_URI, "comments", "site walk", "submitted", 1);
		insert(Push_IA_Audit.CONTENT_URI, "comments", "half done", "submitted", 0);
		insert(Push_IA_Answer.CONTENT_URI, "aid", 1, "answer", "yes");
		insert(Push_IA_Answer.CONTENT_URI, "aid", 2, "answer", "maybe");

		server.sync(context, "up_ia_audit", false);

		String uploaded = server.read("customers/acme/uploads/up_ia_audit.json");
		assertTrue(uploaded.contains("site walk") && uploaded.contains("yes"));
		assertFalse(uploaded.contains("half done") || uploaded.contains("maybe"));
		assertEquals(1, Helper_Table.count(context, Push_IA_Audit.CONTENT_URI, null, null));
		assertEquals(1, Helper_Table.count(context, Push_IA_Answer.CONTENT_URI, "aid=2", null));
		assertEquals(1, Helper_Table.count(context, Push_IA_Answer.CONTENT_URI, null, null));
	}

	@Test
	public void anAcceptedCleaningTaskStaysWithNoLocalChange() throws Exception {
		insert(Provider_CLSTask.CONTENT_URI, "_id", 31, "localstatus", 1, "comments", "mopped");
		insert(Push_CLS_Photo.CONTENT_URI, "taskid", 31, "data", "photo");

		server.sync(context, "push_cleaning_task", false);

		assertTrue(server.read("customers/acme/uploads/push_cleaning_task.json").contains("mopped"));
		// The task row must stay, back at localstatus 0, while its photo row, sent with it, is
		// removed.
		assertEquals(1, Helper_Table.count(context, Provider_CLSTask.CONTENT_URI, "_id=31 AND localstatus=0", null));
		assertEquals(0, Helper_Table.count(context, Push_CLS_Photo.CONTENT_URI, null, null));
	}
}
