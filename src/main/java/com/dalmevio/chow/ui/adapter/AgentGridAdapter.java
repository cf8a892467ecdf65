/*
 * Fills a grid with HouseBuyAgentEntity cells. Each cell shows an agent's avatar, loaded by the
 * shared ImageLoader, plus the user and company names. The initial list goes to the base adapter,
 * and cells are recycled through a ViewHolder kept in the view tag.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AgentGridAdapter extends BaseListAdapter<HouseBuyAgentEntity> {
	private DisplayImageOptions displayOptions;

	public AgentGridAdapter(Context context,ArrayList<HouseBuyAgentEntity> list){
		super(context, list);
		// Shared by all cells: caching in memory and on disk, with default_head shown while
		// loading, for a missing URL and on failure.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showImageOnLoading(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head)
				.showImageOnFail(R.drawable.default_head).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Passing parent with attachToRoot false applies the cell's root layout parameters
			// while leaving the grid to add the view itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_agent, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HouseBuyAgentEntity entity = getItem(position);
		// Each bind points the avatar view at this entity's URL, replacing whatever the recycled
		// cell showed.
		ImageLoader.getInstance().displayImage(entity.getAvatar(),
                holder.avatarImage, displayOptions);
		holder.nameText.setText(entity.getUser_name());
		holder.companyText.setText(entity.getCompany_name());
		return convertView;
	}

	static class ViewHolder {

		@InjectView(R.id.civ_image)
        CircleImageView avatarImage;

		@InjectView(R.id.tv_name)
		TextView nameText;

		@InjectView(R.id.tv_company)
		TextView companyText;

		ViewHolder(View view){
			ButterKnife.inject(this,view);
		}
	}

}
