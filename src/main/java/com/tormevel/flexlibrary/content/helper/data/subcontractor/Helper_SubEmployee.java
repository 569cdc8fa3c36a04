/*
 * Binds Helper_Pull to the SubEmployee model on Provider_Subemployee's URI, adding a static count
 * and a lookup of one record by _id.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_Subemployee;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;

public class Helper_SubEmployee extends Helper_Pull {

	public Helper_SubEmployee() {
		super(Provider_Subemployee.CONTENT_URI, SubEmployee.class);
	}

	/**
	 * Static; keep this URI equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Subemployee.CONTENT_URI);
	}

	/** The supplier employee with that id, or null. */
	public static SubEmployee getSubemployee(Context context, int id) {
		// The id goes in as a bound selection argument, not spliced into the text: id 42 gives
		// "_id = ?" with {"42"}, and Helper_Table.first supplies the match.
		return Helper_Table.first(context, Provider_Subemployee.CONTENT_URI, SubEmployee.class, "_id = ?",
				new String[] { String.valueOf(id) });
	}
}
