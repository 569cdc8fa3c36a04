package com.tormevel.flexconnector.util;

/** 
 * @category Util_Support
 * @description	Error messages used within the FlexConnector Application.
 */

public class ErrorCodes {
	/**
	 * Each message starts with its FX code, followed by readable text.
	 */
	public static String ERR_EMPLOYEENOTFOUND 	= "FX0001 - Employee not Found";
	public static String ERR_WRONGCUSTOMER		= "FX0002 - Wrong Customer Card";
	public static String ERR_NOTANEMPLOYEE		= "FX0003 - Not an Employee ID";
}
