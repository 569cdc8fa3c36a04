/*
 * Checks a login on a background thread. doInBackground looks the credentials up in the employee
 * table and then in the sub-employee table through Helper_Table.first, and fills the stored
 * Session from the first match before writing it back. onPostExecute then runs on the main thread,
 * shows a toast on failure and reports the result to the activity.
 */
package com.tormevel.utilities;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tormevel.flexconnector.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_Subemployee;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;
import com.tormevel.flexlibrary.content.model.utilities.Session;

/**
 * Checks a username and password against the synced employees, then the supplier employees, and
 * stores the session of the one that matches (company 0 for an employee, the supplier's id for a
 * supplier employee). The activity is told the outcome.
 */
public class util_Login extends AsyncTask<Void, Void, Boolean> {

	/** A session lasts an hour from its last use. */
	public static final long SESSION_TIME = 60 * 60 * 1000L;
	/**
	 * The username is compared case-insensitively, but the password must match exactly; both are
	 * bound as arguments rather than written into the SQL.
	 */
	private static final String MATCH = "username=? COLLATE NOCASE AND password=?";

	private final Activity activity;
	private final String username;
	private final String password;

	/**
	 * The bound that T is both an Activity and an Interface_LoginComplete is what lets the cast in
	 * onPostExecute succeed.
	 */
	public <T extends Activity & Interface_LoginComplete> util_Login(T activity, String username, String password) {
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String[] args = { username, password };
		// The stored session is loaded and changed rather than built anew, so any field not set
		// below keeps its stored value.
		Session sess = util_Persist.retrieveSession(activity);
		Employee emp = Helper_Table.first(activity, Provider_EmployeeContent.CONTENT_URI, Employee.class, MATCH, args);
		if (emp != null) {
			sess.setSession_eid(emp.getEmployeeId());
			sess.setCompany(0);
			sess.setSession_usergroup(emp.getUsergroup());
		} else {
			SubEmployee sub = Helper_Table.first(activity, Provider_Subemployee.CONTENT_URI, SubEmployee.class, MATCH, args);
			// With no match in either table, the stored session is left untouched.
			if (sub == null)
				return false;
			sess.setSession_eid(sub.getEmployeeId());
			sess.setCompany(sub.getSubid());
			sess.setSession_usergroup(sub.getUsergroup());
		}
		sess.setSession_username(username);
		// For example, a login at time t ms expires at t + 3 600 000 ms.
		sess.setSession_timeout(System.currentTimeMillis() + SESSION_TIME);
		util_Persist.storeSession(activity, sess);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (!result)
			Toast.makeText(activity, "Wrong username or password", Toast.LENGTH_SHORT).show();
		((Interface_LoginComplete) activity).loginResult(result);
	}
}
