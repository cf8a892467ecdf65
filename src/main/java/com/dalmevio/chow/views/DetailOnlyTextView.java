/*
 * Shows a single line of text as its own detail block. The layout is inflated and injected every
 * time, but it is added to the container only when the text is non-empty, so null or "" leaves the
 * page unchanged.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailOnlyTextView extends DetailViewInteface<String> {

    TextView headerText;

    public DetailOnlyTextView(Activity activity) {
        super(activity);
    }

    @Override
    protected void bindContent(String text, LinearLayout fun) {
        View view = LayoutInflater.from(activity).inflate(R.layout.
                detai_only_textviewl_layout, null);
        ButterKnife.inject(this, view);
        if (!TextUtils.isEmpty(text)) {
            headerText.setText(text);
            fun.addView(view);
        }
    }
}
