/*
 * A ListView adapter that lists agents with an avatar, name and phone number, plus call and chat
 * actions. getView recycles rows through a ButterKnife ViewHolder and fills them from the agent at
 * that position. It rebinds both click listeners against that agent. Calling places a phone call
 * directly, or shows a toast if the number is missing. Chat builds a UserEntity from the agent's
 * fields and opens the chat screen.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentInfomationEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoldAgentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference and not checked for null, so getCount throws if it is null.
	 */
	private List<AgentInfomationEntity> agents;
	private DisplayImageOptions imageOptions;

	public GoldAgentAdapter(Context context,
			List<AgentInfomationEntity> agents) {
		super();
		this.context = context;
		this.agents = agents;

		// One placeholder covers loading, an empty URI and a failed load. Avatars are cached in
		// memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showImageOnLoading(R.drawable.default_img_null)
				.showImageForEmptyUri(R.drawable.default_img_null)
				.showImageOnFail(R.drawable.default_img_null).build();
	}

	@Override
	public int getCount() {
		return agents.size();
	}

	@Override
	public Object getItem(int position) {
		return agents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not any agent id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_goldagent, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Hidden again on every bind, so the icon never shows, even in recycled rows.
		viewHolder.zanIcon.setVisibility(View.GONE);
		// Declared final so the click listeners below can capture this row's agent.
		final AgentInfomationEntity agent = agents.get(position);
		// An empty avatar hides the image view; otherwise it is shown again,
		// so a recycled row that once had an empty avatar does not stay hidden.
		if (IsNullOrEmpty.isEmpty(agent.getAvatar())) {
			viewHolder.avatar.setVisibility(View.GONE);
		} else {
			viewHolder.avatar.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(agent.getAvatar(),
					viewHolder.avatar, imageOptions);
		}
		viewHolder.nameView.setText(agent.getUsername());
		viewHolder.telView.setText(agent.getTel());
		
			// The listeners are replaced on each bind, so a recycled row never acts for its
			// previous agent.
			viewHolder.callIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				// A null or empty number shows a toast instead of calling. ACTION_CALL dials at
				// once, and Android requires the CALL_PHONE permission for it.
				if(agent.getTel()!=null && !agent.getTel().equals("")){
					Intent intent = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" +agent.getTel()));
					GoldAgentAdapter.this.context.startActivity(intent);
				}else{
					Toast.makeText(context, "经纪人没有留下联系方式", Toast.LENGTH_SHORT).show();
				}
				}
			});
			viewHolder.chatIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The chat target is the agent's IM value. Phone, nickname and avatar travel
					// along with it for the chat screen.
					UserEntity user = new UserEntity();
					user.setTarget(agent.getIm());
					user.setUser_tel(agent.getTel());
					user.setNickname(agent.getUsername());
					user.setImg(agent.getAvatar());
					NavigateManager.Chat.gotoChat(context,user);
				}
			});
		
		return convertView;
	}

	static class ViewHolder {
		CircleImageView avatar;
		LinearLayout photoLayout;
		TextView nameView;
		TextView telView;
		ImageView zanIcon;
		ImageView chatIcon;
		ImageView callIcon;
		LinearLayout menuLayout;

		ViewHolder(View v) {
			ButterKnife.inject(this, v);
		}
	}

}
