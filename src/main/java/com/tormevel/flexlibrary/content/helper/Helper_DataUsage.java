/*
 * Stores one usage row per calendar day and queries rows through the provider, either by the day,
 * month and year columns or by the date column, always sorted by date. The day-based lookups
 * compute the target date with Calendar in the device's default time zone, then search for that
 * date's day, month and year.
 */
package com.tormevel.flexlibrary.content.helper;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import com.tormevel.flexconnector.content.provider.utilities.Provider_DataUsage;
import com.tormevel.flexlibrary.content.model.utilities.DataUsage;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Daily data usage (DATA_USAGE).
 */
public class Helper_DataUsage {

	public static Uri Save(Context context, DataUsage usage) {
		return context.getContentResolver().insert(Provider_DataUsage.CONTENT_URI, usage.toValues());
	}

	public static void Update(Context context, DataUsage usage) {
		context.getContentResolver().update(ContentUris.withAppendedId(Provider_DataUsage.CONTENT_URI, usage.getUsageId()),
				usage.toValues(), null, null);
	}

	private static DataUsage[] filter(Context context, String where, String... args) {
		ArrayList<DataUsage> rows = Helper_Table.list(context, Provider_DataUsage.CONTENT_URI, DataUsage.class, where, args,
				"date");
		return rows.toArray(new DataUsage[0]);
	}

	/** Today's row, or null. */
	public static DataUsage getDay(Context context) {
		return getForDayOfTheWeek(context, 0);
	}

	/** The rows of a month (1 to 12) of this year. */
	public static DataUsage[] filterByMonth(Context context, int month) {
		// Calendar.MONTH counts from zero, but this query compares the month as given, so callers
		// pass 1 to 12. The year is always the current one.
		return filter(context, "month=? AND year=?", String.valueOf(month),
				String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
	}

	/** The rows of the last seven days. */
	public static DataUsage[] filterLastWeek(Context context) {
		// The cutoff is the current time minus 604,800,000 ms (7 × 24 × 60 × 60 × 1000). The long
		// literal keeps the product from overflowing int.
		return filter(context, "date>=?", String.valueOf(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L));
	}

	/** The row of the day that many days before today, or null. */
	public static DataUsage getForDayOfTheWeek(Context context, int daysAgo) {
		Calendar cal = Calendar.getInstance();
		// Calendar.add rolls across month and year boundaries. Subtracting 3 days from the 2nd
		// gives the 29th of a 30-day previous month, and month and year are read after the roll.
		cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
		// The stored month is 1-based, so Calendar's zero-based month gets 1 added.
		DataUsage[] rows = filter(context, "day=? AND month=? AND year=?", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
				String.valueOf(cal.get(Calendar.MONTH) + 1), String.valueOf(cal.get(Calendar.YEAR)));
		// If several rows match, only the earliest by date is returned.
		return rows.length == 0 ? null : rows[0];
	}
}
