/*
 * Binds the send-count widget of its layout to the target's field, and clears that field on reset.
 */
package com.dalmevio.chow.views;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FocusInfoTextView;

public class DetailSentCountView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailSentCountView target, Object source) {
    View view;
    // The lookup is required, so the layout must contain this view.
    view = finder.findRequiredView(source, R.id.tpf_send_count, "field 'mTvSendCount'");
    target.sendCountView = (FocusInfoTextView) view;
  }

  public static void reset(com.dalmevio.chow.views.DetailSentCountView target) {
    target.sendCountView = null;
  }
}
