/*
 * Lists agents as rows in a vertical layout. Each row holds the agent's name, a formatted time
 * and, when present, a remaining-days note. fillData rebuilds the whole list from scratch, and
 * tapping a name opens that agent's info screen when the agent has an id.
 */
package com.dalmevio.chow.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.entity.SimpleAgentInfo;
import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.FormatUtil;

import java.util.List;

public class MultiAgentInfoView extends LinearLayout {

    public MultiAgentInfoView(Context context) {
        this(context, null);
    }

    public MultiAgentInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here; the annotation covers LinearLayout's three-argument
     * constructor, which needs API level 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MultiAgentInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The time is formatted by FormatUtil.convertDateToStringWithoutWeek and gets 20dp of margin
     * on both sides, separating it from the name and the remaining-days text. color is a resource
     * id resolved here.
     */
    private TextView createTimeView(Long time, int color) {
        TextView textView = new TextView(getContext());
        String stringTime = FormatUtil.convertDateToStringWithoutWeek(time);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 20dp is converted to pixels, since setMargins takes pixels.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        params.setMargins(margin, 0, margin, 0);
        textView.setLayoutParams(params);
        textView.setText(stringTime);
        textView.setTextColor(getResources().getColor(color));
        textView.setTextSize(16);//sp
        return textView;
    }

    private TextView createAgentView(String name, int color) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(color));
        textView.setText(name);
        textView.setTextSize(16);
        return textView;
    }


    private void init() {
        setOrientation(VERTICAL);
    }

    private TextView createRemainingDaysView(String remainingDays, int color) {
        TextView createRemaingDays = new TextView(getContext());
        createRemaingDays.setTextColor(getResources().getColor(color));
        // For example, "3" is shown as "(3)".
        remainingDays = "(" + remainingDays + ")";
        createRemaingDays.setText(remainingDays);
        createRemaingDays.setTextSize(16);
        return createRemaingDays;
    }

    /**
     * list must not be null; an empty list just clears the view. Each row is a horizontal
     * LinearLayout, the default orientation, and its padding is given in raw pixels.
     */
    public void fillData(List<SimpleAgentInfo> list) {
        removeAllViews();
        for (final SimpleAgentInfo agentInfo : list) {
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setPadding(0, 10, 10, 10);
            TextView agentView = createAgentView(agentInfo.getAgent_name(), R.color.font_orange);
            agentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null agent id makes the tap do nothing.
                    if (!TextUtils.isEmpty(agentInfo.getAgent_id())) {
                        NavigateManager.gotoAgentInfoActivity(getContext(), agentInfo.getAgent_id());
                    }
                }
            });
            itemView.addView(agentView);
            itemView.addView(createTimeView(agentInfo.getTime(), R.color.font_orange));
            // The remaining-days view is added only for a non-empty value, so rows without it hold
            // just the name and time.
            if (!TextUtils.isEmpty(agentInfo.getRemaining_days())) {
                itemView.addView(createRemainingDaysView(agentInfo.getRemaining_days(), com.galmerel.baseui.R.color.font_black_3));
            }
            addView(itemView);
        }

    }
}
