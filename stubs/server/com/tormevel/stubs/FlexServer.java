package com.tormevel.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the customer's servers (they can't be had here): the control server and the
 * customer server in one plain JDK HTTP server on loopback. Everything it answers is computed from
 * its data folder and the request:
 * <pre>
 * customers/ID/customer.json      passcode, branding, maxDevices, init, refuseUploads; devices it registered
 * customers/ID/records/TYPE.json  the data set TYPE: an array of records, each with "updated" (seconds),
 *                                 or {"records": [...], "reset": true | "stop": true}
 * customers/ID/uploads/TYPE.json  the records pushed to it
 * events.json                     the device events reported to the control server
 * </pre>
 */
public class FlexServer {

	private final File data;
	private final HttpServer http;
	private final Gson gson = new Gson();

	public FlexServer(File data, int port) throws IOException {
		this.data = data;
		this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** The address that stands for the control server. */
	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.equals("/api/flexcontrol.php")) {
				reply(ex, control(body(ex)));
				return;
			}
			String[] parts = path.split("/");
			// /c/CUSTOMER/api/NAME
			if (parts.length != 5 || !parts[1].equals("c") || !customerFile(parts[2]).exists()) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			String customer = parts[2];
			if (parts[4].equals("register.php"))
				reply(ex, register(customer, body(ex)));
			else if (parts[4].equals("sync.php"))
				reply(ex, sync(customer, body(ex)));
			else if (parts[4].equals("connect.zip"))
				send(ex, "application/zip", initZip(customer));
			else
				ex.sendResponseHeaders(404, -1);
		} catch (RuntimeException e) {
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	// ---- control server

	private JsonObject control(JsonObject req) throws IOException {
		JsonObject resp = new JsonObject();
		String action = str(req, "action");
		if ("getCustomer".equals(action)) {
			String id = str(req, "customerid");
			if (id != null && id.matches("[A-Za-z0-9_-]+") && customerFile(id).exists()
					&& str(read(customerFile(id)).getAsJsonObject(), "passcode").equals(str(req, "passcode")))
				resp.addProperty("url", getUrl() + "c/" + id + "/");
		} else {
			File file = new File(data, "events.json");
			JsonArray events = file.exists() ? read(file).getAsJsonArray() : new JsonArray();
			events.add(req);
			write(file, events);
			resp.addProperty("result", 1);
		}
		return resp;
	}

	// ---- customer server: registration

	private JsonObject register(String id, JsonObject req) throws IOException {
		JsonObject customer = read(customerFile(id)).getAsJsonObject();
		JsonObject resp = new JsonObject();
		if ("registerDevice".equals(str(req, "action"))) {
			JsonArray devices = customer.has("devices") ? customer.getAsJsonArray("devices") : new JsonArray();
			JsonElement serial = req.get("serial");
			if (!str(customer, "passcode").equals(str(req, "passcode")))
				return error(resp, 55010, "Invalid passcode");
			if (devices.contains(serial) && req.get("device_reset").getAsInt() != 1)
				return error(resp, 55014, "Device already registered");
			if (!devices.contains(serial) && customer.has("maxDevices") && devices.size() >= customer.get("maxDevices").getAsInt())
				return error(resp, 55016, "No more devices can be registered");
			if (!devices.contains(serial))
				devices.add(serial);
			customer.add("devices", devices);
			write(customerFile(id), customer);
			resp.addProperty("connection", UUID.randomUUID().toString());
			resp.addProperty("key", UUID.randomUUID().toString());
			boolean init = customer.has("init") && customer.get("init").getAsBoolean();
			resp.addProperty("initUrl", init ? getUrl() + "c/" + id + "/api/connect.zip" : "");
		} else if ("updateCustomerDetails".equals(str(req, "action"))) {
			customer.add("details", req);
			write(customerFile(id), customer);
		} else {
			return error(resp, 0, "Unknown action");
		}
		resp.addProperty("result", 1);
		for (String key : new String[] { "cname", "cnameshort", "colour1", "colour3", "colour_mid", "projecttext",
				"projecttext_mutli", "wolabel", "clogo" })
			if (customer.has(key))
				resp.add(key, customer.get(key));
		return resp;
	}

	private static JsonObject error(JsonObject resp, int code, String message) {
		resp.addProperty("result", code);
		resp.addProperty("message", message);
		return resp;
	}

	// ---- customer server: sync

	private JsonObject sync(String id, JsonObject req) throws IOException {
		String type = str(req, "type");
		JsonObject resp = new JsonObject();
		if (type == null || !type.matches("[A-Za-z0-9_-]+"))
			return error(resp, 0, "Unknown type");
		if ("upload".equals(str(req, "action")))
			return upload(id, type, req, resp);
		File file = new File(customerDir(id), "records/" + type + ".json");
		JsonObject set = recordSet(file);
		if (set.has("stop") && set.get("stop").getAsBoolean())
			return error(resp, 99103, "Stop");
		if (set.has("reset") && set.get("reset").getAsBoolean()) {
			// delivered once: the device empties its table, then downloads everything
			set.addProperty("reset", false);
			set.addProperty("fullNext", true);
			write(file, set);
			return error(resp, 99053, "Reset");
		}
		long since = req.get("updatedate").getAsLong();
		if (set.has("fullNext")) {
			since = 0;
			set.remove("fullNext");
			write(file, set);
		}
		List<JsonObject> due = new ArrayList<>();
		for (JsonElement e : set.getAsJsonArray("records"))
			if (updated(e.getAsJsonObject()) > since || since <= 1)
				due.add(e.getAsJsonObject());
		due.sort(Comparator.comparingLong(FlexServer::updated));
		int count = Math.max(1, req.get("recordCount").getAsInt());
		JsonArray files = new JsonArray();
		long last = since;
		int i = 0;
		// a page ends after count records, but never between two records of the same time
		for (; i < due.size() && (i < count || updated(due.get(i)) == last); i++) {
			JsonObject f = new JsonObject();
			f.addProperty("data", gson.toJson(due.get(i)));
			files.add(f);
			last = updated(due.get(i));
		}
		resp.addProperty("result", 1);
		resp.addProperty("more", i < due.size());
		resp.addProperty("updateTime", last);
		resp.add("files", files);
		return resp;
	}

	private JsonObject upload(String id, String type, JsonObject req, JsonObject resp) throws IOException {
		JsonObject customer = read(customerFile(id)).getAsJsonObject();
		if (customer.has("refuseUploads") && customer.get("refuseUploads").getAsBoolean())
			return error(resp, 0, "Uploads refused");
		File file = new File(customerDir(id), "uploads/" + type + ".json");
		JsonArray stored = file.exists() ? read(file).getAsJsonArray() : new JsonArray();
		JsonArray accepted = new JsonArray();
		for (JsonElement f : req.getAsJsonArray("files")) {
			JsonObject record = JsonParser.parseString(f.getAsJsonObject().get("data").getAsString()).getAsJsonObject();
			stored.add(record);
			if (record.has("_id"))
				accepted.add(record.get("_id").getAsString());
		}
		write(file, stored);
		resp.addProperty("result", 1);
		resp.add("accepted", accepted);
		return resp;
	}

	/** One file per data set, named after it, holding its records as the sync's files. */
	private byte[] initZip(String id) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			File[] sets = new File(customerDir(id), "records").listFiles();
			for (File file : sets == null ? new File[0] : sets) {
				JsonArray files = new JsonArray();
				for (JsonElement e : recordSet(file).getAsJsonArray("records")) {
					JsonObject f = new JsonObject();
					f.addProperty("data", gson.toJson(e));
					files.add(f);
				}
				zip.putNextEntry(new ZipEntry(file.getName()));
				zip.write(gson.toJson(files).getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	// ---- data folder

	private File customerDir(String id) {
		return new File(data, "customers/" + id);
	}

	private File customerFile(String id) {
		return new File(customerDir(id), "customer.json");
	}

	private JsonObject recordSet(File file) throws IOException {
		if (!file.exists()) {
			JsonObject empty = new JsonObject();
			empty.add("records", new JsonArray());
			return empty;
		}
		JsonElement e = read(file);
		if (e.isJsonArray()) {
			JsonObject set = new JsonObject();
			set.add("records", e);
			return set;
		}
		if (!e.getAsJsonObject().has("records"))
			e.getAsJsonObject().add("records", new JsonArray());
		return e.getAsJsonObject();
	}

	private static long updated(JsonObject record) {
		return record.has("updated") ? record.get("updated").getAsLong() : 0;
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
	}

	private static JsonElement read(File file) throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	private void write(File file, JsonElement json) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), gson.toJson(json).getBytes(StandardCharsets.UTF_8));
	}

	private static JsonObject body(HttpExchange ex) throws IOException {
		String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
	}

	private void reply(HttpExchange ex, JsonObject json) throws IOException {
		send(ex, "application/json", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
