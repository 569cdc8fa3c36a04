/*
 * Holds one employee row for Model_Base to copy by reflection. Dates such as startdate are Long,
 * while dob is a String. The int getters turn a null field into 0, so a missing value and a stored
 * 0 look the same to callers.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_EP_employee: the columns of Provider_EmployeeContent, in the types its bulkInsert casts.
 */
public class Employee extends Model_Base {
	Integer _id;
	String firstname;
	String surname;
	String jobtitle;
	String profilepicture;
	String companyid;
	Integer projectid;
	Integer groupid;
	String groupname;
	Integer department;
	Integer supervisor;
	Integer unionrep;
	Integer safetyrep;
	Long startdate;
	String telephone;
	Integer locationid;
	String ice;
	String icenumber;
	String medical;
	Integer shift;
	Integer type;
	Integer status;
	String username;
	String password;
	String email;
	Integer usergroup;
	Integer user_active;
	Integer ta_status;
	String dob;
	String address1;
	String address2;
	String city;
	String postcode;
	String region;
	String country;
	Integer passwordage;
	/**
	 * Model_Base uses the field name as it stands, so the column is __dayid with both underscores.
	 */
	Integer __dayid;

	public String getFirstname() {
		return firstname;
	}

	public String getSurname() {
		return surname;
	}

	/**
	 * A null status, never filled from the cursor, reads as 0.
	 */
	public int getStatus() {
		return status == null ? 0 : status;
	}

	public int getUser_active() {
		return user_active == null ? 0 : user_active;
	}

	public int getUsergroup() {
		return usergroup == null ? 0 : usergroup;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * The row's _id as an int, or 0 when fromCursor found no value.
	 */
	public int getEmployeeId() {
		return _id == null ? 0 : _id;
	}
}
