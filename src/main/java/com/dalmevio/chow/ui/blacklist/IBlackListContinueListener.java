/*
 * Callbacks from BlackListManager: resume a gated action, or report a finished blacklist join or
 * removal.
 */
package com.dalmevio.chow.ui.blacklist;

import android.os.Bundle;

public interface IBlackListContinueListener {
    void blackCallContinue(String agentUid, int from, Bundle extract);

    void blackJoinInCallContinue(String agentUid);

    void blackRemoveCallContinue(String agentUid);
}
