/*
 * Declares the getter and setter pair for the stored user id.
 */
package com.dalmevio.chow.shareprefrence;

import de.devland.esperandro.SharedPreferenceActions;

public interface ShareThirdSharePreference extends SharedPreferenceActions{
    public String user_id();
    public void user_id(String uid);
}
