package com.dalmevio.chow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class TodoAndDoneAgentInfoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.TodoAndDoneAgentInfoView target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is missing from source. Each cast
    // requires the view at that id to have the field's type, so these ids must name
    // MultiAgentInfoView and LinearLayout views respectively.
    view = finder.findRequiredView(source, R.id.ma_todo_list, "field 'mMaTodoList'");
    target.todoList = (com.dalmevio.chow.widget.MultiAgentInfoView) view;
    view = finder.findRequiredView(source, R.id.ll_todo_survey_list, "field 'mLlTodoSurveyList'");
    target.todoSurveyList = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ma_done_list, "field 'mMaDoneList'");
    target.doneList = (com.dalmevio.chow.widget.MultiAgentInfoView) view;
    view = finder.findRequiredView(source, R.id.ll_done_survey_list, "field 'mLlDoneSurveyList'");
    target.doneSurveyList = (android.widget.LinearLayout) view;
  }

  public static void reset(com.dalmevio.chow.widget.TodoAndDoneAgentInfoView target) {
    target.todoList = null;
    target.todoSurveyList = null;
    target.doneList = null;
    target.doneSurveyList = null;
  }
}
