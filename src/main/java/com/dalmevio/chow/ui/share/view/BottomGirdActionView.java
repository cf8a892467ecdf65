/*
 * Shows a bottom sheet of share actions laid over the current Activity: a full-screen mask plus a
 * panel holding a GridView, an optional title, a cancel button and an extra view. attachView must
 * run once to add both views to the window's decor view and apply the title and cancel settings.
 * After that, show with an adapter and listener slides the panel in. Tapping a grid cell either
 * shares or calls the listener, then hide slides the panel out; the mask's visibility serves as
 * the shown state.
 */
package com.dalmevio.chow.ui.share.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.listener.SlideOutDownAnimatorListener;
import com.dalmevio.chow.ui.share.ShareControlEntity;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;

public class BottomGirdActionView {
    private Activity activity;
    private View maskView;
    private View contentView;
    private LinearLayout extraContainer;
    private GridView gridView;

    private boolean dismissOnMaskClick = true;
    private boolean showCancel = false;
    private boolean showTitle = false;
    private boolean hasExtraView = false;
    private String title = "";

    private OnClickFullMask maskClickListener = new OnClickFullMask();

    /**
     * Inflates both views without adding them to the window. The mask listener reads
     * dismissOnMaskClick only at click time, so the chained constructors can still change it
     * afterwards.
     */
    public BottomGirdActionView(Activity activity) {
        this.activity = activity;
        maskView = View.inflate(activity, R.layout.full_mask_view, null);
        contentView = View.inflate(activity, R.layout.layout_share_grideview, null);

        gridView = ButterKnife.findById(contentView, R.id.gv_share);
        extraContainer = ButterKnife.findById(contentView, R.id.ll_extra_action_container);

        maskView.setOnClickListener(maskClickListener);
    }

    public BottomGirdActionView(Activity activity, boolean dismissOnMaskClick) {
        this(activity);
        this.dismissOnMaskClick = dismissOnMaskClick;
    }

    /**
     * Chains to the one-Activity constructor, so dismissOnMaskClick stays true for this
     * constructor and for both constructors built on it.
     */
    public BottomGirdActionView(Activity activity, boolean showTitle, String title) {
        this(activity);
        this.showTitle = showTitle;
        this.title = title;
    }

    public BottomGirdActionView(Activity activity, boolean showTitle, String title, boolean showCancel) {
        this(activity, showTitle, title);
        this.showCancel = showCancel;
    }

    /**
     * The extra view goes into its own container and reveals the separator line; with a null
     * extraView the sheet looks the same as with the four-argument constructor.
     */
    public BottomGirdActionView(Activity activity, boolean showTitle, String title, boolean showCancel, View extraView) {
        this(activity, showTitle, title);
        this.showCancel = showCancel;
        if (extraView != null) {
            extraContainer.addView(extraView);
            contentView.findViewById(R.id.view_separate_line).setVisibility(View.VISIBLE);
        }
    }

    public BottomGirdActionView(Activity activity, boolean dismissOnMaskClick, boolean showCancel) {
        this(activity, dismissOnMaskClick);
        this.showCancel = showCancel;
    }

    /**
     * The mask is added before the panel so the panel draws above it; the panel spans the full
     * width, wraps its height and sits at the bottom. Adding the same views again throws because
     * they already have a parent, so attachView may run only once per instance.
     */
    private void addToWindow() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(maskView);
        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        para.gravity = Gravity.BOTTOM;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(contentView, para);
    }

    /**
     * Runs on every show, replacing the adapter and the click handler. The adapter is set before
     * the null check, so a null listener throws even for a ShareAdapter holding an IShareDetail,
     * which would never call it.
     */
    private void bindAdapter(final BaseAdapter adapter, final OnClickBottomActionViewItem listener) {
        gridView.setAdapter(adapter);
        if (listener == null) {
            throw new RuntimeException("mItemClickListener can not be null ");
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter parentAdapter = parent.getAdapter();
                // A ShareAdapter built with an IShareDetail shares it directly; one built with a
                // SecondRentShareImpl hands it to the listener; every other adapter sends null.
                boolean isshareAdapter = parentAdapter instanceof ShareAdapter;
                if (isshareAdapter) {
                    ShareAdapter shareSdapter = (ShareAdapter) parentAdapter;
                    if (shareSdapter.getShareInfo() != null) {
                        ((ShareControlEntity) shareSdapter.getItem(position)).execute(shareSdapter.getShareInfo());
                    } else {
                        listener.onClickItem(shareSdapter.getItem(position), shareSdapter.getNewShareInfo());
                    }
                } else {
                    listener.onClickItem(adapter.getItem(position), null);
                }
                // Every tap closes the sheet, whichever branch ran.
                hide();
            }
        });
    }

    private void bindTitle() {
        TextView titleView = (TextView) contentView.findViewById(R.id.tv_share_title);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        titleView.setText(showTitle ? title : "");
    }

    private void bindCancel() {
        contentView.findViewById(R.id.tv_cancle).setVisibility(showCancel ? View.VISIBLE : View.GONE);
        if (showCancel) {
            contentView.findViewById(R.id.tv_cancle).setOnClickListener(maskClickListener);
        }
    }

    /**
     * Must run before show, because it places the views in the window and applies the title and
     * cancel settings fixed at construction.
     */
    public void attachView() {
        addToWindow();
        bindTitle();
        bindCancel();
    }

    /**
     * The mask disappears at once, while the panel animates down over 200 ms with
     * SlideOutDownAnimatorListener attached to that animation.
     */
    public void hide() {
        maskView.setVisibility(View.GONE);
        YoYo.with(Techniques.SlideOutDown).duration(200).withListener(new SlideOutDownAnimatorListener(contentView)).playOn(contentView);
    }

    /**
     * Tracks the mask rather than the panel, so it turns false as soon as hide starts, even while
     * the panel is still sliding out.
     */
    public boolean isShow() {
        return maskView.getVisibility() == View.VISIBLE;
    }

    /**
     * Binds first so the grid is filled before the panel becomes visible and slides up over 200
     * ms.
     */
    public void show(BaseAdapter adapter, OnClickBottomActionViewItem listener) {
        bindAdapter(adapter, listener);

        maskView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(200).playOn(contentView);
    }

    /**
     * data is the tapped adapter item; newShareInfo is the ShareAdapter's SecondRentShareImpl, or
     * null for any other adapter.
     */
    public interface OnClickBottomActionViewItem<E> {
        void onClickItem(E data,SecondRentShareImpl newShareInfo);
    }

    /**
     * Shared by the mask and the cancel button; dismissOnMaskClick only governs taps on the mask,
     * while cancel always closes the sheet.
     */
    private class OnClickFullMask implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (dismissOnMaskClick || v != maskView) {
                hide();
            }
        }
    }
}
