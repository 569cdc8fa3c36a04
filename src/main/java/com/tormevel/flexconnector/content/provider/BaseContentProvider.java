/*
 * Maps ContentResolver calls onto one SQLite table. A subclass calls init with its tag, Helper_DB
 * and table name. After that, every operation chooses between the caller's selection and a match
 * on _id, using getId. Reads register the cursor for change notifications on the request URI, and
 * writes notify that URI (or the new row's URI) so that observers reload.
 */
package com.tormevel.flexconnector.content.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.tormevel.flexconnector.content.helper.Helper_DB;

/**
 * Base of every provider: one table of a Helper_DB database, addressed as content://authority for
 * the whole table or content://authority/id for one row.
 */
public class BaseContentProvider extends ContentProvider {

	public static final String _ID = "_id";
	protected String TAG = BaseContentProvider.class.getSimpleName();
	private Helper_DB dbHelper;
	private String table;

	/**
	 * Must run before any query or write, because until then dbHelper and table are null and every
	 * operation fails.
	 */
	protected void init(String tag, Helper_DB helper, String table) {
		this.TAG = tag;
		this.dbHelper = helper;
		this.table = table;
	}

	/** The row id at the end of the URI, or -1 for the whole table. */
	protected long getId(Uri uri) {
		String last = uri.getLastPathSegment();
		if (last != null) {
			try {
				return Long.parseLong(last);
			} catch (NumberFormatException e) {
				// not a row URI
			}
		}
		return -1;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		long id = getId(uri);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c;
		if (id < 0) {
			c = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
		} else {
			// A row URI ignores the caller's selection, arguments and sort order, and matches only
			// that _id.
			c = db.query(table, projection, _ID + "=?", new String[] { String.valueOf(id) }, null, null, null);
		}
		// Registering on the request URI lets notifyChange calls on that URI, or on rows below it,
		// refresh this cursor.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// insertOrThrow raises SQLException on a constraint failure instead of returning -1, so a
		// failed insert never produces a row URI or a notification.
		long id = dbHelper.getWritableDatabase().insertOrThrow(table, null, values);
		// a table whose _id is "int primary key" keeps its own rowid: answer with the _id given
		Long given = values.getAsLong(_ID);
		// If values holds _id 42, the answer is .../42 whatever rowid SQLite assigned. If there is
		// no _id, the new rowid is used.
		Uri objectUri = ContentUris.withAppendedId(uri, given != null ? given : id);
		getContext().getContentResolver().notifyChange(objectUri, null);
		return objectUri;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		// Passes the rows to Helper_DB.bulkInsert, which gets the database but not this provider's
		// table name. The base URI is notified only when the count is positive.
		int result = dbHelper.bulkInsert(dbHelper.getWritableDatabase(), values);
		if (result > 0)
			getContext().getContentResolver().notifyChange(uri, null);
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		long id = getId(uri);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result;
		if (id < 0)
			result = db.update(table, values, selection, selectionArgs);
		else
			result = db.update(table, values, _ID + "=?", new String[] { String.valueOf(id) });
		// The notification is sent even when no row changed.
		getContext().getContentResolver().notifyChange(uri, null);
		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		long id = getId(uri);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result;
		if (id < 0)
			result = db.delete(table, selection, selectionArgs);
		else
			result = db.delete(table, _ID + "=?", new String[] { String.valueOf(id) });
		getContext().getContentResolver().notifyChange(uri, null);
		return result;
	}
}
