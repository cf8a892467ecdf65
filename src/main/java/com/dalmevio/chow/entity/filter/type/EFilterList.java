/*
 * Each constant is a filter-bar layout, given as an ordered list of EFilterType tabs.
 * getTabWithListMap turns that list into tab views paired with their drop-down views.
 * getListFilterList builds the data behind the drop-downs from a FilterConfigEntity: it pulls
 * condition selections and sorters, puts icons on them by position, and returns one entry per tab.
 * Search and community layouts have no data branch of their own; they call back with the two
 * layout arguments swapped, so eMore names the base layout whose data is used.
 */
package com.dalmevio.chow.entity.filter.type;

import android.content.Context;

import com.dalmevio.chow.entity.filter.ConditionDrawableFactory;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.SortEntity;
import com.dalmevio.chow.views.filter.TabFilterView;
import com.dalmevio.chow.views.filter.list.AbsDropFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum EFilterList implements Serializable {

    TYPE_HOUSE_NEW(Arrays.asList(new EFilterType[]{EFilterType.DISTRICT, EFilterType.AVERAGE_PRICE, EFilterType.MORE_NEW})),
    TYPE_HOUSE_RENT(Arrays.asList(new EFilterType[]{EFilterType.DISTRICT, EFilterType.RENTAL_PRICE, EFilterType.MORE_RENT})),
    TYPE_HOUSE_ERP(Arrays.asList(new EFilterType[]{EFilterType.DISTRICT, EFilterType.SALE_PRICE, EFilterType.MORE_ERP})),
    TYPE_HOUSE_MAP(Arrays.asList(new EFilterType[]{EFilterType.DISTRICT, EFilterType.AVERAGE_PRICE, EFilterType.MORE_NEW})),
    TYPE_HOUSE_DEAL(Arrays.asList(new EFilterType[]{EFilterType.DISTRICT,EFilterType.SALE_PRICE, EFilterType.MORE_DEAL})),
    TYPE_HOUSE_SEARCH_NEW(Arrays.asList(new EFilterType[]{EFilterType.AVERAGE_PRICE,EFilterType.MORE_SEARCH_NEW})),
    TYPE_HOUSE_SEARCH_RENT(Arrays.asList(new EFilterType[]{EFilterType.RENTAL_PRICE,EFilterType.MORE_SEARCH_RENT})),
    TYPE_HOUSE_SEARCH_ERP(Arrays.asList(new EFilterType[]{EFilterType.SALE_PRICE,EFilterType.MORE_SEARCH_ERP})),
    TYPE_HOUSE_SEARCH_DEAL(Arrays.asList(new EFilterType[]{EFilterType.SALE_PRICE,EFilterType.MORE_SEARCH_DEAL})),
    TYPE_HOUSE_COMMUNITY_RENT(Arrays.asList(new EFilterType[]{EFilterType.RENTAL_PRICE,EFilterType.MORE_COMMUNITY_RENT})),
    TYPE_HOUSE_COMMUNITY_ERP(Arrays.asList(new EFilterType[]{EFilterType.SALE_PRICE,EFilterType.MORE_COMMUNITY_ERP})),
    TYPE_HOUSE_COMMUNITY_DEAL(Arrays.asList(new EFilterType[]{EFilterType.SALE_PRICE,EFilterType.MORE_COMMUNITY_DEAL}));

    /**
     * Tab order for the layout; getTabWithListMap walks it in this order.
     */
    private List<EFilterType> filterTypes;

    private EFilterList(List<EFilterType> filterTypes) {
        this.filterTypes = filterTypes;
    }

    /**
     * Pairs items and icons by index, so item i gets listB.get(i). listB must have at least
     * listA.size() entries, or get throws IndexOutOfBoundsException; extra icons go unused. The
     * entities are changed in place, so the icons stay on the config's objects.
     */
    private <P extends IFilterEntitySelections> void applyIcons(List<P> listA, List<Integer> listB) {

        for (int i = 0; i < listA.size(); i++) {
            listA.get(i).setIcon(listB.get(i));
        }

    }

    /**
     * The receiver constant is not read; filterList alone picks the branch. For TYPE_HOUSE_NEW
     * with a null eMore the result is [empty list, average prices, [property types, decorations,
     * sorters]], which lines up with DISTRICT, AVERAGE_PRICE, MORE_NEW. Layouts with no case, such
     * as TYPE_HOUSE_MAP, return an empty list.
     */
    public List<List> getListFilterList(FilterConfigEntity entity, EFilterList filterList, EFilterList eMore) {
        List<List> result = new ArrayList<>();
        // A null layout yields an empty result. A search or community layout also ends here when
        // it is passed with a null eMore, because the swapped call makes filterList null.
        if(filterList == null){
            return result;
        }
        switch (filterList) {
            case TYPE_HOUSE_NEW:
                ArrayList<SelectionEntity> dataA = entity.getConditions().getAverage_price().getSelections(); // 均价
                ArrayList<SelectionEntity> dataB = entity.getConditions().getProperty_type().getSelections();  // 物业类型
                ArrayList<SelectionEntity> dataC = entity.getConditions().getDecoration().getSelections();  // 装修
                ArrayList<SortEntity> dataD = entity.getSorters_all().getNew_house(); // 排序
                // 获取icon
                List<Integer> colD = ConditionDrawableFactory.getListPropertyType(); // 物业类型
                List<Integer> colE = ConditionDrawableFactory.getListDecoration(); // 装修

                // Unlike the property-type and decoration icons, the sort icons are requested for
                // the specific layout. The average-price selections in dataA get no icons.
                List<Integer> colF = ConditionDrawableFactory.getListSortV3(filterList);
                applyIcons(dataB, colD);
                applyIcons(dataC, colE);
                applyIcons(dataD, colF);
                // The empty list fills the DISTRICT tab's slot. When eMore is non-null, as in the
                // swapped call from a search or community layout, the slot is left out, because
                // those layouts have no DISTRICT tab.
                if(eMore == null){
                    result.add(new ArrayList<IFilterEntitySelections>());
                }
                result.add(dataA);
                // The "more" column holds three sub-lists, in the order of
                // EMoreCondition.MORE_NEW's filters: PROPERTY_TYPE, DECORATION, SORT.
                result.add(Arrays.asList(dataB, dataC, dataD));
                break;
            case TYPE_HOUSE_RENT:
                ArrayList<SelectionEntity> rA = entity.getConditions().getRental_price().getSelections();
                ArrayList<SelectionEntity> rB = entity.getConditions().getRoom_count().getSelections();
                ArrayList<SelectionEntity> rC = entity.getConditions().getBuilding_area().getSelections();
                ArrayList<SortEntity> rD = entity.getSorters_all().getRent();
                // icon
                List<Integer> rBI = ConditionDrawableFactory.getListAreaIcons();
                List<Integer> rDI = ConditionDrawableFactory.getListSortV3(filterList);
                // Only the building-area selections get icons here, besides the sorters; room
                // counts stay without icons. The sub-list order matches MORE_RENT: ROOM_COUNT,
                // BUILDING_AREA, SORT.
                applyIcons(rC, rBI);
                applyIcons(rD, rDI);
                if(eMore == null){
                    result.add(new ArrayList<IFilterEntitySelections>());
                }
                result.add(rA);
                result.add(Arrays.asList(rB, rC, rD));
                break;
            case TYPE_HOUSE_ERP:
                ArrayList<SelectionEntity> eA = entity.getConditions().getSale_price().getSelections();
                ArrayList<SelectionEntity> eB = entity.getConditions().getRoom_count().getSelections();
                ArrayList<SelectionEntity> eC = entity.getConditions().getBuilding_area().getSelections();
                ArrayList<SortEntity> eD = entity.getSorters_all().getHouse_erp();
                // icon
                List<Integer> eBI = ConditionDrawableFactory.getListAreaIcons();
                List<Integer> eDI = ConditionDrawableFactory.getListSortV3(filterList);
                applyIcons(eC, eBI);
                applyIcons(eD, eDI);
                if(eMore == null) {
                    result.add(new ArrayList<IFilterEntitySelections>());
                }
                result.add(eA);
                result.add(Arrays.asList(eB, eC, eD));
                break;
            case TYPE_HOUSE_DEAL:
                ArrayList<SelectionEntity> dealA = entity.getConditions().getSale_price().getSelections();
                ArrayList<SelectionEntity> dealB = entity.getConditions().getRoom_count().getSelections();
                ArrayList<SelectionEntity> dealC = entity.getConditions().getBuilding_area().getSelections();
                ArrayList<SortEntity> dealD = entity.getSorters_all().getDeal_house();
                // icon
                List<Integer> dealBI = ConditionDrawableFactory.getListAreaIcons();
                List<Integer> dealDI = ConditionDrawableFactory.getListSortV3(filterList);
                applyIcons(dealC, dealBI);
                applyIcons(dealD, dealDI);
                if(eMore == null){
                    result.add(new ArrayList<IFilterEntitySelections>());
                }
                result.add(dealA);
                // Only two sub-lists, matching MORE_DEAL, which lists ROOM_COUNT and BUILDING_AREA
                // with no SORT.
                result.add(Arrays.asList(dealB, dealC));
                break;

            case TYPE_HOUSE_SEARCH_ERP:
                // Swaps the arguments: eMore becomes the layout whose branch builds the data, and
                // this search layout becomes the non-null eMore, which drops the leading DISTRICT
                // placeholder. For example, TYPE_HOUSE_SEARCH_ERP with eMore TYPE_HOUSE_ERP
                // returns [sale prices, [room counts, areas, sorters]].
                result = getListFilterList(entity,eMore,filterList);
                break;

            case TYPE_HOUSE_SEARCH_DEAL:
                result = getListFilterList(entity,eMore,filterList);
                break;

            case TYPE_HOUSE_SEARCH_RENT:
                result = getListFilterList(entity,eMore,filterList);
                break;

            case TYPE_HOUSE_SEARCH_NEW:
                result = getListFilterList(entity,eMore,filterList);
                break;

            case TYPE_HOUSE_COMMUNITY_RENT:
                result = getListFilterList(entity,eMore,filterList);
                break;

            case TYPE_HOUSE_COMMUNITY_ERP:
                result = getListFilterList(entity,eMore,filterList);
                break;

            case TYPE_HOUSE_COMMUNITY_DEAL:
                result = getListFilterList(entity,eMore,filterList);
                break;
        }
        return result;
    }

    public Map<TabFilterView, AbsDropFilter> getTabWithListMap(Context context) {
        Map<TabFilterView, AbsDropFilter> tabFilterViewAbsDropFilterMap = new LinkedHashMap<>();
        // The LinkedHashMap keeps insertion order, so the tabs come out in the order of
        // filterTypes; each tab view is the key for its own drop-down.
        for (EFilterType filter : filterTypes) {
            // Views come from per-constant caches, so the same context-bound views are returned on
            // later calls for this list kind from the same screen.
            tabFilterViewAbsDropFilterMap.put(filter.getTabFilterView(context, this), filter.getFilterListView(context, this));
        }
        return tabFilterViewAbsDropFilterMap;
    }

}
