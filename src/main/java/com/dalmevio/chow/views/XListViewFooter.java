package com.dalmevio.chow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmevio.chow.R;

/**
 * Footer of XListView: a "load more" row that shows a spinner while loading and collapses to
 * nothing when hidden.
 */
public class XListViewFooter extends LinearLayout
{
	
	public final static int STATE_NORMAL = 0;
	public final static int STATE_LOADING = 2;
	
	private View container;
	private ProgressBar progressBar;
	private TextView hintView;
	
	public XListViewFooter(Context context)
	{
		super(context);
		initView(context);
	}
	
	public XListViewFooter(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context)
	{
		// Inflated against this view so the layout's own width and height are kept.
		container = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
		addView(container);
		
		progressBar = (ProgressBar) container.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView) container.findViewById(R.id.xlistview_footer_hint_textview);
		setState(STATE_NORMAL);
	}
	
	public void setState(int state)
	{
		if (state == STATE_LOADING)
		{
			progressBar.setVisibility(View.VISIBLE);
			hintView.setText("正在加载...");
		}
		else
		{
			progressBar.setVisibility(View.GONE);
			hintView.setText("查看更多");
		}
	}
	
	/**
	 * The footer stays in the list; with its only child gone it measures 0 high.
	 */
	public void hide()
	{
		container.setVisibility(View.GONE);
	}
	
	public void show()
	{
		container.setVisibility(View.VISIBLE);
	}
	
}
