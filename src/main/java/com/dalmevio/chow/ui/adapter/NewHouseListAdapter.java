/*
 * Renders a list of NewHouseEntity rows, each with a cover image, name, unit price, decoration and
 * purpose tags, and address. getView recycles rows through a tagged ViewHolder and loads the cover
 * through ImageLoader with one shared set of options. It hides any optional part whose value is
 * empty, and makes the whole row open the house's detail screen through NavigateManager. The
 * items, the inflater and the context come from BaseListAdapter.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

public class NewHouseListAdapter extends BaseListAdapter<NewHouseEntity> {

    /**
     * Built once per adapter instance in the initializer below. It caches covers in memory and on
     * disk and shows the same placeholder while loading, for an empty URL and on failure.
     */
    private DisplayImageOptions displayOptions;

    {
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }


    public NewHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row stores its holder as the tag, and a recycled row reads it back. Every field
        // below is therefore set on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recommended_new_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NewHouseEntity entity = getItem(position);
        ImageLoader.getInstance().displayImage(entity.getCover_image_url(), viewHolder.coverPhoto, displayOptions);
        viewHolder.nameText.setText(entity.getName());

        // Each optional part is set both ways: hidden when empty, made visible and filled
        // otherwise. For example, a recycled row whose decoration tag was hidden for one entity
        // shows it again for the next entity that has a decoration. The price layout's emptiness
        // comes from IsNullOrEmpty.isEmptyZero, and the other parts use isEmpty.
        if (IsNullOrEmpty.isEmptyZero(entity.getUnit_pay())) {
            viewHolder.salePriceLayout.setVisibility(View.GONE);
        } else {
            viewHolder.salePriceLayout.setVisibility(View.VISIBLE);
            viewHolder.salePriceText.setText(entity.getUnit_pay());
        }
        if (IsNullOrEmpty.isEmpty(entity.getDecoration())) {
            viewHolder.decorationTag.setVisibility(View.GONE);
        } else {
            viewHolder.decorationTag.setVisibility(View.VISIBLE);
            viewHolder.decorationTag.setText(entity.getDecoration());
        }
        if (IsNullOrEmpty.isEmpty(entity.getPurpose())) {
            viewHolder.purposeTag.setVisibility(View.GONE);
        } else {
            viewHolder.purposeTag.setVisibility(View.VISIBLE);
            viewHolder.purposeTag.setText(entity.getPurpose());
        }
        if (IsNullOrEmpty.isEmpty(entity.getAddress())) {
            viewHolder.addressText.setVisibility(View.GONE);
        } else {
            viewHolder.addressText.setVisibility(View.VISIBLE);
            viewHolder.addressText.setText(entity.getAddress());
        }
        // The click target is the row's wrap layout, and the listener is replaced on each bind so
        // it always carries the id of the entity now shown.
        viewHolder.wrapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateManager.gotoHouseNewDetailActivity(context, entity.getId());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView coverPhoto;
        TextView nameText;
        TextView addressText;
        TextView salePriceText;
        TextView purposeTag;
        TextView decorationTag;
        LinearLayout wrapLayout;
        LinearLayout salePriceLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
