package com.dalmevio.chow.shareprefrence;

import com.dalmevio.chow.entity.District;

import java.util.ArrayList;

/**
 * The list is stored as a single serialized string under "containerValueAsync".
 */
public interface DistrictsListSharePreference {

    ArrayList<District> containerValueAsync();

    void containerValueAsync(ArrayList<District> value);
}
