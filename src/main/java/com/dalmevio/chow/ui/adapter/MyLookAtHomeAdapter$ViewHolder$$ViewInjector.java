/*
 * Binds the views of one visit row into MyLookAtHomeAdapter.ViewHolder by id and clears them
 * again. inject runs when the holder's constructor calls ButterKnife.inject with the inflated row,
 * and reset nulls the same nine fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.views.MyListView;
import com.dalmevio.chow.widget.CircleImageView;

public class MyLookAtHomeAdapter$ViewHolder$$ViewInjector
{
	/**
	 * Each lookup fails with an error quoting the field description if the row layout lacks that
	 * id, so all nine ids must exist in the layout.
	 */
	public static void inject(final ButterKnife.Finder finder,
	        final MyLookAtHomeAdapter.ViewHolder target, Object source)
	{
		target.agentPhoto = (CircleImageView) finder.findRequiredView(source,
		        R.id.iv_mylookathome_agent_photo, "field 'ivMylookathomeAgentPhoto'");
		target.photoLayout = (LinearLayout) finder.findRequiredView(source,
		        R.id.ll_mylookathome_photo, "field 'llMylookathomePhoto'");
		target.agentNameView = (TextView) finder.findRequiredView(source,
		        R.id.tv_mylookatome_agent_name, "field 'tvMylookatomeAgentName'");
		target.timeView = (TextView) finder.findRequiredView(source,
		        R.id.tv_mylookathome_time, "field 'tvMylookathomeTime'");
		target.zanIcon = (ImageView) finder.findRequiredView(source,
		        R.id.iv_mylookathome_zan, "field 'ivMylookathomeZan'");
		target.chatIcon = (ImageView) finder.findRequiredView(source,
		        R.id.iv_mylookathome_chat, "field 'ivMylookathomeChat'");
		target.callIcon = (ImageView) finder.findRequiredView(source,
		        R.id.iv_mylookathome_call, "field 'ivMylookathomeCall'");
		target.menuLayout = (LinearLayout) finder.findRequiredView(source,
		        R.id.ll_mylookathome_menu, "field 'llMylookathomeMenu'");
		target.housesList = (MyListView) finder.findRequiredView(source,
		        R.id.lv_houses, "field 'lvHouses'");
	}

	/**
	 * Clears exactly the fields that inject sets, so the two methods must be kept in step.
	 */
	public static void reset(MyLookAtHomeAdapter.ViewHolder target)
	{
		target.agentPhoto = null;
		target.photoLayout = null;
		target.agentNameView = null;
		target.timeView = null;
		target.zanIcon = null;
		target.chatIcon = null;
		target.callIcon = null;
		target.menuLayout = null;
		target.housesList = null;
	}
}
