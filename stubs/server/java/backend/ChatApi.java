// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Chat accounts (server.md: customer/activate, data/userInfo) on Debian's prosody, which this class
 * starts on loopback with stubs/prosody/prosody.cfg.lua when nothing listens on the chat port yet.
 * Host: -Dchow.xmpp.host (default localhost, the app's xmpp_url and the VirtualHost); port:
 * -Dchow.xmpp.port, else a free port for this run. Data under target/prosody/&lt;port&gt;. Every account
 * handed out is created on prosody with prosodyctl register first; the help desk's account (the feedback
 * chat's target, data/helpdesk.json) is created when the stand-in starts. Also the chat screen's image and voice
 * uploads (data/imageUploadUri, data/audioUploadUri, then the multipart post to the uri handed out).
 */
public final class ChatApi {
	private static final AtomicInteger next = new AtomicInteger(1);
	private static final Map<String, String> accounts = new ConcurrentHashMap<>();
	private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private static int port;
	private static File data;
	private static Process prosody;

	private ChatApi() {}

	static void register(Routes routes, Store store) {
		routes.add("customer/activate", r -> activate());
		routes.add("data/userInfo", ChatApi::userInfo);
		routes.add("debug/chatAccount", r -> account(r.str("user")));
		routes.add("data/imageUploadUri", r -> new JSONObject(true).fluentPut("uri", r.base() + "data/uploadImage"));
		routes.add("data/audioUploadUri", r -> new JSONObject(true).fluentPut("uri", r.base() + "data/uploadAudio"));
		routes.add("data/uploadImage", r -> upload(r, "image_file"));
		routes.add("data/uploadAudio", r -> upload(r, "audio_file"));
		start();
		JSONObject helpdesk = store.obj("helpdesk");
		ensureAccount(helpdesk.getString("im"), helpdesk.getString("im_password"));
	}

	public static String host() {
		return System.getProperty("chow.xmpp.host", "localhost");
	}

	public static synchronized int port() {
		return port;
	}

	/** An anonymous chat account {fail, jid, password}, created on prosody before it is handed out. */
	static JSONObject activate() {
		String user = "anon" + System.currentTimeMillis() % 100000 + "x" + next.getAndIncrement();
		String password = Long.toHexString(Double.doubleToLongBits(Math.random()));
		boolean ok = createAccount(user, password);
		return new JSONObject(true).fluentPut("fail", !ok).fluentPut("jid", ok ? user + "@" + host() : "")
				.fluentPut("password", ok ? password : "");
	}

	/** debug/chatAccount?user=: the chat account {jid, password} of a user the app chats with (an agent's "a&lt;id&gt;"), as the other side signs in. */
	private static JSONObject account(String user) {
		String password = Long.toHexString(Double.doubleToLongBits(Math.random()));
		if (!createAccount(user, password)) throw new Routes.ApiError(-1, "无此用户");
		return new JSONObject(true).fluentPut("jid", user + "@" + host()).fluentPut("password", password);
	}

	/** The account_info of a logged-in user hands out its chat account: created on prosody unless it already is. */
	static synchronized void ensureAccount(String user, String password) {
		if (!password.equals(accounts.get(user))) createAccount(user, password);
	}

	/** Creates (or resets) the account user@host on prosody. */
	public static synchronized boolean createAccount(String user, String password) {
		try {
			Process p = prosody("prosodyctl", "register", user, host(), password).redirectErrorStream(true)
					.redirectOutput(new File(data, "prosodyctl.log")).start();
			if (p.waitFor() != 0) return false;
			accounts.put(user, password);
			return true;
		} catch (IOException | InterruptedException e) {
			System.err.println("[backend] prosodyctl register " + user + " failed: " + e);
			return false;
		}
	}

	/** UserInfoEntity of a chat account: the account is the uid and the im name. */
	private static JSONObject userInfo(Req r) {
		String uid = r.str("uid");
		if (!accounts.containsKey(uid)) throw new Routes.ApiError(-1, "无此用户");
		return new JSONObject(true).fluentPut("uid", uid).fluentPut("im", uid).fluentPut("account", uid)
				.fluentPut("user_name", "用户" + uid).fluentPut("user_avatar", "").fluentPut("user_gender", "0");
	}

	/** A chat image or voice file (multipart field): kept in memory and served at chatfiles/. */
	private static JSONObject upload(Req r, String field) {
		Req.Upload f = r.files.get(field);
		if (f == null || f.data().length == 0) throw new Routes.ApiError(-1, "上传失败");
		String name = next.getAndIncrement() + "_" + new File(f.filename()).getName();
		files.put(name, f.data());
		return new JSONObject(true).fluentPut("url", r.base() + "chatfiles/" + name);
	}

	/** The bytes of an uploaded chat file, or none. */
	public static byte[] file(String name) {
		return files.getOrDefault(name, new byte[0]);
	}

	/** Starts prosody unless something already listens on the chat port. */
	static synchronized void start() {
		if (data != null) return;
		port = Integer.getInteger("chow.xmpp.port", 0);
		if (port == 0) port = freePort();
		data = new File("target/prosody/" + port).getAbsoluteFile();
		if (listening()) return;
		deleteTree(data);
		data.mkdirs();
		try {
			prosody = prosody("prosody", "-F").redirectErrorStream(true)
					.redirectOutput(new File(data, "stdout.log")).start();
			Runtime.getRuntime().addShutdownHook(new Thread(ChatApi::stop));
			for (int i = 0; i < 100 && !listening() && prosody.isAlive(); i++) Thread.sleep(100);
			System.err.println("[backend] prosody on 127.0.0.1:" + port + (listening() ? "" : " did not start"));
		} catch (IOException | InterruptedException e) {
			System.err.println("[backend] prosody not started: " + e);
		}
	}

	static synchronized void stop() {
		if (prosody != null) prosody.destroy();
		prosody = null;
	}

	private static ProcessBuilder prosody(String... cmd) {
		String[] full = new String[cmd.length + 2];
		full[0] = cmd[0];
		full[1] = "--config";
		full[2] = new File("stubs/prosody/prosody.cfg.lua").getAbsolutePath();
		System.arraycopy(cmd, 1, full, 3, cmd.length - 1);
		ProcessBuilder pb = new ProcessBuilder(full);
		pb.environment().put("CHOW_XMPP_HOST", host());
		pb.environment().put("CHOW_XMPP_PORT", String.valueOf(port));
		pb.environment().put("CHOW_PROSODY_DATA", data.getPath());
		return pb;
	}

	private static boolean listening() {
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 500);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static int freePort() {
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		} catch (IOException e) {
			return 5222;
		}
	}

	private static void deleteTree(File f) {
		File[] kids = f.listFiles();
		if (kids != null) for (File k : kids) deleteTree(k);
		f.delete();
	}
}
