package com.tormevel.utilities;

import java.util.Arrays;
import java.util.List;

/**
 * Constants shared by the customer's apps.
 */
public class util_Constants {

	/** The customer's apps that an employee logout closes. */
	public static final List<String> ALL_APPS = Arrays.asList("com.tormevel.flexeq", "com.tormevel.flextask");
}
