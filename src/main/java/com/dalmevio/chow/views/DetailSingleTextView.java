/*
 * Adds one underlined, clickable line of text to a detail page section. Its clicks go to the
 * listener given to the constructor.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailSingleTextView extends DetailViewInteface<String> {

	TextView noteTips;

    private TextContextViewClickListener clickListener;

    public interface  TextContextViewClickListener {
        public void TextContextViewClick();
    }

	/**
	 * Every click calls the listener with no null check, so the listener passed here must not be
	 * null.
	 */
	public DetailSingleTextView(Activity activity,TextContextViewClickListener listener) {
		super(activity);
        this.clickListener = listener;
	}

	@Override
	protected void bindContent(String data, LinearLayout viewParent) {
		View view = inflater.inflate(R.layout.detail_single_text_view, null);
		ButterKnife.inject(this, view);
        noteTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );// 下划线
        // setFlags replaces all paint flags, so anti-aliasing has to be switched back on after the
        // underline flag is set.
        noteTips.getPaint().setAntiAlias(true);// 抗锯齿
		noteTips.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clickListener.TextContextViewClick();
            }
        });
		viewParent.addView(view);
	}
}
