/*
 * Handles a tap on a bottom grid item by opening the app store details page for this app's own
 * package. The intent goes to the package of the tapped AppInfoEntity.
 */
package com.dalmevio.chow.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.chow.entity.AppInfoEntity;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.util.AppInfoUtil;

public class MarketItemClickListener implements BottomGirdActionView.OnClickBottomActionViewItem {
    private Context context;

    public MarketItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClickItem(Object obj,SecondRentShareImpl share) {
        // obj must be an AppInfoEntity, or this cast throws ClassCastException.
        AppInfoEntity entity = (AppInfoEntity) obj;
        String url = "market://details?id=" + AppInfoUtil.getCurrentPackageName(context);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage(entity.getPkgName());
        context.startActivity(intent);
    }
}
