/*
 * Renders status-change notification rows, choosing the content by notification type. getView
 * reuses a recycled row's holder or inflates a new one. It then fills a house-change row for
 * "house_erp_snapshot" and "house_erp" notifications, or an agent-and-house row for
 * "sale_house_to_erp", and sets the row's click handler. The constructor keeps the context as a
 * BaseActivity for strings and navigation.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.NotificationEntity;
import com.dalmevio.chow.entity.NotificationSaleHouseEntity;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.widget.CircleImageView;
import com.dalmevio.chow.widget.FlagCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class NotificationStatusChangeAdapter extends BaseAsyncListAdapter<SingleControl,NotificationEntity> {
	private BaseActivity activity;
	private LayoutInflater inflater4;

	private DisplayImageOptions displayOptions;
	public NotificationStatusChangeAdapter(Context context) {
		super(context);
		// The cast requires the context to be a BaseActivity; any other Context throws
		// ClassCastException here.
		this.activity = (BaseActivity) context;
		inflater4 = LayoutInflater.from(context);


		displayOptions = new DisplayImageOptions.Builder()
				.displayer(new FadeInBitmapDisplayer(200)).cacheInMemory(true)
				.cacheOnDisc(true)
				.showImageOnLoading(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.showImageOnFail(R.drawable.default_img).build();
	}

	static class ViewHolder {
		CircleImageView picView;
		TextView userNameView;
		TextView companyView;
		RelativeLayout userView;
		TextView changeNotiView;
		TextView houseView;
		TextView createTimeView;
		FlagCircleImageView  agentHeadView;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final NotificationEntity notification = getItem(position);
		final AgentBase agent = notification.getAgent();
		// In the "sale_house_to_erp" branch this is dereferenced without a check, so it must be
		// non-null for that type.
		final NotificationSaleHouseEntity sale_house = notification.getSale_house();
        ViewHolder statusHolder;
        if (convertView != null) {
            statusHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater4.inflate(R.layout.notification_status_change, parent, false);
            statusHolder = new ViewHolder(convertView);
            convertView.setTag(statusHolder);
        }
			if ("house_erp_snapshot".equals(notification.getType())
					|| "house_erp".equals(notification.getType())) { // 快照状态改变 和 经纪人录入房源


			// This row type shows only the icon, text, location and date. The user block and agent
			// head are hidden so that a reused agent row does not keep showing them.
			statusHolder.userView.setVisibility(View.GONE);
			statusHolder.agentHeadView.setVisibility(View.GONE);
			statusHolder.picView.setImageResource(R.drawable.icon_house_info_change);
			statusHolder.changeNotiView.setText(notification.getText());
			statusHolder.houseView.setText(notification.getLocation());

			statusHolder.createTimeView.setText(FormatUtil.convertDateToStringWithoutWeek(notification.getDate()));

			// Opens the house buy detail screen for the notification's uid, with the activity as
			// the navigation context.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NavigateManager.gotoHouseBuyDetailActivity(activity, notification.getUid());
				}
			});
        } else if("sale_house_to_erp".equals(notification.getType())) { // 收藏房源转录入

			// Shown explicitly because a row reused from the other branch has both views hidden.
			statusHolder.userView.setVisibility(View.VISIBLE);
				statusHolder.agentHeadView.setVisibility(View.VISIBLE);

			// Without an agent, the name and company are hidden and the notice is empty, but the
			// header block stays visible.
			if(agent != null) {
				statusHolder.userNameView.setVisibility(View.VISIBLE);
				statusHolder.companyView.setVisibility(View.VISIBLE);
				statusHolder.userNameView.setText(agent.getUser_name()+"");
				statusHolder.companyView.setText(agent.getCompany() + "");
				// The agent's company fills the placeholder of the sale_house_to_erp_notice
				// string.
				statusHolder.changeNotiView.setText(activity.getString(R.string.sale_house_to_erp_notice, agent.getCompany()));
			} else {
				statusHolder.userNameView.setVisibility(View.GONE);
				statusHolder.companyView.setVisibility(View.GONE);
				statusHolder.changeNotiView.setText("");
			}

			// The house line is the community followed by what FormatUtil.getHouseHallString
			// builds from the building, unit and room numbers.
			statusHolder.houseView.setText(sale_house.getCommunity()+ FormatUtil.getHouseHallString(sale_house.getBuilding_no(),sale_house.getUnit_no(),sale_house.getRoom_no()));
			statusHolder.picView.setImageResource(R.drawable.icon_house_input_erp);
				statusHolder.agentHeadView.fillCircleHeadView(agent, activity, true);

			// Unlike the other branch, the time comes from the getSale_house_to_erp record, so
			// that record must be non-null here.
			statusHolder.createTimeView.setText(FormatUtil.convertDateToStringWithoutWeek(notification.getSale_house_to_erp().getCreate_time()));

			// This empty handler replaces any navigation handler a reused row carried over from
			// the first branch.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});


		}

		return convertView;
	}

}
