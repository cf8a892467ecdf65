// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: the URI path (also for absolute-form targets such as {@code GET http://host/p?q}),
 * the query string merged with a form or multipart body, and uploaded files.
 */
public final class Req {
	public record Upload(String filename, String contentType, byte[] data) {}

	public final String method, path, host;
	public final Map<String, String> params = new LinkedHashMap<>();
	public final Map<String, Upload> files = new LinkedHashMap<>();
	public final int port;
	public final Store store;

	Req(HttpExchange ex, int port, Store store) throws IOException {
		this.port = port;
		this.store = store;
		method = ex.getRequestMethod();
		host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
		String p = ex.getRequestURI().getPath();
		path = p == null ? "" : p.replaceFirst("^/+", "");
		addPairs(ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (ct.toLowerCase().startsWith("multipart/")) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
			if (m.find()) parseMultipart(body, m.group(1));
		} else if (body.length > 0 && !ct.contains("json")) {
			addPairs(new String(body, StandardCharsets.UTF_8));
		}
	}

	/** A later empty value never hides an earlier non-empty one (the raw suffixes of F11 come first). */
	private void put(String k, String v) {
		if (!v.isEmpty() || !params.containsKey(k)) params.put(k, v);
	}

	private void addPairs(String raw) {
		if (raw == null) return;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private void parseMultipart(byte[] body, String boundary) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2; // skip CRLF (or the closing "--")
			int next = indexOf(body, delim, start);
			if (next < 0) break;
			int hdrEnd = indexOf(body, blank, start);
			if (hdrEnd > 0 && hdrEnd < next) {
				String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
				byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
				String name = attr(headers, "name"), filename = attr(headers, "filename");
				Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
				if (name != null && filename != null)
					files.put(name, new Upload(filename, t.find() ? t.group(1) : "application/octet-stream", data));
				else if (name != null) put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String attr(String headers, String key) {
		Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** Trimmed parameter, "" when absent; the literal "null" that some callers send counts as absent. */
	public String str(String k) {
		String v = params.get(k);
		return v == null || v.trim().equals("null") ? "" : v.trim();
	}

	public boolean has(String k) {
		return !str(k).isEmpty();
	}

	public int num(String k, int def) {
		try {
			return Integer.parseInt(str(k));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The device id: the only per-user identifier on the wire (server.md §1.3). */
	public String cu() {
		return str("c_u");
	}

	/** This device's live state; synchronize on it for read-modify-write. */
	public JSONObject state() {
		return store.device(cu());
	}

	/** Base URL of this server as the app should use it (ends in '/'). */
	public String base() {
		return "http://127.0.0.1:" + port + "/";
	}

	public String img(String name) {
		return base() + "img/" + name + ".png";
	}
}
