/*
 * Groups the sync message types. Request is an inner, non-static class, so it needs an enclosing
 * instance, as in new SyncPull().new Request(). Files wraps one record's JSON string, and
 * SyncResponse holds the reply with its files and accepted lists.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

import java.util.ArrayList;

/**
 * The sync messages: a Request names the action and the data set, the SyncResponse carries the
 * records as Files, each one record's JSON in data. An init file is a JSON array of Files.
 */
public class SyncPull extends Model_Base {

	public class Request extends Model_Base {
		String action;
		String type;
		int recordCount;
		long updatedate;
		boolean newSync;
		int queueid;
		/**
		 * Has no default, so it stays null until setFiles is called.
		 */
		ArrayList<Files> files;

		public void setAction(String action) { this.action = action; }
		public void setType(String type) { this.type = type; }
		public void setRecordCount(int recordCount) { this.recordCount = recordCount; }
		public long getUpdatedate() { return updatedate; }
		public void setUpdatedate(long updatedate) { this.updatedate = updatedate; }
		public void setNewSync(boolean newSync) { this.newSync = newSync; }
		public int getQueueid() { return queueid; }
		public void setFiles(ArrayList<Files> files) { this.files = files; }
	}

	public static class Files extends Model_Base {
		String data;

		/**
		 * Leaves data null, so getData returns null.
		 */
		public Files() {
		}

		public Files(String data) {
			this.data = data;
		}

		public String getData() { return data; }
	}

	public static class SyncResponse extends Model_Base {
		int result;
		boolean more;
		long updateTime;
		/**
		 * Start as empty lists, so on a new instance getFiles and getAccepted return empty lists
		 * rather than null.
		 */
		ArrayList<Files> files = new ArrayList<>();
		ArrayList<String> accepted = new ArrayList<>();

		public int getResult() { return result; }
		/**
		 * Boxes the primitive more, so the result is never null.
		 */
		public Boolean isMore() { return more; }
		public long getUpdateTime() { return updateTime; }
		public ArrayList<Files> getFiles() { return files; }
		public ArrayList<String> getAccepted() { return accepted; }
	}
}
