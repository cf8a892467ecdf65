/*
 * One selectable filter value with a title, key and value, plus an icon, a selection flag and a
 * custom flag. It is a leaf in the IFilterEntitySelections tree and wraps to an array holding only
 * itself. Equality and hash code depend on the key alone, which lets FilterConditionEntity keep
 * one choice per key.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.ParserEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class SelectionEntity implements ParserEntity, IFilterEntitySelections, Serializable {

    private String title;
    private String key;
    private String value;

    public SelectionEntity() {

    }

    public SelectionEntity(String title, String key, String value) {
        this.title = title;
        this.key = key;
        this.value = value;
    }

    /**
     * Title and value are ignored, so two entries with the same key but different values are
     * equal, and two entries with null keys also match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectionEntity that = (SelectionEntity) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;

        return true;
    }

    /**
     * Returns null rather than an empty list, so a caller walking children must check for null.
     */
    @Override
    public List<IFilterEntitySelections> getChildList() {
        return null;
    }

    @Override
    public String getFilterTitle() {
        return title;
    }

    @Override
    public EFilterType getFilterType() {
        // Upper-cases the key and looks it up in EFilterType; an unknown key throws
        // IllegalArgumentException and a null key throws NullPointerException.
        return EFilterType.valueOf(key.toUpperCase());
    }

    @Override
    public int getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /**
     * Hashes only the key, using 0 for a null key, so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public boolean isCustomEntity() {
        return custom;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Ignore
    private int icon;
    @Ignore
    private boolean isSelect;

    @Ignore
    private boolean custom;

    public boolean isCustom() {
        return custom;
    }

    public void setIsCustom(boolean isCustom) {
        custom = isCustom;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public SelectionEntity[] warpEntity() {
        return new SelectionEntity[]{this};
    }
}
