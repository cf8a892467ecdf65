// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data layer: every {@code *.json} of the data dir is loaded once at start and is read-only afterwards
 * (handlers build new objects for answers). Mutable state lives per device ({@code c_u}) and in the
 * analytics log; both are thread-safe.
 */
public final class Store {
	private final Map<String, Object> data = new ConcurrentHashMap<>();
	private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
	private final List<JSONObject> analytics = Collections.synchronizedList(new ArrayList<>());

	Store(File dir) throws IOException {
		File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
		if (files == null) throw new IOException("no data dir: " + dir.getAbsolutePath());
		for (File f : files)
			data.put(f.getName().replace(".json", ""),
					JSON.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField));
	}

	/** Records of a data file that holds an array ("sale_houses" → data/sale_houses.json); empty if absent. */
	public List<JSONObject> list(String name) {
		Object o = data.get(name);
		return o instanceof JSONArray a ? a.toJavaList(JSONObject.class) : List.of();
	}

	public JSONObject obj(String name) {
		Object o = data.get(name);
		return o instanceof JSONObject j ? j : new JSONObject();
	}

	/** Live state of a device (created empty); synchronize on it when changing it. */
	public JSONObject device(String cu) {
		return devices.computeIfAbsent(cu == null ? "" : cu, k -> new JSONObject(true));
	}

	/** Forgets every device's state, as for a new install (tests: one per test). */
	public void forgetDevices() {
		devices.clear();
	}

	public String deviceJson(String cu) {
		JSONObject d = device(cu);
		synchronized (d) {
			return JSON.toJSONString(d);
		}
	}

	public void logAnalytics(JSONObject entry) {
		analytics.add(entry);
	}

	public String analyticsJson() {
		synchronized (analytics) {
			return JSON.toJSONString(analytics);
		}
	}
}
