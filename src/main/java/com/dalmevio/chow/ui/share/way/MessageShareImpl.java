/*
 * SMS share channel. adapterShareInfo turns an IShareDetail into a ShareInfo whose title and body
 * depend on the detail's concrete type, and newadapterShareInfo does the same for a
 * SecondRentShareImpl. share and newshare both take the content of the inherited shareInfo and
 * open an SMS composer with it as the message body. If the first intent cannot be started, they
 * fall back to an smsto: intent.
 */
package com.dalmevio.chow.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

public class MessageShareImpl extends BaseShare {

    public MessageShareImpl(Activity activity) {
        super(activity);
    }

    @Override
    public IShareInfo adapterShareInfo(IShareDetail shareInfo) {
        ShareInfo info = new ShareInfo();

        if (shareInfo instanceof AppShareImpl) {
            info.setTitle(activity.getString(R.string.share_app_title));
            // The body is the valuation price text followed directly by the URL, with no
            // separator.
            info.setContent(shareInfo.getValuationPrice(activity).concat(shareInfo.getUrl(activity)));
        } else if (shareInfo instanceof ValuationHouseShareImpl ) {
            String shareAppName = activity.getString(R.string.share_app_title);
            String priceTips = shareInfo.getValuationPrice(activity);

            // When the price text begins with this fixed prefix, the app name is left out of the
            // body; the title below still uses it.
            if (priceTips.startsWith("经纪人估价")) {
                shareAppName = "";
            }


            // Full-width commas are stripped from the community text in the title only; the body
            // keeps them.
            info.setTitle(activity.getString(R.string.share_app_title) + "-估价-" + shareInfo.getCommunityInfo(activity).replace("，", ""));

            info.setContent(
                    activity.getString(R.string.share_item_message_start_valuation)
                            + shareInfo.getCommunityInfo(activity)
                            + shareInfo.getBuildingInfo(activity)
                            + shareInfo.getRomeInfo(activity)
                            + shareInfo.getBuildingAreaInfo(activity)
                            + shareInfo.getCarportCountInfo(activity)
                            + shareInfo.getTowardsInfo(activity)
                            + shareInfo.getDecorationInfo(activity)
                            + shareInfo.getFiveYearsInfo(activity)
                            + shareInfo.getUniqueHouseInfo(activity)
                            + shareAppName
                            + priceTips
                            + activity.getString(R.string.share_item_share_url_empty)
                            + shareInfo.getUrl(activity)
            );
            // Only this branch passes its body through baseFormatContent; the other types keep
            // their body exactly as built.
            info.setContent(baseFormatContent(info.getContent()));
        } else if (shareInfo instanceof ErpHouseDetailShareImpl ) {

            // No title is set for this type.
            info.setContent(
                    activity.getString(R.string.share_item_message_start)
                            + shareInfo.getCommunityInfo(activity)
                            + shareInfo.getRomeInfo(activity)
                            + shareInfo.getBuildingAreaInfo(activity)
                            + shareInfo.getValuationPrice(activity)
                            + shareInfo.getTowardsInfo(activity)
                            + shareInfo.getDecorationInfo(activity)
                            + activity.getString(R.string.share_item_share_url_empty)
                            + shareInfo.getUrl(activity)
            );
        } else if (shareInfo instanceof AdvertShareImpl ) {
            info.setTitle(((AdvertShareImpl) shareInfo).getTitle());
            // The body is the advert title, a comma, then the browser URL.
            info.setContent(((AdvertShareImpl) shareInfo).getTitle() + "," + ((AdvertShareImpl) shareInfo).getBrowserUrl());
        }
        return info;
    }

    @Override
    public IShareInfo newadapterShareInfo(SecondRentShareImpl shareInfo) {
        ShareInfo info = new ShareInfo();
        info.setTitle(shareInfo.getShareTitle(activity));

        // The body gets the message start string ahead of the content and link; the title, image
        // and link are also copied.
        info.setContent(
                activity.getString(R.string.share_item_message_start)
                        + shareInfo.getShareContent(activity)
                        + shareInfo.getShareUrl(activity)
        );
        info.setImgUrl(shareInfo.getShareImgUrl(activity));
        info.setShareUrl(shareInfo.getShareUrl(activity));
        return info;
    }

    @Override
    public void newshare() {
        // The first intent asks for an SMS/MMS composer by MIME type with an empty address,
        // leaving the recipient to the user. If no activity handles it, startActivityForResult
        // throws and the smsto: intent is tried instead. A failure of that second start is not
        // caught, and both attempts use request code 1.
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("address", "");
            sendIntent.putExtra("sms_body", shareInfo.getShareContent(activity));
            sendIntent.setType("vnd.android-dir/mms-sms");
            activity.startActivityForResult(sendIntent, 1);
        } catch (Exception ex) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", shareInfo.getShareContent(activity));
            activity.startActivityForResult(intent, 1);
        }
    }
    /**
     * Same flow as newshare, with the same intents and request code.
     */
    @Override
    public void share() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("address", "");
            sendIntent.putExtra("sms_body", shareInfo.getShareContent(activity));
            sendIntent.setType("vnd.android-dir/mms-sms");
            activity.startActivityForResult(sendIntent, 1);
        } catch (Exception ex) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", shareInfo.getShareContent(activity));
            activity.startActivityForResult(intent, 1);
        }
    }
}
