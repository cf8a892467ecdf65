/*
 * Binds the RecyclerView field of NewDemandHouseDetailActivity from layout id recycler_view, and
 * reset clears it again. The quoted 'mRecyclerView' only labels the error raised when that id is
 * missing.
 */
package com.dalmevio.chow.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewDemandHouseDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.NewDemandHouseDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(com.dalmevio.chow.ui.NewDemandHouseDetailActivity target) {
    target.recyclerView = null;
  }
}
