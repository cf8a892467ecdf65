// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Agent profile endpoints (server.md §3 I): the profile with its area, houses (their communities) and
 * evaluations, new evaluations, the blacklist and the hidden call. Agents come from data/agents.json
 * (uid "a" + id), profiles from data/agent_profiles.json, evaluations (time in epoch seconds) from data/agent_reviews.json plus
 * those added while the server runs. Blacklist, calls and the agents a device evaluated are kept in the
 * device's state.
 */
final class AgentProfileApi {
	private final Store store;
	private final List<JSONObject> reviews = new ArrayList<>();

	private AgentProfileApi(Store store) {
		this.store = store;
		reviews.addAll(store.list("agent_reviews"));
	}

	static void register(Routes routes, Store store) {
		AgentProfileApi a = new AgentProfileApi(store);
		routes.add("customer/agentDetail", a::detail);
		routes.add("customer/agentReviewList", a::reviewList);
		routes.add("customer/addAgentEvaluation", a::addEvaluation);
		routes.add("customer/agentList", a::goldAgents);
		routes.add("customer/HouseDescList", a::houseReviews);
	}

	/**
	 * GoldAgentListEntity: the gold (recommended) agents of the request's city, paged; or, given content
	 * and type ("name" | "phone"), the city's agents whose name or phone contains content.
	 */
	private Object goldAgents(Req r) {
		String city = StartApi.cityId(r), content = r.str("content"), type = r.str("type");
		List<JSONObject> in = new ArrayList<>();
		for (JSONObject a : store.list("agents"))
			if (city.equals(a.getString("city_id")) && (r.has("content")
					? a.getString(type.equals("phone") ? "tel" : "name").contains(content) : a.getIntValue("recommend") == 1))
				in.add(a);
		int size = r.num("page_size", 20), from = r.has("content") ? 0 : (r.num("page", 1) - 1) * size;
		JSONArray out = new JSONArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, in.size()); i++) {
			JSONObject a = in.get(i);
			out.add(new JSONObject(true).fluentPut("id", "a" + a.getString("id")).fluentPut("username", a.get("name"))
					.fluentPut("tel", a.get("tel")).fluentPut("avatar", r.img("agent" + a.getString("id")))
					.fluentPut("im", "a" + a.getString("id")));
		}
		return new JSONObject().fluentPut("data", out);
	}

	/** AgentJudgeListEntity of the agents' reviews of house id (data/house_reviews.json). */
	private Object houseReviews(Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject v : store.list("house_reviews"))
			if (v.getString("house_id").equals(r.str("id")))
				out.add(new JSONObject(true).fluentPut("content", v.get("content"))
						.fluentPut("userInfo", AgentApi.view(agent(v.getString("agent_id")), r)));
		return new JSONObject().fluentPut("data", out);
	}

	/** The agent of a uid ("a5001") or an id ("5001"); an unknown one is an error. */
	JSONObject agent(String uid) {
		String id = uid.startsWith("a") ? uid.substring(1) : uid;
		for (JSONObject a : store.list("agents"))
			if (a.getString("id").equals(id)) return a;
		throw new Routes.ApiError(1, "经纪人不存在");
	}

	private JSONObject profile(String id) {
		for (JSONObject p : store.list("agent_profiles"))
			if (p.getString("id").equals(id)) return p;
		return new JSONObject();
	}

	private List<JSONObject> reviewsOf(String id) {
		List<JSONObject> out = new ArrayList<>();
		synchronized (reviews) {
			for (JSONObject v : reviews)
				if (v.getString("agent_id").equals(id)) out.add(v);
		}
		out.sort((x, y) -> Long.compare(y.getLongValue("time"), x.getLongValue("time")));
		return out;
	}

	private static JSONArray list(JSONObject state, String key) {
		JSONArray a = state.getJSONArray(key);
		if (a == null) state.put(key, a = new JSONArray());
		return a;
	}

	/** Whether the device blocked the agent (the blacklist routes are SettingsApi's). */
	private boolean blocked(Req r, JSONObject agent) {
		JSONObject s = r.state();
		synchronized (s) {
			JSONArray b = s.getJSONArray("blocked");
			return b != null && (b.contains("a" + agent.getString("id")) || b.contains(agent.getString("id")));
		}
	}

	/** An agent's rate: the mean of its reviews' averages, to one decimal (0 with none). */
	static float rate(List<JSONObject> rv) {
		double sum = 0;
		for (JSONObject v : rv) sum += avg(v);
		return rv.isEmpty() ? 0 : (float) (Math.round(sum / rv.size() * 10) / 10.0);
	}

	private static double avg(JSONObject v) {
		return (v.getDoubleValue("service") + v.getDoubleValue("professional") + v.getDoubleValue("honest")) / 3;
	}

	/** AgentDetail: base facts, area names, the communities of the agent's houses, counts and review state. */
	private Object detail(Req r) {
		JSONObject a = agent(r.str("agent_uid")), p = profile(a.getString("id"));
		String id = a.getString("id"), city = "", district = "", biz = "";
		for (JSONObject c : store.list("cities"))
			for (Object d : c.getJSONArray("districts"))
				for (Object b : ((JSONObject) d).getJSONArray("biz_area"))
					if (((JSONObject) b).getString("biz_area_id").equals(a.getString("biz_area_id"))) {
						city = c.getString("name");
						district = ((JSONObject) d).getString("district");
						biz = ((JSONObject) b).getString("biz_area");
					}
		Set<String> names = new LinkedHashSet<>();
		JSONArray houses = p.getJSONArray("houses");
		for (JSONObject h : store.list("sale_houses"))
			if (houses != null && houses.contains(h.getString("id")))
				for (JSONObject c : store.list("communities"))
					if (c.getString("id").equals(h.getString("community_id"))) names.add(c.getString("name"));
		List<JSONObject> rv = reviewsOf(id);
		float rate = rate(rv);
		boolean reviewed;
		JSONObject s = r.state();
		synchronized (s) {
			reviewed = list(s, "evaluated").contains(id);
		}
		JSONObject base = new JSONObject(true).fluentPut("uid", "a" + id).fluentPut("id", id)
				.fluentPut("user_name", a.get("name")).fluentPut("company", a.get("company"))
				.fluentPut("company_store", p.getString("store")).fluentPut("phone", a.get("tel"))
				.fluentPut("self_intro", p.getString("intro")).fluentPut("user_avatar", r.img("agent" + id))
				.fluentPut("review_rate", String.valueOf(rate)).fluentPut("authorized", 1);
		return new JSONObject(true).fluentPut("base", base).fluentPut("city", city).fluentPut("district", district)
				.fluentPut("biz_area", biz).fluentPut("communities", String.join("、", names))
				.fluentPut("review_able", reviewed ? 0 : 1).fluentPut("review_count", String.valueOf(rv.size()))
				.fluentPut("review_rate", rate).fluentPut("visit_count", p.getIntValue("visit_count"))
				.fluentPut("valuation_count", p.getIntValue("valuation_count")).fluentPut("blocked", blocked(r, a) ? 1 : 0);
	}

	/** {"data":[AgentComment]} of one page, newest first. */
	private Object reviewList(Req r) {
		List<JSONObject> rv = reviewsOf(agent(r.str("agent_uid")).getString("id"));
		int size = r.num("page_size", 10), from = (r.num("page", 1) - 1) * size;
		JSONArray out = new JSONArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, rv.size()); i++) {
			JSONObject v = rv.get(i);
			out.add(new JSONObject(true).fluentPut("reviewer_name", v.get("reviewer_name")).fluentPut("content", v.get("content"))
					.fluentPut("rate", String.valueOf(Math.round(avg(v)))).fluentPut("rate_attitude", v.getString("service"))
					.fluentPut("rate_profession", v.getString("professional")).fluentPut("rate_character", v.getString("honest"))
					.fluentPut("update_time", v.getString("time"))
					.fluentPut("update_date", java.time.Instant.ofEpochSecond(v.getLongValue("time")).toString().substring(0, 10)));
		}
		return new JSONObject().fluentPut("data", out);
	}

	/** Stores an evaluation (each grade 1-5) of agent id by this device, once per agent. */
	private Object addEvaluation(Req r) {
		String id = agent(r.str("id")).getString("id");
		double service = Query.num(r.str("service_grade")), professional = Query.num(r.str("professional_grade")),
				honest = Query.num(r.str("honest_grade"));
		for (double g : new double[] {service, professional, honest})
			if (!(g >= 1 && g <= 5)) throw new Routes.ApiError(1, "请为每一项打分");
		JSONObject s = r.state();
		synchronized (s) {
			if (list(s, "evaluated").contains(id)) throw new Routes.ApiError(1, "您已评价过该经纪人");
			list(s, "evaluated").add(id);
		}
		String who = r.cu().length() > 4 ? r.cu().substring(r.cu().length() - 4) : r.cu();
		JSONObject v = new JSONObject(true).fluentPut("agent_id", id).fluentPut("reviewer_name", "用户" + who)
				.fluentPut("service", service).fluentPut("professional", professional).fluentPut("honest", honest)
				.fluentPut("content", r.str("content"))
				.fluentPut("time", java.time.Instant.now().getEpochSecond());
		synchronized (reviews) {
			reviews.add(v);
		}
		return null;
	}

}
