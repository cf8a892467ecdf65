/*
 * Base for share channels. onShare and onNewShare both follow one path: the input is null-checked,
 * with a no-content toast on null. A subclass then adapts it into shareInfo, and only a non-null
 * result reaches the subclass's share or newshare. Subclasses supply two pairs of methods:
 * adapterShareInfo with share, and newadapterShareInfo with newshare. The constructor loads
 * ShareThirdSharePreference through Esperandro for subclasses to use.
 */
package com.dalmevio.chow.ui.share;

import android.app.Activity;
import android.content.Intent;

import com.dalmevio.chow.R;
import com.dalmevio.chow.shareprefrence.ShareThirdSharePreference;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.inter.IShareAction;
import com.dalmevio.chow.ui.share.inter.IShareDetail;
import com.dalmevio.chow.ui.share.inter.IShareInfo;
import com.dalmevio.chow.util.TipTool;

import de.devland.esperandro.Esperandro;

public abstract class BaseShare implements IShareAction {
    public Activity activity;

    /**
     * Set by onShare and onNewShare just before share or newshare runs, so subclasses read it
     * there; it keeps the last adapted value.
     */
    public IShareInfo shareInfo;

    public ShareThirdSharePreference sharePreference;

    public BaseShare(Activity activity) {
        this.activity = activity;
        sharePreference = Esperandro.getPreferences(ShareThirdSharePreference.class, activity);
    }

    /**
     * Removes a full-width comma or full stop that sits right before the last ellipsis string.
     * Example: "abc。" + ellipsis becomes "abc" + ellipsis. Without an ellipsis, the content is
     * returned unchanged.
     */
    private String removeTrailingPunctuation(String content) {
        String ellipsis = activity.getString(R.string.share_item_ellipsis);
        int index = content.lastIndexOf(ellipsis);
        if (index >= 0) {
            if (index < 0) {
                return content;
            }
            char lastIndex = content.charAt(index - 1);
            if ('，' == lastIndex || '。' == lastIndex) {
                return content.substring(0, index - 1) + content.substring(index);
            }
        }
        return content;
    }

    public abstract IShareInfo adapterShareInfo(IShareDetail share);

    /**
     * After that cleanup, finds the last share-URL string. When at least three characters precede
     * it and those three are not the ellipsis, the one character before the URL is replaced by the
     * ellipsis. Example: "text <url>" becomes "text" + ellipsis + "<url>".
     */
    public String baseFormatContent(String mContent) {
        String ellipsis = activity.getString(R.string.share_item_ellipsis);
        String shareUrl = activity.getString(R.string.share_item_share_url_empty);
        int index;
        String contentTemp = removeTrailingPunctuation(mContent);
        index = contentTemp.lastIndexOf(shareUrl);
        if (index >= 3) {
            String content = contentTemp.substring(index - 3, index);
            if (!ellipsis.equals(content)) {
                String con = contentTemp.substring(0, index - 1);
                mContent = con.concat(ellipsis) + contentTemp.substring(index);
                return mContent;
            }
        }
        return contentTemp;
    }

    /**
     * A null share shows the no-content toast and returns false, which stops onNewShare.
     */
    public boolean checkShareInfo(SecondRentShareImpl share) {
        if (null == share) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.no_content));
            return false;
        }
        return true;
    }

    public boolean checkShareInfo(IShareDetail share) {
        if (null == share) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.no_content));
            return false;
        }
        return true;
    }

    public abstract IShareInfo newadapterShareInfo(SecondRentShareImpl share);

    public abstract void newshare();

    /**
     * Does nothing by default; channels that need another activity's result override it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Entry point for SecondRentShareImpl input, routed through newadapterShareInfo and newshare.
     */
    @Override
    public void onNewShare(SecondRentShareImpl share) {

        if (checkShareInfo(share)) {
            shareInfo = newadapterShareInfo(share);
            if (null != shareInfo) {
                newshare();
            }
        }
    }

    @Override
    public void onShare(IShareDetail share) {
        if (checkShareInfo(share)) {
            shareInfo = adapterShareInfo(share);
            if (null != shareInfo) {
                share();
            }
        }
    }

    public abstract void share();

    /**
     * Shows the success tip; subclasses call it once their share completes.
     */
    public void shareFinish() {
        TipTool.onCreateTip(activity, activity.getString(R.string.msg_suc_share), TipTool.Status.RIGHT);
    }
}
