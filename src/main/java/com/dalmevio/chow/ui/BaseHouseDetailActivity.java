package com.dalmevio.chow.ui;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.ShareItemClickListener;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.inter.IShareDetail;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.ui.share.view.ShareAdapter;
import com.dalmevio.chow.util.TipDialog;

/**
 * 二手房、租房详情共用：底部分享面板（返回键先收起，分享结果交给它），以及房源经纪人的匿名回拨。
 */
public abstract class BaseHouseDetailActivity extends BaseActivity<SingleControl> {
    private BottomGirdActionView shareView;
    private ShareAdapter shareAdapter;

    protected void initShareView() {
        shareView = new BottomGirdActionView(this, true, getString(R.string.share), true);
        shareView.attachView();
    }

    protected void showShare(IShareDetail shareInfo) {
        shareAdapter = new ShareAdapter(this, new ShareManager(this).fillData(), shareInfo);
        shareView.show(shareAdapter, new ShareItemClickListener());
    }

    /**
     * 匿名回拨经纪人（CallAndMsgLinearLayout 调用）：先要登录；勾选过"不再提示"就直接拨。
     */
    public void hideCall(final String uid) {
        if (!UrlManager.checkToken()) {
            launchLoginPop();
        } else {
            confirmHiddenCall(new Runnable() {
                @Override
                public void run() {
                    control.anonymousCallUid(uid);
                }
            });
        }
    }

    public void anonymousCallFinish() {
        TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareAdapter != null) {
            shareAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && shareView.isShow()) {
            shareView.hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
