/*
 * Assigns the community row holder's two text views by resource id through ButterKnife's finder,
 * failing with the quoted field name if either id is absent. reset nulls both fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class CommunityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommunityAdapter.ViewHolder target, Object source) {
    target.communityName = (TextView) finder.findRequiredView(source, R.id.tv_community, "field 'mTvCommunity'");
    target.districtName = (TextView) finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
  }

  public static void reset(CommunityAdapter.ViewHolder target) {
    target.communityName = null;
    target.districtName = null;
  }
}
