/*
 * Thin ContentResolver wrappers over the per-app counter rows: lookup by app name, insert, update
 * by row id, and clearing the whole table.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.ContentUris;
import android.content.Context;

import com.tormevel.flexconnector.content.provider.utilities.Provider_DataControl;
import com.tormevel.flexlibrary.content.model.utilities.DataControl;

/**
 * The last traffic counters per app (DATA_CONTROL).
 */
public class Helper_DataControl {

	public static DataControl getControl(Context context, String app) {
		// Returns null when no row has that app. When several rows have it, the first one the
		// provider returns is used.
		return Helper_Table.first(context, Provider_DataControl.CONTENT_URI, DataControl.class, "app=?", new String[] { app });
	}

	public static void Save(Context context, DataControl control) {
		context.getContentResolver().insert(Provider_DataControl.CONTENT_URI, control.toValues());
	}

	public static void Update(Context context, DataControl control) {
		// Targets the row URI built from getId, so the provider ignores any selection and updates
		// only that _id.
		context.getContentResolver().update(ContentUris.withAppendedId(Provider_DataControl.CONTENT_URI, control.getId()),
				control.toValues(), null, null);
	}

	public static void deleteAllRows(Context context) {
		context.getContentResolver().delete(Provider_DataControl.CONTENT_URI, null, null);
	}
}
