// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Path → handler registry for the enveloped API. Paths are the exact, case-sensitive strings after
 * the API base, without leading '/' (e.g. "customer/appconfig"). A handler returns the envelope's
 * {@code data}: a JSONObject/JSONArray/Map/List/String, or null for none.
 */
public final class Routes {
	public interface Handler {
		Object handle(Req r) throws Exception;
	}

	/** Thrown by a handler: answered as {"code":code,"desc":desc}. See server.md §1.4 for the codes. */
	public static final class ApiError extends RuntimeException {
		public final int code;

		public ApiError(int code, String desc) {
			super(desc);
			this.code = code;
		}
	}

	private final Map<String, Handler> map = new ConcurrentHashMap<>();

	public Routes add(String path, Handler h) {
		map.put(path, h);
		return this;
	}

	public Handler get(String path) {
		return map.get(path);
	}

	public Set<String> paths() {
		return new TreeSet<>(map.keySet());
	}
}
