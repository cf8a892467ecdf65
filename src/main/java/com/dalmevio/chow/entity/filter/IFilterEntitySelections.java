/*
 * Common view over filter entries, giving a title, filter type, icon, custom flag, optional
 * children and a wrapping into SelectionEntity arrays.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.filter.type.EFilterType;

import java.util.List;

public interface IFilterEntitySelections {

    List<IFilterEntitySelections> getChildList();

    String getFilterTitle();

    EFilterType getFilterType();

    int getIcon();

    boolean isCustomEntity();

    void setIcon(int icon);

    SelectionEntity[] warpEntity();

}
