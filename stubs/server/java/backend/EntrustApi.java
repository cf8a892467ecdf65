// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entrusts, photos and valuations. Entrust forms come from data/entrust_forms.json (per type: title and
 * items id, title, unit, rule "int"|"double"|"string", must, have_two + two); saved entrusts live per
 * device ("entrusts", each with the account that saved it). Uploaded photos (multipart image_file) are
 * kept in memory and served as /img/&lt;name&gt;.png; the device's "uploads" lists them and "house_images"
 * holds the photos submitted for a house. Valuation houses with their agents' valuations come from
 * data/valuation_houses.json (agents from data/agents.json).
 */
final class EntrustApi {
	private static final AtomicInteger SEQ = new AtomicInteger(100);
	private final Store store;
	private final Map<String, JSONObject> agents = new ConcurrentHashMap<>();

	private EntrustApi(Store store) {
		this.store = store;
		for (JSONObject a : store.list("agents")) agents.put(a.getString("id"), a);
	}

	static void register(Routes routes, Store store) {
		EntrustApi e = new EntrustApi(store);
		routes.add("customer/getEntrustAddItem", e::addItems).add("customer/saveEntrust", e::save)
				.add("customer/getEntrustList", e::list).add("customer/editEntrust", e::edit)
				.add("customer/updateEntrust", e::update)
				.add("customer/saleHouseUploadUri", r -> uri(r, "customer/saleHouseUpload"))
				.add("customer/saleHouseUpload", r -> new JSONObject(true).fluentPut("url", r.img(upload(r))))
				.add("customer/uploadImage", EntrustApi::uploadImage)
				.add("customer/myHouseModifyImage", EntrustApi::houseImages)
				.add("customer/valuationList", e::valuations).add("customer/valuationHouseDetail", e::valuationHouse);
	}

	private static Routes.ApiError fail(String desc) {
		return new Routes.ApiError(-2, desc);
	}

	/** The phone logged in on this device; -405 when none. */
	private static String account(Req r) {
		JSONObject d = r.state();
		synchronized (d) {
			String a = d.getString("account");
			if (a == null || a.isEmpty()) throw new Routes.ApiError(-405, "登录已失效，请重新登录");
			return a;
		}
	}

	private static JSONArray array(Req r, String key) {
		JSONObject d = r.state();
		synchronized (d) {
			JSONArray a = d.getJSONArray(key);
			if (a == null) d.put(key, a = new JSONArray());
			return a;
		}
	}

	private JSONObject form(String type) {
		JSONObject f = store.obj("entrust_forms").getJSONObject(type);
		if (f == null) throw fail("未知的委托类型");
		return f;
	}

	private Object addItems(Req r) {
		return form(r.str("type")).getJSONArray("items");
	}

	/** Checks the submitted values against the form: required fields filled, numbers where asked. */
	private static JSONObject values(Req r, JSONObject form) {
		JSONObject out = new JSONObject(true);
		for (Object o : form.getJSONArray("items")) {
			JSONObject item = (JSONObject) o;
			check(r, item, out);
			if (item.getBooleanValue("have_two")) check(r, item.getJSONObject("two"), out);
		}
		return out;
	}

	private static void check(Req r, JSONObject item, JSONObject out) {
		String id = item.getString("id"), v = r.str(id), name = item.getString("title");
		if (name == null || name.isEmpty()) name = item.getString("unit");
		if (v.isEmpty() && item.getBooleanValue("must")) throw fail("请填写" + name);
		if (!v.isEmpty() && ("int".equals(item.getString("rule")) ? !v.matches("\\d+") : "double".equals(item.getString("rule"))
				&& !v.matches("\\d+(\\.\\d+)?"))) throw fail(name + "应为数字");
		out.put(id, v);
	}

	private Object save(Req r) {
		String account = account(r), type = r.str("type");
		JSONObject values = values(r, form(type));
		JSONArray all = array(r, "entrusts");
		synchronized (r.state()) {
			all.add(new JSONObject(true).fluentPut("id", String.valueOf(SEQ.incrementAndGet())).fluentPut("type", type)
					.fluentPut("account", account).fluentPut("time", System.currentTimeMillis() / 1000).fluentPut("values", values));
		}
		return null;
	}

	private JSONObject entrust(Req r) {
		String account = account(r);
		synchronized (r.state()) {
			for (Object o : array(r, "entrusts")) {
				JSONObject e = (JSONObject) o;
				if (e.getString("id").equals(r.str("id")) && account.equals(e.getString("account"))) return e;
			}
		}
		throw fail("委托不存在");
	}

	/** MyEntrustEntity: desc (form title and time order) and data rows key/value, newest first. */
	private Object list(Req r) {
		String account = account(r);
		JSONArray out = new JSONArray();
		synchronized (r.state()) {
			for (Object o : array(r, "entrusts")) {
				JSONObject e = (JSONObject) o, f = form(e.getString("type")), v = e.getJSONObject("values");
				JSONArray rows = new JSONArray();
				for (Object i : f.getJSONArray("items")) {
					JSONObject item = (JSONObject) i;
					String value = v.getString(item.getString("id")) + item.getString("unit");
					if (item.getBooleanValue("have_two")) value += v.getString(item.getJSONObject("two").getString("id"))
							+ item.getJSONObject("two").getString("unit");
					rows.add(new JSONObject(true).fluentPut("key", item.getString("title")).fluentPut("value", value));
				}
				if (account.equals(e.getString("account")))
					out.add(0, new JSONObject(true).fluentPut("id", e.get("id")).fluentPut("desc", f.getString("title")).fluentPut("data", rows));
			}
		}
		return out;
	}

	/** EditEntrustEntity: the form's title and items carrying the stored values. */
	private Object edit(Req r) {
		JSONObject e = entrust(r), f = form(e.getString("type")), v = e.getJSONObject("values");
		JSONArray items = new JSONArray();
		for (Object o : f.getJSONArray("items")) {
			JSONObject item = ((JSONObject) o).clone();
			item.put("value", v.getString(item.getString("id")));
			if (item.getBooleanValue("have_two")) {
				JSONObject two = item.getJSONObject("two").clone();
				item.put("two", two.fluentPut("value", v.getString(two.getString("id"))));
			}
			items.add(item);
		}
		return new JSONObject(true).fluentPut("title", f.getString("title")).fluentPut("data", items);
	}

	private Object update(Req r) {
		JSONObject e = entrust(r), values = values(r, form(e.getString("type")));
		synchronized (r.state()) {
			e.put("values", values);
		}
		return null;
	}

	private static Object uri(Req r, String target) {
		account(r);
		return new JSONObject(true).fluentPut("uri", r.base() + target);
	}

	/** Keeps the multipart image_file and returns its name; an empty or missing file is refused. */
	private static String upload(Req r) {
		account(r);
		Req.Upload f = r.files.get("image_file");
		if (f == null || f.data().length == 0) throw fail("图片上传失败");
		String name = "upload_" + SEQ.incrementAndGet();
		Media.keep(name, f.data());
		JSONArray uploads = array(r, "uploads");
		synchronized (r.state()) {
			uploads.add(new JSONObject(true).fluentPut("name", name).fluentPut("filename", f.filename()).fluentPut("size", f.data().length));
		}
		return name;
	}

	/** UploadImageBackEntity: value (the photo's name, sent back by myHouseModifyImage) and url. */
	private static Object uploadImage(Req r) {
		String name = upload(r);
		return new JSONObject(true).fluentPut("value", name).fluentPut("url", r.img(name));
	}

	/** content: the house's photo values joined by ";" (uploaded names or earlier photo values). */
	private static Object houseImages(Req r) {
		account(r);
		if (!r.has("id")) throw fail("房源不存在");
		JSONObject d = r.state();
		synchronized (d) {
			JSONObject all = d.getJSONObject("house_images");
			if (all == null) d.put("house_images", all = new JSONObject(true));
			JSONArray photos = new JSONArray();
			for (String v : r.str("content").split(";")) if (!v.isEmpty()) photos.add(v);
			all.put(r.str("id"), photos);
		}
		return null;
	}

	private JSONObject valuationHouseOf(Req r, String uid) {
		String account = account(r);
		for (JSONObject h : store.list("valuation_houses"))
			if (h.getString("uid").equals(uid) && account.equals(h.getString("owner"))) return h;
		throw fail("估价房源不存在");
	}

	/** HouseEvaluateMan of a stored valuation: its agent (AgentBase, rated by its reviews) and the unit price from the house's area. */
	private JSONObject valuation(JSONObject house, JSONObject v, Req r) {
		JSONObject a = agents.get(v.getString("agent_id")), out = new JSONObject(true);
		List<JSONObject> reviews = store.list("agent_reviews");
		reviews.removeIf(x -> !a.getString("id").equals(x.getString("agent_id")));
		out.putAll(v);
		out.put("unit_price", String.valueOf(Math.round(v.getDoubleValue("price") * 10000 / house.getDoubleValue("building_area"))));
		out.put("agent", new JSONObject(true).fluentPut("id", a.get("id")).fluentPut("uid", "a" + a.get("id"))
				.fluentPut("user_name", a.get("name")).fluentPut("company", a.get("company")).fluentPut("phone", a.get("tel"))
				.fluentPut("user_avatar", r.img("agent" + a.get("id"))).fluentPut("authorized", 1)
				.fluentPut("review_rate", String.valueOf(AgentProfileApi.rate(reviews))));
		return out;
	}

	/** valuationList?id=&lt;valuation house uid&gt;&page=&page_size=: the agents' valuations, paged, under data. */
	private Object valuations(Req r) {
		JSONObject h = valuationHouseOf(r, r.has("id") ? r.str("id") : r.str("uid"));
		List<JSONObject> all = h.getJSONArray("valuations").toJavaList(JSONObject.class);
		int size = r.num("page_size", 20), from = Math.max(0, (r.num("page", 1) - 1) * size);
		JSONArray out = new JSONArray();
		for (JSONObject v : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) out.add(valuation(h, v, r));
		return new JSONObject(true).fluentPut("data", out);
	}

	/** HouseEvaluateDetailR: the house with its valuations and their count. */
	private Object valuationHouse(Req r) {
		JSONObject h = valuationHouseOf(r, r.str("uid")), out = new JSONObject(true);
		out.putAll(h);
		out.remove("owner");
		JSONArray vs = new JSONArray();
		for (Object v : h.getJSONArray("valuations")) vs.add(valuation(h, (JSONObject) v, r));
		return out.fluentPut("valuations", vs).fluentPut("valuation_count", vs.size());
	}
}
