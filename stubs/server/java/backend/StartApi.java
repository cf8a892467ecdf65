// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start-up and city endpoints (server.md §3 A): app config, available cities, choosing a city and the
 * filter configuration. The device's city is kept in its state as {@code city_id}.
 */
final class StartApi {
	private StartApi() {}

	static void register(Routes routes, Store store) {
		routes.add("customer/appconfig", r -> appConfig(r))
				.add("data/cityAvailable", r -> cities(r))
				.add("customer/setCityId", r -> new JSONObject(true).fluentPut("city_id", setCity(r, r.str("city_id")).get("id")))
				// F10: the control passes a city id as city_name; a name works too.
				.add("customer/setcity", r -> new JSONObject(true).fluentPut("info",
						"已切换到" + setCity(r, r.str("city_name")).getString("name")))
				.add("customer/getSearchConfig", r -> searchConfig(r));
	}

	/** The app's versionName is "1.0"; an equal update.version means "no update" (server.md §1.6). */
	static String appVersion() {
		return System.getProperty("chow.app.version", "1.0");
	}

	static JSONObject city(Store store, String idOrName) {
		for (JSONObject c : store.list("cities"))
			if (c.getString("id").equals(idOrName) || c.getString("name").equals(idOrName)) return c;
		return null;
	}

	/** The city a request is about: city_id, else city (id or name), else the device's city, else the first. */
	static String cityId(Req r) {
		for (String k : new String[]{"city_id", "city"}) {
			JSONObject c = city(r.store, r.str(k));
			if (c != null) return c.getString("id");
		}
		JSONObject st = r.state();
		synchronized (st) {
			if (st.containsKey("city_id")) return st.getString("city_id");
		}
		return r.store.list("cities").get(0).getString("id");
	}

	private static JSONObject appConfig(Req r) {
		String current = cityId(r);
		JSONArray list = new JSONArray();
		for (JSONObject c : r.store.list("cities"))
			list.add(new JSONObject(true).fluentPut("id", c.get("id")).fluentPut("name", c.get("name"))
					.fluentPut("latitude", c.get("latitude")).fluentPut("longitude", c.get("longitude"))
					.fluentPut("is_current", c.getString("id").equals(current) ? "1" : "0"));
		String v = appVersion();
		return new JSONObject(true)
				.fluentPut("update", new JSONObject(true).fluentPut("version", v).fluentPut("force", "0")
						.fluentPut("url", r.base() + "files/chow-" + v + ".apk"))
				.fluentPut("city_list", list)
				.fluentPut("deal_info", city(r.store, current).getJSONObject("deal_info"))
				.fluentPut("cal_url", r.base() + "wap/calculator.html");
	}

	private static JSONArray cities(Req r) {
		String current = cityId(r);
		JSONArray out = new JSONArray();
		for (JSONObject c : r.store.list("cities"))
			out.add(new JSONObject(true).fluentPut("id", c.get("id")).fluentPut("name", c.get("name"))
					.fluentPut("latitude", c.get("latitude")).fluentPut("longitude", c.get("longitude"))
					.fluentPut("image", r.img("city" + c.get("id")))
					.fluentPut("currentCity", c.getString("id").equals(current)));
		return out;
	}

	private static JSONObject setCity(Req r, String idOrName) {
		JSONObject c = city(r.store, idOrName);
		if (c == null) throw new Routes.ApiError(-2, "该城市暂未开通");
		JSONObject st = r.state();
		synchronized (st) {
			st.put("city_id", c.getString("id"));
		}
		return c;
	}

	/** FilterConfigEntity: conditions and sorters from search_config.json, districts of the city with 不限 entries. */
	private static JSONObject searchConfig(Req r) {
		JSONObject cfg = r.store.obj("search_config"), sorters = cfg.getJSONObject("sorters_all");
		return new JSONObject(true).fluentPut("conditions", cfg.get("conditions"))
				.fluentPut("sorters", sorters.get("house_erp")).fluentPut("sorters_all", sorters)
				.fluentPut("districts", districts(r.store, cityId(r)));
	}

	/** The district tree of a city; the 不限 items (id "0") let the area list pick a whole city or district. */
	static JSONArray districts(Store store, String cityId) {
		JSONObject c = city(store, cityId);
		JSONArray out = new JSONArray();
		out.add(new JSONObject(true).fluentPut("district", "不限").fluentPut("district_id", "0")
				.fluentPut("latitude", c.get("latitude")).fluentPut("longitude", c.get("longitude"))
				.fluentPut("biz_area", new JSONArray()));
		for (Object o : c.getJSONArray("districts")) {
			JSONObject d = (JSONObject) o;
			JSONArray biz = new JSONArray();
			biz.add(bizArea(d, new JSONObject().fluentPut("biz_area", "不限").fluentPut("biz_area_id", "0")
					.fluentPut("latitude", d.get("latitude")).fluentPut("longitude", d.get("longitude"))));
			for (Object b : d.getJSONArray("biz_area")) biz.add(bizArea(d, (JSONObject) b));
			out.add(new JSONObject(true).fluentPut("district", d.get("district")).fluentPut("district_id", d.get("district_id"))
					.fluentPut("latitude", d.get("latitude")).fluentPut("longitude", d.get("longitude")).fluentPut("biz_area", biz));
		}
		return out;
	}

	private static JSONObject bizArea(JSONObject d, JSONObject b) {
		return new JSONObject(true).fluentPut("biz_area", b.get("biz_area")).fluentPut("biz_area_id", b.get("biz_area_id"))
				.fluentPut("district", d.get("district")).fluentPut("district_id", d.get("district_id"))
				.fluentPut("latitude", b.get("latitude")).fluentPut("longitude", b.get("longitude"));
	}

	/** Open-end caps per filter parameter: the upper end of each condition's last preset. */
	static Map<String, Double> caps(Store store) {
		Map<String, Double> caps = new HashMap<>();
		JSONObject conds = store.obj("search_config").getJSONObject("conditions");
		for (String k : conds.keySet()) {
			List<JSONObject> sel = conds.getJSONObject(k).getJSONArray("selections").toJavaList(JSONObject.class);
			String v = sel.get(sel.size() - 1).getString("value");
			if (v.contains(";")) caps.put(conds.getJSONObject(k).getString("query"), Query.num(v.substring(v.indexOf(';') + 1)));
		}
		if (caps.containsKey("washroom_count")) caps.put("washroom", caps.get("washroom_count"));
		return caps;
	}
}
