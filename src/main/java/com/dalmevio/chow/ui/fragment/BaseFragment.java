/*
 * Root fragment that reports pause, resume and custom events to the application's analytics agent,
 * and logs the concrete class name on each resume.
 */
package com.dalmevio.chow.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalmevio.chow.EallApplication;
import com.orhanobut.logger.Logger;

public class BaseFragment extends Fragment {

    public void onEvent(Context context, String eventId) {
        EallApplication.getInstance().getMobclickAgent().onEvent(context, eventId);
    }

    @Override
    public void onPause() {
        super.onPause();
        EallApplication.getInstance().getMobclickAgent().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EallApplication.getInstance().getMobclickAgent().onResume(this);
        // getSimpleName gives the runtime subclass, not BaseFragment.
        Logger.i("current_view_fragment %s", "(" + this.getClass().getSimpleName() + ".java:1)");
    }
}
