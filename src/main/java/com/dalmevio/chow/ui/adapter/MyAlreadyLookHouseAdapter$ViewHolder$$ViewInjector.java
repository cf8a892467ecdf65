/*
 * Binds the ten views of an already-viewed house row to the fields of
 * MyAlreadyLookHouseAdapter.ViewHolder, and clears them again in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyAlreadyLookHouseAdapter$ViewHolder$$ViewInjector
{
  /**
   * Finds each view by id in source, casts it and stores it on target. findRequiredView throws
   * when an id is missing and names the quoted field, so the item layout must hold all ten ids.
   */
  public static void inject(ButterKnife.Finder finder, final MyAlreadyLookHouseAdapter.ViewHolder target, Object source)
  {
    target.addressView = ((TextView)finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"));
    target.priceView = ((TextView)finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"));
    target.squareMeterPriceView = ((TextView)finder.findRequiredView(source, R.id.tv_price_square_meters, "field 'mTvPriceSquareMeters'"));
    target.introduceView = ((TextView)finder.findRequiredView(source, R.id.tv_introduce, "field 'mTvIntroduce'"));
    // The left and middle layouts are bound here, but the adapter's getView never changes them.
    target.leftLayout = ((LinearLayout)finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'"));
    target.houseImage = ((ImageView)finder.findRequiredView(source, R.id.iv_house, "field 'mIvHouse'"));
    target.middleLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_middle_content, "field 'mRlMiddleContent'"));
    target.dateView = ((TextView)finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"));
    target.agentNameView = ((TextView)finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'"));
    target.bottomLayout = ((LinearLayout)finder.findRequiredView(source, R.id.ll_bottom_content, "field 'mLlBottomContent'"));
  }

  /**
   * Sets all ten fields to null, so the holder stops referring to the row's views.
   */
  public static void reset(MyAlreadyLookHouseAdapter.ViewHolder target)
  {
    target.addressView = null;
    target.priceView = null;
    target.squareMeterPriceView = null;
    target.introduceView = null;
    target.leftLayout = null;
    target.houseImage = null;
    target.middleLayout = null;
    target.dateView = null;
    target.agentNameView = null;
    target.bottomLayout = null;
  }
}
