/*
 * Contract for a share channel: it shares an IShareDetail or a SecondRentShareImpl, and receives
 * forwarded activity results.
 */
package com.dalmevio.chow.ui.share.inter;

import android.content.Intent;

import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;

public interface IShareAction {
    void  onShare(IShareDetail shareInfo);
    void  onActivityResult(int requestCode, int resultCode, Intent data);
    void  onNewShare(SecondRentShareImpl newshareInfo);
}
