// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports and trades. Reports of a sale listing, a rental, a visit or an agent need a reason and an
 * existing target; each is kept in the device's state ("reports": kind, target, reason, ..., account).
 * Trades are the contracts of data/contracts.json of the account bound to the device; titles and prices
 * come from the house data.
 */
final class ReportApi {
	private ReportApi() {}

	static void register(Routes routes, Store store) {
		routes.add("customer/reportErpHouse", r -> report(r, "sale", house(r, "sale_houses", r.str("house_uid")), "name", "contact"))
				.add("customer/reportHouseRent", r -> report(r, "rent", house(r, "rent_houses", r.str("iid")), "reason_type"))
				.add("customer/reportVisit", r -> report(r, "visit", required(r, "visit_id"), "agent_id"))
				.add("customer/reportAgent", r -> report(r, "agent", agent(r), "agent_uid"))
				.add("customer/getContractHouseList", ReportApi::contracts)
				.add("customer/getHouseContractInfo", ReportApi::contract);
	}

	private static String required(Req r, String key) {
		if (!r.has(key)) throw new Routes.ApiError(-2, "缺少举报对象");
		return r.str(key);
	}

	private static String house(Req r, String file, String id) {
		for (JSONObject h : r.store.list(file)) if (h.getString("id").equals(id)) return id;
		throw new Routes.ApiError(-2, "房源不存在或已下架");
	}

	private static String agent(Req r) {
		String id = r.str("agent_uid").replaceFirst("^a", "");
		for (JSONObject a : r.store.list("agents")) if (a.getString("id").equals(id)) return id;
		throw new Routes.ApiError(-2, "经纪人不存在");
	}

	/** Stores one report of target; the listed extra parameters are kept as sent. */
	private static Object report(Req r, String kind, String target, String... extras) {
		if (!r.has("reason")) throw new Routes.ApiError(-2, "请填写举报原因");
		JSONObject s = r.state();
		synchronized (s) {
			JSONObject rep = new JSONObject(true).fluentPut("kind", kind).fluentPut("target", target).fluentPut("reason", r.str("reason"));
			for (String k : extras) rep.put(k, r.str(k));
			rep.put("account", s.getString("account") == null ? "" : s.getString("account"));
			JSONArray all = s.getJSONArray("reports");
			if (all == null) s.put("reports", all = new JSONArray());
			all.add(rep);
		}
		return null;
	}

	/** The contracts of the account bound to this device (-405 when none). */
	private static List<JSONObject> mine(Req r) {
		String account = r.state().getString("account");
		if (account == null || account.isEmpty()) throw new Routes.ApiError(-405, "登录已失效，请重新登录");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject c : r.store.list("contracts")) if (account.equals(c.getString("account"))) out.add(c);
		return out;
	}

	private static JSONObject houseOf(Req r, JSONObject c) {
		for (JSONObject h : r.store.list(c.getString("kind").equals("rent") ? "rent_houses" : "sale_houses"))
			if (h.getString("id").equals(c.getString("house_id"))) return h;
		return new JSONObject();
	}

	/** TradingEntity fields of a contract. */
	private static JSONObject row(Req r, JSONObject c) {
		JSONObject h = houseOf(r, c);
		return new JSONObject(true).fluentPut("house_id", c.get("house_id")).fluentPut("title", h.get("title"))
				.fluentPut("type", c.get("type")).fluentPut("status", c.get("status")).fluentPut("schedule", c.get("schedule"))
				.fluentPut("sale_price", String.valueOf(h.containsKey("rent") ? h.get("rent") : h.get("price")));
	}

	private static JSONObject contracts(Req r) {
		JSONArray out = new JSONArray();
		for (JSONObject c : Query.page(mine(r), r, "house_id")) out.add(row(r, c));
		return new JSONObject(true).fluentPut("data", out);
	}

	/** HouseContractInfo: the row's fields, the steps, the fees and their totals, the agent and the customer. */
	private static JSONObject contract(Req r) {
		for (JSONObject c : mine(r)) {
			if (!c.getString("house_id").equals(r.str("house_id"))) continue;
			long due = 0, got = 0;
			for (Object o : c.getJSONArray("fee_list")) {
				JSONObject f = (JSONObject) o;
				due += f.getLongValue("fee");
				if (f.getLongValue("collection_date") > 0) got += f.getLongValue("fee");
			}
			JSONObject agent = new JSONObject();
			for (JSONObject a : r.store.list("agents")) if (a.getString("id").equals(c.getString("agent_id"))) agent = a;
			return row(r, c).fluentPut("contract_schedule", c.get("contract_schedule")).fluentPut("fee_list", c.get("fee_list"))
					.fluentPut("fee_info", new JSONObject(true).fluentPut("receivable_fee", String.valueOf(due))
							.fluentPut("received_fee", String.valueOf(got)).fluentPut("not_received_fee", String.valueOf(due - got)))
					.fluentPut("agent_info", new JSONObject(true).fluentPut("user_name", agent.get("name")).fluentPut("phone", agent.get("tel")))
					.fluentPut("customer_info", c.get("customer"));
		}
		throw new Routes.ApiError(-2, "没有该房源的交易");
	}
}
