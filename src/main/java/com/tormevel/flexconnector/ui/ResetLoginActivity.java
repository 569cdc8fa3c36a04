/*
 * Resets the stored login and restarts the app at the splash screen. onCreate marks a fixed list
 * of sync items through Helper_Sync.bulkSetNext and broadcasts a doSync request. It then clears
 * the persisted Session's employee id, permissions, projects, timeout, user group and project id,
 * stores the Session, and launches SplashActivity in a new task before finishing. The whole
 * sequence runs once, on creation.
 */
package com.tormevel.flexconnector.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.tormevel.flexconnector.R;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.Session;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.utilities.util_Persist;

import java.util.ArrayList;
import java.util.HashMap;

public class ResetLoginActivity extends Activity {

	private ListView mListView;
	SyncMaster syncItem;
	Context context;
	ArrayList<HashMap<String, String>> Items;

	HashMap<String, String> map;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();

		setTitle("Resetting Permissions");
		setContentView(R.layout.sync_pending);
		Helper_Sync.bulkSetNext(context, new String[] { "projects",
				"permissions", "projectpermissions", "employee",
				"usergroups", "subprojectpermissions", "subemployees" }, 1,
				true);

		Intent pushRequests = new Intent();
		pushRequests.setAction("com.tormevel.flexconnect.doSync");
		sendBroadcast(pushRequests);

		Session sess = util_Persist.retrieveSession(context);
		
		// An eid of -1 fails SetupActivity's eid > 0 check. When setup is complete and no init URL
		// is set, the next start therefore goes to PersonalSetupActivity instead of the sync list.
		sess.setSession_eid(-1);
		sess.setSession_permissions(null);
		sess.setSession_projectsAvailable(new int[0]);
		sess.setSession_timeout(0);
		sess.setSession_usergroup(0);
		sess.setSession_pid(0);

		util_Persist.storeSession(context, sess);
		Intent intent = new Intent(context, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
}
