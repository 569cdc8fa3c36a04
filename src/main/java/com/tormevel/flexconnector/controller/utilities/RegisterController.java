/*
 * Registers a device in two stages, each a JSON post serialised with Gson. register first sends
 * the customer id and passcode to the control server and replaces the base URL of a new
 * ConnectionState with the URL the server returns. registerDevice then posts device details
 * against that base URL. On success, setDetails copies keys, connection and branding details from
 * the reply into the state and marks setup complete. Network and parse failures are swallowed, so
 * callers see failure only as a null URL, the exception from register, or an error message on the
 * state.
 */
package com.tormevel.flexconnector.controller.utilities;

import android.content.Context;

import com.tormevel.flexconnector.content.model.utilities.RegisterControlServer;
import com.tormevel.flexconnector.content.model.utilities.RegisterDevice;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.utilities.L;
import com.tormevel.utilities.util_Network;
import com.google.gson.Gson;

public class RegisterController {
	public static String TAG = RegisterController.class.getSimpleName();
	Context ctx;

	/**
	 * Create the controller
	 * 
	 */
	public RegisterController(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * Returns a state whose base URL is the customer's own server. It throws
	 * CannotRegisterToControlServerException whenever registerToControlServer yields null, which
	 * covers bad credentials, no network, an unparsable reply or a reply without a URL.
	 */
	public ConnectionState register(String customerid, String passcode) throws Exception {
		ConnectionState cState = new ConnectionState();
		// postData receives cState together with a relative path, so the control server base URL
		// has to be in place before the first post.
		cState.setBaseURL("https://control.example/");
		String url = registerToControlServer(cState, customerid, passcode);
		if (url == null) {
			throw new CannotRegisterToControlServerException("Unable to register to Control Server. Check Credentials or Internet Connection");
		} else {
			cState.setBaseURL(url);
		}
		return cState;
	}

	/**
	 * Returns the URL from the control server's getCustomer reply, or null when any exception
	 * occurs or the reply parses to nothing.
	 */
	public String registerToControlServer(ConnectionState cState, String customerid, String passcode) {
		RegisterControlServer.Request reqControl = new RegisterControlServer().new Request();

		reqControl.setCustomerid(customerid);
		reqControl.setPasscode(passcode);
		reqControl.setAction("getCustomer");
		String value;
		try {
			value = util_Network.postData(cState,"api/flexcontrol.php", new Gson().toJson(reqControl), 3);
			RegisterControlServer.Response respControl = new Gson().fromJson(value, RegisterControlServer.Response.class);
			if (respControl != null) {
				return respControl.getUrl();
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Posts the registerDevice request and branches on the result code. Code 1 fills the state
	 * through setDetails, 55010 and 55016 store the server message as the error, and 55014 and
	 * 55015 resend the same request once. Any other code leaves the state untouched. The same
	 * cState object is returned on every path, including after a swallowed exception.
	 */
	public ConnectionState registerDevice(Context context, ConnectionState cState, String passcode, String deviceId, int apiVersion,
			int ram) {
		RegisterDevice.Request reqDevice = new RegisterDevice().new Request();
		reqDevice.setSerial(deviceId);
		reqDevice.setPasscode(passcode);
		reqDevice.setAction("registerDevice");
		reqDevice.setApiVersion(apiVersion);
		// Integer division: for example 2097152 becomes 2048, and any value under 1024 becomes 0.
		reqDevice.setRam(ram / 1024);
		reqDevice.setDevice_reset(1);
		String value2;
		try {
			value2 = util_Network.postData(cState,"api/register.php", new Gson().toJson(reqDevice), 3);
			RegisterDevice.Response respDevice = new Gson().fromJson(value2, RegisterDevice.Response.class);
			L.i("REG-01", respDevice.toString());

			if (respDevice != null) {
				L.i("REG -1", respDevice.toString());
				switch (respDevice.getResult()) {
				case 1:

					cState = setDetails(cState, respDevice);
					break;
				case 55010:

					cState.setErrorMsg(respDevice.getMessage());
					return cState;
				case 55014:
				case 55015:
					// retry the registration once
					reqDevice.setDevice_reset(1);
					value2 = util_Network.postData(cState,"api/register.php", new Gson().toJson(reqDevice), 3);
					respDevice = new Gson().fromJson(value2, RegisterDevice.Response.class);

					// Only a result of 1 on the second attempt is accepted; anything else ends
					// with the server message stored as the error.
					if (respDevice == null || respDevice.getResult() != 1) {
						cState.setErrorMsg(respDevice.getMessage());
						return cState;
					}
					cState = setDetails(cState, respDevice);
					break;
				case 55016:

					cState.setErrorMsg(respDevice.getMessage());
					return cState;
				default:
					break;
				}
			}

		} catch (Exception e) {
		}
		return cState;
	}

	/**
	 * Copies the reply's fields onto cState and returns that same object, so callers may reassign
	 * or ignore the return. colour1 maps to the dark colour, colour3 to the light colour and
	 * colour_mid to the faded light colour.
	 */
	public ConnectionState setDetails(ConnectionState cState, RegisterDevice.Response respDevice) {
		L.i("CONNECTION", respDevice.getInitUrl());
		cState.setConnectionCode(respDevice.getConnection());
		cState.setEncryptionKey(respDevice.getKey());
		cState.setCname(respDevice.getCname());
		cState.setCnameshort(respDevice.getCnameshort());
		cState.setProjectText(respDevice.getProjecttext());
		cState.setProjectTextMulti(respDevice.getProjecttext_mutli());
		cState.setColour_dark(respDevice.getColour1());
		cState.setColour_light(respDevice.getColour3());
		cState.setColour_light_fade(respDevice.getColour_mid());
		cState.setWoLabel(respDevice.getWolabel());
		cState.setClogo(respDevice.getClogo());
		cState.setSetupComplete(true);
		cState.setInitUrl(respDevice.getInitUrl());
		return cState;
	}

	public void initDownload(ConnectionState cState, RegisterDevice.Response respDevice) {
	}

	/**
	 * A non-static inner class, so constructing it needs an enclosing RegisterController instance,
	 * which register supplies implicitly.
	 */
	public class CannotRegisterToControlServerException extends Exception {
		public CannotRegisterToControlServerException(String message) {
			super(message);
		}

		private static final long serialVersionUID = -4289848968118170912L;

	}
}
