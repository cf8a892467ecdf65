/*
 * Base fragment that connects each screen to a FragmentHelper holding its model map, message proxy
 * and control object. onCreate builds the helper around an AsyFragmentHandler bound to this
 * fragment and starts it. It then copies those three objects into protected fields for subclasses,
 * and the later lifecycle callbacks are forwarded to the same helper.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;

import com.dalmevio.chow.common.IRefreshBack;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.proxy.handler.AsyFragmentHandler;
import com.dalmevio.chow.proxyhelper.FragmentHelper;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.control.NavigateManager;

import de.devland.esperandro.Esperandro;

public class BaseAsynFragment<T extends BaseControl> extends BaseFragment  implements IRefreshBack {

    protected MessageProxy messageProxy;
    protected ModelMap modelMap;
    protected T control;
    private FragmentHelper fragmentHelper;


    public DefaultSharePrefrence getDefaultSharePreference() {
        return getSharePreference(DefaultSharePrefrence.class);
    }

    public <P> P getSharePreference(Class<P> clazz) {
        // Esperandro binds the preference interface to getActivity(), so this only works while the
        // fragment is attached.
        return Esperandro.getPreferences(clazz, getActivity());
    }

    public void initVar() {
        modelMap = fragmentHelper.getModelMap();
        messageProxy = fragmentHelper.getMessageProxy();
        // The cast to T is unchecked, so a control of the wrong type fails only where a subclass
        // uses control as its own type, not here.
        control = (T) fragmentHelper.getControl();
    }

    public void launchLoginPop() {
        NavigateManager.goToLoginActivity(getActivity(), 1);
    }

    @Override
    public void onRefresh(int type, Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentHelper = new FragmentHelper<>(this,new AsyFragmentHandler(this));
        fragmentHelper  .onCreate();
        // initVar must follow fragmentHelper.onCreate so the three fields are read from the helper
        // after it has started.
        initVar();
    }

    @Override
    public void onDestroy() {
        fragmentHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        fragmentHelper.onDestoryView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentHelper.onResume();
    }
}
