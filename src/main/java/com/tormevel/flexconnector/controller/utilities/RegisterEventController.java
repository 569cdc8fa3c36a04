/*
 * Reports a named event to the server as a TA_deviceInfo action posted through postControl with
 * the given connection state. It returns 1 only when the Gson-parsed reply reports result 1. Every
 * other outcome, including network or parse exceptions, returns 0.
 */
package com.tormevel.flexconnector.controller.utilities;

import com.tormevel.flexconnector.content.model.utilities.RegisterEvent;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.utilities.util_Network;
import com.google.gson.Gson;

public class RegisterEventController {
	public static String TAG = RegisterEventController.class.getSimpleName();

	public static int registerAnEvent(ConnectionState cState, String event) {

		RegisterEvent.Request req = new RegisterEvent().new Request();

		req.setEvent(event);
		req.setAction("TA_deviceInfo");

		try {
			String value;
			value = util_Network.postControl(cState, new Gson().toJson(req));
			RegisterEvent.Response resp = new Gson().fromJson(value, RegisterEvent.Response.class);
			if (resp != null && resp.getResult() == 1) {

				return resp.getResult();
			}
		} catch (Exception e) {
		}
		return 0;
	}

}
