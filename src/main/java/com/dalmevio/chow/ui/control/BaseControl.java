/*
 * Base for controls that report to the UI through a MessageProxy instead of holding a Fragment or
 * Activity. Subclasses call the shared api. In their catch blocks they can pass exceptions to
 * handleException, which turns known types into error messages sent through the proxy. Lifecycle
 * hooks mirror the host's. The stop, destroy and destroy-view hooks clear queued proxy messages so
 * nothing is delivered after the host goes away.
 */
package com.dalmevio.chow.ui.control;

import android.database.SQLException;
import android.os.Message;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.api.EallApi;
import com.dalmevio.chow.exception.DalmevioIOException;
import com.dalmevio.chow.exception.DalmevioJSONException;
import com.dalmevio.chow.exception.DalmevioNetworkDisableException;
import com.dalmevio.chow.exception.DalmevioServiceException;
import com.dalmevio.chow.exception.NonException;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.apache.http.conn.HttpHostConnectException;

public class BaseControl implements Cloneable {

    /**
     * 把代理当参数传递，脱离Fragment/Activity
     */
    protected MessageProxy proxy;
    /**
     * Stays null until setModel is called.
     */
    protected ModelMap modelMap;
    /**
     * Taken from the application singleton when each control is constructed, so the application
     * must be initialised first.
     */
    protected EallApi api = EallApplication.getInstance().getApi();

    public BaseControl(MessageProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * The checks are instanceof tests in order, so an exception matching several branches gets the
     * first message. NonException is dropped silently. Types that match no branch are only logged,
     * and the user sees nothing.
     */
    protected void handleException(Exception e) {
        if (e instanceof DalmevioJSONException) {
            sendErrorMessage("数据异常");
        } else if (e instanceof NonException) {
            // ignored on purpose
        } else if (e instanceof DalmevioServiceException) {
            sendErrorMessage(e.getMessage());
        } else if (e instanceof DalmevioNetworkDisableException || e instanceof DalmevioIOException) {
            sendErrorMessage("无法连接网络");
        } else if (e instanceof InterruptedIOException) {
            sendErrorMessage("下载内容超时");
        } else if (e instanceof UnknownHostException || e instanceof HttpHostConnectException) {
            sendErrorMessage("无法连接到服务器");
        } else {
            if (e instanceof SQLException) {
                Logger.e("error", e);
                e.printStackTrace();
            } else {
                Logger.e("error", e);
                e.printStackTrace();
            }

        }
    }

    /**
     * Control错误，发送错误信息给UI组件，UI组件一般会显示
     */
    protected void sendErrorMessage(String error) {
        // Every proxy message uses what = 0. arg1 tells the receiver the kind: 1 for an error, 2
        // for a notice from sendNoticeMessage. The text travels in obj.
        Message msg = proxy.obtionMessage(0);
        msg.arg1 = 1;
        msg.obj = error;
        proxy.sendMessage(msg);
    }

    protected void sendNoticeMessage(String message) {
        Message msg = proxy.obtionMessage(0);
        msg.arg1 = 2;
        msg.obj = message;
        proxy.sendMessage(msg);
    }

    public void setModel(ModelMap modelMap) {
        this.modelMap = modelMap;
    }

    public DefaultSharePrefrence getDefaultSharePrefrence() {
        return getSharePreference(DefaultSharePrefrence.class);
    }

    /**
     * Esperandro returns the preferences object for the given interface, backed by the application
     * context rather than by any activity.
     */
    public <P> P getSharePreference(Class<P> clazz) {
        return Esperandro.getPreferences(clazz, EallApplication.getInstance());
    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {
        // Drops messages still queued on the proxy, so a stopped host gets no late errors or
        // results.
        proxy.clearAllMessage();

    }

    public void onDestroy() {
        // Clears only when a proxy was supplied.
        if (proxy != null) proxy.clearAllMessage();

    }

    public void onDestroyView() {
        proxy.clearAllMessage();
    }


}
