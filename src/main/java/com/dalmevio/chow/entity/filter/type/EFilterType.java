/*
 * Each constant describes one filter: its display title, the query key it sends, the kind of
 * drop-down it opens, and for some a custom-range title, a prompt title, a unit and a range.
 * Constants also build and cache the views for their filter: the tab header, the drop-down, and a
 * row in the "more" panel. These are keyed by layout or more-condition and rebuilt when the
 * requesting Context differs. The MORE_* constants carry the EMoreCondition whose list supplies
 * the rows of their panel.
 */
package com.dalmevio.chow.entity.filter.type;

import android.content.Context;

import com.dalmevio.chow.views.filter.MoreConditionItemView;
import com.dalmevio.chow.views.filter.TabFilterView;
import com.dalmevio.chow.views.filter.list.AbsDropFilter;
import com.dalmevio.chow.views.filter.list.AreaDropFilterView;
import com.dalmevio.chow.views.filter.list.MoreDropFilterView;
import com.dalmevio.chow.views.filter.list.PriceDropFilterView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum EFilterType implements Serializable{

    /**
     * DISTRICT opens the area drop-down and has an empty custom-range title.
     */
    DISTRICT("区域", "district_id", EPullListType.TYPE_AREA,"","选择区域"),
    BIZ_AREA("区域", "biz_area_id"),
    ROOM_COUNT("户型 - 居室", "room_count"),
    BUILDING_AREA("面积 - 平米", "building_area", EPullListType.TYPE_MORE,"自定义面积范围","","平米",10),
    TOWARDS("朝向", "towards"),
    LIVING_ROOM("室数", "living_room"),
    WASHROOM_COUNT("卫生间数", "washroom"),
    RENTAL_PRICE("租金", "rental_price", EPullListType.TYPE_PRICE,"自定义租金范围","选择租金范围","元/月",100),
    AVERAGE_PRICE("均价", "average_price", EPullListType.TYPE_PRICE,"自定义价格范围","选择价格范围","元/㎡",1000),
    SALE_PRICE("总价", "sale_price", EPullListType.TYPE_PRICE,"自定义价格范围","选择价格范围","万",10),
    EXPECT_PRICE("期望价格", "expect_price", "自定义价格范围"),
    PROPERTY_TYPE("房屋类型", "property_type"),
    DECORATION("装修", "decoration"),
    PROPERTY_LIMIT("产权", "property_limit"),
    /**
     * SORT sends no query key of its own; its choices go out under ORDER and SORTER through
     * SortEntity.warpEntity.
     */
    SORT("显示顺序", ""),
    ORDER("排序", "order"),
    SORTER("排序", "sorter"),
    MORE("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件"),
    MORE_NEW("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_NEW),
    MORE_RENT("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_RENT),
    MORE_ERP("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_ERP),
    MORE_DEAL("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_DEAL),
    MORE_SEARCH_NEW("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_SEARCH_NEW),
    MORE_SEARCH_RENT("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_SEARCH_RENT),
    MORE_SEARCH_ERP("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_SEARCH_ERP),
    MORE_SEARCH_DEAL("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_SEARCH_DEAL),
    MORE_COMMUNITY_RENT("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_COMMUNITY_RENT),
    MORE_COMMUNITY_ERP("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_COMMUNITY_ERP),
    MORE_COMMUNITY_DEAL("更多", "more", EPullListType.TYPE_MORE,"","更多查找条件",EMoreCondition.MORE_COMMUNITY_DEAL);

    /**
     * Stays -1 unless the seven-argument constructor sets it: BUILDING_AREA 10, RENTAL_PRICE 100,
     * AVERAGE_PRICE 1000, SALE_PRICE 10.
     */
    private int range = -1;
    /**
     * Kept for constants built with the two- or three-argument constructor, such as ROOM_COUNT and
     * EXPECT_PRICE.
     */
    private EPullListType pullListType = EPullListType.TYPE_LIST;
    private String query;
    private String unit;
    private String title;
    private String customTitle;
    private String filterTitle;
    /**
     * These caches live on enum constants for the whole process; a view is built again when a
     * screen with another context asks for it.
     */
    private Map<EFilterList, TabFilterView> tabFilterViews = new HashMap<>();
    private Map<EFilterList, AbsDropFilter> filterListViews = new HashMap<>();
    /**
     * Keyed by EMoreCondition, so one filter gets a separate row in each panel; ROOM_COUNT has
     * different rows for MORE_RENT and MORE_SEARCH_RENT.
     */
    private Map<EMoreCondition,MoreConditionItemView> moreConditionItemViews = new HashMap<>();

    /**
     * Set only on the MORE_NEW to MORE_COMMUNITY_DEAL constants; it is null for every other
     * constant, plain MORE included.
     */
    private EMoreCondition eMoreCondition;

    private EFilterType(String title, String query) {
        this.title = title;
        this.query = query;
    }

    private EFilterType(String title, String query, EPullListType pullListType,String customTitle,String filterTitle) {
        this.title = title;
        this.query = query;
        this.pullListType = pullListType;
        this.customTitle = customTitle;
        this.filterTitle = filterTitle;
    }

    private EFilterType(String title, String query, EPullListType pullListType,String customTitle,String filterTitle, EMoreCondition eMoreCondition) {
        this.title = title;
        this.query = query;
        this.pullListType = pullListType;
        this.customTitle = customTitle;
        this.filterTitle = filterTitle;
        this.eMoreCondition = eMoreCondition;
    }

    private EFilterType(String title, String query, EPullListType pullListType,String customTitle,String filterTitle,String unit,int range) {
        this.title = title;
        this.query = query;
        this.pullListType = pullListType;
        this.customTitle = customTitle;
        this.filterTitle = filterTitle;
        this.unit = unit;
        this.range = range;
    }

    private EFilterType(String title, String query, String customTitle) {
        this.title = title;
        this.query = query;
        this.customTitle = customTitle;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public EMoreCondition getEMoreCondition() {
        return eMoreCondition;
    }

    /**
     * Returns the prompt title, which is null for constants built with the two- or three-argument
     * constructor.
     */
    public String getFilteTilte() {
        return filterTitle;
    }

    public AbsDropFilter getFilterListView(Context context, EFilterList filterList) {
        // One drop-down per list kind per filter and screen, created on first request.
        AbsDropFilter absDropFilter = filterListViews.get(filterList);
        // Contexts are compared by identity. A view cached for another screen is replaced, and the
        // new one overwrites that layout's entry.
        if(absDropFilter == null || absDropFilter.getContext() != context){
            // The view class comes from the constant itself, not from pullListType. The three
            // price filters get a price view, DISTRICT gets an area view, and every other
            // constant, MORE_* included, gets the "more" view.
            switch (this){
                case RENTAL_PRICE:
                case AVERAGE_PRICE:
                case SALE_PRICE:
                    absDropFilter = new PriceDropFilterView(context,this);
                    break;
                case DISTRICT:
                    absDropFilter = new AreaDropFilterView(context,this);
                    break;
                default:
                    absDropFilter = new MoreDropFilterView(context,this);
                    break;
            }
            filterListViews.put(filterList,absDropFilter);
        }

        return absDropFilter;
    }

    public MoreConditionItemView getMoreConditionItemView(Context context, EMoreCondition key, MoreConditionItemView.OnCustomClickListener l) {
        // Cached per "more" condition and screen; the listener from the screen's first call stays,
        // and later listeners are ignored.
        MoreConditionItemView moreConditionItemView = moreConditionItemViews.get(key);
        if(moreConditionItemView == null || moreConditionItemView.getContext() != context){
            moreConditionItemView = new MoreConditionItemView(context);
            // The row shows this filter's title and keeps the constant as its type, so a click can
            // be traced back to the filter.
            moreConditionItemView.setTitle(getTitle());
            moreConditionItemView.setType(this);
            moreConditionItemView.setCustomActionListener(l);
            moreConditionItemViews.put(key, moreConditionItemView);
        }
        return moreConditionItemView;
    }

    public EPullListType getPullListType() {
        return pullListType;
    }

    public String getQuery() {
        return query;
    }

    public int getRange() {
        return range;
    }

    public TabFilterView getTabFilterView(Context context, EFilterList filterList) {
        TabFilterView tabFilterView = tabFilterViews.get(filterList);
        if(tabFilterView == null || tabFilterView.getContext() != context){
            // The tag holds the constant, so code holding only the tab view can read back which
            // filter it stands for.
            tabFilterView = new TabFilterView(context,title);
            tabFilterView.setTag(this);
            tabFilterViews.put(filterList,tabFilterView);
        }
        return tabFilterView;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

}
