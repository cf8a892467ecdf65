package com.dalmevio.chow.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;

/**
 * 可展开的长文本：超过 MAX_COLLAPSED_LINES 行时先收起，下方显示“展开全文”，点击文字或该提示展开 / 收起。
 * The text and the toggle are the children with ids tv_content and tv_expand when the layout puts
 * them inside this view; otherwise the view makes its own.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;
    private static final String TEXT_EXPAND = "展开全文";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView contentView;
    private TextView expandView;
    private boolean collapsed = true;
    /**
     * Set by setText: the next measure counts the lines again and decides whether the toggle
     * shows.
     */
    private boolean relayout;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        findViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Children from the layout are only there once inflation has finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (contentView != null) {
            return;
        }
        contentView = (TextView) findViewById(R.id.tv_content);
        if (contentView == null) {
            contentView = new TextView(getContext());
            contentView.setTextColor(0xFF555555);
            contentView.setLineSpacing(0, 1.2f);
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        expandView = (TextView) findViewById(R.id.tv_expand);
        if (expandView == null) {
            expandView = new TextView(getContext());
            expandView.setTextColor(0xFFE07B00);
            expandView.setPadding(0, 8, 0, 8);
            addView(expandView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        expandView.setText(TEXT_EXPAND);
        expandView.setVisibility(View.GONE);
        contentView.setOnClickListener(this);
        expandView.setOnClickListener(this);
    }

    /**
     * Shows the text collapsed; an empty text hides the whole view.
     */
    public void setText(String text) {
        findViews();
        collapsed = true;
        relayout = true;
        expandView.setText(TEXT_EXPAND);
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Short texts have no toggle, and clicking them does nothing.
        if (expandView.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        expandView.setText(collapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        contentView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    /**
     * After a new text the content is first measured in full to count its lines; only a text
     * longer than MAX_COLLAPSED_LINES is cut and gets the toggle, and then it is measured again.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || contentView == null || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        expandView.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            contentView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        expandView.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
