/*
 * Keeps a process-wide cache of blacklisted and explicitly unblacklisted agent uids, and uses it
 * to gate actions. blackListFilter answers from the cache when it can. An unblacklisted uid
 * continues at once through the listener. A blacklisted uid first gets a removal confirmation
 * dialog. An unknown uid goes to control.isBlacked. The Back methods read results from modelMap,
 * update the cache and notify the IBlackListContinueListener.
 */
package com.dalmevio.chow.ui.blacklist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.common.BaseAsynObject;
import com.dalmevio.chow.ui.blacklist.control.BlackListControl;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;

import java.util.HashSet;
import java.util.Set;

public class BlackListManager extends BaseAsynObject<BlackListControl> {

    /**
     * Both sets are static, so every manager shares them. The two helpers below keep them
     * disjoint: a uid sits in one set, or in neither if it has never been checked.
     */
    private static Set<String> localBlackList = new HashSet<>();
    private static Set<String> localUnblackedList = new HashSet<>();

    private IBlackListContinueListener continueListener;

    private String getStringRes(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    private void addToLocalBlackList(String agentUid) {
        localBlackList.add(agentUid);
        localUnblackedList.remove(agentUid);
    }

    private void removeFromLocalBlackList(String agentUid) {
        localBlackList.remove(agentUid);
        localUnblackedList.add(agentUid);
    }

    public void setmBlackListContinueListener(IBlackListContinueListener l) {
        continueListener = l;
    }

    public boolean inLocalBlackList(String agentUid) {
        return localBlackList.contains(agentUid);
    }

    /**
     * 根据是否在黑名单中更新本地缓存
     *
     * @param isHit
     * @param agentUid
     */
    public void blackListInit(boolean isHit, String agentUid) {
        // true moves the uid into the blacklist. false moves it into the unblacklisted set, so
        // later blackListFilter calls skip the check through control.
        if (isHit) {
            addToLocalBlackList(agentUid);
        } else {
            removeFromLocalBlackList(agentUid);
        }
    }

    /**
     * The order matters: the unblacklisted set is checked first, then the blacklist, and only then
     * control. from and extract pass through unchanged to whichever path continues.
     */
    public void blackListFilter(final String agentUid, final String agentName, final int from, final Bundle extract) {
        if (localUnblackedList.contains(agentUid)) {
            if (continueListener != null) {
                continueListener.blackCallContinue(agentUid, from, extract);
            }
            return;
        }

        if (localBlackList.contains(agentUid)) {
            blackListRemoveWithDialog(agentUid, agentName, from, extract);
            return;
        }

        // When the answer arrives, isBlackedBack caches it and calls this method again; that
        // second call always takes one of the two cached branches above.
        control.isBlacked(agentUid, agentName, from, extract);
    }

    public void blackListJoin(final String agentUid, final String agentName) {
        // The context must be an Activity for this cast. control.blackListJoin runs only when the
        // user confirms the dialog.
        TipDialog.onWarningDialog((Activity) getContext(),
                getStringRes(R.string.blacklist_add_hint, agentName),
                getStringRes(R.string.blacklist_add_list), new TipDialog.SureListener() {
                    @Override
                    public void onClick(View v) {
                        control.blackListJoin(agentUid);
                    }
                }, true);
    }

    public void blackListRemove(String agentUid) {
        // No dialog here, and only the uid reaches control, unlike blackListRemoveWithDialog.
        control.blackListRemove(agentUid);
    }

    public void blackListRemoveWithDialog(final String agentUid, final String agentName, final int from, final Bundle extract) {
        TipDialog.onWarningDialog((Activity) getContext(),
                getStringRes(R.string.blacklist_remove_message, agentName),
                getStringRes(R.string.remove), new TipDialog.SureListener() {
                    @Override
                    public void onClick(View v) {
                        // This variant passes the name, from and extract, so blackListRemoveBack
                        // can resume the original action afterwards.
                        control.blackListRemove(agentUid, agentName, from, extract);
                    }
                }, true);
    }

    @Deprecated
    public void isBlackedBack() {
        // modelMap must hold "isBlocked" and "from"; if either is missing, the unboxing casts
        // throw.
        boolean isHit = (boolean) modelMap.get("isBlocked");
        String agentUid = (String) modelMap.get("agent_uid");
        String agentName = (String) modelMap.get("agent_name");
        int blFrom = (int) modelMap.get("from");
        Bundle extract = (Bundle) modelMap.get("extract");
        this.blackListInit(isHit, agentUid);
        this.blackListFilter(agentUid, agentName, blFrom, extract);
    }

    @Deprecated
    public void blackJoidBack() {
        // The joined uid is read under its own key, "blackJoin", not "agent_uid".
        String agentUid = (String) modelMap.get("blackJoin");
        addToLocalBlackList(agentUid);
        TipTool.onCreateTip(getContext(), getStringRes(R.string.blacklist_add_success));
        if (continueListener != null) {
            continueListener.blackJoinInCallContinue(agentUid);
        }
    }

    @Deprecated
    public void blackRemoveBack() {
        String agentUid = (String) modelMap.get("blackRemove");
        removeFromLocalBlackList(agentUid);
        TipTool.onCreateTip(getContext(), getStringRes(R.string.blacklist_remove_success));
        if (continueListener != null) {
            continueListener.blackRemoveCallContinue(agentUid);
        }
    }

    @Deprecated
    public void blackListRemoveBack() {
        String agentUid = (String) modelMap.get("agent_uid");
        String agentName = (String) modelMap.get("agent_name");
        int blFrom = (int) modelMap.get("from");
        Bundle extract = (Bundle) modelMap.get("extract");

        // The uid is marked as unblacklisted first. The listener then hears of the removal, and
        // the gated action resumes with its original from and extract.
        this.blackListInit(false, agentUid);
        if (continueListener != null) {
            continueListener.blackRemoveCallContinue(agentUid);
            continueListener.blackCallContinue(agentUid, blFrom, extract);
        }
    }
}
