/*
 * Shows a list of ActivitesDetailEntity items as rows that each hold one image, loaded from the
 * entity's URL through the shared Universal Image Loader instance. Rows are recycled. A row is
 * inflated and bound to a ViewHolder only when the list passes no convertView, and the holder is
 * stored as the view's tag so later calls can reuse it.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ActivitesDetailEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ActiviteListDetailsAdapter extends BaseListAdapter<ActivitesDetailEntity> {
    private DisplayImageOptions displayOptions;
    public ActiviteListDetailsAdapter(Context context) {
        super(context);
        // One options object is built per adapter and shared by every row. Images are cached in
        // memory and on disk, and the same default drawable appears while loading, for an empty
        // URL and on failure.
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row must still carry the ViewHolder set as its tag below, or the cast fails.
        if(null == convertView){
            // With a null parent, the layout parameters on the row's XML root are not applied.
            convertView = inflater.inflate(R.layout.item_activites_list_page,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        ActivitesDetailEntity activitesDetailEntity = getItem(position);

        // displayImage runs on every bind, so a recycled ImageView is pointed at the current
        // position's URL.
        ImageLoader.getInstance().displayImage(activitesDetailEntity.getUrl(),
                viewHolder.advertImage, displayOptions);

        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.iv_advert)
        ImageView advertImage;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
