/*
 * Base list adapter that connects itself to the app's model map, its message proxy and a typed
 * control through an AdapterHelper created in the constructor. Subclasses receive refresh
 * callbacks through onRefresh. Owners must forward lifecycle calls: onResume reaches the helper,
 * and onDestroy releases the helper and drops the context.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.chow.common.IRefreshBack;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.proxyhelper.AdapterHelper;
import com.dalmevio.chow.ui.control.BaseControl;

public abstract class BaseAsyncListAdapter<T extends BaseControl, E> extends BaseListAdapter<E> implements IRefreshBack {

    /** 操作model数据集合 */
    protected ModelMap modelMap;
    /** 注册通知消息代理 */
    protected MessageProxy messageProxy;
    protected T control;
    private AdapterHelper helper;

    public BaseAsyncListAdapter(Context context) {
        super(context);
        helper = new AdapterHelper<>(this);
        helper.onCreate();
        initVar();
    }

    public Context getContext() {
        return this.context;
    }

    public void initVar() {
        if (helper != null) {
            modelMap = helper.getModelMap();
            messageProxy = helper.getMessageProxy();
            // The cast is unchecked, so a control of the wrong type fails only where T is first
            // used.
            control = (T) helper.getControl();
        }
    }

    public void onDestroy() {
        helper.onDestroy();
        this.context = null;
    }

    @Override
    public void onRefresh(int refreshTag, Bundle data) {
    }

    public void onResume() {
        if (helper != null) {
            helper.onResume();
        }
    }


}
