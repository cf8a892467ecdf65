/*
 * A LinearLayout that shows two sections of agent entries, pending and handled. Each section is a
 * container wrapping a MultiAgentInfoView. fillData handles the two sections independently. A
 * section is shown and given its list only when that list is non-null and non-empty. Otherwise the
 * section is hidden with GONE and takes no space.
 */
package com.dalmevio.chow.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SimpleAgentInfo;

import java.util.List;

/**
 * 待处理和已处理的房管员的集合
 */
public class TodoAndDoneAgentInfoView extends LinearLayout {

    MultiAgentInfoView todoList;
    LinearLayout todoSurveyList;
    MultiAgentInfoView doneList;
    LinearLayout doneSurveyList;

    public TodoAndDoneAgentInfoView(Context context) {
        this(context, null);
    }

    public TodoAndDoneAgentInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The annotation tells lint that this three-argument LinearLayout constructor needs API level
     * 11.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TodoAndDoneAgentInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.module_multi_agent_list, this);
        ButterKnife.inject(view, this);
    }

    /**
     * Example: two pending entries and a null handled list leave only the pending section visible.
     * Both lists empty hides both sections.
     */
    public void fillData(List<SimpleAgentInfo> todoData, List<SimpleAgentInfo> doneData) {
        if (todoData != null && !todoData.isEmpty()) {
            todoSurveyList.setVisibility(VISIBLE);
            // The list is handed over only after its section is made visible. Hidden sections keep
            // whatever they were last filled with.
            todoList.fillData(todoData);
        } else {
            todoSurveyList.setVisibility(GONE);
        }

        if (doneData != null && !doneData.isEmpty()) {
            doneSurveyList.setVisibility(VISIBLE);
            doneList.fillData(doneData);
        } else {
            doneSurveyList.setVisibility(GONE);
        }
    }
}
