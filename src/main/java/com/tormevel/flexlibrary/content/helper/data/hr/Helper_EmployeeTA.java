/*
 * Runs Helper_Pull against the employee content URI with EmployeeTA as the row type and replaces
 * three of its steps. The incoming rows become column updates on existing employees, and nothing
 * is ever deleted. A clean sync reaches the inherited doSync only as a zeroed last-sync mark. The
 * protected constructor lets a subclass reuse this behaviour on another URI and row type.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tormevel.flexconnector.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.Model_Base;
import com.tormevel.flexlibrary.content.model.data.hr.EmployeeTA;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;

import java.util.ArrayList;

/**
 * Employee T&A status: the server sends the T&A columns of the employees, which live in the
 * employee table. Each row updates those columns of the stored employee with its _id (a replace
 * through bulkInsert would blank the rest of the employee), and a clean sync or a reset fetches
 * everything again but removes no employee.
 */
public class Helper_EmployeeTA extends Helper_Pull {

	public Helper_EmployeeTA() {
		this(Provider_EmployeeContent.CONTENT_URI, EmployeeTA.class);
	}

	protected Helper_EmployeeTA(Uri uri, Class<? extends Model_Base> rowType) {
		super(uri, rowType);
	}

	public static int totalCount(Context context) {
		return count(context, Provider_EmployeeContent.CONTENT_URI);
	}

	@Override
	public void doSync(Context context, ConnectionState cState, SyncMaster sync, SyncHistory history, Boolean _cleanSync)
			throws Exception {
		// The inherited doSync is always called with false. A clean sync shows up only as lastsync
		// set to 0 before that call.
		if (_cleanSync)
			sync.setLastsync(0L);
		super.doSync(context, cState, sync, history, false);
	}

	@Override
	protected void deleteAllRows(Context context) {
		// the rows are the employees: they stay
	}

	/**
	 * Rows are never inserted, only written onto stored employees, and true is returned whatever
	 * the update counts are.
	 */
	@Override
	public boolean insertList(Context context, ArrayList dataList) {
		for (Object row : dataList) {
			ContentValues values = ((Model_Base) row).toValues();
			// _id is taken out of the values so it serves only as the key and is not written
			// itself. A row with no _id, or with no column besides it, is skipped. Example:
			// {_id=7, a=1} updates column a of employee 7 only.
			Object id = values.get("_id");
			values.remove("_id");
			if (id != null && values.size() > 0)
				context.getContentResolver().update(uri, values, "_id = ?", new String[] { String.valueOf(id) });
		}
		return true;
	}
}
