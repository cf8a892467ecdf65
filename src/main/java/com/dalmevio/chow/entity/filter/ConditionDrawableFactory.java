/*
 * Builds ordered lists of drawable resource ids for the filter panels: property type, decoration,
 * direction, area and sort order. Each call creates a new ArrayList, so a caller can change its
 * result without affecting later calls. Every non-sort list starts with the no-limit selector at
 * index 0, while the sort list's contents depend on the listing type passed in.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.type.EFilterList;

import java.util.ArrayList;
import java.util.List;

public class ConditionDrawableFactory {

    /**
     * Four entries: the no-limit selector at index 0, then three property-type selectors in fixed
     * order.
     */
    public static List<Integer> getListPropertyType() {
        List<Integer> propertyTypeList = new ArrayList<Integer>();
        propertyTypeList.add(R.drawable.selector_condition_no_limit);
        propertyTypeList.add(R.drawable.selector_condition_zhuzhai);
        propertyTypeList.add(R.drawable.selector_condition_gongyu);
        propertyTypeList.add(R.drawable.selector_condition_bieshu);
        return propertyTypeList;
    }

    /**
     * Five entries: no-limit at index 0, followed by four decoration selectors.
     */
    public static List<Integer> getListDecoration() {
        List<Integer> decorationList = new ArrayList<Integer>();
        decorationList.add(R.drawable.selector_condition_no_limit);
        decorationList.add(R.drawable.selector_condition_haozhuang);
        decorationList.add(R.drawable.selector_condition_jingzhuang);
        decorationList.add(R.drawable.selector_condition_jianzhuang);
        decorationList.add(R.drawable.selector_condition_maopi);
        return decorationList;
    }

    /**
     * Seven entries: no-limit, then the e, s, w, n, ns and we selectors in that order; the local
     * variable reuses the name decorationList.
     */
    public static List<Integer> getListTowards() {
        List<Integer> decorationList = new ArrayList<Integer>();
        decorationList.add(R.drawable.selector_condition_no_limit);
        decorationList.add(R.drawable.selector_condition_e);
        decorationList.add(R.drawable.selector_condition_s);
        decorationList.add(R.drawable.selector_condition_w);
        decorationList.add(R.drawable.selector_condition_n);
        decorationList.add(R.drawable.selector_condition_ns);
        decorationList.add(R.drawable.selector_condition_we);
        return decorationList;
    }

    /**
     * Nine entries: no-limit followed by the eight area selectors mi1 through mi8.
     */
    public static List<Integer> getListAreaIcons() {
        List<Integer> areaIcons = new ArrayList<Integer>();
        areaIcons.add(R.drawable.selector_condition_no_limit);
        areaIcons.add(R.drawable.selector_condition_area_mi1);
        areaIcons.add(R.drawable.selector_condition_area_mi2);
        areaIcons.add(R.drawable.selector_condition_area_mi3);
        areaIcons.add(R.drawable.selector_condition_area_mi4);
        areaIcons.add(R.drawable.selector_condition_area_mi5);
        areaIcons.add(R.drawable.selector_condition_area_mi6);
        areaIcons.add(R.drawable.selector_condition_area_mi7);
        areaIcons.add(R.drawable.selector_condition_area_mi8);
        return areaIcons;
    }

    /**
     * Rent, ERP and deal listings each get six entries: time descending, time ascending, price
     * ascending, price descending, area ascending and area descending. New-house listings get only
     * the first four, without the area pair. Any other value returns an empty list. For example,
     * TYPE_HOUSE_NEW yields a list of size 4 whose index 2 is price ascending. A null argument
     * makes the switch throw NullPointerException.
     */
    public static List<Integer> getListSortV3(EFilterList from) {
        List<Integer> sortDesc = new ArrayList<Integer>();

        EFilterList fromType = from;
        switch (fromType) {
            case TYPE_HOUSE_RENT:
                sortDesc.add(R.drawable.selector_condition_time_desc);
                sortDesc.add(R.drawable.selector_condition_time_asc);
                sortDesc.add(R.drawable.selector_condition_price_asc);
                sortDesc.add(R.drawable.selector_condition_price_desc);
                sortDesc.add(R.drawable.selector_condition_area_asc);
                sortDesc.add(R.drawable.selector_condition_area_desc);
                return sortDesc;
            case TYPE_HOUSE_ERP:
                sortDesc.add(R.drawable.selector_condition_time_desc);
                sortDesc.add(R.drawable.selector_condition_time_asc);
                sortDesc.add(R.drawable.selector_condition_price_asc);
                sortDesc.add(R.drawable.selector_condition_price_desc);
                sortDesc.add(R.drawable.selector_condition_area_asc);
                sortDesc.add(R.drawable.selector_condition_area_desc);
                return sortDesc;
            case TYPE_HOUSE_DEAL:
                sortDesc.add(R.drawable.selector_condition_time_desc);
                sortDesc.add(R.drawable.selector_condition_time_asc);
                sortDesc.add(R.drawable.selector_condition_price_asc);
                sortDesc.add(R.drawable.selector_condition_price_desc);
                sortDesc.add(R.drawable.selector_condition_area_asc);
                sortDesc.add(R.drawable.selector_condition_area_desc);
                return sortDesc;
            case TYPE_HOUSE_NEW:
                sortDesc.add(R.drawable.selector_condition_time_desc);
                sortDesc.add(R.drawable.selector_condition_time_asc);
                sortDesc.add(R.drawable.selector_condition_price_asc);
                sortDesc.add(R.drawable.selector_condition_price_desc);
                return sortDesc;
			default:
				break;
        }
        return sortDesc;
    }
}
