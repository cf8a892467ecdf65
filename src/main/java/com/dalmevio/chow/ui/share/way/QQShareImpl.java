/*
 * QQ share channel built on the Tencent SDK. The constructor creates the Tencent instance and
 * stores shareType, which picks the target: 4 goes to shareToQQ, 5 to shareToQzeon, and any other
 * value makes share and newshare do nothing. adapterShareInfo builds a title and body per detail
 * type, then copies the detail's image and link; newadapterShareInfo copies a
 * SecondRentShareImpl's four fields as they are. Activity results must be forwarded through
 * onActivityResult so the Tencent instance can handle the screen it opened.
 */
package com.dalmevio.chow.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.share.BaseShare;
import com.dalmevio.chow.ui.share.ShareInfo;
import com.dalmevio.chow.ui.share.detail.AdvertShareImpl;
import com.dalmevio.chow.ui.share.detail.AppShareImpl;
import com.dalmevio.chow.ui.share.detail.ErpHouseDetailShareImpl;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.detail.ValuationHouseShareImpl;
import com.dalmevio.chow.ui.share.inter.IShareDetail;
import com.dalmevio.chow.ui.share.inter.IShareInfo;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.TipTool;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQShareImpl extends BaseShare {

    private int shareType;
    private Tencent tencent;


    public QQShareImpl(Activity activity, int shareType) {
        super(activity);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        this.shareType = shareType;
    }

    @Override
    public IShareInfo adapterShareInfo(IShareDetail shareInfo) {
        ShareInfo info = new ShareInfo();
        if (shareInfo instanceof AppShareImpl) {
            info.setTitle(activity.getString(R.string.share_app_title));
            info.setContent(shareInfo.getValuationPrice(activity));
        } else if (shareInfo instanceof ValuationHouseShareImpl ) {

            // Full-width commas are removed from the community text in the title.
            info.setTitle(activity.getString(R.string.share_app_title) + "-估价-" + shareInfo.getCommunityInfo(activity).replace("，", ""));
            // Adds the dash only when there is community text, so an empty community leaves no
            // stray dash; a community of "Park" gives "-Park".
            String shareCommuntyPartInfo = IsNullOrEmpty.isEmpty(shareInfo.getCommunityInfo(activity)) ? "" : "-".concat(shareInfo.getCommunityInfo(activity));
            // Body order is app title, dash, price text, community part, then the other fragments
            // and a closing ellipsis string, with no other separators.
            info.setContent(
                    activity.getString(R.string.share_app_title)
                            + "-"
                            + shareInfo.getValuationPrice(activity)
                            + shareCommuntyPartInfo
                            + shareInfo.getBuildingInfo(activity)
                            + shareInfo.getRomeInfo(activity)
                            + shareInfo.getBuildingAreaInfo(activity)
                            + shareInfo.getCarportCountInfo(activity)
                            + shareInfo.getTowardsInfo(activity)
                            + shareInfo.getDecorationInfo(activity)
                            + shareInfo.getFiveYearsInfo(activity)
                            + shareInfo.getUniqueHouseInfo(activity)
                            + activity.getString(R.string.share_item_ellipsis)
            );
            info.setContent(baseFormatContent(info.getContent()));
        } else if (shareInfo instanceof ErpHouseDetailShareImpl ) {
            // replaceAll takes a regex, but a full-width comma has no special meaning there, so
            // this removes every such comma from the whole title.
            info.setTitle(
                    (activity.getString(R.string.share_app_title)
                            + "-"
                            + shareInfo.getCommunityInfo(activity)
                            + "-"
                            + shareInfo.getValuationPrice(activity)).replaceAll("，", ""));
            info.setContent(
                    shareInfo.getCommunityInfo(activity)
                            + shareInfo.getRomeInfo(activity)
                            + shareInfo.getBuildingAreaInfo(activity)
                            + shareInfo.getValuationPrice(activity)
                            + shareInfo.getTowardsInfo(activity)
                            + shareInfo.getDecorationInfo(activity)
            );
        } else if (shareInfo instanceof AdvertShareImpl ) {
            info.setTitle(((AdvertShareImpl) shareInfo).getTitle());
            // Type 4 wraps the advert title in square brackets before the URL; every other type
            // puts a comma between them.
            if (shareType == 4) {
                info.setContent("[" + ((AdvertShareImpl) shareInfo).getTitle() + "]" + ((AdvertShareImpl) shareInfo).getBrowserUrl());
            } else {
                info.setContent(((AdvertShareImpl) shareInfo).getTitle() + "," + ((AdvertShareImpl) shareInfo).getBrowserUrl());
            }
        }
        // Runs for every detail, so a type matched by no branch still gets an image and link but
        // no title or body.
        info.setImgUrl(shareInfo.getImgUrl());
        info.setShareUrl(shareInfo.getUrl(activity));
        return info;
    }

    @Override
    public IShareInfo newadapterShareInfo(SecondRentShareImpl shareInfo) {
        ShareInfo info = new ShareInfo();
        info.setTitle(shareInfo.getShareTitle(activity));
        info.setContent(shareInfo.getShareContent(activity));
        info.setImgUrl(shareInfo.getShareImgUrl(activity));
        info.setShareUrl(shareInfo.getShareUrl(activity));
        return info;
    }
    @Override
    public void newshare() {
        // Reads the inherited shareInfo; an unmatched shareType shares nothing and shows no error.
        switch (shareType) {
            case 4:
                shareToQQ(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity), shareInfo.getShareUrl(activity), shareInfo.getShareImgUrl(activity));
                break;
            case 5:
                shareToQzeon(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity), shareInfo.getShareUrl(activity), shareInfo.getShareImgUrl(activity));
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results on so the SDK can finish the share it started; this is skipped when there
        // is no Tencent instance.
        if (tencent != null) {
            tencent.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void share() {
        // Same dispatch as newshare.
        switch (shareType) {
            case 4:
                shareToQQ(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity), shareInfo.getShareUrl(activity), shareInfo.getShareImgUrl(activity));
                break;
            case 5:
                shareToQzeon(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity), shareInfo.getShareUrl(activity), shareInfo.getShareImgUrl(activity));
                break;
        }

    }

    /**
     * Sends one share to QQ; imgUrl falls back to a fixed default logo URL when
     * IsNullOrEmpty.isEmpty reports it empty.
     */
    public void shareToQQ(String title, String content, String url, String imgUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", content);
        params.putString("appName", "ShareApp");

        if (!IsNullOrEmpty.isEmpty(imgUrl)) {
            params.putString("imageUrl", imgUrl);
        } else {
            params.putString("imageUrl", "http://imgcdn.example/image/share_logo.png@36w");
        }


        // Only errors reach the user, as a toast dialog showing the share_fail text and uiError.b;
        // completion and cancel are silent.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
                TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_fail) + " " + uiError.b);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Uses the same parameters as shareToQQ, except that the image goes under imageUrl as a
     * one-element string list, the form passed to shareToQzone.
     */
    public void shareToQzeon(String title, String content, String url, String imgUrl) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", url);
        params.putString("summary", content);
        params.putString("appName", "ShareApp");
        ArrayList<String> arrayList = new ArrayList<String>();
        if (!IsNullOrEmpty.isEmpty(imgUrl)) {
            arrayList.add(imgUrl);
        } else {
            arrayList.add("http://imgcdn.example/image/share_logo.png@36w");
        }

        params.putStringArrayList("imageUrl", arrayList);

        tencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
                TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_fail) + " " + uiError.b);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
