package com.dalmevio.chow.shareprefrence;

import de.devland.esperandro.SharedPreferenceActions;

/**
 * Declares no accessors of its own; the implementation adds containerValueAsync.
 */
public interface ConditionSharePreference extends SharedPreferenceActions {
}
