/*
 * Binds the six views of a with-look-house row into MyWithLookHouseAdapter.ViewHolder by id and
 * clears them again. inject runs through ButterKnife.inject from the holder's constructor, and
 * reset nulls the same fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.MultiHouseView;

public class MyWithLookHouseAdapter$ViewHolder$$ViewInjector
{
	/**
	 * A missing id in the row layout makes findRequiredView fail with an error naming the quoted
	 * field.
	 */
	public static void inject( final ButterKnife.Finder finder , final MyWithLookHouseAdapter.ViewHolder target , Object source )
	{
		target.dateView = ( TextView ) finder.findRequiredView( source , R.id.tv_date , "field 'mTvDate'" );
		target.afterDaysView = ( TextView ) finder.findRequiredView( source , R.id.tv_after_days , "field 'mTvAfterDays'" );
		target.agentNameView = ( TextView ) finder.findRequiredView( source , R.id.tv_agent_name , "field 'mTvAgentName'" );
		target.topContentLayout = ( LinearLayout ) finder.findRequiredView( source , R.id.ll_top_content , "field 'mLlTopContent'" );
		target.houseView = ( MultiHouseView ) finder.findRequiredView( source , R.id.multi_house , "field 'mMultiHouse'" );
		target.hintView = ( TextView ) finder.findRequiredView( source , R.id.tv_hint , "field 'mTvHint'" );
	}

	/**
	 * Mirrors inject field for field, so the two methods must change together.
	 */
	public static void reset( MyWithLookHouseAdapter.ViewHolder target )
	{
		target.dateView = null;
		target.afterDaysView = null;
		target.agentNameView = null;
		target.topContentLayout = null;
		target.houseView = null;
		target.hintView = null;
	}
}
