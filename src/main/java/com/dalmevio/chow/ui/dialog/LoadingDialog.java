/*
 * Shows a modal loading indicator: an AlertDialog whose content is a full-screen FrameLayout
 * holding one centred image that plays a frame animation. onCreate builds the view on the dialog's
 * first show. show starts the animation after displaying the dialog, and dismiss stops it after
 * closing.
 */
package com.dalmevio.chow.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.DisplayUtil;

public class LoadingDialog extends AlertDialog {

    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private void createView(final Context context) {
        // root view
        FrameLayout frameLayout = new FrameLayout(context);
        // contentview

        ImageView emptyLayout = new ImageView(context);

        // The loading drawable must be an animation-list, or this cast throws ClassCastException.
        animation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.loading);
        emptyLayout.setImageDrawable(animation);

        // The 25 dp padding on each side is converted to pixels, so the background drawable frames
        // the animation by the same amount on any screen density.
        int padding = DisplayUtil.dip2px(context, 25);
        emptyLayout.setPadding(padding, padding, padding, padding);
        emptyLayout.setBackgroundResource(R.drawable.loading_bg);

        android.widget.FrameLayout.LayoutParams emptyLayoutParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyLayoutParams.gravity = Gravity.CENTER;

        frameLayout.addView(emptyLayout, emptyLayoutParams);

        setContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * animation is only set during onCreate, so it is still null if the dialog was never shown.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (animation != null) {
            animation.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(getContext());
    }

    @Override
    public void show() {
        super.show();
        // super.show() must come first: on the first call it runs onCreate, which is where
        // animation is assigned.
        animation.start();
    }

}
