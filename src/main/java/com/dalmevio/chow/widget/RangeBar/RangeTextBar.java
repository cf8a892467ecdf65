/*
 * Compound view that shows a RangeBar with a text label on each side, built from the
 * range_text_bar layout. Each constructor first reads the XML attributes into the label fields,
 * then inflates the layout into itself, binds the child views, and finally pushes the stored text,
 * color and size onto the labels. The public setters update both the stored field and the matching
 * label, while reset and the range, tick count and listener calls also reach the inner RangeBar.
 */
package com.dalmevio.chow.widget.RangeBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.msezhonghuan.R;

/**
 * 区间指示控件
 */
public class RangeTextBar extends RelativeLayout {
	/**
	 * These are the defaults when the XML gives no value. Field initializers run after the
	 * RelativeLayout constructor, so getResources() is already usable here.
	 */
	private String leftText = "不限";
	private int leftColor = getResources().getColor(
			R.color.fumeilai_theme_orange);
	private int leftTextSize = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP, 16,
			getResources().getDisplayMetrics());
	private String rightText = "不限";
	private int rightColor = getResources().getColor(
			R.color.fumeilai_theme_orange);
	private int rightTextSize = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP, 16,
			getResources().getDisplayMetrics());
	TextView tvLeft;
	TextView tvRight;
	RangeBar rangeBar;
	private RangeBar.OnRangeBarChangeListener rangeBarChangeListener;
	private int tickCount;

	public RangeTextBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes must be read before applyStyle runs. applyStyle must come after the
		// injection, since it writes to tvLeft and tvRight, which stay null until bound.
		readAttributes(context, attrs);
		View view = LayoutInflater.from(context).inflate(
				com.dalmevio.chow.R.layout.range_text_bar, this);
		ButterKnife.inject(this, view);
		applyStyle();
	}

	public RangeTextBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		View view = LayoutInflater.from(context).inflate(
				com.dalmevio.chow.R.layout.range_text_bar, this);
		ButterKnife.inject(this, view);
		applyStyle();
	}

	private void applyStyle() {
		tvLeft.setText(leftText);
		tvLeft.setTextColor(leftColor);
		// Sizes are stored in pixels, so they are applied with the pixel unit; the 16sp default on
		// a device with a text scale of 2 arrives here as 32.
		tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
		tvRight.setText(rightText);
		tvRight.setTextColor(rightColor);
		tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				com.dalmevio.chow.R.styleable.RangeTextBar);
		// Only attributes actually present in the XML are visited, so any attribute left out keeps
		// its field default.
		int indexCount = typedArray.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int index = typedArray.getIndex(i);
			// The case numbers are positions inside the RangeTextBar styleable: left text, color
			// and size at 0 to 2, then right text, color and size at 3 to 5.
			switch (index) {
			case 0:
				leftText = typedArray.getString(index);
				break;
			case 1:
				leftColor = typedArray.getColor(index,
						R.color.fumeilai_theme_orange);
				break;
			case 2:
				leftTextSize = (int) typedArray.getDimension(index,
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
								16, getResources().getDisplayMetrics()));
				break;
			case 3:
				rightText = typedArray.getString(index);
				break;
			case 4:
				rightColor = typedArray.getColor(index,
						R.color.fumeilai_theme_orange);
				break;
			case 5:
				rightTextSize = (int) typedArray.getDimension(index,
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
								16, getResources().getDisplayMetrics()));
				break;
			}
		}
		typedArray.recycle();
	}

	/**
	 * Unlike resetWithRedText, the labels go back to the font_black_2 color from the base UI
	 * library rather than the theme color used by the field defaults.
	 */
	private void setDefaultText() {
		this.setText("不限", "不限");
		this.setTextColor(getResources().getColor(
				com.galmerel.baseui.R.color.font_black_2));
	}

	public RangeBar getRangeBar() {
		return rangeBar;
	}

	public int getTickCount() {
		return tickCount;
	}

	/**
	 * 复位
	 */
	public void reset() {
		this.rangeBar.reset();
		setDefaultText();
	}

	public void resetWithRedText() {
		this.rangeBar.reset();
		setText("不限", "不限");
		this.setTextColor(getResources().getColor(
				R.color.fumeilai_theme_orange));
	}

	public void setLeftColor(int leftColor) {
		this.leftColor = leftColor;
		tvLeft.setTextColor(leftColor);
	}

	public void setLeftText(String leftText) {
		this.leftText = leftText;
		tvLeft.setText(leftText);
	}

	public void setLeftTextSize(int leftTextSize) {
		this.leftTextSize = leftTextSize;
		// TextView.setTextSize(float) reads its value as scaled pixels, so a size given here is
		// taken as sp, while applyStyle applies the stored size as pixels.
		tvLeft.setTextSize(leftTextSize);
	}

	public void setOnRangeBarChangeListener(
			RangeBar.OnRangeBarChangeListener rangeBarChangeListener) {
		this.rangeBarChangeListener = rangeBarChangeListener;
		rangeBar.setOnRangeBarChangeListener(rangeBarChangeListener);
	}

	public void setRange(int baseOffset) {
		rangeBar.setBaseOffset(baseOffset);
	}

	public void setRightColor(int rightColor) {
		this.rightColor = rightColor;
		tvRight.setTextColor(rightColor);
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
		tvRight.setText(rightText);
	}

	public void setRightTextSize(int rightTextSize) {
		this.rightTextSize = rightTextSize;
		tvRight.setTextSize(rightTextSize);
	}

	public void setText(String leftText, String rightText) {
		this.setLeftText(leftText);
		this.setRightText(rightText);
	}

	public void setTextColor(int color) {
		this.setLeftColor(color);
		this.setRightColor(color);
	}

	public void setTextSize(int size) {
		this.setLeftTextSize(size);
		this.setRightTextSize(size);
	}

	public void setTickCount(int tickCount) {
		// The inner RangeBar is updated before the cached count, and getTickCount returns that
		// cached value without asking the bar.
		rangeBar.setTickCount(tickCount);
		this.tickCount = tickCount;
	}
}
