/*
 * Holds one filter group: a query key, a custom-support flag and its list of selections. Reading
 * the selections rewrites each entry's key to the query and removes entries whose title contains
 * the custom marker, so the stored list changes on every call.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.ParserEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Condition  implements ParserEntity,Serializable{
    private String query;
    private int supportCustom;
    private ArrayList<SelectionEntity> selections;

    /**
     * Upper-cases the query and looks it up in EFilterType; a query with no matching constant
     * throws IllegalArgumentException, and a null query throws NullPointerException.
     */
    public EFilterType getFilterType() {
        return EFilterType.valueOf(query.toUpperCase());
    }

    public String getQuery() {
        return query;
    }

    public ArrayList<SelectionEntity> getSelections() {
        // Tag every selection with this condition's query key and drop the custom entry
        Iterator<SelectionEntity> iterator = selections.iterator();
        while (iterator.hasNext()) {
            SelectionEntity selection = iterator.next();
            selection.setKey(query);
            // Removal goes through the iterator because removing from the list directly inside
            // this loop would throw ConcurrentModificationException.
            if (selection.getTitle().contains("自定义")) {
                selection.setKey("自定义");
                iterator.remove();
            }
        }
        return selections;
    }

    public int getSupport_custom() {
        return supportCustom;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSelections(ArrayList<SelectionEntity> selections) {
        this.selections = selections;
    }

    public void setSupport_custom(int support_custom) {
        this.supportCustom = support_custom;
    }
}
