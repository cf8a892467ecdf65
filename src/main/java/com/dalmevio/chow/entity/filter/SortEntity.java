/*
 * Represents one sort option as a filter selection. It holds a title, the sorter and order values,
 * an image and an icon that is filled in after loading. It reports itself as a SORT filter with no
 * children and turns into two query selections through warpEntity.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.ParserEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class SortEntity implements ParserEntity, IFilterEntitySelections, Serializable {
    private String title;
    private String sorter;
    private String order;
    private String image;
    /**
     * Carries the ORM DSL's Ignore marker. The value is set at runtime through setIcon, as
     * EFilterList.applyIcons does by list position.
     */
    @Ignore
    private int icon;

    @Override
    public List<IFilterEntitySelections> getChildList() {
        // A sort option is a leaf, so callers get null here rather than an empty list.
        return null;
    }

    @Override
    public String getFilterTitle() {
        return title;
    }

    @Override
    public EFilterType getFilterType() {
        return EFilterType.SORT;
    }

    @Override
    public int getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getOrder() {
        return order;
    }

    public String getSorter() {
        return sorter;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    @Override
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSorter(String sorter) {
        this.sorter = sorter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public SelectionEntity[] warpEntity() {
        // Splits one option into two selections under the same title: the order value keyed by
        // ORDER's query "order", then the sorter value keyed by SORTER's query "sorter".
        return new SelectionEntity[]{
            new SelectionEntity(title, EFilterType.ORDER.getQuery(), order),
            new SelectionEntity(title, EFilterType.SORTER.getQuery(), sorter)
        };
    }
}
