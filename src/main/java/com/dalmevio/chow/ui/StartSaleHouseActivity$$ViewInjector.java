/*
 * Binds the publish button to mBtPublic and makes its clicks call the activity's clickPublic;
 * reset clears only the field and leaves the click listener on the view.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class StartSaleHouseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StartSaleHouseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_public, "field 'mBtPublic' and method 'clickPublic'");
    target.mBtPublic = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.clickPublic();
        }
      });
  }

  public static void reset(StartSaleHouseActivity target) {
    target.mBtPublic = null;
  }
}
