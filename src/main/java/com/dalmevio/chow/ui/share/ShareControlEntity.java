/*
 * One entry in the share menu: title and icon resource ids plus the IShareAction run when the
 * entry is tapped. The execute overloads and onActivityResult forward to the action. They skip
 * when the action, or the share, is null.
 */
package com.dalmevio.chow.ui.share;

import android.content.Intent;

import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.inter.IShareAction;
import com.dalmevio.chow.ui.share.inter.IShareDetail;

public class ShareControlEntity {
    private int titleRes;
    private int iconRes;
    private IShareAction action;

    public ShareControlEntity(int titleRes, int iconRes, IShareAction action) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.action = action;
    }

    /**
     * ShareItemClickListener passes a SecondRentShareImpl, so this overload runs there and the
     * action's onNewShare is called.
     */
    public void execute(SecondRentShareImpl share) {
        if (null != action && null != share) {
            action.onNewShare(share);
        }
    }

    public void execute(IShareDetail share) {
        if (null != action && null != share) {
            action.onShare(share);
        }
    }

    public IShareAction getAction() {
        return action;
    }

    public int getResIcon() {
        return iconRes;
    }

    public int getResTitle() {
        return titleRes;
    }

    /**
     * Forwarded so a channel's action can handle the result of an activity it started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != action) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setAction(IShareAction action) {
        this.action = action;
    }

    public void setResIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setResTitle(int titleRes) {
        this.titleRes = titleRes;
    }
}
