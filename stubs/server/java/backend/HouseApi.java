// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Listing endpoints (server.md §3 C, D, E, F, G): sale, rent, new-house and deal lists with the
 * client's filters, and community autocomplete. Records from the data files are joined once with their
 * community and area (city/district/biz area names, coordinates) and rendered per request, so image
 * URLs carry the port the request came in on.
 */
final class HouseApi {
	private static final Map<String, String> TAG_COLORS =
			Map.of("满五唯一", "#FF8A00", "学区房", "#3DA4F5", "近地铁", "#2DBE60", "独家", "#E94B3C");
	private static final String[] CN = {"零", "一", "二", "三", "四", "五", "六"};

	private final Store store;
	private final Map<String, Double> caps;
	private final Map<String, JSONObject> areas = new HashMap<>(), communities = new LinkedHashMap<>();
	final List<JSONObject> sale, rent, news, deals;

	HouseApi(Store store) {
		this.store = store;
		caps = StartApi.caps(store);
		for (JSONObject c : store.list("cities"))
			for (Object d : c.getJSONArray("districts"))
				for (Object b : ((JSONObject) d).getJSONArray("biz_area")) {
					JSONObject dj = (JSONObject) d, bj = (JSONObject) b;
					areas.put(bj.getString("biz_area_id"), new JSONObject().fluentPut("city_id", c.get("id"))
							.fluentPut("city_name", c.get("name")).fluentPut("district_id", dj.get("district_id"))
							.fluentPut("district", dj.get("district")).fluentPut("biz_area_id", bj.get("biz_area_id"))
							.fluentPut("biz_area", bj.get("biz_area")).fluentPut("latitude", bj.get("latitude"))
							.fluentPut("longitude", bj.get("longitude")));
				}
		for (JSONObject c : store.list("communities")) {
			JSONObject j = joined(c, null);
			j.putAll(new JSONObject().fluentPut("community_id", c.get("id")).fluentPut("community", c.get("name"))
					.fluentPut("latitude", c.get("latitude")).fluentPut("longitude", c.get("longitude")));
			communities.put(c.getString("id"), j);
		}
		sale = join("sale_houses");
		rent = join("rent_houses");
		deals = join("deals");
		news = new ArrayList<>();
		for (JSONObject n : store.list("new_houses")) news.add(joined(n, areas.get(n.getString("biz_area_id"))));
		for (JSONObject s : sale) s.put("unit_price", Math.round(s.getDoubleValue("price") * 10000 / s.getDoubleValue("area")));
		for (JSONObject d : deals) d.put("unit_price", Math.round(d.getDoubleValue("price") * 10000 / d.getDoubleValue("area")));
	}

	/** A copy of rec with the fields of its area or community added (rec's own fields win). */
	private JSONObject joined(JSONObject rec, JSONObject base) {
		JSONObject j = new JSONObject(true);
		if (base == null) base = areas.get(rec.getString("biz_area_id"));
		j.putAll(base);
		j.putAll(rec);
		return j;
	}

	private List<JSONObject> join(String file) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject h : store.list(file)) out.add(joined(h, communities.get(h.getString("community_id"))));
		return out;
	}

	static void register(Routes routes, Store store) {
		HouseApi h = new HouseApi(store);
		Map<String, String> area = Map.of("district_id", "district_id", "biz_area_id", "biz_area_id",
				"community_id", "community_id", "is_recommend", "recommend", "building_area", "area",
				"room_count", "room", "living_room", "hall", "towards", "towards");
		Map<String, String> saleF = with(area, "sale_price", "price", "average_price", "unit_price", "washroom", "washroom",
				"washroom_count", "washroom", "decoration", "decoration", "property_type", "property_type",
				"property_limit", "property_limit");
		Map<String, String> rentF = with(area, "rental_price", "rent", "washroom", "washroom", "washroom_count", "washroom",
				"decoration", "decoration");
		Map<String, String> newF = Map.of("district_id", "district_id", "biz_area_id", "biz_area_id", "is_recommend", "recommend",
				"average_price", "avg_price", "property_type", "property_type", "decoration", "decoration",
				"property_limit", "property_limit");
		Map<String, String> dealF = with(area, "sale_price", "price", "average_price", "unit_price");
		Map<String, String> timePriceArea = Map.of("time", "date", "price", "price", "area", "area");

		// getCommunityHouseList, getCommunityMapHouseList and getMapSearchHouse share this path (F7):
		// the items carry the fields of SaleHouseListEntity, ErpHouseListEntity and MapSearchEntity.
		// getCommunityMapHouseList sends type=rent for the rent houses of a community (map search; its
		// ErpHouseListEntity items show sale_price).
		routes.add("customer/searchSaleHouseList", r -> r.str("type").equals("rent") ? h.list(h.rent, r, rentF,
				Map.of("time", "date", "price", "rent", "area", "area"), "title",
				(x, q) -> h.rentView(x, q).fluentPut("sale_price", x.getString("rent")))
				: h.list(h.sale, r, saleF, timePriceArea, "title", h::saleView));
		routes.add("customer/searchRentHouseList", r -> h.list(h.rent, r, rentF,
				Map.of("time", "date", "price", "rent", "area", "area"), "title", h::rentView));
		routes.add("customer/getNewHouseList", r -> h.list(h.news, r, newF,
				Map.of("time", "open_time", "price", "avg_price"), "name", h::newView));
		routes.add("customer/deallist", r -> h.list(h.deals, r, dealF, timePriceArea, "community", h::dealView));
		routes.add("data/autoCompleteCommunity", h::autoComplete);
	}

	private static Map<String, String> with(Map<String, String> base, String... kv) {
		Map<String, String> m = new LinkedHashMap<>(base);
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	/**
	 * {"data":[...]} of one page. The city is the request's (see StartApi.cityId) unless a community
	 * is asked for; a keyword (project_name for new houses, ID for rent search, keyword) matches
	 * {@code textField} or the community name.
	 */
	private JSONObject list(List<JSONObject> items, Req r, Map<String, String> fields, Map<String, String> sorters,
			String textField, BiFunction<JSONObject, Req, JSONObject> view) {
		String city = r.has("community_id") ? null : StartApi.cityId(r);
		String text = r.has("project_name") ? r.str("project_name") : r.has("ID") ? r.str("ID") : r.str("keyword");
		List<JSONObject> in = new ArrayList<>();
		for (JSONObject it : items)
			if ((city == null || city.equals(it.getString("city_id"))) && (text.isEmpty()
					|| it.getString(textField).contains(text) || String.valueOf(it.get("community")).contains(text)))
				in.add(it);
		List<JSONObject> found = Query.sort(Query.filter(in, r, fields, caps), r, sorters);
		JSONArray out = new JSONArray();
		for (JSONObject it : Query.page(found, r, "id")) out.add(view.apply(it, r));
		return new JSONObject(true).fluentPut("data", out).fluentPut("total", found.size());
	}

	private static JSONArray tags(JSONObject h) {
		JSONArray out = new JSONArray();
		for (Object t : h.getJSONArray("tags") == null ? new JSONArray() : h.getJSONArray("tags"))
			out.add(new JSONObject(true).fluentPut("desc", t).fluentPut("color", TAG_COLORS.getOrDefault(t, "#999999")));
		return out;
	}

	private static long millis(String date) {
		return LocalDate.parse(date).atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
	}

	/** Fields common to sale and rent items (BaseHouseListEntity and its relatives). */
	private static JSONObject houseBase(JSONObject h, Req r, String img) {
		String id = h.getString("id");
		return new JSONObject(true).fluentPut("id", id).fluentPut("hid", id).fluentPut("uid", id).fluentPut("iid", id)
				.fluentPut("title", h.get("title")).fluentPut("community", h.get("community"))
				.fluentPut("community_id", h.get("community_id")).fluentPut("city_id", h.get("city_id"))
				.fluentPut("city", h.get("city_name")).fluentPut("city_name", h.get("city_name"))
				.fluentPut("district", h.get("district")).fluentPut("district_name", h.get("district"))
				.fluentPut("district_id", h.get("district_id")).fluentPut("biz_area", h.get("biz_area"))
				.fluentPut("biz_area_id", h.get("biz_area_id")).fluentPut("region", h.get("biz_area"))
				.fluentPut("room", h.getString("room")).fluentPut("living_room", h.getString("hall"))
				.fluentPut("washroom", h.getString("washroom")).fluentPut("room_count", h.getString("room"))
				.fluentPut("hall_count", h.getString("hall")).fluentPut("area", h.getString("area"))
				.fluentPut("building_area", h.getDoubleValue("area")).fluentPut("direction", h.get("towards"))
				.fluentPut("towards", h.get("towards")).fluentPut("floor", h.get("floor"))
				.fluentPut("decoration", h.get("decoration")).fluentPut("cover_image_url", r.img(img + id))
				.fluentPut("cover_photo", r.img(img + id)).fluentPut("tag", tags(h))
				.fluentPut("latitude", h.get("latitude")).fluentPut("longitude", h.get("longitude"))
				.fluentPut("create_time", millis(h.getString("date"))).fluentPut("update_time", millis(h.getString("date")))
				.fluentPut("is_recommend", h.getIntValue("recommend")).fluentPut("is_new", 0).fluentPut("is_favorite", 0)
				.fluentPut("favorites", 0).fluentPut("if_deleted", 0).fluentPut("balconies", "1").fluentPut("kitchens", "1");
	}

	JSONObject saleView(JSONObject h, Req r) {
		String price = h.getString("price"), unit = h.getString("unit_price");
		return houseBase(h, r, "sale").fluentPut("type", "sale").fluentPut("category", "sale")
				.fluentPut("price", price).fluentPut("unit", "万").fluentPut("sale_price", price)
				.fluentPut("avg_price", unit + "元/㎡").fluentPut("unit_price", unit)
				.fluentPut("sale_price_unit", h.getDoubleValue("unit_price")).fluentPut("price_direction", "0")
				.fluentPut("purpose", h.get("property_type")).fluentPut("property_type", h.get("property_type"))
				.fluentPut("built_year", h.getString("built_year")).fluentPut("sale", 1).fluentPut("valid", 1);
	}

	JSONObject rentView(JSONObject h, Req r) {
		String rent = h.getString("rent");
		return houseBase(h, r, "rent").fluentPut("type", "rent").fluentPut("category", "rent")
				.fluentPut("price", rent).fluentPut("unit", "元/月").fluentPut("rent_unit", "元/月")
				.fluentPut("rent_price", rent).fluentPut("rental_price", rent).fluentPut("avg_price", h.get("mode"))
				.fluentPut("decoration_type", h.get("decoration")).fluentPut("purpose", "住宅").fluentPut("focused", 0);
	}

	JSONObject newView(JSONObject n, Req r) {
		String id = n.getString("id");
		return new JSONObject(true).fluentPut("id", id).fluentPut("name", n.get("name"))
				.fluentPut("project_name", n.get("name")).fluentPut("community", n.get("name"))
				.fluentPut("city_id", n.get("city_id")).fluentPut("city", n.get("city_name"))
				.fluentPut("district", n.get("district")).fluentPut("district_id", n.get("district_id"))
				.fluentPut("region", n.get("biz_area")).fluentPut("region_id", n.getIntValue("biz_area_id"))
				.fluentPut("address", n.get("address")).fluentPut("average_price", n.getString("avg_price"))
				.fluentPut("unit_pay", n.getString("avg_price") + "元/㎡").fluentPut("building_area", n.get("area") + "㎡")
				.fluentPut("purpose", n.get("property_type")).fluentPut("property_type", n.get("property_type"))
				.fluentPut("property_limit", n.get("property_limit")).fluentPut("decoration", n.get("decoration"))
				.fluentPut("developer", n.get("developer")).fluentPut("open_time", n.get("open_time"))
				.fluentPut("selling_point", n.get("selling_point")).fluentPut("cover_image_url", r.img("new" + id))
				.fluentPut("cover_photo", r.img("new" + id)).fluentPut("phone", "400-800-" + id)
				.fluentPut("latitude", n.get("latitude")).fluentPut("longitude", n.get("longitude"))
				.fluentPut("create_time", millis(n.getString("open_time"))).fluentPut("focused", 0).fluentPut("deleted", 0);
	}

	JSONObject dealView(JSONObject d, Req r) {
		String id = d.getString("id");
		return new JSONObject(true).fluentPut("deal_id", id).fluentPut("id", id).fluentPut("cover_image_url", r.img("deal" + id))
				.fluentPut("complete_date", d.get("date"))
				.fluentPut("house_info", d.get("community") + " " + d.get("room") + "室" + d.get("hall") + "厅 " + d.get("area") + "㎡")
				.fluentPut("floor_info", d.get("floor") + " " + d.get("towards")).fluentPut("floor_desc", d.get("floor"))
				// The deal detail's 同户型 action asks for room_count=living_room.
				.fluentPut("living_room", d.getString("room"))
				.fluentPut("price_info", d.get("price") + "万 " + d.get("unit_price") + "元/㎡")
				.fluentPut("community_id", d.get("community_id")).fluentPut("district", d.get("district"));
	}

	/**
	 * Community entities of the city whose name, district or biz area contains {@code prefix}; an empty
	 * prefix lists the hot communities first (the search tab). Shape (F2): a bare array when the
	 * purchase-demand caller's district_id/biz_area_id are present, else {"data":[...]}.
	 */
	private Object autoComplete(Req r) {
		String city = StartApi.cityId(r), prefix = r.str("prefix");
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject c : communities.values())
			if (city.equals(c.getString("city_id")) && (prefix.isEmpty() || c.getString("community").contains(prefix)
					|| c.getString("district").contains(prefix) || c.getString("biz_area").contains(prefix))
					&& (Query.anyId(r.str("district_id")) || r.str("district_id").equals(c.getString("district_id")))
					&& (Query.anyId(r.str("biz_area_id")) || r.str("biz_area_id").equals(c.getString("biz_area_id"))))
				found.add(c);
		found.sort((a, b) -> b.getIntValue("hot") - a.getIntValue("hot"));
		JSONArray out = new JSONArray();
		for (JSONObject c : found) {
			String id = c.getString("community_id");
			out.add(new JSONObject(true).fluentPut("community", c.get("community")).fluentPut("community_id", id)
					.fluentPut("district", c.get("district")).fluentPut("biz_area", c.get("biz_area"))
					.fluentPut("latitude", c.get("latitude")).fluentPut("longitude", c.get("longitude"))
					.fluentPut("city_id", c.get("city_id")).fluentPut("average_price", c.getString("avg_price"))
					.fluentPut("built_year", c.getString("built_year")).fluentPut("is_hot", c.getIntValue("hot"))
					.fluentPut("sale_house_count", sale.stream().filter(h -> id.equals(h.getString("community_id"))).count())
					.fluentPut("rent_house_count", rent.stream().filter(h -> id.equals(h.getString("community_id"))).count()));
		}
		boolean bare = r.params.containsKey("district_id") || r.params.containsKey("biz_area_id");
		return bare ? out : new JSONObject(true).fluentPut("data", out);
	}
}
