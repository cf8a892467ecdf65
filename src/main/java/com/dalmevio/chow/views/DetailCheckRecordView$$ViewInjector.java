/*
 * Generated ButterKnife binder for DetailCheckRecordView. It binds tvCheckDetail and tvCustomer
 * and sends taps on tvCheckDetail to the target's onClick.
 */
package com.dalmevio.chow.views;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailCheckRecordView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailCheckRecordView target, Object source) {
    android.view.View view;
    // One lookup both fills the field and attaches the click forwarder, so the view must exist in
    // the layout.
    view = finder.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onClick'");
    target.tvCheckDetail = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvCustomer = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
  }

  /**
   * reset clears the fields but leaves the click listener on the view.
   */
  public static void reset(DetailCheckRecordView target) {
    target.tvCheckDetail = null;
    target.tvCustomer = null;
  }
}
