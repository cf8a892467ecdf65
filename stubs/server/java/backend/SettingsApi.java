// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Settings area: about (data/systeminfo.json), the notification inbox (data/notifications.json, paged by
 * last_id or page), visit appointments (per device: "address_open", "appointments"), the agent blacklist
 * and anonymous calls (per device: "blocked", "calls"), Weibo shares (per device: "weibo") and the location the
 * app reports (per device: "location", the parameters as sent).
 */
final class SettingsApi {
	private SettingsApi() {}

	static void register(Routes routes, Store store) {
		routes.add("customer/systeminfo", r -> r.store.obj("systeminfo"))
				.add("customer/notificationList", SettingsApi::notifications)
				.add("customer/isBlocked", r -> new JSONObject(true).fluentPut("blocked", blocked(r).contains(agent(r)) ? 1 : 0))
				.add("customer/setBlocked", SettingsApi::setBlocked)
				.add("customer/blacklist", SettingsApi::blacklist)
				.add("customer/anonymousCall", SettingsApi::anonymousCall)
				.add("customer/addressOpenToAgent", SettingsApi::openAddress)
				.add("customer/processVisitAppointment", SettingsApi::processAppointment)
				.add("share/weibo", SettingsApi::weibo)
				.add("customer/setCustomerLocation", SettingsApi::setLocation);
	}

	private static String agent(Req r) {
		if (!r.has("agent_uid")) throw new Routes.ApiError(-1, "缺少经纪人");
		return r.str("agent_uid");
	}

	/** The device's blocked agent ids (created empty). */
	private static JSONArray blocked(Req r) {
		JSONObject s = r.state();
		synchronized (s) {
			JSONArray a = s.getJSONArray("blocked");
			if (a == null) s.put("blocked", a = new JSONArray());
			return a;
		}
	}

	/** last_id other than "0" pages after that id; otherwise page (from 1) and page_size. */
	private static JSONObject notifications(Req r) {
		List<JSONObject> all = DemandApi.notices(r, r.store.list("notifications"));
		int size = r.num("page_size", 20), from = (r.num("page", 1) - 1) * size;
		String last = r.str("last_id");
		if (!last.isEmpty() && !last.equals("0")) {
			from = all.size();
			for (int i = 0; i < all.size(); i++) if (last.equals(all.get(i).getString("id"))) from = i + 1;
		}
		JSONArray out = new JSONArray();
		out.addAll(all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size())));
		// An appointment answered on this device shows its new state: "1" accepted, "-1" refused.
		JSONObject done = r.state().getJSONObject("appointments");
		for (int i = 0; done != null && i < out.size(); i++) {
			JSONObject a = out.getJSONObject(i).getJSONObject("appointment");
			if (a != null && done.containsKey(a.getString("id"))) {
				JSONObject n = out.getJSONObject(i).clone(), copy = a.clone();
				out.set(i, n.fluentPut("appointment", copy.fluentPut("status", done.getIntValue(a.getString("id")) == 1 ? "1" : "-1")));
			}
		}
		return new JSONObject(true).fluentPut("data", out);
	}

	private static Object setLocation(Req r) {
		if (!r.has("latitude") || !r.has("longitude")) throw new Routes.ApiError(-1, "缺少位置");
		JSONObject s = r.state();
		synchronized (s) {
			s.put("location", new JSONObject(true).fluentPutAll(r.params));
		}
		return null;
	}

	private static Object setBlocked(Req r) {
		String id = agent(r);
		JSONArray a = blocked(r);
		synchronized (r.state()) {
			a.remove(id);
			if (r.num("blocked", 0) == 1) a.add(id);
		}
		return null;
	}

	/** AgentBase fields of each blocked agent. */
	private static JSONObject blacklist(Req r) {
		JSONArray ids = blocked(r), out = new JSONArray();
		for (JSONObject a : r.store.list("agents"))
			if (ids.contains(a.getString("id")))
				out.add(new JSONObject(true).fluentPut("uid", a.get("id")).fluentPut("id", a.get("id"))
						.fluentPut("user_name", a.get("name")).fluentPut("company", a.get("company"))
						.fluentPut("phone", a.get("tel")).fluentPut("user_avatar", r.img("agent" + a.get("id"))));
		return new JSONObject(true).fluentPut("data", out);
	}

	/** Records a call request to an agent (id); a blocked agent is refused. */
	private static Object anonymousCall(Req r) {
		String id = r.str("id");
		if (blocked(r).contains(id)) throw new Routes.ApiError(-1, "该经纪人已被屏蔽");
		JSONObject s = r.state();
		synchronized (s) {
			JSONArray calls = s.getJSONArray("calls");
			if (calls == null) s.put("calls", calls = new JSONArray());
			calls.add(new JSONObject(true).fluentPut("id", id).fluentPut("type", r.str("type")));
		}
		return null;
	}

	/** Opens the house's address to the agent; visible tells whether it was open already. */
	private static JSONObject openAddress(Req r) {
		String key = agent(r) + ":" + r.str("house_uid");
		JSONObject s = r.state();
		synchronized (s) {
			JSONArray open = s.getJSONArray("address_open");
			if (open == null) s.put("address_open", open = new JSONArray());
			boolean was = open.contains(key);
			if (!was) open.add(key);
			return new JSONObject(true).fluentPut("visible", was ? 1 : 0);
		}
	}

	/** Accept (1) or refuse (0) a visit appointment. */
	private static Object processAppointment(Req r) {
		if (!r.has("appointment_id")) throw new Routes.ApiError(-1, "缺少预约");
		JSONObject s = r.state();
		synchronized (s) {
			JSONObject done = s.getJSONObject("appointments");
			if (done == null) s.put("appointments", done = new JSONObject(true));
			done.put(r.str("appointment_id"), r.num("accept", 0));
		}
		return null;
	}

	private static Object weibo(Req r) {
		if (!r.has("weibo_token")) throw new Routes.ApiError(-1, "未授权");
		JSONObject s = r.state();
		synchronized (s) {
			JSONArray list = s.getJSONArray("weibo");
			if (list == null) s.put("weibo", list = new JSONArray());
			list.add(new JSONObject(true).fluentPut("content", r.str("content")).fluentPut("url", r.str("url"))
					.fluentPut("platform", r.str("platform")));
		}
		return null;
	}
}
