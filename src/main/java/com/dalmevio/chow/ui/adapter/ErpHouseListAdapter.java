/*
 * Lists houses in a ListView. Each row's holder is stored in the row view's tag, so ButterKnife
 * lookups run once per row view. getView fills the texts from the IErpHouse item and loads its
 * photo with cached placeholder options. It also tints the image background by position and colors
 * the price-change badge by whether its text holds the up or down marker. Three row flags and the
 * new tag are set from int values where 1 means set.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.IErpHouse;
import com.dalmevio.chow.util.ColorPicker;
import com.dalmevio.chow.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ErpHouseListAdapter<T extends IErpHouse> extends BaseListAdapter<IErpHouse> {
    private boolean compact = false;
    /**
     * Shared by all rows: memory and disc caching, with one placeholder drawable for loading, an
     * empty URI and failure.
     */
    private DisplayImageOptions imageOptions;

    public ErpHouseListAdapter(Context context) {
        super(context);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();
    }

    /**
     * Chains to the one-argument constructor first, so imageOptions is built before compact is
     * assigned.
     */
    public ErpHouseListAdapter(Context context, boolean compact) {
        this(context);
        this.compact = compact;

    }

    /**
     * The badge color follows its text. Text containing the up marker gets the red background, the
     * down marker gets green, and neither hides the badge. Up is checked first, so text holding
     * both markers shows red.
     */
    private void bindPriceDiff(TextView priceDiffView, IErpHouse house) {
        String diffStr = house.getDiff(context);
        priceDiffView.setText(diffStr);
        if (diffStr.contains(context.getString(R.string.unit_price_diff_up))) {
            priceDiffView.setVisibility(View.VISIBLE);
            priceDiffView.setBackgroundResource(R.drawable.price_diff_red_bk);
        } else if (diffStr.contains(context.getString(R.string.unit_price_diff_down))) {
            priceDiffView.setVisibility(View.VISIBLE);
            priceDiffView.setBackgroundResource(R.drawable.price_diff_green_bk);
        } else {
            priceDiffView.setVisibility(View.GONE);
        }
        // Set after setBackgroundResource, since a new background can replace the view's padding
        // with the drawable's own. The values are dp converted through DisplayUtil.dip2px.
        priceDiffView.setPadding(DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 1), DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 5));
    }

    @Override
    public IErpHouse getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: inflate it, inject through a new holder and keep
        // the holder in the tag. Otherwise the tag returns the earlier holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_focus_house_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IErpHouse erpHouse = getItem(position);
        ImageLoader.getInstance().displayImage(erpHouse.getPhotoUrl(), holder.coverImageView, imageOptions);
        // The tint depends only on position, through ColorPicker.pick. The '#' prefix is added
        // because Color.parseColor requires it.
        holder.coverImageView.setBackgroundColor(Color.parseColor("#" + ColorPicker.pick(position)));
        holder.titleView.setText(erpHouse.getTitle());
        holder.communityView.setText(erpHouse.getHouseInfo());
        holder.salePriceView.setText(erpHouse.getPrice(context));
        bindPriceDiff(holder.saleDiffView, erpHouse);
        holder.districtView.setText(erpHouse.getPlaceInfo());

        // Each flag is an int where 1 means set; any other value hides the view.
        holder.newTagView.setVisibility(erpHouse.isNew() == 1 ? View.VISIBLE : View.GONE);
        holder.favoriteFlagView.setVisibility(erpHouse.isFavorite() == 1 ? View.VISIBLE : View.GONE);
        holder.saleFlagView.setVisibility(erpHouse.isSale() == 1 ? View.VISIBLE : View.GONE);
        // The valid flag works the other way round. It shows only when the house is neither valid
        // nor on sale: isValid 0 with isSale 0 shows it, and isSale 1 hides it whatever isValid
        // holds.
        holder.validFlagView.setVisibility(erpHouse.isValid() == 1 || erpHouse.isSale() == 1 ? View.GONE : View.VISIBLE);


        return convertView;
    }

    /**
     * A plain holder object kept in the row view's tag, not a RecyclerView holder.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_cover_photo)
        ImageView coverImageView;
        @InjectView(R.id.tv_house_title)
        TextView titleView;
        @InjectView(R.id.tv_house_community)
        TextView communityView;
        @InjectView(R.id.tv_house_sale_price)
        TextView salePriceView;
        @InjectView(R.id.tv_house_sale_diff)
        TextView saleDiffView;
        @InjectView(R.id.tag_value_new)
        TextView newTagView;
        @InjectView(R.id.tag_value_urengt)
        TextView urgentTagView;
        @InjectView(R.id.tag_value_five)
        TextView fiveTagView;
        @InjectView(R.id.tv_district)
        TextView districtView;
        @InjectView(R.id.iv_flag_favorite)
        ImageView favoriteFlagView;
        @InjectView(R.id.tv_flag_sale)
        TextView saleFlagView;
        @InjectView(R.id.tv_flag_valid)
        TextView validFlagView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
