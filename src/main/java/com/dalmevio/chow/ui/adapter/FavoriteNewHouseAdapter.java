/*
 * A ListView adapter that shows favorite new houses from a caller-supplied list. It uses the
 * holder pattern: it inflates a row only when none is recycled and caches a ViewHolder in the
 * row's tag. Each bind loads the cover image, fills the name, and shows or hides the price,
 * decoration, purpose and address views depending on the entity's values. Tapping a row opens the
 * house detail screen by id.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FavoriteNewHouseAdapter extends BaseAdapter {
    private Context                context;
    /**
     * Stored by reference, so later changes to the caller's list show up after
     * notifyDataSetChanged.
     */
    private List<NewHouseEntity>   houses;
    private DisplayImageOptions    imageOptions;

    public FavoriteNewHouseAdapter(Context context, List<NewHouseEntity> houses) {
        this.context = context;
        this.houses = houses;

        // One placeholder drawable covers loading, an empty URI and a failed load. Images are
        // cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null).showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    @Override
    public int getCount() {
        // A null list throws here, because the constructor does not check for one.
        return houses.size();
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, not the entity's id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled row already has its ViewHolder in the tag, so only new rows pay for inflation
        // and injection.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recommended_new_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The loader handles the placeholder and caching by itself, so a null or empty cover URL
        // needs no check here.
        ImageLoader.getInstance().displayImage(houses.get(position).getCover_image_url(), viewHolder.coverImage,
                imageOptions);
        viewHolder.houseName.setText(houses.get(position).getName());

        // Each optional field sets visibility in both branches. Otherwise a recycled row that was
        // hidden for one house would stay hidden for the next.
        if (IsNullOrEmpty.isEmptyZero(houses.get(position).getUnit_pay())) {
            viewHolder.salePriceLayout.setVisibility(View.GONE);
        } else {
            viewHolder.salePriceLayout.setVisibility(View.VISIBLE);
            viewHolder.salePrice.setText(houses.get(position).getUnit_pay());
        }
        if (IsNullOrEmpty.isEmpty(houses.get(position).getDecoration())) {
            viewHolder.decorationTag.setVisibility(View.GONE);
        } else {
            viewHolder.decorationTag.setVisibility(View.VISIBLE);
            viewHolder.decorationTag.setText(houses.get(position).getDecoration());
        }
        if (IsNullOrEmpty.isEmpty(houses.get(position).getPurpose())) {
            viewHolder.purposeTag.setVisibility(View.GONE);
        } else {
            viewHolder.purposeTag.setVisibility(View.VISIBLE);
            viewHolder.purposeTag.setText(houses.get(position).getPurpose());
        }
        if (IsNullOrEmpty.isEmpty(houses.get(position).getAddress())) {
            viewHolder.addressView.setVisibility(View.GONE);
        } else {
            viewHolder.addressView.setVisibility(View.VISIBLE);
            viewHolder.addressView.setText(houses.get(position).getAddress());
        }

        // The listener is replaced on every bind, so the final position it captures always belongs
        // to the house now shown in this row.
        viewHolder.wrapLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NavigateManager.gotoHouseNewDetailActivity(context, houses.get(position).getId());
            }
        });
        return convertView;
    }

    /**
     * The fields are package-private so the generated injector in the same package can assign
     * them.
     */
    static class ViewHolder {
        ImageView       coverImage;
        TextView        salePrice;
        LinearLayout    salePriceLayout;
        TextView        houseName;
        ImageView       favoriteFlag;
        TextView        addressView;
        TextView        purposeTag;
        TextView        decorationTag;
        LinearLayout    wrapLayout;

        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
