/*
 * Renders one optional text section of a detail page. bindContent inflates the section layout and
 * injects its views into the fields. Only when the string is non-empty does it fill them and
 * append the section to the given container. The titleIndex passed to the constructor decides the
 * title text, or whether the title is hidden.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.ExpandableTextView;

/**
 * 详情页 ExpandableTextView 视图
 */
public class DetailExpandableTextView extends DetailViewInteface<String> {

    /**
     * Used only in bindContent: 1 to 3 each pick a title string resource, 4 hides both the title
     * and the divider, and any other value keeps the layout's own title.
     */
    private int titleIndex;

    TextView tvTitle;
    TextView tvContent;
    TextView tvExpand;
    ExpandableTextView eptvUpdate;

    View viewDivider;

    public DetailExpandableTextView(Activity activity, int titleIndex) {
        super(activity);
        this.titleIndex = titleIndex;
    }

    @Override
    protected void bindContent(String s, LinearLayout linearLayout) {
        View mParent = LayoutInflater.from(activity).inflate(
                R.layout.detail_expandable_textview_layout, null);
        // Injection runs before the emptiness check, so an empty string still inflates and binds a
        // layout, which is then never added.
        ButterKnife.inject(this, mParent);

        if (!TextUtils.isEmpty(s)) {
            bindContent(s);
            linearLayout.addView(mParent);
        }
    }

    /**
     * 绑定数据
     */
    private void bindContent(String content) {
        switch (titleIndex) {
            case 1:
                tvTitle.setText(activity.getString(R.string.title_selling_point));
                break;
            case 2:
                tvTitle.setText(activity.getString(R.string.title_project_introduce));
                break;
            case 3:
                tvTitle.setText(activity.getString(R.string.title_house_allocation));
                break;
            case 4:
                tvTitle.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
                break;
        }
        eptvUpdate.setText(content);
    }
}
