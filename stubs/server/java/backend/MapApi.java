// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map and market endpoints (server.md §3 C, O): house bubbles of the map search (customer/areamap),
 * market trends (customer/market) and area reference prices (customer/referPriceList), all computed
 * from the house, deal and community data.
 */
final class MapApi {
	private static final String[] MONTH_COLORS = {"#E94B3C", "#3DA4F5"};

	private final Store store;
	/** district, biz area and community records by id: id, name, city_id, district_id, biz_area_id, latitude, longitude. */
	private final Map<String, JSONObject> places = new LinkedHashMap<>();

	private MapApi(Store store) {
		this.store = store;
		for (JSONObject c : store.list("cities"))
			for (Object o : c.getJSONArray("districts")) {
				JSONObject d = (JSONObject) o;
				places.put("d" + d.get("district_id"), place(d.get("district_id"), d.get("district"), c.get("id"), d, d));
				for (Object b : d.getJSONArray("biz_area")) {
					JSONObject bj = (JSONObject) b;
					places.put("b" + bj.get("biz_area_id"), place(bj.get("biz_area_id"), bj.get("biz_area"), c.get("id"), d, bj)
							.fluentPut("biz_area_id", bj.get("biz_area_id")));
				}
			}
		for (JSONObject c : store.list("communities"))
			places.put("c" + c.get("id"), place(c.get("id"), c.get("name"), c.get("city_id"), c, c)
					.fluentPut("biz_area_id", c.get("biz_area_id")).fluentPut("avg_price", c.get("avg_price")));
	}

	private static JSONObject place(Object id, Object name, Object city, JSONObject district, JSONObject at) {
		return new JSONObject(true).fluentPut("id", String.valueOf(id)).fluentPut("name", name)
				.fluentPut("city_id", String.valueOf(city)).fluentPut("district_id", String.valueOf(district.get("district_id")))
				.fluentPut("latitude", at.getString("latitude")).fluentPut("longitude", at.getString("longitude"));
	}

	static void register(Routes routes, Store store) {
		MapApi m = new MapApi(store);
		routes.add("customer/areamap", m::areaMap).add("customer/market", m::market)
				.add("customer/referPriceList", m::referPriceList);
	}

	/** Map level of a zoom, the client's rule (MapUtil.getTypeFromZoom): 17+ community, 14+ region, else district. */
	static String level(double zoom) {
		return zoom >= 17 ? "community" : zoom >= 14 ? "region" : "district";
	}

	/** A house with its community's place fields; price is the sale price (万) or the rent. */
	private List<JSONObject> houses(String file, String city) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject h : store.list(file)) {
			JSONObject c = places.get("c" + h.get("community_id"));
			if (c != null && (city == null || city.equals(c.getString("city_id"))))
				out.add(new JSONObject(true).fluentPut("community_id", c.get("id")).fluentPut("district_id", c.get("district_id"))
						.fluentPut("biz_area_id", c.get("biz_area_id")).fluentPut("room", h.get("room"))
						.fluentPut("area", h.get("area")).fluentPut("price", h.containsKey("rent") ? h.get("rent") : h.get("price"))
						.fluentPut("date", h.get("date")).fluentPut("unit_price", h.containsKey("rent") ? null
								: Math.round(h.getDoubleValue("price") * 10000 / h.getDoubleValue("area"))));
		}
		return out;
	}

	/**
	 * Bubbles of the device's city at the level of {@code zoom}: one per district, biz area or community
	 * holding matching houses of {@code type} (sale|rent), with their count; the filters districtid,
	 * bizareaid, room, area and saleprice ("a;b" ranges as in the lists) and, when given, the bounds
	 * min/max_longitude/latitude (a bubble inside them).
	 */
	private JSONObject areaMap(Req r) {
		String level = level(Query.num(r.str("zoom")) > 0 ? Query.num(r.str("zoom")) : 12);
		String key = level.equals("community") ? "community_id" : level.equals("region") ? "biz_area_id" : "district_id";
		String prefix = key.substring(0, 1);
		Map<String, Integer> counts = new LinkedHashMap<>();
		Map<String, String> fields = Map.of("districtid", "district_id", "bizareaid", "biz_area_id", "room", "room",
				"area", "area", "saleprice", "price");
		for (JSONObject h : houses(r.str("type").equals("rent") ? "rent_houses" : "sale_houses", StartApi.cityId(r))) {
			boolean ok = true;
			for (Map.Entry<String, String> f : fields.entrySet()) {
				String v = r.str(f.getKey());
				if (!(f.getKey().endsWith("id") ? Query.anyId(v) : v.isEmpty())
						&& !Query.matches(v, h.get(f.getValue()), Double.MAX_VALUE)) ok = false;
			}
			if (ok) counts.merge(h.getString(key), 1, Integer::sum);
		}
		double[] lng = {Query.num(r.str("min_longitude")), Query.num(r.str("max_longitude"))};
		double[] lat = {Query.num(r.str("min_latitude")), Query.num(r.str("max_latitude"))};
		boolean bounded = !Double.isNaN(lng[0] + lng[1] + lat[0] + lat[1]) && lng[0] != lng[1];
		JSONArray data = new JSONArray();
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			JSONObject p = places.get(prefix + e.getKey());
			double x = Query.num(p.get("longitude")), y = Query.num(p.get("latitude"));
			if (bounded && (x < Math.min(lng[0], lng[1]) || x > Math.max(lng[0], lng[1])
					|| y < Math.min(lat[0], lat[1]) || y > Math.max(lat[0], lat[1]))) continue;
			data.add(new JSONObject(true).fluentPut("id", p.get("id")).fluentPut("name", p.get("name"))
					.fluentPut("latitude", p.get("latitude")).fluentPut("longitude", p.get("longitude"))
					.fluentPut("house_count", String.valueOf(e.getValue())));
		}
		return new JSONObject(true).fluentPut("type", level).fluentPut("data", data);
	}

	private static long avg(List<JSONObject> hs, long otherwise) {
		return hs.isEmpty() ? otherwise : Math.round(hs.stream().mapToLong(h -> h.getLongValue("unit_price")).average().orElse(0));
	}

	/** Reference price of a place: its communities' listed average prices. */
	private long referPrice(String id, String field) {
		return Math.round(places.values().stream().filter(p -> p.containsKey("avg_price") && id.equals(p.getString(field)))
				.mapToLong(p -> p.getLongValue("avg_price")).average().orElse(0));
	}

	/** name, unit_price and the change of the listed (sale) average against the reference price. */
	private static JSONObject price(Object name, long refer, long listed) {
		double rate = refer == 0 ? 0 : (listed - refer) * 100.0 / refer;
		return new JSONObject(true).fluentPut("name", name).fluentPut("unit_price", String.valueOf(refer))
				.fluentPut("price_direction", rate >= 0 ? "up" : "down").fluentPut("price_rate", String.format("%.1f", Math.abs(rate)))
				.fluentPut("shadow_rate", String.valueOf(Math.round(Math.min(100, Math.abs(rate) * 5))));
	}

	/**
	 * HangqingEntity of a community (community_id) or else of the device's city: the month of the latest
	 * deal, its reference price, deal counts, the district prices (refer), the communities whose listings
	 * rise or fall against their reference, and six-month charts of deal and listing prices (all rooms,
	 * 1, 2, 3 rooms) and of new listings per month and per day.
	 */
	private JSONObject market(Req r) {
		JSONObject community = places.get("c" + r.str("community_id"));
		String city = community != null ? community.getString("city_id") : StartApi.cityId(r);
		String zone = community != null ? community.getString("name") : StartApi.city(store, city).getString("name");
		List<JSONObject> sale = houses("sale_houses", city), deals = houses("deals", city);
		if (community != null) {
			sale.removeIf(h -> !community.get("id").equals(h.get("community_id")));
			deals.removeIf(h -> !community.get("id").equals(h.get("community_id")));
		}
		String last = houses("deals", city).stream().map(h -> h.getString("date")).max(String::compareTo).orElse("2024-01-01");
		int year = Integer.parseInt(last.substring(0, 4)), month = Integer.parseInt(last.substring(5, 7));
		List<String> months = new ArrayList<>();
		for (int i = 5; i >= 0; i--) {
			int m = (year * 12 + month - 1 - i);
			months.add(String.format("%d-%02d", m / 12, m % 12 + 1));
		}
		long refer = community != null ? community.getLongValue("avg_price") : referPrice(city, "city_id");
		JSONArray districts = new JSONArray(), rise = new JSONArray(), fall = new JSONArray();
		for (JSONObject p : places.values()) {
			if (!city.equals(p.getString("city_id"))) continue;
			if (p.containsKey("avg_price")) {
				List<JSONObject> own = new ArrayList<>(houses("sale_houses", city));
				own.removeIf(h -> !p.get("id").equals(h.get("community_id")));
				JSONObject row = price(p.get("name"), p.getLongValue("avg_price"), avg(own, p.getLongValue("avg_price")));
				(row.getString("price_direction").equals("up") ? rise : fall).add(row);
			} else if (!p.containsKey("biz_area_id") && referPrice(p.getString("id"), "district_id") > 0) {
				List<JSONObject> own = new ArrayList<>(houses("sale_houses", city));
				own.removeIf(h -> !p.get("id").equals(h.get("district_id")));
				long ref = referPrice(p.getString("id"), "district_id");
				districts.add(price(p.get("name"), ref, avg(own, ref)));
			}
		}
		JSONObject market = new JSONObject(true);
		String[] rooms = {"all", "one_room", "two_room", "three_room"};
		for (int room = 0; room < rooms.length; room++) {
			int n = room;
			List<JSONObject> ds = new ArrayList<>(deals), ss = new ArrayList<>(sale);
			if (n > 0) {
				ds.removeIf(h -> h.getIntValue("room") != n);
				ss.removeIf(h -> h.getIntValue("room") != n);
			}
			market.put("price_market_" + rooms[room], chart(months, new String[]{"成交均价", "挂牌均价"},
					new List[]{ds, ss}, refer, true));
		}
		market.put("remand_market_month", chart(months, new String[]{"新增房源"}, new List[]{sale}, 0, false));
		List<String> days = new ArrayList<>();
		for (int d = 1; d <= 7; d++) days.add(String.format("%s-%02d", months.get(5), d * 4));
		market.put("remand_market_day", chart(days, new String[]{"新增房源"}, new List[]{sale}, 0, false));
		return new JSONObject(true).fluentPut("zone_name", zone).fluentPut("month", year + "年" + month + "月")
				.fluentPut("unit_price", String.valueOf(refer)).fluentPut("unit_price_desc", "元/㎡")
				.fluentPut("price_direction", "up").fluentPut("deal_num", String.valueOf(deals.size()))
				.fluentPut("ninety_day_deal_num", String.valueOf(deals.stream().filter(h -> months.subList(3, 6)
						.contains(h.getString("date").substring(0, 7))).count()))
				.fluentPut("visit_num", String.valueOf(sale.size() * 3)).fluentPut("client_house_add_rate",
						String.valueOf(sale.size())).fluentPut("refer", districts).fluentPut("rise_price", rise)
				.fluentPut("fall_price", fall).fluentPut("market", market);
	}

	/**
	 * RepTrend of a house detail (rpt_trend): the six months up to the city's latest deal ("M月") and the
	 * average total price (万) per month of the community's listings (挂牌均价) and deals (成交均价), each
	 * month without one keeping the month before (first the average of all of them).
	 */
	static JSONObject rptTrend(Store store, String communityId) {
		MapApi m = new MapApi(store);
		JSONObject c = m.places.get("c" + communityId);
		if (c == null) return null;
		List<JSONObject> all = m.houses("deals", c.getString("city_id"));
		String last = all.stream().map(h -> h.getString("date")).max(String::compareTo).orElse("2024-01-01");
		int year = Integer.parseInt(last.substring(0, 4)), month = Integer.parseInt(last.substring(5, 7));
		JSONArray cols = new JSONArray(), trend = new JSONArray();
		for (String[] line : new String[][] {{"挂牌均价", "sale_houses"}, {"成交均价", "deals"}}) {
			List<JSONObject> hs = m.houses(line[1], c.getString("city_id"));
			hs.removeIf(h -> !c.get("id").equals(h.get("community_id")));
			double prev = hs.stream().mapToDouble(h -> h.getDoubleValue("price")).average().orElse(0);
			JSONArray values = new JSONArray();
			cols.clear();
			for (int i = 5; i >= 0; i--) {
				int mo = year * 12 + month - 1 - i;
				String key = String.format("%d-%02d", mo / 12, mo % 12 + 1);
				cols.add((mo % 12 + 1) + "月");
				prev = hs.stream().filter(h -> h.getString("date") != null && h.getString("date").startsWith(key))
						.mapToDouble(h -> h.getDoubleValue("price")).average().orElse(prev);
				values.add(Math.round(prev * 10) / 10.0);
			}
			trend.add(new JSONObject(true).fluentPut("title", line[0]).fluentPut("data", values));
		}
		return new JSONObject(true).fluentPut("title-x", cols).fluentPut("trend", trend);
	}

	/**
	 * MarketChildEntity: cols (the periods, shown as "M月" or "d日") and one line per list; prices are the
	 * average unit price of the period (else the last one, first the reference), counts the houses dated
	 * in the period (a period's key prefixes the date).
	 */
	@SuppressWarnings("unchecked")
	private static JSONObject chart(List<String> periods, String[] titles, List[] lists, long refer, boolean prices) {
		JSONArray cols = new JSONArray(), lines = new JSONArray();
		for (String p : periods) cols.add(p.length() > 7 ? Integer.parseInt(p.substring(8)) + "日" : Integer.parseInt(p.substring(5)) + "月");
		double max = 0;
		for (int i = 0; i < titles.length; i++) {
			JSONArray values = new JSONArray();
			long prev = refer;
			for (String p : periods) {
				List<JSONObject> in = new ArrayList<>((List<JSONObject>) lists[i]);
				in.removeIf(h -> h.getString("date") == null || !h.getString("date").startsWith(p));
				long v = prices ? (prev = avg(in, prev)) : in.size();
				max = Math.max(max, v);
				values.add(String.valueOf(v));
			}
			lines.add(new JSONObject(true).fluentPut("title", titles[i]).fluentPut("color", MONTH_COLORS[i % 2]).fluentPut("values", values));
		}
		return new JSONObject(true).fluentPut("cols", cols).fluentPut("date", lines).fluentPut("max", Math.max(max, 1));
	}

	/**
	 * AreaAverageListEntity: the reference prices under zone_name: a city's districts, a district's biz
	 * areas, each with the change of its listed (sale) average against it, as the market's district rows
	 * (month is the label the client shows; the prices do not depend on it).
	 */
	private JSONObject referPriceList(Req r) {
		String zone = r.str("zone_name");
		JSONObject city = StartApi.city(store, zone);
		JSONObject district = places.values().stream().filter(p -> zone.equals(p.get("name"))
				&& !p.containsKey("biz_area_id") && !p.containsKey("avg_price"))
				.findFirst().orElse(null);
		JSONArray data = new JSONArray();
		for (JSONObject p : places.values()) {
			boolean districtRow = city != null && !p.containsKey("biz_area_id") && !p.containsKey("avg_price")
					&& city.getString("id").equals(p.getString("city_id"));
			boolean bizRow = district != null && p.containsKey("biz_area_id") && !p.containsKey("avg_price")
					&& district.get("id").equals(p.get("district_id"));
			if (districtRow || bizRow) {
				String field = districtRow ? "district_id" : "biz_area_id";
				List<JSONObject> own = houses("sale_houses", p.getString("city_id"));
				own.removeIf(h -> !p.get("id").equals(h.get(field)));
				long ref = referPrice(p.getString("id"), field);
				if (ref > 0) data.add(price(p.get("name"), ref, avg(own, ref)));
			}
		}
		data.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("unit_price"), ((JSONObject) a).getLongValue("unit_price")));
		return new JSONObject(true).fluentPut("data", data);
	}
}
