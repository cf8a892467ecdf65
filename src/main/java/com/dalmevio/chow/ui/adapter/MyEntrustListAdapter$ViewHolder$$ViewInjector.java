/*
 * Binds the three views of an entrust row (the key/value container, the description and the edit
 * link) to MyEntrustListAdapter.ViewHolder fields, and clears them again in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyEntrustListAdapter$ViewHolder$$ViewInjector
{
  /**
   * findRequiredView throws if any of the three ids is missing from the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final MyEntrustListAdapter.ViewHolder target, Object source)
  {
    target.containerLayout = ((LinearLayout)finder.findRequiredView(source, R.id.ll_myentrust_cotainer, "field 'llMyentrustCotainer'"));
    target.specView = ((TextView)finder.findRequiredView(source, R.id.tv_my_entrust_spec, "field 'tvMyEntrustSpec'"));
    target.modifyView = ((TextView)finder.findRequiredView(source, R.id.tv_entrust_modify, "field 'tvEntrustModify'"));
  }

  public static void reset(MyEntrustListAdapter.ViewHolder target)
  {
    target.containerLayout = null;
    target.specView = null;
    target.modifyView = null;
  }
}
