// Stand-in for the com.solok.datetime wheel's OnWheelChangedListener (library not served).
package com.solok.datetime;

public interface OnWheelChangedListener {

    /** The wheel's current item changed from oldValue to newValue. */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
