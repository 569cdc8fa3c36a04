/*
 * Defines a controller with only a class-name TAG and a no-argument constructor.
 */
package com.tormevel.flexconnector.controller.data;

public class EmployeeController {
	public static String TAG = EmployeeController.class.getSimpleName();

	/**
	 * Create the controller
	 * 
	 */
	public EmployeeController() {
	}

}
