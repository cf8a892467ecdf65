// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in (contract: notes/server.md). One HTTP server on 127.0.0.1 answers the API,
 * the fixed hosts (cdn.service.example's api/app.json, ana.service.example's e.gif) and generated media.
 * The app reaches it directly or through it as an HTTP proxy, so requests may come in absolute form
 * ({@code GET http://cdn.service.example/api/app.json?...}); routing uses the URI path only.
 * <p>Non-API paths: api/app.json (raw dynamic config), e.gif (analytics), img/*, files/*, wap/*, share/*,
 * debug/state?c_u=, debug/analytics, debug/routes, debug/queries (every query string received). Everything else is looked up in {@link Routes}.
 * Also index/* (web pages on the fixed activity host) and chatfiles/* (chat image and voice uploads).
 */
public final class BackendServer {
	private final Store store;
	private final Routes routes = new Routes();
	private final AtomicInteger busy = new AtomicInteger();
	private volatile long lastRequest;
	private final java.util.List<String> queries = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final HttpServer http;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "backend-stand-in");
		t.setDaemon(true);
		return t;
	});

	private BackendServer(int port, File dataDir) throws IOException {
		store = new Store(dataDir);
		StartApi.register(routes, store);
		HouseApi.register(routes, store);
		AgentApi.register(routes, store);
		AccountApi.register(routes, store);
		DetailApi.register(routes, store);
		TaxApi.register(routes, store);
		AgentProfileApi.register(routes, store);
		ChatApi.register(routes, store);
		SettingsApi.register(routes, store);
		MapApi.register(routes, store);
		ReportApi.register(routes, store);
		SaleApi.register(routes, store);
		DemandApi.register(routes, store);
		EntrustApi.register(routes, store);
		VisitApi.register(routes, store);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts on 127.0.0.1:port (0 = any free port) with the JSON files of dataDir. */
	public static BackendServer start(int port, File dataDir) throws IOException {
		if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
		return new BackendServer(port, dataDir);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		ChatApi.stop();
		pool.shutdownNow();
	}

	public Routes routes() {
		return routes;
	}

	public Store store() {
		return store;
	}

	/** Args: [port] (default 8999); data dir from -Dchow.data (default stubs/server/data). Prints the port. */
	public static void main(String[] args) throws IOException {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8999,
				new File(System.getProperty("chow.data", "stubs/server/data")));
		System.out.println(s.port());
		System.err.println("[backend] listening on http://127.0.0.1:" + s.port() + "/");
	}

	private void handle(HttpExchange ex) throws IOException {
		busy.incrementAndGet();
		try {
			Req r = new Req(ex, port(), store);
			queries.add(String.valueOf(ex.getRequestURI().getRawQuery()));
			String p = r.path, json = "application/json; charset=UTF-8", name = p.substring(p.indexOf('/') + 1);
			if (p.equals("api/app.json")) send(ex, json, dynamicConfig(r).toJSONString());
			else if (p.equals("e.gif")) {
				store.logAnalytics(new JSONObject(true).fluentPut("time", System.currentTimeMillis()).fluentPut("host", r.host)
						.fluentPut("c_u", r.cu()).fluentPut("data", parseOrText(r.str("data"))));
				send(ex, "text/plain", "ok");
			} else if (p.equals("customer/sendImageVerify")) send(ex, "image/png", AccountApi.captcha(r));
			else if (p.startsWith("img/")) send(ex, "image/png", Media.png(name.replaceFirst("\\.png$", "")));
			else if (p.startsWith("files/")) send(ex, "application/vnd.android.package-archive", Media.file(name));
			else if (p.startsWith("wap/") || p.startsWith("index/") || p.startsWith("share/") && routes.get(p) == null) send(ex, "text/html; charset=UTF-8", Media.page(p));
			else if (p.startsWith("chatfiles/")) send(ex, "application/octet-stream", ChatApi.file(name));
			else if (p.equals("debug/state")) send(ex, json, store.deviceJson(r.cu()));
			else if (p.equals("debug/analytics")) send(ex, json, store.analyticsJson());
			else if (p.equals("debug/routes")) send(ex, json, JSON.toJSONString(routes.paths()));
			else if (p.equals("debug/queries")) send(ex, json, JSON.toJSONString(queries));
			else send(ex, json, api(r));
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
			lastRequest = System.currentTimeMillis();
			busy.decrementAndGet();
		}
	}

	/** Waits (at most maxMillis) until no request has been running for quietMillis: the calls a finished test left behind are done. */
	public void awaitQuiet(long quietMillis, long maxMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + maxMillis;
		while (System.currentTimeMillis() < end && (busy.get() > 0 || System.currentTimeMillis() - lastRequest < quietMillis)) Thread.sleep(50);
	}

	private static JSONObject dynamicConfig(Req r) {
		return new JSONObject(true).fluentPut("api_url", r.base()).fluentPut("share_url", r.base() + "share/")
				.fluentPut("xmpp_url", System.getProperty("chow.xmpp.host", "localhost"))
				.fluentPut("xmpp_port", String.valueOf(ChatApi.port()))
				.fluentPut("wap_url", r.base() + "wap/");
	}

	private static Object parseOrText(String s) {
		try {
			return JSON.parse(s);
		} catch (RuntimeException e) {
			return s;
		}
	}

	/** The envelope {"code","desc","data"} (server.md §1.4); always HTTP 200. */
	private String api(Req r) {
		JSONObject env = new JSONObject(true);
		try {
			Routes.Handler h = routes.get(r.path);
			if (h == null) {
				System.err.println("[backend] unknown path: " + r.method + " /" + r.path + " " + r.params.keySet());
				throw new Routes.ApiError(-1, "unknown path");
			}
			Object data = h.handle(r);
			env.fluentPut("code", 0).fluentPut("desc", "").fluentPut("data", data);
		} catch (Routes.ApiError e) {
			env.fluentPut("code", e.code).fluentPut("desc", e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			env.fluentPut("code", -500).fluentPut("desc", "服务器错误: " + e);
		}
		return JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect);
	}

	private static void send(HttpExchange ex, String type, String body) throws IOException {
		send(ex, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = ex.getRequestMethod().equals("HEAD");
		ex.sendResponseHeaders(200, head ? -1 : body.length);
		if (!head) try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}
}
