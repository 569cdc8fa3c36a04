/*
 * Generic access shared by the helpers. list turns every cursor row into a model with
 * Model_Base.fromCursor, first and count build on queries, and save does an upsert by trying an
 * update and then an insert.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tormevel.flexlibrary.content.model.Model_Base;

import java.util.ArrayList;

/**
 * Reads and writes models through a provider's ContentResolver; shared by the helpers.
 */
public class Helper_Table {

	public static <T extends Model_Base> ArrayList<T> list(Context context, Uri uri, Class<T> type, String where,
			String[] args, String order) {
		ArrayList<T> result = new ArrayList<>();
		Cursor c = context.getContentResolver().query(uri, null, where, args, order);
		// A null cursor, which ContentResolver returns when no provider answers, yields an empty
		// list.
		if (c == null)
			return result;
		try {
			while (c.moveToNext())
				result.add(Model_Base.fromCursor(c, type));
		} finally {
			c.close();
		}
		return result;
	}

	/** The first row that matches, or null. */
	public static <T extends Model_Base> T first(Context context, Uri uri, Class<T> type, String where, String[] args) {
		ArrayList<T> rows = list(context, uri, type, where, args, null);
		// Every matching row is read and converted before the first is taken, because no LIMIT is
		// applied.
		return rows.isEmpty() ? null : rows.get(0);
	}

	public static int count(Context context, Uri uri, String where, String[] args) {
		// The single aggregate column always gives exactly one row, so moveToFirst lands on it and
		// getInt reads the count, which is 0 when nothing matches.
		Cursor c = context.getContentResolver().query(uri, new String[] { "count(*) AS count" }, where, args, null);
		try {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			c.close();
		}
	}

	/** Updates the rows that match, or inserts the item when none does. */
	public static void save(Context context, Uri uri, Model_Base item, String where, String[] args) {
		ContentValues values = item.toValues();
		// The item's values go to every matching row. Only when the update changed no row are the
		// same values inserted as a new row.
		if (context.getContentResolver().update(uri, values, where, args) == 0)
			context.getContentResolver().insert(uri, values);
	}
}
