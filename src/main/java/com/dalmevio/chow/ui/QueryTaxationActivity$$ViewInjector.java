/*
 * Binds the QueryTaxationActivity view fields to views found by id in the given source, and clears
 * them again. inject looks up each id through the ButterKnife Finder, casts the view to the
 * field's type and assigns it. If a view is missing, findRequiredView fails, and the quoted field
 * description identifies which one. reset sets every field to null so the activity stops referring
 * to the views.
 */
package com.dalmevio.chow.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class QueryTaxationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, QueryTaxationActivity target, Object source) {
    target.llBack = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.ivArrowsRight = (ImageView) finder.findRequiredView(source, R.id.iv_arrows_right, "field 'ivArrowsRight'");
    target.etArea = (EditText) finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etZuodong = (EditText) finder.findRequiredView(source, R.id.et_zuodong, "field 'etZuodong'");
    target.etUnits = (EditText) finder.findRequiredView(source, R.id.et_units, "field 'etUnits'");
    // The layout id et_menpaihao fills etDoorNumber. The description still says etMenpaihao, which
    // only appears in the failure message.
    target.etDoorNumber = (EditText) finder.findRequiredView(source, R.id.et_menpaihao, "field 'etMenpaihao'");
    target.btnQueryConfirm = (Button) finder.findRequiredView(source, R.id.bt_query_confirm, "field 'btQueryConfirm'");
    target.rlSelectArea = (RelativeLayout) finder.findRequiredView(source, R.id.rl_selectarea, "field 'rlSelectarea'");
  }

  /**
   * After this runs, the activity's view fields are null, so any further use of them throws a
   * NullPointerException.
   */
  public static void reset(QueryTaxationActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivArrowsRight = null;
    target.etArea = null;
    target.etZuodong = null;
    target.etUnits = null;
    target.etDoorNumber = null;
    target.btnQueryConfirm = null;
    target.rlSelectArea = null;
  }
}
