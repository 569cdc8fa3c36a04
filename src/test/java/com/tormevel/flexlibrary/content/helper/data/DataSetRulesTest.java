/*
 * Inserts rows parsed from JSON through a helper's insertList. It then checks a helper query, or
 * the daily cleanup, against the rows expected to remain.
 */
package com.tormevel.flexlibrary.content.helper.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.helper.data.cleaning.Helper_CLSTask;
import com.tormevel.flexlibrary.content.helper.data.equipment.Helper_Equipment_Inspections;
import com.tormevel.flexlibrary.content.model.Model_Base;
import com.tormevel.flexlibrary.content.model.data.cleaning.CLS_Task;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Inspections;
import com.tormevel.flexlibrary.content.provider.data.cleaning.Provider_CLSTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The rules on synced rows that the notifications and the daily cleanup rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataSetRulesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Turns single quotes into double quotes before Gson parses each text into type, so a value
	 * cannot itself hold an apostrophe.
	 */
	private static <T extends Model_Base> ArrayList<T> rows(Class<T> type, String... json) {
		ArrayList<T> rows = new ArrayList<>();
		for (String j : json)
			rows.add(new Gson().fromJson(j.replace('\'', '"'), type));
		return rows;
	}

	@Test
	public void outstandingInspectionsAreTheEmployeesOpenOnes() {
		// Only 1 and 2 should come back: 3 has a date, 4 has inspector 6 and 5 has companyid 8,
		// while 2, with no companyid, still counts.
		new Helper_Equipment_Inspections().insertList(context, rows(Equipment_Inspections.class,
				"{'_id':1,'inspector':5,'companyid':0,'duedate':100}",
				"{'_id':2,'inspector':5,'duedate':50}",
				"{'_id':3,'inspector':5,'companyid':0,'duedate':10,'date':99}",
				"{'_id':4,'inspector':6,'companyid':0,'duedate':10}",
				"{'_id':5,'inspector':5,'companyid':8,'duedate':10}"));
		ArrayList<Equipment_Inspections> mine = Helper_Equipment_Inspections.getMyOutstanding(context, 0, 5, 1);
		assertEquals(2, mine.size());
		// Results are expected in ascending duedate: 50 (row 2) before 100 (row 1).
		assertEquals(50, mine.get(0).getDuedate());
		assertEquals(100, mine.get(1).getDuedate());
	}

	@Test
	public void cleanupRemovesFinishedAndLongOverdueTasksOnly() {
		// Times are in seconds. Row 1 is due in an hour, 2 has ended, 3 is three days overdue, and
		// 4 is equally overdue but has localstatus 1; cleanup must delete 2 and 3 and keep 1 and
		// 4.
		long now = System.currentTimeMillis() / 1000L;
		new Helper_CLSTask().insertList(context, rows(CLS_Task.class,
				"{'_id':1,'due':" + (now + 3600) + "}",
				"{'_id':2,'due':" + now + ",'end':" + now + "}",
				"{'_id':3,'due':" + (now - 3 * 86400) + "}",
				"{'_id':4,'due':" + (now - 3 * 86400) + ",'localstatus':1}"));
		Helper_CLSTask.doCleanup(context);
		assertEquals(2, Helper_CLSTask.totalCount(context));
		assertEquals(2, Helper_Table.count(context, Provider_CLSTask.CONTENT_URI, "_id IN (1,4)", null));
	}
}
