/*
 * Feeds one horizontal strip of house cards inside a buy-request section. A list type of 2 reads
 * the recommended list and 1 reads the matching list from the shared detail entity; any other
 * value shows no cards. getItemCount and onBindViewHolder choose the list the same way, so the
 * count always matches the list being read. Each card loads its cover through Universal Image
 * Loader, with a placeholder for loading, empty and failed images.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.entity.NewDemandHouseDetailRecommendEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 求购房源详情-匹配推荐房源
 */
public class DemandHouseDetailItemAdapter extends RecyclerView.Adapter {

    /**
     * Both lists are read from this entity on every count and every bind.
     */
    private NewDemandHouseDetailEntity detailEntity;
    private Context context;
    private DisplayImageOptions imageOptions;
    /**
     * 2 selects the recommended list and 1 the matching list. The parent passes its own row
     * position here.
     */
    private int houseListType;

    public DemandHouseDetailItemAdapter(NewDemandHouseDetailEntity detailEntity, Context context, int houseListType) {
        this.detailEntity = detailEntity;
        this.context = context;
        // Caches covers in memory and on disc, and uses one placeholder drawable for loading, an
        // empty URI and failure.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();
        this.houseListType = houseListType;
    }

    @Override
    public int getItemCount() {
        // Any type other than 1 or 2 yields zero items, and so does a null list.
        List<?> list = houseListType == 2 ? detailEntity.getRecommend_house_list()
                : houseListType == 1 ? detailEntity.getMatch_house_list() : null;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewItemHolder = (ViewHolder) holder;

        // Only list types 1 and 2 reach this point, because getItemCount returns zero for any
        // other type.
        NewDemandHouseDetailRecommendEntity entity = null;
        if (houseListType == 2) {
            entity = detailEntity.getRecommend_house_list().get(position);
        } else if (houseListType == 1) {
            entity = detailEntity.getMatch_house_list().get(position);
        }

        ImageLoader.getInstance().displayImage(entity.getCover_image_url(),
                viewItemHolder.galleryImageView, imageOptions);

        // The price text is the raw sale price followed by the unit string, with no rounding.
        viewItemHolder.priceView.setText(entity.getSale_price() +
                context.getString(R.string.tv_title_unit_price));
        viewItemHolder.nameView.setText(entity.getCommunity());
        // Room, living room, washroom and area fill the title format string in that order.
        String title = context.getString(R.string.demand_house_detail_activity_title_name,
                entity.getRoom()
                , entity.getLiving_room()
                , entity.getWashroom()
                , entity.getArea());

        viewItemHolder.roomView.setText(title);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every card uses the same layout, and viewType is ignored.
        View enquiryItemView = LayoutInflater.from(context).inflate(R.layout.item_item_demand_house_detail, parent, false);
        return new ViewHolder(enquiryItemView);
    }


    /**
     * 售房信息
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_gallery)
        ImageView galleryImageView;
        @InjectView(R.id.tv_price)
        TextView priceView;
        @InjectView(R.id.tv_room)
        TextView roomView;
        @InjectView(R.id.tv_name)
        TextView nameView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
