/*
 * Shows a red banner that inflates a hint layout with a text view and a close button. Tapping
 * close hides the banner, then forwards the click to the listener given to setOnClickListener.
 * That override stores the listener instead of making the whole banner clickable.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;

public class FilterHint extends LinearLayout implements View.OnClickListener {

	private TextView contentView;

	private OnClickListener clickListener;

	public FilterHint(Context context) {
		super(context);
		initView(context);
	}

	public FilterHint(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.hint_layout, null);
		setBackgroundColor(Color.rgb(223, 74, 79));
		view.findViewById(R.id.close).setOnClickListener(this);
		contentView = (TextView) view.findViewById(R.id.tv_content);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		addView(view, new LinearLayout.LayoutParams(-1, -2));
	}

	@Override
	public void onClick(View v) {
		setVisibility(View.GONE);
		// The listener receives the close button view, not this layout.
		if (clickListener != null)
			clickListener.onClick(v);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener = l;
	}

	public void setText(String text) {
		contentView.setText(text);
	}

}
