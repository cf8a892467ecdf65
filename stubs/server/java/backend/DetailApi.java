// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * House details, favourites and browsing history (server.md §3 C, D, G, H): second-hand and rent
 * details (customer/houseDetail, getSaleHouseDetail, getRentHouseDetail), community detail, price log,
 * favourites and browse records. Detail facts (photo types, agent, price log, visits, description) come
 * from data/house_details.json. Favourites and browse records live in the device's state ({@code c_u});
 * favourites need an account bound to the device (by the login, or debug/bindAccount in tests).
 */
final class DetailApi {
	private final HouseApi houses;
	private final Store store;
	private final Map<String, JSONObject> facts = new HashMap<>(), agents = new HashMap<>();

	private DetailApi(Store store) {
		houses = new HouseApi(store);
		this.store = store;
		for (JSONObject f : store.list("house_details")) facts.put(f.getString("id"), f);
		for (JSONObject a : store.list("agents")) agents.put(a.getString("id"), a);
	}

	static void register(Routes routes, Store store) {
		DetailApi d = new DetailApi(store);
		routes.add("customer/houseDetail", d::houseDetail);
		routes.add("customer/getSaleHouseDetail", r -> d.buyDetail(r, d.house("sale", r.str("id"))));
		routes.add("customer/getRentHouseDetail", r -> d.rentDetail(r, d.house("rent", r.str("id"))));
		routes.add("data/getCommunityInfo", d::communityDetail);
		routes.add("customer/newHouseDetail", d::newHouseDetail);
		routes.add("customer/getNewHouseDetail", d::houseNewDetail);
		routes.add("customer/dealdetail", d::dealDetail);
		routes.add("customer/HousePriceList", r -> new JSONObject(true).fluentPut("data", d.prices(d.facts(r.str("id")))));
		routes.add("customer/addFavorite", r -> d.favorite(r, r.str("type"), r.str("id"), true));
		routes.add("customer/cancelFavorite", r -> d.favorite(r, r.str("type"), r.str("id"), false));
		routes.add("customer/addFavorites", r -> d.favorite(r, "sale", r.str("house_erp_id"), !"1".equals(r.str("cancel"))));
		routes.add("customer/addFavoriteForHouseRent", r -> d.favorite(r, "rent", r.str("iid"), !"1".equals(r.str("cancel"))));
		routes.add("customer/addNewHouseFavorite", r -> d.favorite(r, "new", r.has("id") ? r.str("id") : r.str("uid"), true));
		routes.add("customer/Favorite", r -> d.listOf(r, "favorite", r.str("type")));
		routes.add("customer/getSaleHouseFavoriteList", r -> d.listOf(r, "favorite", "sale"));
		routes.add("customer/getRentHouseFavoriteList", r -> d.listOf(r, "favorite", "rent"));
		routes.add("customer/getNewHouseFavoriteList", r -> d.listOf(r, "favorite", "new"));
		routes.add("customer/browse", r -> d.listOf(r, "browse", r.str("type")));
		routes.add("customer/addContact", r -> d.mark(r, "browse", "sale", r.str("house_erp_id"), true));
		// Tests: bind an account to the device, as a login does (server.md §1.3).
		routes.add("debug/bindAccount", r -> {
			synchronized (r.state()) {
				r.state().put("account", r.str("account"));
			}
			return null;
		});
	}

	private List<JSONObject> kind(String type) {
		return type.equals("rent") ? houses.rent : type.equals("new") ? houses.news : houses.sale;
	}

	private JSONObject house(String type, String id) {
		for (JSONObject h : kind(type)) if (h.getString("id").equals(id)) return h;
		throw new Routes.ApiError(-2, "房源不存在或已下架");
	}

	private JSONObject view(String type, JSONObject h, Req r) {
		return type.equals("rent") ? houses.rentView(h, r) : type.equals("new") ? houses.newView(h, r) : houses.saleView(h, r);
	}

	private JSONObject facts(String id) {
		return facts.getOrDefault(id, new JSONObject());
	}

	private JSONArray arr(JSONObject f, String key) {
		return f.getJSONArray(key) == null ? new JSONArray() : f.getJSONArray(key);
	}

	/** The ids of one list (favorite|browse) of one type in the device's state; callers hold the state's lock. */
	private static JSONArray ids(Req r, String list, String type) {
		JSONObject s = r.state();
		if (s.getJSONObject(list) == null) s.put(list, new JSONObject(true));
		JSONObject l = s.getJSONObject(list);
		if (l.getJSONArray(type) == null) l.put(type, new JSONArray());
		return l.getJSONArray(type);
	}

	private Object mark(Req r, String list, String type, String id, boolean on) {
		synchronized (r.state()) {
			JSONArray ids = ids(r, list, type);
			ids.remove(id);
			if (on) ids.add(0, id);
		}
		return null;
	}

	private boolean has(Req r, String list, String type, String id) {
		synchronized (r.state()) {
			return ids(r, list, type).contains(id);
		}
	}

	private Object favorite(Req r, String type, String id, boolean on) {
		if (r.state().getString("account") == null || r.state().getString("account").isEmpty())
			throw new Routes.ApiError(-403, "请先登录");
		house(type.isEmpty() ? "sale" : type, id);
		return mark(r, "favorite", type.isEmpty() ? "sale" : type, id, on);
	}

	private JSONObject listOf(Req r, String list, String type) {
		JSONArray out = new JSONArray();
		String t = type.isEmpty() ? "sale" : type;
		JSONArray ids;
		synchronized (r.state()) {
			ids = (JSONArray) ids(r, list, t).clone();
		}
		// Later pages start after last_id ("0" or absent: the first page).
		if (ids.contains(r.str("last_id"))) ids = new JSONArray(ids.subList(ids.indexOf(r.str("last_id")) + 1, ids.size()));
		for (Object id : ids) out.add(view(t, house(t, (String) id), r).fluentPut("is_favorite", has(r, "favorite", t, (String) id) ? 1 : 0));
		return new JSONObject(true).fluentPut("data", out);
	}

	private static long seconds(String date) {
		return LocalDate.parse(date).atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond();
	}

	private JSONObject agent(String id, Req r) {
		JSONObject a = agents.get(id);
		if (a == null) return null;
		return new JSONObject(true).fluentPut("id", id).fluentPut("uid", id).fluentPut("username", a.get("name"))
				.fluentPut("user_name", a.get("name")).fluentPut("tel", a.get("tel")).fluentPut("avatar", r.img("agent" + id))
				.fluentPut("im", "a" + id).fluentPut("company_name", a.get("company")).fluentPut("gender", a.get("gender"));
	}

	private JSONArray prices(JSONObject f) {
		JSONArray out = new JSONArray();
		JSONArray p = arr(f, "prices");
		for (int i = p.size() - 1; i > 0; i--) {
			double now = p.getJSONObject(i).getDoubleValue("price"), old = p.getJSONObject(i - 1).getDoubleValue("price");
			out.add(new JSONObject(true).fluentPut("create_time", p.getJSONObject(i).get("date"))
					.fluentPut("direction", now > old ? "up" : "down").fluentPut("price", p.getJSONObject(i).getString("price"))
					.fluentPut("price_old", p.getJSONObject(i - 1).getString("price")));
		}
		return out;
	}

	private JSONArray photos(String id, JSONObject f, Req r) {
		JSONArray out = new JSONArray();
		JSONArray types = arr(f, "photos");
		for (int i = 0; i < types.size(); i++)
			out.add(new JSONObject(true).fluentPut("type", types.get(i)).fluentPut("thumb", r.img("photo" + id + "_" + i))
					.fluentPut("origin", r.img("photo" + id + "_" + i)));
		return out;
	}

	private static JSONObject extra(String k1, Object v1, String k2, Object v2) {
		return new JSONObject(true).fluentPut("type", 2).fluentPut("key1", k1).fluentPut("value1", v1)
				.fluentPut("key2", k2).fluentPut("value2", v2);
	}

	/** SaleHouseDetailEntity of a sale or rent house; records the visit in the device's browse list. */
	private JSONObject houseDetail(Req r) {
		String type = r.str("type").equals("rent") ? "rent" : "sale", id = r.str("id");
		JSONObject h = house(type, id), v = view(type, h, r), f = facts(id);
		boolean sale = type.equals("sale");
		mark(r, "browse", type, id, true);
		JSONArray extras = new JSONArray();
		extras.add(extra("楼层", h.get("floor"), "朝向", h.get("towards")));
		extras.add(extra("装修", h.get("decoration"), sale ? "产权" : "方式", sale ? h.get("property_limit") : h.get("mode")));
		JSONObject house = new JSONObject(true).fluentPut("id", id).fluentPut("type", sale ? "售" : "租")
				.fluentPut("title", h.get("title")).fluentPut("contract_code", (sale ? "S" : "R") + id)
				.fluentPut("room_area", h.get("room") + "室" + h.get("hall") + "厅 " + h.get("area") + "㎡")
				.fluentPut("avg_price", v.get("avg_price")).fluentPut("price", v.get("price")).fluentPut("unit", v.get("unit"))
				.fluentPut("direction", h.get("towards")).fluentPut("decoration", h.get("decoration"))
				.fluentPut("room", h.getString("room")).fluentPut("living_room", h.getString("hall"))
				.fluentPut("washroom", h.getString("washroom")).fluentPut("rent_price", sale ? null : v.get("price"))
				.fluentPut("if_favorite", has(r, "favorite", type, id) ? "1" : "0").fluentPut("tag", v.get("tag"))
				.fluentPut("extra", extras).fluentPut("userInfo", agent(f.getString("agent_id"), r));
		JSONArray images = new JSONArray(), visits = new JSONArray();
		for (Object p : photos(id, f, r))
			images.add(new JSONObject(true).fluentPut("image_type", ((JSONObject) p).get("type"))
					.fluentPut("small_url", ((JSONObject) p).get("thumb")).fluentPut("url", ((JSONObject) p).get("origin")));
		for (Object o : arr(f, "visits"))
			visits.add(new JSONObject(true).fluentPut("create_time", ((JSONObject) o).get("date"))
					.fluentPut("userInfo", agent(((JSONObject) o).getString("agent_id"), r)));
		JSONObject community = new JSONObject(true).fluentPut("community_id", h.get("community_id"))
				.fluentPut("community_name", h.get("community")).fluentPut("latitude", h.get("latitude"))
				.fluentPut("longitude", h.get("longitude"))
				.fluentPut("extra", new JSONArray(List.of(extra("区域", h.get("district"), "商圈", h.get("biz_area")))));
		return new JSONObject(true).fluentPut("house", house)
				.fluentPut("description", new JSONObject().fluentPut("content", f.getString("description")))
				.fluentPut("priceList", prices(f)).fluentPut("followVisit", visits).fluentPut("roomImage", images)
				.fluentPut("communityInfo", community);
	}

	/** Fields common to HouseBuyDetailEntity and HouseRentDetailEntity. */
	private JSONObject detailBase(String type, JSONObject h, Req r) {
		String id = h.getString("id");
		JSONArray recommend = new JSONArray();
		for (JSONObject o : kind(type))
			if (!o.getString("id").equals(id) && o.getString("city_id").equals(h.getString("city_id")) && recommend.size() < 3)
				recommend.add(view(type, o, r));
		mark(r, "browse", type, id, true);
		return new JSONObject(true).fluentPut("id", id).fluentPut("community", h.get("community"))
				.fluentPut("community_id", h.get("community_id")).fluentPut("city_id", h.get("city_id"))
				.fluentPut("city_name", h.get("city_name")).fluentPut("district_name", h.get("district"))
				.fluentPut("region", h.get("biz_area")).fluentPut("area", h.getString("area"))
				.fluentPut("room", h.getString("room")).fluentPut("living_room", h.getString("hall"))
				.fluentPut("washroom", h.getString("washroom")).fluentPut("direction", h.get("towards"))
				.fluentPut("floor", h.get("floor")).fluentPut("decoration", h.get("decoration")).fluentPut("purpose", "住宅")
				.fluentPut("is_favorite", has(r, "favorite", type, id) ? 1 : 0).fluentPut("is_new", 0).fluentPut("if_deleted", 0)
				.fluentPut("photos", photos(id, facts(id), r)).fluentPut("recommend_house", recommend);
	}

	private JSONObject buyDetail(Req r, JSONObject h) {
		JSONArray visits = new JSONArray();
		for (Object o : arr(facts(h.getString("id")), "visits")) {
			JSONObject a = agents.get(((JSONObject) o).getString("agent_id"));
			visits.add(new JSONObject(true).fluentPut("agent_id", Integer.parseInt(a.getString("id")))
					.fluentPut("agent_name", a.get("name")).fluentPut("see_time", seconds(((JSONObject) o).getString("date"))));
		}
		return detailBase("sale", h, r).fluentPut("sale_price", h.getString("price")).fluentPut("unit_price", h.getString("unit_price"))
				.fluentPut("avg_price_diff", String.valueOf(h.getLongValue("unit_price") - h.getLongValue("avg_price")))
				.fluentPut("built_year", h.getString("built_year")).fluentPut("visit_list", visits).fluentPut("is_reservation", 0)
				.fluentPut("rpt_trend", MapApi.rptTrend(store, h.getString("community_id")))
				.fluentPut("community_house_count", houses.sale.stream()
						.filter(o -> o.getString("community_id").equals(h.getString("community_id"))).count());
	}

	private JSONObject rentDetail(Req r, JSONObject h) {
		JSONArray agent = new JSONArray();
		JSONObject a = agent(facts(h.getString("id")).getString("agent_id"), r);
		if (a != null) agent.add(a);
		return detailBase("rent", h, r).fluentPut("rent_price", h.getString("rent")).fluentPut("agent", agent);
	}

	/** NewHouseDetailEntity: the project, its photos, house types (two per project) and location. */
	private JSONObject newHouseDetail(Req r) {
		String id = r.str("id");
		JSONObject n = house("new", id), v = houses.newView(n, r);
		mark(r, "browse", "new", id, true);
		JSONArray images = new JSONArray(), types = new JSONArray(), extras = new JSONArray();
		for (String t : new String[]{"效果图", "样板间"})
			images.add(new JSONObject(true).fluentPut("image_type", t).fluentPut("small_url", r.img("new" + id + t.hashCode()))
					.fluentPut("url", r.img("new" + id + t.hashCode())));
		for (String t : n.getString("area").split("-"))
			types.add(new JSONObject(true).fluentPut("house_type", t + "㎡").fluentPut("image_type", "户型图")
					.fluentPut("small_url", r.img("type" + id + t)).fluentPut("url", r.img("type" + id + t)));
		extras.add(extra("开发商", n.get("developer"), "开盘", n.get("open_time")));
		extras.add(extra("物业类型", n.get("property_type"), "产权", n.get("property_limit")));
		JSONObject house = new JSONObject(true).fluentPut("id", id).fluentPut("title", n.get("name"))
				.fluentPut("address", n.get("address")).fluentPut("decoration", n.get("decoration"))
				.fluentPut("unit_pay", n.getString("avg_price")).fluentPut("main_house_type", n.get("area") + "㎡")
				.fluentPut("preferential", n.get("selling_point")).fluentPut("if_favorite", has(r, "favorite", "new", id) ? "1" : "0")
				.fluentPut("tag", new JSONArray()).fluentPut("extra", extras);
		JSONObject community = new JSONObject(true).fluentPut("community_id", id).fluentPut("community_name", n.get("name"))
				.fluentPut("latitude", n.get("latitude")).fluentPut("longitude", n.get("longitude"));
		return new JSONObject(true).fluentPut("newhouse", house).fluentPut("newhouseimage", images)
				.fluentPut("housetype", types).fluentPut("communityInfo", community).fluentPut("phone", v.get("phone"));
	}

	/** HouseNewDetailEntity (the older new-house page): the project with photos grouped by type. */
	private JSONObject houseNewDetail(Req r) {
		String id = r.str("id");
		JSONObject n = house("new", id);
		mark(r, "browse", "new", id, true);
		JSONArray photos = new JSONArray();
		for (String t : new String[]{"效果图", "样板间"})
			photos.add(new JSONObject(true).fluentPut("type", t)
					.fluentPut("photo_url", new JSONArray(List.of(r.img("new" + id + t.hashCode())))));
		return houses.newView(n, r).fluentPut("uid", id).fluentPut("photos", photos).fluentPut("photo_count", "2")
				.fluentPut("families", new JSONArray()).fluentPut("project_introduce", n.get("name") + "，" + n.get("selling_point"))
				.fluentPut("building_area", n.get("total_area")).fluentPut("property_fee", n.get("property_fee"))
				.fluentPut("focused", has(r, "favorite", "new", id) ? 1 : 0);
	}

	/**
	 * DealHouseDetailEntity: the deal's figures, the agent of its biz area, photos, and the latest other
	 * deal of the city with as many rooms (同户型), and how many deals of the city have that many rooms.
	 */
	private JSONObject dealDetail(Req r) {
		JSONObject deal = null;
		for (JSONObject o : houses.deals) if (o.getString("id").equals(r.str("id"))) deal = o;
		if (deal == null) throw new Routes.ApiError(-2, "成交记录不存在");
		JSONObject similar = null, agent = null;
		int same = 0;
		for (JSONObject o : houses.deals)
			if (o.getString("city_id").equals(deal.getString("city_id")) && o.getIntValue("room") == deal.getIntValue("room")) {
				same++;
				if (o != deal && (similar == null || o.getString("date").compareTo(similar.getString("date")) > 0)) similar = o;
			}
		for (Map.Entry<String, JSONObject> a : agents.entrySet())
			if (agent == null && deal.getString("biz_area_id").equals(a.getValue().getString("biz_area_id"))) agent = agent(a.getKey(), r);
		JSONArray images = new JSONArray();
		for (String t : new String[]{"客厅", "卧室"})
			images.add(new JSONObject(true).fluentPut("image_type", t).fluentPut("small_url", r.img("deal" + deal.get("id") + t.hashCode()))
					.fluentPut("url", r.img("deal" + deal.get("id") + t.hashCode())));
		JSONArray extra = new JSONArray();
		extra.add(new JSONObject(true).fluentPut("type", 2).fluentPut("key1", "成交日期").fluentPut("value1", deal.get("date"))
				.fluentPut("key2", "朝向").fluentPut("value2", deal.get("towards")));
		extra.add(new JSONObject(true).fluentPut("type", 1).fluentPut("key1", "楼层").fluentPut("value1", deal.get("floor")));
		JSONObject info = new JSONObject(true).fluentPut("payment", deal.get("price") + "万").fluentPut("unit_price", deal.get("unit_price") + "元/㎡")
				.fluentPut("room_area", deal.get("community") + " " + deal.get("room") + "室" + deal.get("hall") + "厅 " + deal.get("area") + "㎡")
				.fluentPut("userInfo", agent).fluentPut("extra", extra);
		return new JSONObject(true).fluentPut("deal", info).fluentPut("similar_house", houses.dealView(similar == null ? deal : similar, r))
				.fluentPut("roomImage", images).fluentPut("similar_house_num", String.valueOf(same));
	}

	/** CommunityDetailEntity with its sale and rent houses and photos. */
	private JSONObject communityDetail(Req r) {
		String cid = r.str("community_id");
		JSONObject c = null;
		for (JSONObject o : r.store.list("communities")) if (o.getString("id").equals(cid)) c = o;
		if (c == null) throw new Routes.ApiError(-2, "小区不存在");
		JSONArray sale = new JSONArray(), rent = new JSONArray(), photos = new JSONArray();
		JSONObject any = null;
		for (JSONObject h : houses.sale) if (h.getString("community_id").equals(cid)) { sale.add(houses.saleView(h, r)); any = h; }
		for (JSONObject h : houses.rent) if (h.getString("community_id").equals(cid)) { rent.add(houses.rentView(h, r)); any = h; }
		for (String t : new String[]{"外景", "楼栋"})
			photos.add(new JSONObject(true).fluentPut("type", t).fluentPut("thumb", r.img("community" + cid + t.hashCode()))
					.fluentPut("origin", r.img("community" + cid + t.hashCode())));
		return new JSONObject(true).fluentPut("community_id", cid).fluentPut("community_name", c.get("name"))
				.fluentPut("city_id", c.get("city_id")).fluentPut("city_name", any == null ? null : any.get("city_name"))
				.fluentPut("district_name", any == null ? null : any.get("district"))
				.fluentPut("biz_area_name", any == null ? null : any.get("biz_area")).fluentPut("built_year", c.getString("built_year"))
				.fluentPut("average_price", c.getString("avg_price")).fluentPut("latitude", c.get("latitude"))
				.fluentPut("longitude", c.get("longitude")).fluentPut("sale_house_count", String.valueOf(sale.size()))
				.fluentPut("rent_house_count", String.valueOf(rent.size())).fluentPut("photos", photos)
				.fluentPut("sale_house_list", sale).fluentPut("rent_house_list", rent);
	}
}
