// Stand-in for FadingActionBar's OnScrollChangedCallback (library not served).
package com.manuelpeinado.fadingactionbar.view;

public interface OnScrollChangedCallback {

    /** The new horizontal (l) and vertical (t) scroll position in px. */
    void onScroll(int l, int t);
}
