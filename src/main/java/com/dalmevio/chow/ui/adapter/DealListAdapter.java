/*
 * Renders deal-house list rows from DealHouseListEntity items, each showing a cover picture,
 * completion date, price, floor text and house text. getView reuses recycled rows through a
 * ViewHolder bound by ButterKnife. For each value it hides the view when the entity value is
 * empty, and otherwise shows and fills it. Cover images load through Universal Image Loader with
 * display options built once in the constructor and shared by every row.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.DealHouseListEntity;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DealListAdapter extends BaseListAdapter<DealHouseListEntity> {
    private boolean multiSelect = false;
    private boolean editable;

    private DisplayImageOptions displayOptions;
    private Context mContext;

    public DealListAdapter(Context context, boolean editable) {
        super(context);
        // Images are cached in memory and on disk. The same placeholder drawable shows while
        // loading, for an empty URL and when loading fails.
        displayOptions =
                      new DisplayImageOptions.Builder()
                                    .cacheInMemory(true)
                                    .cacheOnDisc(true)
                                    .showImageOnLoading(R.drawable.default_img_null)
                                    .showImageForEmptyUri(R.drawable.default_img_null)
                                    .showImageOnFail(R.drawable.default_img_null).build();
        this.editable = editable;
        this.mContext = context;
    }

    /**
     * Delegates to the two-argument constructor so the image options are built, then records the
     * multi-select flag.
     */
    public DealListAdapter(Context context, boolean multipleSelect, boolean editable) {
        this(context, editable);
        this.mContext = context;
        this.multiSelect = multipleSelect;
        this.editable = editable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        // Keeping the holder in the tag lets recycled rows skip view lookups. Because rows are
        // reused, each branch below sets visibility both ways; otherwise a view hidden for one
        // item would stay hidden for the next item shown in that row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dealhouselist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DealHouseListEntity entity = getItem(position);
        // Emptiness is decided by IsNullOrEmpty.isEmpty. An empty cover URL removes the picture
        // from the row entirely rather than showing the placeholder.
        if (IsNullOrEmpty.isEmpty(entity.getCover_image_url())) {
            holder.coverPhoto.setVisibility(View.GONE);
        } else {
            holder.coverPhoto.setVisibility(View.VISIBLE);
            // displayImage ties the load to this ImageView, and the placeholder fills it until the
            // image arrives or the load fails.
            ImageLoader.getInstance().displayImage(entity.getCover_image_url(), holder.coverPhoto,
                                                   displayOptions);
        }
        // The date and its caption hide and show together. For example, an empty completion date
        // removes both from the row.
        if (IsNullOrEmpty.isEmpty(entity.getComplete_date())) {
            holder.completeDate.setVisibility(View.GONE);
            holder.dateTitle.setVisibility(View.GONE);
        } else {
            holder.dateTitle.setVisibility(View.VISIBLE);
            holder.completeDate.setVisibility(View.VISIBLE);
            holder.completeDate.setText(entity.getComplete_date());
        }

        // The price and its caption are handled as a pair, like the date above.
        if (IsNullOrEmpty.isEmpty(entity.getPrice_info())) {
            holder.priceTitle.setVisibility(View.GONE);
            holder.completePrice.setVisibility(View.GONE);
        } else {
            holder.priceTitle.setVisibility(View.VISIBLE);
            holder.completePrice.setVisibility(View.VISIBLE);
            holder.completePrice.setText(entity.getPrice_info());
        }

        // The floor text has no caption, so only the one view changes.
        if (IsNullOrEmpty.isEmpty(entity.getFloor_info())) {
            holder.floorInfo.setVisibility(View.GONE);
        } else {
            holder.floorInfo.setVisibility(View.VISIBLE);
            holder.floorInfo.setText(entity.getFloor_info());
        }

        // The house text is handled the same way as the floor text: one view, hidden when empty.
        if (IsNullOrEmpty.isEmpty(entity.getHouse_info())) {
            holder.houseInfo.setVisibility(View.GONE);
        } else {
            holder.houseInfo.setVisibility(View.VISIBLE);
            holder.houseInfo.setText(entity.getHouse_info());
        }

        return convertView;
    }

    /**
     * The fields are filled by DealListAdapter$ViewHolder$$ViewInjector when the constructor calls
     * ButterKnife.inject.
     */
    static class ViewHolder {
        TextView houseInfo;
        TextView floorInfo;
        TextView priceTitle;
        TextView completePrice;
        TextView dateTitle;
        TextView completeDate;
        ImageView coverPhoto;
        TextView housetype;
        FrameLayout imageFrame;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
