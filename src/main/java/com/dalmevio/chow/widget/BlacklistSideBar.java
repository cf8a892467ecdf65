/*
 * Draws a vertical index of A to Z plus '#'. On touch it maps the finger's y position to one of
 * those 27 letters, shows the letter in a hint TextView, and scrolls a ListView to that letter's
 * section through a SectionIndexer. setListView and setTextView must be called before any touch,
 * because onTouchEvent dereferences both. setListView expects the list's adapter to be a
 * HeaderViewListAdapter wrapping a BlacklistAdapter.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.adapter.BlacklistAdapter;

/**
 * 右侧字母索引栏 自定义控件
 *
 */
public class BlacklistSideBar extends View {
	/** 索引数组 */
	private char[] letters;
	
	private ListView listView;
	private TextView hintView;
	/**
	 * Normally set by setListView. If it is still null at the first touch, the list's adapter
	 * itself is cast to SectionIndexer.
	 */
	private SectionIndexer indexer = null;
	private int initialIndex = 1;
    
    Bitmap searchIcon;

	public BlacklistSideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public BlacklistSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BlacklistSideBar(Context context) {
		super(context);
		initView();
	}

	private int textColor = 0xff879cb4;
	
	private void initView() {
	    letters = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z','#'};
	    searchIcon = BitmapFactory.decodeResource(getResources(),R.drawable.scroll_bar_search_icon);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    // the padding top and bottom.
	    float paddingVertical = 15;

		// 产生画笔
		Paint mPaint = new Paint();
		mPaint.setColor(textColor);
		mPaint.setTextSize(25);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextAlign(Paint.Align.CENTER);
		
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
        // Row height after 15 px top and bottom padding. For example, a height of 570 gives (570 -
        // 30) / 27 = 20 px per letter.
        float singleHeight = (height - paddingVertical - paddingVertical) / letters.length;

		if (letters.length > 0) {
			// 循环往画板中写入内容
			for (int i = 0; i < letters.length; i++) {
				// Text is centred horizontally, and each baseline sits half a row into its slot
				// plus 22.5 px. With 20 px rows, 'A' lands at 10 + 22.5 = 32.5.
				canvas.drawText(String.valueOf(letters[i]), width / 2, (i + 0.5f) * singleHeight + 1.5f * paddingVertical , mPaint);
			}
		}
		invalidate();
		super.onDraw(canvas);
	}

	// 触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		// The touch maps through integer division over the full height, ignoring the drawing
		// padding. For example, a height of 570 gives 570 / 27 = 21, so y = 100 picks index 4,
		// 'E'. The result is then clamped to 0..26.
		int c = (int) event.getY() / (getMeasuredHeight() / letters.length);
        if (c >= letters.length) {
            c = letters.length - 1;
        } else if (c < 0) {
            c = 0;
        }

        // While pressed or dragging, the bar is tinted and the hint shows the current letter on
        // every move.
        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
			setBackgroundDrawable(new ColorDrawable(0xffebeef4));
			hintView.setVisibility(View.VISIBLE);
            hintView.setText(String.valueOf(letters[c]));
            hintView.setTextSize(36);

            if (null == indexer) {
                indexer = (SectionIndexer) listView.getAdapter();
            }

            // The char widens to its int code, so the indexer receives that code as the section
            // number, not the letter's position in the array.
            int position = indexer.getPositionForSection(letters[c]);
            // -1 means the section has no row. The list is not scrolled, but the hint stays
            // visible.
            if (position == -1) {
                return true;
            }
            listView.setSelection(position);
		}else{
			// Any action other than down or move hides the hint.
			hintView.setVisibility(View.INVISIBLE);
		}

		// ACTION_UP and ACTION_CANCEL clear the pressed background.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Clears the pressed tint once the finger lifts or the gesture is cancelled.
            setBackgroundDrawable(new ColorDrawable(0x00000000));
		}
		return true;
	}

    public void setListView(ListView listView) {
        this.listView = listView;
        // Must be called after the adapter is set. Both casts throw ClassCastException unless the
        // adapter is a HeaderViewListAdapter around a BlacklistAdapter.
        HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView.getAdapter();
        BlacklistAdapter blacklistAdapter = (BlacklistAdapter) headerAdapter.getWrappedAdapter();
        indexer = blacklistAdapter;
    }
	
	public void setTextView(TextView dialog) {
		this.hintView = dialog;
	}
}
