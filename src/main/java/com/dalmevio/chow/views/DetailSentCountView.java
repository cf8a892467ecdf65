/*
 * Shows a sent-count figure in a detail page section, either as plain text or as a count-up
 * animation. bindContent always inflates the section, fills it and appends it. For the animation
 * to be chosen, setFromAdd(true) must be called before bindContent.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FocusInfoTextView;
import com.nineoldandroids.animation.ValueAnimator;

public class DetailSentCountView extends DetailViewInteface<String> {

    FocusInfoTextView sendCountView;
    boolean fromAdd = false;

    public DetailSentCountView(Activity activity) {
        super(activity);
    }

	@Override
	protected void bindContent(String data, LinearLayout viewParent) {
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_sent_count, null);
		ButterKnife.inject(this, view);
		showSendCount(data);
		viewParent.addView(view);
	}

    public void setFromAdd(boolean isAdd){
        fromAdd = isAdd;
    }

    /**
     * With fromAdd set, the text counts up from 0 to the parsed value. It starts after 1000 ms and
     * runs for 1500 ms, so sendCount must be an integer string. Otherwise the string is shown as
     * it is, and a null string shows as "null".
     */
    public void showSendCount(String sendCount) {
        if (fromAdd){
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setIntValues(0, Integer.parseInt(sendCount));
            valueAnimator.setStartDelay(1000);
            valueAnimator.setDuration(1500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                      sendCountView.setText(animation.getAnimatedValue() + "");
                }
            });
            valueAnimator.start();
        }else{
            sendCountView.setText(sendCount + "");
        }
    }
}
