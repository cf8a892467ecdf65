/*
 * Binds NewProfileActivity's views once its layout is set. inject finds each id in source through
 * the finder, casts the view to the field's widget type and stores it on the activity. It also
 * wires three click listeners that forward to close, editInfo and exit. reset sets all nine fields
 * back to null, so code that reads them afterwards gets null until inject runs again.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class NewProfileActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NewProfileActivity activity, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // text only names the target in that failure message. The cast on the next line throws if
        // the layout's view has a different type.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
        activity.ivClose = (ImageView) view;
        // The anonymous listener keeps a reference to the activity, which is declared final for
        // this use, so a tap on the close icon runs close() with its rotate-out animation.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.close();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
        activity.profileImage = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
        activity.tvAccountName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_top_content, "field 'mLlTopContent'");
        activity.llTopContent = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.btn_edit_info, "field 'mBtnEditInfo' and method 'editInfo'");
        activity.btnEditInfo = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.editInfo();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'exit'");
        activity.btnExit = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.exit();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_bottom_content, "field 'mLlBottomContent'");
        activity.llBottomContent = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
        activity.rlContent = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        activity.llContainer = (LinearLayout) view;
    }

    /**
     * Takes no finder and only drops the references that inject stored. The listeners stay
     * attached to the views themselves.
     */
    public static void reset(NewProfileActivity activity) {
        activity.ivClose = null;
        activity.profileImage = null;
        activity.tvAccountName = null;
        activity.llTopContent = null;
        activity.btnEditInfo = null;
        activity.btnExit = null;
        activity.llBottomContent = null;
        activity.rlContent = null;
        activity.llContainer = null;
    }
}
