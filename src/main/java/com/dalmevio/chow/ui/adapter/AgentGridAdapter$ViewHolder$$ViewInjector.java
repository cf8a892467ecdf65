/*
 * Binds the avatar, name and company views of AgentGridAdapter.ViewHolder from a grid cell, and
 * releases them in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class AgentGridAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgentGridAdapter.ViewHolder target, Object source) {
    // The avatar is cast to CircleImageView, so R.id.civ_image must be that widget type in the
    // cell layout.
    target.avatarImage = (CircleImageView) finder.findRequiredView(source, R.id.civ_image, "field 'civImage'");
    target.nameText = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.companyText = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
  }

  public static void reset(AgentGridAdapter.ViewHolder target) {
    target.avatarImage = null;
    target.nameText = null;
    target.companyText = null;
  }
}
