/*
 * Lists a user's viewing visits, one row per MyVisitEntity: the agent's avatar, name and visit
 * time, three action icons and a nested list of the houses seen. getView recycles the row and its
 * tagged holder and hands off to bindHolder. bindHolder rebinds every view and replaces every
 * listener on each call, so a recycled row acts on the visit it now shows. The nested list gets a
 * fresh MyHouseAdapter with sale status shown, and tapping a house opens its detail screen in rent
 * or sale mode.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.MyVisitEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.views.MyListView;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyLookAtHomeAdapter extends BaseAdapter
{
	private Context context;
	private List<MyVisitEntity> visits;

	public MyLookAtHomeAdapter(Context context, List<MyVisitEntity> visitslist)
	{
		this.context = context;
		visits = visitslist;
	}

	@Override
	public int getCount()
	{
		// The list passed to the constructor must be non-null, since its size is read directly.
		return visits.size();
	}

	@Override
	public Object getItem(int position)
	{
		return visits.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(
			        R.layout.item_mylookathome, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		bindHolder(holder, visits.get(position), visits.get(position)
		        .getCreate_time());
		return convertView;
	}

	/**
	 * The listeners below are anonymous classes that capture the visit parameter, which is why it
	 * is declared final.
	 */
	private void bindHolder(ViewHolder holder, final MyVisitEntity visit,
	        String createTime)
	{
		// With no avatar URL, the default agent head is set explicitly, replacing any image left
		// from the row's previous visit.
		if (IsNullOrEmpty.isEmpty(visit.getUserInfo().getAvatar()))
		{
			holder.agentPhoto.setImageResource(R.drawable.default_agent_head);
		} else
		{
			ImageLoader.getInstance().displayImage(visit.getUserInfo().getAvatar(),
			        holder.agentPhoto);
		}
		holder.agentNameView.setText(visit.getUserInfo().getUsername());
		holder.timeView.setText(createTime);
		// 绑定事件
		holder.callIcon.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				// Dials the agent's number directly with ACTION_CALL, which requires the
				// CALL_PHONE permission. A missing or empty number shows a toast instead.
				if (visit.getUserInfo().getTel() != null
				        && !visit.getUserInfo().getTel().equals(""))
				{
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					        + visit.getUserInfo().getTel()));
					context.startActivity(intent);
				} else
				{
					Toast.makeText(context, "经纪人没有留下联系方式", Toast.LENGTH_SHORT)
					        .show();
				}

			}
		});
		holder.chatIcon.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				UserEntity entity = new UserEntity();
				entity.setTarget(visit.getUserInfo().getIm());
				entity.setUser_tel(visit.getUserInfo().getTel());
				entity.setNickname(visit.getUserInfo().getUsername());
				entity.setImg(visit.getUserInfo().getAvatar());
				NavigateManager.Chat.gotoChat(context, entity);

			}
		});
		holder.zanIcon.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				// The comment key joins the literal "visit" with the document id, so document id
				// 42 gives "visit:42". The user id is turned into a string by concatenating it
				// with an empty string.
				NavigateManager.gotoCommentActivity(context, visit.getUserInfo()
				        .getId() + "", "visit" + ":" + visit.getDocument_id(),
				        visit.getUserInfo());

			}
		});
		// A new adapter is created on every bind because the row may now show a different visit.
		// Passing true enables the type badge and price arrow in the house rows.
		MyHouseAdapter adapter = new MyHouseAdapter(context, visit.getHouse(), true);
		holder.housesList.setAdapter(adapter);
		holder.housesList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
			        long id)
			{
				// The position indexes the visit's house list directly, matching the nested
				// adapter's rows. Types "租" and "已租" open the detail in rent mode, and any other
				// type opens it in sale mode.
				if (visit.getHouse().get(position).getType().equals("租")
				        || visit.getHouse().get(position).getType().equals("已租"))
				{
					NavigateManager.gotoSecondHouseDetailActivity(context, visit
					        .getHouse().get(position).getId(), "rent");
				} else
				{
					NavigateManager.gotoSecondHouseDetailActivity(context, visit
					        .getHouse().get(position).getId(), "sale");
				}

			}
		});
	}

	/**
	 * The fields are package-private so the injector in this package can assign them.
	 */
	static class ViewHolder
	{
		CircleImageView agentPhoto;
		LinearLayout photoLayout;
		TextView agentNameView;
		TextView timeView;
		ImageView zanIcon;
		ImageView chatIcon;
		ImageView callIcon;
		LinearLayout menuLayout;
		MyListView housesList;

		ViewHolder(View v)
		{
			ButterKnife.inject(this, v);
		}
	}
}
