// Backend stand-in for tests; start: java -cp <classes>:<fastjson.jar> backend.BackendServer [port]
package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Tax look-up for a flat (server.md §3 N, customer/taxation): the flats with an assessed transfer tax
 * live in data/taxation.json, keyed by community_id, block, unit_name and room_code.
 */
final class TaxApi {
	private TaxApi() {}

	static void register(Routes routes, Store store) {
		routes.add("customer/taxation", TaxApi::taxation);
	}

	/** TaxationEntity: have_data with the assessed tax (free) of the flat, or have_data false. */
	private static JSONObject taxation(Req r) {
		for (JSONObject f : r.store.list("taxation"))
			if (f.getString("community_id").equals(r.str("community_id")) && f.getString("block").equals(r.str("block"))
					&& f.getString("unit_name").equals(r.str("unit_name")) && f.getString("room_code").equals(r.str("room_code")))
				return new JSONObject(true).fluentPut("have_data", true).fluentPut("free", f.getString("free"));
		return new JSONObject(true).fluentPut("have_data", false);
	}
}
