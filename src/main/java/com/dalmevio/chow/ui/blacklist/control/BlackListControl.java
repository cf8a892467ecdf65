/*
 * Runs block-list actions through api and reports each outcome. Every method calls api first, then
 * stores the result and its inputs in modelMap under fixed keys, then sends a named notice that
 * tells the listener which keys to read. If the api call throws, nothing is stored or sent and the
 * exception goes to handleException. The two blackListRemove overloads report under different keys
 * and notice names, so a listener must handle both.
 */
package com.dalmevio.chow.ui.blacklist.control;

import android.os.Bundle;

import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.ui.control.BaseControl;

/**
 * 黑名单
 */
public class BlackListControl extends BaseControl {
    public BlackListControl(MessageProxy proxy) {
        super(proxy);
    }

    /**
     * 加入黑名单
     * @param userId
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = true)
    public void blackListJoin(String userId) {
        try {
            // Passes 1 here and 0 in both remove methods; the listener must wait for the exact
            // notice name "blackJoidBack".
            api.setBlocked(userId, 1);
            modelMap.put("blackJoin", userId);
            sendNoticeMessage("blackJoidBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 取消加入黑名单
     * @param phoneNumber
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = true)
    public void blackListRemove(String phoneNumber) {
        try {
            api.setBlocked(phoneNumber, 0);
            modelMap.put("blackRemove", phoneNumber);
            sendNoticeMessage("blackRemoveBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 取消加入黑名单
     * @param phoneNumber
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = true)
    public void blackListRemove(String phoneNumber, String name, int from, Bundle extract) {
        try {
            api.setBlocked(phoneNumber, 0);
            // Uses the same four keys as isBlacked, but its notice is "blackListRemoveBack" rather
            // than the one-argument overload's "blackRemoveBack".
            modelMap.put("agent_uid", phoneNumber);
            modelMap.put("agent_name", name);
            modelMap.put("from", from);
            modelMap.put("extract", extract);
            sendNoticeMessage("blackListRemoveBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 查询是否被加入了黑名单
     * @param phoneNumber
     */
    @AsyncMethod
    public void isBlacked(String phoneNumber, String name, int from,  Bundle extract) {
        try {
            // The api result is written first; if isBlocked throws, none of the keys below are
            // written.
            modelMap.put("isBlocked", api.isBlocked(phoneNumber));
            modelMap.put("agent_uid", phoneNumber);
            modelMap.put("agent_name", name);
            modelMap.put("from", from);
            modelMap.put("extract", extract);
            sendNoticeMessage("isBlackedBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

}
