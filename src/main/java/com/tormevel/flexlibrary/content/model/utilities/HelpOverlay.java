/*
 * Records that an employee of a company saw the help overlay of a screen at a date; it has setters
 * only and no id field.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * A help overlay an employee has seen: one row of SYS_overlay.
 */
public class HelpOverlay extends Model_Base {
	String screen;
	int employee;
	int company;
	long date;

	public void setScreen(String screen) { this.screen = screen; }
	public void setEmployeeid(int employeeid) { this.employee = employeeid; }
	public void setCompany(int company) { this.company = company; }
	public void setDate(long date) { this.date = date; }
}
