/*
 * Holds the logged-in employee's session as one mutable bean: employee id, usergroup, available
 * and current projects, timeout, permissions text, username, company and three note_ values.
 * Accessor names differ from the fields (getNote_task reads note_wo, setSession_pid writes
 * sess_projectid), and projectsAvailable, sess_projectid, session_permissions and sess_username
 * are write-only here.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * The logged-in employee's session: one row of SESS_session.
 */
public class Session extends Model_Base {
	Integer _id;
	/**
	 * Primitive ints and longs default to 0 on a new instance.
	 */
	int sess_eid;
	int usergroup;
	String projectsAvailable;
	int sess_projectid;
	long sess_timeout;
	String session_permissions;
	String sess_username;
	int note_wo;
	int note_eqi;
	int note_eqm;
	int sess_company;

	public int getSession_eid() { return sess_eid; }
	public void setSession_eid(int session_eid) { this.sess_eid = session_eid; }
	public int getSession_usergroup() { return usergroup; }
	public void setSession_usergroup(int session_usergroup) { this.usergroup = session_usergroup; }
	/**
	 * Stores the array as text: {3, 7} becomes "[3, 7]", and null stays null, so a reader must
	 * parse that format back.
	 */
	public void setSession_projectsAvailable(int[] projects) {
		this.projectsAvailable = projects == null ? null : java.util.Arrays.toString(projects);
	}
	public void setSession_pid(int session_pid) { this.sess_projectid = session_pid; }
	public long getSession_timeout() { return sess_timeout; }
	public void setSession_timeout(long session_timeout) { this.sess_timeout = session_timeout; }
	public void setSession_permissions(String session_permissions) { this.session_permissions = session_permissions; }
	public void setSession_username(String session_username) { this.sess_username = session_username; }
	public int getNote_task() { return note_wo; }
	public void setNote_task(int note_task) { this.note_wo = note_task; }
	public int getNote_eqi() { return note_eqi; }
	public void setNote_eqi(int note_eqi) { this.note_eqi = note_eqi; }
	public int getNote_eqm() { return note_eqm; }
	public void setNote_eqm(int note_eqm) { this.note_eqm = note_eqm; }
	public int getCompany() { return sess_company; }
	public void setCompany(int company) { this.sess_company = company; }
}
