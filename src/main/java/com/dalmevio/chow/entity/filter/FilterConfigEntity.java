/*
 * Holds the filter configuration for a screen: the conditions, a sorter list, a districts list and
 * a separate all-sorters entity. The two-argument constructor fills conditions and sorters, and
 * the three-argument one chains to it and then sets districts. The all-sorters entity is set only
 * through its setter.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterConfigEntity implements ParserEntity, Serializable {

    private ConditionsEntity conditions;
    private ArrayList<SortEntity> sorters;
    private ArrayList<District> districts;
    private SortersEntity sortersAll;


    public FilterConfigEntity() {
    }

    public FilterConfigEntity(ConditionsEntity conditions, ArrayList<SortEntity> sorters) {
        this.conditions = conditions;
        this.sorters = sorters;
    }

    public FilterConfigEntity(ConditionsEntity conditions, ArrayList<SortEntity> sorters, ArrayList<District> districts) {
        this(conditions,sorters);
        setDistricts(districts);
    }

    public ConditionsEntity getConditions() {
        return conditions;
    }

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public ArrayList<SortEntity> getSorters() {
        return sorters;
    }

    public SortersEntity getSorters_all() {
        return sortersAll;
    }

    public void setConditions(ConditionsEntity conditions) {
        this.conditions = conditions;
    }

    public void setDistricts(ArrayList<District> districts) {
        this.districts = districts;
    }

    public void setSorters(ArrayList<SortEntity> sorts) {
        this.sorters = sorts;
    }

    public void setSorters_all(SortersEntity sortsEntity) {
        this.sortersAll = sortsEntity;
    }

    /**
     * Delegates to Object's default, so it prints the class name and hash code rather than any
     * field.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
