/*
 * Collects the user's chosen selections and turns them into request parameters, one key/value pair
 * per selection in insertion order.
 */
package com.dalmevio.chow.entity.filter;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FilterConditionEntity implements Serializable {

    private ArrayList<SelectionEntity> filterConditions = new ArrayList<SelectionEntity>();

    /**
     * SelectionEntity equality compares only the key, so this replaces any earlier choice with the
     * same key, keeping one entry per key, and puts the new entry at the end. For example, adding
     * a second price choice leaves one price entry, which is the new one.
     */
    public void addFilterCondition(SelectionEntity entity){
        removeFilterCondition(entity);
        filterConditions.add(entity);
    }

    public void clearCondition(){
        if (filterConditions !=null){
            filterConditions.clear();
        }
    }

    public NameValuePair[] formatParams() {
        BasicNameValuePair[] results = new BasicNameValuePair[filterConditions.size()];
        for (int i = 0; i < filterConditions.size(); i++) {
            SelectionEntity selectionEntity = filterConditions.get(i);
            results[i] = new BasicNameValuePair(selectionEntity.getKey(),selectionEntity.getValue());
        }
        return results;
    }

    public ArrayList<SelectionEntity> getmFilterListConditions() {
        return filterConditions;
    }

    public void removeFilterCondition(SelectionEntity entity){
        if (filterConditions.contains(entity)){
            filterConditions.remove(entity);
        }
    }

    public void setmFilterListConditions(ArrayList<SelectionEntity> filterConditions) {
        this.filterConditions = filterConditions;
    }
}
