/*
 * Shows appointments to view houses, one row per WithLookHouseEntity, building on BaseListAdapter,
 * whose inflater, context and getItem this class uses. Each row can show a header with the
 * appointment date, the days until it and the agent's name. Every row fills a MultiHouseView with
 * the entity's houses and shows or hides a hint according to its status.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.WithLookHouseEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.widget.MultiHouseView;

public class MyWithLookHouseAdapter extends BaseListAdapter< WithLookHouseEntity >
{

	public MyWithLookHouseAdapter( Context context )
	{
		super( context );
	}

	@Override
	public View getView( int position , View convertView , ViewGroup parent )
	{
		ViewHolder holder;
		if ( null == convertView )
		{
			convertView = inflater.inflate( R.layout.item_my_with_look_house , null );
			holder = new ViewHolder( convertView );
			convertView.setTag( holder );
		} else
		{
			holder = ( ViewHolder ) convertView.getTag();
		}

		final WithLookHouseEntity entity = getItem( position );
		// The header appears only when the entity and its agent info exist and the appointment
		// time is neither empty nor "0". In that case the time must parse as a long, since
		// Long.parseLong throws NumberFormatException otherwise.
		holder.topContentLayout.setVisibility( isShowTopContent( entity ) ? View.VISIBLE : View.GONE );
		if ( isShowTopContent( entity ) )
		{
			holder.dateView.setText( FormatUtil.getSpecificDateFormatTwo( Long.parseLong( entity.getAppointment_time() ) ) );
			holder.afterDaysView.setText( FormatUtil.getSeveralDays( Long.parseLong( entity.getAppointment_time() ) , context ) );
			holder.agentNameView.setText( entity.getAgent_info().getUser_name() );
		}
		holder.houseView.initData( entity.getHouse_list() );

		// The listener captures the final entity, so a recycled row opens the agent of the entity
		// it currently shows.
		holder.agentNameView.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				if ( null != entity.getAgent_info() )
				{
					NavigateManager.gotoAgentInfoActivity( context , entity.getAgent_info().getId() );
				}
			}
		} );

		// Statuses 0 and 1 show the hint, and status 2 hides it.
		switch ( entity.getStatus() )
		{
		case 0:
			holder.hintView.setVisibility( View.VISIBLE );
			break;
		case 1:
			holder.hintView.setVisibility( View.VISIBLE );
			break;
		case 2:
			holder.hintView.setVisibility( View.GONE );
			break;
		}
		return convertView;
	}

	/**
	 * Checks the entity and its agent info before reading the appointment time, so a null entity
	 * returns false without an exception.
	 */
	public boolean isShowTopContent( WithLookHouseEntity entity )
	{
		return ( null != entity && null != entity.getAgent_info() ) && ! TextUtils.isEmpty( entity.getAppointment_time() ) && ! entity.getAppointment_time().equals( "0" );
	}

	static class ViewHolder
	{
		TextView dateView;
		TextView afterDaysView;
		TextView agentNameView;
		LinearLayout topContentLayout;
		MultiHouseView houseView;
		TextView hintView;

		ViewHolder( View v )
		{
			ButterKnife.inject( this , v );
		}
	}
}
