package com.dalmevio.chow.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像。Layouts and view holders name this class; the drawing (circle clip, optional border
 * and pressed ring, read from the CircularImageView attributes) is CircularImageView's.
 */
public class CircleImageView extends CircularImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
