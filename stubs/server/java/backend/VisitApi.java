// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Visits and appointments (data/visits.json, visits of listed houses from data/house_details.json):
 * my visit records (customer/myVisit), houses still to see and seen (getNotSeeHouseList, getSawHouseList),
 * the visit log and visiting agents of a sale or rent house (HouseVisitList, erpHouseVisitList,
 * getRentHouseVisitList), the visits and appointments of my sale house (visitList, visitAppointmentList,
 * getVisit), visit bonuses and arbitrations (offerVisitBonus, applyVisitBonusArbitration). Per device:
 * "appointments" (id → accepted 1 / refused 0, written by customer/processVisitAppointment),
 * "bonus_status" (visit id → status) and "arbitrations" (visit id → reason).
 */
final class VisitApi {
	private final Store store;
	private final HouseApi houses;
	private final JSONObject data;

	private VisitApi(Store store) {
		this.store = store;
		houses = new HouseApi(store);
		data = store.obj("visits");
	}

	static void register(Routes routes, Store store) {
		VisitApi v = new VisitApi(store);
		routes.add("customer/myVisit", v::myVisit)
				.add("customer/getNotSeeHouseList", v::toSee)
				.add("customer/getSawHouseList", v::seen)
				.add("customer/HouseVisitList", v::houseVisitLog)
				.add("customer/erpHouseVisitList", r -> v.visitingAgents(r, "sale", r.str("id")))
				.add("customer/getRentHouseVisitList", r -> v.visitingAgents(r, "rent", r.str("iid")))
				.add("customer/visitList", v::ownerVisits)
				.add("customer/visitAppointmentList", v::appointments)
				.add("customer/getVisit", v::visit)
				.add("customer/offerVisitBonus", v::offerBonus)
				.add("customer/applyVisitBonusArbitration", v::arbitration);
	}

	private List<JSONObject> list(String name) {
		JSONArray a = data.getJSONArray(name);
		return a == null ? List.of() : a.toJavaList(JSONObject.class);
	}

	private JSONObject agentRec(String id) {
		for (JSONObject a : store.list("agents")) if (a.getString("id").equals(id)) return a;
		throw new Routes.ApiError(-1, "经纪人不存在");
	}

	private JSONObject house(String type, String id) {
		for (JSONObject h : type.equals("rent") ? houses.rent : houses.sale) if (h.getString("id").equals(id)) return h;
		throw new Routes.ApiError(-1, "房源不存在");
	}

	/** AgentInfomationEntity (and HouseBuyAgentEntity, AgentBase field names alike). */
	private static JSONObject agent(JSONObject a, Req r) {
		String id = a.getString("id");
		return new JSONObject(true).fluentPut("id", id).fluentPut("uid", "a" + id).fluentPut("username", a.get("name"))
				.fluentPut("user_name", a.get("name")).fluentPut("tel", a.get("tel")).fluentPut("phone", a.get("tel"))
				.fluentPut("im", "a" + id).fluentPut("avatar", r.img("agent" + id)).fluentPut("user_avatar", r.img("agent" + id))
				.fluentPut("company", a.get("company")).fluentPut("company_name", a.get("company")).fluentPut("gender", a.get("gender"));
	}

	private static JSONObject page(List<JSONObject> all, Req r) {
		int size = r.num("page_size", 20), from = Math.max(r.num("page", 1) - 1, 0) * size;
		JSONArray out = new JSONArray();
		out.addAll(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
		return new JSONObject(true).fluentPut("data", out);
	}

	private static JSONObject state(Req r, String key) {
		JSONObject s = r.state();
		synchronized (s) {
			JSONObject o = s.getJSONObject(key);
			if (o == null) s.put(key, o = new JSONObject(true));
			return o;
		}
	}

	private JSONObject myVisit(Req r) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject v : list("my_visits")) {
			JSONArray hs = new JSONArray();
			for (Object o : v.getJSONArray("houses")) {
				JSONObject h = (JSONObject) o;
				boolean rent = h.getString("type").equals("rent");
				JSONObject rec = house(h.getString("type"), h.getString("id"));
				hs.add((rent ? houses.rentView(rec, r) : houses.saleView(rec, r)).fluentPut("type", rent ? "租" : "售"));
			}
			out.add(new JSONObject(true).fluentPut("create_time", v.get("date")).fluentPut("document_id", v.get("document_id"))
					.fluentPut("user_info", agent(agentRec(v.getString("agent_id")), r)).fluentPut("house", hs));
		}
		return page(out, r);
	}

	/** WithLookHouseEntity: appointments still to see, each with its houses. */
	private JSONObject toSee(Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject t : list("to_see")) {
			JSONArray hs = new JSONArray();
			for (Object id : t.getJSONArray("houses")) {
				JSONObject v = houses.saleView(house("sale", (String) id), r);
				hs.add(v.fluentPut("community_name", v.get("community")).fluentPut("biz_area_name", v.get("biz_area")));
			}
			JSONObject a = agentRec(t.getString("agent_id"));
			out.add(new JSONObject(true).fluentPut("appointment_id", t.get("appointment_id"))
					.fluentPut("appointment_time", t.get("time")).fluentPut("status", t.get("status"))
					.fluentPut("agent_info", new JSONObject(true).fluentPut("id", a.get("id")).fluentPut("user_name", a.get("name")))
					.fluentPut("house_list", hs));
		}
		return new JSONObject(true).fluentPut("data", out);
	}

	/** AlreadyLookHouseEntity: one seen house a row; count is the number of seen houses. */
	private JSONObject seen(Req r) {
		List<JSONObject> all = list("seen"), out = new ArrayList<>();
		for (JSONObject s : all) {
			JSONObject v = houses.saleView(house("sale", s.getString("house")), r);
			JSONObject a = agentRec(s.getString("agent_id"));
			out.add(new JSONObject(true).fluentPut("appointment_time", s.get("time")).fluentPut("count", all.size())
					.fluentPut("agent_info", new JSONObject(true).fluentPut("id", a.get("id")).fluentPut("user_name", a.get("name")))
					.fluentPut("house_info", v.fluentPut("room_id", v.get("id"))));
		}
		return page(out, r);
	}

	private JSONArray visitsOf(String houseId) {
		for (JSONObject f : store.list("house_details"))
			if (f.getString("id").equals(houseId)) return f.getJSONArray("visits");
		return new JSONArray();
	}

	/** FollowVisitEntity: the visits of a listed house, newest first. */
	private JSONObject houseVisitLog(Req r) {
		JSONArray out = new JSONArray();
		for (Object o : visitsOf(r.str("id"))) {
			JSONObject v = (JSONObject) o;
			out.add(0, new JSONObject(true).fluentPut("create_time", v.get("date"))
					.fluentPut("user_info", agent(agentRec(v.getString("agent_id")), r)));
		}
		return new JSONObject(true).fluentPut("data", out);
	}

	/** HouseBuyAgentEntity: each agent who showed the house, once. */
	private JSONObject visitingAgents(Req r, String type, String id) {
		house(type, id);
		List<JSONObject> out = new ArrayList<>();
		List<String> seenIds = new ArrayList<>();
		for (Object o : visitsOf(id)) {
			String a = ((JSONObject) o).getString("agent_id");
			if (!seenIds.contains(a)) {
				seenIds.add(a);
				out.add(agent(agentRec(a), r));
			}
		}
		return page(out, r);
	}

	/** VistInfoEntity of a visit to my sale house, with this device's bonus status. */
	private JSONObject visitView(JSONObject v, Req r) {
		JSONObject out = new JSONObject(true);
		out.putAll(v);
		String status = state(r, "bonus_status").getString(v.getString("id"));
		if (status != null) out.put("bonus_status", status);
		JSONObject a = agentRec(v.getString("agent_id"));
		JSONObject house = data.getJSONObject("sale_houses").getJSONObject(v.getString("sale_house_id"));
		return out.fluentPut("agent", agent(a, r)).fluentPut("sale_house", house);
	}

	private JSONObject ownerVisits(Req r) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject v : list("owner_visits")) if (v.getString("sale_house_id").equals(r.str("id"))) out.add(visitView(v, r));
		return page(out, r);
	}

	/** AppointmentsEntity of my sale house; status: "0" open, "1" accepted, "-1" refused on this device. */
	private JSONObject appointments(Req r) {
		JSONObject done = state(r, "appointments");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject p : list("appointments")) {
			if (!p.getString("sale_house_id").equals(r.str("id"))) continue;
			JSONObject v = visitView(p, r);
			Integer accepted = done.getInteger(p.getString("id"));
			if (accepted != null) v.put("status", accepted == 1 ? "1" : "-1");
			out.add(v);
		}
		return page(out, r);
	}

	private JSONObject ownerVisit(String id) {
		for (JSONObject v : list("owner_visits")) if (v.getString("id").equals(id)) return v;
		throw new Routes.ApiError(-1, "带看不存在");
	}

	private JSONObject visit(Req r) {
		return visitView(ownerVisit(r.str("visit_id")), r);
	}

	/** Pays the bonus of a visit waiting for it (status 3); afterwards its status is 4. */
	private Object offerBonus(Req r) {
		JSONObject v = visitView(ownerVisit(r.str("visit_id")), r);
		if (!"3".equals(v.getString("bonus_status"))) throw new Routes.ApiError(-1, "该带看不能发红包");
		JSONObject s = state(r, "bonus_status");
		synchronized (r.state()) {
			s.put(v.getString("id"), "4");
		}
		return null;
	}

	/** Arbitration of a visit's bonus (status 3) with the customer's reason; afterwards its status is 6. */
	private Object arbitration(Req r) {
		JSONObject v = visitView(ownerVisit(r.str("visit_id")), r);
		if (!r.has("customer_reason")) throw new Routes.ApiError(-1, "请填写仲裁理由");
		if (!"3".equals(v.getString("bonus_status"))) throw new Routes.ApiError(-1, "该带看不能申请仲裁");
		JSONObject s = state(r, "bonus_status"), reasons = state(r, "arbitrations");
		synchronized (r.state()) {
			s.put(v.getString("id"), "6");
			reasons.put(v.getString("id"), r.str("customer_reason"));
		}
		return null;
	}
}
