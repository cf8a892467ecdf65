/*
 * Supplies a bar of three buttons that passes every click to a listener given by the caller, which
 * tells the buttons apart by the clicked view.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AdvertOperationView extends DetailViewInteface<Object> implements
		View.OnClickListener {

	private OnClickBrowserListener browserListener;
	private View contentView;

	Button mBtnRefresh;
	Button mBtnCopy;
	Button mBtnTrurnOn;

	public AdvertOperationView(Activity activity,
			OnClickBrowserListener browserListener) {
		super(activity);
		this.browserListener = browserListener;
	}

	/**
	 * Adds nothing to linContent, so the buttons are built only through getDefaultView.
	 */
	@Override
	protected void bindContent(Object data, LinearLayout linContent) {

	};

	/**
	 * Inflates a new layout on each call and replaces contentView. ButterKnife.inject must run
	 * before the buttons are touched, because it is what fills them.
	 */
	public View getDefaultView() {
		contentView = inflater.inflate(R.layout.layout_advert_browser_view,
				null);
		ButterKnife.inject(this, contentView);
		mBtnRefresh.setOnClickListener(this);
		mBtnCopy.setOnClickListener(this);
		mBtnTrurnOn.setOnClickListener(this);
		return contentView;
	}

	@Override
	public void onClick(View v) {
		// With a null listener, clicks are dropped.
		if (browserListener != null) {
			browserListener.onClickBrowserAction(v);
		}
	}

	public interface OnClickBrowserListener {
		public void onClickBrowserAction(View v);
	}
}
