/*
 * Base for detail-page sections. A subclass implements bindContent, and callers go through
 * fillView or fillViewWithLine. These skip null or empty-list data, store the data in the data
 * field, then let the subclass build its views into the given LinearLayout. The constructor
 * prepares the inflater and one full-width, wrap-height LayoutParams with left, right and top
 * margins, which subclasses reuse.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.util.DisplayUtil;

import java.util.List;

public abstract class DetailViewInteface<T> {
    protected Activity activity;
    protected LayoutInflater inflater;
    protected T data;
    protected LinearLayout.LayoutParams layoutParams;
    protected int margin;

    public DetailViewInteface(Activity activity) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layoutParams = new LinearLayout.LayoutParams(-1, -2);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        margin = DisplayUtil.dip2px(this.activity, 10.0F);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
    }

    protected View addInflatedView(int resId, LinearLayout parent) {
        View view = inflater.inflate(resId, null);
        parent.addView(view);
        return view;
    }

    protected abstract void bindContent(T data, LinearLayout container);

    /**
     * Returns whether bindContent ran. For example, an empty ArrayList returns false and nothing
     * is added.
     */
    public boolean fillView(T data, LinearLayout container) {
        if (data == null
                || (data instanceof List && ((List) data).size() == 0)) {
            return false;
        }
        this.data = data;
        bindContent(data, container);
        return true;
    }

    public void fillViewWithLine(T data, LinearLayout container) {
        if (fillView(data, container)) {
            View v = new View(activity);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Only after content was added, a full-width divider one pixel high follows it, offset
            // by the same margin.
            p.topMargin = this.margin;
            v.setBackgroundColor(activity.getResources().getColor(R.color.view_divider_color));
            container.addView(v, p);
        }
    }
}
