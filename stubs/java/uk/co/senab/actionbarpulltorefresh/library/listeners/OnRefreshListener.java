// Stand-in for ActionBar-PullToRefresh's OnRefreshListener (library not served).
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {

    /** Called when the user has pulled {@code view} down far enough to start a refresh. */
    void onRefreshStarted(View view);
}
