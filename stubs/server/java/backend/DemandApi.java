// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Buying demands (server.md §3 K). A device's own demands (one per city) live in its state under
 * "demands"; houses match a demand from the sale house data (city, district, biz area, communities,
 * budget, rooms, area). The purchase and rent requests that agents handle for an account come from
 * data/demand_clients.json; their edits live in the device state under "clients". Each new demand
 * that matches houses adds a demand_matched notice (state "notices") to the notification inbox.
 */
final class DemandApi {
	private static final AtomicInteger IDS = new AtomicInteger(7000);
	private static final Map<String, String> SORTERS = Map.of("time", "date", "price", "price", "area", "area");
	private static final String[] PAIRS = {"room", "pay", "area"};

	private final Store store;
	private final HouseApi houses;

	private DemandApi(Store store) {
		this.store = store;
		houses = new HouseApi(store);
	}

	static void register(Routes routes, Store store) {
		DemandApi d = new DemandApi(store);
		routes.add("customer/getDemandHouseConfig", d::config)
				.add("customer/addDemandHouse", r -> d.save(r, false)).add("customer/updateDemandHouse", r -> d.save(r, true))
				.add("customer/deleteDemandHouse", r -> d.delete(r, ""))
				.add("customer/deleteBuyHouseDemand", r -> d.delete(r, r.str("id")))
				.add("customer/getBuyHouseDemand", d::demands).add("customer/demandHouseDetail", d::detail)
				.add("customer/getHaveBuyHouse", r -> new JSONObject().fluentPut("buy_house", d.clients(r).stream()
						.anyMatch(c -> "已购".equals(c.getString("type")))))
				.add("customer/getDemandMatchedHouseList", d::matched)
				.add("customer/myClient", r -> new JSONObject().fluentPut("data", d.clientViews(r)))
				.add("customer/myClientModify", d::modifyClient).add("customer/getClientVisitList", d::visits);
	}

	/** The device's account (phone); -405 when nobody is logged in. */
	private static String account(Req r) {
		String a = r.state().getString("account");
		if (a == null || a.isEmpty()) throw new Routes.ApiError(-405, "登录已失效，请重新登录");
		return a;
	}

	/** The device's demand list (created empty); callers hold the state's lock. */
	private static JSONArray list(Req r, String key) {
		JSONObject s = r.state();
		if (s.get(key) == null) s.put(key, new JSONArray());
		return s.getJSONArray(key);
	}

	private static JSONObject city(Req r, String id) {
		JSONObject c = StartApi.city(r.store, id);
		if (c == null) throw new Routes.ApiError(-1, "城市不存在");
		return c;
	}

	/** PurchaseDemandConfigEntity: the districts and biz areas of the city. */
	private Object config(Req r) {
		return new JSONObject(true).fluentPut("district_biz", city(r, StartApi.cityId(r)).getJSONArray("districts"));
	}

	/** addDemandHouse / updateDemandHouse: one demand per city; the update changes the city's demand. */
	private Object save(Req r, boolean update) {
		account(r);
		String cityId = StartApi.cityId(r);
		JSONObject area = null;
		for (Object o : city(r, cityId).getJSONArray("districts"))
			for (Object b : ((JSONObject) o).getJSONArray("biz_area"))
				if (((JSONObject) o).getString("district_id").equals(r.str("district_id"))
						&& ((JSONObject) b).getString("biz_area_id").equals(r.str("biz_area_id")))
					area = new JSONObject().fluentPut("district", ((JSONObject) o).get("district")).fluentPut("biz_area", ((JSONObject) b).get("biz_area"));
		if (area == null) throw new Routes.ApiError(-1, "请选择意向区域");
		if (!r.has("price")) throw new Routes.ApiError(-1, "请输入购房总价");
		synchronized (r.state()) {
			JSONArray all = list(r, "demands");
			JSONObject d = null;
			for (Object o : all) if (cityId.equals(((JSONObject) o).getString("city_id"))) d = (JSONObject) o;
			if (update == (d == null)) throw new Routes.ApiError(-1, update ? "购房需求不存在" : "您已发布过本城市的购房需求");
			if (d == null) {
				d = new JSONObject(true).fluentPut("id", String.valueOf(IDS.incrementAndGet())).fluentPut("city_id", cityId)
						.fluentPut("create_time", System.currentTimeMillis() / 1000);
				all.add(d);
			}
			for (String k : new String[]{"district_id", "biz_area_id", "price", "room_count", "building_area", "community_id", "note"})
				d.put(k, r.str(k));
			d.putAll(area);
			d.put("update_time", System.currentTimeMillis() / 1000);
			if (!update && !matches(d).isEmpty())
				list(r, "notices").add(0, new JSONObject(true).fluentPut("id", "d" + d.get("id")).fluentPut("type", "demand_matched")
						.fluentPut("create_time", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("date", System.currentTimeMillis() / 1000)
						.fluentPut("demand_house", demandHouse(d)));
		}
		return null;
	}

	/** deleteDemandHouse (the request city's demand) or deleteBuyHouseDemand (by id). */
	private Object delete(Req r, String id) {
		account(r);
		String cityId = StartApi.cityId(r);
		synchronized (r.state()) {
			if (!list(r, "demands").removeIf(o -> id.isEmpty() ? cityId.equals(((JSONObject) o).getString("city_id"))
					: id.equals(((JSONObject) o).getString("id"))))
				throw new Routes.ApiError(-1, "购房需求不存在");
		}
		return null;
	}

	private List<JSONObject> own(Req r, String cityId) {
		account(r);
		List<JSONObject> out = new ArrayList<>();
		synchronized (r.state()) {
			for (Object o : list(r, "demands"))
				if (cityId == null || cityId.equals(((JSONObject) o).getString("city_id"))) out.add(((JSONObject) o).clone());
		}
		return out;
	}

	/** getBuyHouseDemand: {"data":[demand]} of the city (NewDemandHouseDetailEntity and DemandHouseDetailEntity fields). */
	private Object demands(Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject d : Query.page(own(r, StartApi.cityId(r)), r, "id")) out.add(view(d, r));
		return new JSONObject().fluentPut("data", out);
	}

	private Object detail(Req r) {
		List<JSONObject> l = own(r, StartApi.cityId(r));
		if (l.isEmpty()) throw new Routes.ApiError(-1, "购房需求不存在");
		return view(l.get(0), r);
	}

	/** Sale houses of the demand's city and area within its budget ("a;b" = a range, else at most), rooms and area. */
	private List<JSONObject> matches(JSONObject d) {
		List<JSONObject> out = new ArrayList<>();
		String communities = "," + d.getString("community_id") + ",", price = d.getString("price");
		for (JSONObject h : houses.sale) {
			if (!d.getString("city_id").equals(h.getString("city_id"))) continue;
			if (!Query.anyId(d.getString("district_id")) && !d.getString("district_id").equals(h.getString("district_id"))) continue;
			if (!Query.anyId(d.getString("biz_area_id")) && !d.getString("biz_area_id").equals(h.getString("biz_area_id"))) continue;
			if (communities.length() > 2 && !communities.contains("," + h.getString("community_id") + ",")) continue;
			if (price.contains(";") ? !Query.matches(price, h.get("price"), Double.MAX_VALUE) : Query.num(h.get("price")) > Query.num(price)) continue;
			if (!d.getString("room_count").isEmpty() && !Query.matches(d.getString("room_count"), h.get("room"), Double.MAX_VALUE)) continue;
			String area = d.getString("building_area");
			if (!area.isEmpty() && (area.contains(";") ? !Query.matches(area, h.get("area"), Double.MAX_VALUE)
					: Query.num(h.get("area")) < Query.num(area))) continue;
			out.add(h);
		}
		return out;
	}

	/** Recommended: other recommended sale houses of the demand's district within 120% of the budget. */
	private List<JSONObject> recommended(JSONObject d, List<JSONObject> matched) {
		List<JSONObject> out = new ArrayList<>();
		double max = Query.num(d.getString("price").replaceFirst(".*;", ""));
		for (JSONObject h : houses.sale)
			if (h.getIntValue("recommend") == 1 && !matched.contains(h) && d.getString("district_id").equals(h.getString("district_id"))
					&& !(Query.num(h.get("price")) > max * 1.2)) out.add(h);
		return out;
	}

	private JSONObject demandHouse(JSONObject d) {
		String[] p = (d.getString("price") + ";").split(";");
		return new JSONObject(true).fluentPut("id", d.getIntValue("id")).fluentPut("city_id", d.get("city_id"))
				.fluentPut("city", StartApi.city(store, d.getString("city_id")).get("name")).fluentPut("district", d.get("district"))
				.fluentPut("district_id", d.getIntValue("district_id")).fluentPut("region", d.get("biz_area"))
				.fluentPut("region_id", d.getIntValue("biz_area_id")).fluentPut("community", "")
				.fluentPut("min_price", p.length > 1 ? (int) Query.num(p[0]) : 0).fluentPut("max_price", (int) Query.num(p[p.length - 1]))
				.fluentPut("note", d.get("note")).fluentPut("create_time", d.get("create_time"));
	}

	/** The names of the demand's communities (community_id: ids joined by ","), joined the same way. */
	private String communityNames(JSONObject d) {
		List<String> out = new ArrayList<>();
		for (String id : d.getString("community_id").split(","))
			for (JSONObject c : store.list("communities")) if (c.getString("id").equals(id)) out.add(c.getString("name"));
		return String.join(",", out);
	}

	private JSONObject view(JSONObject d, Req r) {
		List<JSONObject> m = Query.sort(matches(d), r, SORTERS), rec = recommended(d, m);
		String city = StartApi.city(store, d.getString("city_id")).getString("name");
		return new JSONObject(true).fluentPut("id", d.get("id")).fluentPut("customer_id", 0).fluentPut("city_id", d.get("city_id"))
				.fluentPut("city", city).fluentPut("district", d.get("district")).fluentPut("district_id", d.get("district_id"))
				.fluentPut("biz_area", d.get("biz_area")).fluentPut("biz_area_id", d.get("biz_area_id"))
				.fluentPut("region", d.get("biz_area")).fluentPut("region_id", d.get("biz_area_id"))
				.fluentPut("expect_price", d.get("price")).fluentPut("favorites", d.getString("note").replace(',', ';'))
				.fluentPut("room_count", d.get("room_count")).fluentPut("building_area", d.get("building_area"))
				.fluentPut("community_id", d.get("community_id")).fluentPut("community", communityNames(d))
				.fluentPut("tel", r.state().getString("account")).fluentPut("status", 0).fluentPut("if_deleted", 0)
				.fluentPut("create_time", d.get("create_time")).fluentPut("update_time", d.get("update_time"))
				.fluentPut("type", "求购").fluentPut("if_erp", false)
				.fluentPut("match_house_count", m.size()).fluentPut("match_house_list", seconds(views(m.subList(0, Math.min(5, m.size())), r)))
				.fluentPut("recommend_house_count", rec.size()).fluentPut("recommend_house_list", seconds(views(rec.subList(0, Math.min(5, rec.size())), r)));
	}

	/** NewDemandHouseDetailRecommendEntity keeps update_time in seconds (an int). */
	private static JSONArray seconds(JSONArray items) {
		for (Object o : items) ((JSONObject) o).put("update_time", ((JSONObject) o).getLongValue("update_time") / 1000);
		return items;
	}

	private JSONArray views(List<JSONObject> hs, Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject h : hs) out.add(houses.saleView(h, r));
		return out;
	}

	/** getDemandMatchedHouseList?id (empty: every demand of the device)&sorter&order&page&page_size. */
	private Object matched(Req r) {
		List<JSONObject> all = new ArrayList<>();
		for (JSONObject d : own(r, null))
			if (r.str("id").isEmpty() || r.str("id").equals(d.getString("id")))
				for (JSONObject h : matches(d)) if (!all.contains(h)) all.add(h);
		return new JSONObject().fluentPut("data", views(Query.page(Query.sort(all, r, SORTERS), r, "id"), r));
	}

	/** The account's requests from the data file with this device's edits applied. */
	private List<JSONObject> clients(Req r) {
		String a = account(r);
		List<JSONObject> out = new ArrayList<>();
		synchronized (r.state()) {
			JSONObject edits = r.state().getJSONObject("clients");
			for (JSONObject c : store.list("demand_clients"))
				if (a.equals(c.getString("account"))) {
					c = c.clone();
					if (edits != null && edits.getJSONObject(c.getString("id")) != null) c.putAll(edits.getJSONObject(c.getString("id")));
					out.add(c);
				}
		}
		return out;
	}

	private static JSONObject agent(Store store, String id) {
		for (JSONObject a : store.list("agents")) if (a.getString("id").equals(id)) return a;
		return new JSONObject();
	}

	/** MyClientEntity of each request: the ranges and their texts, and the agent handling it. */
	private JSONArray clientViews(Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject c : clients(r)) {
			JSONObject a = agent(store, c.getString("agent_id"));
			String unit = c.getString("type").contains("租") ? "元" : "万";
			out.add(new JSONObject(true).fluentPut("id", c.get("id")).fluentPut("type", c.get("type")).fluentPut("status", c.get("status"))
					.fluentPut("prefer_region", c.get("prefer_region")).fluentPut("desc", c.get("desc"))
					.fluentPut("room_min", c.get("room_min")).fluentPut("room_max", c.get("room_max"))
					.fluentPut("pay_min", c.get("pay_min")).fluentPut("pay_max", c.get("pay_max"))
					.fluentPut("area_min", c.get("area_min")).fluentPut("area_max", c.get("area_max"))
					.fluentPut("room", c.get("room_min") + "-" + c.get("room_max") + "室")
					.fluentPut("price", c.get("pay_min") + "-" + c.get("pay_max") + unit)
					.fluentPut("area", c.get("area_min") + "-" + c.get("area_max") + "㎡")
					.fluentPut("principal_user_id", a.get("id")).fluentPut("principal_username", a.get("name"))
					.fluentPut("userInfo", new JSONObject(true).fluentPut("id", a.get("id")).fluentPut("username", a.get("name"))
							.fluentPut("tel", a.get("tel")).fluentPut("im", "a" + a.get("id")).fluentPut("avatar", "")));
		}
		return out;
	}

	/** myClientModify?id&prefer_region&room_max&room_min&pay_max&pay_min&area_max&area_min: each min must not exceed its max. */
	private Object modifyClient(Req r) {
		JSONObject c = null;
		for (JSONObject x : clients(r)) if (x.getString("id").equals(r.str("id"))) c = x;
		if (c == null || !c.getString("type").startsWith("求")) throw new Routes.ApiError(-2, "需求不存在或已成交");
		JSONObject edit = new JSONObject(true).fluentPut("prefer_region", r.str("prefer_region"));
		for (String p : PAIRS) {
			String lo = r.str(p + "_min"), hi = r.str(p + "_max");
			if (Double.isNaN(Query.num(lo)) || Double.isNaN(Query.num(hi))) throw new Routes.ApiError(-2, "请填写完整的范围");
			if (Query.num(lo) > Query.num(hi)) throw new Routes.ApiError(-2, "最小值不能大于最大值");
			edit.fluentPut(p + "_min", lo).fluentPut(p + "_max", hi);
		}
		synchronized (r.state()) {
			if (r.state().getJSONObject("clients") == null) r.state().put("clients", new JSONObject(true));
			r.state().getJSONObject("clients").put(c.getString("id"), edit);
		}
		return null;
	}

	/** getClientVisitList?customer_id: VisitDemandHouseEntity of each visit an agent made with the request's buyer. */
	private Object visits(Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject c : clients(r)) {
			if (!c.getString("id").equals(r.str("customer_id")) || c.getJSONArray("visits") == null) continue;
			for (Object o : c.getJSONArray("visits")) {
				JSONObject v = (JSONObject) o, a = agent(store, v.getString("agent_id"));
				JSONArray hs = new JSONArray();
				for (JSONObject h : houses.sale) if (v.getJSONArray("houses").contains(h.getString("id"))) hs.add(houses.saleView(h, r));
				out.add(new JSONObject(true).fluentPut("visit_date", v.getLongValue("date"))
						.fluentPut("agent_info", new JSONObject(true).fluentPut("id", a.get("id")).fluentPut("name", a.get("name"))
								.fluentPut("company", a.get("company")).fluentPut("dept_name", a.get("company")).fluentPut("phone", a.get("tel")))
						.fluentPut("house_info", hs));
			}
		}
		return out;
	}

	/** The device's demand_matched notices, newest first, before the inbox's own items. */
	static List<JSONObject> notices(Req r, List<JSONObject> inbox) {
		List<JSONObject> out = new ArrayList<>();
		synchronized (r.state()) {
			JSONArray n = r.state().getJSONArray("notices");
			if (n != null) for (Object o : n) out.add((JSONObject) o);
		}
		out.addAll(inbox);
		return out;
	}
}
