/*
 * Fills list rows for house listings: getView reuses or inflates one row layout, loads the cover
 * image through Universal Image Loader, writes title, community, prices and a room, area and
 * direction line, and turns on up to five colored tag labels. Display choices come from
 * constructor flags. Each visibility the method changes is set on every call, so a recycled row
 * shows only the current item's state.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BaseHouseListEntity;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * T only constrains the declared type; items are stored and returned as BaseHouseListEntity
 * because the superclass is bound to that type.
 */
public class HouseListAdapter<T extends BaseHouseListEntity> extends BaseListAdapter<BaseHouseListEntity> {
    private Context mContext;
    private boolean flagEnabled = false;
    /**
     * Caches in memory and on disc and shows the default placeholder while loading, for an empty
     * URL and on failure; only the two-argument constructor builds it.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Decides whether each row shows its unit text view.
     */
    private boolean showUnit;

    @Override
    public BaseHouseListEntity getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Builds the image options and leaves flagEnabled false.
     */
    public HouseListAdapter(Context context, boolean showUnit) {
        super(context);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();
        this.showUnit = showUnit;
        this.mContext = context;
    }

    /**
     * Stores both flags and does not build image options.
     */
    public HouseListAdapter(Context context, boolean showFlag, boolean showUnit) {
        super(context);
        this.mContext = context;
        this.flagEnabled = showFlag;
        this.showUnit = showUnit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            // Inflated without a parent, so the row root's layout params are not taken from the
            // list.
            convertView = inflater.inflate(R.layout.house_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BaseHouseListEntity h = getItem(position);
        // When IsNullOrEmpty reports the URL empty the image view is removed from layout instead
        // of showing the placeholder; the VISIBLE branch restores it for a recycled row that was
        // hidden before.
        if (IsNullOrEmpty.isEmpty(h.getCover_image_url()))
            holder.coverPhoto.setVisibility(View.GONE);
        else {
            holder.coverPhoto.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(h.getCover_image_url(), holder.coverPhoto, imageOptions);
        }

        holder.title.setText(h.getTitle());
        holder.community.setText(h.getCommunity());
        holder.price.setText(h.getPrice());
        holder.avgPrice.setText(h.getAvg_price());
        holder.unit.setText(h.getUnit());
        //显示户型;朝向
        if (h.getRoom() != null && h.getLiving_room() != null) {
            // With both room counts present the line reads, for room 3, living room 2, area 89 and
            // direction 南, as 3室2厅  89㎡  南.
            holder.houseSpec.setText(h.getRoom() + "室" + h.getLiving_room() + "厅  " + h.getArea() + "㎡" + "  "
                    + h.getDirection());
        }
        else if (h.getArea() != null && h.getDirection() != null) {
            // Without room counts but with area 89 and direction 南 the line is 89㎡  南; otherwise
            // the text is cleared so a recycled row drops the old line.
            holder.houseSpec.setText(h.getArea() + "㎡" + "  " + h.getDirection());
        } else {
            holder.houseSpec.setText("");
        }
        // The trend icon and house type are hidden in every row this adapter binds.
        holder.trendIcon.setVisibility(View.GONE);
        //根据标志显示或隐藏unit
        if (showUnit == true) {
            // Both branches set visibility, so the result depends only on showUnit and not on the
            // recycled row.
            holder.unit.setVisibility(View.VISIBLE);
        } else {
            holder.unit.setVisibility(View.GONE);
        }

        holder.houseType.setVisibility(View.GONE);
        // Tags are matched by their description text against string resources, each going to a
        // fixed slot; unmatched descriptions are ignored. Slots are hidden first, so a recycled
        // row shows only the tags of the current item.
        holder.tagFirst.setVisibility(View.GONE);
        holder.tagSecond.setVisibility(View.GONE);
        holder.tagThird.setVisibility(View.GONE);
        holder.tagFourth.setVisibility(View.GONE);
        holder.tagFifth.setVisibility(View.GONE);
        // A null tag list leaves all five slots hidden.
        if (h.getTag() != null) {

            for (int i = 0; i < h.getTag().size(); i++) {
                // Each description is compared with a string resource read through the inherited
                // context; getDesc must not be null here, and when two tags share a description
                // the later one overwrites that slot's text and color.
                if (h.getTag().get(i).getDesc().equals(context.getString(R.string.manerweiyi))) {
                    holder.tagFirst.setVisibility(View.VISIBLE);
                    holder.tagFirst.setText(h.getTag().get(i).getDesc());
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException otherwise, so each matched tag's color must be in
                    // that form.
                    holder.tagFirst.setTextColor(Color.parseColor(h.getTag().get(i).getColor()));
                } else if (h.getTag().get(i).getDesc().equals(context.getString(R.string.schoolDistrict))) {
                    holder.tagSecond.setVisibility(View.VISIBLE);
                    holder.tagSecond.setText(h.getTag().get(i).getDesc());
                    holder.tagSecond.setTextColor(Color.parseColor(h.getTag().get(i).getColor()));
                } else if (h.getTag().get(i).getDesc().equals(context.getString(R.string.subway))) {
                    holder.tagThird.setVisibility(View.VISIBLE);
                    holder.tagThird.setText(h.getTag().get(i).getDesc());
                    holder.tagThird.setTextColor(Color.parseColor(h.getTag().get(i).getColor()));
                } else if (h.getTag().get(i).getDesc().equals(context.getString(R.string.exclusive))) {
                    holder.tagFourth.setVisibility(View.VISIBLE);
                    holder.tagFourth.setText(h.getTag().get(i).getDesc());
                    holder.tagFourth.setTextColor(Color.parseColor(h.getTag().get(i).getColor()));
                } else if (h.getTag().get(i).getDesc().equals(context.getString(R.string.key))) {
                    holder.tagFifth.setVisibility(View.VISIBLE);
                    holder.tagFifth.setText(h.getTag().get(i).getDesc());
                    holder.tagFifth.setTextColor(Color.parseColor(h.getTag().get(i).getColor()));
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the row's child views; the constructor fills every field through ButterKnife.inject,
     * so the row layout must contain each id.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_house_title)
        TextView title;
        @InjectView(R.id.tv_flag_sale)
        TextView flagSale;
        @InjectView(R.id.tv_flag_valid)
        TextView flagValid;
        @InjectView(R.id.tv_house_spec)
        TextView houseSpec;
        @InjectView(R.id.tv_house_sale_price)
        TextView price;
        @InjectView(R.id.tv_unit)
        TextView unit;
        @InjectView(R.id.iv_updown)
        ImageView trendIcon;
        @InjectView(R.id.tv_community)
        TextView community;
        @InjectView(R.id.tv_avg_price)
        TextView avgPrice;
        @InjectView(R.id.tag_a)
        TextView tagFirst;
        @InjectView(R.id.tag_b)
        TextView tagSecond;
        @InjectView(R.id.tag_c)
        TextView tagThird;
        @InjectView(R.id.tag_d)
        TextView tagFourth;
        @InjectView(R.id.tag_e)
        TextView tagFifth;
        @InjectView(R.id.iv_cover_photo)
        ImageView coverPhoto;
        @InjectView(R.id.tv_housetype)
        TextView houseType;
        @InjectView(R.id.fl_image)
        FrameLayout imageFrame;
        @InjectView(R.id.container)
        RelativeLayout container;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
