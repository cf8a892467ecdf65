// Stand-in for the Baidu map SDK, used under Robolectric: the place list (classpath resource com/baidu/mapapi/search/places.json) that the searches answer from,
// and the communities of the backend stand-in's data (communities.json with cities.json) that the geocoder knows as well.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {

    public static final String RESOURCE = "/com/baidu/mapapi/search/places.json";

    /** The backend stand-in's data directory, as the tests and the start command run it (from the project). */
    public static final String DATA_DIR = System.getProperty("chow.data", "stubs/server/data");

    private static List<Place> places;
    private static List<Place> communities;

    private StandInPlaces() {
    }

    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final String district;
        public final String postCode;
        public final LatLng location;
        public final List<String> tags;

        Place(JSONObject json) throws JSONException {
            name = json.getString("name");
            address = json.getString("address");
            city = json.getString("city");
            district = json.getString("district");
            postCode = json.optString("postCode", null);
            location = new LatLng(json.getDouble("lat"), json.getDouble("lng"));
            List<String> list = new ArrayList<String>();
            JSONArray array = json.optJSONArray("tags");
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(array.getString(i));
            }
            tags = Collections.unmodifiableList(list);
        }

        /** A fresh PoiInfo each call (callers change hasCaterDetails). */
        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.location = location;
            info.postCode = postCode;
            return info;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    private static List<Place> load() {
        InputStream in = StandInPlaces.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("Baidu SDK stand-in: resource " + RESOURCE + " is not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("places");
            List<Place> list = new ArrayList<Place>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new Place(array.getJSONObject(i)));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Baidu SDK stand-in: cannot read " + RESOURCE, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The communities of the data directory as places tagged 小区: the community's name and coordinates, its city's and
     * district's names, and an address of city, district and biz area.
     */
    public static synchronized List<Place> communities() {
        if (communities == null) {
            communities = Collections.unmodifiableList(loadCommunities());
        }
        return communities;
    }

    private static List<Place> loadCommunities() {
        try {
            JSONArray cities = new JSONArray(read("cities.json"));
            JSONArray array = new JSONArray(read("communities.json"));
            List<Place> list = new ArrayList<Place>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject c = array.getJSONObject(i);
                String city = "", district = "", biz = "";
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject ct = cities.getJSONObject(j);
                    if (!ct.getString("id").equals(c.getString("city_id"))) {
                        continue;
                    }
                    city = ct.getString("name");
                    JSONArray districts = ct.getJSONArray("districts");
                    for (int k = 0; k < districts.length(); k++) {
                        JSONObject d = districts.getJSONObject(k);
                        if (!d.getString("district_id").equals(c.getString("district_id"))) {
                            continue;
                        }
                        district = d.getString("district");
                        JSONArray bizAreas = d.getJSONArray("biz_area");
                        for (int m = 0; m < bizAreas.length(); m++) {
                            if (bizAreas.getJSONObject(m).getString("biz_area_id").equals(c.getString("biz_area_id"))) {
                                biz = bizAreas.getJSONObject(m).getString("biz_area");
                            }
                        }
                    }
                }
                list.add(new Place(new JSONObject().put("name", c.getString("name")).put("address", city + district + biz)
                        .put("city", city).put("district", district).put("lat", c.getDouble("latitude"))
                        .put("lng", c.getDouble("longitude")).put("tags", new JSONArray().put("小区").put("住宅"))));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Baidu SDK stand-in: cannot read the communities in " + DATA_DIR, e);
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA_DIR, name).toPath()), StandardCharsets.UTF_8);
    }

    /** Same city, ignoring a trailing 市 ("北京" matches "北京市"); a null or empty query matches any city. */
    public static boolean sameCity(String placeCity, String query) {
        String q = cityKey(query);
        if (q.isEmpty()) {
            return true;
        }
        String c = cityKey(placeCity);
        return c.equals(q) || c.contains(q) || q.contains(c);
    }

    private static String cityKey(String city) {
        String s = city == null ? "" : city.trim();
        return s.endsWith("市") ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * How well a keyword names a place, 0 for no match: exact name 4, type keyword 3, part of the
     * name 2, part of the address or district 1. A null or empty keyword matches every place (1).
     */
    public static int keywordScore(Place place, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) {
            return 1;
        }
        if (place.name.equals(k)) {
            return 4;
        }
        for (String tag : place.tags) {
            if (tag.equals(k) || k.contains(tag)) {
                return 3;
            }
        }
        if (place.name.contains(k)) {
            return 2;
        }
        if (place.address.contains(k) || place.district.contains(k)) {
            return 1;
        }
        return 0;
    }

    /** Runs the delivery later on the main looper, as the real searches answer asynchronously. */
    public static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
