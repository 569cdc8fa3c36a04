/*
 * Pairs the option provider URI with FlexOption for Helper_Pull, and reads one option's value by
 * name straight from the content resolver.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;
import android.database.Cursor;

import com.tormevel.flexconnector.content.provider.data.Provider_FlexOption;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.FlexOption;

public class Helper_FlexOption extends Helper_Pull {

	public Helper_FlexOption() {
		super(Provider_FlexOption.CONTENT_URI, FlexOption.class);
	}

	public static int totalCount(Context context) {
		return count(context, Provider_FlexOption.CONTENT_URI);
	}

	/** The value of the option with that name, or "" when there is none. */
	public static String getID(Context context, String name) {
		// Only the value column is projected, so column index 0 below is that value.
		Cursor c = context.getContentResolver().query(Provider_FlexOption.CONTENT_URI,
				new String[] { Provider_FlexOption.Constants.C_VALUE }, Provider_FlexOption.Constants.C_NAME + " = ?",
				new String[] { name }, null);
		if (c == null)
			return "";
		try {
			// With duplicate names only the first row is read, and a stored null value also yields
			// the empty string.
			return c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
		} finally {
			c.close();
		}
	}
}
