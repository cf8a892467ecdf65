/*
 * Shows a list of house listings, one row per ErpHouseListEntity. Each row has a cover image,
 * title, community, sale and average price, a room/area/direction line and up to five coloured
 * tags. getView inflates a row once and keeps its views in a ViewHolder set as the row's tag. On
 * each bind it rewrites or hides every field it touches, so a recycled row shows only the current
 * house. showUnit is fixed at construction and decides for every row whether the unit label is
 * shown.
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
import com.dalmevio.chow.entity.BaseHouseListEntity;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MapHouseListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list, held by reference as passed in. Count, item and id all fall back to empty
     * values when it is null.
     */
    private List<ErpHouseListEntity> houses;
    /**
     * Shared loader options: caching in memory and on disk, with the same placeholder while
     * loading, for an empty URI and on failure.
     */
    private DisplayImageOptions imageOptions;
    /**
     * When true the unit label is visible in each row; otherwise it is gone.
     */
    boolean showUnit;

    public MapHouseListAdapter(Context context, List<ErpHouseListEntity> houses, boolean showUnit) {
        this.context = context;
        this.houses = houses;
        this.showUnit = showUnit;
        this.imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();

    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no rows are requested from getView.
        return houses != null ? houses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the house at that position, or null when there is no list.
        return houses != null ? houses.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, or 0 for a null list.
        return houses != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated with no parent, so the root layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.house_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BaseHouseListEntity out_house = houses.get(position);


        // An empty cover URL hides the image view entirely. No stale image from a recycled row
        // remains, and the row's image space collapses.
        if (IsNullOrEmpty.isEmpty(out_house.getCover_image_url())) {
            holder.coverPhotoView.setVisibility(View.GONE);
        } else {
            holder.coverPhotoView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(out_house.getCover_image_url(),
                    holder.coverPhotoView, imageOptions);
        }

        holder.titleView.setText(out_house.getHouseTitle());

        holder.communityView.setText(out_house.getCommunity());

        holder.salePriceView.setText(out_house.getPrice(context));

        holder.avgPriceView.setText(out_house.getAvg_price());

        // With rooms and living rooms the spec reads "3室2厅  89㎡  南"; without them it falls back to
        // area and direction only. If both checks fail the spec is cleared.
        if (out_house.getRoom() != null && out_house.getLiving_room() != null) {
            holder.specView.setText(out_house.getRoom() + "室" + out_house.getLiving_room() + "厅  " + out_house.getArea()
                    + "㎡  " + out_house.getDirection());
        } else if (out_house.getArea() != null && out_house.getDirection() != null) {
            holder.specView.setText(out_house.getArea() + "㎡  " + out_house.getDirection());
        } else {
            holder.specView.setText("");
        }

        // The arrow and house-type views are hidden on every bind, and nothing in this method
        // shows them again.
        holder.upDownIcon.setVisibility(View.GONE);

        holder.unitView.setVisibility(showUnit ? View.VISIBLE : View.GONE);

        holder.houseTypeView.setVisibility(View.GONE);


        // Each tag whose text matches one of five known strings fills its own slot with that tag's
        // colour. All slots are hidden first, so recycled rows do not keep tags from earlier
        // items. Color.parseColor throws on a colour string it cannot read.
        holder.firstTagView.setVisibility(View.GONE);
        holder.secondTagView.setVisibility(View.GONE);
        holder.thirdTagView.setVisibility(View.GONE);
        holder.fourthTagView.setVisibility(View.GONE);
        holder.fifthTagView.setVisibility(View.GONE);
        // A null tag list leaves all five slots hidden.
        if (out_house.getTag() != null) {
            for (int i = 0; i < out_house.getTag().size(); i++) {
                // Each tag is compared against five resource strings. A tag that matches none is
                // skipped. A later tag with the same text overwrites that slot's text and colour.
                if (out_house.getTag().get(i).getDesc().equals(context.getString(R.string.manerweiyi))) {
                    holder.firstTagView.setVisibility(View.VISIBLE);
                    holder.firstTagView.setText(out_house.getTag().get(i).getDesc());
                    // The colour text must be a form Color.parseColor accepts, such as #RRGGBB,
                    // #AARRGGBB or a colour name.
                    holder.firstTagView.setTextColor(Color.parseColor(out_house.getTag().get(i).getColor()));
                } else if (out_house.getTag().get(i).getDesc().equals(context.getString(R.string.schoolDistrict))) {

                    holder.secondTagView.setVisibility(View.VISIBLE);
                    holder.secondTagView.setText(out_house.getTag().get(i).getDesc());
                    holder.secondTagView.setTextColor(Color.parseColor(out_house.getTag().get(i).getColor()));
                } else if (out_house.getTag().get(i).getDesc().equals(context.getString(R.string.subway))) {
                    holder.thirdTagView.setVisibility(View.VISIBLE);
                    holder.thirdTagView.setText(out_house.getTag().get(i).getDesc());
                    holder.thirdTagView.setTextColor(Color.parseColor(out_house.getTag().get(i).getColor()));
                } else if (out_house.getTag().get(i).getDesc().equals(context.getString(R.string.exclusive))) {
                    holder.fourthTagView.setVisibility(View.VISIBLE);
                    holder.fourthTagView.setText(out_house.getTag().get(i).getDesc());
                    holder.fourthTagView.setTextColor(Color.parseColor(out_house.getTag().get(i).getColor()));
                } else if (out_house.getTag().get(i).getDesc().equals(context.getString(R.string.key))) {
                    holder.fifthTagView.setVisibility(View.VISIBLE);
                    holder.fifthTagView.setText(out_house.getTag().get(i).getDesc());
                    holder.fifthTagView.setTextColor(Color.parseColor(out_house.getTag().get(i).getColor()));
                }
            }
        }

        return convertView;
    }

    /**
     * Created once per inflated row and kept as its tag. The constructor has ButterKnife fill
     * every field from the row view.
     */
    static class ViewHolder {
        TextView titleView;
        TextView saleFlagView;
        TextView validFlagView;
        TextView specView;
        TextView salePriceView;
        TextView unitView;
        ImageView upDownIcon;
        TextView communityView;
        TextView avgPriceView;
        TextView firstTagView;
        TextView secondTagView;
        TextView thirdTagView;
        TextView fourthTagView;
        TextView fifthTagView;
        ImageView coverPhotoView;
        TextView houseTypeView;
        FrameLayout imageContainer;
        RelativeLayout container;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
