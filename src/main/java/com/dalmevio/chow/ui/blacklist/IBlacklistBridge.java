/*
 * Declares only a nested callback that takes an agent uid, name, from code and extra Bundle.
 */
package com.dalmevio.chow.ui.blacklist;

import android.os.Bundle;

public interface IBlacklistBridge {
    interface ActionListener {
        void action(String agentUid, String agentName, int from, Bundle extract);
    }
}
