// Stand-in for the Baidu map SDK, used under Robolectric: place searches answered from the stand-in place list.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;
import com.baidu.mapapi.search.core.StandInPlaces.Place;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places matching the keyword within radius metres of the location, nearest first, at most pageCapacity. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option.location == null) {
            return false;
        }
        final LatLng centre = option.location;
        List<Place> found = new ArrayList<Place>();
        for (Place place : StandInPlaces.all()) {
            if (StandInPlaces.keywordScore(place, option.keyword) > 0
                    && DistanceUtil.getDistance(centre, place.location) <= option.radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(centre, a.location),
                        DistanceUtil.getDistance(centre, b.location));
            }
        });
        deliver(page(found, 0, option.pageCapacity));
        return true;
    }

    /** Places of the city matching the keyword, best match first (list order among equals), page pageNum. */
    public boolean searchInCity(final PoiCitySearchOption option) {
        if (destroyed) {
            return false;
        }
        List<Place> found = new ArrayList<Place>();
        for (Place place : StandInPlaces.all()) {
            if (StandInPlaces.sameCity(place.city, option.city)
                    && StandInPlaces.keywordScore(place, option.keyword) > 0) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return StandInPlaces.keywordScore(b, option.keyword) - StandInPlaces.keywordScore(a, option.keyword);
            }
        });
        deliver(page(found, option.pageNum, option.pageCapacity));
        return true;
    }

    private static List<PoiInfo> page(List<Place> places, int pageNum, int pageCapacity) {
        List<PoiInfo> result = new ArrayList<PoiInfo>();
        int from = Math.max(0, pageNum) * Math.max(0, pageCapacity);
        for (int i = from; i < places.size() && i < from + pageCapacity; i++) {
            result.add(places.get(i).toPoiInfo());
        }
        return result;
    }

    private void deliver(List<PoiInfo> pois) {
        final PoiResult result = new PoiResult(pois);
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetPoiResult(result);
                }
            }
        });
    }

    /** Answers not yet delivered are dropped. */
    public void destroy() {
        destroyed = true;
    }
}
