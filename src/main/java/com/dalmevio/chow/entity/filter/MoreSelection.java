/*
 * Represents the "more" filter group: a title and value plus nested SelectionEntity children.
 * Through the IFilterEntitySelections interface it always reports the MORE type, has no icon and
 * is never custom. Wrapping it yields a single SelectionEntity keyed by the MORE query.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.IParserEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreSelection implements IParserEntity, IFilterEntitySelections, Serializable {
    private String title;
    private String value;
    private List<SelectionEntity> selectionEntityList;

    public MoreSelection() {
    }

    public MoreSelection(String title, String value, List<SelectionEntity> selectionEntityList) {
        this.value = value;
        this.title = title;
        this.selectionEntityList = selectionEntityList;
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        // Copies the children into a new list typed to the interface. The default constructor
        // leaves the source list null, so calling this before setSelectionEntityList throws
        // NullPointerException.
        List<IFilterEntitySelections> list = new ArrayList<IFilterEntitySelections>();
        for (SelectionEntity selectionEntity : getSelectionEntityList()) {
            list.add(selectionEntity);
        }
        return list;
    }

    @Override
    public String getFilterTitle() {
        return title;
    }

    @Override
    public EFilterType getFilterType() {
        return EFilterType.MORE;
    }

    /**
     * Fixed at -1; setIcon ignores its argument, so this value never changes.
     */
    @Override
    public int getIcon() {
        return -1;
    }

    public List<SelectionEntity> getSelectionEntityList() {
        return selectionEntityList;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    @Override
    public void setIcon(int icon) {

    }

    public void setSelectionEntityList(List<SelectionEntity> selectionEntityList) {
        this.selectionEntityList = selectionEntityList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The children are not included; only this group's title and value are passed on, under the
     * MORE query key.
     */
    @Override
    public SelectionEntity[] warpEntity() {
        return new SelectionEntity[]{
                new SelectionEntity(title, EFilterType.MORE.getQuery(), value)};
    }
}
