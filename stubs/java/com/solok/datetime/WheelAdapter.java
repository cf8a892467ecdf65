// Stand-in for the com.solok.datetime wheel's WheelAdapter (library not served).
package com.solok.datetime;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    /** The longest item's length in characters (a width hint). */
    int getMaximumLength();
}
