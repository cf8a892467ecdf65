// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Agent endpoints (server.md §3 I). Agents live in data/agents.json, placed in a biz area. */
final class AgentApi {
	private AgentApi() {}

	static void register(Routes routes, Store store) {
		routes.add("customer/getAgentList", AgentApi::agentList);
	}

	/** HouseBuyAgentEntity (and AgentInfomationEntity) fields of an agent. */
	static JSONObject view(JSONObject a, Req r) {
		String id = a.getString("id");
		return new JSONObject(true).fluentPut("uid", "a" + id).fluentPut("id", id).fluentPut("user_name", a.get("name"))
				.fluentPut("username", a.get("name")).fluentPut("gender", a.get("gender"))
				.fluentPut("avatar", r.img("agent" + id)).fluentPut("tel", a.get("tel")).fluentPut("im", "a" + id)
				.fluentPut("company_name", a.get("company")).fluentPut("company", a.get("company"))
				.fluentPut("city_id", a.get("city_id")).fluentPut("district_id", a.get("district_id"))
				.fluentPut("biz_area_id", a.get("biz_area_id"));
	}

	/**
	 * Both overloads of getBuyHouseAgentList (server.md rows 55/56): city_id, district_id, biz_area_id,
	 * is_recommend and keyword (name or company) filter; latitude/longitude sort by distance.
	 */
	private static JSONObject agentList(Req r) {
		String city = StartApi.cityId(r), kw = r.str("keyword");
		List<JSONObject> in = new ArrayList<>();
		for (JSONObject a : r.store.list("agents"))
			if (city.equals(a.getString("city_id")) && (kw.isEmpty() || a.getString("name").contains(kw)
					|| a.getString("company").contains(kw)))
				in.add(a);
		in = Query.filter(in, r, Map.of("district_id", "district_id", "biz_area_id", "biz_area_id",
				"is_recommend", "recommend"), Map.of());
		if (r.has("latitude") && r.has("longitude")) {
			double lat = Query.num(r.str("latitude")), lng = Query.num(r.str("longitude"));
			Map<String, JSONObject> places = placeIndex(r.store);
			in.sort((a, b) -> Double.compare(dist(places.get(a.getString("biz_area_id")), lat, lng),
					dist(places.get(b.getString("biz_area_id")), lat, lng)));
		}
		JSONArray out = new JSONArray();
		for (JSONObject a : Query.page(in, r, "id")) out.add(view(a, r));
		return new JSONObject(true).fluentPut("data", out);
	}

	private static double dist(JSONObject place, double lat, double lng) {
		return place == null ? Double.MAX_VALUE : Query.km(lat, lng, Query.num(place.get("latitude")), Query.num(place.get("longitude")));
	}

	private static Map<String, JSONObject> placeIndex(Store store) {
		Map<String, JSONObject> m = new java.util.HashMap<>();
		for (JSONObject c : store.list("cities"))
			for (Object d : c.getJSONArray("districts"))
				for (Object b : ((JSONObject) d).getJSONArray("biz_area")) m.put(((JSONObject) b).getString("biz_area_id"), (JSONObject) b);
		return m;
	}
}
