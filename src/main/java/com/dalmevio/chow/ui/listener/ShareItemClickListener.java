/*
 * Handles a tap on a bottom grid share item by casting the item to ShareControlEntity and running
 * its action on the given share.
 */
package com.dalmevio.chow.ui.listener;

import com.dalmevio.chow.ui.share.ShareControlEntity;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;

public class ShareItemClickListener implements BottomGirdActionView.OnClickBottomActionViewItem {
    @Override
    public void onClickItem(Object obj, SecondRentShareImpl share) {
        // The cast throws if obj is not a ShareControlEntity; execute itself skips a null share or
        // null action.
        ShareControlEntity shareControlEntity = (ShareControlEntity) obj;
        shareControlEntity.execute(share);
    }
}
