package com.dalmevio.chow.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with pull-down refresh (XListViewHeader) and a "load more" footer (XListViewFooter).
 * Pulling the header past its own height and letting go starts a refresh; the footer loads more
 * when it is clicked, or when the list is scrolled to its end, while loading is enabled. The
 * owner ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener
{
	
	/**
	 * Callbacks for the owner of the list; each runs on the UI thread.
	 */
	public interface IXListViewListener
	{
		public void onRefresh();
		
		public void onLoadMore();
	}
	
	private final static int SCROLL_DURATION = 400;
	/**
	 * The header grows by the finger's travel divided by this, so pulling feels damped.
	 */
	private final static float OFFSET_RADIO = 1.8f;
	
	private float lastY = -1;
	/**
	 * Moves the header height back to 0 (or to its full height while refreshing).
	 */
	private ValueAnimator headerAnimator;
	private OnScrollListener scrollListener;
	private IXListViewListener listViewListener;
	
	private XListViewHeader headerView;
	/**
	 * Natural height of the header content, measured once; pulling beyond it arms a refresh.
	 */
	private int headerViewHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;
	
	private XListViewFooter footerView;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean isFooterReady = false;
	
	private int totalItemCount;
	private String refreshTime;
	
	public XListView(Context context)
	{
		super(context);
		initWithContext(context);
	}
	
	public XListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initWithContext(context);
	}
	
	public XListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initWithContext(context);
	}
	
	private void initWithContext(Context context)
	{
		// The list listens to its own scrolling; an owner's listener is kept and called from
		// here.
		super.setOnScrollListener(this);
		
		headerView = new XListViewHeader(context);
		addHeaderView(headerView, null, false);
		
		footerView = new XListViewFooter(context);
		footerView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startLoadMore();
			}
		});
		// Loading more is off until the owner enables it.
		footerView.hide();
	}
	
	/**
	 * The footer is added before the first adapter, so it is always the last row.
	 */
	@Override
	public void setAdapter(ListAdapter adapter)
	{
		if (!isFooterReady)
		{
			isFooterReady = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}
	
	/**
	 * Turning refresh off also hides a header that is showing.
	 */
	public void setPullRefreshEnable(boolean enable)
	{
		enablePullRefresh = enable;
		if (!enable && !pullRefreshing)
		{
			headerView.setVisiableHeight(0);
		}
	}
	
	/**
	 * Shows the footer in its normal state, or hides it; enabling also ends a load in progress.
	 */
	public void setPullLoadEnable(boolean enable)
	{
		enablePullLoad = enable;
		if (enable)
		{
			pullLoading = false;
			footerView.setState(XListViewFooter.STATE_NORMAL);
			footerView.show();
		}
		else
		{
			footerView.hide();
		}
	}
	
	/**
	 * 停止刷新，收起头部
	 */
	public void stopRefresh()
	{
		if (pullRefreshing)
		{
			pullRefreshing = false;
			headerView.setState(XListViewHeader.STATE_NORMAL);
			resetHeaderHeight();
		}
	}
	
	/**
	 * 停止加载更多
	 */
	public void stopLoadMore()
	{
		if (pullLoading)
		{
			pullLoading = false;
			footerView.setState(XListViewFooter.STATE_NORMAL);
		}
	}
	
	/**
	 * Keeps the time of the last refresh. The header layout has no line for it (only its arrow,
	 * hint and progress bar), so it is not shown.
	 */
	public void setRefreshTime(String time)
	{
		refreshTime = time;
	}
	
	public void setXListViewListener(IXListViewListener l)
	{
		listViewListener = l;
	}
	
	@Override
	public void setOnScrollListener(OnScrollListener l)
	{
		scrollListener = l;
	}
	
	private int getHeaderViewHeight()
	{
		if (headerViewHeight <= 0)
		{
			// The header's content sits in a 0-high container, so its natural height is measured
			// directly; 60dp stands in if it cannot be measured yet.
			View content = headerView.getChildAt(0);
			int width = getWidth() > 0 ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			content.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			headerViewHeight = content.getMeasuredHeight();
			if (headerViewHeight <= 0)
			{
				return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
						getResources().getDisplayMetrics());
			}
		}
		return headerViewHeight;
	}
	
	private void updateHeaderHeight(float delta)
	{
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		if (enablePullRefresh && !pullRefreshing)
		{
			if (headerView.getVisiableHeight() > getHeaderViewHeight())
			{
				headerView.setState(XListViewHeader.STATE_READY);
			}
			else
			{
				headerView.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		// Keeps the growing header in view.
		setSelection(0);
	}
	
	/**
	 * Scrolls the header back: to its full height while a refresh runs, otherwise to 0.
	 */
	private void resetHeaderHeight()
	{
		int height = headerView.getVisiableHeight();
		if (height == 0)
			return;
		// While refreshing, a header that is not fully shown is left as it is.
		if (pullRefreshing && height <= getHeaderViewHeight())
			return;
		int finalHeight = 0;
		if (pullRefreshing && height > getHeaderViewHeight())
		{
			finalHeight = getHeaderViewHeight();
		}
		cancelHeaderAnimation();
		headerAnimator = ValueAnimator.ofInt(height, finalHeight);
		headerAnimator.setDuration(SCROLL_DURATION);
		headerAnimator.setInterpolator(new DecelerateInterpolator());
		headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				headerView.setVisiableHeight((Integer) animation.getAnimatedValue());
			}
		});
		headerAnimator.start();
	}
	
	private void cancelHeaderAnimation()
	{
		if (headerAnimator != null)
		{
			headerAnimator.cancel();
			headerAnimator = null;
		}
	}
	
	private void startLoadMore()
	{
		if (!enablePullLoad || pullLoading)
			return;
		pullLoading = true;
		footerView.setState(XListViewFooter.STATE_LOADING);
		if (listViewListener != null)
		{
			listViewListener.onLoadMore();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (lastY == -1)
		{
			lastY = ev.getRawY();
		}
		
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			// A header on its way back can be caught and pulled again.
			cancelHeaderAnimation();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// At the top, a pull down (or any move while the header shows) resizes the header.
			if (enablePullRefresh && getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0))
			{
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			}
			break;
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0)
			{
				if (enablePullRefresh && !pullRefreshing
						&& headerView.getVisiableHeight() > getHeaderViewHeight())
				{
					pullRefreshing = true;
					headerView.setState(XListViewHeader.STATE_REFRESHING);
					if (listViewListener != null)
					{
						listViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Reaching the end by scrolling loads more. The header row must be out of view, so a
		// list short enough to show every row loads only on a click of the footer.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && enablePullLoad && !pullLoading
				&& !pullRefreshing && getFirstVisiblePosition() > 0
				&& getLastVisiblePosition() == totalItemCount - 1)
		{
			startLoadMore();
		}
		if (scrollListener != null)
		{
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Counts the header and footer rows, like getLastVisiblePosition.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null)
		{
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
	
}
