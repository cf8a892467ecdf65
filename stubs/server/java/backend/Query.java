// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * List helpers shared by the list endpoints: the client's filter parameters (FilterConditionEntity
 * key=value pairs), sorting by {@code sorter}/{@code order}, and paging by {@code page}/{@code page_size}
 * or {@code last_id}.
 * <p>Filter values: "" = no limit; "a;b" or "range:a;b" = a ≤ x < b, where b of 0 or at least the
 * condition's cap (the upper end of its last preset, which the client also sends for an open custom
 * range) means no upper limit; anything else must equal the field (numbers compared as numbers).
 */
final class Query {
	private Query() {}

	/** Ids meaning "any": the 不限 entries and the near marker. */
	static boolean anyId(String v) {
		return v.isEmpty() || v.equals("0") || v.equals("distance");
	}

	/**
	 * Keeps the records matching every given parameter. {@code fields} maps a parameter name to a
	 * record field; {@code caps} gives the open-end cap per parameter (from the search config).
	 */
	static List<JSONObject> filter(List<JSONObject> items, Req r, Map<String, String> fields, Map<String, Double> caps) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject it : items) {
			boolean ok = true;
			for (Map.Entry<String, String> f : fields.entrySet()) {
				String v = r.str(f.getKey());
				if (f.getKey().endsWith("_id") || f.getKey().startsWith("is_") ? anyId(v) : v.isEmpty()) continue;
				if (!matches(v, it.get(f.getValue()), caps.getOrDefault(f.getKey(), Double.MAX_VALUE))) {
					ok = false;
					break;
				}
			}
			if (ok && near(r) && !within(it, r)) ok = false;
			if (ok) out.add(it);
		}
		return out;
	}

	static boolean matches(String v, Object field, double cap) {
		if (field == null) return false;
		if (v.startsWith("range:")) v = v.substring(6);
		int semi = v.indexOf(';');
		if (semi >= 0) {
			double x = num(field), lo = num(v.substring(0, semi)), hi = num(v.substring(semi + 1));
			return x >= lo && (hi <= 0 || hi >= cap || x < hi);
		}
		double a = num(v), b = num(field);
		return !Double.isNaN(a) && !Double.isNaN(b) ? a == b : v.equals(String.valueOf(field));
	}

	static double num(Object o) {
		try {
			return o instanceof Number n ? n.doubleValue() : Double.parseDouble(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	/** "Nearby" is asked for with distance=1000m and no district/biz area chosen (views' near entry). */
	static boolean near(Req r) {
		return r.has("distance") && anyId(r.str("district_id")) && anyId(r.str("biz_area_id"));
	}

	/** position is "lat,lng" (either order is accepted); without it the city centre is used. */
	static boolean within(JSONObject it, Req r) {
		double[] p = position(r);
		double meters = num(r.str("distance").replaceAll("[^0-9.]", ""));
		if (p == null || Double.isNaN(meters)) return true;
		return km(p[0], p[1], num(it.get("latitude")), num(it.get("longitude"))) * 1000 <= meters;
	}

	static double[] position(Req r) {
		String[] s = r.str("position").split(",");
		if (s.length == 2 && !Double.isNaN(num(s[0])) && !Double.isNaN(num(s[1]))) {
			double a = num(s[0]), b = num(s[1]);
			return Math.abs(a) > 90 ? new double[]{b, a} : new double[]{a, b};
		}
		JSONObject c = StartApi.city(r.store, StartApi.cityId(r));
		return c == null ? null : new double[]{num(c.get("latitude")), num(c.get("longitude"))};
	}

	static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** Sorts by the field that {@code sorters} maps the {@code sorter} parameter to; default newest first. */
	static List<JSONObject> sort(List<JSONObject> items, Req r, Map<String, String> sorters) {
		String field = sorters.getOrDefault(r.str("sorter"), sorters.get("time"));
		Comparator<JSONObject> c = (a, b) -> compare(a.get(field), b.get(field));
		boolean asc = r.has("sorter") && r.str("order").equalsIgnoreCase("asc");
		items = new ArrayList<>(items);
		items.sort(asc ? c : c.reversed());
		return items;
	}

	/** Numbers compare numerically, other values (ISO dates) as text. */
	static int compare(Object a, Object b) {
		double x = num(a), y = num(b);
		return !Double.isNaN(x) && !Double.isNaN(y) ? Double.compare(x, y) : String.valueOf(a).compareTo(String.valueOf(b));
	}

	/** page (1-based) and page_size (default 20); a non-empty last_id continues after that id instead. */
	static List<JSONObject> page(List<JSONObject> items, Req r, String idField) {
		int size = Math.max(1, Math.min(r.num("page_size", 20), 200)), from = (Math.max(r.num("page", 1), 1) - 1) * size;
		if (r.has("last_id"))
			for (int i = 0; i < items.size(); i++)
				if (r.str("last_id").equals(items.get(i).getString(idField))) from = i + 1;
		return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
	}
}
