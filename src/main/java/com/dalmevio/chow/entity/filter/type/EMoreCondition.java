/*
 * Each constant lists the filters shown as rows in one "more" panel. Search and community
 * constants reuse the same List object as the base constant they name. getListMoreViews asks each
 * listed filter for its cached row, keyed by this constant.
 */
package com.dalmevio.chow.entity.filter.type;

import android.content.Context;

import com.dalmevio.chow.views.filter.MoreConditionItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EMoreCondition {

    MORE_NEW(Arrays.asList(new EFilterType[]{EFilterType.PROPERTY_TYPE,EFilterType.DECORATION,EFilterType.SORT})),
    MORE_RENT(Arrays.asList(new EFilterType[]{EFilterType.ROOM_COUNT,EFilterType.BUILDING_AREA,EFilterType.SORT})),
    MORE_ERP(Arrays.asList(new EFilterType[]{EFilterType.ROOM_COUNT,EFilterType.BUILDING_AREA, EFilterType.SORT})),
    MORE_DEAL(Arrays.asList(new EFilterType[]{EFilterType.ROOM_COUNT,EFilterType.BUILDING_AREA})),
    /**
     * MORE_ERP must be declared above, because the constants are built in declaration order.
     */
    MORE_SEARCH_ERP(MORE_ERP.getFilterTypes()),
    MORE_SEARCH_RENT(MORE_RENT.getFilterTypes()),
    MORE_SEARCH_NEW(MORE_NEW.getFilterTypes()),
    MORE_SEARCH_DEAL(MORE_DEAL.getFilterTypes()),
    MORE_COMMUNITY_ERP(MORE_ERP.getFilterTypes()),
    MORE_COMMUNITY_RENT(MORE_RENT.getFilterTypes()),
    MORE_COMMUNITY_DEAL(MORE_DEAL.getFilterTypes());

    List<EFilterType> filterTypes;

    private EMoreCondition(List<EFilterType> filterTypes) {
        this.filterTypes = filterTypes;
    }

    private List<EFilterType> getFilterTypes() {
        return filterTypes;
    }

    public List<MoreConditionItemView> getListMoreViews(Context c, MoreConditionItemView.OnCustomClickListener l) {
        List<MoreConditionItemView> views = new ArrayList<>();
        for (EFilterType item : filterTypes) {
            // Passing this as the cache key keeps rows apart between panels that share a filter
            // list, such as MORE_ERP and MORE_COMMUNITY_ERP.
            views.add(item.getMoreConditionItemView(c, this,l));
        }
        return views;
    }
}
