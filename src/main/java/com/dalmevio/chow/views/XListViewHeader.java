/*
 * Pull-to-refresh header whose content is an inflated container that starts at height 0 inside a
 * bottom-gravity layout. Callers resize it through setVisiableHeight and move it through normal,
 * ready and refreshing with setState. The arrow rotates up on entering ready and back down on
 * returning to normal, and it is replaced by a progress bar while refreshing, with the hint text
 * changed to match. getVisiableHeight reads the container's laid-out height, so it trails a
 * setVisiableHeight call until the next layout pass.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmevio.chow.R;

public class XListViewHeader extends LinearLayout
{
	
	private LinearLayout container;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;
	
	/**
	 * Last state applied by setState; because it starts at normal, a first call with STATE_NORMAL
	 * does nothing.
	 */
	private int state = STATE_NORMAL;
	
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	
	private final int rotateDuration = 180;
	
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	
	public XListViewHeader(Context context)
	{
		super(context);
		initView(context);
	}
	
	public XListViewHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context)
	{
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);
		
		arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
		
		// Both rotations pivot on the arrow's center and last 180 ms; fill-after keeps the arrow
		// at its end angle until the other rotation or clearAnimation resets it.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(rotateDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);
	}
	
	public int getVisiableHeight()
	{
		return container.getHeight();
	}
	
	public void setState(int state)
	{
		// Repeating the current state returns early, so the arrow animation is not restarted.
		if (state == this.state)
			return;
		
		if (state == STATE_REFRESHING)
		{
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}
		else
		{
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		
		switch (state)
		{
		case STATE_NORMAL:
			// Coming from ready, the arrow rotates back down from its turned position.
			if (this.state == STATE_READY)
			{
				arrowView.startAnimation(rotateDownAnimation);
			}
			if (this.state == STATE_REFRESHING)
			{
				arrowView.clearAnimation();
			}
			hintView.setText("下拉刷新");
			break;
		case STATE_READY:
			if (this.state != STATE_READY)
			{
				// Clearing first drops any rotate-down still running before the rotate-up starts.
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUpAnimation);
				hintView.setText("松开刷新数据");
			}
			break;
		case STATE_REFRESHING:
			hintView.setText("加载中...");
			break;
		default:
		}
		
		// The new state is stored last so the switch above can compare it against the previous
		// one.
		this.state = state;
	}
	
	public void setVisiableHeight(int height)
	{
		// Negative heights are clamped, so -30 becomes 0 and hides the container; the existing
		// layout params are changed and set again so the new height is laid out.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}
	
}
