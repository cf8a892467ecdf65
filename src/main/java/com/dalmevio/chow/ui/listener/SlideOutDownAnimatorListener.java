/*
 * Hides the wrapped view once a nineoldandroids animation ends; the start, cancel and repeat
 * callbacks do nothing.
 */
package com.dalmevio.chow.ui.listener;

import android.view.View;

import com.nineoldandroids.animation.Animator;

public class SlideOutDownAnimatorListener implements Animator.AnimatorListener {
    View view;

    public SlideOutDownAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also drops the view from layout, so its siblings take over its space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
