/*
 * Feeds a list of house listings to a list view, one row per house, and fills a recycled row
 * layout through a ViewHolder whose fields ButterKnife binds. getView reuses the row and the
 * holder stored as the view tag, then writes every field from the current SaleHouseListEntity. It
 * loads the cover image through Universal Image Loader with shared cache and placeholder options,
 * sets the text fields, builds a spec line, and sets an optional type badge and price arrow and up
 * to five tag slots. The showSaleStatus flag, fixed at construction, decides whether the badge and
 * arrow can appear at all.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyHouseAdapter extends BaseAdapter
{
	/**
	 * Built once per adapter and reused for every row. Images are cached in memory and on disk,
	 * and the same placeholder drawable shows while loading, for an empty URI and on failure.
	 */
	private DisplayImageOptions imageOptions;
	private List<SaleHouseListEntity> houses;
	private Context context;
	/**
	 * When false, getView hides the type badge and the price arrow on every row, whatever the
	 * entity data says.
	 */
	boolean showSaleStatus;

	public MyHouseAdapter(Context context,
	        List<SaleHouseListEntity> houseEntities, boolean showSalseStatus)
	{
		this.context = context;
		houses = houseEntities;
		this.showSaleStatus = showSalseStatus;
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
		        .cacheOnDisc(true).showImageOnLoading(R.drawable.default_img_null)
		        .showImageForEmptyUri(R.drawable.default_img_null)
		        .showImageOnFail(R.drawable.default_img_null).build();
	}

	@Override
	public int getCount()
	{
		// A null list is treated as empty, giving zero rows.
		return houses != null ? houses.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return houses != null ? houses.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are just positions, so they change when the list is reordered; a missing list
		// yields 0.
		return houses != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Rows are recycled. A fresh inflation creates a holder and stores it as the tag, while a
		// reused row returns the holder from its tag, so the view lookups run only once per
		// inflated row.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(
			        R.layout.house_item_layout, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		SaleHouseListEntity houseEntity = houses.get(position);
		// Because rows are reused, both branches set the visibility explicitly. Otherwise a view
		// hidden for an image-less house would stay hidden when the row is reused for a house with
		// a cover.
		if (IsNullOrEmpty.isEmpty(houseEntity.getCover_image_url()))
		{// 没图片隐藏图片控件
			holder.coverPhotoView.setVisibility(View.GONE);
			
		} else
		{
			holder.coverPhotoView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(houseEntity.getCover_image_url(),
			        holder.coverPhotoView, imageOptions);
			
		}
		holder.titleView.setText(houseEntity.getTitle());
		holder.communityView.setText(houseEntity.getCommunity());
		holder.salePriceView.setText(houseEntity.getPrice(context));
		holder.avgPriceView.setText(houseEntity.getAvg_price());
		// With room and living-room counts the spec reads like "3室2厅  89㎡  南"; if only area and
		// direction exist it shortens to "89㎡  南". If neither pair is present the text is
		// cleared.
		if ((houseEntity.getRoom() != null)
		        && (houseEntity.getLiving_room() != null))
		{
			// Both counts must be non-null for the full form. A house with a room count but no
			// living-room count falls through to the area-and-direction branch.
			holder.houseSpecView.setText(houseEntity.getRoom() + "室"
			        + houseEntity.getLiving_room() + "厅  " + houseEntity.getArea()
			        + "㎡  " + houseEntity.getDirection());
		} else if ((houseEntity.getArea() != null)
		        && (houseEntity.getDirection() != null))
		{
			holder.houseSpecView.setText(houseEntity.getArea() + "㎡  "
			        + houseEntity.getDirection());
		} else
		{
			holder.houseSpecView.setText("");
		}
		// Every branch below explicitly shows or hides the badge and the arrow, so a recycled row
		// does not keep the previous house's state.
		if (showSaleStatus)
		{
			// 设置售租状态
			if ((houseEntity.getType() != null) && !houseEntity.getType().equals(""))
			{
				holder.houseTypeView.setVisibility(View.VISIBLE);
				holder.houseTypeView.setText(houseEntity.getType());
				// Types "售" and "已售" share the red background, and "租" and "已租" share the orange
				// one.
				if (houseEntity.getType().equals("售"))
				{
					holder.houseTypeView
					        .setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.text_redbg);
				} else if (houseEntity.getType().equals("租"))
				{
					holder.houseTypeView
					        .setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.text_orangebg);
				} else if (houseEntity.getType().equals("已售"))
				{
					holder.houseTypeView
					        .setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.text_redbg);
				} else if (houseEntity.getType().equals("已租"))
				{
					holder.houseTypeView
					        .setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.text_orangebg);
				}
			} else
			{
				holder.houseTypeView.setVisibility(View.GONE);
			}

			// 设置价格升降
			if ((houseEntity.getPrice_direction() != null)
			        && !houseEntity.getPrice_direction().equals(""))
			{
				holder.upDownIcon.setVisibility(View.VISIBLE);
				// A direction other than "up" or "down" hides the icon.
				if (houseEntity.getPrice_direction().equals("up"))
				{
					holder.upDownIcon.setImageResource(R.drawable.jg_up);
				} else if (houseEntity.getPrice_direction().equals("down"))
				{
					holder.upDownIcon.setImageResource(R.drawable.jg_down);
				} else
				{
					holder.upDownIcon.setVisibility(View.GONE);
				}
			} else
			{
				holder.upDownIcon.setVisibility(View.GONE);
			}
		} else
		{
			holder.houseTypeView.setVisibility(View.GONE);
			holder.upDownIcon.setVisibility(View.GONE);
		}
		
		holder.unitView.setText(houseEntity.getUnit());
		// Tags are matched by their description against localized strings and each one drives a
		// fixed slot; every slot is hidden first, so only the current house's tags show.
		// Color.parseColor throws on a malformed color string.
		holder.tagAView.setVisibility(View.GONE);
		holder.tagBView.setVisibility(View.GONE);
		holder.tagCView.setVisibility(View.GONE);
		holder.tagDView.setVisibility(View.GONE);
		holder.tagEView.setVisibility(View.GONE);
		// With a null tag list all five slots stay hidden. For tags matching the subway and key
		// strings, only tagCView and tagEView become visible, each with its tag's own description
		// and color. A description matching none of the five strings is ignored, and if two tags
		// match the same string the later one overwrites the slot.
		if (houseEntity.getTag() != null)
		{
			for (int i = 0; i < houseEntity.getTag().size(); i++)
			{
				if (houseEntity.getTag().get(i).getDesc()
				        .equals(context.getString(R.string.manerweiyi)))
				{
					holder.tagAView.setVisibility(View.VISIBLE);
					holder.tagAView.setText(houseEntity.getTag().get(i).getDesc());
					holder.tagAView.setTextColor(Color.parseColor(houseEntity.getTag()
					        .get(i).getColor()));
				} else if (houseEntity.getTag().get(i).getDesc()
				        .equals(context.getString(R.string.schoolDistrict)))
				{// 学区房
					holder.tagBView.setVisibility(View.VISIBLE);
					holder.tagBView.setText(houseEntity.getTag().get(i).getDesc());
					holder.tagBView.setTextColor(Color.parseColor(houseEntity.getTag()
					        .get(i).getColor()));
				} else if (houseEntity.getTag().get(i).getDesc()
				        .equals(context.getString(R.string.subway)))
				{
					holder.tagCView.setVisibility(View.VISIBLE);
					holder.tagCView.setText(houseEntity.getTag().get(i).getDesc());
					holder.tagCView.setTextColor(Color.parseColor(houseEntity.getTag()
					        .get(i).getColor()));
				} else if (houseEntity.getTag().get(i).getDesc()
				        .equals(context.getString(R.string.exclusive)))
				{
					holder.tagDView.setVisibility(View.VISIBLE);
					holder.tagDView.setText(houseEntity.getTag().get(i).getDesc());
					holder.tagDView.setTextColor(Color.parseColor(houseEntity.getTag()
					        .get(i).getColor()));
				} else if (houseEntity.getTag().get(i).getDesc()
				        .equals(context.getString(R.string.key)))
				{
					holder.tagEView.setVisibility(View.VISIBLE);
					holder.tagEView.setText(houseEntity.getTag().get(i).getDesc());
					holder.tagEView.setTextColor(Color.parseColor(houseEntity.getTag()
					        .get(i).getColor()));
				}
			}
		}
		return convertView;
	}

	/**
	 * Holds the row's views so getView can reach them without repeated lookups. The fields are
	 * package-private so the injector in the same package can assign them.
	 */
	static class ViewHolder
	{
		TextView titleView;
		TextView flagSaleView;
		TextView flagValidView;
		TextView houseSpecView;
		TextView salePriceView;
		TextView unitView;
		ImageView upDownIcon;
		TextView communityView;
		TextView avgPriceView;
		TextView tagAView;
		TextView tagBView;
		TextView tagCView;
		TextView tagDView;
		TextView tagEView;
		ImageView coverPhotoView;
		TextView houseTypeView;
		FrameLayout imageFrame;
		RelativeLayout container;
		
		ViewHolder(View v)
		{
			// Fills every field from the row view. getView creates the holder right after
			// inflation, so the fields are set before any of them is read.
			ButterKnife.inject(this, v);
		}
	}
}
