/*
 * Declares the typed getter and setter pair for the stored filter configuration, on top of the
 * shared preference actions.
 */
package com.dalmevio.chow.shareprefrence;

import com.dalmevio.chow.entity.filter.FilterConfigEntity;

import de.devland.esperandro.SharedPreferenceActions;

public interface FilterConfigSharePreference extends SharedPreferenceActions {
    public FilterConfigEntity containerValueAsync();

    public void containerValueAsync(FilterConfigEntity filterConfigEntity);
}
