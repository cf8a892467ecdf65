/*
 * Assigns the blacklist row holder's six views by resource id through ButterKnife's finder, and
 * reset nulls them again. findRequiredView fails with the quoted field name when the row layout
 * lacks one of these ids.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class BlacklistAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BlacklistAdapter.ViewHolder target, Object source) {
    // letterView is the letter header that BlacklistAdapter shows on the first row of each letter
    // group.
    target.letterView = (TextView) finder.findRequiredView(source, R.id.message_contact_catalog, "field 'mMessageContactCatalog'");
    target.avatar = (FlagCircleImageView) finder.findRequiredView(source, R.id.blacklist_avatar, "field 'mBlacklistAvatar'");
    target.username = (TextView) finder.findRequiredView(source, R.id.blacklist_username, "field 'mBlacklistUsername'");
    target.district = (TextView) finder.findRequiredView(source, R.id.blacklist_district, "field 'mBlacklistDistrict'");
    target.region = (TextView) finder.findRequiredView(source, R.id.blacklist_region, "field 'mBlacklistRegion'");
    target.moreAction = (ImageView) finder.findRequiredView(source, R.id.more_action, "field 'mMoreAction'");
  }

  /**
   * Reverses inject field by field.
   */
  public static void reset(BlacklistAdapter.ViewHolder target) {
    target.letterView = null;
    target.avatar = null;
    target.username = null;
    target.district = null;
    target.region = null;
    target.moreAction = null;
  }
}
