/*
 * Binds the five views of AgentEvaluationEntityAdapter.ViewHolder from a row: one rating bar and
 * four text views, each looked up by id. reset sets them all back to null.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AgentEvaluationEntityAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup must succeed. A missing id stops the binding at that view with a failure that
   * names the quoted field.
   */
  public static void inject(ButterKnife.Finder finder, final AgentEvaluationEntityAdapter.ViewHolder target, Object source) {
    target.gradeBar = (RatingBar) finder.findRequiredView(source, R.id.rb_grade, "field 'rbGrade'");
    target.gradeText = (TextView) finder.findRequiredView(source, R.id.rb_grade_text, "field 'rbGradeText'");
    target.contentText = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.nameText = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.timeText = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Nulling the fields lets the holder stop referring to the row's views.
   */
  public static void reset(AgentEvaluationEntityAdapter.ViewHolder target) {
    target.gradeBar = null;
    target.gradeText = null;
    target.contentText = null;
    target.nameText = null;
    target.timeText = null;
  }
}
