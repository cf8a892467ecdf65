// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts (server.md §1.3, §1.7, §3 B): captcha image, SMS codes, login bound to the device id c_u,
 * registration, password reset and change, login phone change, profile and avatar. Accounts start
 * from data/accounts.json and live in memory. The SMS gateway is a stand-in: every text it would send
 * goes to an outbox read with GET /debug/sms?account= (never to the app).
 */
final class AccountApi {
	private static final SecureRandom RANDOM = new SecureRandom();

	/** phone → account record (account, id, password, user_name, user_gender, user_avatar, im_password). */
	private final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
	/** verify_seed → step of a flow (c_u, flow, step, account, new_account). */
	private final Map<String, JSONObject> seeds = new ConcurrentHashMap<>();
	/** phone → the last SMS code sent to it. */
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	/** phone → the device (c_u) it is logged in on. */
	private final Map<String, String> bound = new ConcurrentHashMap<>();
	private final List<JSONObject> outbox = new ArrayList<>();
	private final Store store;

	private AccountApi(Store store) {
		this.store = store;
		for (JSONObject a : store.list("accounts")) accounts.put(a.getString("account"), a);
	}

	static void register(Routes routes, Store store) {
		AccountApi a = new AccountApi(store);
		routes.add("customer/sendVerify", a::sendVerify).add("customer/login", a::login).add("customer/logout", a::logout)
				.add("customer/register", a::register).add("customer/registerVerify", a::registerVerify)
				.add("customer/registerComplete", a::registerComplete).add("customer/resendVerifyCode", a::resend)
				.add("customer/playVoiceVerifyCode", a::resend).add("customer/resetpassword", a::resetPassword)
				.add("customer/resetPasswordVerify", a::resetPasswordVerify)
				.add("customer/resetpasswordComplete", a::resetPasswordComplete)
				.add("customer/changePassword", a::changePassword).add("customer/requestChange", a::requestChange)
				.add("customer/continueChange", a::continueChange).add("customer/changeAccountVerify", a::changeAccountVerify)
				.add("customer/avatarUploadUri", a::avatarUploadUri).add("customer/uploadAvatar", a::uploadAvatar)
				.add("customer/updateProfile", a::updateProfile).add("debug/sms", a::sms).add("debug/account", a::account);
	}

	/** GET customer/sendImageVerify: a new 4-digit captcha for this device, drawn as a PNG. */
	static byte[] captcha(Req r) throws IOException {
		String text = digits(4);
		JSONObject d = r.state();
		synchronized (d) {
			d.put("captcha", text);
		}
		BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xEEF2F7));
		g.fillRect(0, 0, 120, 44);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
		for (int i = 0; i < text.length(); i++) {
			g.setColor(Color.getHSBColor(RANDOM.nextFloat(), 0.7f, 0.5f));
			g.drawString(text.substring(i, i + 1), 10 + i * 27, 32 + RANDOM.nextInt(7) - 3);
		}
		for (int i = 0; i < 6; i++) g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(44), RANDOM.nextInt(120), RANDOM.nextInt(44));
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static String digits(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
		return sb.toString();
	}

	private static Routes.ApiError fail(String desc) {
		return new Routes.ApiError(-2, desc);
	}

	/** The SMS gateway stand-in: keeps the code for the phone and the text in the outbox. */
	private void sendSms(String phone, String via) {
		String code = digits(4);
		codes.put(phone, code);
		synchronized (outbox) {
			outbox.add(new JSONObject(true).fluentPut("account", phone).fluentPut("code", code).fluentPut("via", via)
					.fluentPut("text", "【示例企业】验证码" + code + "，五分钟内有效，请勿告诉他人。"));
		}
	}

	private void checkCode(String phone, String code) {
		if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail("验证码错误");
		codes.remove(phone);
	}

	private JSONObject existing(String phone) {
		JSONObject a = accounts.get(phone);
		if (a == null) throw fail("该手机号尚未注册，请先注册");
		return a;
	}

	/** UrlManager.getVerifyKey: md5(c_v + seed + c_u + "android") hex chars [16,24). */
	private static String key(Req r, String seed) throws Exception {
		byte[] h = MessageDigest.getInstance("MD5").digest((r.str("c_v") + seed + r.cu() + "android").getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, h)).substring(16, 24);
	}

	private String newSeed(Req r, String flow, int step, String account) {
		String seed = Long.toHexString(RANDOM.nextLong());
		seeds.put(seed, new JSONObject(true).fluentPut("c_u", r.cu()).fluentPut("flow", flow).fluentPut("step", step)
				.fluentPut("account", account));
		return seed;
	}

	/** The flow step whose seed turns into this request's verify_key on this device; it is used up. */
	private JSONObject step(Req r, String flow, int step) throws Exception {
		for (Map.Entry<String, JSONObject> e : seeds.entrySet()) {
			JSONObject s = e.getValue();
			if (s.getString("c_u").equals(r.cu()) && flow.equals(s.getString("flow")) && s.getIntValue("step") == step
					&& key(r, e.getKey()).equals(r.str("verify_key")))
				return s;
		}
		throw fail("验证已失效，请重新开始");
	}

	private void consume(JSONObject s) {
		seeds.values().remove(s);
	}

	private static JSONObject seedData(String seed) {
		return new JSONObject(true).fluentPut("verify_seed", seed);
	}

	/** The account bound to this device; -403 when another device logged in since, -405 when none. */
	private JSONObject current(Req r) {
		JSONObject d = r.state();
		synchronized (d) {
			if (d.containsKey("ended")) {
				d.remove("ended");
				throw new Routes.ApiError(-403, "您的账号已在其他设备登录，请重新登录");
			}
			JSONObject a = accounts.get(d.getString("account") == null ? "" : d.getString("account"));
			if (a == null) throw new Routes.ApiError(-405, "登录已失效，请重新登录");
			return a;
		}
	}

	private JSONObject bind(Req r, JSONObject a) {
		String phone = a.getString("account"), old = bound.put(phone, r.cu());
		if (old != null && !old.equals(r.cu())) {
			JSONObject other = store.device(old);
			synchronized (other) {
				if (phone.equals(other.getString("account"))) {
					other.remove("account");
					other.put("ended", true);
				}
			}
		}
		JSONObject d = r.state();
		synchronized (d) {
			d.remove("ended");
			d.put("account", phone);
		}
		return info(r, a);
	}

	/** AccountEntity: {account_info{account,id,user_name,user_gender,user_avatar,im{jid,password}}}. */
	private static JSONObject info(Req r, JSONObject a) {
		String host = System.getProperty("chow.xmpp.host", "localhost");
		ChatApi.ensureAccount("u" + a.get("id"), a.getString("im_password"));
		return new JSONObject(true).fluentPut("account_info", new JSONObject(true).fluentPut("account", a.get("account"))
				.fluentPut("id", a.get("id")).fluentPut("user_name", a.get("user_name")).fluentPut("user_gender", a.get("user_gender"))
				.fluentPut("user_avatar", a.getString("user_avatar") == null ? "" : a.get("user_avatar")).fluentPut("p_version", "1")
				.fluentPut("im", new JSONObject(true).fluentPut("jid", "u" + a.get("id") + "@" + host)
						.fluentPut("password", a.get("im_password"))));
	}

	/** customer/sendVerify?account&code=<captcha>: checks (and uses up) the captcha, then texts a login code. */
	private Object sendVerify(Req r) {
		JSONObject d = r.state();
		String captcha;
		synchronized (d) {
			captcha = d.getString("captcha");
			d.remove("captcha");
		}
		if (captcha == null || !captcha.equals(r.str("code"))) throw fail("图片验证码错误");
		existing(r.str("account"));
		sendSms(r.str("account"), "sms");
		return null;
	}

	/** customer/login?account&code (SMS login) or ?account&password. */
	private Object login(Req r) {
		JSONObject a = existing(r.str("account"));
		if (r.params.containsKey("code")) checkCode(a.getString("account"), r.str("code"));
		else if (!r.str("password").equals(a.getString("password"))) throw fail("密码错误");
		return bind(r, a);
	}

	private Object logout(Req r) {
		JSONObject d = r.state();
		synchronized (d) {
			if (d.getString("account") != null) bound.remove(d.getString("account"), r.cu());
			d.remove("account");
		}
		return null;
	}

	private Object register(Req r) {
		String phone = r.str("account");
		if (phone.isEmpty()) throw fail("请输入手机号");
		if (accounts.containsKey(phone)) throw fail("该手机号已注册，请直接登录");
		sendSms(phone, "sms");
		return seedData(newSeed(r, "register", 1, phone)).fluentPut("exist", false);
	}

	private Object registerVerify(Req r) throws Exception {
		JSONObject s = step(r, "register", 1);
		checkCode(s.getString("account"), r.str("code"));
		consume(s);
		return seedData(newSeed(r, "register", 2, s.getString("account"))).fluentPut("upload_avatar_uri", r.base() + "customer/uploadAvatar");
	}

	private Object registerComplete(Req r) throws Exception {
		JSONObject s = step(r, "register", 2);
		String phone = s.getString("account");
		if (!phone.equals(r.str("account"))) throw fail("手机号与验证的不一致");
		if (r.str("password").isEmpty() || r.str("user_name").isEmpty()) throw fail("请填写密码和姓名");
		consume(s);
		JSONObject a = new JSONObject(true).fluentPut("account", phone).fluentPut("id", String.valueOf(1000 + accounts.size()))
				.fluentPut("password", r.str("password")).fluentPut("user_name", r.str("user_name"))
				.fluentPut("user_gender", r.str("user_gender")).fluentPut("user_avatar", r.str("user_avatar"))
				.fluentPut("im_password", Long.toHexString(RANDOM.nextLong()));
		if (accounts.putIfAbsent(phone, a) != null) throw fail("该手机号已注册，请直接登录");
		return bind(r, a);
	}

	/** resendVerifyCode and playVoiceVerifyCode: a new code for the phone of the step being verified. */
	private Object resend(Req r) throws Exception {
		for (Map.Entry<String, JSONObject> e : seeds.entrySet())
			if (e.getValue().getString("c_u").equals(r.cu()) && key(r, e.getKey()).equals(r.str("verify_key"))) {
				JSONObject s = e.getValue();
				sendSms(s.getString(s.containsKey("new_account") ? "new_account" : "account"),
						r.path.endsWith("playVoiceVerifyCode") ? "voice" : "sms");
				return null;
			}
		throw fail("验证已失效，请重新开始");
	}

	private Object resetPassword(Req r) {
		String phone = existing(r.str("account")).getString("account");
		sendSms(phone, "sms");
		return seedData(newSeed(r, "reset", 1, phone));
	}

	private Object resetPasswordVerify(Req r) throws Exception {
		JSONObject s = step(r, "reset", 1);
		checkCode(s.getString("account"), r.str("code"));
		consume(s);
		return seedData(newSeed(r, "reset", 2, s.getString("account")));
	}

	private Object resetPasswordComplete(Req r) throws Exception {
		JSONObject s = step(r, "reset", 2);
		if (!s.getString("account").equals(r.str("account"))) throw fail("手机号与验证的不一致");
		if (r.str("password").isEmpty()) throw fail("请输入新密码");
		consume(s);
		accounts.get(s.getString("account")).put("password", r.str("password"));
		return null;
	}

	private Object changePassword(Req r) {
		JSONObject a = current(r);
		if (!r.str("password").equals(a.getString("password"))) throw fail("原密码错误");
		if (r.str("new_password").isEmpty()) throw fail("请输入新密码");
		a.put("password", r.str("new_password"));
		return info(r, a);
	}

	private Object requestChange(Req r) {
		JSONObject a = current(r);
		if (!r.str("password").equals(a.getString("password"))) throw fail("密码错误");
		return seedData(newSeed(r, "change", 1, a.getString("account")));
	}

	private Object continueChange(Req r) throws Exception {
		JSONObject s = step(r, "change", 1);
		String phone = r.str("account");
		if (accounts.containsKey(phone)) return seedData("").fluentPut("exist", true);
		if (phone.isEmpty()) throw fail("请输入新手机号");
		consume(s);
		String seed = newSeed(r, "change", 2, s.getString("account"));
		seeds.get(seed).put("new_account", phone);
		sendSms(phone, "sms");
		return seedData(seed).fluentPut("exist", false);
	}

	private Object changeAccountVerify(Req r) throws Exception {
		JSONObject s = step(r, "change", 2), a = current(r);
		String phone = s.getString("new_account");
		checkCode(phone, r.str("code"));
		if (accounts.putIfAbsent(phone, a) != null) throw fail("该手机号已注册");
		consume(s);
		accounts.remove(a.getString("account"));
		bound.remove(a.getString("account"));
		a.put("account", phone);
		return bind(r, a).fluentPut("verify_seed", newSeed(r, "change", 3, phone));
	}

	private Object avatarUploadUri(Req r) {
		current(r);
		return new JSONObject(true).fluentPut("upload_avatar_uri", r.base() + "customer/uploadAvatar");
	}

	/** The two-step upload target: multipart image_file → data.url of the stored picture. */
	private Object uploadAvatar(Req r) {
		Req.Upload f = r.files.get("image_file");
		if (f == null || f.data().length == 0) throw fail("请选择图片");
		return new JSONObject(true).fluentPut("url", r.img("avatar_" + Long.toHexString(RANDOM.nextLong())));
	}

	/** Multipart user_name, user_gender and an optional file user_avatar. */
	private Object updateProfile(Req r) {
		JSONObject a = current(r);
		if (r.str("user_name").isEmpty()) throw fail("请输入姓名");
		a.put("user_name", r.str("user_name"));
		a.put("user_gender", r.str("user_gender"));
		Req.Upload f = r.files.get("user_avatar");
		if (f != null && f.data().length > 0) a.put("user_avatar", r.img("avatar_" + Long.toHexString(RANDOM.nextLong())));
		return new JSONObject(true).fluentPut("user_name", a.get("user_name")).fluentPut("user_gender", a.get("user_gender"))
				.fluentPut("user_avatar", a.getString("user_avatar") == null ? "" : a.get("user_avatar"));
	}

	/** debug/sms?account=: the texts the gateway stand-in sent to that phone, oldest first. */
	private Object sms(Req r) {
		JSONArray out = new JSONArray();
		synchronized (outbox) {
			for (JSONObject m : outbox) if (m.getString("account").equals(r.str("account"))) out.add(m);
		}
		return out;
	}

	/** debug/account?account=: the stored account record (with its password), or null. */
	private Object account(Req r) {
		return accounts.get(r.str("account"));
	}
}
