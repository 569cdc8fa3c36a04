/*
 * A JUnit rule that gives each test its own FlexServer over a new temporary folder. It also sets
 * the flex.control.url property, so util_Network sends control calls to that server. after stops
 * the server, clears the property and deletes the folder. In between, tests build the server's
 * data with write and customer, check what the server wrote with read, register the device with
 * registered, and run one sync entry with sync.
 */
package com.tormevel.flexconnector;

import android.content.Context;

import com.tormevel.flexconnector.sync.SyncUtils;
import com.tormevel.flexlibrary.content.helper.Helper_Sync;
import com.tormevel.flexlibrary.content.model.utilities.ConnectionState;
import com.tormevel.flexlibrary.content.model.utilities.SyncHistory;
import com.tormevel.flexlibrary.content.model.utilities.SyncMaster;
import com.tormevel.stubs.FlexServer;
import com.tormevel.utilities.util_Persist;
import com.tormevel.utilities.util_Network;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts the server stand-in on loopback with a fresh data folder, and points the control address at it. */
public class ServerRule extends ExternalResource {

	public final TemporaryFolder folder = new TemporaryFolder();
	public FlexServer server;

	@Override
	protected void before() throws Throwable {
		folder.create();
		server = new FlexServer(folder.getRoot(), 0);
		System.setProperty(util_Network.CONTROL_PROPERTY, server.getUrl());
	}

	@Override
	protected void after() {
		server.stop();
		// Clearing the property makes later tests in the same JVM reach CONTROL_URL again unless
		// they set the property themselves.
		System.clearProperty(util_Network.CONTROL_PROPERTY);
		folder.delete();
	}

	/** Writes a file of the data folder. */
	public File write(String path, String json) throws IOException {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		// Single quotes are turned into double quotes, so the JSON given by callers can sit inside
		// Java strings without escaping.
		Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
		return file;
	}

	public String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(folder.getRoot(), path).toPath()), StandardCharsets.UTF_8);
	}

	/** A customer acme with passcode 1234 and its branding. */
	public void customer(String extra) throws IOException {
		// extra is inserted just before the closing brace, so a non-empty value must begin with a
		// comma, for example ",'x':1".
		write("customers/acme/customer.json", "{'passcode':'1234','cname':'Acme Ltd','cnameshort':'Acme','colour1':'#112233',"
				+ "'colour3':'#445566','colour_mid':'#778899','projecttext':'Site','projecttext_mutli':'Sites',"
				+ "'wolabel':'Tasks','clogo':'logo.png'" + extra + "}");
	}

	/** This device registered with acme, whose server has one alert, and the sync list built. */
	public void registered(Context context) throws IOException {
		customer("");
		write("customers/acme/records/alerts.json", "[{'_id':4,'title':'Gate','updated':5}]");
		// Only the base URL of the stored state is changed, so its other fields stay as stored.
		ConnectionState cState = util_Persist.retrieveConnectionState(context);
		cState.setBaseURL(customerUrl());
		util_Persist.storeConnectionState(context, cState);
		SyncUtils.InitSyncMaster(context);
	}

	/** Runs the helper of the sync list's entry as the sync adapter does, with the stored connection. */
	public void sync(Context context, String name, boolean clean) throws Exception {
		SyncMaster sync = Helper_Sync.getSyncName(context, name);
		SyncHistory history = new SyncHistory();
		history.setName(name);
		history.setDate(System.currentTimeMillis());
		// The class named by the entry's helper column is created, and doSync is looked up by
		// reflection with exactly these parameter types, the last one a boxed Boolean. A helper
		// with a different signature therefore fails with NoSuchMethodException.
		Object helper = Class.forName(sync.getHelper()).newInstance();
		helper.getClass().getMethod("doSync", Context.class, ConnectionState.class, SyncMaster.class, SyncHistory.class,
				Boolean.class).invoke(helper, context, util_Persist.retrieveConnectionState(context), sync, history, clean);
	}

	/** The customer server's base URL, as the control server hands it out. */
	public String customerUrl() {
		return server.getUrl() + "c/acme/";
	}
}
