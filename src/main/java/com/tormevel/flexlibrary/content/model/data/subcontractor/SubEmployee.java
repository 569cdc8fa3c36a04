/*
 * Carries one subcontractor employee's record in boxed fields, so an unset column stays null. Only
 * status, usergroup, _id and subid have getters, and each of them turns null into 0.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_SUB_employee: the columns of Provider_Subemployee, in the types its bulkInsert casts.
 */
public class SubEmployee extends Model_Base {
	Integer _id;
	Integer subid;
	String firstname;
	String surname;
	Long dob;
	String jobtitle;
	String profilepic;
	Long startdate;
	Integer supervisor;
	Integer p_super;
	String telephone;
	String email;
	String ice;
	String icenumber;
	String publicmedical;
	Integer ta_status;
	Integer status;
	String username;
	String password;
	Integer usergroup;

	/**
	 * Returns 0 when status is null, so callers never unbox a null Integer; the three getters
	 * below do the same.
	 */
	public int getStatus() {
		return status == null ? 0 : status;
	}

	public int getUsergroup() {
		return usergroup == null ? 0 : usergroup;
	}

	public int getEmployeeId() {
		return _id == null ? 0 : _id;
	}

	public int getSubid() {
		return subid == null ? 0 : subid;
	}
}
