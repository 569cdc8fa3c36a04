/*
 * Robolectric tests that drive the alert, employee check, audit, attendance and stock-take answer
 * providers through the app's ContentResolver and check what lands in connect.db. Row tests
 * insert, read back, change and remove data through collection URIs and through single-row URIs
 * that carry an id. The upgrade tests first reshape connect.db directly, set its version lower and
 * close it, so the next resolver call reopens it through the provider's upgrade path. Every test
 * expects its tables to start empty.
 */
package com.tormevel.flexconnector.content.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexconnector.content.provider.data.hr.Provider_EmployeeTACheck;
import com.tormevel.flexconnector.content.provider.upload.audit.Push_IA_Audit;
import com.tormevel.flexconnector.content.provider.upload.stock.Push_ST_Answer;
import com.tormevel.flexconnector.content.provider.upload.training.Push_TOR_Attendance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer's other apps read and write connect.db through the providers. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = context.getContentResolver();

	/**
	 * Sets _id explicitly, so callers choose row ids; expiry and active are the same in every row,
	 * so rows differ only by id and title.
	 */
	private static ContentValues alert(int id, String title) {
		ContentValues v = new ContentValues();
		v.put("_id", id);
		v.put(Provider_Alert.Constants.C_TITLE, title);
		v.put(Provider_Alert.Constants.C_EXPIRY, 1700000000000L);
		v.put(Provider_Alert.Constants.C_ACTIVE, 1);
		return v;
	}

	/**
	 * Works for collection and single-row URIs alike; try-with-resources closes the cursor even
	 * when an assertion fails.
	 */
	private int count(Uri uri) {
		try (Cursor c = resolver.query(uri, null, null, null, null)) {
			return c.getCount();
		}
	}

	@Test
	public void dataProviderBulkInsertQueryUpdateDelete() {
		// Two rows on empty tables, so bulkInsert reports 2 stored and the count agrees.
		assertEquals(2, resolver.bulkInsert(Provider_Alert.CONTENT_URI, new ContentValues[] { alert(7, "Fire drill"), alert(8, "Gate") }));
		assertEquals(2, count(Provider_Alert.CONTENT_URI));

		// Appending id 7 limits the following query, update and delete to that one row.
		Uri row = ContentUris.withAppendedId(Provider_Alert.CONTENT_URI, 7);
		try (Cursor c = resolver.query(row, null, null, null, null)) {
			assertTrue(c.moveToFirst());
			assertEquals("Fire drill", c.getString(c.getColumnIndexOrThrow("title")));
			assertEquals(1700000000000L, c.getLong(c.getColumnIndexOrThrow("expiry")));
		}

		ContentValues change = new ContentValues();
		change.put("title", "Fire drill 2");
		// A null selection on a row URI still touches only row 7, so one row changes.
		assertEquals(1, resolver.update(row, change, null, null));
		try (Cursor c = resolver.query(Provider_Alert.CONTENT_URI, null, "title=?", new String[] { "Fire drill 2" }, null)) {
			assertEquals(1, c.getCount());
		}

		// Removing row 7 leaves row 8, hence a count of 1.
		assertEquals(1, resolver.delete(row, null, null));
		assertEquals(1, count(Provider_Alert.CONTENT_URI));

		// the URI an insert answers finds the row inserted
		assertEquals(1, count(resolver.insert(Provider_Alert.CONTENT_URI, alert(9001, "Drill"))));
	}

	@Test
	public void uploadProviderInsertsWithLocalIds() {
		ContentValues a = new ContentValues();
		a.put(Push_IA_Audit.Constants.C_PID, 3);
		a.put(Push_IA_Audit.Constants.C_STARTDATE, 1000L);
		a.put(Push_IA_Audit.Constants.C_COMMENTS, "ok");
		a.put(Push_IA_Audit.Constants.C_SUB, 1);
		// No _id is given, so the table assigns ids; the same values stored twice give rows 1 and
		// 2 on an empty table.
		assertEquals(2, resolver.bulkInsert(Push_IA_Audit.CONTENT_URI, new ContentValues[] { a, a }));
		Uri third = resolver.insert(Push_IA_Audit.CONTENT_URI, a);
		// The third insert follows rows 1 and 2, so its returned URI ends in id 3.
		assertEquals(3, ContentUris.parseId(third));
		assertEquals(3, count(Push_IA_Audit.CONTENT_URI));
		assertEquals(1, count(third));
		// A collection URI with a null selection deletes all three rows.
		assertEquals(3, resolver.delete(Push_IA_Audit.CONTENT_URI, null, null));
	}

	@Test
	public void aCursorAClientKeepsStillReadsAfterAWriteToItsOwnDatabase() {
		ContentValues v = new ContentValues();
		v.put(Provider_EmployeeTACheck.Constants.C_EMPLOYEEID, 12);
		v.put(Provider_EmployeeTACheck.Constants.C_TIME, "2026-12-18 07:00");
		resolver.insert(Provider_EmployeeTACheck.CONTENT_URI, v);
		// The cursor is opened before the second insert and is still read after that write.
		try (Cursor kept = resolver.query(Provider_EmployeeTACheck.CONTENT_URI, null, null, null, null)) {
			resolver.insert(Provider_EmployeeTACheck.CONTENT_URI, v);
			assertTrue(kept.moveToFirst());
			assertEquals(12, kept.getInt(kept.getColumnIndexOrThrow(Provider_EmployeeTACheck.Constants.C_EMPLOYEEID)));
		}
		assertEquals(2, count(Provider_EmployeeTACheck.CONTENT_URI));
	}

	@Test
	public void batchWithWrongTypeStoresNothing() {
		ContentValues bad = alert(9, "Bad");
		bad.put(Provider_Alert.Constants.C_EXPIRY, "tomorrow");
		// An expiry that is not a number fails the batch: bulkInsert returns -1 and even the valid
		// first row is not kept.
		assertEquals(-1, resolver.bulkInsert(Provider_Alert.CONTENT_URI, new ContentValues[] { alert(10, "Good"), bad }));
		assertEquals(0, count(Provider_Alert.CONTENT_URI));
	}

	@Test
	public void olderDatabaseIsUpgradedWithoutLosingTables() {
		// connect.db as an older version left it (the app's start has already created today's)
		SQLiteDatabase old = context.openOrCreateDatabase("connect.db", 0, null);
		// Both tables are replaced by older layouts; the alert _id is a plain int key without
		// autoincrement.
		old.execSQL("drop table COM_alert");
		old.execSQL("drop table UP_IA_audit");
		old.execSQL("create table COM_alert (_id int primary key, title string, description String, expiry long, catname string, background string, image string, projectid int, active int)");
		old.execSQL("insert into COM_alert (_id, title) values (5, 'kept')");
		old.execSQL("create table UP_IA_audit (_id INTEGER PRIMARY KEY AUTOINCREMENT, projectid int, typeid int, start long, end long, company int,auditor int,savestep string,comments string,objective string,supervisor string,signature string,lat string,lon string,submitted int)");
		// Setting the version to 323 makes the next provider open run the upgrade.
		old.setVersion(323);
		old.close();

		// Row 5 written into the old table must still be readable, so the upgrade keeps alert
		// data.
		try (Cursor c = resolver.query(ContentUris.withAppendedId(Provider_Alert.CONTENT_URI, 5), null, null, null, null)) {
			assertTrue(c.moveToFirst());
			assertEquals("kept", c.getString(c.getColumnIndexOrThrow("title")));
		}
		ContentValues a = new ContentValues();
		a.put(Push_IA_Audit.Constants.C_LOCID, 4);
		// The insert and count show the rebuilt audit table still takes writes after the upgrade.
		resolver.insert(Push_IA_Audit.CONTENT_URI, a);
		assertEquals(1, count(Push_IA_Audit.CONTENT_URI));
		SQLiteDatabase db = context.openOrCreateDatabase("connect.db", 0, null);
		// After the provider's open the version reads 331.
		assertEquals(331, db.getVersion());
		db.close();
	}

	@Test
	public void anUpgradeKeepsQueuedRecordsAndTheTablesItRebuilds() {
		// an attendance record waiting to be sent when the app is updated from version 317
		SQLiteDatabase old = context.openOrCreateDatabase("connect.db", 0, null);
		// Written straight to the table, as a record queued before the update.
		old.execSQL("insert into UP_TOR_Attendance (courseid, eid) values (4, 9)");
		old.setVersion(317);
		old.close();
		// Counting 1 after the upgrade from 317 shows the queued record survived.
		assertEquals(1, count(Push_TOR_Attendance.CONTENT_URI));

		// updated from version 269, the stock-take answers table is there to write to
		old = context.openOrCreateDatabase("connect.db", 0, null);
		// The database already upgraded above is marked 269 without other changes, so the upgrade
		// runs again from that version.
		old.setVersion(269);
		old.close();
		// The query must succeed with zero rows, so the table exists after this upgrade.
		assertEquals(0, count(Push_ST_Answer.CONTENT_URI));
	}
}
