package com.tormevel.flexconnector.util;

/** 
 * @description	Used to define the type of settings used to apply filtering systems to Group cards on the connect
 * 				dashboard.
 */
public class ConnectFilters {
	/**
	 * Filter type codes for Group cards; FILTER_NONE (0) means no filter applies.
	 */
	public static final int FILTER_NONE = 0;
	public static final int FILTER_DIRECTION = 1;
	public static final int FILTER_STATUS = 2;
	public static final int FILTER_DATE = 3;	
	public static final int FILTER_SEARCH = 4;
	
}
