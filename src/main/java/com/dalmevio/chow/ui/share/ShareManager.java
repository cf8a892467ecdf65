/*
 * Builds the share menu and holds share-page URL prefixes derived from Hosts.shareUrl. fillData
 * creates five entries in fixed order, each bound to a new action from getShareAction. Type codes
 * 1 and 2 map to WeixinShareImpl, 4 and 5 to QQShareImpl, and 6 to MessageShareImpl. Code 3,
 * WeiboShareImpl, is handled by getShareAction but not placed in the menu.
 */
package com.dalmevio.chow.ui.share;

import android.app.Activity;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.Hosts;
import com.dalmevio.chow.ui.share.inter.IShareAction;
import com.dalmevio.chow.ui.share.way.MessageShareImpl;
import com.dalmevio.chow.ui.share.way.QQShareImpl;
import com.dalmevio.chow.ui.share.way.WeiboShareImpl;
import com.dalmevio.chow.ui.share.way.WeixinShareImpl;

import java.util.ArrayList;
import java.util.List;

public class ShareManager {
    /**
     * Short share-page prefix: shareUrl followed directly by "s/"; viewPath below follows the same
     * pattern with "v/".
     */
    public static final String sharePath = Hosts.shareUrl + "s/";

    public static final String viewPath = Hosts.shareUrl + "v/";

    /**
     * Unlike sharePath, these three put a slash before "s/"; all three hold the same string.
     */
    public static final String shareSlashPath = Hosts.shareUrl + "/s/";

    public static final String shareSlashPathAlt = Hosts.shareUrl + "/s/";

    public static final String shareSlashPathExtra = Hosts.shareUrl + "/s/";

    // 房源分享页：0 二手房，1 新房，2 租房（ErpHouseDetailShareImpl 的 type）
    public static final String HOUSE_SHARE_URL_TYPE_0 = Hosts.shareUrl + "s/sale/";

    public static final String HOUSE_SHARE_URL_TYPE_1 = Hosts.shareUrl + "s/new/";

    public static final String HOUSE_SHARE_URL_TYPE_2 = Hosts.shareUrl + "s/rent/";

    // 估价分享页，后接 房源uid/估价id
    public static final String VALUATION_SHARE_URL = Hosts.shareUrl + "v/valuation/";

    /**
     * Context handed to every action fillData creates.
     */
    public Activity activity;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    public List<ShareControlEntity> fillData() {

        List<ShareControlEntity> shareEntities = new ArrayList<>();
        // Weixin and QQ each back two entries; the entries differ only in the type code passed to
        // the impl's constructor.
        ShareControlEntity shareControlEntity = new ShareControlEntity(R.string.title_share_weixin, R.drawable.share_weixin, getShareAction(1, activity));
        shareEntities.add(shareControlEntity);

        shareControlEntity = new ShareControlEntity(R.string.title_share_momment, R.drawable.share_momment, getShareAction(2, activity));
        shareEntities.add(shareControlEntity);

        shareControlEntity = new ShareControlEntity(R.string.title_share_qq, R.drawable.share_qq, getShareAction(4, activity));
        shareEntities.add(shareControlEntity);

        shareControlEntity = new ShareControlEntity(R.string.title_share_qzeon, R.drawable.share_qzeon, getShareAction(5, activity));
        shareEntities.add(shareControlEntity);

        shareControlEntity = new ShareControlEntity(R.string.title_share_message, R.drawable.share_message, getShareAction(6, activity));
        shareEntities.add(shareControlEntity);

        return shareEntities;
    }

    /**
     * Uses the activity parameter rather than the field. Unknown codes return null, and
     * ShareControlEntity then skips execution.
     */
    public IShareAction getShareAction(int type, Activity activity) {
        BaseShare action = null;
        switch (type) {
            case 1:
                action = new WeixinShareImpl(activity, type);
                break;
            case 2:
                action = new WeixinShareImpl(activity, type);
                break;
            case 3:
                action = new WeiboShareImpl(activity);
                break;
            case 4:
                action = new QQShareImpl(activity, type);
                break;
            case 5:
                action = new QQShareImpl(activity, type);
                break;
            case 6:
                action = new MessageShareImpl(activity);
                break;
        }
        return action;
    }


}
