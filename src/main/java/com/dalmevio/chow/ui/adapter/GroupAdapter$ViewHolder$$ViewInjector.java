/*
 * Binds GroupAdapter.ViewHolder's icon and name views to their ids in an inflated row. reset
 * clears both, for use after the holder is done with the row.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class GroupAdapter$ViewHolder$$ViewInjector {
  /**
   * Both ids must exist in the row layout. The icon view must be an ImageView and the name view a
   * TextView, or the casts fail.
   */
  public static void inject(ButterKnife.Finder finder, final GroupAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_group_icon, "field 'ivGroupIcon'");
    target.iconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.nameView = (TextView) view;
  }

  public static void reset(GroupAdapter.ViewHolder target) {
    target.iconView = null;
    target.nameView = null;
  }
}
