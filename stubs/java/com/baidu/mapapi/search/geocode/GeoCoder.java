// Stand-in for the Baidu map SDK, used under Robolectric: geocoding and reverse geocoding answered from the stand-in place list.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;
import com.baidu.mapapi.search.core.StandInPlaces.Place;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {

    /** A position farther than this from every known place has no address. */
    private static final double MAX_ADDRESS_DISTANCE_M = 50000;
    /** Places listed around a reverse-geocoded position. */
    private static final double NEARBY_RADIUS_M = 5000;
    private static final int NEARBY_COUNT = 10;

    private OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the address (words separated by spaces) among the city's places and communities: a word scores 100 for
     * a place of that exact name, 50 when it is part of the name or the name part of it, 20 for the
     * address, 10 for the district, 1 for the city itself. The answer is the best-scoring place, or
     * the centre of the places that share the best score (a district alone gives the district's
     * centre); RESULT_NOT_FOUND when no word matches.
     */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        String[] words = option.address == null ? new String[0] : option.address.trim().split("\\s+");
        int best = 0;
        List<Place> bestPlaces = new ArrayList<Place>();
        List<Place> candidates = new ArrayList<Place>(StandInPlaces.all());
        candidates.addAll(StandInPlaces.communities());
        for (Place place : candidates) {
            if (!StandInPlaces.sameCity(place.city, option.city)) {
                continue;
            }
            int score = 0;
            for (String word : words) {
                score += score(place, word);
            }
            if (score > best) {
                best = score;
                bestPlaces.clear();
            }
            if (score > 0 && score == best) {
                bestPlaces.add(place);
            }
        }
        LatLng location = null;
        if (!bestPlaces.isEmpty()) {
            double lat = 0;
            double lng = 0;
            for (Place place : bestPlaces) {
                lat += place.location.latitude;
                lng += place.location.longitude;
            }
            location = new LatLng(lat / bestPlaces.size(), lng / bestPlaces.size());
        }
        final GeoCodeResult result = new GeoCodeResult(location);
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static int score(Place place, String word) {
        if (word.isEmpty()) {
            return 0;
        }
        if (place.name.equals(word)) {
            return 100;
        }
        if (word.length() >= 2 && (place.name.contains(word) || word.contains(place.name))) {
            return 50;
        }
        if (word.length() >= 2 && (place.address.contains(word) || word.contains(place.address))) {
            return 20;
        }
        if (word.length() >= 2 && (place.district.contains(word) || word.contains(place.district))) {
            return 10;
        }
        if (StandInPlaces.sameCity(place.city, word)) {
            return 1;
        }
        return 0;
    }

    /**
     * City and district of the nearest place, and that city's places within 5 km (at least the
     * nearest one), nearest first, at most 10; RESULT_NOT_FOUND when no place is within 50 km.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            return false;
        }
        final LatLng position = option.location;
        ReverseGeoCodeResult.AddressComponent address = null;
        List<PoiInfo> pois = null;
        if (position != null) {
            List<Place> sorted = new ArrayList<Place>(StandInPlaces.all());
            Collections.sort(sorted, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(DistanceUtil.getDistance(position, a.location),
                            DistanceUtil.getDistance(position, b.location));
                }
            });
            if (!sorted.isEmpty() && DistanceUtil.getDistance(position, sorted.get(0).location) <= MAX_ADDRESS_DISTANCE_M) {
                Place nearest = sorted.get(0);
                address = new ReverseGeoCodeResult.AddressComponent();
                address.city = nearest.city;
                address.district = nearest.district;
                pois = new ArrayList<PoiInfo>();
                for (Place place : sorted) {
                    if (pois.size() >= NEARBY_COUNT) {
                        break;
                    }
                    boolean near = DistanceUtil.getDistance(position, place.location) <= NEARBY_RADIUS_M;
                    if (place == nearest || (near && place.city.equals(nearest.city))) {
                        pois.add(place.toPoiInfo());
                    }
                }
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address, pois);
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Answers not yet delivered are dropped. */
    public void destroy() {
        destroyed = true;
    }
}
