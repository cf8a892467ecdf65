// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The owner's houses (per device and account, key "my_houses" → account → records; an account's records of
 * data/my_houses.json are copied in on its first use): publishing a sale house by the owner's form or from a
 * valuation house (data/valuation_houses.json), editing it, its price,
 * description, visiting hours and cancelling; the sale listings by status; the deal records of sold and
 * rented houses and the owner's rating of their agent (per device, "evaluations").
 * A record: id, type (售 | 租 | 已售 | 已租), status (listing status, 0 = waiting for an agent), community,
 * community_id, city_id, room_count, hall_count, washroom_count, area, direction, expect_price (万元),
 * rent_price (元/月), desc, visit_time ("0" or "n@HH:MM-HH:MM;…"), agent (agents.json id), deal {…}, account;
 * from a valuation also building_no, unit_no, room_no and valuation_house_uid.
 */
final class SaleApi {
	private static final AtomicInteger NEXT_ID = new AtomicInteger(8000);
	private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

	private SaleApi() {}

	static void register(Routes routes, Store store) {
		routes.add("customer/addSaleHouseByOwner", SaleApi::add)
				.add("customer/editSaleHouseInfo", SaleApi::edit)
				.add("customer/getSaleHouseInfoList", SaleApi::saleList)
				.add("customer/deleteSaleHouseInfo", r -> remove(r, find(r, r.str("id"))))
				.add("customer/myHouse", SaleApi::myHouses)
				.add("customer/myHouseDetail", SaleApi::detail)
				.add("customer/myHouseCancel", SaleApi::cancel)
				.add("customer/myHouseModifyDesc", r -> set(r, find(r, r.str("id")), "desc", r.str("content")))
				.add("customer/myHouseModifyPrice", SaleApi::modifyPrice)
				.add("customer/getVisitTime", SaleApi::visitTime)
				.add("customer/updateVisitTime", SaleApi::updateVisitTime)
				.add("customer/myHouseSaleDealNew", r -> deal(r, "已售"))
				.add("customer/myHouseRentDeal", r -> deal(r, "已租"))
				.add("customer/saleHouseFromValuationHouse", r -> fromValuation(r, false))
				.add("customer/addSaleHouseFromValuationHouse", r -> fromValuation(r, true))
				.add("customer/getEvaluation", SaleApi::evaluation)
				.add("customer/saveEvaluation", SaleApi::saveEvaluation);
	}

	private static Routes.ApiError fail(String desc) {
		return new Routes.ApiError(-1, desc);
	}

	/** The logged-in account of the device; -405 when none. */
	private static String owner(Req r) {
		JSONObject d = r.state();
		synchronized (d) {
			String a = d.getString("account");
			if (a == null) throw new Routes.ApiError(-405, "登录已失效，请重新登录");
			return a;
		}
	}

	/** The logged-in account's houses on the device, seeded with its records of data/my_houses.json. */
	private static JSONArray houses(Req r) {
		String account = owner(r);
		JSONObject d = r.state();
		synchronized (d) {
			if (d.getJSONObject("my_houses") == null) d.put("my_houses", new JSONObject(true));
			JSONArray a = d.getJSONObject("my_houses").getJSONArray(account);
			if (a == null) {
				a = new JSONArray();
				for (JSONObject h : r.store.list("my_houses"))
					if (account.equals(h.getString("account"))) a.add(JSON.parseObject(h.toJSONString()));
				d.getJSONObject("my_houses").put(account, a);
			}
			return a;
		}
	}

	private static JSONObject find(Req r, String id) {
		JSONArray all = houses(r);
		synchronized (r.state()) {
			for (int i = 0; i < all.size(); i++)
				if (all.getJSONObject(i).getString("id").equals(id)) return all.getJSONObject(i);
		}
		throw fail("房源不存在");
	}

	private static Object set(Req r, JSONObject h, String key, Object value) {
		synchronized (r.state()) {
			h.put(key, value);
		}
		return null;
	}

	private static Object remove(Req r, JSONObject h) {
		synchronized (r.state()) {
			houses(r).remove(h);
		}
		return null;
	}

	private static String count(Req r, String key, String what) {
		String v = r.str(key);
		if (!v.matches("\\d{1,2}")) throw fail("请填写" + what);
		return v;
	}

	private static String price(String v) {
		try {
			if (new BigDecimal(v).signum() > 0) return new BigDecimal(v).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			// refused below
		}
		throw fail("价格必须大于0");
	}

	private static String title(JSONObject h) {
		return h.getString("community") + " " + h.getString("room_count") + "室" + h.getString("hall_count") + "厅"
				+ h.getString("washroom_count") + "卫";
	}

	/** HouseSaleEntity of a record. */
	private static JSONObject saleEntity(JSONObject h) {
		return new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("uid", h.get("id")).fluentPut("community", h.get("community"))
				.fluentPut("room_count", h.getIntValue("room_count")).fluentPut("hall_count", h.getIntValue("hall_count"))
				.fluentPut("washroom_count", h.getIntValue("washroom_count")).fluentPut("expect_price", h.get("expect_price"))
				.fluentPut("building_no", h.getString("building_no") == null ? "" : h.get("building_no"))
				.fluentPut("unit_no", h.getString("unit_no") == null ? "" : h.get("unit_no"))
				.fluentPut("room_no", h.getString("room_no") == null ? "" : h.get("room_no"));
	}

	/** customer/addSaleHouseByOwner: a new listing, or already_added 1 with the same house already on sale. */
	private static Object add(Req r) {
		String account = owner(r);
		if (!r.has("community_id") || !r.has("community")) throw fail("请选择小区");
		String room = count(r, "room_count", "室"), hall = count(r, "hall_count", "厅"), wash = count(r, "washroom_count", "卫");
		String price = price(r.str("expect_price"));
		JSONArray all = houses(r);
		synchronized (r.state()) {
			for (int i = 0; i < all.size(); i++) {
				JSONObject h = all.getJSONObject(i);
				if ("售".equals(h.getString("type")) && r.str("community_id").equals(h.getString("community_id"))
						&& room.equals(h.getString("room_count")) && hall.equals(h.getString("hall_count"))
						&& wash.equals(h.getString("washroom_count")))
					return new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("already_added", 1)
							.fluentPut("detail", saleEntity(h));
			}
			JSONObject h = new JSONObject(true).fluentPut("account", account).fluentPut("id", String.valueOf(NEXT_ID.incrementAndGet())).fluentPut("type", "售")
					.fluentPut("status", 0).fluentPut("community", r.str("community")).fluentPut("community_id", r.str("community_id"))
					.fluentPut("city_id", r.str("city_id")).fluentPut("room_count", room).fluentPut("hall_count", hall)
					.fluentPut("washroom_count", wash).fluentPut("expect_price", price).fluentPut("desc", "")
					.fluentPut("visit_time", "0").fluentPut("create_time", System.currentTimeMillis() / 1000);
			all.add(0, h);
			return new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("already_added", 0);
		}
	}

	/**
	 * customer/saleHouseFromValuationHouse (check) and addSaleHouseFromValuationHouse (add), with the owner's valuation
	 * house uid, building_no, unit_no, room_no, expect_price and note: already_added 1 with the sale house (uid, detail,
	 * house: HouseSaleEntity) when that house is on sale already (from this valuation house, or the same community and
	 * numbers); otherwise already_added 0, and the add puts it on sale with the valuation house's facts.
	 */
	private static Object fromValuation(Req r, boolean add) {
		String account = owner(r);
		JSONObject v = null, c = null;
		for (JSONObject x : r.store.list("valuation_houses"))
			if (x.getString("uid").equals(r.str("uid")) && account.equals(x.getString("owner"))) v = x;
		if (v == null) throw fail("估价房源不存在");
		if (!r.has("building_no") || !r.has("room_no")) throw fail("请填写门牌号");
		for (JSONObject x : r.store.list("communities")) if (x.getString("name").equals(v.getString("community"))) c = x;
		JSONArray all = houses(r);
		synchronized (r.state()) {
			for (int i = 0; i < all.size(); i++) {
				JSONObject h = all.getJSONObject(i);
				if ("售".equals(h.getString("type")) && !h.getBooleanValue("cancelled") && (v.get("uid").equals(h.get("valuation_house_uid"))
						|| v.get("community").equals(h.get("community")) && r.str("building_no").equals(h.get("building_no"))
						&& r.str("unit_no").equals(h.getString("unit_no") == null ? "" : h.get("unit_no")) && r.str("room_no").equals(h.get("room_no"))))
					return new JSONObject(true).fluentPut("uid", h.get("id")).fluentPut("already_added", 1)
							.fluentPut("detail", saleEntity(h)).fluentPut("house", saleEntity(h));
			}
			if (!add) return new JSONObject(true).fluentPut("already_added", 0);
			JSONObject h = new JSONObject(true).fluentPut("account", account).fluentPut("id", String.valueOf(NEXT_ID.incrementAndGet()))
					.fluentPut("type", "售").fluentPut("status", 0).fluentPut("community", v.get("community"))
					.fluentPut("community_id", c == null ? "" : c.get("id")).fluentPut("city_id", c == null ? "" : c.get("city_id"))
					.fluentPut("room_count", v.getString("room_count")).fluentPut("hall_count", v.getString("hall_count"))
					.fluentPut("washroom_count", v.getString("washroom_count")).fluentPut("area", v.get("building_area"))
					.fluentPut("direction", v.get("towards")).fluentPut("expect_price", price(r.has("expect_price") ? r.str("expect_price") : v.getString("expect_price")))
					.fluentPut("desc", r.str("note")).fluentPut("visit_time", "0").fluentPut("create_time", System.currentTimeMillis() / 1000)
					.fluentPut("building_no", r.str("building_no")).fluentPut("unit_no", r.str("unit_no")).fluentPut("room_no", r.str("room_no"))
					.fluentPut("valuation_house_uid", v.get("uid"));
			all.add(0, h);
			return new JSONObject(true).fluentPut("uid", h.get("id")).fluentPut("already_added", 0)
					.fluentPut("detail", saleEntity(h)).fluentPut("house", saleEntity(h));
		}
	}

	/** customer/editSaleHouseInfo?uid&room_count&hall_count&washroom_count&expect_price. */
	private static Object edit(Req r) {
		JSONObject h = find(r, r.str("uid"));
		String room = count(r, "room_count", "室"), hall = count(r, "hall_count", "厅"), wash = count(r, "washroom_count", "卫");
		String price = price(r.str("expect_price"));
		synchronized (r.state()) {
			h.fluentPut("room_count", room).fluentPut("hall_count", hall).fluentPut("washroom_count", wash).put("expect_price", price);
		}
		return null;
	}

	private static JSONObject agent(Req r, JSONObject h) {
		for (JSONObject a : r.store.list("agents"))
			if (a.getString("id").equals(h.getString("agent"))) return a;
		return null;
	}

	/** AgentInfomationEntity of the record's agent, or null. */
	private static JSONObject agentInfo(Req r, JSONObject h) {
		JSONObject a = agent(r, h);
		return a == null ? null : new JSONObject(true).fluentPut("id", a.get("id")).fluentPut("username", a.get("name"))
				.fluentPut("tel", a.get("tel")).fluentPut("im", "a" + a.get("id")).fluentPut("avatar", r.img("agent" + a.get("id")));
	}

	/** customer/getSaleHouseInfoList?page&page_size: SaleHouseEntityV27 of the sale listings, newest first. */
	private static Object saleList(Req r) {
		JSONArray all = houses(r), in = new JSONArray();
		synchronized (r.state()) {
			for (int i = 0; i < all.size(); i++) {
				JSONObject h = all.getJSONObject(i);
				if (!h.getString("type").endsWith("售")) continue;
				JSONObject a = agent(r, h), e = new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("title", title(h))
						.fluentPut("community", h.get("community")).fluentPut("community_id", h.get("community_id"))
						.fluentPut("city_id", h.get("city_id")).fluentPut("room_count", h.get("room_count"))
						.fluentPut("hall_count", h.get("hall_count")).fluentPut("washroom_count", h.get("washroom_count"))
						.fluentPut("expect_price", h.get("expect_price")).fluentPut("status", h.getIntValue("status"))
						.fluentPut("type", "出售").fluentPut("house_id", h.get("house_id"))
						.fluentPut("create_time", h.getLongValue("create_time"));
				if (a != null)
					e.put("agent_info", new JSONObject(true).fluentPut("id", a.getIntValue("id")).fluentPut("user_name", a.get("name"))
							.fluentPut("im", "a" + a.get("id")));
				in.add(e);
			}
		}
		int size = r.num("page_size", 20), from = (r.num("page", 1) - 1) * size;
		JSONArray out = new JSONArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, in.size()); i++) out.add(in.get(i));
		return new JSONObject(true).fluentPut("data", out);
	}

	private static String shownPrice(JSONObject h) {
		return h.getString("type").endsWith("租") ? h.getString("rent_price") : h.getString("expect_price");
	}

	/** customer/myHouse: SaleHouseListEntity of every house of the owner. */
	private static Object myHouses(Req r) {
		JSONArray all = houses(r), out = new JSONArray();
		synchronized (r.state()) {
			for (int i = 0; i < all.size(); i++) {
				JSONObject h = all.getJSONObject(i);
				boolean rent = h.getString("type").endsWith("租");
				out.add(new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("type", h.get("type")).fluentPut("title", title(h))
						.fluentPut("community", h.get("community")).fluentPut("room", h.get("room_count"))
						.fluentPut("living_room", h.get("hall_count")).fluentPut("washroom", h.get("washroom_count"))
						.fluentPut("area", h.getString("area") == null ? "" : h.get("area"))
						.fluentPut("direction", h.getString("direction") == null ? "" : h.get("direction"))
						.fluentPut("price", shownPrice(h)).fluentPut("unit", rent ? "元/月" : "万").fluentPut("city_id", h.get("city_id"))
						.fluentPut("cover_image_url", ""));
			}
		}
		return new JSONObject(true).fluentPut("data", out);
	}

	/** customer/myHouseDetail?type&id: SaleHouseDetailEntity. */
	private static Object detail(Req r) {
		JSONObject h = find(r, r.str("id"));
		synchronized (r.state()) {
			boolean rent = "rent".equals(r.str("type"));
			JSONArray extra = new JSONArray();
			extra.add(new JSONObject(true).fluentPut("type", 2).fluentPut("key1", "户型")
					.fluentPut("value1", h.get("room_count") + "室" + h.get("hall_count") + "厅" + h.get("washroom_count") + "卫")
					.fluentPut("key2", "小区").fluentPut("value2", h.get("community")));
			JSONObject house = new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("title", title(h))
					.fluentPut("price", shownPrice(h)).fluentPut("unit", rent ? "元/月" : "万").fluentPut("type", rent ? "rent" : "sale")
					.fluentPut("room", h.get("room_count")).fluentPut("living_room", h.get("hall_count"))
					.fluentPut("washroom", h.get("washroom_count")).fluentPut("extra", extra).fluentPut("userInfo", agentInfo(r, h));
			String status = h.getBooleanValue("cancelled") ? (rent ? "已取消出租" : "已取消出售") : "";
			// The photos submitted for the house (EntrustApi's myHouseModifyImage), shown as waiting for review.
			JSONObject sent = r.state().getJSONObject("house_images");
			JSONArray photos = new JSONArray();
			if (sent != null && sent.getJSONArray(r.str("id")) != null)
				for (Object v : sent.getJSONArray(r.str("id"))) photos.add(new JSONObject(true).fluentPut("value", v).fluentPut("url", r.img(v.toString())));
			return new JSONObject(true).fluentPut("house", house)
					.fluentPut("description", new JSONObject(true).fluentPut("content", h.getString("agent_desc") == null ? "" : h.get("agent_desc")))
					.fluentPut("modify", new JSONObject(true).fluentPut("desc", h.get("desc")).fluentPut("img", photos.isEmpty() ? "" : photos.size() + "张图片审核中")
							.fluentPut("price", h.getString("price_log") == null ? "" : h.get("price_log")).fluentPut("status", status)
							.fluentPut("img_data", photos))
					.fluentPut("communityInfo", new JSONObject(true).fluentPut("community_id", h.get("community_id"))
							.fluentPut("community_name", h.get("community")))
					.fluentPut("followVisit", new JSONArray()).fluentPut("priceList", new JSONArray()).fluentPut("roomImage", new JSONArray());
		}
	}

	private static Object cancel(Req r) {
		JSONObject h = find(r, r.str("id"));
		if (h.getString("type").startsWith("已")) throw fail("已成交的房源不能取消");
		return set(r, h, "cancelled", true);
	}

	/** customer/myHouseModifyPrice?id&sale_price | rent_price. */
	private static Object modifyPrice(Req r) {
		JSONObject h = find(r, r.str("id"));
		boolean rent = r.has("rent_price");
		if (!rent && !r.has("sale_price")) throw fail("请输入价格");
		String key = rent ? "rent_price" : "expect_price", price = price(r.str(rent ? "rent_price" : "sale_price"));
		synchronized (r.state()) {
			h.put("price_log", "价格由" + h.getString(key) + "改为" + price + (rent ? "元/月" : "万"));
			h.put(key, price);
		}
		return null;
	}

	/** customer/getVisitTime?id: WarpVisitTime, one entry per weekday ("0" = no visits that day). */
	private static Object visitTime(Req r) {
		JSONObject h = find(r, r.str("id"));
		String[] times = new String[7];
		synchronized (r.state()) {
			for (String part : h.getString("visit_time").split(";")) {
				int at = part.indexOf('@');
				if (at > 0) times[Integer.parseInt(part.substring(0, at)) - 1] = part.substring(at + 1);
			}
		}
		JSONArray out = new JSONArray();
		for (int i = 0; i < 7; i++)
			out.add(new JSONObject(true).fluentPut("day", DAYS[i]).fluentPut("time", times[i] == null ? "0" : times[i]));
		return new JSONObject(true).fluentPut("unset", "0".equals(h.getString("visit_time")) ? 1 : 0).fluentPut("visit_time", out);
	}

	/** customer/updateVisitTime?uid&visit_time ("0", or "n@HH:MM-HH:MM" joined by ';', n = 1..7). */
	private static Object updateVisitTime(Req r) {
		JSONObject h = find(r, r.str("uid"));
		String v = r.str("visit_time");
		if (!v.equals("0") && !v.matches("[1-7]@\\d\\d:\\d\\d-\\d\\d:\\d\\d(;[1-7]@\\d\\d:\\d\\d-\\d\\d:\\d\\d)*"))
			throw fail("看房时间格式错误");
		return set(r, h, "visit_time", v);
	}

	/** MyCompletedHouseEntity (已售) or MyRentHouseDetailEntity (已租) of the house's deal. */
	private static Object deal(Req r, String type) {
		JSONObject h = find(r, r.str("id"));
		if (!type.equals(h.getString("type"))) throw fail("该房源尚未成交");
		synchronized (r.state()) {
			JSONObject d = h.getJSONObject("deal"), out = new JSONObject(true).fluentPut("deal_id", d.get("deal_id"))
					.fluentPut("payment", d.get("payment")).fluentPut("title", title(h)).fluentPut("userInfo", agentInfo(r, h));
			if (type.equals("已售")) return out.fluentPut("transfer", d.get("transfer"));
			return out.fluentPut("complete_date", d.get("complete_date")).fluentPut("rent_end", d.get("rent_end"))
					.fluentPut("houseInfo", new JSONObject(true).fluentPut("title", title(h)).fluentPut("room", h.get("room_count"))
							.fluentPut("living_room", h.get("hall_count")).fluentPut("washroom", h.get("washroom_count"))
							.fluentPut("area", h.get("area")).fluentPut("direction", h.get("direction"))
							.fluentPut("floor", d.get("floor")).fluentPut("top_floor", d.get("top_floor"))
							.fluentPut("purpose", d.get("purpose")).fluentPut("rent_price", h.get("rent_price")));
		}
	}

	private static JSONObject evaluations(Req r) {
		JSONObject s = r.state();
		synchronized (s) {
			JSONObject e = s.getJSONObject("evaluations");
			if (e == null) s.put("evaluations", e = new JSONObject(true));
			return e;
		}
	}

	/** customer/getEvaluation?type ("deal:<id>" | "visit:<id>"): CommentInfoEntity, empty scores when not yet rated. */
	private static Object evaluation(Req r) {
		owner(r);
		JSONObject e = evaluations(r).getJSONObject(r.str("type"));
		return e != null ? e : new JSONObject(true).fluentPut("desc", "请对本次服务的经纪人作出评价").fluentPut("score_knowledge", "0");
	}

	/** customer/saveEvaluation?type&user_id&content&score_knowledge&score_speed&score_attitude (scores 1..5). */
	private static Object saveEvaluation(Req r) {
		owner(r);
		if (!r.has("type") || !r.has("user_id")) throw fail("评价对象不存在");
		JSONObject e = new JSONObject(true).fluentPut("user_id", r.str("user_id")).fluentPut("content", r.str("content"))
				.fluentPut("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		for (String k : new String[]{"score_knowledge", "score_speed", "score_attitude"}) {
			if (!r.str(k).matches("[1-5]")) throw fail("请为经纪人打分");
			e.put(k, r.str(k));
		}
		JSONObject all = evaluations(r);
		synchronized (r.state()) {
			if (all.containsKey(r.str("type"))) throw fail("您已评价过");
			all.put(r.str("type"), e);
		}
		return null;
	}
}
