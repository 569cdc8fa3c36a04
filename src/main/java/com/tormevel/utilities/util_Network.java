/*
 * Sends JSON by HTTP POST and returns the response body as text. postData joins the connection
 * state's base URL with a path and retries on failure, and postControl posts to the control
 * address. registerSync and postSync call postData with fixed paths and one try, and postSync
 * parses the reply with Gson into a SyncResponse. Every address passes through resolve, which the
 * tests use to send control traffic to a local server through the flex.control.url system
 * property.
 */
package com.tormevel.utilities;

import com.google.gson.Gson;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncPull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * JSON over HTTP with the control server and the customer's server. The control address is the
 * one the code names, unless the system property flex.control.url points it elsewhere.
 */
public class util_Network {

	public static final String CONTROL_URL = "https://control.example/";
	public static final String CONTROL_PROPERTY = "flex.control.url";

	/**
	 * Only addresses that begin with CONTROL_URL are rewritten, by swapping that prefix for the
	 * property's value. For example, property P and CONTROL_URL followed by api/x.php give P
	 * followed by api/x.php, so P needs the same trailing slash for paths to join.
	 */
	private static String resolve(String base) {
		String control = System.getProperty(CONTROL_PROPERTY);
		if (control != null && base.startsWith(CONTROL_URL))
			return control + base.substring(CONTROL_URL.length());
		return base;
	}

	/** Posts json to path under the state's base URL, trying up to tries times. */
	public static String postData(ConnectionState cState, String path, String json, int tries) throws IOException {
		IOException last = null;
		// Math.max makes a tries value of zero or less still try once, so last is never null when
		// it is thrown.
		for (int i = 0; i < Math.max(1, tries); i++) {
			try {
				return post(resolve(cState.getBaseURL() + path), json);
			} catch (IOException e) {
				last = e;
			}
		}
		throw last;
	}

	/** Reports to the control server. */
	public static String postControl(ConnectionState cState, String json) throws IOException {
		return post(resolve(CONTROL_URL + "api/flexcontrol.php"), json);
	}

	/** Sends the device's details to the customer's server. */
	public static String registerSync(ConnectionState cState, String json) throws IOException {
		return postData(cState, "api/register.php", json, 1);
	}

	/** One sync call to the customer's server. */
	public static SyncPull.SyncResponse postSync(ConnectionState cState, String json, int queueid) throws IOException {
		return new Gson().fromJson(postData(cState, "api/sync.php", json, 1), SyncPull.SyncResponse.class);
	}

	private static String post(String address, String json) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(address).openConnection();
		try {
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setConnectTimeout(15000);
			con.setReadTimeout(60000);
			con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = con.getOutputStream()) {
				out.write(json.getBytes(StandardCharsets.UTF_8));
			}
			// Any status other than 200 becomes an IOException, which postData counts as a failed
			// try.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + con.getResponseCode() + " from " + address);
			try (InputStream in = con.getInputStream()) {
				return read(in);
			}
		} finally {
			// disconnect runs on success and on failure alike, after try-with-resources has closed
			// the streams.
			con.disconnect();
		}
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// The loop stops at the first read that yields no bytes. All collected bytes are then
		// decoded at once, so a multi-byte character split across two buffers still decodes
		// correctly.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toString("UTF-8");
	}
}
