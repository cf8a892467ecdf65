/*
 * Binds each view of a house list row into the matching field of MyHouseAdapter.ViewHolder by
 * looking it up by id in the row, and clears those fields again. ButterKnife.inject, called from
 * the holder's constructor, reaches inject with the row view as the source. reset nulls the same
 * eighteen fields, so the holder no longer references the row's views.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyHouseAdapter$ViewHolder$$ViewInjector
{
	/**
	 * findRequiredView fails with an error quoting the trailing field description when the id is
	 * absent, so the row layout must contain every id listed here. Each result is cast to the
	 * field's widget type, so a view of another class throws ClassCastException.
	 */
	public static void inject(final ButterKnife.Finder finder,
	        final MyHouseAdapter.ViewHolder target, Object source)
	{
		target.titleView = (TextView) finder.findRequiredView(source,
		        R.id.tv_house_title, "field 'tvHouseTitle'");
		target.flagSaleView = (TextView) finder.findRequiredView(source,
		        R.id.tv_flag_sale, "field 'tvFlagSale'");
		target.flagValidView = (TextView) finder.findRequiredView(source,
		        R.id.tv_flag_valid, "field 'tvFlagValid'");
		target.houseSpecView = (TextView) finder.findRequiredView(source,
		        R.id.tv_house_spec, "field 'tvHouseSpec'");
		target.salePriceView = (TextView) finder.findRequiredView(source,
		        R.id.tv_house_sale_price, "field 'tvHouseSalePrice'");
		target.unitView = (TextView) finder.findRequiredView(source,
		        R.id.tv_unit, "field 'tvUnit'");
		target.upDownIcon = (ImageView) finder.findRequiredView(source,
		        R.id.iv_updown, "field 'ivUpdown'");
		target.communityView = (TextView) finder.findRequiredView(source,
		        R.id.tv_community, "field 'tvCommunity'");
		target.avgPriceView = (TextView) finder.findRequiredView(source,
		        R.id.tv_avg_price, "field 'tvAvgPrice'");
		target.tagAView = (TextView) finder.findRequiredView(source, R.id.tag_a,
		        "field 'tagA'");
		target.tagBView = (TextView) finder.findRequiredView(source, R.id.tag_b,
		        "field 'tagB'");
		target.tagCView = (TextView) finder.findRequiredView(source, R.id.tag_c,
		        "field 'tagC'");
		target.tagDView = (TextView) finder.findRequiredView(source, R.id.tag_d,
		        "field 'tagD'");
		target.tagEView = (TextView) finder.findRequiredView(source, R.id.tag_e,
		        "field 'tagE'");
		target.coverPhotoView = (ImageView) finder.findRequiredView(source,
		        R.id.iv_cover_photo, "field 'ivCoverPhoto'");
		target.houseTypeView = (TextView) finder.findRequiredView(source,
		        R.id.tv_housetype, "field 'tvHousetype'");
		target.imageFrame = (FrameLayout) finder.findRequiredView(source,
		        R.id.fl_image, "field 'flImage'");
		target.container = (RelativeLayout) finder.findRequiredView(source,
		        R.id.container, "field 'container'");
	}

	/**
	 * Nulls exactly the fields that inject sets. A field added to one method must also be added to
	 * the other to keep them paired.
	 */
	public static void reset(MyHouseAdapter.ViewHolder target)
	{
		target.titleView = null;
		target.flagSaleView = null;
		target.flagValidView = null;
		target.houseSpecView = null;
		target.salePriceView = null;
		target.unitView = null;
		target.upDownIcon = null;
		target.communityView = null;
		target.avgPriceView = null;
		target.tagAView = null;
		target.tagBView = null;
		target.tagCView = null;
		target.tagDView = null;
		target.tagEView = null;
		target.coverPhotoView = null;
		target.houseTypeView = null;
		target.imageFrame = null;
		target.container = null;
	}
}
